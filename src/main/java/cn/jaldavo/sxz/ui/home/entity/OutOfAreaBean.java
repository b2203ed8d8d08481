package cn.jaldavo.sxz.ui.home.entity;

public class OutOfAreaBean {
    private int index;
    private String billCode;
    private String dispAreaWorkStatusDescription;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getDispAreaWorkStatusDescription() {
        return dispAreaWorkStatusDescription;
    }

    public void setDispAreaWorkStatusDescription(String dispAreaWorkStatusDescription) {
        this.dispAreaWorkStatusDescription = dispAreaWorkStatusDescription;
    }
}
