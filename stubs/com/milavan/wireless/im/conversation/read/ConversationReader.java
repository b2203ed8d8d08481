// Stand-in for the courier IM SDK (outside code, not served): marks a conversation read and updates the unread count.
package com.milavan.wireless.im.conversation.read;

import com.milavan.wireless.im.IMServiceEngine;

public class ConversationReader {
    public void read(String conversationId) {
        long id;
        try {
            id = Long.parseLong(conversationId);
        } catch (NumberFormatException e) {
            return;
        }
        IMServiceEngine engine = IMServiceEngine.getInstance();
        int unread = engine.getMessageService().read(id);
        engine.getConversationService().setUnreadCount(unread);
    }
}
