/*
 * Holds one summary row of a receiver report: a scan date with a numeric consign weight and
 * consign count.
 */
package cn.jaldavo.sxz.ui.mine.entity;

public class ReciverReportWInfo {

    /**
     * Only the date getter swaps null for an empty string; the two numeric fields read as 0 until
     * they are set.
     */
    private String scandate;
    private double consignweight;
    private int consigncount;

    public String getScandate() {
        return scandate != null ? scandate : "";
    }

    public void setScandate(String scandate) {
        this.scandate = scandate;
    }

    public double getConsignweight() {
        return consignweight;
    }

    public void setConsignweight(double consignweight) {
        this.consignweight = consignweight;
    }

    public int getConsigncount() {
        return consigncount;
    }

    public void setConsigncount(int consigncount) {
        this.consigncount = consigncount;
    }
}
