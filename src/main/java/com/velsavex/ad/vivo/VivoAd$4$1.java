package com.velsavex.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

/**
 * Float icon listener for VivoAd$4. Show happens only after onAdReady; failures are only logged.
 */
class VivoAd$4$1 implements UnifiedVivoFloatIconAdListener {
    VivoAd$4$1(VivoAd$4 outer) {
        this.outer = outer;
    }

    VivoAd$4 outer;

    @Override
    public void onAdShow() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdShow");
    }

    @Override
    public void onAdFailed(VivoAdError e) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdFailed #msg=" + e.getMsg() + " #code" + e.getCode());
    }

    @Override
    public void onAdReady() {
        // onAdReady may not arrive on the UI thread, so the show is posted there through
        // VivoAd$4$1$1.
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdReady");
        ((Activity) outer.vivoAd._app).runOnUiThread(new VivoAd$4$1$1(this));
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }
}
