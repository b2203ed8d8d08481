// Stand-in for the courier IM SDK (outside code, not served): the engine is up once init ran; it
// holds the message and conversation services, the channel and the log, and gives the CDSS store
// its context.
package com.milavan.wireless.im;

import android.content.Context;
import android.util.Log;

import com.milavan.wireless.cdss.CDSSContext;
import com.milavan.wireless.im.conversation.ConversationService;
import com.milavan.wireless.im.message.MessageService;
import com.milavan.wireless.im.module.ChannelModule;
import com.milavan.wireless.im.support.L;

public class IMServiceEngine {
    private static IMServiceEngine instance;
    private final ConversationService conversationService = new ConversationService();
    private final MessageService messageService = new MessageService();
    private final ChannelModule channelModule = new ChannelModule();
    private final L log = new L() {
        public int i(String tag, String msg) {
            return Log.i(tag, msg);
        }

        public int d(String tag, String msg) {
            return Log.d(tag, msg);
        }

        public int w(String tag, String msg) {
            return Log.w(tag, msg);
        }

        public int w(String tag, String msg, Throwable tr) {
            return Log.w(tag, msg, tr);
        }

        public int e(String tag, String msg) {
            return Log.e(tag, msg);
        }

        public int e(String tag, String msg, Throwable tr) {
            return Log.e(tag, msg, tr);
        }
    };

    public static synchronized void init(Context context) {
        if (instance == null) {
            CDSSContext.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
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

    public MessageService getMessageService() {
        return messageService;
    }

    public ChannelModule getChannelModule() {
        return channelModule;
    }

    public L getLog() {
        return log;
    }
}
