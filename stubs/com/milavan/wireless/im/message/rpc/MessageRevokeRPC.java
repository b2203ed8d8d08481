// Stand-in for the courier IM SDK (outside code, not served): revokes a sent message on the server.
package com.milavan.wireless.im.message.rpc;

public interface MessageRevokeRPC {
    void revoke(long sessionId, long msgId, com.milavan.wireless.im.support.Action<Boolean> callback);
}
