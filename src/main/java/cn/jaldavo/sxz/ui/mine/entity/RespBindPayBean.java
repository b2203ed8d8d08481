package cn.jaldavo.sxz.ui.mine.entity;

public class RespBindPayBean {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
