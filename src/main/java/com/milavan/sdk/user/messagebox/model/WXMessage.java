package com.milavan.sdk.user.messagebox.model;

public class WXMessage {
    public String messageId;
    public String messageTitle;
    public String messageInfo;
    public long messageDate;
    public String jumpPath;
    public String dateTime;
    public int marginTop;
}
