/*
 * Same loading and bottom placement as NativeBannerAd; only showNext differs, so a failed slot
 * continues in the MB banner list, not the plain one.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

/**
 * One slot of the MB native banner list; a failed load hands on to the next MB slot.
 */
public class NativeMBBannerAd extends NativeBannerAd {
    public NativeMBBannerAd(VivoAd vivoAd, Activity activity, String posId, int showHeight, int index) {
        super(vivoAd, activity, posId, showHeight, index);
    }

    @Override
    protected void showNext() {
        vivoAd.showNativeMBBanner(index + 1);
    }
}
