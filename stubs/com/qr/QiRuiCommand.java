// Stand-in for the QiRui label printer SDK (outside code, not served): builds the TSPL command bytes
// (GB2312) that the printer takes; sending them is the caller's business.
package com.qr;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class QiRuiCommand {
    private static final String[] ECC = {"L", "M", "Q", "H"};

    private static byte[] cmd(String s) {
        try {
            return (s + "\r\n").getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    private static String quote(String s) {
        return "\"" + (s == null ? "" : s.replace("\"", "\\[\"]")) + "\"";
    }

    /** Dot height of a "TSSnn.BF2" font. */
    private static int fontSize(String font) {
        String digits = font.replaceAll("\\D", "");
        return digits.isEmpty() ? 24 : Integer.parseInt(digits);
    }

    public byte[] QiRui_CreatePage(int widthMm, int heightMm) {
        return cmd("SIZE " + widthMm + " mm," + heightMm + " mm");
    }

    public byte[] QiRui_Direction(int direction, int mirror) {
        return cmd("DIRECTION " + direction + "," + mirror);
    }

    public byte[] QiRui_Cut(boolean cut) {
        return cmd("SET CUTTER " + (cut ? "1" : "OFF"));
    }

    public byte[] QiRui_SetGap(boolean gap) {
        return cmd("SET GAP " + (gap ? "ON" : "OFF"));
    }

    public byte[] QiRui_Speed(int speed) {
        return cmd("SPEED " + speed);
    }

    public byte[] QiRui_Density(int density) {
        return cmd("DENSITY " + density);
    }

    public byte[] QiRui_Cls() {
        return cmd("CLS");
    }

    public byte[] QiRui_PrintPage(int copies) {
        return cmd("PRINT " + copies);
    }

    public byte[] QiRui_Text(int x, int y, String font, int rotation, int xMul, int yMul, String text) {
        return cmd("TEXT " + x + "," + y + "," + quote(font) + "," + rotation + "," + xMul + "," + yMul + "," + quote(text));
    }

    /** Bold text is printed twice, one dot apart. */
    public byte[] QiRui_Text(int x, int y, String font, int rotation, int xMul, int yMul, boolean bold, String text) {
        byte[] once = QiRui_Text(x, y, font, rotation, xMul, yMul, text);
        return bold ? join(once, QiRui_Text(x + 1, y, font, rotation, xMul, yMul, text)) : once;
    }

    /** Text wrapped in a block of the given width, lineSpace dots from one line to the next. */
    public byte[] QiRui_Textbox(int x, int y, String font, int rotation, boolean bold, int xMul, int yMul, int width, int lineSpace, String text) {
        String content = text == null ? "" : text;
        int size = fontSize(font);
        int textWidth = 0;
        for (int i = 0; i < content.length(); i++) {
            textWidth += (content.charAt(i) < 0x80 ? size / 2 : size) * Math.max(1, xMul);
        }
        int lines = Math.max(1, (textWidth + width - 1) / width);
        int lineHeight = Math.max(lineSpace, size * Math.max(1, yMul));
        int height = lines * lineHeight;
        int space = Math.max(0, lineSpace - size * Math.max(1, yMul));
        String block = "," + height + "," + quote(font) + "," + rotation + "," + xMul + "," + yMul + "," + space + ",0," + quote(content);
        byte[] once = cmd("BLOCK " + x + "," + y + "," + width + block);
        return bold ? join(once, cmd("BLOCK " + (x + 1) + "," + y + "," + width + block)) : once;
    }

    /** As above; reverse prints the block white on black. */
    public byte[] QiRui_Textbox(int x, int y, String font, int rotation, boolean bold, int xMul, int yMul, int width, int lineSpace, boolean reverse, String text) {
        byte[] box = QiRui_Textbox(x, y, font, rotation, bold, xMul, yMul, width, lineSpace, text);
        if (!reverse) {
            return box;
        }
        int lineHeight = Math.max(lineSpace, fontSize(font) * Math.max(1, yMul));
        return join(box, cmd("REVERSE " + x + "," + y + "," + width + "," + lineHeight));
    }

    /** A filled bar: a line of the given width and height. */
    public byte[] QiRui_DrawLine(int x, int y, int width, int height, int color) {
        return cmd((color == 0 ? "BAR " : "ERASE ") + x + "," + y + "," + width + "," + height);
    }

    public byte[] QiRui_DrawBox(int x, int y, int xEnd, int yEnd, int thickness, int radius) {
        return cmd("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness + (radius > 0 ? "," + radius : ""));
    }

    /** Code 128 bar code. */
    public byte[] QiRui_DrawBar(int x, int y, int readable, int height, int narrow, int rotation, int wide, String content) {
        return cmd("BARCODE " + x + "," + y + ",\"128\"," + height + "," + readable + "," + rotation + "," + narrow + "," + wide + "," + quote(content));
    }

    /** eccLevel 0..3 is L, M, Q, H. */
    public byte[] QiRui_DrawQRCode(int x, int y, int eccLevel, int rotation, int cellWidth, String content) {
        return cmd("QRCODE " + x + "," + y + "," + ECC[Math.max(0, Math.min(3, eccLevel))] + "," + cellWidth + ",A," + rotation + "," + quote(content));
    }

    /** The bitmap as one bit a dot, 0 for a dark dot. */
    public byte[] QiRui_DrawPic(int x, int y, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowBytes = (w + 7) / 8;
        byte[] data = new byte[rowBytes * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int c = bitmap.getPixel(col, row);
                int grey = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                boolean light = Color.alpha(c) < 128 || grey >= 128;
                if (light) {
                    data[row * rowBytes + col / 8] |= (byte) (0x80 >> (col % 8));
                }
            }
            for (int col = w; col < rowBytes * 8; col++) {
                data[row * rowBytes + col / 8] |= (byte) (0x80 >> (col % 8));
            }
        }
        byte[] head;
        try {
            head = ("BITMAP " + x + "," + y + "," + rowBytes + "," + h + ",0,").getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return join(head, data, new byte[]{'\r', '\n'});
    }
}
