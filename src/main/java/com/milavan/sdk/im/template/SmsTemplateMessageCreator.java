package com.milavan.sdk.im.template;

import com.alibaba.fastjson.JSONObject;
import com.milavan.wireless.im.data.Contact;
import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.message.creator.MessageCreator;

/**
 * Builds an outgoing template message: the filled text, with the template id in its extend JSON.
 */
public class SmsTemplateMessageCreator implements MessageCreator {
    public static final int TEMPLATE_MESSAGE_TYPE = 101;

    private final Contact contact;
    private final long sessionId;
    private final String content;
    private final long templateId;
    private final int sendStrategy;

    public SmsTemplateMessageCreator(Contact contact, long sessionId, String content, long templateId, int sendStrategy) {
        this.contact = contact;
        this.sessionId = sessionId;
        this.content = content;
        this.templateId = templateId;
        this.sendStrategy = sendStrategy;
    }

    @Override
    public Message create() {
        Message message = new Message();
        message.setSessionId(sessionId);
        message.setMsgType(TEMPLATE_MESSAGE_TYPE);
        message.setContent(content);
        JSONObject extend = new JSONObject();
        extend.put("templateId", templateId);
        message.setExtend(extend.toJSONString());
        message.setMsgSender(true);
        message.setReceiver(contact);
        message.setReceiverUserId(contact == null ? 0 : contact.getUserId());
        message.setSendStrategy(sendStrategy);
        return message;
    }
}
