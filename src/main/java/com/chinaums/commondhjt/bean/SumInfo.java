package com.chinaums.commondhjt.bean;

/** 结算汇总：刷卡消费(0201)、刷卡撤销(0202)、现金消费(0101) 的笔数与金额 */
public class SumInfo {
    public String num0101;
    public String amt0101;
    public String num0201;
    public String amt0201;
    public String num0202;
    public String amt0202;
    public String totalNum;
    public String totalAmt;
}
