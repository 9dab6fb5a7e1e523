/*
 * Same dialog display as NativeInterstitialAd; only showNext differs, so a failed slot continues
 * in the MB interstitial list, not the plain one.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

/**
 * One slot of the MB native interstitial list; a failed load hands on to the next MB slot.
 */
public class NativeMBInterstitialAd extends NativeInterstitialAd {
    public NativeMBInterstitialAd(VivoAd vivoAd, Activity activity, String posId, int index) {
        super(vivoAd, activity, posId, index);
    }

    @Override
    protected void showNext() {
        vivoAd.showNativeMBInterstitialAd(index + 1);
    }
}
