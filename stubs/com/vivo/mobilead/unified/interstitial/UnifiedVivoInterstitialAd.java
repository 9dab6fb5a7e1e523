/*
 * Stand-in for the vivo ad SDK (not available here): an interstitial is either a picture shown in
 * a dialog until the player closes it, or a video that plays through and closes.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        if (!StandIn.failed(params, listener)) {
            listener.onAdReady();
        }
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(StandIn.adView(activity, Color.rgb(106, 27, 154), listener));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdClose();
            }
        });
        dialog.show();
    }

    public void showVideoAd(Activity activity) {
        listener.onAdShow();
        StandIn.play(mediaListener);
        listener.onAdClose();
    }
}
