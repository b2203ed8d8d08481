package com.chinaums.commondhjt.model;

public class Action {

    /** Pay state filter of the batch pay-result query. */
    public enum PAYSTATE {
        NONEEDPAY, UNPAY, PAYED, ALL
    }
}
