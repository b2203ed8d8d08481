// Stand-in for the Baidu face (idl) SDK (outside code, not served): result callback of the face-detect strategy.
package com.baidu.idl.face.platform;

import java.util.HashMap;

public interface IDetectStrategyCallback {
    void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
}
