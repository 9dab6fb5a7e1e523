/*
 * Only a namespace for ad type enums; YzAdType declares no constants, so no value of it can exist.
 */
package com.velsavex.Type;

public class AdType {
    /**
     * The kind of ad that VivoAd.checkAdIsOverdu is asked about; no caller names one yet.
     */
    public enum YzAdType {
    }
}
