package com.milavan.sdk.user.messagebox.model;

import java.io.Serializable;

public class SessionModel implements Serializable {
    private String groupId;
    private String groupTitle;
    private String groupImageURL;
    private int messageCount;
    private int unreadMessageCount;
    private MessageListWrap subMessageDTOList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupImageURL() {
        return groupImageURL;
    }

    public void setGroupImageURL(String groupImageURL) {
        this.groupImageURL = groupImageURL;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageListWrap getSubMessageDTOList() {
        return subMessageDTOList;
    }

    public void setSubMessageDTOList(MessageListWrap subMessageDTOList) {
        this.subMessageDTOList = subMessageDTOList;
    }
}
