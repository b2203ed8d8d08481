package cn.jaldavo.bean.resp;

public class ReasonBean {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
