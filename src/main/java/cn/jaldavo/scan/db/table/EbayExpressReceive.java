package cn.jaldavo.scan.db.table;

public class EbayExpressReceive {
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
    private String scanRole;
    private String orgCode;
    private String userName;
    private String clientProgramRole;
    private String opTime;
    private String uploadTime;

    public EbayExpressReceive(String uuid, String waybillNo, String opCode, long scanTime, String sendStatus, String userCode, String expType, String inputWeight, String weight, String empCode, String empName, String goodsType, String customCode, String scanRole, String orgCode, String userName, String clientProgramRole, String opTime, String uploadTime) {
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
        this.scanRole = scanRole;
        this.orgCode = orgCode;
        this.userName = userName;
        this.clientProgramRole = clientProgramRole;
        this.opTime = opTime;
        this.uploadTime = uploadTime;
    }

    public EbayExpressReceive() {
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
