package com.chinaums.commondhjt.bean;

/** 退货确认上送的数据 */
public class ReturnConfimBean {
    public String employeeid;
    public String itemid;
    public String money;
    public String paytype;
    public String cardno;
    public String refno;
    public String posno;
    public String paydatetime;
    public String date;
    public String orig_itemid;
    public String seqno;
}
