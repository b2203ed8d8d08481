// Stand-in for the Bugly crash report SDK (outside code, not served): keeps the user id; nothing is reported.
package com.tencent.bugly.crashreport;

public class CrashReport {
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
