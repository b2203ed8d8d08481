/*
 * Holds a lighter user profile with the login fields plus authCode, orgCode and channel, which can
 * travel both as an Android Parcel and through Java serialization. Every setter returns this so a
 * profile can be built in one chained expression, and getters return fields as stored, null
 * included. The parcel constructor and writeToParcel must handle the 14 fields in the same order,
 * and toString prints all of them.
 */
package com.milavan.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milavan.sdk.common.util.CPUtil;

import java.io.Serializable;

/**
 * 用户信息
 */

public class UserInfo implements Parcelable, Serializable {


    /**
     * Company type codes are kept as strings while companyType is an int, so a comparison needs
     * conversion, for example String.valueOf(3) equals CN_COMPANY_TYPE_EXPRESS.
     */
    public final static String CN_COMPANY_TYPE_STATION = "1";       //驿站
    public final static String CN_COMPANY_TYPE_CROWD_SOURCING = "2";//众包
    public final static String CN_COMPANY_TYPE_EXPRESS = "3";       //  快递公司
    public static final String CN_COMPANY_TYPE_OTHER = "4";         //其他
    public static final String CN_DUTY_TYPE_COURIER = "揽件员";

    private String cpCode;      // 登录类型
    private String userId;      // 用户ID
    private String name;       // 用户姓名
    private String avatarUrl;  // 头像链接
    private String phone;      // 手机号码
    private String employeeNo; // 工号
    private String duty;       // 职务
    private String city;       // 地区，可以为省，可以为市
    private String company;    // 供应商名称
    /**
     * Holds the numeric form of the CN_COMPANY_TYPE_* codes; it starts at 0, which matches none of
     * them.
     */
    private int companyType;   // 供应商类型
    private String workStation;//网点分部
    private String authCode;//授权码
    private String orgCode;
    private String channel;

    public UserInfo() {

    }

    /**
     * Same derivation as in User: CPUtil combines cpCode and userId, and either may be null
     * because nothing in this class normalises them.
     */
    public String getLoginId() {
        return CPUtil.getLoginId(cpCode, userId);
    }

    public String getCpCode() {
        return cpCode;
    }

    public UserInfo setCpCode(String cpCode) {
        this.cpCode = cpCode;
        return this;
    }

    /**
     * Returns null when unset; unlike User.getUserId, no getter in this class falls back to an
     * empty string.
     */
    public String getUserId() {
        return userId;
    }

    public UserInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getName() {
        return name;
    }

    public UserInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public UserInfo setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public UserInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public UserInfo setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
        return this;
    }

    public String getDuty() {
        return duty;
    }

    public UserInfo setDuty(String duty) {
        this.duty = duty;
        return this;
    }

    public String getCity() {
        return city;
    }

    public UserInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCompany() {
        return company;
    }

    public UserInfo setCompany(String company) {
        this.company = company;
        return this;
    }

    public int getCompanyType() {
        return companyType;
    }

    public UserInfo setCompanyType(int companyType) {
        this.companyType = companyType;
        return this;
    }

    public String getWorkStation() {
        return workStation;
    }

    public UserInfo setWorkStation(String workStation) {
        this.workStation = workStation;
        return this;
    }

    public String getAuthCode() {
        return authCode;
    }

    public UserInfo setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public UserInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public UserInfo setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    /**
     * Reads the 14 fields in the order writeToParcel writes them, with companyType as the single
     * int between company and workStation; changing one method without the other shifts every
     * later field.
     */
    protected UserInfo(Parcel in) {
        cpCode = in.readString();
        userId = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        phone = in.readString();
        employeeNo = in.readString();
        duty = in.readString();
        city = in.readString();
        company = in.readString();
        companyType = in.readInt();
        workStation = in.readString();
        authCode = in.readString();
        orgCode = in.readString();
        channel = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances from a parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Must mirror the parcel constructor field for field; Java serialization does not go through
     * this method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cpCode);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeString(phone);
        dest.writeString(employeeNo);
        dest.writeString(duty);
        dest.writeString(city);
        dest.writeString(company);
        dest.writeInt(companyType);
        dest.writeString(workStation);
        dest.writeString(authCode);
        dest.writeString(orgCode);
        dest.writeString(channel);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints every field, null ones as "null", and labels companyType and workStation in snake
     * case as company_type and work_station.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "cpCode='" + cpCode + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", phone='" + phone + '\'' +
                ", employeeNo='" + employeeNo + '\'' +
                ", duty='" + duty + '\'' +
                ", city='" + city + '\'' +
                ", company='" + company + '\'' +
                ", company_type=" + companyType +
                ", work_station='" + workStation + '\'' +
                ", authCode='" + authCode + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
