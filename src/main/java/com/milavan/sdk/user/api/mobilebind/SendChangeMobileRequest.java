package com.milavan.sdk.user.api.mobilebind;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Sends a check code to the new phone number when the bound one is changed.
 */
public class SendChangeMobileRequest extends ApiBaseParam<SendBindMobileResponse> {

    @HttpParam("mobile")
    public String mobile;

    public SendChangeMobileRequest(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String methodName() {
        return "milavan.yima.mobile.change.code.send";
    }
}
