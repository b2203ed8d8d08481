/*
 * Holds the central route registry. One static instance owns a shared target map and fills it when
 * init() is called. It adds its own built-in pages first, then runs each added register in order
 * (IMRoutes by default), then AutoRoutes, and finally passes the map to an optional callback.
 * Every register is constructed with that same static map. init() clears the map first, so
 * repeated calls rebuild the routes rather than append to them. Weex URLs for the built-in pages
 * are assembled from a release version and a daily version by two static helpers.
 */
package com.milavan.sdk.router.routes;

import android.support.annotation.NonNull;

import com.milavan.phoenix.Target;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.router.auto.AutoRoutes;
import com.milavan.sdk.router.config.BaseRouterRegister;
import com.milavan.sdk.router.config.RouterConfig;
import com.milavan.sdk.router.routerbuilder.CommonRouterBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class URLMaps extends BaseRouterRegister<CommonRouterBuilder> {

    private static final String PROJECT_NAME = "app-courier-weex/";
    public static final String VOICE_INPUT = "voice_input";
    public static final String WEEX_DEBUG = "weex_debug";
    public static final String WEEX_TEST = "weex_test";
    public static final String PUNISH_DETAIL = "punish_detail";
    public static final String PUNISH_DETAIL_DAILY = "punish_detail_daily";
    public static final String PUNISH_DETAIL_PRERELEASE = "punish_detail_prerelease";
    public static final String TAKING_BEGINNER_GUIDE = "taking_beginner_guide";
    public static final String TAKING_BEGINNER_GUIDE_DAILY = "taking_beginner_guide_daily";
    public static final String TAKING_BEGINNER_GUIDE_PRERELEASE = "taking_beginner_guide_prerelease";
    public static final String NORMAL_WEBVIEW = "normal_webview";
    public static final String DEVICE_CHECK = "device_check";
    public static final String MOBILE_BIND = "mobile_bind";
    public static final String ALIPAY_BIND = "alipay_bind";
    public static final String PERSONAL_CENTER = "personal_center";
    private static final String VERSION_QR_PAYMETN = "2.1.9";
    /**
     * Also serves as the initial value of version and as the pinned version of the cp-select-list
     * page.
     */
    public static final String VERSION_BLUE_TOOTH = "2.2.10";

    public static final String TAKING_SELECT_CP = "taking_select_cp";
    public static final String TAKING_SELECT_CP_DAILY = "taking_select_cp_daily";
    public static final String TAKING_SELECT_CP_PRERELEASE = "taking_select_cp_prerelease";

    public static final String TAKING_ORDER_DETAIL = "taking_order_detail";
    public static final String TAKING_SENDER_DETAIL = "taking_sender_detail";
    public static final String TAKING_CANCEL_ORDER = "taking_cancel_order";
    public static final String SOP_ORDER_LIST = "order-sop-list";
    public static final String SOP_ORDER_LIST_DAILY = "order-sop-list_daily";
    public static final String SOP_ORDER_LIST_PRERELEASE = "order-sop-list_prerelease";
    public static final String TAKING_RANK = "taking_rank";
    public static final String TAKING_BILL_EDIT_INSURE = "taking_bill_edit_insure";
    public static final String TAKING_BILL_EDIT_INSURE_DAILY = "taking_bill_edit_insure_daily";
    public static final String TAKING_BILL_EDIT_INSURE_PRERELEASE = "taking_bill_edit_insure_prerelease";
    public static final String TAKING_SCAN_VIEW = "taking_scan_view";
    public static final String TAKING_SCAN_VIEW_DAILY = "taking_scan_view_daily";
    public static final String TAKING_SCAN_VIEW_PRERELEASE = "taking_scan_view_prerelease";
    public static final String TAKING_SELECT_PRINTER = "taking_select_printer";
    public static final String DELIVERY_ORDER_DETAIL = "delivery_order_detail";

    public static final String DELIVERY_HOME = "delivery_home";
    public static final String TAKING_HOME_NATIVE = "taking_home_native";
    public static final String TAKING_HOME = "taking_home";
    public static final String DELIVERY_MAP = "delivery_map";
    public static final String MESSAGE_BOX = "message_box";
    public static final String MESSAGE_LIST = "message_list";
    public static final String TAKING_PROFILE_SETTINGS_NATIVE = "taking_profile_settings_native";

    public static final String MOBILE_CHANGE = "change_mobile_verify_new_phone";
    public static final String MOBILE_CHANGE_DAILY = "change_mobile_verify_new_phone_daily";
    public static final String MOBILE_CHANGE_PRERELEASE = "change_mobile_verify_new_phone_prerelease";

    public static final String DELIVERY_LOCKER_LIST = "delivery_locker_list";
    public static final String DELIVERY_LOCKER_DETAIL = "delivery_locker_detail";
    public static final String DELIVERY_SMS_TEMPLATE = "delivery_sms_template";
    public static final String DELIVERY_SMS_TEMPLATE_MANAGER = "delivery_sms_template_manager";
    public static final String DELIVERY_EDIT_SMS_TEMPLATE = "delivery_edit_sms_template";

    public static final String PSEUDO = "pseudo";
    public static final String MY_WALLET = "my_wallet";
    public static final String DELIVERY_SMS_SEND_RECORD = "delivery_sms_send_record";

    public static final String KUAIDI_HOME_FUSHI = "kuaidi_home_biz_1";
    public static final String KUAIDI_HOME_XINGJIHUA = "kuaidi_home_biz_2";


    public static final String H5_TEST = "h5_test";

    public static final String RECENT_ACTIVITIES = "recent_activities";

    public static final String UT_TEST = "UT_TEST";
    public static final String TAG = "URLMaps";

    /**
     * Feeds getBuider and every getWeexUrlByVersion(version, ...) call in
     * registerOldVersionRoutes.
     */
    private static String version = VERSION_BLUE_TOOTH;

    public static String dailyVersion = "2.2.1060901";
    /**
     * This must be declared before _instance. Static initializers run top to bottom, and the
     * constructor hands this map to super and to IMRoutes.
     */
    private static final Map<String, Target> targetsMap = new HashMap<>();
    /**
     * Created during class initialization, so the constructor runs the first time URLMaps is used.
     * No routes exist until init() is called.
     */
    private static URLMaps _instance = new URLMaps();
    /**
     * registerBizRoutes runs these in insertion order, and the constructor adds IMRoutes first.
     */
    private List<BaseRouterRegister> registers = new ArrayList<>();
    private BaseRouterRegister autoRegister = null;
    /**
     * Set through setPreRoutesPreparedCallback and invoked as the last step of registerRoutes.
     */
    private Callback onPreRoutesPrepared = null;

    private URLMaps() {
        super(targetsMap);
        registers.add(new IMRoutes(targetsMap));

        autoRegister = initAutoRegister();
    }

    /**
     * Call this before reading the map. Each call clears the map and rebuilds every route,
     * including routes from registers added since the previous call.
     */
    public static void init(){
        _instance.registerRoutes();
    }

    private BaseRouterRegister initAutoRegister() {
        return new AutoRoutes(targetsMap);
    }

    /**
     * The new register takes effect on the next init(). Do not call this or removeRegister from
     * inside a register's registerRoutes: changing the ArrayList while registerBizRoutes iterates
     * it throws ConcurrentModificationException.
     */
    public static void addRegister(BaseRouterRegister register){
        _instance.registers.add(register);
    }

    /**
     * Matches with equals and drops only the first match. Entries the register already put in the
     * map remain until the next init() clears them.
     */
    public static void removeRegister(BaseRouterRegister register){
        _instance.registers.remove(register);
    }

    @Override
    public void registerRoutes() {
        // Without this, keys dropped from the code or from a removed register would survive a
        // re-init.
        targetsMap.clear();
        // Set before any register runs, so any code that reads RouterConfig.env during
        // registration sees the SDK's current environment.
        RouterConfig.env  = CourierSDK.instance().getSdkEnv();
        registerOldVersionRoutes();//注册老版本路由

        // Business registers run after the built-in pages and before AutoRoutes.
        this.registerBizRoutes();

        // Unlike the business registers, this call has no try/catch. An exception here leaves
        // init() and skips both the callback and the log line.
        if(this.autoRegister != null) {
            this.autoRegister.registerRoutes();
        }
        // Runs after every register, so the callback receives the complete, mutable map.
        if (this.onPreRoutesPrepared != null){
            this.onPreRoutesPrepared.onAction(targetsMap);
        }
        Log.v(TAG, "native routes load：" + targetsMap.size());
    }

    private void registerBizRoutes() {
        for(BaseRouterRegister biz : registers) {
            // Each register is isolated: an Exception from one is logged and the loop continues.
            // Anything that register added before failing stays in the map. Errors are not caught.
            try {
                biz.registerRoutes();
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }

    @Override
    protected CommonRouterBuilder getBuider(Map<String, Target> targetsMap) {
        // Release URLs use version, while both the pre and daily slots get dailyVersion. This
        // matches the _DAILY and _PRERELEASE pairs below, which point at the same daily URL.
        CommonRouterBuilder b= new CommonRouterBuilder(targetsMap,version,dailyVersion,dailyVersion);
        return b;
    }

    @NonNull
    public static Map<String,Target> targetMap(){
        return Collections.unmodifiableMap(_instance.targetsMap);
    }

    private void registerOldVersionRoutes() {
        builder.addPage("weex", "cp://weex");
        builder.addPage(TAKING_PROFILE_SETTINGS_NATIVE, "cp://settings");
        builder.addPage(WEEX_DEBUG, "cp://weexdebug");
        builder.addPage(TAKING_HOME_NATIVE, "cp://home");
        builder.addPage(DELIVERY_HOME, "cp://deliveryorderlist");
        builder.addPage(DELIVERY_MAP, "cp://deliverymap");
        builder.addPage("taking_myorderlist", "cp://home?tab=orderlist");
        builder.addPage("mypunishlist", "cp://punishdetail");


        builder.addWeexPage("just_test_weex_error_do_not_for_user", "http://daily-assets.example/mcn/app-one-hybrid/0.0.3/demo/test-error.js");

        // These three pages are pinned to 1.1.0 and ignore both version and dailyVersion.
        builder.addWeexPage("taking_rank", "https://static.example/mcn/app-courier-weex/1.1.0/profile/taking-rank.js");

        builder.addWeexPage("taking_history_rank", "https://static.example/mcn/app-courier-weex/1.1.0/profile/taking-history-rank.js");

        builder.addWeexPage("taking_weekly_rank", "https://static.example/mcn/app-courier-weex/1.1.0/profile/taking-weekly-rank.js");


        builder.addWeexPage(TAKING_BEGINNER_GUIDE, getWeexUrlByVersion(version, "profile/guide/taking-guide.js"));
        builder.addWeexPage(TAKING_BEGINNER_GUIDE_DAILY, getWeexUrlByVersionDaily(dailyVersion, "profile/guide/taking-guide.js"));
        builder.addWeexPage(TAKING_BEGINNER_GUIDE_PRERELEASE, getWeexUrlByVersionDaily(dailyVersion, "profile/guide/taking-guide.js"));

        builder.addWeexPage(PUNISH_DETAIL, getWeexUrlByVersion(version, "profile/punish/punish-list.js"));
        builder.addWeexPage(PUNISH_DETAIL_DAILY, getWeexUrlByVersionDaily(dailyVersion, "profile/punish/punish-list.js"));
        builder.addWeexPage(PUNISH_DETAIL_PRERELEASE, getWeexUrlByVersionDaily(dailyVersion, "profile/punish/punish-list.js"));

        builder.addWeexPage(MOBILE_CHANGE, getWeexUrlByVersion(version, "profile/change-mobile/change-mobile.js"));
        builder.addWeexPage(MOBILE_CHANGE_DAILY, getWeexUrlByVersionDaily(dailyVersion, "profile/change-mobile/change-mobile.js"));
        builder.addWeexPage(MOBILE_CHANGE_PRERELEASE, getWeexUrlByVersionDaily(dailyVersion, "profile/change-mobile/change-mobile.js"));

        // Uses VERSION_BLUE_TOOTH directly, so this page does not follow version.
        builder.addWeexPage(TAKING_SELECT_CP, getWeexUrlByVersion(VERSION_BLUE_TOOTH, "taking-order/bluetooth/cp-select-list.js"));
        // Written out by hand, but it produces the same string as
        // getWeexUrlByVersionDaily(dailyVersion, "taking-order/bluetooth/cp-select-list.js").
        builder.addWeexPage(TAKING_SELECT_CP_DAILY, "http://daily-assets.example/mcn/app-courier-weex/"+dailyVersion+"/taking-order/bluetooth/cp-select-list.js");
        builder.addWeexPage(TAKING_SELECT_CP_PRERELEASE, "http://daily-assets.example/mcn/app-courier-weex/"+dailyVersion+"/taking-order/bluetooth/cp-select-list.js");

        // The release URL is pinned to 2.2.13 regardless of version, while its daily and
        // prerelease pair still follow dailyVersion. TAKING_BILL_EDIT_INSURE below works the same
        // way.
        builder.addWeexPage(SOP_ORDER_LIST, "https://static.example/mcn/app-courier-weex/2.2.13/sop/order-sop-list.js");
        builder.addWeexPage(SOP_ORDER_LIST_DAILY, getWeexUrlByVersionDaily(dailyVersion, "sop/order-sop-list.js"));
        builder.addWeexPage(SOP_ORDER_LIST_PRERELEASE, getWeexUrlByVersionDaily(dailyVersion, "sop/order-sop-list.js"));


        // Uses a different host and project path, which the two helpers cannot produce.
        builder.addWeexPage(NORMAL_WEBVIEW, "https://cdn.example/courier-products/courier-taking-order/1.0.0/common/webview_sandbox.js");

        builder.addPage(DELIVERY_ORDER_DETAIL, "cp://deliveryorderdetail");


        // Both message pages come from another project, app-cabinet-weex, at 1.0.0, outside
        // PROJECT_NAME.
        builder.addWeexPage(MESSAGE_BOX, "https://static.example/mcn/app-cabinet-weex/1.0.0/weex/message-box.js");
        builder.addWeexPage(MESSAGE_LIST, "https://static.example/mcn/app-cabinet-weex/1.0.0/weex/message-list.js");


        builder.addPage(DELIVERY_LOCKER_DETAIL, "cp://locker.detail");
        builder.addPage(DELIVERY_LOCKER_LIST, "cp://deliverycabinet");


        builder.addWeexPage(TAKING_BILL_EDIT_INSURE, "https://static.example/mcn/app-courier-weex/2.2.13/taking-order/order-fee/order-fee-edit-insured.js");
        builder.addWeexPage(TAKING_BILL_EDIT_INSURE_DAILY, getWeexUrlByVersionDaily(dailyVersion, "taking-order/order-fee/order-fee-edit-insured.js"));
        builder.addWeexPage(TAKING_BILL_EDIT_INSURE_PRERELEASE, getWeexUrlByVersionDaily(dailyVersion, "taking-order/order-fee/order-fee-edit-insured.js"));


        // Same triple pattern as the beginner guide.
        builder.addWeexPage(TAKING_SCAN_VIEW, getWeexUrlByVersion(version, "taking-order/order-fee/order-scan-tracking-no.js"));
        builder.addWeexPage(TAKING_SCAN_VIEW_DAILY, getWeexUrlByVersionDaily(dailyVersion, "taking-order/order-fee/order-scan-tracking-no.js"));
        builder.addWeexPage(TAKING_SCAN_VIEW_PRERELEASE, getWeexUrlByVersionDaily(dailyVersion, "taking-order/order-fee/order-scan-tracking-no.js"));

        builder.addPage(DEVICE_CHECK, "cp://device.check");
        builder.addPage(MOBILE_BIND, "cp://mobile.bind");
        builder.addPage(ALIPAY_BIND, "cp://alipay.bind");

        builder.addPage(DELIVERY_SMS_TEMPLATE, "cp://smstemplate");
        builder.addPage(DELIVERY_SMS_TEMPLATE_MANAGER, "cp://smstemplateeditmode");
        builder.addPage(DELIVERY_EDIT_SMS_TEMPLATE, "cp://editsmstemplate");
        builder.addPage(DELIVERY_SMS_SEND_RECORD, "cp://sendrecord");

        // These keys are registered on the release host only and have no daily or prerelease
        // variant.
        builder.addWeexPage(PSEUDO, getWeexUrlByVersion(version, "demo/pseudoDemo.js"));
        builder.addWeexPage(UT_TEST, getWeexUrlByVersion(version, "demo/ut-test.js"));

        // The switcher form takes three full URLs for one key. They differ only in scheme and
        // host, and the fragment selects the page: monthoverview here and mystar below.
        builder.addH5PageWithSwitcher(KUAIDI_HOME_FUSHI, "https://page.example/courierreward/courier-reward/index.html?__webview_options__=showTitleBar%3dNO#/monthoverview"
                , "http://page-pre.example/courierreward/courier-reward/index.html?__webview_options__=showTitleBar%3dNO#/monthoverview",
                "http://page-daily.example/courierreward/courier-reward/index.html?__webview_options__=showTitleBar%3dNO#/monthoverview");

        builder.addH5PageWithSwitcher(KUAIDI_HOME_XINGJIHUA, "https://page.example/courierreward/courier-reward/index.html?__webview_options__=showTitleBar%3dNO#/mystar"
                , "http://page-pre.example/courierreward/courier-reward/index.html?__webview_options__=showTitleBar%3dNO#/mystar",
                "http://page-daily.example/courierreward/courier-reward/index.html?__webview_options__=showTitleBar%3dNO#/mystar");

    }


    /**
     * Returns https host + PROJECT_NAME + version + "/" + url, so url should not begin with a
     * slash. The layout is the same as CommonRouterBuilder.getWeexUrlOnline.
     */
    public static String getWeexUrlByVersion(String version, String url){
        return "https://static.example/mcn/" + PROJECT_NAME + version + "/" + url;
    }

    /**
     * The daily counterpart, over plain http, with the same layout as
     * CommonRouterBuilder.getWeexUrlDaily.
     */
    public static String getWeexUrlByVersionDaily(String version, String url) {
        return "http://daily-assets.example/mcn/" + PROJECT_NAME + version + "/" + url;
    }

    /**
     * Replaces any earlier callback, and null disables it. It runs only during later init() calls.
     */
    public static void setPreRoutesPreparedCallback(Callback cb){
        _instance.onPreRoutesPrepared = cb;
    }

    /**
     * Returns the live mutable map itself. Writes through it change the routes until the next
     * init() clears them.
     */
    public static Map<String, Target> getRawTargetMap() {
        return _instance.targetsMap;
    }

    /**
     * Receives the live map rather than the read-only view, so changes made here persist.
     */
    public interface Callback{
        void onAction(Map<String, Target> targetsMap);
    }
}
