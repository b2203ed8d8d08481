package cn.jaldavo.scan.db.table;

public class EbayExpressIssue {
    private String uuid;
    private String waybillNo;
    private String opCode;
    private long scanTime;
    private String sendStatus;
    private String userCode;
    private String expType;
    private String issueType;
    private String issueDescription;
    private String scanRole;
    private String orgCode;
    private String userName;
    private String clientProgramRole;
    private String opTime;
    private String uploadTime;

    public EbayExpressIssue(String uuid, String waybillNo, String opCode, long scanTime, String sendStatus, String userCode, String expType, String issueType, String issueDescription, String scanRole, String orgCode, String userName, String clientProgramRole, String opTime, String uploadTime) {
        this.uuid = uuid;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.scanTime = scanTime;
        this.sendStatus = sendStatus;
        this.userCode = userCode;
        this.expType = expType;
        this.issueType = issueType;
        this.issueDescription = issueDescription;
        this.scanRole = scanRole;
        this.orgCode = orgCode;
        this.userName = userName;
        this.clientProgramRole = clientProgramRole;
        this.opTime = opTime;
        this.uploadTime = uploadTime;
    }

    public EbayExpressIssue() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getIssueDescription() {
        return issueDescription;
    }

    public void setIssueDescription(String issueDescription) {
        this.issueDescription = issueDescription;
    }

    public String getScanRole() {
        return scanRole;
    }

    public void setScanRole(String scanRole) {
        this.scanRole = scanRole;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClientProgramRole() {
        return clientProgramRole;
    }

    public void setClientProgramRole(String clientProgramRole) {
        this.clientProgramRole = clientProgramRole;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
