// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): opens and sets up the camera for preview frames.
package com.kernal.smartvision.utils;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraSetting {
    private static CameraSetting instance;

    public static synchronized CameraSetting getInstance(Context context) {
        if (instance == null) {
            instance = new CameraSetting();
        }
        return instance;
    }

    public Camera open(int cameraId, Camera camera) {
        if (camera != null) {
            return camera;
        }
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Camera closeCamera(Camera camera) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
        return null;
    }

    public int setCameraDisplayOrientation(int uiRot) {
        switch (uiRot) {
            case 1:
                return 0;
            case 2:
                return 270;
            case 3:
                return 180;
            default:
                return 90;
        }
    }

    public void setCameraParameters(Context context, SurfaceHolder holder, Camera.PreviewCallback callback,
                                    Camera camera, float ratio, List<Integer> srcList, boolean isLandscape,
                                    int rotation, boolean isSetZoom) {
        if (camera == null) {
            return;
        }
        try {
            camera.setDisplayOrientation(rotation);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(callback);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // no preview surface yet
        }
    }

    public void autoFocus(Camera camera) {
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
                // focus not supported
            }
        }
    }

    public void openCameraFlash(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closedCameraFlash(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    private static void setFlash(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(mode);
            camera.setParameters(p);
        } catch (RuntimeException ignored) {
            // no flash
        }
    }
}
