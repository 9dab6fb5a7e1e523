/*
 * Starts the load of native interstitial slot index. When the list has no such slot, it sends
 * native_intersititial_no_data and tries showInterstitialAd. Unlike the banner lists, this one may
 * still be null on the first call, so it is built first.
 */
package com.velsavex.ad.vivo;

import com.velsavex.configs.AdEventConfig;

class ShowNativeInterstitialRunnable implements Runnable{
    ShowNativeInterstitialRunnable(VivoAd vivoAd,int index){
        this.vivoAd=vivoAd;
        this.index=index;
    }
    VivoAd vivoAd;
    int index;
    @Override
    public void run() {
        // Builds the native interstitial list lazily on first use.
        if(VivoAd.interstitialList==null){
            vivoAd.initNativeInterstitial();
        }
        // With one slot, index 0 loads it, and index 1, asked for after slot 0 fails, takes the
        // else branch.
        if(VivoAd.interstitialList!=null && VivoAd.interstitialList.size()>index){
            VivoAd.interstitialList.get(index).loadNativeAd();
        }else {
            // With no entry at index, the no-data event is sent and showInterstitialAd is tried
            // next.
            vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_no_data,AdEventConfig.native_intersititial_no_data);
            try {
                // Wrapped so that a throw from showInterstitialAd is printed instead of leaving
                // run.
                vivoAd.showInterstitialAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
