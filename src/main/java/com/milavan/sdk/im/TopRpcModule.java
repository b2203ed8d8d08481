/*
 * Supplies the IM engine's RPC module with Top-specific implementations: each build method returns
 * a Supplier whose get creates a new RPC object on every call, so nothing is cached or shared
 * between callers. Send, read, load, conversation read and revoke are covered this way, while
 * buildMessageDelete returns null instead of a supplier. initialize ignores its bundles and always
 * reports success, and recycle does nothing.
 */
package com.milavan.sdk.im;

import com.milavan.sdk.im.conversation.read.TopConversationReadRPC;
import com.milavan.sdk.im.load.TopMessageLoadRPC;
import com.milavan.sdk.im.read.TopMessageReadRPC;
import com.milavan.sdk.im.revoke.TopMessageRevokeRPC;
import com.milavan.sdk.im.send.TopMessageSendRPC;
import com.milavan.wireless.im.conversation.rpc.ConversationReadRPC;
import com.milavan.wireless.im.message.rpc.MessageDeleteRPC;
import com.milavan.wireless.im.message.rpc.MessageLoaderRPC;
import com.milavan.wireless.im.message.rpc.MessageReadRPC;
import com.milavan.wireless.im.message.rpc.MessageRevokeRPC;
import com.milavan.wireless.im.message.rpc.MessageSendRPC;
import com.milavan.wireless.im.module.rpc.IRPCModule;
import com.milavan.wireless.im.support.Supplier;

import java.util.Map;

public class TopRpcModule implements IRPCModule {
    public TopRpcModule() {
    }

    public boolean initialize(Map<String, Object> bundles) {
        return true;
    }

    public void recycle() {
    }

    /**
     * Each get call returns a fresh TopMessageSendRPC; the other builders follow the same pattern.
     */
    public Supplier<MessageSendRPC> buildMessageSender() {
        return new Supplier<MessageSendRPC>() {
            @Override
            public MessageSendRPC get() {
                return new TopMessageSendRPC();
            }
        };
    }

    public Supplier<MessageReadRPC> buildMessageReader() {
        return new Supplier<MessageReadRPC>() {
            @Override
            public MessageReadRPC get() {
                return new TopMessageReadRPC();
            }
        };
    }

    public Supplier<MessageLoaderRPC> buildMessageLoader() {
        return new Supplier<MessageLoaderRPC>() {
            @Override
            public MessageLoaderRPC get() {
                return new TopMessageLoadRPC();
            }
        };
    }

    /**
     * Returns null, so callers get no delete supplier from this module.
     */
    public Supplier<MessageDeleteRPC> buildMessageDelete() {
        return null;
    }

    public Supplier<ConversationReadRPC> buildConversationReader() {
        return new Supplier<ConversationReadRPC>() {
            @Override
            public ConversationReadRPC get() {
                return new TopConversationReadRPC();
            }
        };
    }

    public Supplier<MessageRevokeRPC> buildMessageRevoke() {
        return new Supplier<MessageRevokeRPC>() {
            @Override
            public MessageRevokeRPC get() {
                return new TopMessageRevokeRPC();
            }
        };
    }
}
