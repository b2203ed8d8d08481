package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanRule implements Parcelable {
    private String id;
    private String status;
    private String isEnable;
    private String versionNo;
    private String code;
    private String barcodeCheck;
    private String prefix;
    private int scanBarcodeLength;

    public ScanRule(String id, String status, String isEnable, String versionNo, String code, String barcodeCheck, String prefix, int scanBarcodeLength) {
        this.id = id;
        this.status = status;
        this.isEnable = isEnable;
        this.versionNo = versionNo;
        this.code = code;
        this.barcodeCheck = barcodeCheck;
        this.prefix = prefix;
        this.scanBarcodeLength = scanBarcodeLength;
    }

    public ScanRule() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBarcodeCheck() {
        return barcodeCheck;
    }

    public void setBarcodeCheck(String barcodeCheck) {
        this.barcodeCheck = barcodeCheck;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getScanBarcodeLength() {
        return scanBarcodeLength;
    }

    public void setScanBarcodeLength(int scanBarcodeLength) {
        this.scanBarcodeLength = scanBarcodeLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.isEnable);
        dest.writeString(this.versionNo);
        dest.writeString(this.code);
        dest.writeString(this.barcodeCheck);
        dest.writeString(this.prefix);
        dest.writeInt(this.scanBarcodeLength);
    }

    protected ScanRule(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.isEnable = in.readString();
        this.versionNo = in.readString();
        this.code = in.readString();
        this.barcodeCheck = in.readString();
        this.prefix = in.readString();
        this.scanBarcodeLength = in.readInt();
    }

    public static final Creator<ScanRule> CREATOR = new Creator<ScanRule>() {
        @Override
        public ScanRule createFromParcel(Parcel source) {
            return new ScanRule(source);
        }

        @Override
        public ScanRule[] newArray(int size) {
            return new ScanRule[size];
        }
    };
}
