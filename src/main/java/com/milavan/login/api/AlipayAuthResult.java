package com.milavan.login.api;

public class AlipayAuthResult {
    private String authCode;

    public AlipayAuthResult(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
