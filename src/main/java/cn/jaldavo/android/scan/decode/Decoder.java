/*
 * Turns a camera preview frame into the text of the first barcode the native scanner finds. The
 * constructor sets up one ImageScanner and one reusable Y800 Image; decode rotates the frame,
 * applies the optional IScanArea crop and passes the image to processData. The scanner and image
 * are changed on every call, so calls on one instance must not overlap.
 */
package cn.jaldavo.android.scan.decode;

import android.graphics.Point;
import android.os.Build;

import cn.jaldavo.android.scan.IScanArea;
import cn.jaldavo.android.scan.camera.CameraManager;
import cn.jaldavo.android.scan.zbar.Image;
import cn.jaldavo.android.scan.zbar.ImageScanner;
import cn.jaldavo.android.scan.zbar.Symbol;

import java.nio.charset.StandardCharsets;

public class Decoder {
    private IScanArea scanArea;
    private ImageScanner mScanner;
    private Image barcode;

    static {
        try {
            // A load failure is ignored, so the class still loads without the library.
            System.loadLibrary("stoiconv");
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    public Decoder() {
        this(DecodeType.SIMPLE, null);
    }

    public Decoder(int[] decodeType, IScanArea scanArea) {
        this.scanArea = scanArea;
        //扫描仪
        mScanner = new ImageScanner();
        // 256 / 257: x / y density, 0: enable
        mScanner.setConfig(Symbol.NONE, 256, 3);
        mScanner.setConfig(Symbol.NONE, 257, 3);
        mScanner.setConfig(Symbol.NONE, 0, 0);
        for (int symbol : decodeType) {
            mScanner.setConfig(symbol, 0, 1);
        }
        barcode = new Image();
        barcode.setFormat("Y800");
    }

    /**
     * Takes the frame size from the CameraManager singleton's current camera resolution.
     */
    public String decode(byte[] data){
        CameraManager cameraManager = CameraManager.get();
        Point point = cameraManager.getCameraResolution();
        return decode(data, point.x, point.y);
    }

    public String decode(byte[] data, int width, int height) {
        // 旋转图像数据
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates clockwise: with width 4 and height 2, pixel (3,1) at index 7 lands at
                // 3*2+2-1-1 = 6 in the 2-wide result. Only the first width*height bytes are read,
                // and the rest of the copy stays zero.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int tmp = width;
        width = height;
        height = tmp;

        //进行二维码图像识别
        barcode.setSize(width, height);

        if (scanArea != null) {
            // Crop edges are read in the rotated frame and passed as left, top, width, height.
            barcode.setCrop(scanArea.getCurrentLeft(), scanArea.getCurrentTop(),
                    scanArea.getCurrentRight() - scanArea.getCurrentLeft(), scanArea.getCurrentBottom() - scanArea.getCurrentTop());
        }
        barcode.setData(rotatedData);
        String result = processData(barcode);
        return result;
    }

    private String processData(Image barcode) {
        int result = mScanner.scanImage(barcode);
        String resultStr = null;
        if (result != 0) {
            // Only the first symbol whose type is not NONE is used; if its raw bytes are null on
            // KitKat or newer, null is returned even when later symbols exist.
            for (Symbol sym : mScanner.getResults()) {
                if (sym.getType() == Symbol.NONE) continue;//去除类型为0的解析结果
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //Android 4.4及以上使用utf-8解析原始字节
                    resultStr = sym.getDataBytes() != null ? new String(sym.getDataBytes(), StandardCharsets.UTF_8) : null;
                } else {
                    resultStr = sym.getData();
                }
                break;
            }
        }
        return resultStr;
    }
}
