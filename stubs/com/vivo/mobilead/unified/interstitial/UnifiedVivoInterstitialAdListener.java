/*
 * Stand-in for the vivo ad SDK (not available here): what an interstitial ad reports.
 */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.AdListener;

public interface UnifiedVivoInterstitialAdListener extends AdListener {
    void onAdReady();
}
