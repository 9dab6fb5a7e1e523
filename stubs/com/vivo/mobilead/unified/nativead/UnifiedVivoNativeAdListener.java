/*
 * Stand-in for the vivo ad SDK (not available here): what a native ad reports, the same as a
 * banner (onAdReady hands over the ad's view).
 */
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;

public interface UnifiedVivoNativeAdListener extends UnifiedVivoBannerAdListener {
}
