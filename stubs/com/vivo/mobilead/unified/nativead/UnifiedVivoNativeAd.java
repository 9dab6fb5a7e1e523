/*
 * Stand-in for the vivo ad SDK (not available here): a native ad hands over its view when loaded,
 * as a banner does; the caller places it.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeAd extends UnifiedVivoBannerAd {
    public UnifiedVivoNativeAd(Activity activity, AdParams params, UnifiedVivoNativeAdListener listener) {
        super(activity, params, listener);
    }
}
