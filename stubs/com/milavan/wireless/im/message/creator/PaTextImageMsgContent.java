// Stand-in for the courier IM SDK (outside code, not served): the content of a brochure (text and image) message.
package com.milavan.wireless.im.message.creator;

public class PaTextImageMsgContent {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
