package com.milavan.sdk.user.messagebox.http;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Marks every message of one group as read.
 */
public class UnreadStatusParam extends ApiBaseParam<UpdateStatusResponse> {
    @HttpParam("group_id")
    private final String groupId;

    public UnreadStatusParam(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String methodName() {
        return "milavan.yima.messagebox.read.update";
    }
}
