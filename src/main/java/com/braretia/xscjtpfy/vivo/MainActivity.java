/*
 * Wires the launcher to the shared VivoAd. doInit fetches it from GameApplication and registers a
 * listener that logs events and completions and shows failures as a tip. It then calls
 * initNativeBanner and showDialogYsxy. After that the Activity only forwards restarts and back
 * presses.
 */
package com.braretia.xscjtpfy.vivo;

import android.util.Log;
import android.view.KeyEvent;

import com.velsavex.ad.vivo.BaseActivity;
import com.velsavex.ad.vivo.VivoAd;
import com.velsavex.sdk.IAdListeners;

/**
 * The launcher: starts the ad module for the game and hands it the game's restarts and back key.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "Game";
    private VivoAd vivoAd;

    @Override
    protected void doInit() {
        // The cast needs GameApplication to be the app's Application class. Its onCreate has
        // already set vivoAd, because Application.onCreate runs before any Activity is created.
        vivoAd = ((GameApplication) getApplication()).vivoAd;
        // Pay, share and login listeners are passed as null; only ad events are handled here.
        vivoAd.init(this, null, new IAdListeners() {
            @Override
            public void sendEvent(String key, String value) {
                Log.d(TAG, "sendEvent " + key + "=" + value);
            }

            @Override
            public void doComplete(String type) {
                Log.d(TAG, "doComplete " + type);
            }

            @Override
            public void doFail(String type, String msg) {
                // Only the message reaches the player; the ad type is dropped.
                showTip(msg);
            }
        }, null, null);
        vivoAd.initNativeBanner();
        vivoAd.showDialogYsxy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        vivoAd.doRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            vivoAd.gameExit();
            // Returning true consumes the key, so the default back handling does not finish the
            // Activity; leaving goes through gameExit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean flag) {
        // Always true, so this Activity is counted, unlike SplashActivity.
        return true;
    }
}
