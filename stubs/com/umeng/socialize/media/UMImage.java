// Stand-in for the Umeng share SDK (outside code, not served): an image to share (bitmap or resource) with an optional thumb.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Bitmap bitmap;
    private final int resId;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.bitmap = null;
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
