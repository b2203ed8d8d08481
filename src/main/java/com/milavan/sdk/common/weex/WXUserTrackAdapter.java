package com.milavan.sdk.common.weex;

import android.content.Context;

import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.taobao.weex.adapter.IWXUserTrackAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the weex engine's tracking events to the SDK's user tracking.
 */
public class WXUserTrackAdapter implements IWXUserTrackAdapter {
    @Override
    public void commit(Context context, String eventId, String type, Object perf, Map<String, Serializable> params) {
        Map<String, String> props = new HashMap<>();
        props.put("type", type);
        if (params != null) {
            for (Map.Entry<String, Serializable> e : params.entrySet()) {
                props.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        CNStatisticHelper.customEvent(eventId, props);
    }
}
