package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CallMsgBean implements Parcelable {
    private String seqNo;
    private String mobile;
    private String mailNo;
    private String createTime;
    private String title;
    private String status;

    public CallMsgBean() {
    }

    protected CallMsgBean(Parcel in) {
        this.seqNo = in.readString();
        this.mobile = in.readString();
        this.mailNo = in.readString();
        this.createTime = in.readString();
        this.title = in.readString();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seqNo);
        dest.writeString(this.mobile);
        dest.writeString(this.mailNo);
        dest.writeString(this.createTime);
        dest.writeString(this.title);
        dest.writeString(this.status);
    }

    public static final Creator<CallMsgBean> CREATOR = new Creator<CallMsgBean>() {
        @Override
        public CallMsgBean createFromParcel(Parcel source) {
            return new CallMsgBean(source);
        }

        @Override
        public CallMsgBean[] newArray(int size) {
            return new CallMsgBean[size];
        }
    };

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
