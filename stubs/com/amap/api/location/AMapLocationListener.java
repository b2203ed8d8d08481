// Stand-in for the AMap location SDK (outside code, not served): receives a location.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
