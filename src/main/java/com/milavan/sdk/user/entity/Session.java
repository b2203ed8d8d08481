package com.milavan.sdk.user.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The gateway session of one signed-in account.
 */
public class Session implements Serializable {
    private String session;
    private String refreshToken;
    private String cnUserID;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getCnUserID() {
        return cnUserID;
    }

    public void setCnUserID(String cnUserID) {
        this.cnUserID = cnUserID;
    }

    /**
     * True when a session code is present.
     */
    public boolean isOK() {
        return !TextUtils.isEmpty(session);
    }
}
