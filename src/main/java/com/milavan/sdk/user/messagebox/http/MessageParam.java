package com.milavan.sdk.user.messagebox.http;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Reads the courier's message box: groups with their latest messages and the unread counts.
 */
public class MessageParam extends ApiBaseParam<MessageResponse> {
    @Override
    public String methodName() {
        return "milavan.yima.messagebox.query";
    }
}
