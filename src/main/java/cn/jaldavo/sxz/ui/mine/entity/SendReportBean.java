package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

public class SendReportBean {
    private List<SendReportBean.ListBean> list;

    public List<SendReportBean.ListBean> getList() {
        return list;
    }

    public void setList(List<SendReportBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String accountDate;
        private int qty;

        public String getAccountDate() {
            return accountDate;
        }

        public void setAccountDate(String accountDate) {
            this.accountDate = accountDate;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
