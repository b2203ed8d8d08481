// Stand-in for the mPaaS code engine (outside code, not served): decodes a code from a picture.
package com.alipay.mobile.mascanengine;

import android.graphics.Bitmap;

public interface MaPictureEngineService {
    MaScanResult process(Bitmap bitmap);
}
