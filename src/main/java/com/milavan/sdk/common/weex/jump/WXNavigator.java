/*
 * Routes a navigation string to one of three targets: a web view for H5 pages, WXContainerActivity
 * for Weex bundles, or a native screen through Nav or the Phoenix router. navigation() accepts
 * either a JSON object with url, param and navtype fields or a bare URL, and wraps a bare URL into
 * that JSON form. When no navtype is given, jumpPage() chooses the target from the shape of the
 * URL. String parameters are turned into maps by WXUrlParser before the map-based overloads do the
 * work. The native openers, and the Weex opener when it has no request code, finish the calling
 * Activity after launching if a closePage parameter is true, so callers must pass a live Activity.
 */
package com.milavan.sdk.common.weex.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.phoenix.Navigation;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.constants.CNApis;
import com.milavan.sdk.common.helper.WVNavhelper;
import com.milavan.sdk.common.util.CommonUtils;
import com.milavan.sdk.common.util.JsonUtil;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.weex.base.WXContainerActivity;
import com.milavan.sdk.user.entity.Session;

import java.util.Map;

public class WXNavigator {

    private static final String TAG = "WXNavigator";

    /**
     * 介绍页跳转逻辑入口
     * 兼容cp路由格式及weex/native url格式
     *
     * @param url
     */
    public static void navigation(Activity context, String url) {
        // A bare URL such as page?x=1 becomes {url:"page?x=1"}, so both input forms go through the
        // same JSON parse below.
        boolean isJsonFormat = JsonUtil.isJsonFormat(url);
        StringBuilder builder = new StringBuilder();
        if (!isJsonFormat) {
            builder.append("{url:\"").append(url).append("\"}");
            url = builder.toString();
        }
        String urlStr = "";
        String param = "";
        String jumpType = "";
        // If parsing throws, urlStr stays empty and the method returns without opening anything.
        try {
            JSONObject obj = JSON.parseObject(url);
            urlStr = obj.getString("url");
            param = obj.getString("param");
            jumpType = obj.getString("navtype");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        if (!TextUtils.isEmpty(urlStr)) {
            // With no navtype the target is chosen from the URL itself by jumpPage. In the later
            // branches jumpType is not empty, so the equals calls never see null.
            if (TextUtils.isEmpty(jumpType) && !TextUtils.isEmpty(urlStr)) {
                jumpPage(urlStr, context);
            } else if (jumpType.equals("native")) {
                openNative(context, urlStr, param);
            } else if (jumpType.equals("h5")) {
                openH5Url(urlStr, param, context);
            } else if (jumpType.equals("weex")) {
                openWeexUrl(context, urlStr, param);
            } else if (urlStr.contains("?")) {
                Uri uri = Uri.parse(urlStr);
                jumpType = uri.getQueryParameter("navtype");
                if (!TextUtils.isEmpty(jumpType) && jumpType.equals("h5")) {
                    openH5Url(urlStr, param, context);
                } else if (!TextUtils.isEmpty(jumpType) && jumpType.equals("weex")) {
                    openWeexUrl(context, urlStr, param);
                } else {
                    if (urlStr.contains("//") || urlStr.contains(".")) {
                        openNative(context, urlStr, param);
                    } else {
                        Map<String, String> paramMap = WXUrlParser.parseParams(param);
                        openNativeByURLRouter(urlStr, paramMap, context);
                    }
                }
            }
        }
    }

    /**
     * 兼容weex路由跳转
     *
     * @param url weex路由url
     */
    public static void jumpPage(String url, Activity context) {
        // The query is parsed once and reused, both to read navtype and as the parameters handed
        // on, so navtype itself travels along as a parameter. For example, b.js?navtype=weex&x=1
        // gives {navtype=weex, x=1}.
        Map<String, String> paramMap = WXUrlParser.parseURLRequest(url);
        String navType = paramMap.get("navtype");
        if (!TextUtils.isEmpty(navType)) {
            if (navType.equals("weex")) {
                openWeexUrl(context, url, paramMap);
            } else if (navType.equals("h5")) {
                // This branch opens the web view directly and skips the session-code step of
                // openH5Url.
                WVNavhelper.gotoWVWebView(context, url);
            } else if (navType.equals("native")) {
                openNative(context, url, paramMap);
            }
        } else {
            if (url.contains(".html")) {
                openH5Url(url, paramMap, context);
            } else {
                if (WXUrlParser.isWeexUrl(url)) {
                    openWeexUrl(context, url, paramMap);
                } else if (url.startsWith("cp://")) {
                    openNative(context, url, paramMap);
                } else if (url.contains("//") || url.contains(".")) {
                    openH5Url(url, paramMap, context);
                } else {
                    openNativeByURLRouter(url, paramMap, context);
                }
            }
        }
    }

    /**
     * 打开Native H5页面
     */
    public static void openH5Url(String url, String param, Context context) {
        // The session code is appended as a query parameter only when a session exists, reports OK
        // and has the same host as the API URL. Otherwise the URL is used unchanged.
        Session session = CourierSDK.instance().accountService().session();
        // The session code goes only to the SDK's own server (CNApis).
        if (session != null && session.isOK() && Uri.parse(CNApis.getApiUrl()).getHost().equals(Uri.parse(url).getHost())) {
            String session_code = session.getSession();
            Uri uri = Uri.parse(url);
            Uri newUri = uri.buildUpon().appendQueryParameter("session_code", session_code).build();
            url = newUri.toString();
        }
        // An empty param opens the plain web view. Otherwise the raw param string is handed on
        // with the URL.
        if (TextUtils.isEmpty(param)) {
            WVNavhelper.gotoWVWebView(context, url);
        } else {
            WVNavhelper.gotoWVWebViewWithParam(context, url, param);
        }
    }

    /**
     * paramMap must not be null, because isEmpty() is called on it. jumpPage always supplies a
     * map, since parseURLRequest returns an empty map rather than null.
     */
    public static void openH5Url(String url, Map<String, String> paramMap, Context context) {
        Session session = CourierSDK.instance().accountService().session();
        // The session code goes only to the SDK's own server (CNApis).
        if (session != null && session.isOK() && Uri.parse(CNApis.getApiUrl()).getHost().equals(Uri.parse(url).getHost())) {
            String session_code = session.getSession();
            Uri uri = Uri.parse(url);
            Uri newUri = uri.buildUpon().appendQueryParameter("session_code", session_code).build();
            url = newUri.toString();
        }
        if (paramMap.isEmpty()) {
            WVNavhelper.gotoWVWebView(context, url);
        } else {
            WVNavhelper.gotoWVWebViewWithParam(context, url, null);
        }
    }

    /**
     * An empty param string makes parseParams return null, so a null map is passed on.
     */
    public static void openWeexUrl(Activity context, String url, String param) {
        Map<String, String> paramMap = null;
        paramMap = WXUrlParser.parseParams(param);
        openWeexUrl(context, url, paramMap);
    }

    /**
     * 打开weex url
     */
    public static void openWeexUrl(Activity context, String url, Map<String, String> paramMap) {
        openWeexUrl(context, url, null, paramMap);
    }

    public static void openWeexUrl(Activity context, String url, String title, Map<String, String> paramMap) {
        String scheme = Uri.parse(url).getScheme();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.equals("http", scheme) && !TextUtils.equals("https", scheme) && !TextUtils.equals("file", scheme)) {
            builder.append("http:").append(url);
        } else {
            builder.append(url);
        }
        String paramString = "";
        String requestCode = null;
        String pageName = "";

        String builderUrl = builder.toString();
        String weexUrl;
        // The query is cut off, so page arguments reach the container only through the param
        // extra.
        if (builderUrl.contains("?")) {
            weexUrl = builderUrl.substring(0, builderUrl.indexOf("?"));
        } else {
            weexUrl = builderUrl;
        }

        // The whole map is serialized to JSON for the param extra, and request_code and pageName
        // are read from it. Without a map, param and pageName stay empty and requestCode stays
        // null.
        if (!CommonUtils.isEmpty(paramMap)) {
            paramString = JSON.toJSONString(paramMap);
            requestCode = paramMap.get("request_code");
            pageName = paramMap.get("pageName");

        }
        // An explicit title argument takes precedence over a title entry in the map.
        if (TextUtils.isEmpty(title) && paramMap != null) {
            title = paramMap.get("title");
        }
        Bundle bundle = new Bundle();
        bundle.putString("param", paramString);
        bundle.putString("url", weexUrl);
        bundle.putString("title", title);
        bundle.putString("pageName", pageName);
        Intent intent = new Intent(context, WXContainerActivity.class);
        intent.putExtras(bundle);
        // A request_code switches the launch to startActivityForResult. It must parse as an int,
        // or Integer.parseInt throws. For example, "1001" gives request code 1001. On that path
        // closePage is not consulted.
        if (TextUtils.isEmpty(requestCode)) {
            context.startActivity(intent);
            if (!CommonUtils.isEmpty(paramMap) && paramMap.containsKey("closePage")) {
                // Boolean.parseBoolean accepts only a case-insensitive "true". Any other value
                // keeps the caller open.
                boolean closePage = Boolean.parseBoolean(paramMap.get("closePage"));
                if (closePage) {
                    context.finish();
                }
            }
        } else {
            context.startActivityForResult(intent, Integer.parseInt(requestCode));
        }
    }

