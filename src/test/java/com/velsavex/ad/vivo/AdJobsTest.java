/*
 * Each test starts MainActivity, clears the log, calls one VivoAd entry point and checks the
 * result through log lines, toasts, dialogs and view state. Settings are changed by writing into
 * JNIHelper's loaded localConfig rather than the asset file. A change made before start() takes
 * effect after it, so start() does not reload the settings. A setting therefore stays as written
 * for the later cases of the same test.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braretia.xscjtpfy.vivo.MainActivity;
import com.velsavex.jni.JNIHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static com.velsavex.ad.vivo.AppStartTest.count;
import static com.velsavex.ad.vivo.AppStartTest.idle;
import static com.velsavex.ad.vivo.AppStartTest.launch;
import static com.velsavex.ad.vivo.AppStartTest.logged;
import static com.velsavex.ad.vivo.AppStartTest.vivoAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 9 and 13: the ads the game asks VivoAd for, through the stand-in SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /** Changes one key of the loaded settings, as if the settings file said so. */
    private static void setting(String key, Object value) throws Exception {
        // Reads the private static localConfig by reflection; Robolectric has created the
        // Application, and so loaded the settings, before the test runs.
        JSONObject local = ReflectionHelpers.getStaticField(JNIHelper.class, "localConfig");
        // String arrays become JSONArrays, so list settings such as native_banner_pos_id are given
        // as new String[] {...}. A null value removes the key, which is how exit_ad is left unset
        // below.
        local.put(key, value instanceof String[] ? new JSONArray(Arrays.asList((String[]) value)) : value);
    }

    private static MainActivity start() {
        MainActivity activity = launch().get();
        // Start-up log lines are cleared so they cannot satisfy the checks that follow.
        ShadowLog.clear();
        return activity;
    }

    @Test
    public void rewardedVideoCompletesOrFails() throws Exception {
        start();
        vivoAd().showVideo();
        assertTrue(logged("sendEvent video_show_success"));
        assertTrue(logged("doComplete Video"));

        // An empty video id makes the second run fail: there is no doComplete, and the failure
        // text is the latest toast.
        setting("video_pos_id", "");
        start();
        vivoAd().showVideo();
        assertFalse(logged("doComplete Video"));
        assertEquals("视频播放失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerTriesNativeSlotsInOrderThenTheDefaultBanner() throws Exception {
        // Slot 0 has an empty id and fails, then showNext moves to slot 1, which shows, so the
        // default banner is never requested.
        setting("native_banner_pos_id", new String[] {"", "vivo_native_banner_2"});
        start();
        vivoAd().showBanner("home");
        assertTrue(logged("NativeBannerAd onAdFailed #index=0"));
        assertTrue(logged("NativeBannerAd onAdShow #index=1"));
        assertFalse(logged("sendEvent banner_request"));

        // With only a failing slot, index 1 is past the end, so native_banner_no_data is sent and
        // the default banner shows.
        setting("native_banner_pos_id", new String[] {""});
        start();
        vivoAd().showBanner("home");
        assertTrue(logged("sendEvent native_banner_no_data"));
        assertTrue(logged("sendEvent banner_show_success"));
        assertFalse(vivoAd().isBanner);
    }

    @Test
    public void hideBannerByIdOnlyWithHiddenBanner() throws Exception {
        setting("native_banner_pos_id", new String[] {""});
        start();
        vivoAd().showBanner("home");
        // The default banner's container, read by reflection so its visibility can be checked
        // directly.
        View defaultBanner = ReflectionHelpers.getField(vivoAd(), "bannerContainerView");
        // hideBanner acts only when hidden_banner is true. With false, the banner stays VISIBLE
        // and isBanner stays false; with true, it turns INVISIBLE and isBanner becomes true.
        setting("hidden_banner", false);
        vivoAd().hideBanner("home");
        assertFalse(vivoAd().isBanner);
        assertEquals(View.VISIBLE, defaultBanner.getVisibility());
        setting("hidden_banner", true);
        vivoAd().hideBanner("home");
        assertTrue(vivoAd().isBanner);
        assertEquals(View.INVISIBLE, defaultBanner.getVisibility());

        // showDefaultBanner makes the same container VISIBLE again; after the log is cleared,
        // exactly one banner_show_success is expected over idle(30000).
        vivoAd().showDefaultBanner();
        assertEquals(View.VISIBLE, defaultBanner.getVisibility());
        ShadowLog.clear();
        idle(30000);
        assertEquals(1, count("sendEvent banner_show_success"));
        vivoAd().hideDefaultBanner();
        assertEquals(View.INVISIBLE, defaultBanner.getVisibility());
    }

    @Test
    public void mbBannerShowsItsSlotThenFallsBackToTheDefaultBanner() throws Exception {
        start();
        // The MB list holds one slot, so index 0 shows and index 1 falls back to the default
        // banner with the plain list's no-data event.
        vivoAd().showNativeMBBanner(0);
        assertTrue(logged("NativeMBBannerAd onAdShow #index=0"));
        vivoAd().showNativeMBBanner(1);
        assertTrue(logged("sendEvent native_banner_no_data"));
        assertTrue(logged("sendEvent banner_show_success"));
    }

    @Test
    public void interstitialShowsTheInterstitialVideo() {
        start();
        vivoAd().showInterstitial();
        assertTrue(logged("sendEvent intersititial_video_show_success"));
        // The flag must be cleared again once the interstitial video has finished.
        assertFalse(vivoAd().insertVideoIsPlaying);
    }

    @Test
    public void interstitialFallsBackThroughNativeSlotsToTheDefaultAsAdSpareSays() throws Exception {
        // With no interstitial video id, the video request fails first and the native slots are
        // then tried in order: slot 0 fails and slot 1 shows.
        setting("unified_intersititial_video_pos_id", "");
        setting("native_intersititial_pos_id", new String[] {"", "vivo_native_interstitial_2"});
        start();
        vivoAd().showInterstitial();
        idle(0);
        assertTrue(logged("sendEvent intersititial_video_request_error="));
        assertTrue(logged("NativeInterstitialAd onAdFailed #index=0"));
        assertTrue(logged("NativeInterstitialAd onAdShow #index=1"));

        // With a single failing native slot, native_intersititial_no_data is sent and the default
        // interstitial is shown after idle(100).
        setting("native_intersititial_pos_id", new String[] {""});
        start();
        vivoAd().showInterstitial();
        assertTrue(logged("sendEvent native_intersititial_no_data"));
        idle(100);
        assertTrue(logged("sendEvent intersititial_show_success"));

        // Now the default interstitial fails as well, so both show_error and error_all are logged,
        // and the MB list is not tried while adSpare is not native_mod.
        setting("intersititial_pos_id", "");
        start();
        vivoAd().showInterstitial();
        assertTrue(logged("sendEvent intersititial_show_error"));
        assertTrue(logged("sendEvent intersititial_error_all"));
        assertFalse(logged("NativeMBInterstitialAd"));

        start();
        // Set directly on the field after start(). The earlier empty interstitial settings still
        // hold, yet the MB list's slot 0 shows and no final failure is sent.
        vivoAd().adSpare = "native_mod";
        vivoAd().showInterstitial();
        idle(0);
        assertTrue(logged("NativeMBInterstitialAd onAdShow #index=0"));
        assertFalse(logged("sendEvent intersititial_error_all"));

        // An empty MB slot ends the chain in ShowNativeMBInterstitialRunnable, which sends its
        // no-data event followed by intersititial_error_all.
        setting("new_native_intersititial_pos_id", new String[] {""});
        start();
        vivoAd().adSpare = "native_mod";
        vivoAd().showInterstitial();
        assertTrue(logged("sendEvent native_mb_intersititial_no_data"));
        assertTrue(logged("sendEvent intersititial_error_all"));
    }

    @Test
    public void fullScreenVideoShowsTheInterstitialVideo() {
        start();
        vivoAd().showFullScreenVideo();
        // Full-screen video goes through the interstitial video events, first the request and then
        // the show success.
        assertTrue(logged("sendEvent intersititial_video_request="));
        assertTrue(logged("sendEvent intersititial_video_show_success"));
    }

    @Test
    public void floatIconShowsAtTheScaledPlaceAndHides() {
        Activity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        vivoAd().showFloatIcon(10, 10);
        // The icon is taken as the last child added to the content view.
        View icon = content.getChildAt(content.getChildCount() - 1);
        assertTrue(logged("UnifiedVivoFloatIconAd onAdShow"));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) icon.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The expected margins depend only on the display size, not on the 10, 10 passed in: on a
        // 1080 x 1920 display, the left margin is 1080 - 229 = 851 and the top margin is 800.
        assertEquals(width - width * 229 / 1080, lp.leftMargin);
        assertEquals(height * 800 / 1920, lp.topMargin);
        vivoAd().hideFloatIcon();
        // Hiding detaches the icon, so the child count goes back to what it was before.
        assertNull(icon.getParent());
        assertEquals(before, content.getChildCount());

        ShadowLog.clear();
        // showNativeIcon loads and shows an icon again, adding one child.
        vivoAd().showNativeIcon("float");
        assertTrue(logged("UnifiedVivoFloatIconAd onAdShow"));
        assertEquals(before + 1, content.getChildCount());
    }

    private static AlertDialog pressBack(Activity activity) {
        // Cleared so that getLatestDialog can only return a dialog opened by this key press.
        ShadowDialog.reset();
        // Only ACTION_DOWN is sent, which reaches MainActivity.onKeyDown and so gameExit.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backKeyOpensTheExitDialogAfterTheExitAd() throws Exception {
        Activity activity = start();
        AlertDialog exit = pressBack(activity);
        // The interstitial video is shown as the exit ad, and the exit dialog carries the
        // confirmation message.
        assertTrue(logged("sendEvent intersititial_video_show_success"));
        assertEquals("确定要退出游戏吗？", shadowOf(exit).getMessage().toString());
        // The negative button closes the dialog and keeps the game running; the positive one, on a
        // fresh press, finishes the Activity.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAdSettingPicksTheAdBeforeTheExitDialog() throws Exception {
        // Each pair is an exit_ad value and whether the interstitial video is requested first:
        // unset and 0 skip it, while 1 and 2 request it. The exit dialog opens in every case.
        Object[][] cases = {{null, false}, {0, false}, {1, true}, {2, true}};
        for (Object[] c : cases) {
            setting("exit_ad", c[0]);
            Activity activity = start();
            assertTrue(pressBack(activity).isShowing());
            assertEquals("exit_ad=" + c[0], c[1], logged("sendEvent intersititial_video_request="));
        }
        Activity activity = start();
        // With a video already marked as playing, no exit ad is requested, but the dialog still
        // opens.
        vivoAd().insertVideoIsPlaying = true;
        assertTrue(pressBack(activity).isShowing());
        assertFalse(logged("sendEvent intersititial_video_request="));
    }

    @Test
    public void preloadBuildsTheSlotListsFromTheSettings() throws Exception {
        // banner_show_height reaches the slots' showHeight, for example 150 for slot 1.
        setting("banner_show_height", 150);
        start();
        // Built during start from the settings: two native banner slots, one MB banner slot and
        // one MB interstitial slot. interstitialList stays null until initNativeInterstitial is
        // called, matching the lazy build in ShowNativeInterstitialRunnable.
        assertEquals(2, VivoAd.bannerList.size());
        assertEquals("vivo_native_banner_2", VivoAd.bannerList.get(1).posId);
        assertEquals(150, VivoAd.bannerList.get(1).showHeight);
        assertEquals(1, VivoAd.bannerMBList.size());
        assertEquals(1, VivoAd.interstitialMBList.size());
        assertNull(VivoAd.interstitialList);
        vivoAd().initNativeInterstitial();
        assertEquals(Arrays.asList("vivo_native_interstitial_1", "vivo_native_interstitial_2"),
                Arrays.asList(VivoAd.interstitialList.get(0).posId, VivoAd.interstitialList.get(1).posId));
    }
}
