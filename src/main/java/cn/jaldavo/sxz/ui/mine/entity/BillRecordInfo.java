package cn.jaldavo.sxz.ui.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BillRecordInfo {
    private BillInfoBean billInfo;
    private BillRecordInfo.StatisticsBean statistics;

    public BillInfoBean getBillInfo() {
        return billInfo;
    }

    public void setBillInfo(BillInfoBean billInfo) {
        this.billInfo = billInfo;
    }

    public BillRecordInfo.StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(BillRecordInfo.StatisticsBean statistics) {
        this.statistics = statistics;
    }

    public static class BillInfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Parcelable {
            private String title;
            private String subsidyType;
            private String createTime;
            private String mailNo;
            private String type;
            private String totalAmount;
            private String orderNo;
            private String tradeNo;
            private String rewardAmount;
            private String remark;
            private String payChannel;

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                this.title = in.readString();
                this.subsidyType = in.readString();
                this.createTime = in.readString();
                this.mailNo = in.readString();
                this.type = in.readString();
                this.totalAmount = in.readString();
                this.orderNo = in.readString();
                this.tradeNo = in.readString();
                this.rewardAmount = in.readString();
                this.remark = in.readString();
                this.payChannel = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.subsidyType);
                dest.writeString(this.createTime);
                dest.writeString(this.mailNo);
                dest.writeString(this.type);
                dest.writeString(this.totalAmount);
                dest.writeString(this.orderNo);
                dest.writeString(this.tradeNo);
                dest.writeString(this.rewardAmount);
                dest.writeString(this.remark);
                dest.writeString(this.payChannel);
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubsidyType() {
                return subsidyType;
            }

            public void setSubsidyType(String subsidyType) {
                this.subsidyType = subsidyType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPayChannel() {
                return payChannel;
            }

            public void setPayChannel(String payChannel) {
                this.payChannel = payChannel;
            }
        }
    }

    public static class StatisticsBean {
        private String expend;
        private String income;

        public String getExpend() {
            return expend;
        }

        public void setExpend(String expend) {
            this.expend = expend;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }
    }
}
