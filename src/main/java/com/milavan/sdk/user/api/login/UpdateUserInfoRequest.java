/*
 * Posts a user info model to the updateuserinfo method. The request URI is the placeholder {url},
 * which is filled from apiUrl. apiUrl is read from CNApis when the object is created.
 */
package com.milavan.sdk.user.api.login;

import com.milavan.sdk.common.constants.CNApis;
import com.milavan.sdk.user.api.ApiPostParam;
import com.litesuits.http.annotation.HttpMethod;
import com.litesuits.http.annotation.HttpUri;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.request.param.HttpReplace;
import com.litesuits.http.request.param.NonHttpParam;

@HttpMethod(HttpMethods.Post)
@HttpUri("{url}")
public class UpdateUserInfoRequest extends ApiPostParam<String> {

    /**
     * NonHttpParam keeps this value out of the parameters, so it only fills the {url} placeholder
     * in the URI.
     */
    @HttpReplace("url")
    @NonHttpParam
    private String apiUrl = CNApis.getHttpsUrl();

    /**
     * The whole model is sent as the single user_info parameter.
     */
    @HttpParam("user_info")
    private final UserInfoModel user_info;

    public UpdateUserInfoRequest(UserInfoModel user) {
        this.user_info = user;
    }

    @Override
    public String methodName() {
        return "milavan.member.wireless.courier.updateuserinfo";
    }

    @Override
    public String toString() {
        return "UpdateUserInfoRequest{" +
                "apiUrl='" + apiUrl + '\'' +
                ", user_info=" + user_info +
                ", user_id='" + user_id + '\'' +
                "} " + super.toString();
    }
}
