package com.milavan.sdk.user.api.face;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FaceAuthStatusResponse implements Serializable {
    @JSONField(name = "face_auth_enabled")
    public boolean isFaceAuthEnabled;
    @JSONField(name = "face_auth_forced")
    public boolean isFaceAuthForced;
    @JSONField(name = "face_auth_status")
    public int faceAuthStatus = -1;
}
