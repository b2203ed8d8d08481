package com.milavan.sdk.user.api.mobilebind;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Sends a check code to the phone number to bind.
 */
public class SendBindMobileCodeRequest extends ApiBaseParam<SendBindMobileResponse> {

    @HttpParam("mobile")
    public String mobile;

    public SendBindMobileCodeRequest(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String methodName() {
        return "milavan.yima.mobile.bind.code.send";
    }
}
