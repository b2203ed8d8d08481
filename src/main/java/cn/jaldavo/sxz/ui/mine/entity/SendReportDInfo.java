/*
 * Holds one row of a sender report: scan date, waybill number and sign date, all as text, with
 * each getter returning an empty string in place of null.
 */
package cn.jaldavo.sxz.ui.mine.entity;

public class SendReportDInfo {

    private String scandate;

    private String wayBillNo;

    /**
     * 签收时间
     */
    private String signdate;

    public String getScandate() {
        return scandate != null ? scandate : "";
    }

    public void setScandate(String scandate) {
        this.scandate = scandate;
    }

    public String getWayBillNo() {
        return wayBillNo != null ? wayBillNo : "";
    }

    public void setWayBillNo(String wayBillNo) {
        this.wayBillNo = wayBillNo;
    }

    public String getSigndate() {
        return signdate != null ? signdate : "";
    }

    public void setSigndate(String signdate) {
        this.signdate = signdate;
    }
}
