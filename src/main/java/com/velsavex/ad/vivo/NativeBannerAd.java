/*
 * Each instance is one entry of a VivoAd slot list, and its index is its place in that list. A
 * failed load calls showNext, which asks VivoAd for index + 1, so slots are tried in order.
 * Subclasses change only show, which decides where the view goes, and showNext, which decides
 * which list continues. The view sits in a FrameLayout made on first show and reused afterwards;
 * hiding only sets it GONE.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAdListener;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

/**
 * One native banner slot: loads the native ad for posId and shows its view at the bottom of the
 * Activity, showHeight px high. A failed load hands on to the next slot.
 */
public class NativeBannerAd {
    protected VivoAd vivoAd;
    protected Activity activity;
    protected String posId;
    protected int showHeight;
    /**
     * Position in the VivoAd list this slot belongs to; the slot tried after a failure is index +
     * 1.
     */
    protected int index;
    /**
     * Made once and kept, so repeated shows reuse one container instead of adding a new view to
     * the Activity each time.
     */
    private FrameLayout container;

    public NativeBannerAd(VivoAd vivoAd, Activity activity, String posId, int showHeight, int index) {
        this.vivoAd = vivoAd;
        this.activity = activity;
        this.posId = posId;
        this.showHeight = showHeight;
        this.index = index;
    }

    public void loadNativeAd() {
        // A fresh request is built from posId on every load; the tests give a slot an empty posId
        // to make it fail.
        AdParams params = new AdParams.Builder(posId).build();
        new UnifiedVivoNativeAd(activity, params, new UnifiedVivoNativeAdListener() {
            @Override
            public void onAdReady(View adView) {
                show(adView);
            }

            @Override
            public void onAdFailed(VivoAdError e) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, NativeBannerAd.this.getClass().getSimpleName() + " onAdFailed #index=" + index + " #msg=" + e.getMsg());
                // For example, with slots {"", "vivo_native_banner_2"}, slot 0 fails here,
                // showNext asks for slot 1, and that one shows.
                showNext();
            }

            @Override
            public void onAdShow() {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, NativeBannerAd.this.getClass().getSimpleName() + " onAdShow #index=" + index);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                // Closing only hides the container; it stays in the layout for the next show.
                hideNativeAd();
            }
        }).loadAd();
    }

    protected void show(View adView) {
        if (container == null) {
            container = new FrameLayout(activity);
            // Full width, showHeight px high, pinned to the bottom of the content and drawn over
            // the game's views.
            activity.addContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, showHeight, Gravity.BOTTOM));
        }
        // Drops the previous ad so the container holds one view at most.
        container.removeAllViews();
        container.addView(adView);
        // Needed because hideNativeAd may have left the container GONE.
        container.setVisibility(View.VISIBLE);
    }

    protected void showNext() {
        vivoAd.showNativeBannerAd(index + 1, showHeight);
    }

    public void hideNativeAd() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
