/*
 * Passes showHeight 0 to NativeBannerAd because show is replaced here and the bottom container is
 * never built. For the same reason, the inherited hideNativeAd, called on close, finds no
 * container and does nothing.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * One native interstitial slot: loads as a native banner does, but shows the ad over the game in
 * a dialog that the player closes. A failed load hands on to the next slot.
 */
public class NativeInterstitialAd extends NativeBannerAd {
    public NativeInterstitialAd(VivoAd vivoAd, Activity activity, String posId, int index) {
        super(vivoAd, activity, posId, 0, index);
    }

    @Override
    protected void show(View adView) {
        // A new Dialog is made on each show and kept by no field; the player closes it by touching
        // outside it or with back.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void showNext() {
        vivoAd.showNativeInterstitialAd(index + 1);
    }
}
