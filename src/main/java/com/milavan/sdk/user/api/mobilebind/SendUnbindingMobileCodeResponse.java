package com.milavan.sdk.user.api.mobilebind;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SendUnbindingMobileCodeResponse implements Serializable {
    public String mobile;
    @JSONField(name = "security_code")
    public String securityCode;
}
