package cn.jaldavo.sxz.ui.mine.entity;

public class BillRecordInfo {

    public static class BillInfoBean {

        public static class ListBean {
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
