/*
 * Holds a user's profile for both JSON and HTTP use. JSONField maps each field to its JSON key,
 * while HttpParam and NonHttpParam decide which fields go out as request parameters.
 * readOtherInfoFromCP copies profile fields from a UserInfo and then refreshes deviceId and
 * userAgent from the environment. The constructor that takes a UserInfo runs it once, and the
 * empty constructor sets nothing.
 */
package com.milavan.sdk.user.api.login;

import com.alibaba.fastjson.annotation.JSONField;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Environment;
import com.milavan.sdk.top.model.ApiModel;
import com.milavan.sdk.user.entity.UserInfo;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.request.param.NonHttpParam;

public class UserInfoModel implements ApiModel {

    /**
     * Leaves String fields null and int fields 0 until other code sets them.
     */
    public UserInfoModel () {

    }

    public UserInfoModel (UserInfo userInfo) {
        readOtherInfoFromCP(userInfo);
    }

    /**
     * Overwrites eleven profile fields from the given user, including with any null values it
     * returns. Other fields, such as mobile and realName, are left untouched.
     */
    public void readOtherInfoFromCP(UserInfo userInfo) {
        // With a null user the profile fields keep their values, but the device id and user agent
        // below are still set.
        if (userInfo != null) {
            this.avatarUrl = userInfo.getAvatarUrl();
            this.name = userInfo.getName();
            this.duty = userInfo.getDuty();
            this.cpCode = userInfo.getCpCode();
            // The CP user's id goes into cpUserId, not into cnUserId.
            this.cpUserId = userInfo.getUserId();
            this.company = userInfo.getCompany();
            this.workStation = userInfo.getWorkStation();
            this.companyType = userInfo.getCompanyType();
            this.employeeNo = userInfo.getEmployeeNo();
            this.city = userInfo.getCity();
            this.loginId = userInfo.getLoginId();
        }
        this.deviceId = Environment.deviceID(CourierSDK.instance().getApplicationContext());
        this.userAgent = Environment.getUserAgent(CourierSDK.instance().getApplicationContext());
    }

    /**
     * These NonHttpParam fields keep their JSON keys but are left out of the HTTP parameters.
     */
    @JSONField(name = "alipay_account")
    @NonHttpParam
    public String alipayAccount;

    @JSONField(name = "alipay_id")
    @NonHttpParam
    public String alipayId;

    @JSONField(name = "cn_user_id")
    @NonHttpParam
    public String cnUserId;

    @JSONField(name = "identity_card")
    @NonHttpParam
    public String identityCard;

    @JSONField(name = "cp_mobile")
    @HttpParam("cp_mobile")
    public String mobile;

    @JSONField(name = "avatar_url")
    @HttpParam("avatar_url")
    public String avatarUrl;

    @JSONField(name = "name")
    @HttpParam("name")
    public String name;

    /**
     * Fields marked only with JSONField carry neither HttpParam nor NonHttpParam, so whether they
     * are sent depends on the library's handling of unmarked fields.
     */
    @JSONField(name = "birthday")
    public String birthday;

    @JSONField(name = "attributes")
    public String attributes;

    @JSONField(name = "real_name")
    public String realName;

    /**
     * gender and the flag fields are int, so an unset value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    @JSONField(name = "gender")
    public int gender;

    @JSONField(name = "verify_rp_status")
    public int verifyRpStatus;

    @JSONField(name = "main_account_flag")
    public int mainAccountFlag;

    @JSONField(name = "enterprise_flag")
    public int enterpriseFlag;

    @JSONField(name = "tag1")
    public String tag1;

    @JSONField(name = "resign_status")
    @NonHttpParam
    public int resignStatus;

    @JSONField(name = "resign_time")
    @NonHttpParam
    public String resignTime;

    @JSONField(name = "duty")
    @HttpParam("duty")
    public String duty;

    @JSONField(name = "cp_code")
    @HttpParam("cp_code")
    public String cpCode;

    @JSONField(name = "cp_user_id")
    @HttpParam("cp_user_id")
    public String cpUserId;

    @JSONField(name = "company")
    @HttpParam("company")
    public String company;

    @JSONField(name = "work_station")
    @HttpParam("work_station")
    public String workStation;

    /**
     * companyType is an int copied from UserInfo.getCompanyType, so it is 0 until
     * readOtherInfoFromCP runs with a non-null user.
     */
    @JSONField(name = "company_type")
    @HttpParam("company_type")
    public int companyType;

    /**
     * Replaced from Environment.deviceID on each call to readOtherInfoFromCP, even when the user
     * passed in is null.
     */
    @JSONField(name = "device_id")
    @HttpParam("device_id")
    public String deviceId;

    @JSONField(name = "employee_no")
    @HttpParam("employee_no")
    public String employeeNo;

    @JSONField(name = "city")
    @HttpParam("city")
    public String city;

    @JSONField(name = "login_id")
    @HttpParam("login_id")
    public String loginId;

    @JSONField(name = "user_agent")
    @HttpParam("user_agent")
    public String userAgent;

    /**
     * Labels itself UserBean and leaves out birthday, attributes, realName, gender, tag1, the
     * three flag fields, verifyRpStatus and both resign fields.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                ", alipayAccount='" + alipayAccount + '\'' +
                ", alipayId='" + alipayId + '\'' +
                ", cnUserId='" + cnUserId + '\'' +
                ", identityCard='" + identityCard + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", name='" + name + '\'' +
                ", duty='" + duty + '\'' +
                ", cpCode='" + cpCode + '\'' +
                ", cpUserId='" + cpUserId + '\'' +
                ", company='" + company + '\'' +
                ", employeeNo='" + employeeNo + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", loginId='" + loginId + '\'' +
                ", user_agent='" + userAgent + '\'' +
                ", work_station='" + workStation + '\'' +
                ", company_type=" + companyType +
                ", city='" + city + '\'' +
                '}';
    }
}
