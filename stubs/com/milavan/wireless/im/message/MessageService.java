// Stand-in for the courier IM SDK (outside code, not served): keeps the messages of each session in memory, runs new messages through the
// registered pipelines and hands every stored message to the listeners.
package com.milavan.wireless.im.message;

import com.milavan.wireless.im.message.creator.MessageCreatePipeline;
import com.milavan.wireless.im.message.creator.MessageCreator;
import com.milavan.wireless.im.support.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageService {
    private final List<MessageCreatePipeline> pipelines = new CopyOnWriteArrayList<MessageCreatePipeline>();
    private final List<Action<Message>> listeners = new CopyOnWriteArrayList<Action<Message>>();
    private final Map<Long, List<Message>> sessions = new HashMap<Long, List<Message>>();
    private long nextId = 1;

    public void addMessageCreatePipeline(MessageCreatePipeline pipeline) {
        pipelines.add(pipeline);
    }

    public void removeMessageCreatePipeline(MessageCreatePipeline pipeline) {
        pipelines.remove(pipeline);
    }

    public void addMessageListener(Action<Message> listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(Action<Message> listener) {
        listeners.remove(listener);
    }

    public Message create(MessageCreator creator) {
        Message message = creator.create();
        for (MessageCreatePipeline pipeline : pipelines) {
            message = pipeline.apply(message);
        }
        return message;
    }

    /**
     * Stores the message in its session (a message sent again keeps its place) and tells the
     * listeners.
     */
    public void send(Message message) {
        synchronized (this) {
            List<Message> list = sessions.get(message.getSessionId());
            if (list == null) {
                list = new ArrayList<Message>();
                sessions.put(message.getSessionId(), list);
            }
            if (message.getMsgId() == 0) {
                message.setMsgId(nextId++);
                message.setCreateTime(System.currentTimeMillis());
                list.add(message);
            }
            message.setSendFailed(false);
        }
        for (Action<Message> listener : listeners) {
            listener.done(message);
        }
    }

    /**
     * The latest pageSize messages of the session, oldest first.
     */
    public synchronized List<Message> load(long sessionId, int pageSize) {
        List<Message> list = sessions.get(sessionId);
        if (list == null) {
            return new ArrayList<Message>();
        }
        int from = pageSize > 0 ? Math.max(0, list.size() - pageSize) : 0;
        return new ArrayList<Message>(list.subList(from, list.size()));
    }

    public synchronized Map<Long, List<Message>> sessions() {
        return new HashMap<Long, List<Message>>(sessions);
    }

    /**
     * Marks the incoming messages of the session read and returns how many are still unread.
     */
    public synchronized int read(long sessionId) {
        List<Message> list = sessions.get(sessionId);
        if (list != null) {
            for (Message message : list) {
                message.setRead(true);
            }
        }
        int unread = 0;
        for (List<Message> messages : sessions.values()) {
            for (Message message : messages) {
                if (!message.isMsgSender() && !message.isRead()) {
                    unread++;
                }
            }
        }
        return unread;
    }
}
