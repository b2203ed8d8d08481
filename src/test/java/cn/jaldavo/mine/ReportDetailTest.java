package cn.jaldavo.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.ReciverReportDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U6: a day of the receive report opens the waybills received that day, with the month's totals. */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailTest {

    private static void received(String day, String waybill, String weight) {
        JsonObject row = new JsonObject();
        row.addProperty("empName", "张三");
        row.addProperty("scanDay", day);
        row.addProperty("wayBillNo", waybill);
        row.addProperty("weight", weight);
        BackendServer.store().insert("receiveRecords", row);
    }

    @Test
    public void dayDetailListsThatDaysWaybills() {
        MineHost.signIn();
        received("2026-12-01", "SX1001", "1.2");
        received("2026-12-01", "SX1002", "3.0");
        received("2026-12-02", "SX2001", "0.5");
        Activity screen = MineHost.open(ReciverReportDetailActivity.class, "date", "2026-12-01", "count", "2", "weight", "4.2");
        assertTrue(Host.waitFor(() -> MineHost.rows(screen, R.id.dataView) == 2, 5000));
        assertTrue(Host.texts(screen).contains("SX1001"));
        assertTrue(Host.texts(screen).contains("揽件：2单"));
    }
}
