package com.chinaums.commondhjt.bean;

/** 问题类型 */
public class ProblemType {
    public String id;
    public String name;
}
