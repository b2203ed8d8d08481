package cn.jaldavo.scan.db.table;

import android.os.Parcel;
import android.os.Parcelable;

public class BitchDispatch implements Parcelable {
    private String uuid;
    private String waybillNo;
    private String opCode;
    private long scanTime;
    private String sendStatus;
    private String userCode;
    private String bitchStatus;
    private String carNo;
    private String bagNos;
    private String bitchNo;
    private String scanRole;
    private String orgCode;
    private String userName;
    private String clientProgramRole;
    private String opTime;
    private String uploadTime;
    private String errorDescription;

    public BitchDispatch(String uuid, String waybillNo, String opCode, long scanTime, String sendStatus, String userCode, String bitchStatus, String carNo, String bagNos, String bitchNo, String scanRole, String orgCode, String userName, String clientProgramRole, String opTime, String uploadTime, String errorDescription) {
        this.uuid = uuid;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.scanTime = scanTime;
        this.sendStatus = sendStatus;
        this.userCode = userCode;
        this.bitchStatus = bitchStatus;
        this.carNo = carNo;
        this.bagNos = bagNos;
        this.bitchNo = bitchNo;
        this.scanRole = scanRole;
        this.orgCode = orgCode;
        this.userName = userName;
        this.clientProgramRole = clientProgramRole;
        this.opTime = opTime;
        this.uploadTime = uploadTime;
        this.errorDescription = errorDescription;
    }

    public BitchDispatch() {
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

    public String getBitchStatus() {
        return bitchStatus;
    }

    public void setBitchStatus(String bitchStatus) {
        this.bitchStatus = bitchStatus;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getBagNos() {
        return bagNos;
    }

    public void setBagNos(String bagNos) {
        this.bagNos = bagNos;
    }

    public String getBitchNo() {
        return bitchNo;
    }

    public void setBitchNo(String bitchNo) {
        this.bitchNo = bitchNo;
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

    protected BitchDispatch(Parcel in) {
        uuid = in.readString();
        waybillNo = in.readString();
        opCode = in.readString();
        scanTime = in.readLong();
        sendStatus = in.readString();
        userCode = in.readString();
        bitchStatus = in.readString();
        carNo = in.readString();
        bagNos = in.readString();
        bitchNo = in.readString();
        scanRole = in.readString();
        orgCode = in.readString();
        userName = in.readString();
        clientProgramRole = in.readString();
        opTime = in.readString();
        uploadTime = in.readString();
        errorDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(waybillNo);
        dest.writeString(opCode);
        dest.writeLong(scanTime);
        dest.writeString(sendStatus);
        dest.writeString(userCode);
        dest.writeString(bitchStatus);
        dest.writeString(carNo);
        dest.writeString(bagNos);
        dest.writeString(bitchNo);
        dest.writeString(scanRole);
        dest.writeString(orgCode);
        dest.writeString(userName);
        dest.writeString(clientProgramRole);
        dest.writeString(opTime);
        dest.writeString(uploadTime);
        dest.writeString(errorDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BitchDispatch> CREATOR = new Creator<BitchDispatch>() {
        @Override
        public BitchDispatch createFromParcel(Parcel in) {
            return new BitchDispatch(in);
        }

        @Override
        public BitchDispatch[] newArray(int size) {
            return new BitchDispatch[size];
        }
    };
}
