package com.milavan.login.api;

import java.io.Serializable;

/**
 * The courier's account as the login service returns it.
 */
public class UserInfoDO implements Serializable {
    public long cnUserId;
    public String cpCode;
    public String realName;
    public String employeeNo;
    public String company;
    public String city;
    public String workStation;
    public String avatarUrl;
    public String cpMobile;
    public String alipayId;
    public String alipayAccount;
    public String identityCard;
    public int mainAccountFlag;

    @Override
    public String toString() {
        return "UserInfoDO{cnUserId=" + cnUserId + ", cpCode='" + cpCode + "', realName='" + realName
                + "', employeeNo='" + employeeNo + "', company='" + company + "'}";
    }
}
