package com.milavan.sdk.user.api.mobilebind;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Changes the bound phone number (the Alipay or old-number check gave security_key).
 */
public class CheckChangeMobileRequest extends ApiBaseParam<CheckBindMobileResponse> {

    @HttpParam("security_key")
    public String security_key;

    @HttpParam("security_code")
    public String security_code;

    @HttpParam("check_code")
    public String check_code;

    @HttpParam("kick_others")
    public boolean kick_others;

    public CheckChangeMobileRequest(String security_key, String security_code, String check_code, boolean kick_others) {
        this.security_key = security_key;
        this.security_code = security_code;
        this.check_code = check_code;
        this.kick_others = kick_others;
    }

    @Override
    public String methodName() {
        return "milavan.yima.mobile.change";
    }
}
