/*
 * Filled by JNIHelper.getAdConfig, where a field absent from the entry reads as an empty string.
 */
package com.velsavex.configs;

/**
 * One ad platform's entry in the settings file.
 */
public class AdConfig {
    public String copyright_owner;
    public String register_num;
}
