package cn.jaldavo.bean.resp;

import java.util.List;

public class RespCountSentDetail {
    private String total;
    private String totalPrice;
    private List<RespCountSentDetail.DetailBean> detail;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<RespCountSentDetail.DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<RespCountSentDetail.DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        private String msgDate;
        private String sum;
        private String success;
        private String fail;

        public String getMsgDate() {
            return msgDate;
        }

        public void setMsgDate(String msgDate) {
            this.msgDate = msgDate;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getFail() {
            return fail;
        }

        public void setFail(String fail) {
            this.fail = fail;
        }
    }
}
