// Stand-in for the Bugly crash report SDK (outside code, not served): writes to the Android log.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
