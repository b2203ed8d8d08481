package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.sxz.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** U6 volume reports from the Me tab, counted from the courier's uploaded scans. */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailTest {

    private static void row(String table, String... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            row.addProperty(kv[i], kv[i + 1]);
        }
        BackendServer.store().insert(table, row);
    }

    /** Taps a row of a list, scrolled to it on the screen as the host lays it out. */
    private static void tapRow(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        MineHost.pause();
        list.scrollToPosition(position);
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.getBottom() <= list.getHeight(), 5000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.advance(100);
    }

    /** The receive report: this month's count, the week's chart, the month's days and a day's waybills. */
    @Test
    public void receiveReportDownToADaysWaybills() {
        User user = MineHost.courier();
        String today = LocalDate.now().toString();
        row("scans", "opCode", "120", "empName", user.getRealName(), "opTime", today + " 09:00:00", "waybillNo", "SX1001", "weight", "1.2");
        row("scans", "opCode", "110", "empName", user.getRealName(), "opTime", today + " 10:00:00", "waybillNo", "SX1002", "weight", "3.0");
        row("scans", "opCode", "710", "empName", user.getRealName(), "opTime", today + " 11:00:00", "waybillNo", "SX1003");
        row("scans", "opCode", "120", "empName", "李四", "opTime", today + " 10:00:00", "waybillNo", "SX9001", "weight", "1.0");
        Activity reports = MineHost.tap(MineHost.meTab(), R.id.chartAction);
        Activity receive = MineHost.tap(reports, R.id.recExpressAction);
        // the year's header and this month
        assertTrue(Host.waitFor(() -> MineHost.rows(receive, R.id.recyclerView) == 2, 5000));
        LineChart week = receive.findViewById(R.id.lineChart);
        assertTrue(Host.waitFor(() -> week.getData() != null, 5000));
        assertEquals(2f, week.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0f);
        // the month list has room for three rows; the filter panel opens by 筛选 and closes by 收起
        assertTrue(MineHost.monthListAndFilter(receive));

        tapRow(receive, R.id.recyclerView, 1);
        assertTrue(Host.waitFor(() -> Host.texts(receive).contains("揽件：2单") && Host.texts(receive).contains("重量：4.2kg"), 5000));
        assertEquals(1, MineHost.rows(receive, R.id.dataView));
        tapRow(receive, R.id.dataView, 0);
        Activity day = MineHost.next();
        assertTrue(Host.waitFor(() -> MineHost.rows(day, R.id.dataView) == 2, 5000));
        assertTrue(Host.texts(day).contains("SX1001"));
    }

    /** The receive report's 上周 tag, confirmed with no dates picked: the scans of the days before today. */
    @Test
    public void receiveReportLastWeekTag() {
        User user = MineHost.courier();
        String day = LocalDate.now().minusDays(3).toString();
        row("scans", "opCode", "120", "empName", user.getRealName(), "opTime", day + " 09:00:00", "waybillNo", "SX1101", "weight", "1.0");
        Activity reports = MineHost.tap(MineHost.meTab(), R.id.chartAction);
        Activity receive = MineHost.tap(reports, R.id.recExpressAction);
        assertTrue(Host.waitFor(() -> MineHost.rows(receive, R.id.recyclerView) >= 2, 5000));
        MineHost.pause();
        receive.findViewById(R.id.filterAction).performClick();
        Host.advance(300);
        Host.withText(receive.findViewById(R.id.rv_type), "上周").performClick();
        MineHost.pause();
        receive.findViewById(R.id.confirmAction).performClick();
        assertTrue(Host.waitFor(() -> MineHost.rows(receive, R.id.dataView) == 1, 5000));
        assertTrue(Host.texts(receive).toString(), Host.texts(receive).contains("揽件：1单"));
    }

    /** The send report: the months of the courier's delivered parcels. */
    @Test
    public void sendReportCountsTheMonthsDeliveries() {
        User user = MineHost.courier();
        String today = LocalDate.now().toString().replace("-", "");
        row("signRecords", "postmanCode", user.getCode(), "accountDate", today, "shipmentNo", "773000000001");
        row("signRecords", "postmanCode", user.getCode(), "accountDate", today, "shipmentNo", "773000000002");
        row("signRecords", "postmanCode", "other", "accountDate", today, "shipmentNo", "773000000003");
        Activity reports = MineHost.tap(MineHost.meTab(), R.id.chartAction);
        Activity send = MineHost.tap(reports, R.id.sendExpressAction);
        assertTrue(Host.waitFor(() -> MineHost.rows(send, R.id.recyclerView) == 2, 5000));
        tapRow(send, R.id.recyclerView, 1);
        assertTrue(Host.waitFor(() -> MineHost.rows(send, R.id.dataView) == 1, 5000));
    }

    /** U9 from the Me tab's reports: a signed H5 report that loads shows no 重试 over it. */
    @Test
    public void loadedReportShowsNoRetry() {
        MineHost.courier();
        Activity reports = MineHost.tap(MineHost.meTab(), R.id.chartAction);
        Activity web = MineHost.tap(reports, R.id.baseSendAction);
        Host.advance(500);
        assertFalse(Host.texts(web).toString(), Host.texts(web).contains("重试"));
    }
}