    /**
     * An empty param string gives a null map, which the map overload skips when it builds extras.
     */
    public static void openNative(Activity context, String url, String param) {
        Map<String, String> paramMap;
        paramMap = WXUrlParser.parseParams(param);
        openNative(context, url, paramMap);
    }

    /**
     * 打开Native
     */
    public static void openNative(Activity context, String url, Map<String, String> paramMap) {
        // The query part is dropped, so only the entries of paramMap become Intent extras, each
        // stored as a String.
        String nativeUrl;
        if (url.contains("?")) {
            nativeUrl = url.substring(0, url.indexOf("?"));
        } else {
            nativeUrl = url;
        }
        Bundle extras = new Bundle();
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
        }
        // Navigation is requested before the closePage check, so the caller is finished only after
        // the target has been requested.
        Nav.from(context).withExtras(extras).toUri(nativeUrl);
        if (!CommonUtils.isEmpty(paramMap) && paramMap.containsKey("closePage")) {
            boolean closePage = Boolean.parseBoolean(paramMap.get("closePage"));
            if (closePage) {
                context.finish();
            }
        }
    }

    /**
     * Used for plain route names containing neither '//' nor '.'. Each map entry is appended to
     * the Phoenix navigation as a query parameter before start(), and closePage then finishes the
     * caller.
     */
    private static void openNativeByURLRouter(String name, Map<String, String> paramMap, Activity context) {
        Navigation navigation = Phoenix.navigation(context, name);
        if (!CommonUtils.isEmpty(paramMap)) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                navigation.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        navigation.start();
        if (!CommonUtils.isEmpty(paramMap) && paramMap.containsKey("closePage")) {
            String closePageStr = paramMap.get("closePage");
            boolean closePage = Boolean.parseBoolean(closePageStr);
            if (closePage) {
                context.finish();
            }
        }
    }
}
