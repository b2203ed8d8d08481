// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {
    boolean sendBridgeResult(JSONObject data);

    boolean sendBridgeResultWithCallbackKept(JSONObject data);

    default boolean sendBridgeResultWithCallbackKept(String key, Object value) {
        JSONObject data = new JSONObject();
        data.put(key, value);
        return sendBridgeResultWithCallbackKept(data);
    }
}
