package com.milavan.sdk.user.api.face;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * A token for one face authentication.
 */
public class FaceAuthTokenRequest extends ApiBaseParam<FaceAuthTokenResponse> {
    @Override
    public String methodName() {
        return "milavan.yima.face.auth.token";
    }
}
