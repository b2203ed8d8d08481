// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.nebula.util;

import android.util.Log;

public class H5Log {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, "", tr);
    }
}
