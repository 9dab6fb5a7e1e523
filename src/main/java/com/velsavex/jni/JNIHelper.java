/*
 * Static holder of the parsed settings. loadConfig must run first, as GameApplication.onCreate
 * does, and until then the fields are null. localConfig is the live JSONObject that every local
 * getter reads, so the tests change settings by putting keys into it. The getters treat a missing
 * key differently, as each one's comment says.
 */
package com.velsavex.jni;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.SdkConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.Scanner;

/**
 * The game's settings and calls, read from assets/settings.json when the app starts.
 */
public class JNIHelper {
    /** Set when the player comes back from the market, so doRestart shows the splash. */
    public static boolean is_splash_market = false;

    /**
     * Null until loadConfig runs.
     */
    private static SdkConfig sdkConfig;
    private static JSONObject adConfigs;
    private static JSONObject localConfig;

    public static void loadConfig(Context context) {
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one string. The file must hold sdkConfig, adConfig and localConfig objects,
            // or a JSONException is thrown.
            JSONObject settings = new JSONObject(new Scanner(context.getAssets().open("settings.json"), "UTF-8").useDelimiter("\\A").next());
            JSONObject sdk = settings.getJSONObject("sdkConfig");
            sdkConfig = new SdkConfig();
            // getString throws when a key is absent, so adName and screenOrientation are required.
            sdkConfig.adName = sdk.getString("adName");
            sdkConfig.screenOrientation = sdk.getString("screenOrientation");
            adConfigs = settings.getJSONObject("adConfig");
            localConfig = settings.getJSONObject("localConfig");
        } catch (IOException | JSONException e) {
            // Read errors and parse errors both become one unchecked exception, so a broken file
            // stops onCreate instead of leaving the fields null.
            throw new IllegalStateException("assets/settings.json cannot be read", e);
        }
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public static AdConfig getAdConfig(String name) {
        JSONObject json = adConfigs.optJSONObject(name);
        AdConfig adConfig = new AdConfig();
        // Fields absent from the entry read as empty strings.
        adConfig.copyright_owner = json.optString("copyright_owner");
        adConfig.register_num = json.optString("register_num");
        return adConfig;
    }

    /** A missing key reads "". */
    public static String getLocalConfigStr(String key) {
        return localConfig.optString(key);
    }

    /** A missing key reads false. */
    public static boolean getLocalConfigBool(String key) {
        return localConfig.optBoolean(key);
    }

    /** A missing key throws. */
    public static int getLocalConfigInt(String key) throws JSONException {
        return localConfig.getInt(key);
    }

    /** A missing key reads null. */
    public static JSONArray getLocalConfigJSONArray(String key) {
        return localConfig.optJSONArray(key);
    }

    /**
     * True even for a key whose value is JSON null; localConfigIsNull tells those apart.
     */
    public static boolean isLocalConfigKey(String key) {
        return localConfig.has(key);
    }

    public static boolean localConfigIsNull(String key) {
        // True both for an absent key and for a key set to JSON null.
        return localConfig.isNull(key);
    }

    /** The game's event hook lives in the game's script engine, which is not part of this module. */
    public static void doOnEventObject(String name, Map<String, Object> params) {
        LogUtil.debug("JNIHelper", "doOnEventObject " + name + " " + params);
    }

    public static void hideNavbar(Activity activity) {
        // Hides the navigation bar; with IMMERSIVE_STICKY, a swipe shows it briefly and it then
        // hides again by itself.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
