package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class WaybillRecord implements Parcelable {
    private String id;
    private String startNo;
    private String endNo;
    private String number;
    private String createOn;

    public WaybillRecord(String id, String startNo, String endNo, String number, String createOn) {
        this.id = id;
        this.startNo = startNo;
        this.endNo = endNo;
        this.number = number;
        this.createOn = createOn;
    }

    public WaybillRecord() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartNo() {
        return startNo;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public String getEndNo() {
        return endNo;
    }

    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.startNo);
        dest.writeString(this.endNo);
        dest.writeString(this.number);
        dest.writeString(this.createOn);
    }

    protected WaybillRecord(Parcel in) {
        this.id = in.readString();
        this.startNo = in.readString();
        this.endNo = in.readString();
        this.number = in.readString();
        this.createOn = in.readString();
    }

    public static final Creator<WaybillRecord> CREATOR = new Creator<WaybillRecord>() {
        @Override
        public WaybillRecord createFromParcel(Parcel source) {
            return new WaybillRecord(source);
        }

        @Override
        public WaybillRecord[] newArray(int size) {
            return new WaybillRecord[size];
        }
    };
}
