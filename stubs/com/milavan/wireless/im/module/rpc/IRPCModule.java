// Stand-in for the courier IM SDK (outside code, not served): the engine's source of server calls for messages and conversations.
package com.milavan.wireless.im.module.rpc;

import com.milavan.wireless.im.conversation.rpc.ConversationReadRPC;
import com.milavan.wireless.im.message.rpc.MessageDeleteRPC;
import com.milavan.wireless.im.message.rpc.MessageLoaderRPC;
import com.milavan.wireless.im.message.rpc.MessageReadRPC;
import com.milavan.wireless.im.message.rpc.MessageRevokeRPC;
import com.milavan.wireless.im.message.rpc.MessageSendRPC;
import com.milavan.wireless.im.support.Supplier;

import java.util.Map;

public interface IRPCModule {
    boolean initialize(Map<String, Object> bundles);

    void recycle();

    Supplier<MessageSendRPC> buildMessageSender();

    Supplier<MessageReadRPC> buildMessageReader();

    Supplier<MessageLoaderRPC> buildMessageLoader();

    Supplier<MessageDeleteRPC> buildMessageDelete();

    Supplier<ConversationReadRPC> buildConversationReader();

    Supplier<MessageRevokeRPC> buildMessageRevoke();
}
