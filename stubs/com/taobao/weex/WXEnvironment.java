// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex;

import android.app.Application;

public class WXEnvironment {
    public static boolean sRemoteDebugMode;
    public static String sRemoteDebugProxyUrl = "";
    static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }
}
