package com.chinaums.commondhjt.Exception;

public class NoShopIdException extends Exception {
    public NoShopIdException() {
        super("商户号为空，请重新登录");
    }
}
