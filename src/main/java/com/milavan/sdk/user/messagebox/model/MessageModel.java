package com.milavan.sdk.user.messagebox.model;

import java.io.Serializable;

public class MessageModel implements Serializable {
    public String messageId;
    public String messageTitle;
    public String messageInfo;
    public long messageDate;
    public String jumpPath;
    public boolean isRead;

    public long getMessageDate() {
        return messageDate;
    }

    public String getMessageInfo() {
        return messageInfo;
    }
}
