/*
 * Starts a float icon load by building an ad for the native_float_win_pos_id setting, storing it
 * in VivoAd.unifiedVivoFloaticonAd and loading it. NativeIconListener then posts the show once the
 * icon is ready, so nothing is displayed from here.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

class ShowNativeIconRunnable implements Runnable {
    ShowNativeIconRunnable(VivoAd vivoAd) {
        this.vivoAd = vivoAd;
    }

    /**
     * Source of the screen size, style bounds, _app and the icon field used below.
     */
    VivoAd vivoAd;

    @Override
    public void run() {
        // Style bounds are only logged here; placement comes from floatX and floatY when the icon
        // is ready.
        LogUtil.debug(JNIHelper.getSdkConfig().adName, " sceenWidth=" + vivoAd.screenWidth + " sceenHeight=" + vivoAd.screenHeight  + " #style_top=" + vivoAd.style_top + " #style_bottom=" + vivoAd.style_bottom + " #style_left=" + vivoAd.style_left + " #style_right=" + vivoAd.style_right);
        // The cast of _app to Activity and the icon constructor are both inside the try, so a
        // failure there is printed and no icon is loaded.
        try {
                //Vivo 广告位初始化
                AdParams params = new AdParams.Builder(JNIHelper.getLocalConfigStr("native_float_win_pos_id")) .build();
                // The new icon replaces the field; the position used later is read through this
                // object.
                vivoAd.unifiedVivoFloaticonAd=new UnifiedVivoFloatIconAd((Activity) vivoAd._app, params, new NativeIconListener(this));
                // Loads the object just stored, so any older icon is no longer reachable through
                // VivoAd from here on.
                vivoAd.unifiedVivoFloaticonAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
