package cn.jaldavo.bean.resp;

import java.util.List;

public class RespMonthCustomerListBean {
    private List<RespMonthCustomerListBean.CustomerListBean> customerList;

    public List<RespMonthCustomerListBean.CustomerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<RespMonthCustomerListBean.CustomerListBean> customerList) {
        this.customerList = customerList;
    }

    public static class CustomerListBean {
        private String customerCode;
        private String customerName;

        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }
    }
}
