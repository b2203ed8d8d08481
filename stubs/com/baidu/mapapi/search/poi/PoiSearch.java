// Stand-in for the Baidu map search SDK (outside code, not served): no map service is reachable; searches page through the places a run has set with setAnswer, otherwise the result is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static List<PoiInfo> answer = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public static synchronized void setAnswer(List<PoiInfo> pois) {
        answer = pois == null ? new ArrayList<PoiInfo>() : new ArrayList<>(pois);
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        deliver(option.pageNum, option.pageCapacity);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        deliver(option.pageNum, option.pageCapacity);
        return true;
    }

    private void deliver(int pageNum, int pageCapacity) {
        final PoiResult result = new PoiResult();
        List<PoiInfo> all;
        synchronized (PoiSearch.class) {
            all = answer;
        }
        int from = Math.max(0, pageNum) * Math.max(1, pageCapacity);
        if (from < all.size()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.pois = new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageCapacity)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
