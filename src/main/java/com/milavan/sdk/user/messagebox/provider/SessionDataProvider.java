package com.milavan.sdk.user.messagebox.provider;

import com.milavan.sdk.common.weex.base.IDataProvider;
import com.milavan.sdk.common.weex.model.CNWXRequest;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.user.messagebox.MessageCenterManager;

/**
 * Supplies Weex pages with the message box: one entry per session of the message center.
 */
public class SessionDataProvider implements IDataProvider {
    @Override
    public CNWXResponse getResponse(CNWXRequest request) {
        CNWXResponse response = new CNWXResponse<>();
        response.success = true;
        response.data = MessageCenterManager.getWXMessageBox();
        return response;
    }
}
