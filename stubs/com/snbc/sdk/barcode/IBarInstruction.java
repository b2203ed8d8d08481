// Stand-in for the SNBC barcode printer SDK (outside code, not served): label editing, configuration and printing.
package com.snbc.sdk.barcode;

import android.graphics.Bitmap;

import com.snbc.sdk.barcode.enumeration.BarCodeType;
import com.snbc.sdk.barcode.enumeration.HRIPosition;
import com.snbc.sdk.barcode.enumeration.PrinterDirection;
import com.snbc.sdk.barcode.enumeration.Rotation;

import java.io.IOException;

public interface IBarInstruction {
    interface ILabelEdit {
        void setColumn(int column, int space);

        void setLabelSize(int width, int height);

        void printLine(int startX, int startY, int endX, int endY, int width);

        void printRectangle(int x, int y, int width, int height, int lineWidth);

        void printText(int x, int y, String font, String text, Rotation rotation, int hScale, int vScale, int reverse);

        void printImage(int x, int y, Bitmap bitmap);

        void printBarcode1D(int x, int y, BarCodeType type, Rotation rotation, byte[] data, int height,
                            HRIPosition hriPosition, int narrow, int wide);
    }

    interface ILabelConfig {
        void setPrintDirection(PrinterDirection direction);
    }

    interface ILabelControl {
        void print(int copies, int sets) throws IOException;
    }
}
