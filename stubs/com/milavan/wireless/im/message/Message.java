// Stand-in for the courier IM SDK (outside code, not served): one chat message of a session.
package com.milavan.wireless.im.message;

import com.milavan.wireless.im.data.Contact;
import com.milavan.wireless.im.data.MsgDisplayType;

import java.util.Map;

public class Message {
    private long msgId;
    private long sessionId;
    private int msgType = MessageType.TEXT.getValue();
    private String navType;
    private String content;
    private String extend;
    private Map<String, String> bizData;
    private Contact author;
    private Contact receiver;
    private long receiverUserId;
    private boolean msgSender;
    private boolean read;
    private boolean sendFailed;
    private int sendStrategy;
    private long createTime;
    private MsgDisplayType displayType = MsgDisplayType.DISPLAY;
    private Object messageContent;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getNavType() {
        return navType;
    }

    public void setNavType(String navType) {
        this.navType = navType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public Map<String, String> getBizData() {
        return bizData;
    }

    public void setBizData(Map<String, String> bizData) {
        this.bizData = bizData;
    }

    public Contact getAuthor() {
        return author;
    }

    public void setAuthor(Contact author) {
        this.author = author;
    }

    public Contact getReceiver() {
        return receiver;
    }

    public void setReceiver(Contact receiver) {
        this.receiver = receiver;
    }

    public long getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public boolean isMsgSender() {
        return msgSender;
    }

    public void setMsgSender(boolean msgSender) {
        this.msgSender = msgSender;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSendFailed() {
        return sendFailed;
    }

    public void setSendFailed(boolean sendFailed) {
        this.sendFailed = sendFailed;
    }

    public int getSendStrategy() {
        return sendStrategy;
    }

    public void setSendStrategy(int sendStrategy) {
        this.sendStrategy = sendStrategy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplayType(MsgDisplayType displayType) {
        this.displayType = displayType;
    }

    /**
     * The typed content object of this message when it is of the given class, else null.
     */
    public Object getMessageContent(Class<?> clazz) {
        return clazz.isInstance(messageContent) ? messageContent : null;
    }

    public void setMessageContent(Object messageContent) {
        this.messageContent = messageContent;
    }
}
