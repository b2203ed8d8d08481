/*
 * Static entry points for navigation through Phoenix by route key, plus the filter that decides
 * which route targets have JS bundles to cache. The navigation helpers build a Phoenix request for
 * a key such as taking_order_detail, append query parameters and start it. The guarded variants
 * check that the SDK has finished initialising and otherwise show a toast. getWeexJsList scans the
 * targets Phoenix holds at the time of the call, so its result reflects the last applied route
 * map.
 */
package com.milavan.sdk.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.widget.Toast;

import com.milavan.phoenix.Phoenix;
import com.milavan.phoenix.Target;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.model.DialogModel;
import com.milavan.sdk.common.model.Order;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.user.entity.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Routers {
    public static final String H5_HOST_DAILY = "http://h5.daily.example/guoguo/cabinet/";
    public static final String H5_HOST_PRERELEASE = "http://h5.prerelease.example/guoguo/cabinet/";
    public static final String H5_HOST_RELEASE = "http://h5.release.example/guoguo/cabinet/";
    public static final String KEY_HOME_TAB = "tab";
    public static final String TAB_MY_ORDER_LIST = "orderlist";


    /**
     * Handle-name prefixes whose http page URLs getWeexJsList collects. The same set object is
     * returned by cacheJsHandleNamePrefixSet, so additions made through it change this filter.
     */
    private final static Set<String> CACHE_JS_HANDLE_NAME_PREFIX_SET = new ArraySet<>();

    //对需要JS缓存下来的 Handle 的前缀做过滤
    static {
        CACHE_JS_HANDLE_NAME_PREFIX_SET.add("cp://weex");
        CACHE_JS_HANDLE_NAME_PREFIX_SET.add("cp://single-task-weex");
    }

    @NonNull
    public static Set<String> cacheJsHandleNamePrefixSet() {
        return CACHE_JS_HANDLE_NAME_PREFIX_SET;
    }


    private Routers() {
    }

    /**
     * Navigates only after SDK initialisation; otherwise a long toast is shown on the application
     * context and nothing opens.
     */
    public static void startIfInitialised(@NonNull Context context, @NonNull String url) {
        if (CourierSDK.instance().hasInitFinished()) {
            Phoenix.navigation(context, url).start();
        } else {
            Toast.makeText(CourierSDK.instance().getApplicationContext(), "用户登录初始化失败", Toast.LENGTH_LONG).show();
        }
    }

    public static void showDialogIfInitialised(Context context, DialogModel model) {
        if (CourierSDK.instance().hasInitFinished()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("cp://appdialog"));
            intent.putExtra("dialog_model", model);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context instanceof Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            context.startActivity(intent);
        } else {
            Toast.makeText(CourierSDK.instance().getApplicationContext(), "用户登录初始化失败", Toast.LENGTH_LONG).show();
        }
    }


    //===================================================以下为跳转协议===========================================================


    /**
     * @param backPage      配送详情返回页面
     */
    public static void startTakingOrderDetail(Activity activity, String orderId, String backPage) {
        Phoenix.navigation(activity, "taking_order_detail")
                .appendQueryParameter("order_id", orderId)
                .appendQueryParameter("backpage", backPage)
                .start();
    }

    /**
     * Same route as startTakingOrderDetail but with FLAG_ACTIVITY_NEW_TASK, which Android requires
     * when the context is not an Activity.
     */
    public static void startTakingOrderDetailNewTask(Context context, String orderId, String backPage) {
        Phoenix.navigation(context, "taking_order_detail").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .appendQueryParameter("order_id", orderId)
                .appendQueryParameter("backpage", backPage)
                .start();
    }

    @Nullable
    public static Intent buildTakingOrderDetailIntent(Context context, String orderId) {
        return Phoenix.navigation(context, "taking_order_detail")
                .appendQueryParameter("order_id", orderId)
                .appendQueryParameter("backpage", "taking_order_uncompleted_list")
                .getIntent();
    }

    /**
     * Order id, sender id and spend time go into both the query parameters, as strings, and the
     * extras, where the time is a long.
     */
    public static void startScanMailNoActivity(Activity activity, Order order) {
        Phoenix.navigation(activity, "taking_scan_view")
                .appendQueryParameter("order_id", order.getOrderId())
                .appendQueryParameter("sender_id", order.getSenderId())
                .appendQueryParameter("take_package_spend_time", String.valueOf(order.takePackageSpendTime))
                .thenExtra()
                .putString("order_id", order.getOrderId())
                .putString("sender_id", order.getSenderId())
                .putLong("take_package_spend_time", order.takePackageSpendTime)
                .start();
    }

    /**
     * Passes the given user's open id, cp code, user id and phone to the feedback page as the cfs_
     * query parameters.
     */
    public static void startDeliveryFeedback(Context context, User user) {
        Phoenix.navigation(context, "delivery_feed_back")
                .appendQueryParameter("cfs_100716", user.getOpenID()) //OpenId
                .appendQueryParameter("cfs_101061", user.getCpCode()) //当前登录的站点的Cpcode
                .appendQueryParameter("cfs_101062", user.getUserId()) //当前登录人的userId
                .appendQueryParameter("cfs_101063", user.getPhone()) //当前登录人的phone
                .start();
    }

    public static List<String> getWeexJsList() {

        // Iterates over a copy of Phoenix's targets.
        List<Target> targets = new ArrayList<>(Phoenix.getTargets());

        List<String> jsList = new ArrayList<>();
        for (Target target : targets) {
            String pageUrl = target.getPageUrl();
            String handleName = target.getHandleName();
            if (StringUtil.isNotBlank(pageUrl) && StringUtil.isNotBlank(handleName) && handleNameStartWithPrefix(handleName) && (pageUrl.startsWith("http") || pageUrl.startsWith("https"))) {
                jsList.add(pageUrl);
                continue;
            }
            if (StringUtil.isNotBlank(pageUrl)) {
                Uri pageUrlURI = Uri.parse(pageUrl);
                if (pageUrlURI != null && "cp".equals(pageUrlURI.getScheme())
                        && "weex".equals(pageUrlURI.getAuthority())) {
                    jsList.add(pageUrl);
                    continue;
                }
            }
            if (StringUtil.isNotBlank(handleName)) {
                Uri handleNameURI = Uri.parse(handleName);
                if (handleNameURI != null && "cp".equals(handleNameURI.getScheme())
                        && "weex".equals(handleNameURI.getAuthority())) {
                    pageUrl = handleNameURI.getQueryParameter("url");
                    if (StringUtil.isNotBlank(pageUrl) && (pageUrl.startsWith("http") || pageUrl.startsWith("https")))
                        jsList.add(pageUrl);
                }
            }
        }

        return Collections.unmodifiableList(jsList);
    }

    @CheckResult
    private static boolean handleNameStartWithPrefix(@NonNull String handleName) {
        for (String prefix : CACHE_JS_HANDLE_NAME_PREFIX_SET) {
            if (handleName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
