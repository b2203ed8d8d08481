package com.milavan.sdk.common.ut;

import android.net.Uri;

import com.milavan.phoenix.Target;

import java.util.HashMap;
import java.util.Map;

/**
 * Page names for user tracking: a hybrid page is named by the route key whose target opens its url.
 */
public class UTPageConfig {
    private static final Map<String, String> urlToKey = new HashMap<>();

    public static synchronized void savePageMap(Map<String, Target> maps) {
        urlToKey.clear();
        for (Map.Entry<String, Target> e : maps.entrySet()) {
            String url = Uri.parse(e.getValue().toTargetUrl()).getQueryParameter("url");
            if (url != null) {
                urlToKey.put(url, e.getKey());
            }
        }
    }

    public static synchronized String getRouterKeyByUrl(String url) {
        return url == null ? null : urlToKey.get(url);
    }
}
