// Stand-in for the courier IM SDK (outside code, not served): told the unread message count.
package com.milavan.wireless.im.conversation;

public interface UnreadCountChangeListener {
    void onChange(boolean init, int unreadCount);
}
