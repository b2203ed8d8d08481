package cn.jaldavo.sdk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.milavan.sdk.im.ConversationActivity;

import com.milavan.sdk.im.MessageActivity;
import com.milavan.sdk.user.R;
import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.conversation.ConversationType;
import com.milavan.wireless.im.data.Contact;
import com.milavan.wireless.im.message.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jaldavo.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

    @Test
    public void conversationWithPartnersLastMessageOpensChatWithPartner() {
        IMServiceEngine.init(RuntimeEnvironment.getApplication());
        Contact partner = new Contact();
        partner.setUserNick("sender Li");
        partner.setMobile("13900002002");
        Contact me = new Contact();
        me.setUserNick("courier");
        me.setMobile("13800001001");
        Message message = new Message();
        message.setSessionId(77);
        message.setContent("parcel at the door?");
        message.setAuthor(partner);
        message.setReceiver(me);
        IMServiceEngine.getInstance().getMessageService().send(message);

        ConversationActivity list = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class));
        View row = Host.withText(list.getWindow().getDecorView(), "courier: parcel at the door?");
        ListView rows = (ListView) row.getParent();
        rows.performItemClick(row, rows.getPositionForView(row), 0);

        Intent chat = Host.nextStarted();
        assertEquals("sender Li", chat.getStringExtra(MessageActivity.RECEIVER_NICK_KEY));
        assertEquals("13900002002", chat.getData().getQueryParameter(MessageActivity.MOBILE_KEY));
    }

    @Test
    public void lookupAnsweringAfterLeavingTheChatLeavesItAlone() throws InterruptedException {
        IMServiceEngine.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .setData(Uri.parse("milavan://im/message?mobile=13800001001&receiverId=55"));
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class, intent).create();
        // the account lookup answers (no gateway here: an error) while the user leaves the chat
        Thread.sleep(3000);
        screen.destroy();
        Host.advance(100);

        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
