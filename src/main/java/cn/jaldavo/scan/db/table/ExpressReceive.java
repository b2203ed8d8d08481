package cn.jaldavo.scan.db.table;

public class ExpressReceive {
    private String uuid;
    private String waybillNo;
    private String opCode;
    private long scanTime;
    private String sendStatus;
    private String userCode;
    private String expType;
    private String inputWeight;
    private String weight;
    private String empCode;
    private String empName;
    private String goodsType;
    private String customCode;
    private String refId;
    private String effectiveType;
    private String longitudeAndLatitude;
    private String scanRole;
    private String orgCode;
    private String userName;
    private String clientProgramRole;
    private String opTime;
    private String uploadTime;
    private String errorDescription;

    public ExpressReceive(String uuid, String waybillNo, String opCode, long scanTime, String sendStatus, String userCode, String expType, String inputWeight, String weight, String empCode, String empName, String goodsType, String customCode, String refId, String effectiveType, String longitudeAndLatitude, String scanRole, String orgCode, String userName, String clientProgramRole, String opTime, String uploadTime, String errorDescription) {
        this.uuid = uuid;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.scanTime = scanTime;
        this.sendStatus = sendStatus;
        this.userCode = userCode;
        this.expType = expType;
        this.inputWeight = inputWeight;
        this.weight = weight;
        this.empCode = empCode;
        this.empName = empName;
        this.goodsType = goodsType;
        this.customCode = customCode;
        this.refId = refId;
        this.effectiveType = effectiveType;
        this.longitudeAndLatitude = longitudeAndLatitude;
        this.scanRole = scanRole;
        this.orgCode = orgCode;
        this.userName = userName;
        this.clientProgramRole = clientProgramRole;
        this.opTime = opTime;
        this.uploadTime = uploadTime;
        this.errorDescription = errorDescription;
    }

    public ExpressReceive() {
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

    public String getInputWeight() {
        return inputWeight;
    }

    public void setInputWeight(String inputWeight) {
        this.inputWeight = inputWeight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(String effectiveType) {
        this.effectiveType = effectiveType;
    }

    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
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
