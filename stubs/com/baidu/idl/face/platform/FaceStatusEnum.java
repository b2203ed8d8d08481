// Stand-in for the Baidu face (idl) SDK (outside code, not served): face detection states.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
