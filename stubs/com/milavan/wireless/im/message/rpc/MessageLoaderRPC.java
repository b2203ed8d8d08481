// Stand-in for the courier IM SDK (outside code, not served): loads a page of a session's messages from the server.
package com.milavan.wireless.im.message.rpc;

public interface MessageLoaderRPC {
    void load(long sessionId, long beforeMsgId, int pageSize, com.milavan.wireless.im.support.Action<java.util.List<com.milavan.wireless.im.message.Message>> callback);
}
