/*
 * Stand-in for the vivo ad SDK (not available here): what a banner ad reports.
 */
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.AdListener;

public interface UnifiedVivoBannerAdListener extends AdListener {
    void onAdReady(View adView);
}
