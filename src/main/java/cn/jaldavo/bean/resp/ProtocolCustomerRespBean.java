package cn.jaldavo.bean.resp;

import java.util.List;

public class ProtocolCustomerRespBean {
    private int totalRows;
    private List<ProtocolCustomer> customerList;

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public List<ProtocolCustomer> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<ProtocolCustomer> customerList) {
        this.customerList = customerList;
    }
}
