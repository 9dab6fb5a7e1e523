package com.velsavex.ad.vivo;

import android.app.Activity;

class VivoAd$4$1$1 implements Runnable {
    VivoAd$4$1$1(VivoAd$4$1 listener) {
        this.listener = listener;
    }

    VivoAd$4$1 listener;

    @Override
    public void run() {
        // floatX and floatY are read when this runs, not when the icon was requested.
        listener.outer.vivoAd.unifiedVivoFloaticonAd.showAd((Activity) listener.outer.vivoAd._app,listener.outer.vivoAd.floatX, listener.outer.vivoAd.floatY);
    }
}
