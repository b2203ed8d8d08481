// Stand-in for the Aliyun OSS SDK (outside code, not served): fetches temporary credentials.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider {
    public abstract OSSFederationToken getFederationToken();
}
