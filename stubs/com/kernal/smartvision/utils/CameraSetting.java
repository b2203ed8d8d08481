// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): opening, setting up and
// closing the camera for the recogniser's preview.
package com.kernal.smartvision.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraSetting {
    private static CameraSetting instance;
    private int cameraId;

    public static synchronized CameraSetting getInstance(Context context) {
        if (instance == null) {
            instance = new CameraSetting();
        }
        return instance;
    }

    public Camera open(int id, Camera camera) {
        if (camera == null) {
            cameraId = id;
            camera = Camera.open(id);
        }
        return camera;
    }

    public Camera closeCamera(Camera camera) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
        return null;
    }

    /** The display rotation of the preview for the given screen rotation. */
    public int setCameraDisplayOrientation(int uiRot) {
        int degrees = 0;
        switch (uiRot) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return (info.orientation - degrees + 360) % 360;
    }

    /** Preview size nearest the screen ratio, rotation, zoom; then starts the preview into the holder. */
    public void setCameraParameters(Activity activity, SurfaceHolder holder, Camera.PreviewCallback callback, Camera camera,
                                    float ratio, List<Integer> srcList, boolean landscape, int rotation, boolean isSetZoom) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - ratio);
            if (best == null || diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        if (isSetZoom && parameters.isZoomSupported()) {
            parameters.setZoom(parameters.getMaxZoom() / 4);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(rotation);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(callback);
        camera.startPreview();
    }

    public void autoFocus(Camera camera) {
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void openCameraFlash(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closedCameraFlash(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
