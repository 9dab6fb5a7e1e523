/*
 * Loads slot index of VivoAd's static bannerMBList. Past the end of the list, it sends the same
 * native_banner_no_data event as the plain list and shows the default banner. The tests build this
 * list with a single slot, so index 1 already falls back.
 */
package com.velsavex.ad.vivo;

import com.velsavex.configs.AdEventConfig;

class ShowNativeMBBannerRunnable implements Runnable {
    ShowNativeMBBannerRunnable(VivoAd vivoAd,int index) {
        this.index=index;
        this.vivoAd=vivoAd;
    }
    int index;
    VivoAd vivoAd;
    @Override
    public void run() {
        // Same fallback as ShowNativeBannerRunnable but for the MB banner list; a default-banner
        // failure is only printed.
        if (VivoAd.bannerMBList != null && VivoAd.bannerMBList.size() > index) {
            VivoAd.bannerMBList.get(index).loadNativeAd();
        } else {
            vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_banner_no_data, AdEventConfig.native_banner_no_data);
            try {
                vivoAd.showDefaultBanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
