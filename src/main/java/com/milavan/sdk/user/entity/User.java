/*
 * Holds a user's profile, face-check state, Alipay binding, delivery-manager flags and resignation
 * status, and carries it between Android components through Parcel. Data arrives in five ways: the
 * parcel constructor, updateFromServer and updateFaceAuthInfo from API responses, combindUserform
 * from a loosely typed map, and setUser copying another User wholesale. The parcel constructor and
 * writeToParcel must handle the 27 fields in the same order. Derived checks such as isAlipayBound,
 * isInfoPerfect and isPersonalAccount read the stored fields directly, while several string
 * getters turn null into an empty string.
 */
package com.milavan.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milavan.sdk.common.util.CPUtil;
import com.milavan.sdk.common.util.CommonUtils;
import com.milavan.sdk.user.api.face.FaceAuthStatusResponse;
import com.milavan.sdk.user.api.login.UserInfoModel;
import com.litesuits.common.assist.Check;

import java.util.Map;

/**
 * 用户信息
 */

public class User implements Parcelable {

    /**
     * mainAccountFlag ： 对公
     **/
    public final static int ACCOUNT_COMPANY = 0;
    /**
     * mainAccountFlag : 个人，主账号标识
     **/
    public final static int ACCOUNT_PERSONAL_MAIN = 1;
    /**
     * resignStatus : 未申请离职，属于在职状态
     */
    public final static int RESIGN_STATUS_NORMAL = 0;
    /**
     * resignStatus ： 审批中，属于在职状态
     **/
    public final static int RESIGN_STATUS_ING = 1;
    /**
     * resignStatus ： 审批通过，属于离职状态
     **/
    public final static int RESIGN_STATUS_BE_RESIGNED = 2;

    /**
     * Required by the Android Parcelable contract; createFromParcel delegates to the protected
     * parcel constructor, so the wire order is fixed there and in writeToParcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    /**
     * Combined with userId by getLoginId; combindUserform can replace it through the "cpCode" key.
     */
    private String cpCode;          // 登录类型
    private String userId;          // 用户ID
    private String name;            // 用户姓名
    private String avatarUrl;       // 头像链接
    private String phone;           // 手机号码
    private String employeeNo;      // 工号
    private String duty;            // 职务
    private String identityCard;    // 身份证号码
    private String city;            // 地区，可以为省，可以为市
    private String company;         // 供应商名称
    /**
     * Stored as an int here, while UserInfo keeps the same type codes as strings; the map key that
     * sets it in combindUserform is "company_type", not "companyType".
     */
    private int companyType;        // 供应商类型 1:驿站,2:众包,3:快递公司,4:其他


    /**
     * Compared with ACCOUNT_PERSONAL_MAIN by isPersonalAccount; it starts at 0, which equals
     * ACCOUNT_COMPANY, and combindUserform has no key for it.
     */
    private int mainAccountFlag;    // 0 : 对公 ，1：个人，主账号
    private String openID;          // openID
    private String workStation;     // 网点分部
    private String alipayAccount;   // 支付宝账号
    private String alipayId;        // 支付宝ID
    /**
     * A frozen device makes isInfoPerfect return false whatever the other fields hold.
     */
    private boolean isDeviceFrozen = false; // 设备是否被冻结
    private boolean isFaceVerificationEnabled;   // 人脸验证功能是否打开
    private boolean isFaceVerificationForced;    // 是否强制人脸验证
    /**
     * -1 is the value before any status arrives and the value resetFaceAuthStatus restores.
     */
    private int faceVerificationStatus = -1;     // 人脸验证状态
    /**
     * Only the parcel code and setUser move this value; combindUserform has no key for it.
     */
    private String session;                             // 会话id
    private boolean isOpenDeliverManager;               //是否是菜鸟派
    private boolean hasBindDeliverManager;              //是否绑定菜鸟派
    private boolean hasAuthorDeliverManager;            //是否授权成功菜鸟派
    private String deliverManagerAccount;               //菜鸟派账号信息

    /**
     * combindUserform has no key for this or resignTime, so only their setters, setUser and the
     * parcel set them.
     */
    private int resignStatus;                           //离职状态   0 ：未申请离职；1 ：审核中 ；2 ：审核通过
    private String resignTime;                          //离职时间

