package cn.jaldavo.sxz.ui.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RespRechargeBean implements Parcelable {
    private String body;
    private String outTradeNo;

    public RespRechargeBean() {
    }

    protected RespRechargeBean(Parcel in) {
        this.body = in.readString();
        this.outTradeNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.body);
        dest.writeString(this.outTradeNo);
    }

    public static final Creator<RespRechargeBean> CREATOR = new Creator<RespRechargeBean>() {
        @Override
        public RespRechargeBean createFromParcel(Parcel source) {
            return new RespRechargeBean(source);
        }

        @Override
        public RespRechargeBean[] newArray(int size) {
            return new RespRechargeBean[size];
        }
    };

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
