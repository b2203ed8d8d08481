package com.milavan.sdk.user.api.time;

import com.milavan.sdk.user.api.ApiBaseParam;

public class YimaTimeGetRequest extends ApiBaseParam<YimaTimeGetResponse> {
    @Override
    public String methodName() {
        return "milavan.yima.time.get";
    }
}