    /**
     * Leaves every field at its default: strings null, faceVerificationStatus -1, mainAccountFlag
     * 0 (company) and resignStatus 0 (not resigned).
     */
    public User() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from declaration
     * order (mainAccountFlag comes after session), so adding or moving a field means editing both
     * methods in step or every later field is misread. Booleans travel as one byte each, any
     * nonzero byte meaning true.
     */
    protected User(Parcel parcel) {
        this.cpCode = parcel.readString();
        this.userId = parcel.readString();
        this.name = parcel.readString();
        this.avatarUrl = parcel.readString();
        this.phone = parcel.readString();
        this.employeeNo = parcel.readString();
        this.duty = parcel.readString();
        this.identityCard = parcel.readString();
        this.city = parcel.readString();
        this.company = parcel.readString();
        this.companyType = parcel.readInt();
        this.openID = parcel.readString();
        this.workStation = parcel.readString();
        this.alipayAccount = parcel.readString();
        this.alipayId = parcel.readString();
        this.isDeviceFrozen = parcel.readByte() != 0;
        this.isFaceVerificationEnabled = parcel.readByte() != 0;
        this.isFaceVerificationForced = parcel.readByte() != 0;
        this.faceVerificationStatus = parcel.readInt();
        this.resignStatus = parcel.readInt();
        this.resignTime = parcel.readString();
        this.session = parcel.readString();
        this.mainAccountFlag = parcel.readInt();
        this.isOpenDeliverManager = parcel.readByte() != 0;
        this.hasBindDeliverManager = parcel.readByte() != 0;
        this.hasAuthorDeliverManager = parcel.readByte() != 0;
        this.deliverManagerAccount = parcel.readString();
    }

    /**
     * Writes each of the 27 fields once; must stay in lockstep with the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cpCode);
        parcel.writeString(userId);
        parcel.writeString(name);
        parcel.writeString(avatarUrl);
        parcel.writeString(phone);
        parcel.writeString(employeeNo);
        parcel.writeString(duty);
        parcel.writeString(identityCard);
        parcel.writeString(city);
        parcel.writeString(company);
        parcel.writeInt(companyType);
        parcel.writeString(openID);
        parcel.writeString(workStation);
        parcel.writeString(alipayAccount);
        parcel.writeString(alipayId);
        parcel.writeByte((byte) (isDeviceFrozen ? 1 : 0));
        parcel.writeByte((byte) (isFaceVerificationEnabled ? 1 : 0));
        parcel.writeByte((byte) (isFaceVerificationForced ? 1 : 0));
        parcel.writeInt(faceVerificationStatus);
        parcel.writeInt(resignStatus);
        parcel.writeString(resignTime);
        parcel.writeString(session);
        parcel.writeInt(mainAccountFlag);
        parcel.writeByte((byte) (isOpenDeliverManager ? 1 : 0));
        parcel.writeByte((byte) (hasBindDeliverManager ? 1 : 0));
        parcel.writeByte((byte) (hasAuthorDeliverManager ? 1 : 0));
        parcel.writeString(deliverManagerAccount);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the raw cpCode and userId fields rather than the getters, so a null userId reaches
     * CPUtil.getLoginId as null, not as an empty string.
     */
    public String getLoginId() {
        return CPUtil.getLoginId(cpCode, userId);
    }

    /**
     * Null becomes an empty string here; the same fallback applies to employeeNo, duty,
     * identityCard, city, company, workStation, alipayAccount and avatarUrl, while name, phone,
     * cpCode, openID, alipayId, deliverManagerAccount and resignTime are returned as stored, null
     * included.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmployeeNo() {
        return employeeNo == null ? "" : employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getDuty() {
        return duty == null ? "" : duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getIdentityCard() {
        return identityCard == null ? "" : identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String location) {
        this.city = location;
    }

    public String getCompany() {
        return company == null ? "" : company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getWorkStation() {
        return workStation == null ? "" : workStation;
    }

    public void setWorkStation(String workStation) {
        this.workStation = workStation;
    }

    public String getAlipayAccount() {
        return alipayAccount == null ? "" : alipayAccount;
    }

    public void setAlipayAccount(String alipayAcount) {
        this.alipayAccount = alipayAcount;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public boolean isFaceVerificationEnabled() {
        return isFaceVerificationEnabled;
    }

    public boolean isFaceVerificationForced() {
        return isFaceVerificationForced;
    }

    public boolean isOpenDeliverManager() {
        return isOpenDeliverManager;
    }

    public void setOpenDeliverManager(boolean openDeliverManager) {
        isOpenDeliverManager = openDeliverManager;
    }

    public boolean isHasBindDeliverManager() {
        return hasBindDeliverManager;
    }

    public void setHasBindDeliverManager(boolean hasBindDeliverManager) {
        this.hasBindDeliverManager = hasBindDeliverManager;
    }

    public boolean isHasAuthorDeliverManager() {
        return hasAuthorDeliverManager;
    }

    public void setHasAuthorDeliverManager(boolean hasAuthorDeliverManager) {
        this.hasAuthorDeliverManager = hasAuthorDeliverManager;
    }

    public String getDeliverManagerAccount() {
        return deliverManagerAccount;
    }

    public void setDeliverManagerAccount(String deliverManagerAccount) {
        this.deliverManagerAccount = deliverManagerAccount;
    }

    public int getResignStatus() {
        return resignStatus;
    }

    /**
     * This and the other setters that return User hand back this so calls can be chained; the void
     * setters cannot be chained.
     */
    public User setResignStatus(int resignStatus) {
        this.resignStatus = resignStatus;
        return this;
    }

