package com.milavan.sdk.common.base;

import android.support.annotation.NonNull;

import com.milavan.phoenix.Chain;
import com.milavan.phoenix.Interceptor;
import com.milavan.sdk.common.util.Log;

/**
 * Logs each route request or target that passes and lets it through unchanged.
 */
public class LogInterceptor implements Interceptor {
    private final String tag;

    public LogInterceptor(String tag) {
        this.tag = tag;
    }

    @NonNull
    @Override
    public Chain intercept(@NonNull Chain chain) {
        Log.d("Router", tag + ": " + chain.request());
        return chain;
    }
}
