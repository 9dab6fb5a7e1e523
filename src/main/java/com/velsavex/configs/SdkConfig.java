/*
 * Filled by JNIHelper.loadConfig; adName also serves as the log tag of the native ad classes.
 */
package com.velsavex.configs;

/**
 * The app's own entry in the settings file.
 */
public class SdkConfig {
    public String adName;
    public String screenOrientation;
}
