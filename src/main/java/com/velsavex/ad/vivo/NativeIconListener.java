/*
 * Callback set for one float icon load. It keeps the ShowNativeIconRunnable that started it only
 * to reach that runnable's VivoAd, and it ignores clicks and closes.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

/**
 * Float icon listener for ShowNativeIconRunnable. Show happens only after onAdReady; failures
 * are only logged.
 */
class NativeIconListener implements UnifiedVivoFloatIconAdListener {
    NativeIconListener(ShowNativeIconRunnable outer) {
        this.outer = outer;
    }

    /**
     * Read by NativeIconShowRunnable as listener.outer.vivoAd.
     */
    ShowNativeIconRunnable outer;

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
        // NativeIconShowRunnable.
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdReady");
        ((Activity) outer.vivoAd._app).runOnUiThread(new NativeIconShowRunnable(this));
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }
}
