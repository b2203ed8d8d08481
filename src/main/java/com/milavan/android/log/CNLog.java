package com.milavan.android.log;

import android.content.Context;

/**
 * The SDK's log: lines go to logcat under the app's tag while the logcat printer is enabled.
 */
public class CNLog {

    public static final Printer logcatPrinter = new Printer();
    private static String defaultTag = "CNLog";

    public static class Printer {
        private volatile boolean enable = true;

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isEnable() {
            return enable;
        }
    }

    public static void init(Context context, String appName) {
        if (appName != null) {
            defaultTag = appName;
        }
    }

    public static void v(String msg) {
        v(defaultTag, msg);
    }

    public static void v(String tag, String msg) {
        if (logcatPrinter.enable) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(defaultTag, msg);
    }

    public static void d(String tag, String msg) {
        if (logcatPrinter.enable) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(defaultTag, msg);
    }

    public static void i(String tag, String msg) {
        if (logcatPrinter.enable) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(defaultTag, msg);
    }

    public static void w(String tag, String msg) {
        if (logcatPrinter.enable) android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable tr) {
        if (logcatPrinter.enable) android.util.Log.w(tag, tr);
    }

    public static void e(String msg) {
        e(defaultTag, msg);
    }

    public static void e(String tag, String msg) {
        if (logcatPrinter.enable) android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        if (logcatPrinter.enable) android.util.Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (logcatPrinter.enable) android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static void i(Object msg) {
        i(defaultTag, String.valueOf(msg));
    }

    public static void v(Object... msg) {
        v(defaultTag, join(msg));
    }

    public static void d(Object... msg) {
        d(defaultTag, join(msg));
    }

    public static void i(Object... msg) {
        i(defaultTag, join(msg));
    }

    public static void w(Object... msg) {
        w(defaultTag, join(msg));
    }

    public static void e(Object... msg) {
        e(defaultTag, join(msg));
    }

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            sb.append(o);
        }
        return sb.toString();
    }

    /**
     * Logs the stack trace, cut to maxLength characters.
     */
    public static void printStackTrace(int maxLength, Throwable tr) {
        String trace = android.util.Log.getStackTraceString(tr);
        if (trace.length() > maxLength) {
            trace = trace.substring(0, maxLength);
        }
        e(defaultTag, trace);
    }
}
