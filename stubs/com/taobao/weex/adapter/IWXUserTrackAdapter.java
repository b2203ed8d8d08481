// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.adapter;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public interface IWXUserTrackAdapter {
    void commit(Context context, String eventId, String type, Object perf, Map<String, Serializable> params);
}
