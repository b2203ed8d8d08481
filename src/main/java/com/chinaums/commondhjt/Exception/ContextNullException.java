package com.chinaums.commondhjt.Exception;

public class ContextNullException extends Exception {
    public ContextNullException() {
        super("获取context对象失败，请重新初始化。");
    }
}
