package cn.jaldavo.bean.req;

public class OutOfDeliveryAreaBean {
    private String customerName;
    private OutOfDeliveryAreaBean.SendAddressBean sendAddress;
    private OutOfDeliveryAreaBean.ConsigneeAddressBean consigneeAddress;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public OutOfDeliveryAreaBean.SendAddressBean getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(OutOfDeliveryAreaBean.SendAddressBean sendAddress) {
        this.sendAddress = sendAddress;
    }

    public OutOfDeliveryAreaBean.ConsigneeAddressBean getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(OutOfDeliveryAreaBean.ConsigneeAddressBean consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public static class SendAddressBean {
    }

    public static class ConsigneeAddressBean {
    }
}
