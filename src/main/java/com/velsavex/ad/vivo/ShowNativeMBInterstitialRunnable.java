/*
 * End of the MB native interstitial chain. It builds interstitialMBList on first use and loads
 * slot index. When no slot is left, adSpare decides whether to report total failure or to start
 * the plain native interstitial list.
 */
package com.velsavex.ad.vivo;

import com.velsavex.configs.AdEventConfig;

class ShowNativeMBInterstitialRunnable implements Runnable{
    ShowNativeMBInterstitialRunnable(VivoAd vivoAd,int index){
        this.vivoAd=vivoAd;
        this.index=index;
    }
    int index;
    VivoAd vivoAd;
    @Override
    public void run() {
        // Builds the MB interstitial list lazily on first use.
        if(VivoAd.interstitialMBList==null){
            vivoAd.initNativeMBInterstitial();
        }
        // With a one-slot MB list, index 0 loads, and index 1, asked for after it fails, reaches
        // the no-data branch.
        if(VivoAd.interstitialMBList!=null && VivoAd.interstitialMBList.size()>index){
            VivoAd.interstitialMBList.get(index).loadNativeAd();
        }else {
            vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_no_data,AdEventConfig.native_mb_intersititial_no_data);
            // With adSpare "native_mod" the chain ends and the failure is final; otherwise native
            // interstitial slot 0 is tried next.
            if(vivoAd.adSpare.equals("native_mod")){
                vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_error_all,AdEventConfig.intersititial_error_all);
            }else{
                try {
                    // Always restarts the plain list at slot 0, however far the MB list got.
                    vivoAd.showNativeInterstitialAd(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
