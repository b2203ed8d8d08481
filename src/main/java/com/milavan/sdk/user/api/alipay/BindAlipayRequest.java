package com.milavan.sdk.user.api.alipay;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Binds the Alipay account of the authorisation to the courier.
 */
public class BindAlipayRequest extends ApiBaseParam<BindAlipayResponse> {

    @HttpParam("auth_code")
    public String auth_code;

    public BindAlipayRequest(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    public String methodName() {
        return "milavan.yima.alipay.bind";
    }
}
