// Stand-in for the SNBC barcode printer SDK (outside code, not served): a printer that collects label commands as text and writes the label to its connection on print.
package com.snbc.sdk.barcode;

import android.graphics.Bitmap;

import com.snbc.sdk.barcode.enumeration.BarCodeType;
import com.snbc.sdk.barcode.enumeration.HRIPosition;
import com.snbc.sdk.barcode.enumeration.InstructionType;
import com.snbc.sdk.barcode.enumeration.PrinterDirection;
import com.snbc.sdk.barcode.enumeration.Rotation;
import com.snbc.sdk.connect.IConnect;

import java.io.IOException;
import java.nio.charset.Charset;

public class BarInstructionImpl {

    public static class BarPrinter {
        private final IConnect.DeviceConnect connect;
        private final StringBuilder label = new StringBuilder();

        private final IBarInstruction.ILabelEdit edit = new IBarInstruction.ILabelEdit() {
            @Override
            public void setColumn(int column, int space) {
                add("COLUMN " + column + "," + space);
            }

            @Override
            public void setLabelSize(int width, int height) {
                add("SIZE " + width + "," + height);
            }

            @Override
            public void printLine(int startX, int startY, int endX, int endY, int width) {
                add("LINE " + startX + "," + startY + "," + endX + "," + endY + "," + width);
            }

            @Override
            public void printRectangle(int x, int y, int width, int height, int lineWidth) {
                add("BOX " + x + "," + y + "," + width + "," + height + "," + lineWidth);
            }

            @Override
            public void printText(int x, int y, String font, String text, Rotation rotation, int hScale, int vScale,
                                  int reverse) {
                add("TEXT " + x + "," + y + "," + font + "," + rotation + "," + hScale + "," + vScale + "," + reverse
                        + "," + text);
            }

            @Override
            public void printImage(int x, int y, Bitmap bitmap) {
                add("IMAGE " + x + "," + y + "," + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight()));
            }

            @Override
            public void printBarcode1D(int x, int y, BarCodeType type, Rotation rotation, byte[] data, int height,
                                       HRIPosition hriPosition, int narrow, int wide) {
                add("BARCODE " + x + "," + y + "," + type + "," + rotation + "," + height + "," + hriPosition + ","
                        + narrow + "," + wide + "," + new String(data, Charset.forName("GB18030")));
            }
        };

        private final IBarInstruction.ILabelConfig config = new IBarInstruction.ILabelConfig() {
            @Override
            public void setPrintDirection(PrinterDirection direction) {
                add("DIRECTION " + direction);
            }
        };

        private final IBarInstruction.ILabelControl control = new IBarInstruction.ILabelControl() {
            @Override
            public void print(int copies, int sets) throws IOException {
                add("PRINT " + copies + "," + sets);
                String text;
                synchronized (label) {
                    text = label.toString();
                    label.setLength(0);
                }
                connect.write(text.getBytes(Charset.forName("GB18030")));
            }
        };

        BarPrinter(IConnect.DeviceConnect connect) {
            this.connect = connect;
        }

        private void add(String line) {
            synchronized (label) {
                label.append(line).append("\r\n");
            }
        }

        public IBarInstruction.ILabelEdit labelEdit() {
            return edit;
        }

        public IBarInstruction.ILabelConfig labelConfig() {
            return config;
        }

        public IBarInstruction.ILabelControl labelControl() {
            return control;
        }

        public static class BarPrinterBuilder {
            private IConnect.DeviceConnect connect;

            public void buildDeviceConnenct(IConnect.DeviceConnect connect) {
                this.connect = connect;
            }

            public void buildInstruction(InstructionType type) {
            }

            public BarPrinter getBarPrinter() {
                return new BarPrinter(connect);
            }
        }
    }
}
