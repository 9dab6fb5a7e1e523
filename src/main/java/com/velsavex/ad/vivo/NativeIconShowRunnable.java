/*
 * Runs on the UI thread after NativeIconListener reports the icon ready, and shows whichever icon
 * VivoAd.unifiedVivoFloaticonAd holds at that moment.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

class NativeIconShowRunnable implements Runnable {
    NativeIconShowRunnable(NativeIconListener listener) {
        this.listener = listener;
    }

    NativeIconListener listener;

    @Override
    public void run() {
        // floatX and floatY are read when this runs, not when the icon was requested.
        listener.outer.vivoAd.unifiedVivoFloaticonAd.showAd((Activity) listener.outer.vivoAd._app,listener.outer.vivoAd.floatX, listener.outer.vivoAd.floatY);
    }
}
