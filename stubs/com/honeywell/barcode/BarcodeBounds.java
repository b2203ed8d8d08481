// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): where a barcode lies in the preview image.
package com.honeywell.barcode;

public class BarcodeBounds {
    private final int[] corners;
    private final int imageWidth;
    private final int imageHeight;

    public BarcodeBounds(int[] corners, int imageWidth, int imageHeight) {
        this.corners = corners;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
