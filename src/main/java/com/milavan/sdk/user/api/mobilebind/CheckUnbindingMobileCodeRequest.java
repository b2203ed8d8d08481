package com.milavan.sdk.user.api.mobilebind;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Checks the code sent to the bound phone number.
 */
public class CheckUnbindingMobileCodeRequest extends ApiBaseParam<Boolean> {

    @HttpParam("security_code")
    public String security_code;

    @HttpParam("check_code")
    public String check_code;

    public CheckUnbindingMobileCodeRequest(String security_code, String check_code) {
        this.security_code = security_code;
        this.check_code = check_code;
    }

    @Override
    public String methodName() {
        return "milavan.yima.mobile.unbind.code.check";
    }
}
