package cn.jaldavo.sxz.ui.mine.entity;

public class DeliverySubsideYInfo {

    public static class ListBean {
        private String accountDate;
        private String qty;
        private String fee;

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

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
