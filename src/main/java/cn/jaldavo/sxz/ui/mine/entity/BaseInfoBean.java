package cn.jaldavo.sxz.ui.mine.entity;

public class BaseInfoBean {
    private String code;
    private String name;

    public BaseInfoBean() {
    }

    public BaseInfoBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
