package com.milavan.sdk.user.account;

public interface AccountListener {
    void onAccountChanged(AccountService accountService);
}
