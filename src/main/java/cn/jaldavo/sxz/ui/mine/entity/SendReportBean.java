package cn.jaldavo.sxz.ui.mine.entity;

public class SendReportBean {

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
