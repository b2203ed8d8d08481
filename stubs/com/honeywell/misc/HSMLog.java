// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): SDK logging to the Android log.
package com.honeywell.misc;

import android.util.Log;

public class HSMLog {
    private static final String TAG = "HSM";

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void trace() {
    }
}
