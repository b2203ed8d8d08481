package cn.jaldavo.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.sxz.ui.mine.activity.FeedBackActivity;
import cn.jaldavo.sxz.ui.mine.activity.HelpListActivity;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** U11: a help category lists its questions; the feedback list shows what the account sent. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private static void row(String table, String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        BackendServer.store().insert(table, row);
    }

    @Test
    public void categoryQuestionsAndOwnFeedback() {
        MineHost.signIn();
        row("questions", "type", "notecase", "question", "如何提现", "answer", "钱包页点提现");
        row("questions", "type", "business", "question", "如何打印", "answer", "连接打印机");
        row("feedbacks", "userId", "u1", "itemName", "1", "feedbackContent", "扫描太慢", "createTime", "2026-12-01");
        row("feedbacks", "userId", "u2", "itemName", "1", "feedbackContent", "别人的反馈", "createTime", "2026-12-01");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpListActivity.class);
        intent.putExtra("LabelName", new HelpLabelName("钱包问题", "notecase", "充值提现、账单"));
        Activity help = Host.launch(intent);
        assertTrue(Host.waitFor(() -> Host.texts(help).contains("如何提现"), 5000));
        assertFalse(Host.texts(help).contains("如何打印"));

        Activity feedback = MineHost.open(FeedBackActivity.class, "itemName", "1");
        assertTrue(Host.waitFor(() -> Host.texts(feedback).contains("2026-12-01 扫描太慢"), 5000));
        assertFalse(Host.texts(feedback).contains("2026-12-01 别人的反馈"));
    }
}
