package com.milavan.sdk.user.entity;

/**
 * The SDK's name for the login library's Alipay authorisation result.
 */
public class AlipayAuthResult extends com.milavan.login.api.AlipayAuthResult {

    public AlipayAuthResult(String rawResult) {
        super(rawResult);
    }
}
