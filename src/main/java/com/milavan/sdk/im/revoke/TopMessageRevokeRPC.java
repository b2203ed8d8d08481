package com.milavan.sdk.im.revoke;

import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.api.ApiBaseParam;
import com.milavan.wireless.im.message.rpc.MessageRevokeRPC;
import com.milavan.wireless.im.support.Action;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

/**
 * Revokes a sent message through the SDK's gateway; the callback gets whether the server accepted it.
 */
public class TopMessageRevokeRPC implements MessageRevokeRPC {

    public static class Request extends ApiBaseParam<Boolean> {
        public long session_id;
        public long msg_id;

        @Override
        public String methodName() {
            return "milavan.guoguo.im.message.revoke";
        }
    }

    @Override
    public void revoke(long sessionId, long msgId, final Action<Boolean> callback) {
        Request request = new Request();
        request.session_id = sessionId;
        request.msg_id = msgId;
        Work.make().sub(request.startAction())
                .ui(new EndAction<TopDataWrap<Boolean>>() {
                    @Override
                    public void end(TopDataWrap<Boolean> wrap) {
                        callback.done(wrap.isDataOk() && Boolean.TRUE.equals(wrap.data));
                    }
                }).onError(new ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                callback.done(false);
            }
        }).flow();
    }
}
