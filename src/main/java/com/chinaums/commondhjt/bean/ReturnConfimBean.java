package com.chinaums.commondhjt.bean;

public class ReturnConfimBean {
}
