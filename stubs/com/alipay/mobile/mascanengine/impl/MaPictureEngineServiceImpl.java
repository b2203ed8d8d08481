// Stand-in for the mPaaS picture decoder (outside code, not served), decoding with ZXing.
package com.alipay.mobile.mascanengine.impl;

import android.graphics.Bitmap;

import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class MaPictureEngineServiceImpl implements MaPictureEngineService {

    @Override
    public MaScanResult process(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            MaScanResult maScanResult = new MaScanResult();
            maScanResult.text = result.getText();
            return maScanResult;
        } catch (Exception e) {
            return null;
        }
    }
}
