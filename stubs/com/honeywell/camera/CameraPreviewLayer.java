// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): the preview area; without a camera feed it shows a dark frame while scanning.
package com.honeywell.camera;

import android.content.Context;
import android.view.View;

public class CameraPreviewLayer extends View {
    private boolean scanning;

    public CameraPreviewLayer(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
    }

    public void startScanning() {
        scanning = true;
        invalidate();
    }

    public void stopScanning() {
        scanning = false;
        invalidate();
    }
}
