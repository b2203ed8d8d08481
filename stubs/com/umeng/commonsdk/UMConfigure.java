// Stand-in for the Umeng common SDK (outside code, not served): keeps the init values; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
