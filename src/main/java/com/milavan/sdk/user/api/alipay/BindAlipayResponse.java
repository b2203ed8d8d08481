package com.milavan.sdk.user.api.alipay;

import com.milavan.sdk.user.api.HighLightError;
import com.milavan.sdk.user.api.login.UserInfoModel;

import java.io.Serializable;

/**
 * The courier's data after a bind, or the business error that stopped it.
 */
public class BindAlipayResponse implements Serializable {
    public boolean biz_success;
    public UserInfoModel biz_data;
    public HighLightError courier_error_dto;
}
