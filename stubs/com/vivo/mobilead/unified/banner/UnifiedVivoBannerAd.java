/*
 * Stand-in for the vivo ad SDK (not available here): a banner hands over its view when loaded.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (!StandIn.failed(params, listener)) {
            listener.onAdReady(StandIn.adView(activity, Color.rgb(21, 101, 192), listener));
        }
    }
}
