package cn.jaldavo.sxz.ui.home.entity;

public class PictureBean {
    private String fileLink;
    private String fileThumbnailLink;

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public String getFileThumbnailLink() {
        return fileThumbnailLink;
    }

    public void setFileThumbnailLink(String fileThumbnailLink) {
        this.fileThumbnailLink = fileThumbnailLink;
    }
}
