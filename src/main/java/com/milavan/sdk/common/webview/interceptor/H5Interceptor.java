package com.milavan.sdk.common.webview.interceptor;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.milavan.phoenix.Chain;
import com.milavan.phoenix.Interceptor;
import com.milavan.phoenix.ParameterMaps;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.helper.WVNavhelper;
import com.milavan.sdk.common.util.H5Util;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.StringUtil;

import java.util.Map;

public class H5Interceptor implements Interceptor {
    @NonNull
    private final String tag;
    /**
     * The flag is static, so turning it off skips the next intercept call on whichever instance
     * runs first.
     */
    private static boolean shouldIntercept = true; // 为 false 时跳过一次拦截，随后恢复

    public H5Interceptor(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    @Override
    public Chain intercept(@NonNull Chain chain) {
        if (!shouldIntercept) {
            shouldIntercept = true;
        } else {
            Log.d("H5Interceptor", tag + ": " + chain.request());
            Uri uri = chain.request();
            String scheme = uri.getScheme();
            String authority = uri.getAuthority();
            if ("cp".equals(scheme) && "h5".equals(authority)) {
                Map<String, String> paramMap = ParameterMaps.encodedQueryParameters(uri);
                String showTitle = paramMap.get("__webview_options__");
                // uri为url参数值
                String url = uri.getQueryParameter("url");
                if (url == null) {
                    return chain;
                }
                uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                for (String key : paramMap.keySet()) {
                    if (!key.equals("url")) {
                        builder.appendQueryParameter(Uri.decode(key), Uri.decode(paramMap.get(key)));
                    }
                }
                url = builder.build().toString();

                // If the outer link has no option, it is read from the merged page URL instead.
                if (StringUtil.isBlank(showTitle)) {
                    showTitle = Uri.parse(url).getQueryParameter("__webview_options__");
                }
                H5Util.showTitleBar(showTitle);
                H5Util.startPage(url);
                return chain.abort();
            } else if ("cp".equals(scheme) && "windvane".equals(authority)) {
                String url = uri.getQueryParameter("url");
                WVNavhelper.gotoWVWebView(CourierSDK.instance().getApplicationContext(), url);
            }
        }
        return chain;
    }

    public static void setShouldIntercept(boolean shouldIntercept) {
        H5Interceptor.shouldIntercept = shouldIntercept;
    }
}
