package cn.jaldavo.sxz.ui.home.entity;

public class PictureBean {
    private String fileLink;

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }
}
