package com.milavan.sdk.user.api.alipay;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Unbinds the courier's Alipay account; answers whether it was done.
 */
public class UnBindAlipayRequest extends ApiBaseParam<Boolean> {

    @HttpParam("auth_code")
    public String auth_code;

    public UnBindAlipayRequest(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    public String methodName() {
        return "milavan.yima.alipay.unbind";
    }
}
