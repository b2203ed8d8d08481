package cn.jaldavo.bean.req;

public class ReceiverBean {
    private String receiverId;
    private String goodsTypeCode;
    private String estimatePrice;
    private String weight;
    private String payMode;
    private String customerCode;
    private String isPayForGoods;
    private String payForGoodsPrice;
    private String toPayment;
    private String productType;
    private String receiverName;
    private String receiverAddress;
    private String receiverMobile;
    private String receiverProv;
    private String receiverProvCode;
    private String receiverCity;
    private String receiverCityCode;
    private String receiverArea;
    private String receiverAreaCode;
    private String receiverTown;
    private String receiverTownCode;

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getEstimatePrice() {
        return estimatePrice;
    }

    public void setEstimatePrice(String estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getIsPayForGoods() {
        return isPayForGoods;
    }

    public void setIsPayForGoods(String isPayForGoods) {
        this.isPayForGoods = isPayForGoods;
    }

    public String getPayForGoodsPrice() {
        return payForGoodsPrice;
    }

    public void setPayForGoodsPrice(String payForGoodsPrice) {
        this.payForGoodsPrice = payForGoodsPrice;
    }

    public String getToPayment() {
        return toPayment;
    }

    public void setToPayment(String toPayment) {
        this.toPayment = toPayment;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverProv() {
        return receiverProv;
    }

    public void setReceiverProv(String receiverProv) {
        this.receiverProv = receiverProv;
    }

    public String getReceiverProvCode() {
        return receiverProvCode;
    }

    public void setReceiverProvCode(String receiverProvCode) {
        this.receiverProvCode = receiverProvCode;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverCityCode() {
        return receiverCityCode;
    }

    public void setReceiverCityCode(String receiverCityCode) {
        this.receiverCityCode = receiverCityCode;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public String getReceiverAreaCode() {
        return receiverAreaCode;
    }

    public void setReceiverAreaCode(String receiverAreaCode) {
        this.receiverAreaCode = receiverAreaCode;
    }

    public String getReceiverTown() {
        return receiverTown;
    }

    public void setReceiverTown(String receiverTown) {
        this.receiverTown = receiverTown;
    }

    public String getReceiverTownCode() {
        return receiverTownCode;
    }

    public void setReceiverTownCode(String receiverTownCode) {
        this.receiverTownCode = receiverTownCode;
    }
}
