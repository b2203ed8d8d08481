package com.chinaums.commondhjt.bean;

/** 一条已上报的问题 */
public class ProblemHistroy {
    public String typeId;
    public String content;
    public long time;
}
