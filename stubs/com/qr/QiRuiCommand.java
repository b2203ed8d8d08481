// Stand-in for the QiRui printer SDK (outside code, not served): builds label commands as GB2312 bytes in a TSPL-like form; nothing is sent here.
package com.qr;

import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;

public class QiRuiCommand {

    private static byte[] bytes(String cmd) {
        try {
            return cmd.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return cmd.getBytes();
        }
    }

    private static String quote(String text) {
        return "\"" + (text == null ? "" : text.replace("\"", "\\[\"]")) + "\"";
    }

    public byte[] QiRui_Cls() {
        return bytes("CLS\r\n");
    }

    public byte[] QiRui_CreatePage(int width, int height) {
        return bytes("SIZE " + width + " mm," + height + " mm\r\n");
    }

    public byte[] QiRui_Cut(boolean on) {
        return bytes("SET CUTTER " + (on ? "1" : "OFF") + "\r\n");
    }

    public byte[] QiRui_Density(int density) {
        return bytes("DENSITY " + density + "\r\n");
    }

    public byte[] QiRui_Direction(int direction, int mirror) {
        return bytes("DIRECTION " + direction + "," + mirror + "\r\n");
    }

    public byte[] QiRui_SetGap(boolean on) {
        return bytes("SET GAP " + (on ? "ON" : "OFF") + "\r\n");
    }

    public byte[] QiRui_Speed(int speed) {
        return bytes("SPEED " + speed + "\r\n");
    }

    public byte[] QiRui_DrawBar(int x, int y, int rotation, int height, int narrow, int readable, int wide, String content) {
        return bytes("BARCODE " + x + "," + y + ",\"128\"," + height + "," + readable + "," + rotation + ","
                + narrow + "," + wide + "," + quote(content) + "\r\n");
    }

    public byte[] QiRui_DrawBox(int x, int y, int endX, int endY, int thickness, int radius) {
        return bytes("BOX " + x + "," + y + "," + endX + "," + endY + "," + thickness + "," + radius + "\r\n");
    }

    public byte[] QiRui_DrawLine(int x, int y, int width, int height, int mode) {
        return bytes("BAR " + x + "," + y + "," + width + "," + height + "\r\n");
    }

    public byte[] QiRui_DrawPic(int x, int y, Bitmap bitmap) {
        int w = bitmap == null ? 0 : bitmap.getWidth();
        int h = bitmap == null ? 0 : bitmap.getHeight();
        return bytes("BITMAP " + x + "," + y + "," + ((w + 7) / 8) + "," + h + ",0\r\n");
    }

    public byte[] QiRui_DrawQRCode(int x, int y, int cellWidth, int rotation, int level, String content) {
        return bytes("QRCODE " + x + "," + y + ",M," + cellWidth + ",A," + rotation + "," + quote(content) + "\r\n");
    }

    public byte[] QiRui_Text(int x, int y, String font, int rotation, int xMul, int yMul, String text) {
        return bytes("TEXT " + x + "," + y + "," + quote(font) + "," + rotation + "," + xMul + "," + yMul + ","
                + quote(text) + "\r\n");
    }

    public byte[] QiRui_Text(int x, int y, String font, int rotation, int xMul, int yMul, boolean bold, String text) {
        String cmd = "TEXT " + x + "," + y + "," + quote(font) + "," + rotation + "," + xMul + "," + yMul + ","
                + quote(text) + "\r\n";
        if (bold) {
            cmd += "TEXT " + (x + 1) + "," + y + "," + quote(font) + "," + rotation + "," + xMul + "," + yMul + ","
                    + quote(text) + "\r\n";
        }
        return bytes(cmd);
    }

    public byte[] QiRui_Textbox(int x, int y, String font, int rotation, boolean bold, int xMul, int yMul,
                                int width, int lineHeight, String text) {
        return QiRui_Textbox(x, y, font, rotation, bold, xMul, yMul, width, lineHeight, false, text);
    }

    public byte[] QiRui_Textbox(int x, int y, String font, int rotation, boolean bold, int xMul, int yMul,
                                int width, int lineHeight, boolean center, String text) {
        return bytes("BLOCK " + x + "," + y + "," + width + "," + lineHeight + "," + quote(font) + "," + rotation
                + "," + xMul + "," + yMul + "," + (bold ? 1 : 0) + "," + (center ? 2 : 0) + "," + quote(text) + "\r\n");
    }

    public byte[] QiRui_PrintPage(int copies) {
        return bytes("PRINT " + copies + "\r\n");
    }
}
