package com.velmetia.scanservice.bean.backdata;

public class DataBean {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    @Override
    public String toString() {
        return "DataBean{" + "orderString=" + orderString + "}";
    }
}
