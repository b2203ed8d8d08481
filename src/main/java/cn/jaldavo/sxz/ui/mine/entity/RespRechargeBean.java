package cn.jaldavo.sxz.ui.mine.entity;

public class RespRechargeBean {
    private String body;
    private String outTradeNo;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
