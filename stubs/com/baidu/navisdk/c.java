// Stand-in for the Baidu navigation SDK internals (outside code, not served): the engine's activity hooks; there is no engine, so it only keeps them.
package com.baidu.navisdk;

import android.app.Activity;

public class c {
    public interface a {
        Activity a();

        Activity b();
    }

    private static a provider;
    private static Activity activity;

    public static void a(a activityProvider) {
        provider = activityProvider;
    }

    public static void a(Activity ac) {
        activity = ac;
    }

    public static void c(Activity ac) {
        activity = ac;
    }
}
