// Stand-in for the Motu crash reporter (outside code, not served): keeps its settings and the user nick; nothing is reported.
package com.alibaba.motu.crashreporter;

import android.content.Context;

public class MotuCrashReporter {
    private static final MotuCrashReporter INSTANCE = new MotuCrashReporter();

    private String appId;
    private String userNick;

    public static MotuCrashReporter getInstance() {
        return INSTANCE;
    }

    public boolean enable(Context context, String appId, String appKey, String appVersion, String channel,
                          String userNick, ReporterConfigure configure) {
        this.appId = appId;
        this.userNick = userNick;
        return true;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
