package com.milavan.login.service;

import com.milavan.login.alipay.BindAlipayContract;

/**
 * Alipay authorisation for the login.
 */
public class LoginService {

    /**
     * No signed authorisation request is stored on this device, so the callback gets an error.
     */
    public void loadSignWithCache(BindAlipayContract.GetAuthCallback callback) {
        callback.onRequestError(-1, "支付宝授权不可用");
    }
}
