package cn.jaldavo.bean.resp;

public class RespCountSentBean {
    private String createTime;
    private String count;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
