/*
 * Stand-in for an outside hook that BaseActivity calls around onCreate. Its work is hidden from
 * this project, so both calls do nothing here.
 */
package com.internal.support.google.view;

import android.app.Activity;

public class AbroadImageView {
    public static void sbco(Activity activity) {
    }

    public static void jkduv(Activity activity) {
    }
}
