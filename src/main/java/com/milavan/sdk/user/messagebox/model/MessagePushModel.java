package com.milavan.sdk.user.messagebox.model;

import java.io.Serializable;

public class MessagePushModel implements Serializable {
    public String messageId;
    public String messageTitle;
    public String messageInfo;
    public long messageDate;
    public String jumpPath;
    public boolean isRead;
}
