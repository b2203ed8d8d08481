package com.milavan.sdk.user.api.face;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * The signed-in courier's face authentication settings and state.
 */
public class FaceAuthStatusRequest extends ApiBaseParam<FaceAuthStatusResponse> {
    @Override
    public String methodName() {
        return "milavan.yima.face.auth.status";
    }
}
