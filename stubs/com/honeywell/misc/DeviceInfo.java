// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): the device description sent with an activation (null terminated, UTF-8).
package com.honeywell.misc;

import android.content.Context;
import android.os.Build;

import java.nio.charset.Charset;

public class DeviceInfo {
    public static byte[] getDeviceInfo(Context context) {
        String info = Build.MANUFACTURER + ";" + Build.MODEL + ";" + Build.VERSION.RELEASE + ";"
                + context.getPackageName();
        byte[] raw = info.getBytes(Charset.forName("UTF-8"));
        byte[] out = new byte[raw.length + 1];
        System.arraycopy(raw, 0, out, 0, raw.length);
        return out;
    }
}
