package cn.jaldavo.db.table;

public class InterceptExpressRecord {
    private String uuid;
    private String userCode;
    private long time;
    private String waybillNo;
    private String remark;
    private String orgCode;
    private String orgName;
    private String userName;

    public InterceptExpressRecord(String uuid, String userCode, long time, String waybillNo, String remark, String orgCode, String orgName, String userName) {
        this.uuid = uuid;
        this.userCode = userCode;
        this.time = time;
        this.waybillNo = waybillNo;
        this.remark = remark;
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.userName = userName;
    }

    public InterceptExpressRecord() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
