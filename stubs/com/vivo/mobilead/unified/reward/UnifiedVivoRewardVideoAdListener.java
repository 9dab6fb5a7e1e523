/*
 * Stand-in for the vivo ad SDK (not available here): what a rewarded video ad reports.
 */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.AdListener;

public interface UnifiedVivoRewardVideoAdListener extends AdListener {
    void onAdReady();

    void onRewardVerify();
}
