package com.milavan.sdk.common.util;

import com.milavan.android.log.CNLog;

/**
 * The SDK's tagged log, written through CNLog.
 */
public final class Log {

    private Log() {
    }

    private static final String TAG = "CourierSDK";

    public static void v(String msg) {
        CNLog.v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        CNLog.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        CNLog.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        CNLog.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        CNLog.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        CNLog.w(tag + " " + msg, tr);
    }

    public static void e(String tag, String msg) {
        CNLog.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        CNLog.e(tag, tr);
    }

    public static void e(String tag, Object obj) {
        CNLog.e(tag, String.valueOf(obj));
    }

    public static void e(String tag, String msg, Throwable tr) {
        CNLog.e(tag, msg, tr);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }
}
