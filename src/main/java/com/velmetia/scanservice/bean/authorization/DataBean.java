package com.velmetia.scanservice.bean.authorization;

import com.velmetia.scanservice.bean.price.PriceListBean;
import java.util.List;

public class DataBean {
    private List<PriceListBean> priceList;
    private String orderString;

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
