/*
 * Request for the app version check method. It sends the given CP code together with a fixed
 * current version, a fixed device type and the client user agent.
 */
package com.milavan.sdk.user.api;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Environment;
import com.litesuits.http.request.param.HttpParam;

public class CheckVersionParam extends ApiBaseParam<VersionDataResponse> {


    public CheckVersionParam(String cpCode) {
        cp_code = cpCode;
        // The version and device type are literals in the constructor and the fields are final.
        // Every instance therefore reports 6.1.1 and 2, not values read from the installed
        // package.
        current_version = "6.1.1";
        device_type = "2";
        userAgent = Environment.getUserAgent(CourierSDK.instance().getApplicationContext());
    }

    /**
     * CP的码值
     */
    @HttpParam("cp_code")
    private final String cp_code;

    /**
     * apk包的版本号
     */
    @HttpParam("current_version")
    private final String current_version;

    @HttpParam("device_type")
    private final String device_type;

    @HttpParam("user_agent")
    public String userAgent;

    @Override
    public String methodName() {
        return "milavan.yima.app.version.check";
    }

    @Override
    public String toString() {
        return "CheckVersionParam{" +
                "cp_code='" + cp_code + '\'' +
                ", current_version='" + current_version + '\'' +
                ", device_type='" + device_type + '\'' +
                ", user_agent='" + userAgent + '\'' +
                "} " + super.toString();
    }
}
