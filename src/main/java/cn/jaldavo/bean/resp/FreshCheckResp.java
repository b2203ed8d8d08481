package cn.jaldavo.bean.resp;

public class FreshCheckResp {
    private String orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
