// Stand-in for the Baidu location SDK (outside code, not served): location request settings.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setWifiCacheTimeOut(int timeOut) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setIsNeedAddress(boolean need) {
    }
}
