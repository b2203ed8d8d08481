package cn.jaldavo.sxz.ui.mine.entity;

public class SendReportBean {

    public static class ListBean {
        private String accountDate;
        private String qty;

        public String getAccountDate() {
            return accountDate;
        }

        public void setAccountDate(String accountDate) {
            this.accountDate = accountDate;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
