package cn.jaldavo.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqSmsQueryBean implements Parcelable {
    private String status;
    private String timeCondition;
    private String beginTime;
    private String endTime;
    private int pageNum;
    private int pageSize;
    private String keyword;
    private String scheduled;

    public ReqSmsQueryBean() {
    }

    protected ReqSmsQueryBean(Parcel in) {
        this.status = in.readString();
        this.timeCondition = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
        this.scheduled = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.timeCondition);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
        dest.writeString(this.scheduled);
    }

    public static final Creator<ReqSmsQueryBean> CREATOR = new Creator<ReqSmsQueryBean>() {
        @Override
        public ReqSmsQueryBean createFromParcel(Parcel source) {
            return new ReqSmsQueryBean(source);
        }

        @Override
        public ReqSmsQueryBean[] newArray(int size) {
            return new ReqSmsQueryBean[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeCondition() {
        return timeCondition;
    }

    public void setTimeCondition(String timeCondition) {
        this.timeCondition = timeCondition;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getScheduled() {
        return scheduled;
    }

    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }
}
