package com.milavan.sdk.user.api.mobilebind;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SendBindMobileResponse implements Serializable {
    @JSONField(name = "security_code")
    public String securityCode;
}
