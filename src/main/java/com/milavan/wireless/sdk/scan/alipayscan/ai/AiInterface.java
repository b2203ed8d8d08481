package com.milavan.wireless.sdk.scan.alipayscan.ai;

import android.content.Context;

/**
 * AI pre-recognition of a preview frame: process returns left, top, right, bottom as fractions of
 * the frame and the inference time in milliseconds.
 */
public interface AiInterface {
    void prepare(Context context);

    float[] process(byte[] data, int width, int height);

    void release(Context context);
}
