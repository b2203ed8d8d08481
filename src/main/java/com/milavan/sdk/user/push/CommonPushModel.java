package com.milavan.sdk.user.push;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A pushed task message (types 20, 21, 31 to 34).
 */
public class CommonPushModel {
    @JSONField(name = "order_id")
    public String orderId;
    public String title;
    @JSONField(name = "message_detail")
    public String messageDetail;
}
