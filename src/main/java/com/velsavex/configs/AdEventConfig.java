/*
 * Events come in pairs with the same field name: the outer constant is the text and key's constant
 * is the key, and the shown callers always pass both to IAdListeners.sendEvent. Each key string
 * equals its field name, which is what the tests look for in the log, for example "sendEvent
 * banner_show_success". The intersititial spelling is part of those key strings, so changing it
 * changes the events the game receives.
 */
package com.velsavex.configs;

/**
 * The ad events sent to the game: each constant is the event's text, and key holds its key.
 */
public class AdEventConfig {
    /**
     * Rewarded video events: request, request error, show success and show error. showVideo logs
     * video_show_success when the video completes.
     */
    public static final String video_request = "激励视频请求";
    public static final String video_request_error = "激励视频请求失败";
    public static final String video_show_success = "激励视频展示成功";
    public static final String video_show_error = "激励视频播放失败";
    /**
     * Default banner events plus banner_show_all. native_banner_no_data is sent by both native
     * banner runnables just before they fall back to the default banner.
     */
    public static final String banner_request = "默认banner请求";
    public static final String banner_show_all = "banner展示";
    public static final String banner_show_success = "默认banner展示成功";
    public static final String banner_show_error = "默认banner展示失败";
    public static final String native_banner_no_data = "原生banner无数据";
    /**
     * Default interstitial events. intersititial_error_all is the final failure, sent for example
     * by ShowNativeMBInterstitialRunnable when adSpare is native_mod and no MB slot is left.
     */
    public static final String intersititial_request = "默认插屏请求";
    public static final String intersititial_show_all = "插屏展示";
    public static final String intersititial_show_success = "默认插屏展示成功";
    public static final String intersititial_show_error = "插屏展示失败";
    public static final String intersititial_error_all = "插屏全部失败";
    /**
     * Interstitial video events. The tests see these from showInterstitial, from
     * showFullScreenVideo, and from the back key before the exit dialog.
     */
    public static final String intersititial_video_request = "插屏视频请求";
    public static final String intersititial_video_request_error = "插屏视频请求失败";
    public static final String intersititial_video_show_success = "插屏视频展示成功";
    /**
     * No-data events of the plain and MB native interstitial lists, sent when the requested slot
     * index is past the end of the list.
     */
    public static final String native_intersititial_no_data = "原生插屏无数据";
    public static final String native_mb_intersititial_no_data = "MB原生插屏无数据";
    public static final String game_exit_show = "游戏退出";

    /**
     * Keys mirror the outer constants one for one, so a new event needs a text above and a key
     * here under the same name.
     */
    public static class key {
        public static final String video_request = "video_request";
        public static final String video_request_error = "video_request_error";
        public static final String video_show_success = "video_show_success";
        public static final String video_show_error = "video_show_error";
        public static final String banner_request = "banner_request";
        public static final String banner_show_all = "banner_show_all";
        public static final String banner_show_success = "banner_show_success";
        public static final String banner_show_error = "banner_show_error";
        public static final String native_banner_no_data = "native_banner_no_data";
        public static final String intersititial_request = "intersititial_request";
        public static final String intersititial_show_all = "intersititial_show_all";
        public static final String intersititial_show_success = "intersititial_show_success";
        public static final String intersititial_show_error = "intersititial_show_error";
        public static final String intersititial_error_all = "intersititial_error_all";
        public static final String intersititial_video_request = "intersititial_video_request";
        public static final String intersititial_video_request_error = "intersititial_video_request_error";
        public static final String intersititial_video_show_success = "intersititial_video_show_success";
        public static final String native_intersititial_no_data = "native_intersititial_no_data";
        public static final String native_mb_intersititial_no_data = "native_mb_intersititial_no_data";
        public static final String game_exit_show = "game_exit_show";
    }
}
