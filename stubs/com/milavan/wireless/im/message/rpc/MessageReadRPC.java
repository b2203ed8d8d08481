// Stand-in for the courier IM SDK (outside code, not served): tells the server a message was read.
package com.milavan.wireless.im.message.rpc;

public interface MessageReadRPC {
    void read(long sessionId, long msgId, com.milavan.wireless.im.support.Action<Boolean> callback);
}
