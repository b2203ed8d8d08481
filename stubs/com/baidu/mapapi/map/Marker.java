// Stand-in for the Baidu map SDK (outside code, not served): a marker at a position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    final String title;

    Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }
}
