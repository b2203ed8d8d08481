package com.milavan.sdk.user.messagebox.model;

import java.io.Serializable;
import java.util.List;

public class SessionPushModel implements Serializable {
    private String groupId;
    private String groupTitle;
    private String groupImageURL;
    private int messageCount;
    private List<MessagePushModel> subMessageDTOList;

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

    public List<MessagePushModel> getSubMessageDTOList() {
        return subMessageDTOList;
    }

    public void setSubMessageDTOList(List<MessagePushModel> subMessageDTOList) {
        this.subMessageDTOList = subMessageDTOList;
    }
}
