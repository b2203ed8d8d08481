package com.milavan.sdk.common.weex.model;

import com.alibaba.security.rp.RPSDK;

/**
 * The face check's outcome as the page reads it: the audit state's name (AUDIT_PASS ...).
 */
public class CNAuditState {
    public String audit;

    public CNAuditState(RPSDK.AUDIT audit) {
        this.audit = audit == null ? null : audit.name();
    }
}
