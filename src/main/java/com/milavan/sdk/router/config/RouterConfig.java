package com.milavan.sdk.router.config;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.milavan.phoenix.Chain;
import com.milavan.phoenix.Interceptor;
import com.milavan.sdk.common.SDKEnv;
import com.milavan.sdk.router.routes.URLMaps;

/**
 * Environment of the route table and the request interceptor that sends a key to its "_daily" or
 * "_prerelease" twin when the SDK runs against that environment and the twin is registered.
 */
public class RouterConfig {
    public static SDKEnv env = SDKEnv.ONLINE;

    public static String toKey(String url) {
        if (url == null) {
            return null;
        }
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }

    public static final Interceptor routeSwitcher = new Interceptor() {
        @NonNull
        @Override
        public Chain intercept(@NonNull Chain chain) {
            String url = chain.request().toString();
            String key = toKey(url);
            String suffix = env == SDKEnv.DAILY ? "_daily" : env == SDKEnv.PRE_ONLINE ? "_prerelease" : null;
            if (suffix == null || key == null || !URLMaps.targetMap().containsKey(key + suffix)) {
                return chain;
            }
            return new Chain(Uri.parse(key + suffix + url.substring(key.length())));
        }
    };
}
