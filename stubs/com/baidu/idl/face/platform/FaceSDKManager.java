// Stand-in for the Baidu face (idl) SDK (outside code, not served): keeps the licence names it is given; no face engine runs here:
// the detect strategy takes the first frame it is fed as the captured face.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Rect;
import android.util.Base64;

import java.util.HashMap;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private String licenseId;
    private String licenseFileName;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        this.licenseId = licenseId;
        this.licenseFileName = licenseFileName;
    }

    public IDetectStrategy getDetectStrategyModule() {
        return new IDetectStrategy() {
            private IDetectStrategyCallback callback;

            @Override
            public void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback) {
                this.callback = callback;
            }

            @Override
            public void detectStrategy(byte[] imageData) {
                if (callback == null || imageData == null) {
                    return;
                }
                HashMap<String, String> images = new HashMap<>();
                images.put("bestImage0", Base64.encodeToString(imageData, Base64.NO_WRAP));
                callback.onDetectCompletion(FaceStatusEnum.OK, "采集成功", images);
            }
        };
    }
}
