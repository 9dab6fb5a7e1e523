/*
 * Stand-in for the vivo ad SDK (not available here): what every ad's listener reports besides
 * its onAdReady.
 */
package com.vivo.mobilead.unified.base;

public interface AdListener {
    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
