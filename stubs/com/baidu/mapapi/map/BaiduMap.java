// Stand-in for the Baidu map SDK (outside code, not served): the map model: status, the user's position and markers; status changes are reported to the listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_CHANGE = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private OnMapStatusChangeListener listener;
    final List<Overlay> overlays = new ArrayList<>();

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        change(update);
    }

    private void change(MapStatusUpdate update) {
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, REASON_DEVELOPER_CHANGE);
        }
        status = update.applyTo(status);
        view.invalidate();
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    MyLocationData shownLocation() {
        return myLocationEnabled ? locationData : null;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }
}
