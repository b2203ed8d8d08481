package cn.jaldavo.sxz.utils;

import android.graphics.Bitmap;

/**
 * 运单条形码
 */
public class QrCodeUtils {

    public static Bitmap creatBarcode(String content, int width, int height) {
        return cn.jaldavo.android.scan.utils.QrCodeUtils.createBarcode(content, width, height);
    }
}
