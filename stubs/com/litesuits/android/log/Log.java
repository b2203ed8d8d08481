// Stand-in for LiteSuits (outside code, not served): log lines go to the Android log.
package com.litesuits.android.log;

public final class Log {
    private Log() {
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, String.valueOf(msg));
    }

    public static int i(String tag, String msg) {
        return android.util.Log.i(tag, String.valueOf(msg));
    }

    public static int w(String tag, String msg) {
        return android.util.Log.w(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, String.valueOf(msg));
    }
}
