package com.chinaums.commondhjt.bean;

/** 一条交易记录（服务端 recordarray 的元素） */
public class HistoryBean {
    public String itemid;
    public String seqno;
    public String amount;
    public String pay_type;
    public String trans_type;
    public String vouch_no;
    public String card_no;
    public String ref_no;
    public String mer_id;
    public String term_id;
    public String ums_order_id;
    public String mer_order_id;
}
