package cn.jaldavo.sxz.ui.home.entity.res;

public class RecycleCountRes {
    private String totalNum;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
