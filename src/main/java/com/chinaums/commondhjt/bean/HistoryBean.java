package com.chinaums.commondhjt.bean;

public class HistoryBean {
    public String mer_id;
    public String term_id;
    public String ums_order_id;
    public String mer_order_id;
    public String pay_type;
    public String trans_type;
    public String amount;
    public String vouch_no;
    public String card_no;
    public String ref_no;
    public String seqno;
}
