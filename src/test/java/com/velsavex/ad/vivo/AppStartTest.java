/*
 * Drives MainActivity and SplashActivity under Robolectric and checks what the app shows and
 * starts: the first-run splash, permission request and privacy dialog, the agreement pages, store
 * links, the splash on coming back from background, and foreground tracking in VivoAd. Every test
 * begins with launch, so getNextStartedActivity only ever sees intents the test itself caused.
 * Time moves only through idle, which runs the main-looper tasks due within the given span.
 * Consent lives in LocalTools under "ysxy" and the market flag in JNIHelper.is_splash_market, and
 * the tests read and change both directly.
 */
package com.velsavex.ad.vivo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braretia.xscjtpfy.vivo.GameApplication;
import com.braretia.xscjtpfy.vivo.MainActivity;
import com.velsavex.Local.LocalTools;
import com.velsavex.ad.xm.R;
import com.velsavex.jni.JNIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2, 10, 11 and 12: the app's start, privacy dialog, links, hot splash and foreground tracking. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * setup runs create, start and resume and makes the window visible, so the splash and privacy
     * dialogs are already up when this returns; the controller is handed back so a test can drive
     * the lifecycle further.
     */
    static ActivityController<MainActivity> launch() {
        VivoAd.interstitialList = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    static VivoAd vivoAd() {
        return ((GameApplication) RuntimeEnvironment.getApplication()).vivoAd;
    }

    /**
     * Posted tasks, such as the splash timer, run only when this advances the main looper's clock;
     * anything due later than millis stays queued for the next call.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean logged(String text) {
        return count(text) > 0;
    }

    /**
     * Substring match over every log message of any tag or level, so one message counts once
     * however often text appears in it.
     */
    static int count(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The cast is unchecked: callers rely on the privacy dialog being shown after the splash, and
     * it throws if a Splash is the latest dialog.
     */
    static AlertDialog privacyDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsSplashAsksPermissionsAndPrivacyOnFirstRunOnly() {
        MainActivity activity = launch().get();
        // Index 0 is the first dialog shown, so the splash must come before the privacy dialog.
        Dialog splash = ShadowDialog.getShownDialogs().get(0);
        assertTrue(splash instanceof Splash);
        assertEquals("著作权人：示例网络科技有限公司", ((TextView) splash.findViewById(R.id.copyRight)).getText().toString());
        assertEquals("登记号：2026SR0101101", ((TextView) splash.findViewById(R.id.registerNum)).getText().toString());
        assertEquals(R.drawable.yh_logo, shadowOf(((ImageView) splash.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.INTERNET", "android.permission.WRITE_CALENDAR"), Arrays.asList(request.requestedPermissions));
        assertTrue(logged("doOnEventObject home"));
        assertTrue(privacyDialog().isShowing());
        // After 5 s of looper time the splash must be gone, and its progress field must then stay
        // the same for one more second, so its timer stops with it.
        idle(5000);
        assertFalse(splash.isShowing());
        int ticks = ReflectionHelpers.getField(splash, "progress");
        idle(1000);
        assertEquals(ticks, (int) ReflectionHelpers.getField(splash, "progress"));

        // Only the yes button stores "true" under "ysxy"; after the reset, a second launch has the
        // Splash as its latest dialog, so no privacy dialog follows once consent is stored.
        privacyDialog().findViewById(R.id.dialog_yes).performClick();
        assertFalse(privacyDialog().isShowing());
        assertEquals("true", LocalTools.getLocalDataStr("ysxy"));
        ShadowDialog.reset();
        launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Splash);
    }

    @Test
    public void privacyDialogNeedsConsentAndOpensEachPage() {
        MainActivity activity = launch().get();
        AlertDialog dialog = privacyDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("您需要阅读并同意才可以使用本应用", ShadowToast.getTextOfLatestToast());
        // An unset "ysxy" reads back as an empty string, not null.
        assertEquals("", LocalTools.getLocalDataStr("ysxy"));

        dialog.findViewById(R.id.userText).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals("", LocalTools.getLocalDataStr("ysxy"));
        // Unlike userText, text5 is expected both to open the privacy page and to leave "ysxy" as
        // "true".
        dialog.findViewById(R.id.text5).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("true", LocalTools.getLocalDataStr("ysxy"));
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(user));
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(privacy));

        // Even with consent stored, this builds a new dialog rather than reshowing the old one.
        vivoAd().showPrivacyAgreement();
        assertTrue(privacyDialog() != dialog && privacyDialog().isShowing());
    }

    /**
     * The content view's first child must be a WebView, or the ShadowWebView cast throws.
     */
    private static String loadedUrl(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return ((ShadowWebView) shadowOf(((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0))).getLastLoadedUrl();
    }

    @Test
    public void marketAndMiniGameLinksOpenTheirPages() {
        MainActivity activity = launch().get();
        vivoAd().gotoYSIntent();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.demogame.nearme.gamecenter", market.getDataString());
        vivoAd().gotoMiniGameIntent();
        assertEquals("hap://game/com.example.minigame.nearme.gamecenter", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void hotSplashComesBackAfterTheIntervalOrFromTheMarket() {
        ActivityController<MainActivity> controller = launch();
        ShadowActivity shadow = shadowOf(controller.get());
        // Pause, stop, restart and resume model leaving the app and coming back; the 500 ms idle
        // lets a posted start of SplashActivity run.
        controller.pause().stop().restart().resume();
        idle(500);
        Intent splash = shadow.getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // A second return right after the first starts nothing, because the interval since the
        // last hot splash has not passed.
        controller.pause().stop().restart().resume();
        idle(500);
        assertNull(shadow.getNextStartedActivity());

        // The flag forces a hot splash despite the interval, and showing that splash clears it.
        JNIHelper.is_splash_market = true;
        controller.pause().stop().restart().resume();
        idle(500);
        assertEquals(SplashActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(JNIHelper.is_splash_market);

        // The intent captured on the first return builds the hot splash, which shows a Splash
        // dialog and finishes itself within 5 s.
        ActivityController<SplashActivity> hot = Robolectric.buildActivity(SplashActivity.class, splash).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Splash);
        idle(5000);
        assertTrue(hot.get().isFinishing());
    }

    @Test
    public void foregroundTrackingCountsOnlyStatisticActivities() {
        ActivityController<MainActivity> controller = launch();
        assertTrue(vivoAd().isForceground());
        assertFalse(vivoAd().isProgressSwitch());
        controller.pause().stop();
        assertFalse(vivoAd().isForceground());

        // A SplashActivity going through its whole start leaves the app in the background, so it
        // is not counted.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(vivoAd().isForceground());

        // After restart alone the app is in the foreground again, and isProgressSwitch marks this
        // as a return rather than the first start.
        controller.restart();
        assertTrue(vivoAd().isForceground());
        assertTrue(vivoAd().isProgressSwitch());
    }
}
