/*
 * Holds one row of a receiver report: a scan date, a waybill number and a weight, all kept as
 * text. Each getter returns an empty string in place of null.
 */
package cn.jaldavo.sxz.ui.mine.entity;

public class ReciverReportDInfo {

    private String scandate;
    private String wayBillNo;
    private String weight;

    public String getScandate() {
        return scandate != null ? scandate : "";
    }

    public void setScandate(String scandate) {
        this.scandate = scandate;
    }

    public String getWeight() {
        return weight != null ? weight : "";
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWayBillNo() {
        return wayBillNo != null ? wayBillNo : "";
    }

    public void setWayBillNo(String wayBillNo) {
        this.wayBillNo = wayBillNo;
    }
}
