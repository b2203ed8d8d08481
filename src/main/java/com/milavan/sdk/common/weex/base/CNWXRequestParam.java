package com.milavan.sdk.common.weex.base;

import com.milavan.sdk.common.weex.model.CNWXRequest;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * A gateway request asked for by a weex page: its api names the method, its data the parameters;
 * the session is added like on every SDK request. The answer is handed back as raw text.
 */
public class CNWXRequestParam extends ApiBaseParam<String> {
    private final String api;

    public CNWXRequestParam(CNWXRequest request) {
        this.api = request.api;
        setExtraMap(request.data);
    }

    @Override
    public String methodName() {
        return api;
    }
}
