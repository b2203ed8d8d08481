// Stand-in for the WindVane H5 SDK (outside code, not served): device ids (none on this host).
package android.taobao.windvane.util;

import android.content.Context;

public class PhoneInfo {
    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }
}
