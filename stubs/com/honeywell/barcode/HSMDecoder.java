// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): the decoder facade. There is no camera feed here: a run hands it a code with deliver(text), which reaches the listeners only while the licence is activated in DecodeManager (the licence check stays).
package com.honeywell.barcode;

import android.content.Context;
import android.hardware.Camera;

import com.honeywell.camera.CameraManager;
import com.honeywell.plugins.decode.DecodeResultListener;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class HSMDecoder {

    private static HSMDecoder instance;

    private final Context context;
    private final List<DecodeResultListener> listeners = new ArrayList<>();
    private WindowMode windowMode = WindowMode.OFF;
    private String overlayText = "";
    private boolean sound;
    private boolean aimer;
    private boolean decoding = true;
    private boolean flash;

    private HSMDecoder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized HSMDecoder getInstance(Context context) {
        if (instance == null) {
            instance = new HSMDecoder(context);
        }
        return instance;
    }

    public static synchronized void disposeInstance() {
        if (instance != null) {
            instance.listeners.clear();
            CameraManager.getInstance(instance.context).releaseCamera();
            instance = null;
        }
    }

    public Camera getCamera() {
        return CameraManager.getInstance(context).getCamera();
    }

    public void addResultListener(DecodeResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeResultListener(DecodeResultListener listener) {
        listeners.remove(listener);
    }

    public void enableDecoding(boolean enable) {
        decoding = enable;
    }

    public void initCameraConnection() {
        CameraManager.getInstance(context).getCamera();
    }

    public void releaseCameraConnection() {
        CameraManager.getInstance(context).releaseCamera();
    }

    public void toggleFlash(boolean on) {
        flash = on;
    }

    public void enableAimer(boolean enable) {
        aimer = enable;
    }

    public void enableSound(boolean enable) {
        sound = enable;
    }

    public void enableSymbology(int symbology) {
    }

    public void setOverlayText(String text) {
        overlayText = text;
    }

    public void setWindow(int left, int right, int top, int bottom) {
    }

    public void setWindowMode(WindowMode mode) {
        windowMode = mode;
    }

    private boolean isActivated() {
        try {
            return DecodeManager.getInstance(context).isActivated();
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean deliver(String text) {
        if (!decoding || !isActivated() || listeners.isEmpty()) {
            return false;
        }
        byte[] data = text.getBytes(Charset.forName("ISO-8859-1"));
        HSMDecodeResult[] results = {new HSMDecodeResult(data, data.length, "Code 128", 0, null, new long[0])};
        for (DecodeResultListener listener : new ArrayList<>(listeners)) {
            listener.onHSMDecodeResult(results);
        }
        return true;
    }
}
