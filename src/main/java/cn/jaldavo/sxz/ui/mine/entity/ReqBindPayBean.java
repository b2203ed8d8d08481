package cn.jaldavo.sxz.ui.mine.entity;

public class ReqBindPayBean {
    private String authCode;
    private String userType;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
