package cn.jaldavo.bean.req;

import java.util.List;

public class MsgInputBean {
    private List<MsgInputBean.AttachmentsBean> attachments;
    private String source;
    private String billCode;
    private String messageTypeId;
    private String messageType;
    private String theme;
    private String describe;
    private String targetSiteId;

    public List<MsgInputBean.AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MsgInputBean.AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(String messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTargetSiteId() {
        return targetSiteId;
    }

    public void setTargetSiteId(String targetSiteId) {
        this.targetSiteId = targetSiteId;
    }

    public static class AttachmentsBean {
        private String fileUrl;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
