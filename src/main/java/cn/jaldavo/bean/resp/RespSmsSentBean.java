package cn.jaldavo.bean.resp;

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

    public static class SmsSentBean {
        private String createTime;
        private String mobile;
        private String status;
        private String content;
        private String sequence;
        private String mailNo;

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
