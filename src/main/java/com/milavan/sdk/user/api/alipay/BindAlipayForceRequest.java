package com.milavan.sdk.user.api.alipay;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Binds the Alipay account even though it is bound to another courier.
 */
public class BindAlipayForceRequest extends ApiBaseParam<BindAlipayForceResponse> {

    @HttpParam("auth_code")
    public String auth_code;

    public BindAlipayForceRequest(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    public String methodName() {
        return "milavan.yima.alipay.bind.force";
    }
}
