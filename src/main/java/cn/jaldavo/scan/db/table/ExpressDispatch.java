package cn.jaldavo.scan.db.table;

public class ExpressDispatch {
    private String uuid;
    private String waybillNo;
    private String opCode;
    private long scanTime;
    private String sendStatus;
    private String userCode;
    private String expType;
    private String empCode;
    private String empName;
    private String frequencyNo;
    private String refId;
    private String inputWeight;
    private String goodsType;
    private String scanRole;
    private String orgCode;
    private String userName;
    private String clientProgramRole;
    private String opTime;
    private String uploadTime;
    private String errorDescription;

    public ExpressDispatch(String uuid, String waybillNo, String opCode, long scanTime, String sendStatus, String userCode, String expType, String empCode, String empName, String frequencyNo, String refId, String inputWeight, String goodsType, String scanRole, String orgCode, String userName, String clientProgramRole, String opTime, String uploadTime, String errorDescription) {
        this.uuid = uuid;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.scanTime = scanTime;
        this.sendStatus = sendStatus;
        this.userCode = userCode;
        this.expType = expType;
        this.empCode = empCode;
        this.empName = empName;
        this.frequencyNo = frequencyNo;
        this.refId = refId;
        this.inputWeight = inputWeight;
        this.goodsType = goodsType;
        this.scanRole = scanRole;
        this.orgCode = orgCode;
        this.userName = userName;
        this.clientProgramRole = clientProgramRole;
        this.opTime = opTime;
        this.uploadTime = uploadTime;
        this.errorDescription = errorDescription;
    }

    public ExpressDispatch() {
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

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getFrequencyNo() {
        return frequencyNo;
    }

    public void setFrequencyNo(String frequencyNo) {
        this.frequencyNo = frequencyNo;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getInputWeight() {
        return inputWeight;
    }

    public void setInputWeight(String inputWeight) {
        this.inputWeight = inputWeight;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
