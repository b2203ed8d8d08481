/*
 * Holds the unit prices for SMS and cloud calls, kept as strings, and makes them Parcelable so
 * they can be passed between components.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 短信价格
 */
public class RespSmsPriceBean implements Parcelable {
    private String msgUnivalence;// 短信单价
    private String cloudCallUnivalence;// 云呼单价

    public String getMsgUnivalence() {
        return msgUnivalence;
    }

    public void setMsgUnivalence(String msgUnivalence) {
        this.msgUnivalence = msgUnivalence;
    }

    public String getCloudCallUnivalence() {
        return cloudCallUnivalence;
    }

    public void setCloudCallUnivalence(String cloudCallUnivalence) {
        this.cloudCallUnivalence = cloudCallUnivalence;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The SMS price is written first and the cloud-call price second. The Parcel constructor
        // relies on that order, so swapping only one side swaps the two prices.
        dest.writeString(this.msgUnivalence);
        dest.writeString(this.cloudCallUnivalence);
    }

    public RespSmsPriceBean() {
    }

    /**
     * Null prices survive the round trip as null, because readString returns null for a null
     * written by writeString.
     */
    protected RespSmsPriceBean(Parcel in) {
        this.msgUnivalence = in.readString();
        this.cloudCallUnivalence = in.readString();
    }

    public static final Parcelable.Creator<RespSmsPriceBean> CREATOR = new Parcelable.Creator<RespSmsPriceBean>() {
        @Override
        public RespSmsPriceBean createFromParcel(Parcel source) {
            return new RespSmsPriceBean(source);
        }

        @Override
        public RespSmsPriceBean[] newArray(int size) {
            return new RespSmsPriceBean[size];
        }
    };
}
