// Stand-in for the Qiyu customer service SDK (outside code, not served): no service was set up, so it is never available.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    public static boolean isServiceAvailable() {
        return false;
    }

    public static boolean openServiceActivity(Context context, String title, ConsultSource source) {
        return false;
    }
}
