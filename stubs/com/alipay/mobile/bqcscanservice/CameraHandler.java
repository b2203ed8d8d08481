// Stand-in for the mPaaS scan service (outside code, not served): opens and closes the (absent) camera.
package com.alipay.mobile.bqcscanservice;

import android.content.Context;

import java.util.Map;

public interface CameraHandler {
    void init(Context context, BQCScanCallback callback);

    void configAndOpenCamera(Map<String, Object> params);

    void onSurfaceViewAvailable();

    void closeCamera();

    void release(long pcode);
}
