package com.milavan.sdk.user.api.mobilebind;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Binds the phone number with the code sent to it; kick_others takes it from another courier.
 */
public class CheckBindMobileRequest extends ApiBaseParam<CheckBindMobileResponse> {

    @HttpParam("security_code")
    public String security_code;

    @HttpParam("check_code")
    public String check_code;

    @HttpParam("kick_others")
    public boolean kick_others;

    public CheckBindMobileRequest(String security_code, String check_code, boolean kick_others) {
        this.security_code = security_code;
        this.check_code = check_code;
        this.kick_others = kick_others;
    }

    @Override
    public String methodName() {
        return "milavan.yima.mobile.bind";
    }
}
