package com.milavan.sdk.common.model.taking;

import com.alibaba.fastjson.annotation.JSONField;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.user.entity.User;

/**
 * A pushed order cancellation (message type 17).
 */
public class CanceledTask {
    @JSONField(name = "order_id")
    private long orderId;
    @JSONField(name = "cancel_user_name")
    private String cancelUserName;
    @JSONField(name = "courier_id")
    private String courierId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getCancelUserName() {
        return cancelUserName;
    }

    public void setCancelUserName(String cancelUserName) {
        this.cancelUserName = cancelUserName;
    }

    public String getCourierId() {
        return courierId;
    }

    public void setCourierId(String courierId) {
        this.courierId = courierId;
    }

    /**
     * True when the cancelled order was taken by the signed-in courier.
     */
    public boolean isMine() {
        User user = CourierSDK.instance().accountService().userInfo();
        return user != null && courierId != null && courierId.equals(user.getUserId());
    }

    @Override
    public String toString() {
        return "CanceledTask{orderId=" + orderId + ", cancelUserName='" + cancelUserName
                + "', courierId='" + courierId + "'}";
    }
}
