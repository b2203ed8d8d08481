// Stand-in for the courier IM SDK (outside code, not served): sends the chat's outgoing messages to its session's target contact; each new
// message runs through the service's pipelines first.
package com.milavan.wireless.im.ui;

import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.data.Contact;
import com.milavan.wireless.im.data.MsgDisplayType;
import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.message.MessageService;
import com.milavan.wireless.im.message.MessageType;
import com.milavan.wireless.im.message.creator.MessageCreator;
import com.milavan.wireless.im.message.creator.MessageCreatorFactory;

import java.util.Map;

public class MessageSendProxy {
    private final long sessionId;
    private final Contact target;

    public MessageSendProxy(long sessionId, Contact target) {
        this.sessionId = sessionId;
        this.target = target;
    }

    public void sendMessage(MessageCreatorFactory factory) {
        MessageService service = IMServiceEngine.getInstance().getMessageService();
        service.send(service.create(factory.fetch(sessionId, target)));
    }

    public void sendText(final String text) {
        send(MessageType.TEXT, null, MsgDisplayType.DISPLAY, text, null);
    }

    public void sendNavCard(MsgDisplayType displayType, String navType, String title, Map<String, String> bizData) {
        send(MessageType.NAVIGATION, navType, displayType, title, bizData);
    }

    private void send(final MessageType type, final String navType, final MsgDisplayType displayType,
                      final String content, final Map<String, String> bizData) {
        sendMessage(new MessageCreatorFactory() {
            @Override
            public MessageCreator fetch(final long sessionId, final Contact contact) {
                return new MessageCreator() {
                    @Override
                    public Message create() {
                        Message message = new Message();
                        message.setSessionId(sessionId);
                        message.setMsgType(type.getValue());
                        message.setNavType(navType);
                        message.setDisplayType(displayType);
                        message.setContent(content);
                        message.setBizData(bizData);
                        message.setMsgSender(true);
                        message.setReceiver(contact);
                        message.setReceiverUserId(contact == null ? 0 : contact.getUserId());
                        return message;
                    }
                };
            }
        });
    }
}
