package com.milavan.sdk.user.api.alipay;

import com.milavan.sdk.user.api.ApiBaseParam;
import com.milavan.sdk.user.api.login.UserInfoModel;

/**
 * Whether the bound Alipay account is certified; answers the courier's data.
 */
public class CheckAlipayCertifiedRequest extends ApiBaseParam<UserInfoModel> {
    @Override
    public String methodName() {
        return "milavan.yima.alipay.certified.check";
    }
}
