package cn.jaldavo.android.bluetoothlib.printer.factory;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 启锐便携打印机：把绘制调用组成 CPCL 指令，print 时整页经蓝牙发出
 */
public class QrPrinterCPCL extends BluetoothPort {

    private static final Charset GBK = Charset.forName("GBK");
    /** 各字号（1-7）对应的单字宽度，单位点 */
    private static final int[] FONT_WIDTH = {16, 24, 24, 32, 32, 48, 48, 64};

    private final ByteArrayOutputStream page = new ByteArrayOutputStream();

    private void cmd(String line) {
        byte[] bytes = (line + "\r\n").getBytes(GBK);
        page.write(bytes, 0, bytes.length);
    }

    /**
     * 打印机状态：未连接 Disconnected，否则 Ready
     */
    public String printerStatus() {
        return isConnected() ? "Ready" : "Disconnected";
    }

    public void pageSetup(int width, int height) {
        page.reset();
        cmd("! 0 200 200 " + height + " 1");
        cmd("PAGE-WIDTH " + width);
    }

    /**
     * @param fontSize 1-7
     * @param rotate   0/90/180/270
     * @param bold     0 不加粗，其它为加粗级别
     */
    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        if (text == null) {
            return;
        }
        cmd("SETBOLD " + bold);
        cmd("UNDERLINE " + (underline ? "ON" : "OFF"));
        String tag = rotate == 90 ? "TEXT90" : rotate == 180 ? "TEXT180" : rotate == 270 ? "TEXT270" : "TEXT";
        int font = Math.max(1, Math.min(fontSize, 7));
        cmd(tag + " " + 24 + " " + (font - 1) + " " + x + " " + y + " " + text);
        if (reverse) {
            int w = 0;
            for (int i = 0; i < text.length(); i++) {
                w += text.charAt(i) < 128 ? charWidth(font) / 2 : charWidth(font);
            }
            cmd("INVERSE-LINE " + x + " " + y + " " + (x + w) + " " + y + " " + charWidth(font));
        }
        cmd("SETBOLD 0");
        cmd("UNDERLINE OFF");
    }

    /**
     * 在 width x height 的区域里按宽度自动换行
     */
    public void drawText(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        if (text == null) {
            return;
        }
        int font = Math.max(1, Math.min(fontSize, 7));
        int lineHeight = charWidth(font);
        int lineY = y;
        StringBuilder line = new StringBuilder();
        int lineWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int cw = c < 128 ? lineHeight / 2 : lineHeight;
            if (lineWidth + cw > width && line.length() > 0) {
                if (lineY + lineHeight > y + height) {
                    return;
                }
                drawText(x, lineY, line.toString(), fontSize, rotate, bold, reverse, underline);
                lineY += lineHeight;
                line.setLength(0);
                lineWidth = 0;
            }
            line.append(c);
            lineWidth += cw;
        }
        if (line.length() > 0 && lineY + lineHeight <= y + height + lineHeight) {
            drawText(x, lineY, line.toString(), fontSize, rotate, bold, reverse, underline);
        }
    }

    private static int charWidth(int font) {
        return FONT_WIDTH[font];
    }

    /**
     * Code128 条码
     */
    public void drawBarCode(int x, int y, String text, int type, int rotate, int lineWidth, int height) {
        if (text == null) {
            return;
        }
        String tag = rotate == 0 ? "BARCODE" : "VBARCODE";
        cmd(tag + " 128 " + lineWidth + " 1 " + height + " " + x + " " + y + " " + text);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int ver, int lel) {
        cmd("BARCODE QR " + x + " " + y + " M 2 U " + ver);
        cmd("MA," + text);
        cmd("ENDQR");
    }

    public void drawBox(int lineWidth, int x0, int y0, int x1, int y1) {
        cmd("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + lineWidth);
    }

    /**
     * @param fullLine false 时画虚线
     */
    public void drawLine(int lineWidth, int x0, int y0, int x1, int y1, boolean fullLine) {
        if (fullLine) {
            cmd("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + lineWidth);
            return;
        }
        int length = (int) Math.hypot(x1 - x0, y1 - y0);
        for (int d = 0; d < length; d += 16) {
            int e = Math.min(d + 8, length);
            cmd("LINE " + (x0 + (x1 - x0) * d / length) + " " + (y0 + (y1 - y0) * d / length) + " "
                    + (x0 + (x1 - x0) * e / length) + " " + (y0 + (y1 - y0) * e / length) + " " + lineWidth);
        }
    }

    /**
     * 单色位图，EG 指令十六进制数据
     */
    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Bitmap scaled = width == bitmap.getWidth() && height == bitmap.getHeight()
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, false);
        int bytesPerRow = (width + 7) / 8;
        StringBuilder hex = new StringBuilder(bytesPerRow * height * 2);
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int col = b * 8 + bit;
                    if (col < width && isDark(scaled.getPixel(col, row))) {
                        value |= 0x80 >> bit;
                    }
                }
                hex.append(String.format("%02X", value));
            }
        }
        cmd("EG " + bytesPerRow + " " + height + " " + x + " " + y + " " + hex);
    }

    private static boolean isDark(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
        return gray < 128;
    }

    /**
     * @param horizontal 打印方向，0 为正常方向（页面已按方向绘制）
     * @param skip       1 打印后走纸到下一张标签
     */
    public void print(int horizontal, int skip) throws IOException {
        if (skip == 1) {
            cmd("FORM");
        }
        cmd("PRINT");
        byte[] data = page.toByteArray();
        page.reset();
        write(data);
    }
}
