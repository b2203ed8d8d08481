package com.milavan.login.api.response.enterprise;

import com.milavan.login.api.response.PersonalLoginResponse;
import com.milavan.login.data.EnterpriseSession;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The answer of the employee login: the primary account, the company accounts by company code and
 * the kuaidi account.
 */
public class EmployeeLoginResponse implements Serializable {
    public PersonalLoginResponse primaryAccount;
    public LinkedHashMap<String, EnterpriseSession> enterpriseAccounts;
    public EnterpriseSessionWrap kuaidiAccount;

    public static class EnterpriseSessionWrap implements Serializable {
        public boolean success;
        public String error_code;
        public String error_message;
        public EnterpriseSession data;
    }
}
