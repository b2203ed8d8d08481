// Stand-in for the mPaaS scan service (outside code, not served). There is no camera: the camera
// handler reports an opened preview, and deliver(code) hands a code to the registered engine
// callback while scanning is enabled, as the decoder would on a device.
package com.alipay.mobile.bqcscanservice.impl;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;

import java.util.HashMap;
import java.util.Map;

public class MPaasScanServiceImpl implements MPaasScanService {

    private static MPaasScanServiceImpl current;
    private static long pcodeSeq;

    private BQCScanCallback callback;
    private BQCScanEngine.EngineCallback engineCallback;
    private boolean cameraOpen;
    private boolean scanEnable;
    private boolean torch;
    private Rect scanRegion;
    private final Map<String, Object> engineParameters = new HashMap<>();

    /**
     * Hands a decoded code to the service in use; false when no preview is scanning.
     */
    public static boolean deliver(String code) {
        MPaasScanServiceImpl service = current;
        if (service == null || !service.cameraOpen || !service.scanEnable
                || !(service.engineCallback instanceof MaScanCallback)) {
            return false;
        }
        MaScanResult result = new MaScanResult();
        result.text = code;
        MultiMaScanResult multi = new MultiMaScanResult();
        multi.maScanResults = new MaScanResult[]{result};
        ((MaScanCallback) service.engineCallback).onResultMa(multi);
        return true;
    }

    public static MPaasScanServiceImpl current() {
        return current;
    }

    public Map<String, Object> getEngineParameters() {
        return engineParameters;
    }

    public Rect getScanRegion() {
        return scanRegion;
    }

    @Override
    public void serviceInit(Bundle bundle) {
        current = this;
    }

    @Override
    public void serviceOut(Bundle bundle) {
        if (current == this) {
            current = null;
        }
    }

    @Override
    public CameraHandler getCameraHandler() {
        return cameraHandler;
    }

    @Override
    public Camera getCamera() {
        return null;
    }

    @Override
    public void setDisplay(TextureView view) {
    }

    @Override
    public void setScanRegion(Rect rect) {
        scanRegion = rect;
    }

    @Override
    public void setFocusArea(Rect rect) {
    }

    @Override
    public boolean isTorchOn() {
        return torch;
    }

    @Override
    public void setTorch(boolean on) {
        torch = on;
    }

    @Override
    public boolean regScanEngine(String name, Class<? extends BQCScanEngine> engineClass,
                                 BQCScanEngine.EngineCallback callback) {
        engineCallback = callback;
        return true;
    }

    @Override
    public void setScanEnable(boolean enable) {
        scanEnable = enable;
    }

    @Override
    public void setEngineParameters(Map<String, Object> params) {
        engineParameters.putAll(params);
    }

    private final CameraHandler cameraHandler = new CameraHandler() {
        @Override
        public void init(Context context, BQCScanCallback cb) {
            callback = cb;
        }

        @Override
        public void configAndOpenCamera(Map<String, Object> params) {
            cameraOpen = true;
            current = MPaasScanServiceImpl.this;
            if (callback != null) {
                callback.onCameraOpened();
                callback.onParametersSetted(++pcodeSeq);
                callback.onStartingPreview();
                callback.onPreviewFrameShow();
            }
        }

        @Override
        public void onSurfaceViewAvailable() {
        }

        @Override
        public void closeCamera() {
            cameraOpen = false;
            torch = false;
            if (callback != null) {
                callback.onCameraClose();
            }
        }

        @Override
        public void release(long pcode) {
            callback = null;
        }
    };
}
