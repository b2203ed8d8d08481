// Stand-in for the UT analytics SDK (outside code, not served): request signing with an app key and auth code.
package com.ut.mini.core.sign;

public class UTSecurityThridRequestAuthentication implements IUTRequestAuthentication {
    private final String appKey;
    private final String authCode;

    public UTSecurityThridRequestAuthentication(String appKey, String authCode) {
        this.appKey = appKey;
        this.authCode = authCode;
    }

    @Override
    public String getAppkey() {
        return appKey;
    }
}
