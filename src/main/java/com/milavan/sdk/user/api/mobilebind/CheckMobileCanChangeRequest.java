package com.milavan.sdk.user.api.mobilebind;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Whether the Alipay authorisation allows changing the phone number; answers a security key.
 */
public class CheckMobileCanChangeRequest extends ApiBaseParam<String> {

    @HttpParam("auth_code")
    public String auth_code;

    public CheckMobileCanChangeRequest(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    public String methodName() {
        return "milavan.yima.mobile.change.check";
    }
}
