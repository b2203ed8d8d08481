package com.milavan.sdk.user.api.mobilebind;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Sends a check code to the bound phone number before it is changed.
 */
public class SendUnbindingMobileCodeRequest extends ApiBaseParam<SendUnbindingMobileCodeResponse> {

    @HttpParam("is_change")
    public boolean is_change;

    public SendUnbindingMobileCodeRequest(boolean is_change) {
        this.is_change = is_change;
    }

    @Override
    public String methodName() {
        return "milavan.yima.mobile.unbind.code.send";
    }
}