    public String getResignTime() {
        return resignTime;
    }

    public User setResignTime(String resignTime) {
        this.resignTime = resignTime;
        return this;
    }

    public int getMainAccountFlag() {
        return mainAccountFlag;
    }

    public User setMainAccountFlag(int mainAccountFlag) {
        this.mainAccountFlag = mainAccountFlag;
        return this;
    }

    /**
     * Returns -1 until a status is set through updateFaceAuthInfo, the setter, combindUserform or
     * a parcel, and again after resetFaceAuthStatus.
     */
    public int getFaceVerificationStatus() {
        return faceVerificationStatus;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public User setAlipayId(String alipayId) {
        this.alipayId = alipayId;
        return this;
    }

    public void setFaceVerificationStatus(int faceVerificationStatus) {
        this.faceVerificationStatus = faceVerificationStatus;
    }

    /**
     * Overwrites five fields unconditionally, null values included: mobile goes to phone and
     * cnUserId to openID, while alipayId, alipayAccount and identityCard keep their names. Every
     * other field is left as it was, and a null argument throws NullPointerException.
     */
    public void updateFromServer(UserInfoModel serverUser) {
        this.phone = serverUser.mobile;
        this.alipayId = serverUser.alipayId;
        this.alipayAccount = serverUser.alipayAccount;
        this.identityCard = serverUser.identityCard;
        this.openID = serverUser.cnUserId;
    }

    /**
     * Replaces all three face-check fields from the response, so afterwards they reflect only the
     * latest response.
     */
    public void updateFaceAuthInfo(FaceAuthStatusResponse authInfo) {
        this.isFaceVerificationEnabled = authInfo.isFaceAuthEnabled;
        this.isFaceVerificationForced = authInfo.isFaceAuthForced;
        this.faceVerificationStatus = authInfo.faceAuthStatus;
    }

    /**
     * Returns false whenever CommonUtils.isEmpty reports the map empty, so each lookup in
     * combindUserform needs only this one call.
     */
    private boolean containsKey(Map<String, Object> map, String key) {
        return !CommonUtils.isEmpty(map) && map.containsKey(key);
    }

    /**
     * Merges a loosely typed map into this user: a field changes only when its key is present, so
     * absent keys keep existing values, while a present key mapped to null sets a string field to
     * null. Keys are camelCase except "work_station" and "company_type". Primitive fields are
     * unboxed, so a null value throws NullPointerException and a wrong boxed type, for example a
     * Long under "company_type", throws ClassCastException, leaving fields handled earlier already
     * changed. Returns this for chaining.
     */
    public User combindUserform(Map<String, Object> map) {

        if (containsKey(map, "alipayId")) {
            this.alipayId = (String) map.get("alipayId");
        }
        if (containsKey(map, "alipayAccount")) {
            this.alipayAccount = (String) map.get("alipayAccount");
        }
        if (containsKey(map, "avatarUrl")) {
            this.avatarUrl = (String) map.get("avatarUrl");
        }
        if (containsKey(map, "city")) {
            this.city = (String) map.get("city");
        }
        if (containsKey(map, "company")) {
            this.company = (String) map.get("company");
        }
        if (containsKey(map, "cpCode")) {
            this.cpCode = (String) map.get("cpCode");
        }
        if (containsKey(map, "openID")) {
            this.openID = (String) map.get("openID");
        }
        if (containsKey(map, "phone")) {
            this.phone = (String) map.get("phone");
        }
        if (containsKey(map, "userId")) {
            this.userId = (String) map.get("userId");
        }
        if (containsKey(map, "duty")) {
            this.duty = (String) map.get("duty");
        }
        if (containsKey(map, "employeeNo")) {
            this.employeeNo = (String) map.get("employeeNo");
        }
        if (containsKey(map, "identityCard")) {
            this.identityCard = (String) map.get("identityCard");
        }
        if (containsKey(map, "work_station")) {
            this.workStation = (String) map.get("work_station");
        }
        if (containsKey(map, "name")) {
            this.name = (String) map.get("name");
        }
        if (containsKey(map, "company_type")) {
            // The (int) cast unboxes through Integer, so an Integer 3 sets companyType to 3.
            this.companyType = (int) map.get("company_type");
        }
        if (containsKey(map, "faceVerificationStatus")) {
            this.faceVerificationStatus = (int) map.get("faceVerificationStatus");
        }
        if (containsKey(map, "isDeviceFrozen")) {
            this.isDeviceFrozen = (boolean) map.get("isDeviceFrozen");
        }
        if (containsKey(map, "isFaceVerificationForced")) {
            this.isFaceVerificationForced = (boolean) map.get("isFaceVerificationForced");
        }
        if (containsKey(map, "isFaceVerificationEnabled")) {
            this.isFaceVerificationEnabled = (boolean) map.get("isFaceVerificationEnabled");
        }
        if (containsKey(map, "isOpenDeliverManager")) {
            this.isOpenDeliverManager = (boolean) map.get("isOpenDeliverManager");
        }
        if (containsKey(map, "hasBindDeliverManager")) {
            this.hasBindDeliverManager = (boolean) map.get("hasBindDeliverManager");
        }
        if (containsKey(map, "hasAuthorDeliverManager")) {
            this.hasAuthorDeliverManager = (boolean) map.get("hasAuthorDeliverManager");
        }
        if (containsKey(map, "deliverManagerAccount")) {
            this.deliverManagerAccount = (String) map.get("deliverManagerAccount");
        }
        return this;
    }

    public boolean isDeviceFrozen() {
        return isDeviceFrozen;
    }

    /**
     * Copies all 27 fields from the given user, including session and the resignation data that
     * combindUserform cannot reach; string references are shared, not duplicated, and a null
     * argument throws NullPointerException.
     */
    public void setUser(User user) {
        this.cpCode = user.cpCode;
        this.userId = user.userId;
        this.name = user.name;
        this.avatarUrl = user.avatarUrl;
        this.phone = user.phone;
        this.employeeNo = user.employeeNo;
        this.duty = user.duty;
        this.identityCard = user.identityCard;
        this.city = user.city;
        this.company = user.company;
        this.companyType = user.companyType;
        this.openID = user.openID;
        this.workStation = user.workStation;
        this.alipayAccount = user.alipayAccount;
        this.alipayId = user.alipayId;
        this.isDeviceFrozen = user.isDeviceFrozen;
        this.isFaceVerificationEnabled = user.isFaceVerificationEnabled;
        this.isFaceVerificationForced = user.isFaceVerificationForced;
        this.faceVerificationStatus = user.faceVerificationStatus;
        this.isOpenDeliverManager = user.isOpenDeliverManager;
        this.hasBindDeliverManager = user.hasBindDeliverManager;
        this.hasAuthorDeliverManager = user.hasAuthorDeliverManager;
        this.deliverManagerAccount = user.deliverManagerAccount;
        this.resignStatus = user.resignStatus;
        this.resignTime = user.resignTime;
        this.session = user.session;
        this.mainAccountFlag = user.mainAccountFlag;
    }

    public User setDeviceFrozen(boolean deviceFrozen) {
        isDeviceFrozen = deviceFrozen;
        return this;
    }

    /**
     * Returns the status to -1, the same value a new User starts with.
     */
    public void resetFaceAuthStatus() {
        this.faceVerificationStatus = -1;
    }

    /**
     * Clears identityCard along with both Alipay fields, so isAlipayBound returns false
     * afterwards.
     */
    public void clearAliayInfo() {
        this.alipayId = null;
        this.alipayAccount = null;
        this.identityCard = null;
    }

    /***
     * 是否绑定了第三方支付
     */
    public boolean isAlipayBound() {
        // Tests for null only, so alipayId "" with alipayAccount "" still counts as bound, whereas
        // isInfoPerfect passes the same fields through Check.isEmpty.
        return this.alipayId != null && this.alipayAccount != null;
    }

    /***
     * 判断用户身份信息是否完善
     */
    public boolean isInfoPerfect() {
        // Needs an unfrozen device plus phone, alipayId, alipayAccount and identityCard that
        // Check.isEmpty does not report as empty; a user with all four filled but isDeviceFrozen
        // true still returns false.
        return !isDeviceFrozen && !Check.isEmpty(phone) && !Check.isEmpty(alipayId) && !Check.isEmpty(alipayAccount) && !Check.isEmpty(identityCard);
    }

    public boolean isPersonalAccount() {
        // True only for flag 1; 0 (ACCOUNT_COMPANY) and any other value give false.
        return mainAccountFlag == ACCOUNT_PERSONAL_MAIN;
    }
}
