/*
 * Picks the landscape or portrait welcome layout, shows it in a Splash dialog through
 * show(1000*5), and finishes when that dialog is dismissed. Finishing returns the player to the
 * Activity underneath.
 */
package com.velsavex.ad.vivo;

import android.content.DialogInterface;
import android.content.res.Configuration;

import com.velsavex.ad.xm.R;

/**
 * The hot splash that doRestart starts: shows the Splash dialog and finishes when it is dismissed.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void doInit() {
        // Read at doInit time; any orientation other than landscape, undefined included, gets the
        // portrait layout.
        int layout = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? R.layout.welcome_landscap_layout : R.layout.welcome_layout;
        Splash splash = new Splash(this, layout);
        splash.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Without this, the Activity would stay open with nothing on it once the splash
                // closes.
                finish();
            }
        });
        splash.show(1000*5);
    }

    /**
     * The splash is not the game: it is left out of the foreground count.
     */
    @Override
    public boolean needStatistics(boolean flag) {
        return false;
    }
}
