package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.WordsDetailActivity;
import cn.jaldavo.sxz.ui.mine.activity.WordsSearchActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U10: a waybill message is found by its waybill, opened, and answered. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {

    @Test
    public void searchOpenAndReply() {
        MineHost.signIn();
        JsonObject message = new JsonObject();
        message.addProperty("ID", "m1");
        message.addProperty("BillCode", "SX3001");
        message.addProperty("MessageType", "催件");
        message.addProperty("Theme", "尽快派送");
        message.addProperty("Describe", "客户着急");
        message.addProperty("CreateBy", "李四");
        message.addProperty("CreateSiteId", "c9");
        message.addProperty("CreateOn", "2026-12-01 08:00:00");
        message.addProperty("ModifiedOn", "2026-12-01 08:00:00");
        BackendServer.store().insert("messages", message);

        Activity search = MineHost.open(WordsSearchActivity.class, "waybillNo", "SX3001");
        assertTrue(Host.waitFor(() -> MineHost.rows(search, R.id.dataView) == 1, 5000));

        Activity detail = MineHost.open(WordsDetailActivity.class, "messageId", "m1");
        assertTrue(Host.waitFor(() -> Host.texts(detail).contains("SX3001"), 5000));
        ((EditText) detail.findViewById(R.id.et_sendWords)).setText("今天下午送达");
        detail.findViewById(R.id.sendWordsAction).performClick();
        assertTrue(Host.waitFor(() -> BackendServer.store().first("messageReplies", Store.eq("MessageId", "m1")) != null, 5000));
        assertEquals("今天下午送达", Store.str(BackendServer.store().first("messageReplies", Store.eq("MessageId", "m1")), "Content"));
        // the detail reloads: the message, then the reply's time and the reply
        assertTrue(Host.waitFor(() -> MineHost.rows(detail, R.id.dataView) == 3, 5000));
        assertEquals("", ((EditText) detail.findViewById(R.id.et_sendWords)).getText().toString());
    }
}
