// Stand-in for the mPaaS monitor SDK (outside code, not served): keeps the open pages per view (spm-id pages
// and automatic ones) and logs each page start and end.
package com.alipay.mobile.monitor.track;

import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class TrackIntegrator {
    private static final String TAG = "TrackIntegrator";
    private static final TrackIntegrator INSTANCE = new TrackIntegrator();
    private final Map<Object, PageInfo> pages = new WeakHashMap<>();
    private final Map<Object, PageInfo> autoPages = new WeakHashMap<>();
    private int seq;

    public static class PageInfo {
        public String miniPageId;
        public boolean needRpc;
    }

    public static TrackIntegrator getInstance() {
        return INSTANCE;
    }

    public synchronized void logAutoBehavorPageStart(String spm, Object view) {
        logAutoBehavorPageStart(spm, view, true);
    }

    public synchronized void logAutoBehavorPageStart(String spm, Object view, boolean rpc) {
        autoPages.put(view, newPage(spm, rpc));
        Log.i(TAG, "auto page start " + spm);
    }

    public synchronized void logPageStartWithSpmId(String spm, Object view) {
        pages.put(view, newPage(spm, true));
        Log.i(TAG, "page start " + spm);
    }

    public synchronized void logPageEndWithSpmId(String spm, Object view, String bizCode, HashMap<String, String> params) {
        pages.remove(view);
        Log.i(TAG, "page end " + spm + " " + bizCode + " " + params);
    }

    public synchronized void logAutoBehavorPageEnd(String spm, Object view, String bizCode, HashMap<String, String> params, Behavor behavor) {
        autoPages.remove(view);
        Log.i(TAG, "auto page end " + spm + " " + bizCode + " " + params + " " + behavor);
    }

    public synchronized PageInfo getPageInfoByView(Object view) {
        return pages.get(view);
    }

    public synchronized PageInfo getAutoPageInfoByView(Object view) {
        return autoPages.get(view);
    }

    public synchronized String getPageIdByView(Object view) {
        PageInfo info = pages.get(view);
        return info == null ? null : info.miniPageId;
    }

    private PageInfo newPage(String spm, boolean rpc) {
        PageInfo info = new PageInfo();
        info.miniPageId = spm + "__" + (++seq);
        info.needRpc = rpc;
        return info;
    }
}
