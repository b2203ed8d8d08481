package com.milavan.sdk.user.api.alipay;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * The signed authorisation string that starts the Alipay app's authorisation.
 */
public class GetAlipaySignRequest extends ApiBaseParam<String> {

    @HttpParam("target_id")
    public String target_id;

    public GetAlipaySignRequest(String target_id) {
        this.target_id = target_id;
    }

    @Override
    public String methodName() {
        return "milavan.yima.alipay.auth.sign";
    }
}
