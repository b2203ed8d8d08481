package com.chinaums.commondhjt.Exception;

public class MergeSizeException extends Exception {
    public MergeSizeException() {
        super("合并支付的运单数不能少于2个");
    }
}
