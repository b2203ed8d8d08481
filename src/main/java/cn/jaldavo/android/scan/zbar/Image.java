package cn.jaldavo.android.scan.zbar;

/**
 * 待扫描的灰度图（Y800）
 */
public class Image {

    private String format;
    private int width;
    private int height;
    private int cropLeft;
    private int cropTop;
    private int cropWidth = -1;
    private int cropHeight = -1;
    private byte[] data;

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCrop(int left, int top, int width, int height) {
        this.cropLeft = left;
        this.cropTop = top;
        this.cropWidth = width;
        this.cropHeight = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    byte[] getData() {
        return data;
    }

    /** 限定在图像内的裁剪区 left, top, width, height */
    int[] getCrop() {
        int left = Math.max(0, Math.min(cropLeft, width));
        int top = Math.max(0, Math.min(cropTop, height));
        int w = cropWidth < 0 ? width - left : Math.min(cropWidth, width - left);
        int h = cropHeight < 0 ? height - top : Math.min(cropHeight, height - top);
        if (w <= 0 || h <= 0) {
            return new int[]{0, 0, width, height};
        }
        return new int[]{left, top, w, h};
    }
}
