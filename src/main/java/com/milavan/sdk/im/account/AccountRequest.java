package com.milavan.sdk.im.account;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Resolves the IM session with a receiver, given by encrypted mobile and/or receiver id.
 */
public class AccountRequest extends ApiBaseParam<AccountResponse> {
    private String mobile;
    private String receiver_id;
    private String source;

    public AccountRequest(String mobile, String receiverId, String source) {
        this.mobile = mobile;
        this.receiver_id = receiverId;
        this.source = source;
    }

    @Override
    public String methodName() {
        return "milavan.guoguo.im.account.convert";
    }
}
