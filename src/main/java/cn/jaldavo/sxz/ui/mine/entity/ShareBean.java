package cn.jaldavo.sxz.ui.mine.entity;

public class ShareBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
