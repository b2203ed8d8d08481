package cn.jaldavo.sdk;

import android.content.Intent;
import android.net.Uri;

import com.milavan.sdk.im.MessageActivity;
import com.milavan.sdk.user.R;
import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.conversation.ConversationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jaldavo.host.Host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The chat screen opens for a conversation id, as the conversation list opens it and without a
 * data URI.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreenTest {

    @Test
    public void conversationFromTheListOpensTheChat() {
        IMServiceEngine.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .setData(Uri.parse("milavan://im/message?title=courier&mobile=13800001001"))
                .putExtra(MessageActivity.CURRENT_SESSION_ID_KEY, "12")
                .putExtra(MessageActivity.CONVERSATION_TYPE, ConversationType.P2P.getText());

        MessageActivity screen = Host.launch(intent);

        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.im_cellphone).isShown());
    }

    @Test
    public void conversationIdWithoutUriOpensTheChat() {
        IMServiceEngine.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra(MessageActivity.CURRENT_SESSION_ID_KEY, "12")
                .putExtra(MessageActivity.CONVERSATION_TYPE, ConversationType.P2P.getText());

        MessageActivity screen = Host.launch(intent);

        assertFalse(screen.isFinishing());
    }
}
