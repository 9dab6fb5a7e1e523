/*
 * Connects the game's ad, exit and privacy hooks to the vivo ad and union SDKs. The host calls
 * doApplication with the Application, then init with the running Activity, and later calls the
 * show and hide methods, each of which moves to the UI thread before touching views or ad objects.
 * Reward video and the unified interstitial each keep one ad object in a static field plus a ready
 * flag: a show call uses the loaded ad when the flag is set, and otherwise loads a new one that
 * shows itself once ready. Native, MB and banner ads sit in static lists built from JSON arrays of
 * position ids in local config and are shown by index through separate runnables.
 * isExitGameFullScreen links gameExit to the interstitial callbacks, and results go back to the
 * host through IAdListeners events and doComplete or doFail.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.velsavex.Local.LocalTools;
import com.velsavex.Type.AdType;
import com.velsavex.ad.xm.R;
import com.velsavex.common.DensityUtil;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPayListeners;
import com.velsavex.sdk.IShareListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

//vivo SDK 平台的广告功能接入
public class VivoAd implements IAd {

    /**
     * Key passed to JNIHelper.getAdConfig in doApplication to fetch this module's AdConfig.
     */
    private String name = "VivoAd";
    private AdConfig adConfig = null;
    /**
     * Set by init and cast to Activity by almost every method, so init must receive an Activity
     * and must run before any show, hide or exit call.
     */
    public Context _app = null;
    /**
     * Receives every analytics event and the doComplete/doFail results; it is set in init, and the
     * show methods call sendEvent on it first, so they depend on init having run.
     */
    public IAdListeners _iAdListeners = null;

    private long defaultVideoIsReadyTime = 0;
    private long interstitialVideoAdReadyTime = 0;
    private long adOverdueTime = 10*60;

    public int interstitialcount = 0;
    public int splash_interval_time = 60;

    public boolean preLoadAd = false;
    public boolean videostate = true;
    public boolean rewardVideoLoadShow = true;
    public boolean isBannerShow = true;
    /**
     * True while no default banner is on screen: cleared when the banner shows or is clicked, set
     * again on failure, on close and on every hideBanner call.
     */
    public boolean isBanner = true;
    public boolean isBannerClose = false;

    public boolean bool = false;
    private boolean interstitialVideoAdIsReady = false;
    public boolean insertVideoLoadShow = false;
    /**
     * Set by gameExit and cleared by showVideo; while it is true, the unified interstitial's
     * close, click, load failure, video error or build exception opens the exit dialog and clears
     * the flag, so the exit dialog appears once.
     */
    public boolean isExitGameFullScreen = false;
    /**
     * True from the unified interstitial's onAdShow until its onAdClose; gameExit checks it to go
     * straight to the exit dialog instead of requesting another ad on top.
     */
    public boolean insertVideoIsPlaying=false;


    int screenWidth=0;
    int screenHeight=0;

    public String adSpare="default";
    /**
     * Orientation read in init, used only to pick the landscape or portrait splash layout.
     */
    private int ori;
    SharedPreferences sPreferences=null;
    SharedPreferences.Editor editor=null;

    UnifiedVivoFloatIconAd unifiedVivoFloaticonAd=null;

    private int winSizeWidth = 1080;
    private int winSizeHeight = 1920;
    double style_top = -1.0;
    double style_left = -1.0;
    double style_bottom = -1.0;
    double style_right = -1.0;
    private UnifiedVivoFloatIconAd _lastFloatIcon = null;
    private String lastFloatParme = "";
    /**
     * Names of permissions that checkAndRequestPermissions found not granted; they are requested
     * together in one call.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    public final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Last dialog returned by showPrivacyDialog, kept so the agree button can dismiss it.
     */
    private AlertDialog privacyDialog = null;

    /**
     * Shows the splash (layout chosen by orientation, with the value 5 × 1000 = 5000 passed to
     * show), stores the context and listeners, requests missing permissions, reports a "home"
     * event with index 1 and caches the screen size in pixels. A failing event call is caught and
     * only printed, so the screen size is still recorded.
     */
    @Override
    public void init(Context context, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>init:初始化VIVO");
        ori = context.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            new Splash(context, R.layout.welcome_landscap_layout).show(1000*5);
        }else{
            new Splash(context, R.layout.welcome_layout).show(1000*5);
        }
        this._app = context;
        this.interstitialcount = 0;
        this._iAdListeners = iAdListeners;
        getVerifiedInfo();
        // Must follow the assignment of _app, because it casts _app to Activity.
        checkAndRequestPermissions();

        try {
            HashMap<String, Object> par = new HashMap<>();
            par.put("index", 1);
            JNIHelper.doOnEventObject("home", par);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cached in fields; showFloatIcon reads its own local copy of the display metrics instead.
        screenWidth =  _app.getResources().getDisplayMetrics().widthPixels;
        screenHeight = _app.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Runs with the Application context before init: loads this module's AdConfig and registers
     * the lifecycle callbacks. isForceground and isProgressSwitch read those callbacks, so they
     * can only be called after this method.
     */
    @Override
    public void doApplication(Context context) {
        adConfig = JNIHelper.getAdConfig(name);
        // The cast requires the context passed here to be the Application.
        appActivityLifecycleCallbacks = new AppActivityLifecycleCallbacks();
        ((Application) context).registerActivityLifecycleCallbacks(appActivityLifecycleCallbacks);
    }

    @Override
    public void doAttachBaseContext(Context context) {

    }

    @Override
    public void doNewIntent(Intent newIntent) {

    }

    @Override
    public void doOnConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    private AppActivityLifecycleCallbacks appActivityLifecycleCallbacks;


    @Override
    public void doStart() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doStop() {

    }

    /**
     * True while at least one counted activity is started.
     */
    public boolean isForceground() {
        return appActivityLifecycleCallbacks.mIsForceground;
    }

    /**
     * True only right after the start that brought the app back from the background; the next
     * counted start resets it.
     */
    public boolean isProgressSwitch() {
        return appActivityLifecycleCallbacks.mIsProgressSwitch;
    }

    @Override
    public void doDestroy() {

    }

    private void getVerifiedInfo() {
    }


    /**
     * @param adType ---广告类型
     * @return      ---始终返回true
     */
    public boolean checkAdIsOverdu(AdType.YzAdType adType){
        return true;
    }

    /**
     * Tracks foreground and background by counting started minus stopped activities. A
     * BaseActivity can opt out of counting through needStatistics, which receives true on start
     * and false on stop; an activity that opts out changes neither the counter nor the flags.
     */
    private class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Activity是否显示在前
         */
        private boolean mIsForceground = true;
        /**
         * 是否从后台切换到前台
         */
        private boolean mIsProgressSwitch = false;
        /**
         * Number of counted activities currently started.
         */
        private int mCounter = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            boolean needStat = true;
            if (activity instanceof BaseActivity) {
                needStat = ((BaseActivity) activity).needStatistics(true);
            }
            if (!needStat) {
                return;
            }
            // Example: in the background (mIsForceground false, counter 0), a start makes the
            // counter 1, so both flags become true; a second activity starting makes it 2 and only
            // clears mIsProgressSwitch.
            mCounter++;
            if (!mIsForceground && mCounter == 1) {
                mIsForceground = true;
                mIsProgressSwitch = true;
            } else {
                mIsProgressSwitch = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            boolean needStat = true;
            if (activity instanceof BaseActivity) {
                needStat = ((BaseActivity) activity).needStatistics(false);
            }
            if (!needStat) {
                return;
            }
            // When the last counted activity stops, the counter reaches 0 and the app is marked as
            // background; mIsProgressSwitch keeps its value until the next start.
            mCounter--;
            if (mIsForceground && mCounter == 0) {
                mIsForceground = false;
            }
        }

    }

    //视频激励广告
    @Override
    public void showVideo() {
        // Plays the loaded reward video when isAdready is set, otherwise calls initVideo(true) to
        // load one that plays itself once ready. Clearing isExitGameFullScreen first stops a
        // pending exit flow from making a later interstitial callback open the exit dialog.
        isExitGameFullScreen = false;
        _iAdListeners.sendEvent(AdEventConfig.key.video_request, AdEventConfig.video_request);
        if (vivoRewardVideoAd != null && isAdready) {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vivoRewardVideoAd.showAd((Activity) _app);
                }
            });
        } else {
            initVideo(true);
        }
    }


    @Override
    public void showBanner(String s) {
        // Whatever the argument, shows the native banner at index 0 of bannerList.
        showNativeBannerAd(0, 0);
    }


    //隐藏横幅广告
    @Override
    public void hideBanner(String id) {
        try {
            // Hiding happens only when the local config hidden_banner is true; otherwise the call
            // just logs. Config errors are caught, and the second log line still runs.
            if (JNIHelper.getLocalConfigBool("hidden_banner")) {
                isBanner = true;
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "hideBanner >>>> location11111=" + id);
                hideBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "JS: 隐藏Banner广告 >>>> location222222=" + id);
    }

    @Override
    public void showInterstitial() {
        // Both showInterstitial and showFullScreenVideo route to the unified interstitial video.
        showUnifiedInterstitialVideo();
    }

    int floatX;
    int floatY;
    @Override
    public void showFloatIcon(int x, int y) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showFloatIcon floatx=" + x + " #floaty" + y);
        DisplayMetrics dm = _app.getResources().getDisplayMetrics();
        // 屏幕宽度（像素）
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Density is " + dm.density + " height=" + screenHeight + " width=" + screenWidth);
        // Scales a point on a 1080×1920 layout to the real screen using integer math, multiplying
        // before dividing. On a 1080×2400 screen, iconEndy = 2400*800/1920 = 1000 and iconEndx =
        // 1080 - 1080*229/1080 = 851. The x and y arguments are only logged.
        final int iconEndy = screenHeight * 800 / 1920;
        final int iconEndx = screenWidth - screenWidth * 229 / 1080;

        ((Activity)_app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The previous icon is destroyed before a new one is built, so repeated calls keep
                // a single icon.
                if(unifiedVivoFloaticonAd!=null){
                    unifiedVivoFloaticonAd.destroy();
                }
                try{
                    //Vivo 广告位初始化
                    AdParams params = new AdParams.Builder(JNIHelper.getLocalConfigStr("native_float_win_pos_id")) .build();
                    // The icon shows itself in onAdReady at the computed point; showAd is posted
                    // back to the UI thread from that callback.
                    unifiedVivoFloaticonAd=new UnifiedVivoFloatIconAd((Activity) _app, params, new UnifiedVivoFloatIconAdListener() {
                        @Override
                        public void onAdShow() {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdShow");
                        }

                        @Override
                        public void onAdReady(){
                            ((Activity)_app).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    unifiedVivoFloaticonAd.showAd((Activity) _app, iconEndx, iconEndy);
                                }
                            });
                        }

                        @Override
                        public void onAdFailed(VivoAdError e) {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdFailed #msg=" + e.getMsg() + " #code" + e.getCode());
                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdClose() {

                        }
                    });
                    // Starts the request. A failure reaches onAdFailed and is only logged;
                    // exceptions while building are printed.
                    unifiedVivoFloaticonAd.loadAd();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    //隐藏浮窗广告
    @Override
    public void hideFloatIcon() {
        System.out.println("Native: hideFloatIcon >>>> 隐藏浮窗广告");

        ((Activity)_app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Destroys the icon but keeps the reference; showFloatIcon replaces it on the next
                // call.
                if(unifiedVivoFloaticonAd!=null){
                    unifiedVivoFloaticonAd.destroy();
                }
            }
        });

    }

    @Override
    public void showNativeIcon(String floatName) {
        ((Activity) _app).runOnUiThread(new ShowNativeIconRunnable(this));
    }

    public void gameViVoExit(){
        ((Activity)_app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Opens the SDK exit dialog. Confirming finishes the host activity; cancelling
                    // does nothing, and the game continues.
                    VivoUnionSDK.exit((Activity)_app,new VivoExitCallback() {
                        @Override
                        public void onExitConfirm() {
                            // 游戏退出逻辑代码
                            ((Activity)_app).finish();
                        }
                        @Override
                        public void onExitCancel() {

                        }

                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }

    //游戏退出
    @Override
    public void gameExit() {
        // The flag is set first so that the interstitial callbacks open the exit dialog once the
        // exit ad ends. exit_ad absent, or an interstitial already playing, leads straight to the
        // exit dialog; 1 and 2 both reach showUnifiedInterstitialVideo; 0, any other value or a
        // config error also lead straight to the exit dialog.
        isExitGameFullScreen = true;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>>:点击游戏退出");
        _iAdListeners.sendEvent(AdEventConfig.key.game_exit_show, AdEventConfig.game_exit_show);
        try {
            if (JNIHelper.localConfigIsNull("exit_ad") || insertVideoIsPlaying) {
                gameViVoExit();
            } else {
                int ad_exit = JNIHelper.getLocalConfigInt("exit_ad");
                switch (ad_exit) {
                    case 1:    //1.弹视频广告
                        showFullScreenVideo();
                        System.out.println("退出弹视频广告");
                        break;
                    case 2:    //2.弹插屏广告
                        showInterstitial();
                        System.out.println("退出弹插屏广告");
                        break;
                    case 0: //Default display effect and exit game
                    default:
                        gameViVoExit();
                        break;
                }
            }
        } catch (Exception e) {
            gameViVoExit();
        }
    }

    //显示更多游戏
    @Override
    public void showNativeMoreGame() {
        // Only logs; no ad is requested.
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showMoreGame >>>> 调用原生更多游戏");
    }

    //跳转应用市场详情页
    @Override
    public void gotoYSIntent() {
        // Opens a store details page through a market: URI. startActivity throws
        // ActivityNotFoundException if no installed app handles that scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.demogame.nearme.gamecenter"));
        _app.startActivity(intent);
    }

    //跳转快应用小游戏
    @Override
    public void gotoMiniGameIntent() {
        // Opens a quick game through a hap: URI; the same ActivityNotFoundException rule applies.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("hap://game/com.example.minigame.nearme.gamecenter"));
        _app.startActivity(intent);
    }


    /**
     * Rebuilds bannerMBList from the JSON array new_native_banner_pos_id, with one ad per id that
     * also receives its array index. A missing array leaves the list empty. A non-string entry
     * throws on the cast, is caught, and leaves the ads built before it in the list.
     */
    public void initNativeMBBanner() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "initNativeMBBanner");
        try {
            bannerMBList = new ArrayList<>();
            JSONArray pos_idList = JNIHelper.getLocalConfigJSONArray("new_native_banner_pos_id");
            if (pos_idList != null) {
                for (int i = 0; i < pos_idList.length(); i++) {

                    NativeMBBannerAd bannerAd = new NativeMBBannerAd(VivoAd.this, ((Activity) _app), (String) pos_idList.get(i), 180, i);
                    bannerMBList.add(bannerAd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so the list is shared by every instance and is replaced wholesale by each init call.
     */
    static List<NativeMBBannerAd> bannerMBList;

    //MB原生banner show
    public void showNativeMBBanner(final int index) {
        ((Activity) _app).runOnUiThread(new ShowNativeMBBannerRunnable(this, index));
    }


    /**
     * Rebuilds interstitialMBList from new_native_intersititial_pos_id, one ad per id with its
     * index. It follows the same rules as initNativeMBBanner for a missing array or a bad entry.
     */
    public void initNativeMBInterstitial() {

        try {
            interstitialMBList = new ArrayList<>();
            JSONArray pos_idList = JNIHelper.getLocalConfigJSONArray("new_native_intersititial_pos_id");
            if (pos_idList != null) {
                for (int i = 0; i < pos_idList.length(); i++) {
                    NativeMBInterstitialAd nativeInt = new NativeMBInterstitialAd(VivoAd.this, (Activity) _app, (String) pos_idList.get(i), i);
                    interstitialMBList.add(nativeInt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static List<NativeMBInterstitialAd> interstitialMBList;

    //MB原生插屏show
    public void showNativeMBInterstitialAd(final int index) {
        ((Activity) _app).runOnUiThread(new ShowNativeMBInterstitialRunnable(this, index));
    }

    /**
     * Builds interstitialList from the JSON array native_intersititial_pos_id, one ad per id
     * carrying its array index; a missing array leaves the list empty.
     */
    @Override
    public void initNativeInterstitial() {
        try {
            // Replaced on each call. ShowNativeInterstitialRunnable calls this lazily when the list
            // is still null.
            interstitialList = new ArrayList<>();
            JSONArray pos_idList = JNIHelper.getLocalConfigJSONArray("native_intersititial_pos_id");
            if (pos_idList != null) {
                for (int i = 0; i < pos_idList.length(); i++) {
                    NativeInterstitialAd nativeInt = new NativeInterstitialAd(VivoAd.this, (Activity) _app, (String) pos_idList.get(i), i);
                    interstitialList.add(nativeInt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static List<NativeInterstitialAd> interstitialList;

    /**
     * Index 0 is the fallback that the unified interstitial uses when a requested load or playback
     * fails.
     */
    public void showNativeInterstitialAd(final int index) {
        ((Activity) _app).runOnUiThread(new ShowNativeInterstitialRunnable(this, index));
    }

    /**
     * Also warms up the other formats: it preloads the reward video and the unified interstitial
     * without showing them, builds both MB lists, then builds bannerList. Each earlier step
     * catches its own exceptions, so the later steps still run. Banner height defaults to 200
     * unless banner_show_height exists in local config.
     */
    @Override
    public void initNativeBanner() {
        try {
            Log.i("vivoad", "initNativeBanner: ");
            initVideo(false);
            initUnifiedInterstitialVideo(false);
            initNativeMBBanner();
            initNativeMBInterstitial();
            bannerList = new ArrayList<>();
            JSONArray pos_idList = JNIHelper.getLocalConfigJSONArray("native_banner_pos_id");
            int showHeight = 200;
            if (JNIHelper.isLocalConfigKey("banner_show_height")) {
                showHeight = JNIHelper.getLocalConfigInt("banner_show_height");
            }
            if (pos_idList != null) {
                for (int i = 0; i < pos_idList.length(); i++) {
                    NativeBannerAd bannerAd = new NativeBannerAd(VivoAd.this, ((Activity) _app), (String) pos_idList.get(i), showHeight, i);
                    bannerList.add(bannerAd);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**************************************接入vivo激励广告**************************************/
    static UnifiedVivoRewardVideoAd vivoRewardVideoAd ;
    /**
     * True between onAdReady and the next initVideo call; showVideo uses it to choose between
     * showing now and loading first.
     */
    public boolean isAdready = false;
    /**
     * Set to 1 by onVideoPlay and to 3 by onVideoCompletion; onAdClose reports a failure while it
     * is below 3.
     */
    public int video_status = 0;
    /**
     * Builds a new reward ad into the static field and loads it. With isShow true, the ad plays
     * itself once ready and a load failure is reported through doFail; with false, it is only
     * preloaded, and a load failure only sends an event.
     */
    public void initVideo(final boolean isShow) {
        try {
            // Reset before loading, so that showVideo does not try to show an ad that is still
            // loading.
            isAdready = false;
            AdParams.Builder builder = new AdParams.Builder(JNIHelper.getLocalConfigStr("video_pos_id"));
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","zdxs"));
            vivoRewardVideoAd = new UnifiedVivoRewardVideoAd((Activity) _app, builder.build(), new UnifiedVivoRewardVideoAdListener() {

                @Override
                public void onAdReady() {
                    isAdready = true;
                    if (isShow) {
                        ((Activity) _app).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vivoRewardVideoAd.showAd((Activity) _app);
                            }
                        });
                    }
                }
                @Override
                public void onAdShow() {
                    _iAdListeners.sendEvent(AdEventConfig.key.video_show_success, AdEventConfig.video_show_success);
                }

                @Override
                public void onAdClose() {
                    // Preloads the next ad as soon as one closes, so the next showVideo can play
                    // at once.
                    initVideo(false);
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onAdClose");
                    // Example: a user who closes after playback has started (status 1) gets
                    // doFail; after completion (status 3) there is no failure. The reward itself
                    // comes separately from onRewardVerify.
                    if(video_status<3){
                        _iAdListeners.doFail("Video", "视频未播放完成,请看完视频！");
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onRewardVerify");
                    _iAdListeners.doComplete("Video");
                }
                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    // Always reported as an event; doFail is reserved for loads the user asked to
                    // see, because a failed preload has no caller waiting on it.
                    _iAdListeners.sendEvent(AdEventConfig.key.video_request_error, AdEventConfig.video_request_error + "msg=" + vivoAdError.getMsg());
                    if (isShow) {
                        _iAdListeners.doFail("Video", "视频播放失败！");
                    }
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onAdFailed");
                }

                @Override
                public void onAdClick() {

                }
            });

            vivoRewardVideoAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoPlay() {
                    video_status = 1;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoPlay");
                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    _iAdListeners.sendEvent(AdEventConfig.key.video_show_error, AdEventConfig.video_show_error + "msg=" + vivoAdError.getMsg());
                    // Unlike a load failure, a playback error reports doFail whether or not isShow
                    // was set.
                    _iAdListeners.doFail("Video", "视频播放失败！");
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoError");
                }

                @Override
                public void onVideoCompletion() {
                    video_status = 3;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoCompletion");
                }

                @Override
                public void onVideoCached() {

                }
            });

            vivoRewardVideoAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static List<NativeBannerAd> bannerList;

    public void showNativeBannerAd(final int index, final int showHeight) {
        ((Activity) _app).runOnUiThread(new ShowNativeBannerRunnable(this, index));
    }

    /**************************************接入vivo Interstitial激励插屏广告**************************************/
    static UnifiedVivoInterstitialAd vivoInterstitialAd;

    public boolean isUnifiedInterstitialReady = false;
    /**
     * Builds the unified interstitial video into the static field and loads it. With isShow true,
     * it plays itself once ready and falls back to a native interstitial on failure; with false,
     * it is only preloaded.
     */
    public void initUnifiedInterstitialVideo(final boolean isShow) {
        // Cleared before reloading so showUnifiedInterstitialVideo does not show the old ad object
        // while the new one loads.
        isUnifiedInterstitialReady = false;
        try{
            AdParams.Builder builder = new AdParams.Builder(JNIHelper.getLocalConfigStr("unified_intersititial_video_pos_id"));
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","zdxs"));
            vivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) _app, builder.build(), new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "initUnifiedInterstitialVideo : onAdReady >>>>");
                    isUnifiedInterstitialReady = true;
                    if (isShow) {
                        ((Activity)_app).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vivoInterstitialAd.showVideoAd((Activity) _app);
                            }
                        });
                    }
                }
                @Override
                public void onAdShow() {
                    _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_show_success, AdEventConfig.intersititial_video_show_success);
                    // Marks an interstitial as on screen, so that gameExit will not request
                    // another ad over it.
                    insertVideoIsPlaying=true;
                    // A shown ad is used up; the next show loads a new one unless completion
                    // preloads it first.
                    isUnifiedInterstitialReady = false;
                }
                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    try{
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request_error, AdEventConfig.intersititial_video_request_error + "code="+vivoAdError.getCode() + "msg=" + vivoAdError.getMsg());
                        if (isShow) {
                            // When the user asked for this ad, a load failure falls back to the
                            // native interstitial at index 0; a preload failure only sends the
                            // error event.
                            showNativeInterstitialAd(0);
                        }
                        // During the exit flow, a failure opens the exit dialog at once, and the
                        // flag is cleared so the dialog is not opened again.
                        if(isExitGameFullScreen){
                            gameViVoExit();
                            isExitGameFullScreen=false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onAdClick() {
                    // A click during the exit flow also ends it with the exit dialog.
                    if(isExitGameFullScreen){
                        gameViVoExit();
                        isExitGameFullScreen=false;
                    }
                }

                @Override
                public void onAdClose() {
                    // Clears the playing flag on close; if the close ends an exit flow, the exit
                    // dialog follows.
                    insertVideoIsPlaying = false;
                    if(isExitGameFullScreen){
                        gameViVoExit();
                        isExitGameFullScreen=false;
                    }
                }

            });
            vivoInterstitialAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoPlay() {
                }

                @Override
                public void onVideoStart() {
                }
                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    try {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_error, AdEventConfig.intersititial_show_error + "code=" + vivoAdError.getCode() + "msg=" + vivoAdError.getMsg());
                        if (isShow) {
                            showNativeInterstitialAd(0);
                        }
                        if(isExitGameFullScreen){
                            gameViVoExit();
                            isExitGameFullScreen=false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCompletion() {
                    // Preloads the next interstitial without showing it, so the next show call
                    // finds isUnifiedInterstitialReady set once that load is ready.
                    initUnifiedInterstitialVideo(false);
                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoCached() {
                }
            });
            vivoInterstitialAd.loadVideoAd();
        }catch (Exception e){
            // A failure while building the ad still opens the exit dialog during the exit flow.
            if(isExitGameFullScreen){
                gameViVoExit();
                isExitGameFullScreen=false;
            }
            e.printStackTrace();
        }
    }

    /**
     * Sends the request event, then shows the loaded ad if ready, otherwise loads one that shows
     * itself.
     */
    public void showUnifiedInterstitialVideo() {
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request, AdEventConfig.intersititial_video_request);
        try {
            if (vivoInterstitialAd != null && isUnifiedInterstitialReady) {
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vivoInterstitialAd.showVideoAd((Activity) _app);
                    }
                });
            } else {
                initUnifiedInterstitialVideo(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the banner container on first use, makes it visible, then builds a banner whose
     * refresh interval comes from default_banner_refresh_time. A config error is caught before any
     * ad is built, and in that case the container stays visible with its old content.
     */
    public void showDefaultBanner() {
        _iAdListeners.sendEvent(AdEventConfig.key.banner_request, AdEventConfig.banner_request);
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerContainerView == null) {
                        initBannerContainerView();
                    }
                    bannerContainerView.setVisibility(View.VISIBLE);

                    try {
                        final String adId = JNIHelper.getLocalConfigStr("banner_pos_id");
                        AdParams.Builder builder = new AdParams.Builder(adId);
                        int refreshTime = JNIHelper.getLocalConfigInt("default_banner_refresh_time");
                        builder.setRefreshIntervalSeconds(refreshTime);//广告自动刷新时间
                        // A new banner ad object is built on every call; the previous one is
                        // destroyed first, so its auto refresh stops.
                        if (mUnifiedVivoBannerAd != null) {
                            mUnifiedVivoBannerAd.destroy();
                        }
                        mUnifiedVivoBannerAd = new UnifiedVivoBannerAd((Activity) _app, builder.build(), new UnifiedVivoBannerAdListener() {
                            @Override
                            public void onAdReady(View adView) {

                                // Replaces the container's content with the new ad view, so only
                                // one banner view is ever inside it.
                                if (bannerContainerView != null) {
                                    bannerContainerView.removeAllViews();
                                    bannerContainerView.addView(adView);
                                }
                            }
                            @Override
                            public void onAdShow() {
                                _iAdListeners.sendEvent(AdEventConfig.key.banner_show_all, AdEventConfig.banner_show_all);
                                _iAdListeners.sendEvent(AdEventConfig.key.banner_show_success, AdEventConfig.banner_show_success);
                                isBanner = false;
                            }

                            @Override
                            public void onAdFailed(VivoAdError vivoAdError) {
                                isBanner = true;
                                _iAdListeners.sendEvent(AdEventConfig.key.banner_show_error, AdEventConfig.banner_show_error + "code" + vivoAdError.getCode() + "广告id=" + adId + "errorMsg=" + vivoAdError.getMsg());

                            }

                            @Override
                            public void onAdClick() {
                                isBanner = false;
                            }

                            @Override
                            public void onAdClose() {
                                isBanner = true;
                                // Closing goes through hideBanner(String), so the container is
                                // hidden only when hidden_banner is set.
                                hideBanner("");
                            }
                        });
                        mUnifiedVivoBannerAd.loadAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    /**
     * Full-size layer added over the activity content; it holds the banner container.
     */
    private RelativeLayout rootContainer;

    private RelativeLayout bannerContainerView;

    UnifiedVivoBannerAd mUnifiedVivoBannerAd;



    /**
     * Adds a full-size RelativeLayout over the activity content through addContentView and places
     * the banner holder at the bottom of it. In landscape the holder is 380 dp wide; otherwise it
     * wraps its content. It is called from showDefaultBanner only while bannerContainerView is
     * null, so the layer is added once.
     */
    private void initBannerContainerView() {

        rootContainer = new RelativeLayout(_app);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((Activity)_app).addContentView(rootContainer, rootParams);


        RelativeLayout.LayoutParams bannerParams;
        if(JNIHelper.getSdkConfig().screenOrientation.equals("landscape")){
            bannerParams = new RelativeLayout.LayoutParams(dip2px(_app, 380f), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }else{
            bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerContainerView = new RelativeLayout(_app);
        bannerContainerView.setLayoutParams(bannerParams);
        rootContainer.addView(bannerContainerView);
    }
    /**
     * Converts dp to pixels and rounds to the nearest pixel: the + 0.5 before the truncating cast
     * turns 380 dp at density 2.75 into 1045.0 + 0.5 = 1045.5, which becomes 1045.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * isBanner is set at once; the view work runs later on the UI thread. Every native banner in
     * bannerList is hidden, and the default banner container becomes INVISIBLE (keeping its layout
     * slot) only if it already holds a view.
     */
    public void hideBanner() {

        try{
            isBanner = true;
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerList != null) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            bannerList.get(i).hideNativeAd();
                        }
                    }
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, " 隐藏banner。。。。。33333 ");
                    if (bannerContainerView != null && bannerContainerView.getChildCount() > 0) {
                        bannerContainerView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hides only the default banner container; native banners are left as they are.
     */
    public void hideDefaultBanner() {

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerContainerView != null&& bannerContainerView.getChildCount() > 0) {
                    bannerContainerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Shows the plain interstitial for the position id in intersititial_pos_id.
     */
    public void showInterstitialAd() {
        showDefaultInterstitialAd(JNIHelper.getLocalConfigStr("intersititial_pos_id"));
    }

    UnifiedVivoInterstitialAd mVivoInterstitialAd;
    /**
     * Builds and loads a new interstitial on every call, replacing the field. Once it is ready,
     * showAd runs 100 ms later through a Handler that binds to the Looper of the thread running
     * onAdReady; exceptions from scheduling are swallowed.
     */
    private void showDefaultInterstitialAd(final String adId) {
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_request, AdEventConfig.intersititial_request);

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdParams.Builder builder = new AdParams.Builder(adId);
                mVivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) _app, builder.build(), new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showDefaultInterstitialAd : onAdReady >>>>");
                        try {
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    mVivoInterstitialAd.showAd();
                                }
                            }, 100);
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onAdShow() {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_success, AdEventConfig.intersititial_show_success);
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_error, AdEventConfig.intersititial_show_error + "code=" + vivoAdError.getCode() + "默认插屏广告失败;" + "广告id=" + adId + "errorCode=" + vivoAdError.getCode());
                        // adSpare starts as "default": in that case a failure only reports
                        // intersititial_error_all; any other value falls back to the MB native
                        // interstitial at index 0.
                        if (adSpare.equals("default")) {
                            _iAdListeners.sendEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                        } else {
                            showNativeMBInterstitialAd(0);
                        }
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }
                });
                mVivoInterstitialAd.loadAd();
            }
        });

    }

    //检查并申请所需权限
    private void checkAndRequestPermissions() {
        // Checks four permissions and requests only the missing ones, in one call with request
        // code 100; when all are granted, no request is made.
        Activity activity = (Activity) _app;
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.READ_PHONE_STATE");
        }
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.INTERNET");
        }
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.WRITE_CALENDAR");
        }
        if (mNeedRequestPMSList.size() != 0) {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    //未同意过隐私协议时弹出隐私协议
    public void showDialogYsxy() {
        // Shows the privacy dialog unless the stored value ysxy equals "true", which is set by the
        // agree button or by opening the privacy policy link.
        Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: " + LocalTools.getLocalDataStr("ysxy").equals("true"));
        if (!LocalTools.getLocalDataStr("ysxy").equals("true")) {
            showPrivacyDialog();
        }
    }

    //隐私协议弹窗
    private void showPrivacyDialog() {
        // Inflates ysxy_layout and wires four views: the privacy policy link, the user agreement
        // link, refuse and agree.
        AlertDialog.Builder builder = new AlertDialog.Builder(_app);
        View dialogView = ((Activity) _app).getLayoutInflater().inflate(R.layout.ysxy_layout, null);

        TextView privacyText = dialogView.findViewById(R.id.text5);
        privacyText.setClickable(true);
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(_app, WebActivity.class);
                _app.startActivity(intent);
                // Opening the privacy policy also records consent, while the dialog stays open.
                LocalTools.setLocalDataStr("ysxy", "true");
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 查看隐私政策 ");
            }
        });

        TextView userText = dialogView.findViewById(R.id.userText);
        userText.setClickable(true);
        userText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(_app, WebActivity.class);
                // The user agreement opens the same WebActivity with jumpType set to userText and
                // does not record consent.
                intent.putExtra("jumpType", "userText");
                _app.startActivity(intent);
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 查看用户协议 ");
            }
        });

        TextView noText = dialogView.findViewById(R.id.dialog_no);
        noText.setClickable(true);
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 不同意隐私政策 退出游戏 ");
                // Refusing only shows a toast; the dialog stays open, and nothing is stored.
                Toast toast = Toast.makeText(_app, "您需要阅读并同意才可以使用本应用", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        dialogView.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalTools.setLocalDataStr("ysxy", "true");
                // privacyDialog is set by builder.show() below, before any button can be pressed.
                if (privacyDialog != null) {
                    privacyDialog.dismiss();
                }
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 同意隐私政策继续游戏 ");
            }
        });

        builder.setView(dialogView);
        privacyDialog = builder.show();
        // Outside portrait, the shown dialog is resized to wrap its content in width and 350 dp in
        // height.
        if (!JNIHelper.getSdkConfig().screenOrientation.equals("portrait")) {
            privacyDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(_app, 350f));
        }
    }

    @Override
    public void showPrivacyAgreement() {
        // Shows the dialog every time, unlike showDialogYsxy, which checks the stored consent
        // first.
        showPrivacyDialog();
    }


    @Override
    public void doRestart()  {
        // Epoch milliseconds of the last splash that doRestart launched.
        long splashTime = LocalTools.getLocalDataLong("splash_time");
        try {
            splash_interval_time = JNIHelper.getLocalConfigInt("splash_interval_time");
        } catch (Exception e) {
            // Falls back to 60 seconds if the config value cannot be read.
            splash_interval_time = 60;
            e.printStackTrace();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName,"doRestart: "+ JNIHelper.getLocalConfigBool("isSplash"));
        // A splash starts when the interval is positive, enough time has passed and isSplash is
        // true, or whenever is_splash_market is set. Example: with an interval of 60, a splash 90
        // 000 ms ago gives 90 ≥ 60, so with isSplash true it launches. An interval of 0 or less
        // turns off only the timed case.
        if(splash_interval_time>0  && ((System.currentTimeMillis() - splashTime)/1000 >= splash_interval_time &&JNIHelper.getLocalConfigBool("isSplash")) || JNIHelper.is_splash_market){
            // The time is stored and the market flag cleared before launch, so a quick second call
            // does not start another splash.
            LocalTools.setLocalDataLong("splash_time",System.currentTimeMillis());
            JNIHelper.is_splash_market=false;
            ((Activity)_app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Runnable r = new Runnable() {
                        public void run() {
                            Log.i("ceshi", "doRestart: ");
                            Intent intent = new Intent(_app,SplashActivity.class);
                            _app.startActivity(intent);

                        }
                    };

                    Handler handler = new Handler();
                    // SplashActivity starts 500 ms later, from a Handler created on the UI thread.
                    handler.postDelayed(r, 500);
                }
            });
        }
    }

    @Override
    public void login() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share() {
        // 不分享
    }


    @Override
    public void showFullScreenVideo() {
        // Same path as showInterstitial: the unified interstitial video.
        showUnifiedInterstitialVideo();
    }

}
