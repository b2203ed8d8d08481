package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RespSmsSentBean {
    private int total;
    private List<RespSmsSentBean.SmsSentBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RespSmsSentBean.SmsSentBean> getList() {
        return list;
    }

    public void setList(List<RespSmsSentBean.SmsSentBean> list) {
        this.list = list;
    }

    public static class SmsSentBean implements Parcelable {
        private String createTime;
        private String mobile;
        private String status;
        private String content;
        private String sequence;
        private String mailNo;

        public SmsSentBean() {
        }

        protected SmsSentBean(Parcel in) {
            this.createTime = in.readString();
            this.mobile = in.readString();
            this.status = in.readString();
            this.content = in.readString();
            this.sequence = in.readString();
            this.mailNo = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createTime);
            dest.writeString(this.mobile);
            dest.writeString(this.status);
            dest.writeString(this.content);
            dest.writeString(this.sequence);
            dest.writeString(this.mailNo);
        }

        public static final Creator<SmsSentBean> CREATOR = new Creator<SmsSentBean>() {
            @Override
            public SmsSentBean createFromParcel(Parcel source) {
                return new SmsSentBean(source);
            }

            @Override
            public SmsSentBean[] newArray(int size) {
                return new SmsSentBean[size];
            }
        };

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }
    }
}
