// Stand-in for the courier IM SDK (outside code, not served): tells the server a whole conversation was read.
package com.milavan.wireless.im.conversation.rpc;

public interface ConversationReadRPC {
    void read(long sessionId, com.milavan.wireless.im.support.Action<Boolean> callback);
}
