/*
 * Plain data holder for one application record, covering card, customer, company, employee, audit
 * and bookkeeping values. Each value has a getter and setter with no logic between them. The class
 * implements no interface, so unlike its Parcelable neighbours it carries no parcelling code.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

public class ApplyListRes {
    /**
     * Field names keep their leading capital letters, while the getters and setters use the usual
     * camel case; any code that maps values onto fields by name sees these exact spellings.
     */
    private String Id;
    private String UserId;
    private String CardNumber;
    private String CustomerCode;
    private String CustomerName;
    private String CompanyName;
    private String CompanyCode;
    private String CompanyId;
    /**
     * The three int flags default to 0 when never set, so an unset flag cannot be told apart from
     * an explicit 0.
     */
    private int IsDefault;
    private int DeletionStateCode;
    private int Enabled;
    /**
     * Fields typed Object accept any value and are null until set; a reader must check or cast
     * what comes back.
     */
    private Object Remark;
    /**
     * Creation and modification times are kept as raw strings; no parsing or format check happens
     * here.
     */
    private String CreateOn;
    private String CreateIP;
    private String CreateUserId;
    private Object CreateBy;
    private String ModifiedOn;
    private String ModifiedIP;
    private String ModifiedUserId;
    private Object ModifiedBy;
    private String CustomerLinkMan;
    private String CustomerMobile;
    private String EmployeeCode;
    private Object BillPeriod;
    private Object CompanyShortName;
    private String CompanyAddress;
    /**
     * The audit state is a String, while IsDefault, DeletionStateCode and Enabled are ints, so
     * compare it as text and not as a number.
     */
    private String AuditState;
    private Object AuditUserName;
    private Object AuditDate;
    private String EmployeeName;
    private Object AuditDescription;
    private Object CompanyDepartment;
    private Object IsShare;
    private Object IsApplyElec;

    /**
     * The accessors copy references straight through with no validation, so a null passes in and
     * comes out unchanged.
     */
    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String CardNumber) {
        this.CardNumber = CardNumber;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    /**
     * Returns the raw int; this class gives no meaning to particular values.
     */
    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }

    public int getDeletionStateCode() {
        return DeletionStateCode;
    }

    public void setDeletionStateCode(int DeletionStateCode) {
        this.DeletionStateCode = DeletionStateCode;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int Enabled) {
        this.Enabled = Enabled;
    }

    /**
     * Returns the stored Object as is; a caller that expects a String must test the type before
     * casting.
     */
    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String CreateOn) {
        this.CreateOn = CreateOn;
    }

    /**
     * The IP strings are stored exactly as given, with no format check.
     */
    public String getCreateIP() {
        return CreateIP;
    }

    public void setCreateIP(String CreateIP) {
        this.CreateIP = CreateIP;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public Object getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(Object CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public String getModifiedIP() {
        return ModifiedIP;
    }

    public void setModifiedIP(String ModifiedIP) {
        this.ModifiedIP = ModifiedIP;
    }

    public String getModifiedUserId() {
        return ModifiedUserId;
    }

    public void setModifiedUserId(String ModifiedUserId) {
        this.ModifiedUserId = ModifiedUserId;
    }

    public Object getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(Object ModifiedBy) {
        this.ModifiedBy = ModifiedBy;
    }

    /**
     * The contact and mobile values are free strings; nothing here trims or validates them.
     */
    public String getCustomerLinkMan() {
        return CustomerLinkMan;
    }

    public void setCustomerLinkMan(String CustomerLinkMan) {
        this.CustomerLinkMan = CustomerLinkMan;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public void setCustomerMobile(String CustomerMobile) {
        this.CustomerMobile = CustomerMobile;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String EmployeeCode) {
        this.EmployeeCode = EmployeeCode;
    }

    /**
     * Like the other Object fields, the bill period keeps whatever type was last assigned.
     */
    public Object getBillPeriod() {
        return BillPeriod;
    }

    public void setBillPeriod(Object BillPeriod) {
        this.BillPeriod = BillPeriod;
    }

    public Object getCompanyShortName() {
        return CompanyShortName;
    }

    public void setCompanyShortName(Object CompanyShortName) {
        this.CompanyShortName = CompanyShortName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String CompanyAddress) {
        this.CompanyAddress = CompanyAddress;
    }

    /**
     * A null return means the state was never set, because nothing here supplies a default.
     */
    public String getAuditState() {
        return AuditState;
    }

    public void setAuditState(String AuditState) {
        this.AuditState = AuditState;
    }

    public Object getAuditUserName() {
        return AuditUserName;
    }

    public void setAuditUserName(Object AuditUserName) {
        this.AuditUserName = AuditUserName;
    }

    public Object getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(Object AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String EmployeeName) {
        this.EmployeeName = EmployeeName;
    }

    public Object getAuditDescription() {
        return AuditDescription;
    }

    public void setAuditDescription(Object AuditDescription) {
        this.AuditDescription = AuditDescription;
    }

    public Object getCompanyDepartment() {
        return CompanyDepartment;
    }

    public void setCompanyDepartment(Object CompanyDepartment) {
        this.CompanyDepartment = CompanyDepartment;
    }

    /**
     * IsShare and IsApplyElec are typed Object even though their names read like flags, so they
     * may hold numbers, strings, booleans or null.
     */
    public Object getIsShare() {
        return IsShare;
    }

    public void setIsShare(Object IsShare) {
        this.IsShare = IsShare;
    }

    public Object getIsApplyElec() {
        return IsApplyElec;
    }

    /**
     * Last setter; like the others it overwrites the previous value without any check.
     */
    public void setIsApplyElec(Object IsApplyElec) {
        this.IsApplyElec = IsApplyElec;
    }
}
