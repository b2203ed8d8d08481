package cn.jaldavo.sxz.ui.home.entity.res;

public class PrintRecordRes {
    private String time;
    private String count;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
