package com.milavan.wireless.sdk.scan.alipayscan.ai;

import com.milavan.wireless.sdk.scan.alipayscan.util.AiPluginExecutor;
import com.milavan.wireless.sdk.scan.alipayscan.util.ThreadUtil;

/**
 * Runs the attached OCR plugin on preview frames while active, one frame at a time; frames
 * arriving while it is busy are dropped. Results reach the listener on the main thread.
 */
public class OcrHelper {

    private IOcrPlugin ocrPlugin;
    private float[] roi;
    private int rotation;
    private boolean active;
    private AiPluginListener aiPluginListener;
    private AiPluginExecutor executor;

    public void attach(IOcrPlugin plugin) {
        this.ocrPlugin = plugin;
        if (executor == null) {
            executor = new AiPluginExecutor();
            executor.open();
        }
    }

    public void detach() {
        active = false;
        ocrPlugin = null;
        if (executor != null) {
            executor.close();
            executor = null;
        }
    }

    public void setRoi(float[] roi) {
        this.roi = roi;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active && ocrPlugin != null;
    }

    public void setAiPluginListener(AiPluginListener listener) {
        this.aiPluginListener = listener;
    }

    public void onPreviewFrame(final byte[] data, final int width, final int height) {
        final IOcrPlugin plugin = ocrPlugin;
        if (plugin == null || executor == null || executor.isFull()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Object result = plugin.process(data, width, height, roi, rotation);
                if (result != null && aiPluginListener != null) {
                    ThreadUtil.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (aiPluginListener != null) {
                                aiPluginListener.onResult(result);
                            }
                        }
                    });
                }
            }
        });
    }
}
