// Stand-in for the courier IM SDK (outside code, not served): the engine is up once init ran.
package com.milavan.wireless.im;

import android.content.Context;

import com.milavan.wireless.im.conversation.ConversationService;

public class IMServiceEngine {
    private static IMServiceEngine instance;
    private final ConversationService conversationService = new ConversationService();

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new IMServiceEngine();
        }
    }

    public static synchronized boolean isInitSuccess() {
        return instance != null;
    }

    public static synchronized IMServiceEngine getInstance() {
        return instance;
    }

    public ConversationService getConversationService() {
        return conversationService;
    }
}
