// Stand-in for the courier IM SDK (outside code, not served): the chat page of one session. It
// lists the session's messages from the message service (with the registered row makers), keeps
// the list up to date from the service's listener and sends what the send bar gets.
package com.milavan.wireless.im.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.data.Contact;
import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.message.MessageType;
import com.milavan.wireless.im.support.Action;
import com.milavan.wireless.im.support.Func;
import com.milavan.wireless.im.ui.viewholder.CallRecordViewHolder;
import com.milavan.wireless.im.ui.viewholder.MessageViewHolder;
import com.milavan.wireless.im.ui.viewholder.OnBindViewHolderListener;
import com.milavan.wireless.im.ui.viewholder.OnViewHolderCreateListener;
import com.milavan.wireless.im.ui.viewholder.PaTextImageViewHolder;
import com.milavan.wireless.im.ui.viewholder.RedPacketViewHolder;
import com.milavan.wireless.im.ui.viewholder.UserViewHolder;
import com.milavan.wireless.im.ui.viewholder.ViewHolderCreator;
import com.milavan.wireless.im.ui.widget.ChatSendBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends Fragment {
    public interface OnMessageLoadListener {
        void onMessageLoaded();
    }

    private long sessionId;
    private Contact targetContact;
    private int pageSize = 20;
    private RecyclerView listView;
    private final List<Message> messages = new ArrayList<Message>();
    private final Map<String, Func<Boolean, ViewHolderCreator>> creators = new HashMap<String, Func<Boolean, ViewHolderCreator>>();
    private final List<String> viewTypes = new ArrayList<String>();
    private final List<OnBindViewHolderListener> bindListeners = new ArrayList<OnBindViewHolderListener>();
    private final List<OnViewHolderCreateListener> createListeners = new ArrayList<OnViewHolderCreateListener>();
    private final MessageReSendProxy reSendProxy = new MessageReSendProxy();
    private MessageSendProxy sendProxy;

    private final Action<Message> messageListener = new Action<Message>() {
        @Override
        public void done(final Message message) {
            if (message.getSessionId() != sessionId || listView == null) {
                return;
            }
            listView.post(new Runnable() {
                @Override
                public void run() {
                    if (!messages.contains(message)) {
                        messages.add(message);
                    }
                    listView.getAdapter().notifyDataSetChanged();
                    scrollToLatestMessage();
                }
            });
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getLong("SessionId");
            targetContact = (Contact) args.getSerializable("targetContact");
            pageSize = args.getInt("im_load_message_page_size", pageSize);
        }
        sendProxy = new MessageSendProxy(sessionId, targetContact);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(new Adapter());
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onListViewClick();
                }
                return false;
            }
        });
        ChatSendBar sendBar = new ChatSendBar(inflater.getContext());
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(sendBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        registerFeatureLayout(sendBar);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IMServiceEngine.getInstance().getMessageService().addMessageListener(messageListener);
        messages.clear();
        messages.addAll(IMServiceEngine.getInstance().getMessageService().load(sessionId, pageSize));
        listView.getAdapter().notifyDataSetChanged();
        scrollToLatestMessage();
        if (getActivity() instanceof OnMessageLoadListener) {
            ((OnMessageLoadListener) getActivity()).onMessageLoaded();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMServiceEngine.getInstance().getMessageService().removeMessageListener(messageListener);
    }

    protected void registerFeatureLayout(ChatSendBar sendBar) {
        sendBar.setSendAction(new Action<String>() {
            @Override
            public void done(String text) {
                sendProxy.sendText(text);
            }
        });
    }

    protected void onListViewClick() {
    }

    public void scrollToLatestMessage() {
        if (listView != null && !messages.isEmpty()) {
            listView.scrollToPosition(messages.size() - 1);
        }
    }

    public MessageSendProxy getMessageSendProxy() {
        return sendProxy;
    }

    public MessageReSendProxy getMessageReSendProxy() {
        return reSendProxy;
    }

    public void addOnBindViewHolderListener(OnBindViewHolderListener listener) {
        bindListeners.add(listener);
    }

    public void addOnViewHolderCreateListener(OnViewHolderCreateListener listener) {
        createListeners.add(listener);
    }

    public void registerViewHolder(int msgType, Func<Boolean, ViewHolderCreator> creator) {
        creators.put("t" + msgType, creator);
    }

    public void registerNavViewHolder(MessageType type, String navType, Func<Boolean, ViewHolderCreator> creator) {
        creators.put("n" + type.getValue() + ":" + navType, creator);
    }

    private String keyOf(Message message) {
        String nav = "n" + message.getMsgType() + ":" + message.getNavType();
        return creators.containsKey(nav) ? nav : "t" + message.getMsgType();
    }

    private MessageViewHolder createHolder(String key, boolean right, ViewGroup parent) {
        Func<Boolean, ViewHolderCreator> func = creators.get(key);
        if (func != null) {
            return func.map(right).create(parent);
        }
        UserViewHolder.ViewDirection direction = right ? UserViewHolder.ViewDirection.Right : UserViewHolder.ViewDirection.Left;
        if (key.equals("t" + MessageType.RED_PACKET.getValue())) {
            return new RedPacketViewHolder(parent, direction, reSendProxy);
        } else if (key.equals("t" + MessageType.CALL_RECORD.getValue())) {
            return new CallRecordViewHolder(parent, direction, reSendProxy);
        } else if (key.equals("t" + MessageType.PA_TEXT_IMAGE.getValue())) {
            return new PaTextImageViewHolder(parent, direction, reSendProxy);
        }
        return new UserViewHolder(parent, direction, reSendProxy);
    }

    private class Adapter extends RecyclerView.Adapter<MessageViewHolder> {
        @Override
        public int getItemViewType(int position) {
            Message message = messages.get(position);
            String type = keyOf(message) + "|" + message.isMsgSender();
            int index = viewTypes.indexOf(type);
            if (index < 0) {
                viewTypes.add(type);
                index = viewTypes.size() - 1;
            }
            return index;
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String[] type = viewTypes.get(viewType).split("\\|");
            MessageViewHolder holder = createHolder(type[0], Boolean.parseBoolean(type[1]), parent);
            for (OnViewHolderCreateListener listener : createListeners) {
                listener.onCreate(holder);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            Message message = messages.get(position);
            for (OnBindViewHolderListener listener : bindListeners) {
                message = listener.beforeBind(message);
            }
            holder.bind(message);
            for (OnBindViewHolderListener listener : bindListeners) {
                listener.afterBind(message);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
