/*
 * Sends every message to Logcat at debug level under the caller's tag.
 */
package com.velsavex.common;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
