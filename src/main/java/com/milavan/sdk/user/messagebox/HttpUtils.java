/*
 * Static factories that build workflow start actions through the SDK's shared HTTP engine: one
 * fetches messages, the other updates the unread status of a message group.
 */
package com.milavan.sdk.user.messagebox;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.top.model.TopData;
import com.milavan.sdk.user.messagebox.http.MessageParam;
import com.milavan.sdk.user.messagebox.http.MessageResponse;
import com.milavan.sdk.user.messagebox.http.UnreadStatusParam;
import com.milavan.sdk.user.messagebox.http.UpdateStatusResponse;

import workflow.action.StartAction;

public class HttpUtils {

    /**
     * 获取消息
     */
    public static StartAction<TopData<MessageResponse>> getMessages() {
        return CourierSDK.instance().getHttpEngine().createAction(new MessageParam());
    }


    /**
     * groupId is passed into the request parameters as given.
     */
    public static StartAction<TopData<UpdateStatusResponse>> updateUnreadStatus(String groupId) {
        return CourierSDK.instance().getHttpEngine().createAction(new UnreadStatusParam(groupId));
    }
}
