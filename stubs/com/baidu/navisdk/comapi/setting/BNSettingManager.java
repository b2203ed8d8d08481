// Stand-in for the Baidu navigation SDK internals (outside code, not served): navigation settings; nothing to set up without an engine.
package com.baidu.navisdk.comapi.setting;

import android.content.Context;

public class BNSettingManager {
    public static void init(Context context) {
    }
}
