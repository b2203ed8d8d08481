package com.milavan.sdk.common.weex.model;

public class CNAuditState {
    public String audit;

    public CNAuditState(String audit) {
        this.audit = audit;
    }
}
