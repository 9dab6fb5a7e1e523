/*
 * Settings are parsed first, so an unreadable settings file stops start-up before anything else
 * runs; MainActivity later takes this same VivoAd through the public field.
 */
package com.braretia.xscjtpfy.vivo;

import android.app.Application;

import com.velsavex.Local.LocalTools;
import com.velsavex.ad.vivo.VivoAd;
import com.velsavex.jni.JNIHelper;

/**
 * Loads the settings and creates the app's one VivoAd.
 */
public class GameApplication extends Application {
    public VivoAd vivoAd;

    @Override
    public void onCreate() {
        super.onCreate();
        JNIHelper.loadConfig(this);
        LocalTools.init(this);
        vivoAd = new VivoAd();
        vivoAd.doApplication(this);
    }
}
