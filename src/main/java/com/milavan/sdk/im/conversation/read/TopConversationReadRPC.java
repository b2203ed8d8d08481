package com.milavan.sdk.im.conversation.read;

import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.api.ApiBaseParam;
import com.milavan.wireless.im.conversation.rpc.ConversationReadRPC;
import com.milavan.wireless.im.support.Action;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

/**
 * Marks a whole conversation read through the SDK's gateway; the callback gets whether the server accepted it.
 */
public class TopConversationReadRPC implements ConversationReadRPC {

    public static class Request extends ApiBaseParam<Boolean> {
        public long session_id;

        @Override
        public String methodName() {
            return "milavan.guoguo.im.conversation.read";
        }
    }

    @Override
    public void read(long sessionId, final Action<Boolean> callback) {
        Request request = new Request();
        request.session_id = sessionId;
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
