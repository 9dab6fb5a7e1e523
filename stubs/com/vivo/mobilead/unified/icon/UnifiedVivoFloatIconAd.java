/*
 * Stand-in for the vivo ad SDK (not available here): a float icon shown over the Activity at a
 * given position until it is destroyed.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoFloatIconAd {
    private static final int ICON_SIZE = 150;
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private View iconView;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (!StandIn.failed(params, listener)) {
            listener.onAdReady();
        }
    }

    public void showAd(Activity activity, int x, int y) {
        destroy();
        iconView = StandIn.adView(activity, Color.rgb(230, 81, 0), listener);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ICON_SIZE, ICON_SIZE, Gravity.TOP | Gravity.LEFT);
        lp.leftMargin = x;
        lp.topMargin = y;
        activity.addContentView(iconView, lp);
    }

    public void destroy() {
        if (iconView != null && iconView.getParent() != null) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
        iconView = null;
    }
}
