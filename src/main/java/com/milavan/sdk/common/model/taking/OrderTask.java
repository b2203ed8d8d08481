package com.milavan.sdk.common.model.taking;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One pickup task of a pushed order group.
 */
public class OrderTask {
    @JSONField(name = "sender_user_name")
    public String senderUserName;
    @JSONField(name = "package_type")
    public String packageType;
}
