// Stand-in for the WindVane H5 SDK (outside code, not served): a JS API plugin.
package android.taobao.windvane.jsbridge;

import android.content.Context;

public abstract class WVApiPlugin {
    protected Context mContext;

    public abstract boolean execute(String action, String params, WVCallBackContext callback);
}
