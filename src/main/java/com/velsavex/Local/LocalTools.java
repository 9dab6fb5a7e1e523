/*
 * Static wrapper over one private SharedPreferences file, local_data. init must run before any get
 * or set, because preferences is null until then; GameApplication calls it in onCreate. Setters
 * use apply, so they return at once and write to disk in the background, while reads in the same
 * process see the new value straight away.
 */
package com.velsavex.Local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept on the device between runs.
 */
public class LocalTools {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("local_data", Context.MODE_PRIVATE);
    }

    /** An unset key reads "". */
    public static String getLocalDataStr(String key) {
        return preferences.getString(key, "");
    }

    public static void setLocalDataStr(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** An unset key reads 0. */
    public static long getLocalDataLong(String key) {
        return preferences.getLong(key, 0);
    }

    public static void setLocalDataLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
