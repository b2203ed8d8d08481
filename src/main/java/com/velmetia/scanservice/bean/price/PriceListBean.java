package com.velmetia.scanservice.bean.price;

public class PriceListBean {
    private String priceId;
    private int months;
    private double price;
    private double actPrice;
    private String actBeginTime;
    private String actEndTime;

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getActPrice() {
        return actPrice;
    }

    public void setActPrice(double actPrice) {
        this.actPrice = actPrice;
    }

    public String getActBeginTime() {
        return actBeginTime;
    }

    public void setActBeginTime(String actBeginTime) {
        this.actBeginTime = actBeginTime;
    }

    public String getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    @Override
    public String toString() {
        return "PriceListBean{" + "priceId=" + priceId + ", " + "months=" + months + ", " + "price=" + price + ", " + "actPrice=" + actPrice + ", " + "actBeginTime=" + actBeginTime + ", " + "actEndTime=" + actEndTime + "}";
    }
}
