package com.milavan.sdk.user.messagebox.model;

import java.io.Serializable;

public class MessageBoxModel implements Serializable {
    public int unreadAllMessageCount;
    private MessageGroupWrap messageDTOList;

    public int getUnreadAllMessageCount() {
        return unreadAllMessageCount;
    }

    public void setUnreadAllMessageCount(int unreadAllMessageCount) {
        this.unreadAllMessageCount = unreadAllMessageCount;
    }

    public MessageGroupWrap getMessageDTOList() {
        return messageDTOList;
    }

    public void setMessageDTOList(MessageGroupWrap messageDTOList) {
        this.messageDTOList = messageDTOList;
    }
}
