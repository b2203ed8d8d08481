package com.chinaums.commondhjt.bean;

/** 交易记录查询条件 */
public class QueryHistoryBean {
    public String itemid;
    public String trans_date;
    public int pageno = 0;
    public int countperpage = 10;
}
