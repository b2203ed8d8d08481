/*
 * Builds label-printer commands as gb2312-encoded byte arrays, each a text line ending in a
 * carriage return and line feed, and reads status and identity replies from the printer. The
 * builder methods read and write no fields; the caller joins the returned arrays and sends them
 * itself. Bitmaps are packed one bit per pixel, eight pixels per byte with the leftmost pixel in
 * the high bit and each row padded to a whole byte, then either sent as packed (mode 1) or first
 * passed through Code.code (mode 3, with the encoded length in the header). queryStatus sends
 * READSTA through a PrintPort, splits the reply on single spaces and commas, and stores the tokens
 * in four fields that the getters return. readPaperStatus and the waitFor methods each send their
 * own READSTA over a stream pair and return one value without touching those fields. The
 * stream-based readers drain pending input, send, sleep a fixed time, then read once whatever
 * available() reports.
 */
package com.qr;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class PrinterCommands {
    public String version = "20180507_Ver1.1.2";
    /**
     * Holds a code from 0 to 4 with the same meanings readPaperStatus returns; only
     * applyPaperState writes it, and queryStatus resets it to 0 before each read.
     */
    private int paperStatus = 0;  //用来暂存纸张状态
    /**
     * Written only by applyPickState; false until a PICK token has been parsed.
     */
    private boolean picking = false; //用来暂存取纸状态
    /**
     * Starts true, so isBusy reports busy until a query has parsed an IDLE token; queryStatus also
     * resets it to true before each read.
     */
    private boolean busy = true;    //用来暂存打印机状态
    /**
     * Written only by applyCutterState; false until a CUTEROK token has been parsed.
     */
    private boolean cutterOk = false; //用来暂存切刀状态


    /**
     * Renders each byte as two uppercase hex digits, high nibble first. For example, the byte -1
     * becomes "FF" and the byte 10 becomes "0A". An empty array gives an empty string.
     */
    private String toHex(byte[] buffer) {
        char hexChar[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] cr = new char[buffer.length * 2];
        for (int i = 0; i < buffer.length; i++) {
            int temp = buffer[i];
            int index = i * 2;

            // A negative byte widens to a negative int, so the mask is needed to bring it to
            // 0..255 before shifting; -1 becomes 255, and both table lookups then stay within
            // 0..15.
            temp = temp & 0x000000ff;
            cr[index] = hexChar[temp >>> 4];
            cr[index + 1] = hexChar[temp & 0x0f];
        }
        return new String(cr);
    }


    /**
     * Joins the buffers in list order into one array, then writes it in a single call to a file of
     * that name in the external storage root. FileOutputStream replaces any earlier content of
     * that file.
     */
    private void writeFile(String fileName, ArrayList<byte[]> buffers) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] rowBytes = new byte[0];
        for (int i = 0; i < buffers.size(); i++) {
            rowBytes = ByteArrays.concat(rowBytes, buffers.get(i));
        }
        outputStream.write(rowBytes);
        outputStream.close();
    }


    /**
     * Packs a w by h bitmap into rows of ceil(w/8) bytes, one bit per pixel, with the leftmost
     * pixel in the high bit and 1 meaning dark. Any exception while reading pixels is logged, and
     * the method returns null instead of a partial buffer.
     */
    private byte[] toMonoBits(Bitmap mSrcBitmap, int w, int h) {
        byte[] outputBuffer = null;
        try {
            /** w.h/8对此，产生1位深度的脉冲存储容器 */
            int n = 0;
            // Rounds the row width up to whole bytes; w = 10 gives n = 2, and the last six bits of
            // each row stay 0.
            if (w % 8 == 0)// 每一行的字节数也要向上字节+1
                n = w / 8;
            else
                n = w / 8 + 1;
            outputBuffer = new byte[h * n];
            for (int idx = 0; idx < h * n; idx++) outputBuffer[idx] = 0x00;
            int index = 0;
            int mask = 0;
            int pixel;
            int grey;
            for (int j = 0; j < h; j++) {
                int[] pixels = new int[w];
                // Fetches a single row at a time, so only w ints are held at once rather than the
                // whole image.
                mSrcBitmap.getPixels(pixels, 0, w, 0, j, w, 1);
                mask = 0;
                for (int i = 0; i < w; i++) {
                    // mask counts from 1 to 8 within the current byte. On the ninth pixel it wraps
                    // to 1 and index moves to the next byte. Trace for a row: i = 7 gives mask 8
                    // and bit 0x01; i = 8 gives mask 9, which wraps to 1, index + 1 and bit 0x80.
                    mask++;
                    pixel = pixels[i];
                    if (mask > 8) {
                        mask = 1;
                        index++;
                    }
                    // Only a fully opaque pure white pixel is skipped outright. Every other pixel,
                    // including fully transparent 0x00000000 whose RGB is 0, goes through the grey
                    // test.
                    if (pixel != 0xFFFFFFFF) {
                        int tmpMask = 0x80 >> (mask - 1);
                        int R = Color.red(pixel);
                        int G = Color.green(pixel);
                        int B = Color.blue(pixel);
                        // Averages the three channels, so R = G = B = 100 gives grey 100, which is
                        // below 128 and sets the bit; 200, 200, 50 gives 150 and leaves it clear.
                        grey = R + G + B;
                        grey /= 3;
                        if (grey < 128) {
                            outputBuffer[index] |= tmpMask;
                        }
                    }
                }
                // Jumps index to the start of the next row, because the byte counter above only
                // advances inside a row and would otherwise lag by one byte per row.
                index = (j + 1) * n;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return outputBuffer;
    }

    /**
     * Maps a paper token to the codes 0 to 4. An unrecognized token leaves paperStatus unchanged,
     * which after the reset in queryStatus means 0. The comparison is exact and case sensitive.
     */
    private void applyPaperState(String stateValue) {
        if (stateValue.equals("LIBOPEN")) //仓盖开启
        {
            paperStatus = 3;
        } else if (stateValue.equals("NOPAPER"))
        {
            paperStatus = 0;
        } else if (stateValue.equals("PAPEREND")) //纸仓缺纸
        {
            paperStatus = 2;
        } else if (stateValue.equals("PAPER"))//有贴纸标
        {
            paperStatus = 1;
        } else if (stateValue.equals("PAPERERR"))
        {
            paperStatus = 4;
        }
    }

    /**
     * WAITPICK clears the flag and PICK sets it. Any other token keeps the current value.
     */
    private void applyPickState(String stateValue) {
        if (stateValue.equals("WAITPICK")) {
            picking = false;
        } else if (stateValue.equals("PICK")) {
            picking = true;
        }
    }

    /**
     * CUTERERR clears the flag and CUTEROK sets it. Any other token keeps the current value.
     */
    private void applyCutterState(String stateValue) {
        if (stateValue.equals("CUTERERR")) {
            cutterOk = false;
        } else if (stateValue.equals("CUTEROK")) {
            cutterOk = true;
        }
    }

    /**
     * IDLE clears the flag and BUSY sets it. Any other token keeps the current value.
     */
    private void applyBusyState(String stateValue) {
        if (stateValue.equals("IDLE")) {
            busy = false;
        } else if (stateValue.equals("BUSY")) {
            busy = true;
        }
    }

    //查询打印机状态，结果存入状态字段
    //Query printer status; the status getters return the values read here.
    //Returns 1 on success, 0 if nothing could be read.
    public int queryStatus(PrintPort portHandle) {
        // Resets all four fields first, so a missing or short reply leaves the defaults in place
        // rather than values from an earlier query.
        paperStatus = 0;
        busy = true;
        picking = false;
        cutterOk = false;


        /** 读取状态 */
        try {
            // Send failures are only logged; the method still goes on to read. The 300 ms pause
            // gives the printer time to reply before the read.
            portHandle.portSendCmd("READSTA \r\n".getBytes("gb2312"));
            Thread.sleep(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int ff = 1;
        try {
            // A null result from read counts as no reply and makes the method return 0.
            byte[] rbuf = portHandle.read(2000);
            if (rbuf != null) {
                String barcodestr = new String(rbuf, "gb2312");
                // Splits on each single space or comma. Consecutive separators therefore yield
                // empty tokens, and tokens are not trimmed, so a token carrying extra characters
                // matches none of the compared words. For example, "A B,PAPER" gives three items,
                // and the paper token is read from index 2.
                String[] items = barcodestr.split("[ ,]");
                int len = items.length;
                // Token positions depend on the count. With 2 items, paper is at 1. With 3, paper
                // is at 2. With 4, paper is at 2 and pick is at 3. With 5 or more, busy is at 4,
                // and with 6 or more, cutter is at 5.
                if (len == 2) {
                    applyPaperState(items[1]);
                }
                if (len == 3) {
                    applyPaperState(items[2]);
                }
                if (len == 4) {
                    applyPaperState(items[2]);
                    applyPickState(items[3]);
                }
                if (len >= 5) {
                    applyPaperState(items[2]);
                    applyPickState(items[3]);
                    applyBusyState(items[4]);
                    if (len >= 6) {
                        applyCutterState(items[5]);
                    }
                }
                // Any non-null reply counts as success, even when none of its tokens matched.
                ff = 1;
            } else {
                ff = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ff = 0;
        }
        return ff;
    }
    //读取打印机产品ID
    //Read printer product id
    public String readProductId(FileInputStream inStream, FileOutputStream outStream) {
        // Sends a product-id request over the given streams and returns the decoded reply text
        // unchanged, including any line ending. Returns null when nothing is available after the
        // wait or the read hits end of stream.
        String productId = null;
        /** 清空下位机多余的数据 */
        try {
            // Drains bytes already waiting so that they are not read back as part of the reply.
            // Only one read is made, of the size available() reports.
            int av = inStream.available();
            if (av > 0) {
                byte[] byteTemp = new byte[av];
                inStream.read(byteTemp, 0, byteTemp.length);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        /** 发送读取产品ID指令 */
        try {
            byte[] sendbuff = "READC PRDOCUTID\r\n".getBytes("gb2312");
            outStream.write(sendbuff);
            // Waits one second for the reply. An interrupt, a send failure or a missing charset is
            // only logged, and the method still reads.
            Thread.sleep(1000);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 读取打印机产品ID
        try {
            byte[] readbuff = null;
            // Reads once, with the buffer sized to what available() reports at that moment, so any
            // part of the reply arriving later is not included.
            int av = inStream.available();
            if (av > 0) {
                readbuff = new byte[av];
                int bytes;
                bytes = inStream.read(readbuff, 0, readbuff.length);
                if (bytes != -1) {
                    String readmessage = new String(readbuff, "gb2312");
                    productId = readmessage;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return productId;
    }


    /**
     * 清空打印指令缓冲区</br> CLS
     */
    public byte[] clear() {
        // Clear the instruction buffer.
        byte[] content = null;
        // Returns null only if the gb2312 charset is missing; each builder below uses the same
        // fallback.
        try {
            content = "CLS\r\n".getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 打印标签</br> PRINT
     *
     * @param number 标签打印份数
     */
    public byte[] printCopies(int number) {
        // printCopies(2) yields "PRINT 2" followed by a line ending.
        String cmd = "PRINT " + number + "\r\n";
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 设置标签大小</br> SIZE
     *
     * @param mWidth  标签宽度(mm)
     * @param mHeight 标签高度(mm)
     */
    public byte[] setLabelSize(int mWidth, int mHeight) {
        // Both sizes are written with an "mm" suffix; setLabelSize(40, 30) yields "SIZE 40 mm,30
        // mm".
        String cmd = "SIZE " + mWidth + " mm," + mHeight + " mm\r\n";
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 画圆</br> CIRCLE
     *
     * @param x      横向坐标
     * @param y      竖向坐标
     * @param width  圆外框宽度
     * @param height 圆外框高度
     */
    public byte[] drawCircle(int x, int y, int width, int height) {

        // drawCircle(10, 20, 50, 50) yields "CIRCLE 10,20,50,50".
        String cmd = "CIRCLE " + x + "," + y + "," + width + ","
                + height + "\r\n";
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 画线</br> BAR
     *
     * @param x         横向坐标
     * @param y         竖向坐标
     * @param width     横向大小
     * @param height    纵向大小
     * @param thickness 线宽度
     */
    public byte[] drawBar(int x, int y, int width,
                          int height, int thickness) {

        // Writes the five values in parameter order, separated by commas; no checks are made on
        // their ranges.
        String cmd = "BAR " + x + "," + y + "," + width
                + "," + height + "," + thickness + "\r\n";
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 画线</br> LINE x, y, endx, endy, width, mode</br>
     *
     * @param startX       起始横向坐标
     * @param startY       起始竖向坐标
     * @param endX         结束横向坐标
     * @param endY         结束竖向坐标
     * @param thickness    线宽度
     * @param extendAttrbs 扩展属性 (0: 无, 1~4: M1~M4)
     */
    public byte[] drawLine(int startX, int startY, int endX,
                           int endY, int thickness, int extendAttrbs) {

        // extendAttrbs must be 0 to 4. Zero writes no mode field, and 1 to 4 append ",M1" to
        // ",M4". Any other value leaves cmd null, and the getBytes call below then throws
        // NullPointerException.
        String cmd = null;

        switch (extendAttrbs) {
            case 0:
                cmd = "LINE " + startX + "," + startY + ","
                        + endX + "," + endY + "," + thickness + "\r\n";
                break;
            case 1:
                cmd = "LINE " + startX + "," + startY + ","
                        + endX + "," + endY + "," + thickness + ",M1"
                        + "\r\n";
                break;
            case 2:
                cmd = "LINE " + startX + "," + startY + ","
                        + endX + "," + endY + "," + thickness + ",M2"
                        + "\r\n";
                break;
            case 3:
                cmd = "LINE " + startX + "," + startY + ","
                        + endX + "," + endY + "," + thickness + ",M3"
                        + "\r\n";
                break;
            case 4:
                cmd = "LINE " + startX + "," + startY + ","
                        + endX + "," + endY + "," + thickness + ",M4"
                        + "\r\n";
                break;
        }
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 绘制条形码</br>
     * BARCODE x, y, "type", height, humanreadable, rotation,
     * narrow, wide, "content"</br>
     *
     * @param x             起始横向坐标
     * @param y             起始竖向坐标
     * @param type          条码类型: 0=128, 1=39, 2=93, 3=ITF, 4=UPCA, 5=UPCE, 6=CODABAR, 7=EAN8, 8=EAN13
     * @param height        图形块的高度
     * @param readable      是否可读, 该标志位打印条形码代码，并将文字放置在条形码下端
     * @param rotation      顺时针旋转角度
     * @param narrow        窄单元宽度(同时用作宽单元宽度)
     * @param content       条码内容
     */
    public byte[] drawBarcode(int x, int y, int type,
                              int height, int readable, int rotation, int narrow, String content) {
        // Starts with "128" so that a type outside 0 to 8 falls back to Code 128 instead of
        // leaving the field empty.
        String types = "128";
        switch (type) {
            case 0:
                types = "128";
                break;
            case 1:
                types = "39";
                break;
            case 2:
                types = "93";
                break;
            case 3:
                types = "ITF";
                break;
            case 4:
                types = "UPCA";
                break;
            case 5:
                types = "UPCE";
                break;
            case 6:
                types = "CODABAR";
                break;
            case 7:
                types = "EAN8";
                break;
            case 8:
                types = "EAN13";
                break;
        }

        // narrow is written twice, as both the narrow and the wide element width. content is
        // placed between quotes, with each double quote replaced in the same way as in drawText.
        content = content.replace("\"", "\\[\"]");
        // drawBarcode(10, 20, 7, 50, 1, 0, 2, "123") yields BARCODE 10,20,"EAN8",50,1,0,2,2,"123".
        String cmd = "BARCODE " + x + "," + y + ",\"" + types + "\","
                + height + "," + readable + "," + rotation + "," + narrow
                + "," + narrow + ",\"" + content + "\"" + "\r\n";
        byte[] contents = null;
        try {
            contents = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contents;
    }

    /**
     * 绘制指定版本的二维码</br>
     *
     * @param startX  起始横向坐标
     * @param startY  起始竖向坐标
     * @param level   纠错等级: 0=L, 1=M, 2=Q, 3=H
     * @param width   宽度
     * @param mode    模式
     * @param model   版本 (0~40, 超出范围返回null)
     * @param content 二维码内容
     */
    public byte[] drawQrCodeVersion(int startX, int startY, int level, int width,
                                    int mode, int model, String content) {
        // Defaults to Q, so a level outside 0 to 3 is sent as Q.
        String levels = "Q";
        switch (level) {
            case 0:
                levels = "L";
                break;
            case 1:
                levels = "M";
                break;
            case 2:
                levels = "Q";
                break;
            case 3:
                levels = "H";
                break;
        }
        // A version outside 0 to 40 returns null without building a command, so callers must check
        // for null before joining the result.
        if (model >= 0 && model <= 40) {
            content = content.replace("\"", "\\[\"]");
            // A, M2 and S7 are fixed fields. For example, level 1, mode 0, width 4, model 5 and
            // content "ab" yield QRCODE x,y,M,0,A,4,M2,S7,V5,"ab".
            String cmd = "QRCODE " + startX + "," + startY + ","
                    + levels + "," + mode + ",A," + width + ",M2,S7,V"
                    + model + ",\"" + content + "\"" + "\r\n";
            byte[] contents = null;
            try {
                contents = cmd.getBytes("gb2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return contents;
        } else {
            return null;
        }
    }

    /**
     * 绘制二维码</br>
     *
     * @param startX  起始横向坐标
     * @param startY  起始竖向坐标
     * @param level   纠错等级: 0=L, 1=M, 2=Q, 3=H
     * @param width   宽度
     * @param mode    模式
     * @param content 二维码内容
     */
    public byte[] drawQrCode(int startX, int startY, int level, int width,
                             int mode, String content) {
        // Maps levels as drawQrCodeVersion does, with Q for unknown values, but it writes no
        // version field and has no range check or null return.
        String levels = "Q";
        switch (level) {
            case 0:
                levels = "L";
                break;
            case 1:
                levels = "M";
                break;
            case 2:
                levels = "Q";
                break;
            case 3:
                levels = "H";
                break;
        }

        content = content.replace("\"", "\\[\"]");
        // Same field layout as drawQrCodeVersion minus the V field; level 3, mode 0, width 6 gives
        // QRCODE x,y,H,0,A,6,M2,S7,"content".
        String cmd = "QRCODE " + startX + "," + startY + ","
                + levels + "," + mode + ",A," + width + ",M2,S7,\""
                + content + "\"" + "\r\n";
        byte[] content1 = null;
        try {
            content1 = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content1;

    }

    /**
     * 16进制字符串解码为BITMAP指令</br>
     *
     * @param x            X坐标
     * @param y            Y坐标
     * @param imageW       图片宽(像素)
     * @param imageH       图片高(像素)
     * @param image16Hex   图片16进制
     * @return BITMAP指令
     */
    public byte[] drawHexBitmap(int x, int y, int imageW, int imageH, String image16Hex) {
        // The width field is imageW / 8 rounded down, so the image width should be a multiple of
        // 8; 100 gives 12. No line ending is appended, unlike drawBitmap.
        String cmd = "BITMAP " + x + "," + y + "," + (imageW / 8) + "," + imageH + ",1,";
        byte[] cmdByte = null;
        byte[] contents = null;
        // Each pair of hex digits becomes one byte, so an odd trailing digit is ignored; "F0A"
        // gives a single byte.
        byte[] temp = new byte[image16Hex.length() / 2];
        for (int i = 0; i < temp.length; i++) {
            try {
                int bits = Integer.parseInt(image16Hex.substring(i * 2, i * 2 + 2), 16) & 0xff;
                // Every byte is inverted before sending, so "F0" becomes 0x0F. A pair that fails
                // to parse is logged and leaves its byte at 0.
                temp[i] = (byte) ~bits;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            cmdByte = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 将指令字符与图片二进制合并；
        contents = new byte[cmdByte.length + temp.length];
        System.arraycopy(cmdByte, 0, contents, 0, cmdByte.length);
        System.arraycopy(temp, 0, contents, cmdByte.length, temp.length);
        return contents;
    }


    /**
     * Packs the bitmap with toMonoBits, encodes the result with Code.code, and sends it as a mode
     * 3 BITMAP with the encoded length in the header. Appends a line ending after the data.
     */
    public byte[] drawBitmap(int x, int y, Bitmap bitmap) {
        int imageW = bitmap.getWidth();
        int imageH = bitmap.getHeight();
        // Rounds the byte width up; a 100-pixel-wide image gives 13 bytes per row, matching the
        // row stride toMonoBits uses.
        int newWidth = imageW / 8;
        if (imageW % 8 != 0) {
            newWidth = newWidth + 1;
        }
        byte[] contents = null;
        byte[] temp = toMonoBits(bitmap, imageW, imageH);
        temp = Code.code(temp);
        // The length field is taken after encoding, so it counts the bytes actually sent, not
        // width times height.
        String cmd = "BITMAP " + x + "," + y + "," + newWidth + "," + imageH + ",3," + temp.length + ",";
        byte[] cmdByte = null;
        try {
            cmdByte = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] endFlag = new byte[0];
        try {
            endFlag = "\r\n".getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        contents = new byte[cmdByte.length + temp.length];
        System.arraycopy(cmdByte, 0, contents, 0, cmdByte.length);
        System.arraycopy(temp, 0, contents, cmdByte.length, temp.length);
        // The line ending is added only after the binary data, so the header itself ends with a
        // comma followed directly by the payload.
        byte[] contents1 = new byte[contents.length + endFlag.length];
        System.arraycopy(contents, 0, contents1, 0, contents.length);
        System.arraycopy(endFlag, 0, contents1, contents.length, endFlag.length);
        return contents1;
    }

    /**
     * 绘制文字</br> TEXT
     *
     * @param startX            起始横向坐标
     * @param startY            起始竖向坐标
     * @param font              字体类型
     * @param multiplicationX   横向放大倍数
     * @param multiplicationY   纵向放大倍数
     * @param turnDegree        (0,90,180,270) 顺时针旋转角度
     * @param content           打印文字内容
     */
    public byte[] drawText(int startX, int startY, String font,
                           int multiplicationX, int multiplicationY, int turnDegree,
                           String content) {

        // Each double quote in the text becomes \["] so that it cannot end the quoted field; a"b
        // is sent as a\["]b.
        if (content.contains("\"")) {
            String s = "\\[\"]";
            content = content.replace("\"", s);
        }

        // drawText(0, 0, "3", 1, 1, 0, "Hi") yields TEXT 0,0,"3",1,1,0,"Hi".
        String cmd = "TEXT " + startX + "," + startY + ",\""
                + font + "\"," + multiplicationX + "," + multiplicationY
                + "," + turnDegree + ",\"" + content + "\"" + "\r\n";
        byte[] contents = null;
        try {
            contents = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contents;
    }


    /**
     * 绘制多字体文字</br> TEXT
     *
     * @param x                  起始横向坐标
     * @param y                  起始竖向坐标
     * @param font               字体类型
     * @param multiplicationX    横向放大倍数
     * @param multiplicationY    纵向放大倍数
     * @param rotation           (0,90,180,270) 顺时针旋转角度
     * @param isBold             是否加粗
     * @param unicodeType        区段类型
     * @param text               打印文字内容
     */
    public byte[] drawTextFont(int x, int y, String font,
                               int multiplicationX, int multiplicationY, int rotation,
                               boolean isBold, int unicodeType, String text) {
        // Escapes quotes as drawText does. The E field carries unicodeType, and when isBold is
        // true, B1 is placed before it.
        if (text.contains("\"")) {
            String s = "\\[\"]";
            text = text.replace("\"", s);
        }

        String cmd;
        if (isBold) {
            //开启字体加粗
            cmd = "TEXT " + x + "," + y + ",\""
                    + font + "\"," + multiplicationX + "," + multiplicationY
                    + "," + rotation + ",B1,E" + unicodeType + ",\""
                    + text + "\"\r\n";
        } else {
            //关闭加粗
            cmd = "TEXT " + x + "," + y + ",\""
                    + font + "\"," + multiplicationX + "," + multiplicationY
                    + "," + rotation + ",E" + unicodeType + ",\""
                    + text + "\"\r\n";
        }
        byte[] contents = null;
        try {
            contents = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contents;
    }


    /**
     * 绘制字体加粗文字</br> TEXT
     *
     * @param x                 起始横向坐标
     * @param y                 起始竖向坐标
     * @param font              字体类型
     * @param multiplicationX   横向放大倍数
     * @param multiplicationY   纵向放大倍数
     * @param rotation          (0,90,180,270) 顺时针旋转角度
     * @param isBold            是否加粗
     * @param content           打印文字内容
     */
    public byte[] drawTextBold(int x, int y, String font,
                               int multiplicationX, int multiplicationY, int rotation,
                               boolean isBold, String content) {

        // Escapes quotes as drawText does, and inserts B1 before the quoted text only when isBold
        // is true.
        if (content.contains("\"")) {
            String s = "\\[\"]";
            content = content.replace("\"", s);
        }
        String cmd;
        if (isBold) {
            //开启字体加粗
            cmd = "TEXT " + x + "," + y + ",\""
                    + font + "\"," + multiplicationX + "," + multiplicationY
                    + "," + rotation + ",B1,\"" + content + "\"" + "\r\n";
        } else {
            //关闭加粗
            cmd = "TEXT " + x + "," + y + ",\""
                    + font + "\"," + multiplicationX + "," + multiplicationY
                    + "," + rotation + ",\"" + content + "\"" + "\r\n";
        }
        byte[] contents = null;
        try {
            contents = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contents;
    }

    /**
     * 绘制区域文字</br> TEXTBOX
     *
     * @param x             横向坐标
     * @param y             纵向坐标
     * @param font          字体类型
     * @param textbold      指令第一个参数，isUpDown 为真时也用作 D 参数
     * @param isUpDown      是否附加 D 参数
     * @param fontSize      指令第二个参数
     * @param boxWidth      指令第三个参数，与字体点数相乘得到 L 参数的下限
     * @param boxHeight     指令第四个参数
     * @param rowAmount     L 参数
     * @param content       打印文字内容
     */
    public byte[] drawTextBox(int x, int y, String font, int textbold,
                              boolean isUpDown, int fontSize, int boxWidth, int boxHeight,
                              int rowAmount, String content) {
        if (content.contains("\"")) {
            String s = "\\[\"]";
            content = content.replace("\"", s);
        }
        // fontHeight is boxWidth times the point size for fonts "16", "24" and "32", and 0 for any
        // other font. Font "24" with boxWidth 2 gives 48.
        int fontHeight = font.equals("16") ? boxWidth * 16 : 0;
        fontHeight = font.equals("24") ? boxWidth * 24 : fontHeight;
        fontHeight = font.equals("32") ? boxWidth * 32 : fontHeight;

        String cmd = "TEXTBOX " + x + "," + y + ",\"" + font + "\","
                + textbold + "," + fontSize + "," + boxWidth + ","
                + boxHeight + ",";

        // With fontHeight 48, rowAmount 40 omits the L field and 48 writes "L48,". For other fonts
        // the limit is 0, so any non-negative rowAmount is written.
        if (rowAmount >= fontHeight) {
            // 仅当 L 参数不小于字体点数与倍数之积时才写入
            cmd += "L" + rowAmount + ",";
        }

        // The D field reuses the textbold value; it is not a separate parameter.
        if (isUpDown) {
            cmd += "D" + textbold + ",";
        }

        cmd += "\"" + content + "\"" + "\r\n";

        byte[] contents = null;
        try {
            contents = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contents;
    }

    /**
     * 绘制区域文字, 可加粗</br> TEXTBOX
     *
     * @param x             横向坐标
     * @param y             纵向坐标
     * @param font          字体类型
     * @param textbold      指令第一个参数，isUpDown 为真时也用作 D 参数
     * @param isUpDown      是否附加 D 参数
     * @param fontSize      指令第二个参数
     * @param boxWidth      指令第三个参数，与字体点数相乘得到 L 参数的下限
     * @param boxHeight     指令第四个参数
     * @param rowAmount     L 参数
     * @param isBold        是否加粗
     * @param content       打印文字内容
     */
    public byte[] drawTextBoxBold(int x, int y, String font, int textbold,
                                  boolean isUpDown, int fontSize, int boxWidth, int boxHeight,
                                  int rowAmount, boolean isBold, String content) {
        // Builds the same command as drawTextBox. When isBold is true, it inserts B1 between the L
        // and D fields, so the order is L, then B1, then D.
        if (content.contains("\"")) {
            String s = "\\[\"]";
            content = content.replace("\"", s);
        }
        // Same limit as drawTextBox: boxWidth times 16, 24 or 32, otherwise 0.
        int fontHeight = font.equals("16") ? boxWidth * 16 : 0;
        fontHeight = font.equals("24") ? boxWidth * 24 : fontHeight;
        fontHeight = font.equals("32") ? boxWidth * 32 : fontHeight;

        String cmd = "TEXTBOX " + x + "," + y + ",\"" + font + "\","
                + textbold + "," + fontSize + "," + boxWidth + ","
                + boxHeight + ",";

        if (rowAmount >= fontHeight) {
            // 仅当 L 参数不小于字体点数与倍数之积时才写入
            cmd += "L" + rowAmount + ",";
        }
        if (isBold) {
            cmd += "B1,";
        }

        if (isUpDown) {
            cmd += "D" + textbold + ",";
        }

        cmd += "\"" + content + "\"" + "\r\n";

        byte[] contents = null;
        try {
            contents = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contents;
    }


    /**
     * 标签内容转成GB2312格式.</br>
     *
     * @param content 发送的数据
     */
    public byte[] toGb2312(String content) {
        // Encodes the text exactly as given, adding no line ending and no escaping, so the caller
        // supplies complete command lines.
        byte[] content1 = null;
        try {
            content1 = content.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content1;
    }

    /**
     * 切刀控制</br>
     *
     * @param on true:打开 false:关闭 Cutter control, true is on, false is off.
     */
    public byte[] setCutter(boolean on) {
        // true sends "SET CUTTER 1" and false sends "SET CUTTER OFF".
        byte[] content1 = null;
        if (on) {
            try {
                content1 = "SET CUTTER 1\r\n".getBytes("gb2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                content1 = "SET CUTTER OFF\r\n".getBytes("gb2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return content1;
    }

    /**
     * Returns the code stored by the last queryStatus call, 0 before any call.
     */
    public int getPaperStatus() {
        return paperStatus;
    }

    //读取打印机版本号
    public String readVersion(FileInputStream inStream, FileOutputStream outStream) {
        // Works like readProductId with a version request. It returns the decoded reply with any
        // line ending still attached, or null when nothing is available after one second or the
        // read hits end of stream.
        String printerVersion = null;

        /** 清空下位机多余的数据 */
        try {
            int av = inStream.available();
            if (av > 0) {
                byte[] byteTemp = new byte[av];
                inStream.read(byteTemp, 0, byteTemp.length);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        /** 读取版本号 */
        try {
            byte[] sendbuff = "READC VERSION \r\n".getBytes("gb2312");
            outStream.write(sendbuff);
            Thread.sleep(1000);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            byte[] readbuff = null;
            int av = inStream.available();
            if (av > 0) {
                readbuff = new byte[av];
                int bytes;
                bytes = inStream.read(readbuff, 0, readbuff.length);
                if (bytes != -1) {
                    String readmessage = new String(readbuff, "gb2312");
                    printerVersion = readmessage;
                    return printerVersion;
                } else {
                    return null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return printerVersion;
    }

    /**
     * 设置打印浓度</br>
     *
     * @param mDensity 打印浓度
     */

    public byte[] setDensity(int mDensity) {
        // Writes the value as given; setDensity(8) yields "DENSITY 8".
        String cmd = "DENSITY " + mDensity + "\r\n";
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 设置打印方向</br> DIRECTION
     *
     * @param Direction 打印方向
     * @param Mirror    是否进行镜像打印
     */

    public byte[] setDirection(int Direction, int Mirror) {
        // Writes both values as given; setDirection(1, 0) yields "DIRECTION 1,0".
        String cmd = "DIRECTION " + Direction + "," + Mirror + "\r\n";
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 设置边框</br> BOX
     */
    public byte[] drawBox(int X, int Y, int endX,
                          int endY, int width, int R) {

        // Writes the six values in parameter order; drawBox(0, 0, 100, 50, 2, 5) yields "BOX
        // 0,0,100,50,2,5".
        String cmd = "BOX " + X + "," + Y + "," + endX
                + "," + endY + "," + width + "," + R + "\r\n";
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 绘制Data Matrix二维码</br> DMATRIX
     *
     * @param x       二维码打印横向坐标（点）
     * @param y       二维码打印纵向坐标（点）
     * @param width   宽度
     * @param height  高度
     * @param content 二维码内容
     */
    public byte[] drawDataMatrix(int x, int y, int width,
                                 int height, String content) {
        // Unlike the other text builders, it does not escape quotes in content, so the content is
        // placed between the quotes exactly as given.
        byte[] contents = null;
        String cmd = "DMATRIX " + x + "," + y + "," + width + ","
                + height + "," + "\"" + content + "\"" + "\r\n";
        try {
            contents = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contents;
    }

    /**
     * 绘制压缩位图</br> BITMAP
     *
     * @param x      起始横向坐标
     * @param y      起始竖向坐标
     * @param bitmap 打印的位图
     */
    public byte[] drawBitmapCompressed(int x, int y, Bitmap bitmap) {
        // Packs the bitmap into ceil(width/8) bytes per row by calling getPixel on each pixel.
        // Encodes the result with Code.code, then emits a mode 3 BITMAP header with the encoded
        // length, followed by the data and a line ending.
        long before = System.currentTimeMillis();
        int imageW = bitmap.getWidth();
        int imageH = bitmap.getHeight();
        int newWidth = 0;
        if (imageW % 8 != 0) {
            newWidth = (imageW / 8) + 1;
        } else {
            newWidth = imageW / 8;
        }
        byte[] tempBuff = new byte[newWidth * imageH];
        int k = 0;
        for (int i = 0; i < imageH; i++) {

            for (int m = 0; m < newWidth; m++) {

                byte temp = 0;

                for (int j = 0; j < 8; j++) {
                    // value is the pixel column for bit j of byte m; columns at or beyond the
                    // image width stay 0 as padding.
                    int value = m * 8 + j;
                    if (value < imageW) {
                        int color = bitmap.getPixel(value, i);
                        // Any colour other than opaque white (-1) or fully transparent black (0)
                        // sets the bit, so even light grey prints dark, unlike the grey threshold
                        // in toMonoBits.
                        if (color != -1 && color != 0) {
                            temp |= (0x80) >> j;
                        }
                    }
                }
                // k advances once per byte, so the buffer fills row by row with newWidth bytes per
                // row.
                tempBuff[k] = temp;
                k++;
            }
        }

        ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
        arrayList.add(tempBuff);
        byte[] temp = tempBuff;
        temp = Code.code(temp);
        byte[] contents = null;
        // A 100 by 40 image gives "BITMAP x,y,13,40,3,n," where n is the length after Code.code.
        String cmd = "BITMAP " + x + "," + y + "," + newWidth + ","
                + imageH + ",3," + temp.length + ",";
        byte[] cmdByte = null;
        try {
            cmdByte = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //文件结尾指令
        byte[] endFlag = new byte[0];
        try {
            endFlag = "\r\n".getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        contents = new byte[cmdByte.length + temp.length];
        System.arraycopy(cmdByte, 0, contents, 0, cmdByte.length);
        System.arraycopy(temp, 0, contents, cmdByte.length,
                temp.length);
        byte[] contents1 = new byte[contents.length + endFlag.length];
        System.arraycopy(contents, 0, contents1, 0, contents.length);
        System.arraycopy(endFlag, 0, contents1, contents.length,
                endFlag.length);
        long after = System.currentTimeMillis();
        long space = after - before;

        return contents1;

    }


    /**
     * 设置撕纸</br> SET GAP
     *
     * @param on true:开启  false:关闭  Set gap
     */
    public byte[] setGap(boolean on) {
        // true sends "SET GAP ON" and false sends "SET GAP OFF".
        byte[] content1 = null;
        if (on) {
            try {
                content1 = "SET GAP ON\r\n".getBytes("gb2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                content1 = "SET GAP OFF\r\n".getBytes("gb2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return content1;
    }

    //检测打印机纸张状态！
    //return 0: NOPAPER 或未读到状态
    //return 1: PAPER
    //return 2: PAPEREND
    //return 3: LIBOPEN
    //return 4: PAPERERR
    public int readPaperStatus(FileInputStream inStream, FileOutputStream outStream) {
        // Sends its own status query over the streams and returns a paper code from a single read.
        // It leaves the paperStatus field unchanged. A send failure, a reply that is empty or
        // short, or an unknown token all return 0.
        int flag = 0;

        /** 清空下位机多余的数据 */
        try {
            // Drains bytes already waiting so that an earlier reply is not parsed as this one.
            int av = inStream.available();
            if (av > 0) {
                byte[] byteTemp = new byte[av];
                inStream.read(byteTemp, 0, byteTemp.length);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        /** 读取状态 */
        try {
            byte[] sendbuff = "READSTA \r\n".getBytes("gb2312");
            outStream.write(sendbuff);
            // Waits 200 ms, shorter than the 300 ms queryStatus uses, before checking what has
            // arrived.
            Thread.sleep(200);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            byte[] readbuff = null;
            int av = inStream.available();
            // The buffer is sized to what available() reports right after the 200 ms wait, and
            // is read once.
            if (av > 0) {
                readbuff = new byte[av];
                //这个地方只读取一次
                if (inStream.read(readbuff, 0, readbuff.length) != -1) {
                    String readmessage = new String(readbuff, "gb2312");

                    String[] items = readmessage.split("[ ,]");
                    // The paper token is taken from index 1 only. A reply with no space or comma
                    // has no item 1 and returns 0.
                    if (items.length < 2) return flag;
                    if (items[1].equals("LIBOPEN")) //仓盖开启
                    {
                        flag = 3;
                        return flag;
                    } else if (items[1].equals("NOPAPER"))
                    {
                        flag = 0;
                        return flag;
                    } else if (items[1].equals("PAPEREND")) //纸仓缺纸
                    {
                        flag = 2; //no paper
                        return flag;
                    } else if (items[1].equals("PAPER"))//有贴纸标
                    {
                        flag = 1; //paper exist
                        return flag;
                    } else if (items[1].equals("PAPERERR"))
                    {
                        flag = 4;
                        return flag;
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Returns the flag stored by the last queryStatus call, false before any call.
     */
    public boolean isPicking() {
        return picking;
    }

    /**
     * 设置打印速度</br> SPEED
     *
     * @param printSpeed 打印速度
     */

    public byte[] setSpeed(int printSpeed) {
        // Writes the value as given; setSpeed(4) yields "SPEED 4".
        String cmd = "SPEED " + printSpeed + "\r\n";
        byte[] content = null;
        try {
            content = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 绘制未压缩位图</br> BITMAP
     *
     * @param x      起始横向坐标
     * @param y      起始竖向坐标
     * @param bitmap 打印的位图
     */
    public byte[] drawBitmapRaw(int x, int y, Bitmap bitmap) {
        // Packs the bitmap without encoding and sends it as a mode 1 BITMAP. Here a set bit marks
        // a white or fully transparent pixel, the opposite of drawBitmapCompressed. No line ending
        // follows the data.
        long before = System.currentTimeMillis();
        int imageW = bitmap.getWidth();
        int imageH = bitmap.getHeight();
        int newWidth = 0;
        if (imageW % 8 != 0) {
            newWidth = (imageW / 8) + 1;
        } else {
            newWidth = imageW / 8;
        }
        byte[] contents = null;
        String cmd = "BITMAP " + x + "," + y + "," + newWidth + ","
                + imageH + ",1,";
        try {
            contents = cmd.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] tempBuff = new byte[newWidth * imageH];
        int k = 0;
        for (int i = 0; i < imageH; i++) {
            for (int m = 0; m < newWidth; m++) {
                byte temp = 0;
                for (int j = 0; j < 8; j++) {
                    int value = m * 8 + j;
                    if (value < imageW) {
                        int color = bitmap.getPixel(value, i);
                        // Sets the bit only for opaque white (-1) or fully transparent black (0);
                        // every other colour leaves it 0.
                        if (color == -1 || color == 0) {
                            temp |= (0x80) >> j;
                        }
                    }
                }
                tempBuff[k] = temp;
                k++;
            }
        }
        // The data length is not written into the header; it follows from newWidth times imageH,
        // which for a 100 by 40 image is 520 bytes.
        byte[] contents1 = new byte[contents.length + tempBuff.length];
        System.arraycopy(contents, 0, contents1, 0, contents.length);
        System.arraycopy(tempBuff, 0, contents1, contents.length,
                tempBuff.length);
        long after = System.currentTimeMillis();
        long space = after - before;

        return contents1;
    }

    /**
     * Returns the flag stored by the last queryStatus call, false before any call.
     */
    public boolean isCutterOk() {
        return cutterOk;
    }

    /**
     * Makes one status query and returns at once rather than looping; a caller that needs to wait
     * must call it repeatedly. The local picking hides the field of the same name, so the stored
     * state is left unchanged.
     */
    public boolean waitForPick(FileInputStream inStream, FileOutputStream outStream) {
        boolean picking = false;
        /** 清空下位机多余的数据 */
        try {
            int av = inStream.available();
            if (av > 0) {
                byte[] byteTemp = new byte[av];
                inStream.read(byteTemp, 0, byteTemp.length);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        /** 读取状态 */
        try {
            byte[] sendbuff = "READSTA \r\n".getBytes("gb2312");
            outStream.write(sendbuff);
            Thread.sleep(200);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            byte[] readbuff = null;
            int av = inStream.available();
            if (av > 0) {
                readbuff = new byte[av];
                //这个地方只读取一次
                if (inStream.read(readbuff, 0, readbuff.length) != -1) {
                    String readmessage = new String(readbuff, "gb2312");
                    String[] items = readmessage.split("[ ,]");
                    // Reads the pick token from index 2, one position earlier than queryStatus
                    // uses. Fewer than three items, or any token other than WAITPICK or PICK,
                    // gives false.
                    if (items.length < 3) return picking;
                    if (items[2].equals("WAITPICK")) {
                        picking = false; //still in waitforpick status
                        return picking;
                    } else if (items[2].equals("PICK")) {
                        picking = true; //pick ok status
                        return picking;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picking;
    }


    /**
     * Returns the flag stored by the last queryStatus call. It is true before any call, because
     * the field starts true.
     */
    public boolean isBusy() {
        return busy;
    }


    /**
     * Makes one status query and returns whether the cutter token reads CUTEROK. The local
     * cutterOk hides the field, so the stored state is left unchanged.
     */
    public boolean waitForCutter(FileInputStream inStream, FileOutputStream outStream) {
        boolean cutterOk = false;

        /** 清空下位机多余的数据 */
        try {
            int av = inStream.available();
            if (av > 0) {
                byte[] byteTemp = new byte[av];
                inStream.read(byteTemp, 0, byteTemp.length);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        /** 读取状态 */
        try {
            byte[] sendbuff = "READSTA \r\n".getBytes("gb2312");
            outStream.write(sendbuff);
            Thread.sleep(200);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            byte[] readbuff = null;
            int av = inStream.available();
            if (av > 0) {
                readbuff = new byte[av];
                //这个地方只读取一次
                if (inStream.read(readbuff, 0, readbuff.length) != -1) {
                    String readmessage = new String(readbuff, "gb2312");

                    String[] items = readmessage.split("[ ,]");
                    // Reads the cutter token from index 4, where queryStatus reads busy; fewer
                    // than five items, or an unknown token, gives false.
                    if (items.length < 5) return cutterOk;
                    if (items[4].equals("CUTERERR")) {
                        cutterOk = false; //cutter error status
                        return cutterOk;
                    } else if (items[4].equals("CUTEROK")) {
                        cutterOk = true; //cutter ok status
                        return cutterOk;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cutterOk;
    }


    /**
     * Makes one status query and returns the busy flag: true only when the token is BUSY, and
     * false for IDLE, no reply or an unknown token. The local busy hides the field, so isBusy is
     * not updated.
     */
    public boolean waitForIdle(FileInputStream inStream, FileOutputStream outStream) {
        boolean busy = false;

        /** 清空下位机多余的数据 */
        try {
            int av = inStream.available();
            if (av > 0) {
                byte[] byteTemp = new byte[av];
                inStream.read(byteTemp, 0, byteTemp.length);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        /** 读取状态 */
        try {
            byte[] sendbuff = "READSTA \r\n".getBytes("gb2312");
            outStream.write(sendbuff);
            Thread.sleep(200);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            byte[] readbuff = null;
            int av = inStream.available();
            if (av > 0) {
                readbuff = new byte[av];
                //这个地方只读取一次
                if (inStream.read(readbuff, 0, readbuff.length) != -1) {
                    String readmessage = new String(readbuff, "gb2312");

                    String[] items = readmessage.split("[ ,]");
                    // Reads the busy token from index 3, where queryStatus reads the pick token;
                    // fewer than four items gives false.
                    if (items.length < 4) return busy;
                    if (items[3].equals("IDLE")) {
                        busy = false; //idle status
                        return busy;
                    } else if (items[3].equals("BUSY")) {
                        busy = true; //busy status
                        return busy;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return busy;
    }
}
