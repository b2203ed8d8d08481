package com.milavan.wireless.sdk.scan.alipayscan.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {

    private static Handler mainHandler;

    private ThreadUtil() {
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
