/*
 * Carries messages between Weex scripts in two ways. weexNotify parses a param into an event name
 * and data and fires it as a global event on this module's own instance. registerMessage and
 * postMessage share a static name-to-callback map across all module instances, so a post reaches
 * whichever callback was last registered under that name.
 */
package com.milavan.sdk.common.weex.extend.module;

import com.milavan.sdk.common.weex.jump.WXUrlParser;
import com.milavan.sdk.common.weex.model.CNWXNotify;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.WXHashMap;
import com.taobao.weex.common.WXModule;

import java.util.Map;

public class CNWXNotifyModule extends WXModule {

    /**
     * Static, so it is shared by all instances; each name holds one callback, and registering a
     * name again replaces the earlier one.
     */
    private static Map<String, JSCallback> eventMap = new WXHashMap<>();

    @JSMethod
    public void weexNotify(String param) {
        CNWXNotify notify = WXUrlParser.parseNotifyRequestParam(param);
        mWXSDKInstance.fireGlobalEventCallback(notify.eventName, notify.data);
    }

    @JSMethod
    public void registerMessage(String message, JSCallback callback) {
        eventMap.put(message, callback);
    }

    @JSMethod
    public void unregisterMessage(String message) {
        eventMap.remove(message);
    }

    @JSMethod
    public void postMessage(String message, Object data) {
        JSCallback jsCallback = eventMap.get(message);
        if (jsCallback != null) {
            // Kept alive so repeated posts can reach the same callback; posts to unregistered
            // names are dropped silently.
            jsCallback.invokeAndKeepAlive(data);
        }
    }
}
