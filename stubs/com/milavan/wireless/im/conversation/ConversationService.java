// Stand-in for the courier IM SDK (outside code, not served): keeps the unread count and tells the
// registered listener when it changes.
package com.milavan.wireless.im.conversation;

import com.milavan.wireless.im.conversation.read.ConversationReader;

public class ConversationService {
    private UnreadCountChangeListener listener;
    private int unreadCount;

    public synchronized void registerUnreadCountListener(UnreadCountChangeListener l) {
        listener = l;
        if (l != null) {
            l.onChange(true, unreadCount);
        }
    }

    public synchronized void unregisterUnreadCountListener() {
        listener = null;
    }

    public synchronized void setUnreadCount(int count) {
        unreadCount = count;
        if (listener != null) {
            listener.onChange(false, count);
        }
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    public ConversationReader createReader() {
        return new ConversationReader();
    }
}
