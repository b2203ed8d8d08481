package com.milavan.sdk.router.api;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Asks for the route tables of the given companies newer than the versions the app holds.
 */
public class RouterRequest extends ApiBaseParam<RouterResponse> {
    @HttpParam("cp_codes")
    private final String cpCodes;

    @HttpParam("route_version_map")
    private final String versions;

    public RouterRequest(String cpCodes, String versions) {
        this.cpCodes = cpCodes;
        this.versions = versions;
    }

    @Override
    public String methodName() {
        return "milavan.yima.app.route.query";
    }
}
