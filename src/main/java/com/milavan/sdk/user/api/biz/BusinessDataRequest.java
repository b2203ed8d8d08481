package com.milavan.sdk.user.api.biz;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * The signed-in courier's business data (resign state).
 */
public class BusinessDataRequest extends ApiBaseParam<BusinessDataResponse> {
    @Override
    public String methodName() {
        return "milavan.yima.business.data.get";
    }
}
