package com.chinaums.commondhjt.model;

public class Action {
    /** 批量查询的支付状态 */
    public enum PAYSTATE {
        NONEEDPAY, UNPAY, PAYED, ALL
    }
}
