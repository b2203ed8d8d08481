package com.milavan.sdk.im;

import android.content.Intent;
import android.net.Uri;

import com.milavan.wireless.im.conversation.ConversationType;
import com.milavan.wireless.im.data.Contact;
import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.ui.SessionFragment;

/**
 * The message center's conversation list; a tap opens that conversation's chat.
 */
public class CourierSessionFragment extends SessionFragment {
    @Override
    protected void onSessionClick(Message latestMessage) {
        // The partner is the receiver of a message the user sent, else its author.
        Contact receiver = latestMessage.isMsgSender() ? latestMessage.getReceiver() : latestMessage.getAuthor();
        Uri.Builder uri = Uri.parse("milavan://im/message").buildUpon();
        if (receiver != null) {
            if (receiver.getUserNick() != null) {
                uri.appendQueryParameter(MessageActivity.TITLE_KEY, receiver.getUserNick());
            }
            if (receiver.getMobile() != null) {
                uri.appendQueryParameter(MessageActivity.MOBILE_KEY, receiver.getMobile());
            }
        }
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        intent.setData(uri.build());
        intent.putExtra(MessageActivity.CURRENT_SESSION_ID_KEY, String.valueOf(latestMessage.getSessionId()));
        intent.putExtra(MessageActivity.CONVERSATION_TYPE, ConversationType.P2P.getText());
        if (receiver != null) {
            intent.putExtra(MessageActivity.RECEIVER_NICK_KEY, receiver.getUserNick());
            intent.putExtra(MessageActivity.RECEIVER_AVATAR_KEY, receiver.getUserAvatar());
        }
        startActivity(intent);
    }
}
