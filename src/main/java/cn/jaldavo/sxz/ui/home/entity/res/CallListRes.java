/*
 * Holds one row of a call list, with identifiers, call type, name, call time in two string forms
 * and status, and parcels it as eight strings. Setters return this so they can be chained. The
 * protected Parcel constructor rebuilds an instance from the values writeToParcel wrote, and
 * CREATOR exposes that constructor to the platform.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class CallListRes implements Parcelable {
    private String id;
    private String orderNo;
    private String billCode;
    private String callType;
    private String calledName;
    private String calledTime;
    private String status;
    /**
     * Kept beside calledTime; this class stores both as given and never derives one from the
     * other.
     */
    private String calledTimeStr;

    public String getCalledTimeStr() {
        return calledTimeStr;
    }

    /**
     * Returns this so calls can be chained; the argument is not checked.
     */
    public CallListRes setCalledTimeStr(String calledTimeStr) {
        this.calledTimeStr = calledTimeStr;
        return this;
    }

    public String getId() {
        return id;
    }

    public CallListRes setId(String id) {
        this.id = id;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public CallListRes setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getBillCode() {
        return billCode;
    }

    public CallListRes setBillCode(String billCode) {
        this.billCode = billCode;
        return this;
    }

    public String getCallType() {
        return callType;
    }

    public CallListRes setCallType(String callType) {
        this.callType = callType;
        return this;
    }

    public String getCalledName() {
        return calledName;
    }

    public CallListRes setCalledName(String calledName) {
        this.calledName = calledName;
        return this;
    }

    public String getCalledTime() {
        return calledTime;
    }

    public CallListRes setCalledTime(String calledTime) {
        this.calledTime = calledTime;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public CallListRes setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public int describeContents() {
        // Zero: the parcelled values contain no file descriptors.
        return 0;
    }

    /**
     * The write order must match the Parcel constructor below field for field. It follows the
     * order in which the members are declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.billCode);
        dest.writeString(this.callType);
        dest.writeString(this.calledName);
        dest.writeString(this.calledTime);
        dest.writeString(this.status);
        dest.writeString(this.calledTimeStr);
    }

    /**
     * Every field starts null; fill it through the chained setters.
     */
    public CallListRes() {
    }

    /**
     * Reads id through calledTimeStr in writeToParcel's order; a missing or extra read shifts
     * every later field.
     */
    protected CallListRes(Parcel in) {
        this.id = in.readString();
        this.orderNo = in.readString();
        this.billCode = in.readString();
        this.callType = in.readString();
        this.calledName = in.readString();
        this.calledTime = in.readString();
        this.status = in.readString();
        this.calledTimeStr = in.readString();
    }

    /**
     * Looked up by the platform under the name CREATOR; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<CallListRes> CREATOR = new Creator<CallListRes>() {
        @Override
        public CallListRes createFromParcel(Parcel source) {
            return new CallListRes(source);
        }

        @Override
        public CallListRes[] newArray(int size) {
            return new CallListRes[size];
        }
    };
}
