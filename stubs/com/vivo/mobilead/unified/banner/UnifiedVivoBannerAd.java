/*
 * Stand-in for the vivo ad SDK (not available here): a banner hands over its view when loaded,
 * and loads again after its refresh interval until it is destroyed.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (!StandIn.failed(params, listener)) {
            listener.onAdReady(StandIn.adView(activity, Color.rgb(21, 101, 192), listener));
            if (StandIn.refreshMillis(params) > 0) {
                handler.postDelayed(refresh, StandIn.refreshMillis(params));
            }
        }
    }

    public void destroy() {
        handler.removeCallbacks(refresh);
    }
}
