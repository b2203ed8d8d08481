// Stand-in for the Baidu map search SDK (outside code, not served): no map service is reachable; an address resolves only to the position a run has set with setAnswer, otherwise the result is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private static LatLng answer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public static synchronized void setAnswer(LatLng location) {
        answer = location;
    }

    private static synchronized LatLng answer() {
        return answer;
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        LatLng location = answer();
        if (location != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.location = location;
            result.address = option.address;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
