// Stand-in for the UT analytics SDK (outside code, not served): records the hits and page updates it is sent.
package com.ut.mini;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UTTracker {
    private final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public void send(Map<String, String> hit) {
        sent.add(hit == null ? new HashMap<String, String>() : new HashMap<>(hit));
    }

    public List<Map<String, String>> getSent() {
        return sent;
    }

    public void updatePageName(Object page, String pageName) {
        UTPageHitHelper.getInstance().setPageName(page, pageName);
    }

    public void updatePageProperties(Object page, Map<String, String> properties) {
        UTPageHitHelper.getInstance().updatePageProperties(properties);
    }

    public void updatePageUrl(Object page, Uri uri) {
        Map<String, String> props = new HashMap<>();
        props.put("_page_url", uri == null ? "" : uri.toString());
        UTPageHitHelper.getInstance().updatePageProperties(props);
    }
}
