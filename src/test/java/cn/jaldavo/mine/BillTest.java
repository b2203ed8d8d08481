package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.BillActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** U5: the bill list shows the account's bills and narrows to the picked dates; the Me tab's today-income opens today's income. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    private static void bill(String title, String type, String amount, String time) {
        bill("u1", title, type, amount, time);
    }

    private static void bill(String userId, String title, String type, String amount, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("title", title);
        row.addProperty("type", type);
        row.addProperty("amount", amount);
        row.addProperty("time", time);
        BackendServer.store().insert("bills", row);
    }

    @Test
    public void billsFilteredByDate() {
        MineHost.signIn();
        bill("充值", "income", "50.00", "2026-11-03 10:00:00");
        bill("提现", "expend", "20.00", "2026-11-20 09:30:00");
        Activity screen = MineHost.open(BillActivity.class);
        assertTrue(Host.waitFor(() -> MineHost.rows(screen, R.id.billList) == 2, 5000));

        ((TextView) screen.findViewById(R.id.tv_minDate)).setText("2026-11-10");
        ((TextView) screen.findViewById(R.id.tv_maxDate)).setText("2026-11-30");
        Host.advance(1500);
        screen.findViewById(R.id.confirmAction).performClick();
        assertTrue(Host.waitFor(() -> MineHost.rows(screen, R.id.billList) == 1, 5000));
        // only the withdrawal of the 20th falls in the range
        assertTrue(Host.texts(screen).contains("支出￥20.00"));
        assertTrue(Host.texts(screen).contains("收入￥0.00"));
    }

    @Test
    public void todayIncomeOpensTodaysIncome() {
        User user = MineHost.courier();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        bill(user.getId(), "揽件收款", "income", "12.00", today + " 09:00:00");
        bill(user.getId(), "提现", "expend", "20.00", today + " 10:00:00");
        bill(user.getId(), "充值", "income", "50.00", "2099-01-01 10:00:00");
        Activity screen = MineHost.tap(MineHost.meTab(), R.id.todayIncomeAction);
        assertTrue(Host.waitFor(() -> MineHost.rows(screen, R.id.billList) == 1, 5000));
        assertEquals(today, ((TextView) screen.findViewById(R.id.tv_maxDate)).getText().toString());
        assertTrue(Host.texts(screen).contains("收入￥12.00"));
    }
}
