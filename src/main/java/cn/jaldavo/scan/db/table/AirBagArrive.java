package cn.jaldavo.scan.db.table;

public class AirBagArrive implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String uuid;
    private String waybillNo;
    private String opCode;
    private String opTime;
    private long scanTime;
    private String sendStatus;
    private String userCode;
    private String userName;
    private String orgCode;
    private String clientProgramRole;
    private String uploadTime;
    private String errorDescription;
    private String opDescription;
    private String expType;
    private String containerNo;
    private String scanRole;

    public AirBagArrive(String uuid, String waybillNo, String opCode, String opTime, long scanTime, String sendStatus, String userCode, String userName, String orgCode, String clientProgramRole, String uploadTime, String errorDescription, String opDescription, String expType, String containerNo, String scanRole) {
        this.uuid = uuid;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.opTime = opTime;
        this.scanTime = scanTime;
        this.sendStatus = sendStatus;
        this.userCode = userCode;
        this.userName = userName;
        this.orgCode = orgCode;
        this.clientProgramRole = clientProgramRole;
        this.uploadTime = uploadTime;
        this.errorDescription = errorDescription;
        this.opDescription = opDescription;
        this.expType = expType;
        this.containerNo = containerNo;
        this.scanRole = scanRole;
    }

    public AirBagArrive() {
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

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getClientProgramRole() {
        return clientProgramRole;
    }

    public void setClientProgramRole(String clientProgramRole) {
        this.clientProgramRole = clientProgramRole;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getOpDescription() {
        return opDescription;
    }

    public void setOpDescription(String opDescription) {
        this.opDescription = opDescription;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getScanRole() {
        return scanRole;
    }

    public void setScanRole(String scanRole) {
        this.scanRole = scanRole;
    }
}
