package com.milavan.sdk.user.messagebox.http;

import com.milavan.sdk.user.messagebox.model.MessageBoxModel;

import java.io.Serializable;

public class MessageResponse implements Serializable {
    public MessageBoxModel data;
}
