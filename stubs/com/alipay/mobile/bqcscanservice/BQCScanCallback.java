// Stand-in for the mPaaS scan service (outside code, not served): camera events the service reports.
package com.alipay.mobile.bqcscanservice;

import android.hardware.Camera;

public interface BQCScanCallback {
    void onParametersSetted(long pcode);

    void onCameraOpened();

    void onStartingPreview();

    void onPreviewFrameShow();

    void onPreviewFrame(byte[] bytes, Camera camera);

    void onError(BQCScanError error);

    void onCameraAutoFocus(boolean success);

    void onCameraReady();

    void onCameraClose();

    void onOuterEnvDetected(boolean detected);

    void onCameraFrameRecognized(boolean recognized, long time);

    void onEngineLoadSuccess();

    void onSetEnable();

    void onSurfaceAvaliable();
}
