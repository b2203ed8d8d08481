package cn.jaldavo.sxz.ui.mine.entity;

public class OrderInfoBean {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
