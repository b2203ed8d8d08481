package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

/** U10: a waybill message is found by its waybill, opened, and answered; a new one is sent. */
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

    /** From the Me tab: a new message of a picked type and theme (themes of that type only) to a site found by name. */
    @Test
    public void newMessageFromTheMeTab() {
        MineHost.courier();
        Store store = BackendServer.store();
        store.insert("messageTypes", row("id", "t1", "name", "催件"));
        store.insert("messageTypes", row("id", "t2", "name", "改地址"));
        store.insert("messageThemes", row("ID", "h2", "MessageTypeId", "t2", "MessageType", "改地址", "MessageTheme", "改派"));
        store.insert("messageThemes", row("ID", "h1", "MessageTypeId", "t1", "MessageType", "催件", "MessageTheme", "尽快派送"));
        JsonObject east = store.insert("organizes", row("code", "800002", "fullName", "城东网点"));
        store.insert("organizes", row("code", "800003", "fullName", "城西网点"));
        Activity words = MineHost.tap(MineHost.meTab(), R.id.wordsAction);
        Activity edit = MineHost.tap(words, R.id.editWordsAction);
        ((EditText) edit.findViewById(R.id.et_billNo)).setText("SX3001");
        pick(edit, R.id.wordsTypeAction);
        assertTrue(Host.waitFor(() -> {
            pick(edit, R.id.wordsThemeAction);
            return Host.texts(edit).contains("尽快派送");
        }, 5000));
        ((EditText) edit.findViewById(R.id.et_netPoint)).setText("城东");
        RecyclerView sites = edit.findViewById(R.id.subRecycView);
        assertTrue(Host.waitFor(() -> sites.getAdapter().getItemCount() == 1, 5000));
        MineHost.tapRow(edit, R.id.subRecycView, 0);
        ((EditText) edit.findViewById(R.id.et_wordsTheme)).setText("尽快派送");
        ((EditText) edit.findViewById(R.id.et_words)).setText("客户着急，请今天送达");
        MineHost.pause();
        edit.findViewById(R.id.toolbar_right).performClick();
        assertTrue(Host.waitFor(() -> store.first("messages", Store.eq("BillCode", "SX3001")) != null, 5000));
        JsonObject sent = store.first("messages", Store.eq("BillCode", "SX3001"));
        assertEquals("催件", Store.str(sent, "MessageType"));
        assertEquals(Store.str(east, "id"), Store.str(sent, "TargetSiteId"));
    }

    /** A site typed over the picked one, and not picked itself, is refused rather than sent as the picked site. */
    @Test
    public void retypedSiteIsNotSentAsThePickedOne() {
        MineHost.courier();
        Store store = BackendServer.store();
        store.insert("messageTypes", row("id", "t1", "name", "催件"));
        store.insert("messageThemes", row("ID", "h1", "MessageTypeId", "t1", "MessageType", "催件", "MessageTheme", "尽快派送"));
        store.insert("organizes", row("code", "800002", "fullName", "城东网点"));
        store.insert("organizes", row("code", "800003", "fullName", "城西网点"));
        Activity edit = MineHost.tap(MineHost.tap(MineHost.meTab(), R.id.wordsAction), R.id.editWordsAction);
        ((EditText) edit.findViewById(R.id.et_billNo)).setText("SX3001");
        pick(edit, R.id.wordsTypeAction);
        ((EditText) edit.findViewById(R.id.et_netPoint)).setText("城东");
        RecyclerView sites = edit.findViewById(R.id.subRecycView);
        assertTrue(Host.waitFor(() -> sites.getAdapter().getItemCount() == 1, 5000));
        MineHost.tapRow(edit, R.id.subRecycView, 0);
        ((EditText) edit.findViewById(R.id.et_netPoint)).setText("城西网点");
        ((EditText) edit.findViewById(R.id.et_wordsTheme)).setText("尽快派送");
        ((EditText) edit.findViewById(R.id.et_words)).setText("客户着急，请今天送达");
        MineHost.pause();
        edit.findViewById(R.id.toolbar_right).performClick();
        assertTrue(MineHost.toasted("请选择网点"));
        assertFalse(Host.waitFor(() -> store.first("messages", Store.eq("BillCode", "SX3001")) != null, 2000));
    }

    /** Taps the picker's field and confirms the entry the picker shows first. */
    private static void pick(Activity screen, int field) {
        MineHost.pause();
        screen.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        if (picker != null && picker.isShowing()) {
            Host.withText(picker.getWindow().getDecorView(), "确定").performClick();
        }
    }

    private static JsonObject row(String... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            row.addProperty(kv[i], kv[i + 1]);
        }
        return row;
    }
}
