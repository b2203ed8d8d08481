package cn.jaldavo.scan.db.table;

public class AirBagPack {
    private String uuid;
    private String waybillNo;
    private String opCode;
    private long scanTime;
    private String sendStatus;
    private String userCode;
    private String goodsType;
    private String expType;
    private String routeCode;
    private String nextOrgName;
    private String desOrgName;
    private String containerNo;
    private String bagDesName;
    private String scanRole;
    private String orgCode;
    private String userName;
    private String clientProgramRole;
    private String opTime;
    private String uploadTime;
    private String errorDescription;

    public AirBagPack(String uuid, String waybillNo, String opCode, long scanTime, String sendStatus, String userCode, String goodsType, String expType, String routeCode, String nextOrgName, String desOrgName, String containerNo, String bagDesName, String scanRole, String orgCode, String userName, String clientProgramRole, String opTime, String uploadTime, String errorDescription) {
        this.uuid = uuid;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.scanTime = scanTime;
        this.sendStatus = sendStatus;
        this.userCode = userCode;
        this.goodsType = goodsType;
        this.expType = expType;
        this.routeCode = routeCode;
        this.nextOrgName = nextOrgName;
        this.desOrgName = desOrgName;
        this.containerNo = containerNo;
        this.bagDesName = bagDesName;
        this.scanRole = scanRole;
        this.orgCode = orgCode;
        this.userName = userName;
        this.clientProgramRole = clientProgramRole;
        this.opTime = opTime;
        this.uploadTime = uploadTime;
        this.errorDescription = errorDescription;
    }

    public AirBagPack() {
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getNextOrgName() {
        return nextOrgName;
    }

    public void setNextOrgName(String nextOrgName) {
        this.nextOrgName = nextOrgName;
    }

    public String getDesOrgName() {
        return desOrgName;
    }

    public void setDesOrgName(String desOrgName) {
        this.desOrgName = desOrgName;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getBagDesName() {
        return bagDesName;
    }

    public void setBagDesName(String bagDesName) {
        this.bagDesName = bagDesName;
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
