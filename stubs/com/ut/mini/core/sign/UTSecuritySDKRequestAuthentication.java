// Stand-in for the UT analytics SDK (outside code, not served): request signing through the security SDK.
package com.ut.mini.core.sign;

public class UTSecuritySDKRequestAuthentication implements IUTRequestAuthentication {
    private final String appKey;

    public UTSecuritySDKRequestAuthentication(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getAppkey() {
        return appKey;
    }
}
