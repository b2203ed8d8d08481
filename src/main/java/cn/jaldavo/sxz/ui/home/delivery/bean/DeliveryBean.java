package cn.jaldavo.sxz.ui.home.delivery.bean;

import cn.jaldavo.sxz.db.Delivery;
import java.util.List;

public class DeliveryBean {
    private List<Delivery> records;
    private String pageSize;
    private String totalSize;

    public List<Delivery> getRecords() {
        return records;
    }

    public void setRecords(List<Delivery> records) {
        this.records = records;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }
}
