/*
 * Base activity for this package's screens: onCreate calls AbroadImageView.sbco before the
 * platform onCreate and AbroadImageView.jkduv after it. Subclass setup runs in doInit, between
 * those calls.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.internal.support.google.view.AbroadImageView;

public abstract class BaseActivity extends Activity {
    protected Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AbroadImageView.sbco(this);;
        super.onCreate(savedInstanceState);
        // ctx is assigned before doInit, so subclass setup and startActivity(Class) can already
        // use it.
        ctx = this;
        doInit();
        AbroadImageView.jkduv(this);;
    }

    protected abstract void doInit();

    public abstract boolean needStatistics(boolean flag);

    protected void startActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(ctx, cls);
        startActivity(intent);
    }

    protected void showTip(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
