// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): the camera shared by the decoder (opened on first use).
package com.honeywell.camera;

import android.content.Context;
import android.hardware.Camera;

public class CameraManager {
    private static CameraManager instance;
    private Camera camera;

    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public synchronized Camera getCamera() {
        if (camera == null) {
            camera = Camera.open();
        }
        return camera;
    }

    public synchronized void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public Camera.Size getCurrentPreviewSize() {
        return getCamera().getParameters().getPreviewSize();
    }
}
