package com.milavan.sdk.common.model.taking;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A pushed order payment (message type 18).
 */
public class PaiedTask {
    @JSONField(name = "task_info")
    private TaskInfoBean taskInfo;

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

    public static class TaskInfoBean {
        @JSONField(name = "sender_user_name")
        private String senderUserName;
        @JSONField(name = "real_price")
        private String realPrice;
        @JSONField(name = "order_id")
        private long orderId;
        @JSONField(name = "order_status")
        private int orderStatus;

        public String getSenderUserName() {
            return senderUserName;
        }

        public void setSenderUserName(String senderUserName) {
            this.senderUserName = senderUserName;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
