// Stand-in for the courier IM SDK (outside code, not served): sends one message to the server.
package com.milavan.wireless.im.message.rpc;

public interface MessageSendRPC {
    void send(com.milavan.wireless.im.message.Message message, com.milavan.wireless.im.support.Action<Boolean> callback);
}
