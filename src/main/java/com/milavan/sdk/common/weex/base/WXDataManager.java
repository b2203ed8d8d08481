/*
 * Keeps a static registry of IDataProvider objects keyed by string and routes each CNWXRequest to
 * one of them. init resets the map to three built-in providers. getResponse sends requests that
 * TopUtil.isTopRequest accepts to the "request_type_http" provider, and every other request to the
 * provider stored under its api.
 */
package com.milavan.sdk.common.weex.base;

import android.content.Context;

import com.milavan.sdk.common.util.TopUtil;
import com.milavan.sdk.common.weex.model.CNWXRequest;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.user.messagebox.provider.MessageDataProvider;
import com.milavan.sdk.user.messagebox.provider.SessionDataProvider;

import java.util.HashMap;
import java.util.Map;

public class WXDataManager {
    private static WXDataManager instance;
    private WXDataManager() {
    }

    private WXDataManager(Context context) {
    }

    public static Map<String, IDataProvider> providerMap = new HashMap<String, IDataProvider>();

    public static void init(Context context) {
        if (instance == null) {
            instance = new WXDataManager();
        }
        // Clearing also removes providers added earlier through registerProvider, so registrations
        // must follow init.
        providerMap.clear();//防止重复注册dataProvider
        providerMap.put("message", new MessageDataProvider());
        providerMap.put("session", new SessionDataProvider());
        providerMap.put("request_type_http", new HttpDataProvider()); //此处key值http为网络请求
    }

    public static void registerProvider(String key, IDataProvider provider) {
        providerMap.put(key, provider);
    }

    public static void unregisterProvider(String key) {
        providerMap.remove(key);
    }

    public static CNWXResponse getResponse(CNWXRequest request) {
        IDataProvider provider = null;
        if (TopUtil.isTopRequest(request.api)) {
            provider = providerMap.get("request_type_http");
        } else {
            provider = providerMap.get(request.api);
        }
        // Returns null when no provider is registered for the key.
        return provider != null ? provider.getResponse(request) : null;
    }
}
