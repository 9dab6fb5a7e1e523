/*
 * The calls a platform module answers: setup with listeners, Application and Activity lifecycle
 * forwards, showing and hiding each ad kind, exit and links, and login and share. GameApplication
 * and MainActivity make some of these calls on VivoAd.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The ad calls the game makes on its ad platform module.
 */
public interface IAd {
    /**
     * MainActivity passes null for the pay, share and login listeners, so only iAdListeners
     * carries anything there.
     */
    void init(Context context, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners);

    void doApplication(Context context);

    void doAttachBaseContext(Context context);

    void doNewIntent(Intent newIntent);

    void doOnConfigurationChanged(Configuration configuration);

    void doOnTerminate();

    void doOnLowMemory();

    void doOnTrimMemory();

    void doStart();

    void doResume();

    void doPause();

    void doStop();

    void doDestroy();

    void doRestart();

    void showVideo();

    /**
     * The argument names a banner, such as "home" in the tests; hideBanner takes the same name.
     */
    void showBanner(String s);

    void hideBanner(String id);

    void showInterstitial();

    void showFullScreenVideo();

    void showFloatIcon(int x, int y);

    void hideFloatIcon();

    void showNativeIcon(String floatName);

    void gameExit();

    void showNativeMoreGame();

    void gotoYSIntent();

    void gotoMiniGameIntent();

    void initNativeInterstitial();

    void initNativeBanner();

    void showPrivacyAgreement();

    void login();

    void loginOut();

    void share();
}
