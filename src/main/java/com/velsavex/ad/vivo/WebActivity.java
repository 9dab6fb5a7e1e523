/*
 * Fills the screen with a WebView that loads one of two bundled asset pages; a missing jumpType,
 * or any value other than "userText", gets the privacy policy.
 */
package com.velsavex.ad.vivo;

import android.webkit.WebView;

/**
 * Shows the privacy policy, or the user agreement when the intent's jumpType is "userText".
 */
public class WebActivity extends BaseActivity {
    @Override
    protected void doInit() {
        WebView webView = new WebView(this);
        setContentView(webView);
        if ("userText".equals(getIntent().getStringExtra("jumpType"))) {
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else {
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }
    }

    @Override
    public boolean needStatistics(boolean flag) {
        // Counted like the game, unlike SplashActivity.
        return true;
    }
}
