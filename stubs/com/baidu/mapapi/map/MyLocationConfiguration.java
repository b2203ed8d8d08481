// Stand-in for the Baidu map SDK (outside code, not served): how the user's position is drawn.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    final LocationMode locationMode;
    final BitmapDescriptor customMarker;
    final int accuracyCircleFillColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.locationMode = mode;
        this.customMarker = customMarker;
        this.accuracyCircleFillColor = accuracyCircleFillColor;
    }
}
