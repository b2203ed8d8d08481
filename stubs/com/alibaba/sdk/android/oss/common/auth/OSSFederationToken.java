// Stand-in for the Aliyun OSS SDK (outside code, not served): temporary credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {
    private final String tempAk;
    private final String tempSk;
    private final String securityToken;
    private final String expiration;

    public OSSFederationToken(String tempAk, String tempSk, String securityToken, String expiration) {
        this.tempAk = tempAk;
        this.tempSk = tempSk;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }
}
