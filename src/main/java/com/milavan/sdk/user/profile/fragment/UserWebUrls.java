/*
 * Picks the web page address for the current SDK environment. When a session exists, it appends
 * the user's id, the session code and fixed webview display options as a query string. Each public
 * page method only supplies its three environment variants and delegates to transform, so a new
 * page is one more method of the same shape. The private constructor and all-static members mean
 * the class is never instantiated.
 */
package com.milavan.sdk.user.profile.fragment;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.user.entity.User;

public class UserWebUrls {
    private UserWebUrls() {
    }

    public static String agreement() {
        String daily = "http://h5.waptest.taobao.com/guoguo/courier-help-center/reward.html";
        String prePublish = "http://h5.wapa.taobao.com/guoguo/courier-help-center/reward.html";
        String online = "https://h5.m.taobao.com/guoguo/courier-help-center/reward.html";

        return transform(daily, prePublish, online);
    }

    public static String reward() {
        String daily = "http://h5.waptest.taobao.com/guoguo/courier-help-center/reward.html";
        String prePublish = "http://h5.wapa.taobao.com/guoguo/courier-help-center/reward.html";
        String online = "https://h5.m.taobao.com/guoguo/courier-help-center/reward.html";

        return transform(daily, prePublish, online);
    }

    public static String serviceIntro() {
        String daily = "http://h5.waptest.taobao.com/guoguo/courier-help-center/service-intro.html";
        String prePublish = "http://h5.wapa.taobao.com/guoguo/courier-help-center/service-intro.html";
        String online = "https://h5.m.taobao.com/guoguo/courier-help-center/service-intro.html";

        return transform(daily, prePublish, online);
    }

    public static String helpCenter() {
        String daily = "http://h5.waptest.taobao.com/guoguo/courier-help-center/help-center.html";
        String prePublish = "http://h5.wapa.taobao.com/guoguo/courier-help-center/help-center.html";
        String online = "https://h5.m.taobao.com/guoguo/courier-help-center/help-center.html";

        return transform(daily, prePublish, online);
    }

    public static String punish() {
        String daily = "http://h5.waptest.taobao.com/guoguo/courier-help-center/publishment.html";
        String prePublish = "http://h5.wapa.taobao.com/guoguo/courier-help-center/publishment.html";
        String online = "https://h5.m.taobao.com/guoguo/courier-help-center/publishment.html";

        return transform(daily, prePublish, online);
    }

    /**
     * 智能柜订单说明页面
     */
    public static String cabinetOrderDesc() {
        String daily = "http://h5.waptest.taobao.com/guoguo/prohibited-items.html";
        String prePublish = "http://h5.wapa.taobao.com/guoguo/prohibited-items.html";
        String online = "https://h5.m.taobao.com/guoguo/prohibited-items.html";

        return transform(daily, prePublish, online);
    }

    /**
     * The environment comes from CourierSDK's current setting. DAILY maps to the first argument,
     * PRE_ONLINE to the second and ONLINE to the third. Any other value falls back to the online
     * address.
     */
    public static String transform(String daily, String prePublish, String online) {
        String url; // 最终的URL
        switch (CourierSDK.instance().getSdkEnv()) {
            case DAILY:
                url = daily;
                break;
            case PRE_ONLINE:
                url = prePublish;
                break;
            case ONLINE:
                url = online;
                break;
            default:
                url = online;
                break;
        }
        // Logged before the query string is added, so the log shows only the bare address and
        // never the session code.
        Log.d("WEB ROUTE", url);
        Session s = CourierSDK.instance().accountService().session();
        User u = CourierSDK.instance().accountService().userInfo();
        if (s != null) {
            // For session "abc" and user id "42", the result is the chosen address followed by
            // ?open_id=42&session_code=abc&__webview_options__=…, so the base address must not
            // already carry a query. The options value is percent-encoded (%3d is '=', %26 is '&')
            // so it travels as a single parameter.
            url = url + "?open_id=" + u.getUserId()
                    + "&session_code=" + s.getSession()
                    + "&__webview_options__=canPullDown%3dNO%26showOptionMenu%3dNO%26showTitleBar%3dYES%26showStatusBar%3dYES";
        }
        return url;
    }
}
