// Stand-in for the Aliyun ID-card OCR service (outside service, not served): the service admits only
// callers with a purchased AppCode and the SDK ships none, so every recognition is refused as the
// service refuses an unlicensed caller; a missing image fails first.
package com.milavan.sdk.ocr;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

public class AliYunOCR {

    public interface IOCRResultListener {
        void onSuccess(String data);

        void onFail(String msg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IOCRResultListener listener;

    public void setListener(IOCRResultListener listener) {
        this.listener = listener;
    }

    /**
     * side is "face" or "back". The answer reaches the listener on the main thread.
     */
    public void recogizeIDCard(String filePath, String side) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath.replace("file://", "")).isFile()) {
            fail("image not found: " + filePath);
        } else if (!"face".equals(side) && !"back".equals(side)) {
            fail("invalid side: " + side);
        } else {
            fail("Unauthorized: no AppCode for the OCR service");
        }
    }

    private void fail(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFail(msg);
                }
            }
        });
    }
}
