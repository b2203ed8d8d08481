package com.milavan.sdk.user.api;

import java.io.Serializable;

public class SecurityRuleResponse implements Serializable {
    public String security_rule;
}
