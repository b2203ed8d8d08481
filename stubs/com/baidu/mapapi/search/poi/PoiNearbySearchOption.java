// Stand-in for the Baidu map search SDK (outside code, not served): a search around a position.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    int pageNum;
    int pageCapacity = 10;

    public PoiNearbySearchOption location(LatLng location) {
        return this;
    }

    public PoiNearbySearchOption keyword(String keyword) {
        return this;
    }

    public PoiNearbySearchOption tag(String tag) {
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
