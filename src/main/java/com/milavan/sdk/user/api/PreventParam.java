package com.milavan.sdk.user.api;

import com.litesuits.http.request.param.HttpParam;

/**
 * Asks for the security rule; sends the device's app list when it changed since the last call.
 */
public class PreventParam extends ApiBaseParam<SecurityRuleResponse> {

    @HttpParam("app_list")
    private final String app_list;

    public PreventParam(String appList) {
        this.app_list = appList;
    }

    @Override
    public String methodName() {
        return "milavan.courier.security.rule.get";
    }
}
