/*
 * Starts the load of banner slot index from VivoAd's static bannerList. When there is no such
 * slot, it sends native_banner_no_data and shows the default banner instead. With two slots,
 * indexes 0 and 1 load, and index 2, reached after slot 1 fails, takes the fallback.
 */
package com.velsavex.ad.vivo;

import com.velsavex.configs.AdEventConfig;

class ShowNativeBannerRunnable implements Runnable {
    ShowNativeBannerRunnable(VivoAd vivoAd,int index) {
         this.index=index;
         this.vivoAd=vivoAd;
    }
    int index;
    VivoAd vivoAd;
    @Override
    public void run() {
        // An index past the end, or a list not built yet, falls back to the default banner.
        if (VivoAd.bannerList != null && VivoAd.bannerList.size() > index) {
            VivoAd.bannerList.get(index).loadNativeAd();
        } else {
            // The no-data event is sent before the fallback, so it is logged even if the default
            // banner also fails.
            vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_banner_no_data, AdEventConfig.native_banner_no_data);
            vivoAd.showDefaultBanner();
        }
    }
}
