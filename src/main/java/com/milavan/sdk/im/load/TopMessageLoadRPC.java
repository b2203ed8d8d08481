package com.milavan.sdk.im.load;

import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.api.ApiBaseParam;
import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.message.rpc.MessageLoaderRPC;
import com.milavan.wireless.im.support.Action;

import java.util.ArrayList;
import java.util.List;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

/**
 * Loads a page of a session's messages (older than beforeMsgId) through the SDK's gateway; the
 * callback gets them oldest first, or an empty list on failure.
 */
public class TopMessageLoadRPC implements MessageLoaderRPC {

    public static class MessageDto {
        public long msg_id;
        public int msg_type;
        public String content;
        public String extend;
        public boolean is_sender;
        public long gmt_create;
    }

    public static class Response {
        public List<MessageDto> messages;
    }

    public static class Request extends ApiBaseParam<Response> {
        public long session_id;
        public long before_msg_id;
        public int page_size;

        @Override
        public String methodName() {
            return "milavan.guoguo.im.message.load";
        }
    }

    @Override
    public void load(final long sessionId, long beforeMsgId, int pageSize, final Action<List<Message>> callback) {
        Request request = new Request();
        request.session_id = sessionId;
        request.before_msg_id = beforeMsgId;
        request.page_size = pageSize;
        Work.make().sub(request.startAction())
                .ui(new EndAction<TopDataWrap<Response>>() {
                    @Override
                    public void end(TopDataWrap<Response> wrap) {
                        List<Message> list = new ArrayList<Message>();
                        if (wrap.isDataOk() && wrap.data != null && wrap.data.messages != null) {
                            for (MessageDto dto : wrap.data.messages) {
                                Message message = new Message();
                                message.setSessionId(sessionId);
                                message.setMsgId(dto.msg_id);
                                message.setMsgType(dto.msg_type);
                                message.setContent(dto.content);
                                message.setExtend(dto.extend);
                                message.setMsgSender(dto.is_sender);
                                message.setCreateTime(dto.gmt_create);
                                list.add(message);
                            }
                        }
                        callback.done(list);
                    }
                }).onError(new ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                callback.done(new ArrayList<Message>());
            }
        }).flow();
    }
}
