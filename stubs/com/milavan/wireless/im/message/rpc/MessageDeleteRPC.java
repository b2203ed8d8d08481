// Stand-in for the courier IM SDK (outside code, not served): deletes a message on the server.
package com.milavan.wireless.im.message.rpc;

public interface MessageDeleteRPC {
    void delete(long sessionId, long msgId, com.milavan.wireless.im.support.Action<Boolean> callback);
}
