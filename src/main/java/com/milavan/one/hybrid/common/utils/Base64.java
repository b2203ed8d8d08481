package com.milavan.one.hybrid.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Base64 helpers for images handed over as data urls.
 */
public class Base64 {

    /**
     * Decodes base64 image data; null when it is not valid base64 or no image.
     */
    public static Bitmap stringtoBitmap(String string) {
        try {
            byte[] bytes = android.util.Base64.decode(string, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
