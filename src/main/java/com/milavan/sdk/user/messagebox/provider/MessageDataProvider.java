/*
 * Answers a weex data request by taking the "groupId" entry from the request data as a session id,
 * fetching that session's messages from MessageCenterManager and returning their list in a
 * response that is always marked successful.
 */
package com.milavan.sdk.user.messagebox.provider;

import com.milavan.sdk.common.weex.base.IDataProvider;
import com.milavan.sdk.common.weex.model.CNWXRequest;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.user.messagebox.MessageCenterManager;

public class MessageDataProvider implements IDataProvider {
    @Override
    public CNWXResponse getResponse(CNWXRequest request) {
        String sessionId = request.data.get("groupId");
        CNWXResponse response = new CNWXResponse<>();

        response.success = true;
        response.data = MessageCenterManager.getWXMessageBySessionId(sessionId).list;

        return response;
    }
}
