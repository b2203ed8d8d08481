/*
 * Holds one sender report summary: a scan date with a sign count and a dispatch count. The date
 * getter swaps null for an empty string, and the counts read as 0 until set.
 */
package cn.jaldavo.sxz.ui.mine.entity;

public class SendReportWInfo {

    private String scandate;
    private int signcount;
    private int dispatchcount;

    public String getScandate() {
        return scandate != null ? scandate : "";
    }

    public void setScandate(String scandate) {
        this.scandate = scandate;
    }

    public int getSigncount() {
        return signcount;
    }

    public void setSigncount(int signcount) {
        this.signcount = signcount;
    }

    public int getDispatchcount() {
        return dispatchcount;
    }

    public void setDispatchcount(int dispatchcount) {
        this.dispatchcount = dispatchcount;
    }
}
