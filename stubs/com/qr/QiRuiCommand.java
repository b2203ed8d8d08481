// Stand-in for the QiRui printer SDK (outside code, not served): the QiRui names of the label commands that PrinterCommands builds.
package com.qr;

import android.graphics.Bitmap;

/**
 * The QiRui names of the label commands that PrinterCommands builds.
 */
public class QiRuiCommand extends PrinterCommands {

    public byte[] QiRui_CreatePage(int width, int height) {
        return setLabelSize(width, height);
    }

    public byte[] QiRui_Direction(int direction, int mirror) {
        return setDirection(direction, mirror);
    }

    public byte[] QiRui_Cut(boolean on) {
        return setCutter(on);
    }

    public byte[] QiRui_SetGap(boolean on) {
        return setGap(on);
    }

    public byte[] QiRui_Speed(int speed) {
        return setSpeed(speed);
    }

    public byte[] QiRui_Density(int density) {
        return setDensity(density);
    }

    public byte[] QiRui_Cls() {
        return clear();
    }

    public byte[] QiRui_PrintPage(int copies) {
        return printCopies(copies);
    }

    public byte[] QiRui_Text(int x, int y, String font, int multiplicationX, int multiplicationY, int rotation, String content) {
        return drawText(x, y, font, multiplicationX, multiplicationY, rotation, content);
    }

    public byte[] QiRui_Text(int x, int y, String font, int multiplicationX, int multiplicationY, int rotation, boolean isBold, String content) {
        return drawTextBold(x, y, font, multiplicationX, multiplicationY, rotation, isBold, content);
    }

    public byte[] QiRui_Textbox(int x, int y, String font, int textbold, boolean isUpDown, int fontSize, int boxWidth, int boxHeight,
                                int rowAmount, String content) {
        return drawTextBox(x, y, font, textbold, isUpDown, fontSize, boxWidth, boxHeight, rowAmount, content);
    }

    public byte[] QiRui_Textbox(int x, int y, String font, int textbold, boolean isUpDown, int fontSize, int boxWidth, int boxHeight,
                                int rowAmount, boolean isBold, String content) {
        return drawTextBoxBold(x, y, font, textbold, isUpDown, fontSize, boxWidth, boxHeight, rowAmount, isBold, content);
    }

    public byte[] QiRui_DrawLine(int x, int y, int width, int height, int thickness) {
        return drawBar(x, y, width, height, thickness);
    }

    public byte[] QiRui_DrawBox(int x, int y, int endX, int endY, int width, int radius) {
        return drawBox(x, y, endX, endY, width, radius);
    }

    public byte[] QiRui_DrawBar(int x, int y, int type, int height, int readable, int rotation, int narrow, String content) {
        return drawBarcode(x, y, type, height, readable, rotation, narrow, content);
    }

    public byte[] QiRui_DrawQRCode(int x, int y, int level, int width, int mode, String content) {
        return drawQrCode(x, y, level, width, mode, content);
    }

    public byte[] QiRui_DrawPic(int x, int y, Bitmap bitmap) {
        return drawBitmap(x, y, bitmap);
    }
}
