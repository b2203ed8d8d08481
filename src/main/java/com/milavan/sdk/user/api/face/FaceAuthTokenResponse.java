package com.milavan.sdk.user.api.face;

import java.io.Serializable;

public class FaceAuthTokenResponse implements Serializable {
    public String token;
}
