package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.BillActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** U5: the bill list shows the account's bills and narrows to the picked dates, amounts, category and number; the Me tab's today-income (with a cash receipt, also in 现金收入) opens today's income; the month's chart. */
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

    /** A bill of today of the signed-in courier, with its category and numbers. */
    private static void bill(String userId, String title, String type, String amount, String detail, String tradeNo, String mailNo) {
        JsonObject row = new JsonObject();
        for (String[] kv : new String[][]{{"userId", userId}, {"title", title}, {"type", type}, {"amount", amount}, {"detail", detail},
                {"tradeNo", tradeNo}, {"mailNo", mailNo}, {"time", LocalDate.now() + " 09:00:00"}}) {
            row.addProperty(kv[0], kv[1]);
        }
        BackendServer.store().insert("bills", row);
    }

    private static int listed(Activity screen, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData().size();
    }

    private static void confirm(Activity bills) {
        MineHost.pause();
        bills.findViewById(R.id.confirmAction).performClick();
    }

    @Test
    public void billsFilteredByDate() {
        MineHost.signIn();
        YearMonth month = YearMonth.now();
        bill("充值", "income", "50.00", month + "-01 10:00:00");
        bill("派费", "income", "5.00", month + "-01 11:00:00");
        bill("提现", "expend", "20.00", month.minusMonths(1) + "-20 09:30:00");
        Activity screen = MineHost.open(BillActivity.class);
        assertTrue(Host.waitFor(() -> MineHost.rows(screen, R.id.billList) == 2, 5000));
        // without dates the list and its totals are the current month's, as the header says
        assertEquals(month.toString(), ((TextView) screen.findViewById(R.id.tv_billDate)).getText().toString());
        assertTrue(Host.texts(screen).contains("支出￥0.00"));
        assertTrue(Host.texts(screen).contains("收入￥55.00"));
        // laid out by the host, the list shows both bills
        RecyclerView list = screen.findViewById(R.id.billList);
        assertTrue(Host.waitFor(() -> list.getChildCount() == 2 && list.getHeight() >= list.getChildAt(1).getBottom(), 5000));
        // the filter panel starts closed, 筛选 opens it with the dates, amounts, 重置 and 确定, and closes it
        assertTrue(MineHost.filterPanel(screen, R.id.filterAction, R.id.minDateAction, R.id.maxDateAction, R.id.et_minMoney, R.id.resetAction, R.id.confirmAction));

        ((TextView) screen.findViewById(R.id.tv_minDate)).setText(month.minusMonths(1) + "-10");
        ((TextView) screen.findViewById(R.id.tv_maxDate)).setText(month.minusMonths(1) + "-28");
        confirm(screen);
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
        // a cash receipt taken in the home tile's receipts hub counts in 今日收入 and 现金收入 and lists as the bills do
        Activity hub = MainScreen.tile(MainScreen.on(MainScreen.HOME), "在线收款");
        hub.findViewById(R.id.choosePaymentAction).performClick();
        Host.advance(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.clickAlipay).performClick();
        ((EditText) hub.findViewById(R.id.etMoney)).setText("30.5");
        Activity cash = MineHost.tap(MineHost.tap(hub, R.id.btn_confirm), R.id.ll_cash);
        cash.findViewById(R.id.btnCash).performClick();
        assertTrue(Host.waitFor(cash::isFinishing, 5000));
        Activity me = MineHost.meTab();
        assertTrue(Host.waitFor(() -> Host.texts(me).containsAll(Arrays.asList("42.50", "现金收入 30.50")), 5000));
        Activity screen = MineHost.tap(me, R.id.todayIncomeAction);
        assertTrue(Host.waitFor(() -> MineHost.rows(screen, R.id.billList) == 2, 5000));
        assertEquals(today, ((TextView) screen.findViewById(R.id.tv_maxDate)).getText().toString());
        assertTrue(Host.texts(screen).contains("收入￥42.50"));
        assertTrue(Host.waitFor(() -> Host.texts(screen).contains("+30.50"), 5000));
    }

    @Test
    public void billsFilteredByAmountCategoryAndNumber() {
        User user = MineHost.courier();
        bill(user.getId(), "充值", "income", "50.00", "bPrePaid", "T1001", null);
        bill(user.getId(), "提现", "expend", "20.00", "bWithdraw", "T1002", null);
        bill(user.getId(), "派费", "income", "5.00", "bSendFee", "T1003", "773000000001");
        Activity bills = MineHost.tap(MineHost.meTab(), R.id.billAction);
        assertTrue(Host.waitFor(() -> listed(bills, R.id.billList) == 3, 5000));
        ((EditText) bills.findViewById(R.id.et_minMoney)).setText("10");
        confirm(bills);
        assertTrue(Host.waitFor(() -> listed(bills, R.id.billList) == 2, 5000));
        MineHost.pause();
        bills.findViewById(R.id.switchRechargeAction).performClick();
        confirm(bills);
        assertTrue(Host.waitFor(() -> listed(bills, R.id.billList) == 1, 5000));
        assertTrue(Host.texts(bills).contains("收入￥50.00"));

        Activity search = MineHost.tap(bills, R.id.searchAction);
        EditText number = search.findViewById(R.id.et_search);
        number.setText("773000000001");
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> listed(search, R.id.billList) > 0, 5000));
        assertEquals(1, listed(search, R.id.billList));
        // a second search that finds nothing empties the list
        number.setText("773000000009");
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> listed(search, R.id.billList) == 0, 5000));
    }

    @Test
    public void billChartOfTheMonth() {
        User user = MineHost.courier();
        bill(user.getId(), "充值", "income", "50.00", "bPrePaid", "T1001", null);
        bill(user.getId(), "派费", "income", "5.00", "bSendFee", "T1003", null);
        bill(user.getId(), "现金收款", "income", "7.00", "bDirectGathering", "T1004", null);
        bill(user.getId(), "提现", "expend", "20.00", "bWithdraw", "T1002", null);
        Activity chart = MineHost.tap(MineHost.tap(MineHost.meTab(), R.id.billAction), R.id.toolbar_right);
        PieChart income = chart.findViewById(R.id.pieChart_income);
        assertTrue(Host.waitFor(() -> income.getData() != null, 5000));
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < income.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            PieEntry slice = income.getData().getDataSetByIndex(0).getEntryForIndex(i);
            slices.add(slice.getLabel() + " " + slice.getValue());
        }
        assertTrue(slices.toString(), slices.containsAll(Arrays.asList("充值 50.0", "派费 5.0", "其他 7.0")));
        PieChart spent = chart.findViewById(R.id.pieChart_disburse);
        assertEquals("提现", spent.getData().getDataSetByIndex(0).getEntryForIndex(0).getLabel());
        // the line of the six months ends at this month: 62 in, 20 out
        LineChart months = chart.findViewById(R.id.lineChart);
        assertEquals(62f, months.getData().getDataSetByIndex(0).getEntryForIndex(5).getY(), 0.001f);
        assertEquals(20f, months.getData().getDataSetByIndex(1).getEntryForIndex(5).getY(), 0.001f);
    }

    /** U5: a month without bills, picked after this month's chart, shows no slices rather than this month's. */
    @Test
    public void billChartOfAMonthWithoutBills() {
        User user = MineHost.courier();
        bill(user.getId(), "充值", "income", "50.00", "bPrePaid", "T1001", null);
        bill(user.getId(), "提现", "expend", "20.00", "bWithdraw", "T1002", null);
        Activity chart = MineHost.tap(MineHost.tap(MineHost.meTab(), R.id.billAction), R.id.toolbar_right);
        PieChart income = chart.findViewById(R.id.pieChart_income);
        PieChart spent = chart.findViewById(R.id.pieChart_disburse);
        assertTrue(Host.waitFor(() -> income.getData() != null && spent.getData() != null, 5000));
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        ((TimePickerView) ReflectionHelpers.getField(chart, "pvTime")).setDate(before);
        MineHost.pause();
        chart.findViewById(R.id.billDateAction).performClick();
        Host.advance(100);
        Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(Host.waitFor(() -> income.getData() == null && spent.getData() == null, 5000));
    }
}
