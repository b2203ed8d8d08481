/*
 * Holds the values of a share result as strings, and every getter returns an empty string in place
 * of null. Setters store whatever they are given, null included, so a caller never has to
 * null-check what it reads back.
 */
package cn.jaldavo.sxz.ui.redpacket;

public class ShareResult {
    private String amount;
    private String flag;
    private String date;
    private String prizeId;
    private String index;
    private String typeflag;

    public String getAmount() {
        return null!=amount?amount:"";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFlag() {
        return null!=flag?flag:"";
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPrizeId() {
        return null!=prizeId?prizeId:"";
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public String getDate() {
        return null!=date?date:"";
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIndex() {
        return null!=index?index:"";
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTypeflag() {
        return null!=typeflag?typeflag:"";
    }

    public void setTypeflag(String typeflag) {
        this.typeflag = typeflag;
    }
}
