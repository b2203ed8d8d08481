package cn.jaldavo.scan.db.table;

public class DeleteErrorScan {
    private String uuid;
    private String waybillNo;
    private String opCode;
    private String opTime;
    private long scanTime;
    private String opDescription;
    private String recoverStatus;

    public DeleteErrorScan(String uuid, String waybillNo, String opCode, String opTime, long scanTime, String opDescription, String recoverStatus) {
        this.uuid = uuid;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.opTime = opTime;
        this.scanTime = scanTime;
        this.opDescription = opDescription;
        this.recoverStatus = recoverStatus;
    }

    public DeleteErrorScan() {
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

    public String getOpDescription() {
        return opDescription;
    }

    public void setOpDescription(String opDescription) {
        this.opDescription = opDescription;
    }

    public String getRecoverStatus() {
        return recoverStatus;
    }

    public void setRecoverStatus(String recoverStatus) {
        this.recoverStatus = recoverStatus;
    }
}
