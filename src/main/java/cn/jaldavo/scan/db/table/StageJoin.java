package cn.jaldavo.scan.db.table;

public class StageJoin {
    private String uuid;
    private String waybillNo;
    private String opCode;
    private String opTime;
    private long scanTime;
    private String sendStatus;
    private String userCode;
    private String userName;
    private String orgCode;
    private String scanRole;
    private String clientProgramRole;
    private String expType;
    private String empCode;
    private String empName;
    private String frequencyNo;
    private String agentStationType;
    private String agentStationCode;
    private String agentStationBizCode;
    private String agentStationDeliveryFlag;

    public StageJoin(String uuid, String waybillNo, String opCode, String opTime, long scanTime, String sendStatus, String userCode, String userName, String orgCode, String scanRole, String clientProgramRole, String expType, String empCode, String empName, String frequencyNo, String agentStationType, String agentStationCode, String agentStationBizCode, String agentStationDeliveryFlag) {
        this.uuid = uuid;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.opTime = opTime;
        this.scanTime = scanTime;
        this.sendStatus = sendStatus;
        this.userCode = userCode;
        this.userName = userName;
        this.orgCode = orgCode;
        this.scanRole = scanRole;
        this.clientProgramRole = clientProgramRole;
        this.expType = expType;
        this.empCode = empCode;
        this.empName = empName;
        this.frequencyNo = frequencyNo;
        this.agentStationType = agentStationType;
        this.agentStationCode = agentStationCode;
        this.agentStationBizCode = agentStationBizCode;
        this.agentStationDeliveryFlag = agentStationDeliveryFlag;
    }

    public StageJoin() {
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

    public String getScanRole() {
        return scanRole;
    }

    public void setScanRole(String scanRole) {
        this.scanRole = scanRole;
    }

    public String getClientProgramRole() {
        return clientProgramRole;
    }

    public void setClientProgramRole(String clientProgramRole) {
        this.clientProgramRole = clientProgramRole;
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

    public String getAgentStationType() {
        return agentStationType;
    }

    public void setAgentStationType(String agentStationType) {
        this.agentStationType = agentStationType;
    }

    public String getAgentStationCode() {
        return agentStationCode;
    }

    public void setAgentStationCode(String agentStationCode) {
        this.agentStationCode = agentStationCode;
    }

    public String getAgentStationBizCode() {
        return agentStationBizCode;
    }

    public void setAgentStationBizCode(String agentStationBizCode) {
        this.agentStationBizCode = agentStationBizCode;
    }

    public String getAgentStationDeliveryFlag() {
        return agentStationDeliveryFlag;
    }

    public void setAgentStationDeliveryFlag(String agentStationDeliveryFlag) {
        this.agentStationDeliveryFlag = agentStationDeliveryFlag;
    }
}
