package com.milavan.one.hybrid.h5.interceptor;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.milavan.one.hybrid.common.utils.Log;
import com.milavan.one.hybrid.common.utils.NebulaUtil;
import com.milavan.phoenix.Chain;
import com.milavan.phoenix.Interceptor;
import com.milavan.phoenix.ParameterMaps;

import java.util.Map;

public class H5Interceptor implements Interceptor {

    /**
     * Shared by every instance; false makes exactly the next intercept call pass through and reset
     * the flag to true.
     */
    private static boolean shouldIntercept = true;

    @NonNull
    private final String tag;

    public H5Interceptor(@NonNull String tag) {
        this.tag = tag;
    }


    @Override
    @NonNull
    public Chain intercept(@NonNull Chain chain) {
        if (!shouldIntercept) {
            shouldIntercept = true;
            return chain;
        }
        Log.d("H5Interceptor", tag + ": " + chain.request());

        Uri request = chain.request();
        String scheme = request.getScheme();
        String host = request.getAuthority();

        if ("cp".equals(scheme) && "h5".equals(host)) {
            // 读取webview配置参数
            Map<String, String> queryParameters = ParameterMaps.encodedQueryParameters(request);
            String optionsValue = queryParameters.get("__webview_options__");
            // update追加参数
            String url = request.getQueryParameter("url");
            // Without a url parameter the chain continues untouched and no page opens.
            if (url == null) {
                return chain;
            }
            Uri rowPageUri = Uri.parse(url);
            Uri.Builder builder = rowPageUri.buildUpon();

            for (String key : queryParameters.keySet()) {
                if (key.equals("url")) {
                    continue;
                }
                builder.appendQueryParameter(Uri.decode(key), Uri.decode(queryParameters.get(key)));
            }
            Uri targetUri = builder.build();
            String targetUrl = targetUri.toString();
            Uri _targetUri = Uri.parse(targetUrl);
            // Falls back to options already present in the query of the url value itself.
            if (TextUtils.isEmpty(optionsValue)) {
                optionsValue = _targetUri.getQueryParameter("__webview_options__");
            }
            NebulaUtil.showTitleBar(optionsValue);
            // 跳转加载
            NebulaUtil.startPage(null, targetUrl);
            // 截断请求
            return chain.abort();
        } else if ("cp".equals(scheme) && "windvane".equals(host)) {
            // 不再拦截，windvane来处理
            return chain;
        } else {
            // 其它scheme不拦截
            return chain;
        }
    }

    public static void setShouldIntercept(boolean shouldIntercept) {
        H5Interceptor.shouldIntercept = shouldIntercept;
    }
}
