/*
 * Serves message-box data to Weex scripts. The session and message-list calls each build a
 * CNWXRequest tagged with an api name ("session" or "message"). They fetch a CNWXResponse
 * synchronously from WXDataManager and reply with its map form. The unread count is read from
 * MessageCenterManager instead and wrapped in a CNMessage. The session and count callbacks are
 * also registered with WeexManager under the keys "session" and "getcount", and every reply uses
 * invokeAndKeepAlive, so the callback stays usable after this first answer.
 */
package com.milavan.sdk.common.weex.extend.module;

import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.weex.base.WXDataManager;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNMessage;
import com.milavan.sdk.common.weex.model.CNWXRequest;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.user.messagebox.MessageCenterManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class CNWXMessageBoxModule extends WXModule {
    public static final String TAG = "CNWXMessageBoxModule";

    @JSMethod
    public void getMessageBoxWithKeepAliveCallback(JSCallback callback) {
        CNWXRequest request = new CNWXRequest();
        request.api = "session";
        Log.e(TAG, "getMessageBoxWithKeepAliveCallback request:" + request);
        CNWXResponse response = WXDataManager.getResponse(request);
        Log.e(TAG, "getMessageBoxWithKeepAliveCallback response:" + response);
        Log.e(TAG, "getMessageBoxWithKeepAliveCallback responseMap:" + WeexManager.getResponseMap(response));
        // The callback is registered before it is first invoked, so WeexManager already holds it
        // when the initial response is delivered.
        WeexManager.addCallback("session", callback);
        // invokeAndKeepAlive rather than invoke keeps the script callback alive for further calls
        // after this synchronous reply.
        callback.invokeAndKeepAlive(WeexManager.getResponseMap(response));
    }

    @JSMethod
    public void setMessageBoxGroupStatusReadWithGroupID(String groupID) {

    }

    @JSMethod
    public void getMessageListWithGroupId(String groupID, JSCallback callback) {
        CNWXRequest request = new CNWXRequest();
        request.api = "message";
        Map<String, String> param = new HashMap<>();
        // The script's groupID is sent under the key "groupId"; a null id is put into the HashMap
        // as a null value.
        param.put("groupId", groupID);
        request.data = param;
        Log.e(TAG, "getMessageListWithGroupId request:" + request);
        CNWXResponse response = WXDataManager.getResponse(request);
        Log.e(TAG, "getMessageListWithGroupId response:" + response);
        Log.e(TAG, "getMessageListWithGroupId responseMap:" + WeexManager.getResponseMap(response));
        callback.invokeAndKeepAlive(WeexManager.getResponseMap(response));
    }

    @JSMethod
    public void getUnreadMessageCount(JSCallback callback) {
        int count = MessageCenterManager.getUnreadMessageCount();
        // The response is built locally rather than fetched: success is forced true and the count,
        // zero included, is wrapped as the data.
        CNWXResponse<CNMessage> response = new CNWXResponse();
        response.success = true;
        response.data = new CNMessage(count);
        WeexManager.addCallback("getcount", callback);
        callback.invokeAndKeepAlive(WeexManager.getResponseMap(response));
    }
}
