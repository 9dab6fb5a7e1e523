/*
 * Stand-in for the vivo ad SDK (not available here): what a float icon ad reports.
 */
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.AdListener;

public interface UnifiedVivoFloatIconAdListener extends AdListener {
    void onAdReady();
}
