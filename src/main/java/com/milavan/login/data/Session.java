package com.milavan.login.data;

import com.milavan.login.api.response.PersonalLoginResponse;
import com.milavan.login.api.response.enterprise.EmployeeLoginResponse;

import java.util.Map;

/**
 * All accounts of one sign-in.
 */
public class Session {
    private final PersonalLoginResponse primaryAccount;
    private final Map<String, EnterpriseSession> enterpriseAccounts;
    private final EmployeeLoginResponse.EnterpriseSessionWrap kuaidiAccount;

    public Session(EmployeeLoginResponse response) {
        this.primaryAccount = response.primaryAccount;
        this.enterpriseAccounts = response.enterpriseAccounts;
        this.kuaidiAccount = response.kuaidiAccount;
    }

    public PersonalLoginResponse getPrimaryAccount() {
        return primaryAccount;
    }

    public Map<String, EnterpriseSession> getEnterpriseAccounts() {
        return enterpriseAccounts;
    }

    public EmployeeLoginResponse.EnterpriseSessionWrap getKuaidiAccount() {
        return kuaidiAccount;
    }
}
