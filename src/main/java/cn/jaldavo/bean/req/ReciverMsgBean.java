package cn.jaldavo.bean.req;

public class ReciverMsgBean {
    private String source;
    private String messageId;
    private String content;

    public void setSource(String source) {
        this.source = source;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
