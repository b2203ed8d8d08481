package cn.jaldavo.bean.resp;

public class StartAdInfo {
    private String image;
    private String retransmissionLink;
    private String retransmissionType;
    private String imageDescription;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRetransmissionLink() {
        return retransmissionLink;
    }

    public void setRetransmissionLink(String retransmissionLink) {
        this.retransmissionLink = retransmissionLink;
    }

    public String getRetransmissionType() {
        return retransmissionType;
    }

    public void setRetransmissionType(String retransmissionType) {
        this.retransmissionType = retransmissionType;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }
}
