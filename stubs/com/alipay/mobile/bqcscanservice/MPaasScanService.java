// Stand-in for the mPaaS scan service (outside code, not served): the service the scan controller drives.
package com.alipay.mobile.bqcscanservice;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;

public interface MPaasScanService {
    void serviceInit(Bundle bundle);

    void serviceOut(Bundle bundle);

    CameraHandler getCameraHandler();

    Camera getCamera();

    void setDisplay(TextureView view);

    void setScanRegion(Rect rect);

    void setFocusArea(Rect rect);

    boolean isTorchOn();

    void setTorch(boolean on);

    boolean regScanEngine(String name, Class<? extends BQCScanEngine> engineClass, BQCScanEngine.EngineCallback callback);

    void setScanEnable(boolean enable);

    void setEngineParameters(java.util.Map<String, Object> params);
}
