package cn.jaldavo.sxz.ui.mine.entity;

public class ReciverReportYInfo {
    private String month;
    private String consigncount;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getConsigncount() {
        return consigncount;
    }

    public void setConsigncount(String consigncount) {
        this.consigncount = consigncount;
    }
}
