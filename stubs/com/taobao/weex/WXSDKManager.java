// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public Handler getWXDomManager() {
        return handler;
    }

    public void callback(String instanceId, String callback, Map<String, Object> data) {
        WXSDKInstance instance = WXSDKInstance.find(instanceId);
        if (instance != null) {
            instance.callbacks.add(new Object[]{callback, data});
        }
    }
}
