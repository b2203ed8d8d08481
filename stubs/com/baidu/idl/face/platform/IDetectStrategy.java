// Stand-in for the Baidu face (idl) SDK (outside code, not served): the face-detect strategy fed with preview frames.
package com.baidu.idl.face.platform;

import android.graphics.Rect;

public interface IDetectStrategy {
    void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback);

    void detectStrategy(byte[] imageData);
}
