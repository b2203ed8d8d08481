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

    public static class ConsigneeAddressBean {
        private String detailAddress;
        private String provinceName;
        private String cityName;
        private String areaName;

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    public static class SendAddressBean {
        private String areaName;
        private String cityName;
        private String detailAddress;
        private String provinceName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
