package com.milavan.sdk.user.messagebox.model;

import java.io.Serializable;
import java.util.List;

public class MessageListWrap implements Serializable {
    private List<MessageModel> messageList;

    public List<MessageModel> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageModel> messageList) {
        this.messageList = messageList;
    }
}
