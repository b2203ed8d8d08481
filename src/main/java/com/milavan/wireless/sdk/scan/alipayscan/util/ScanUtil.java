package com.milavan.wireless.sdk.scan.alipayscan.util;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

public final class ScanUtil {

    private ScanUtil() {
    }

    /**
     * Maps the on-screen scan area of a portrait preview of frameWidth x frameHeight onto the
     * camera's (landscape) preview. Without camera parameters the area is returned in view pixels;
     * null when the area or the frame has no size yet.
     */
    public static Rect calcScanRect(View scanArea, Camera camera, int frameWidth, int frameHeight) {
        if (scanArea == null || frameWidth <= 0 || frameHeight <= 0
                || scanArea.getWidth() <= 0 || scanArea.getHeight() <= 0) {
            return null;
        }
        int left = scanArea.getLeft();
        int top = scanArea.getTop();
        int right = left + scanArea.getWidth();
        int bottom = top + scanArea.getHeight();
        Camera.Size previewSize = null;
        if (camera != null) {
            try {
                previewSize = camera.getParameters().getPreviewSize();
            } catch (Exception e) {
                previewSize = null;
            }
        }
        if (previewSize == null) {
            return new Rect(left, top, right, bottom);
        }
        // The preview is rotated 90 degrees against the screen: screen y runs along preview x.
        float scaleX = (float) previewSize.width / frameHeight;
        float scaleY = (float) previewSize.height / frameWidth;
        return new Rect((int) (top * scaleX), (int) (left * scaleY),
                (int) (bottom * scaleX), (int) (right * scaleY));
    }
}
