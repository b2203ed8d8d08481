package cn.jaldavo.bean.resp;

import java.util.List;

public class RespFreightCollectBatchBean {
    private List<RespFreightCollectBatchBean.DataBean> data;

    public List<RespFreightCollectBatchBean.DataBean> getData() {
        return data;
    }

    public void setData(List<RespFreightCollectBatchBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String amount;
        private String billCode;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }
    }
}
