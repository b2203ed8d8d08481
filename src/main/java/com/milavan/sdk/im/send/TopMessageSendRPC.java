package com.milavan.sdk.im.send;

import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.api.ApiBaseParam;
import com.milavan.wireless.im.message.rpc.MessageSendRPC;
import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.support.Action;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

/**
 * Sends one message through the SDK's gateway; the callback gets whether the server accepted it.
 */
public class TopMessageSendRPC implements MessageSendRPC {

    public static class Request extends ApiBaseParam<Boolean> {
        public long session_id;
        public int msg_type;
        public String content;
        public String extend;
        public long receiver_id;
        public int send_strategy;

        @Override
        public String methodName() {
            return "milavan.guoguo.im.message.send";
        }
    }

    @Override
    public void send(Message message, final Action<Boolean> callback) {
        Request request = new Request();
        request.session_id = message.getSessionId();
        request.msg_type = message.getMsgType();
        request.content = message.getContent();
        request.extend = message.getExtend();
        request.receiver_id = message.getReceiverUserId();
        request.send_strategy = message.getSendStrategy();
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
