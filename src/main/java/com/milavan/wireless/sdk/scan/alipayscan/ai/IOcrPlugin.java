package com.milavan.wireless.sdk.scan.alipayscan.ai;

/**
 * Recognises text in a preview frame inside the region of interest.
 */
public interface IOcrPlugin {
    Object process(byte[] data, int width, int height, float[] roi, int rotation);
}
