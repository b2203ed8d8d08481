package com.milavan.wireless.sdk.scan.alipayscan;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;

public class CNMaScanResult {

    public MaScanResult[] maScanResults;

    /**
     * Time of the AI pre-recognition hit in milliseconds, 0 when there was none.
     */
    public long preRecognitionTime;

    public static CNMaScanResult convert(MultiMaScanResult multiMaScanResult) {
        CNMaScanResult result = new CNMaScanResult();
        if (multiMaScanResult != null) {
            result.maScanResults = multiMaScanResult.maScanResults;
        }
        return result;
    }
}
