package cn.jaldavo.orders;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import com.google.gson.JsonObject;

import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.ui.business.createorder.NewCreateOrderActivity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.home.orders.ReceiveOrdersActivity;
import cn.jaldavo.standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O3: the pickup-order list opened by its route shows the stand-in's orders and counts per tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Test
    public void listShowsOrdersAndCounts() {
        Store store = Orders.signIn();
        Orders.order(store, "SXZ1", "0", "王五");
        Orders.order(store, "SXZ2", "0", "赵六");
        Orders.order(store, "SXZ3", "1", "钱七");
        Activity list = Orders.open(ARouter.getInstance().build("/order/list").withInt("pos", 1));
        assertTrue(Orders.shows(list, "未完成(2)"));
        assertTrue(Orders.shows(list, "已完成(1)"));
        assertTrue(Orders.shows(list, "订单号：SXZ2"));
        RecyclerView rows = page(list).findViewById(R.id.recyclerView);
        assertTrue(rows.getHeight() > 0 && rows.getChildCount() > 1);
    }

    /** O3 from the home tab's pickup count: the rows lie on the screen and the day bar follows the scroll. */
    @Test
    public void listDayBarFollowsScroll() {
        Store store = Orders.courier();
        for (int i = 0; i < 12; i++) {
            Orders.order(store, "SXZ" + i, "0", "王五").addProperty("orderDate", i < 6 ? "2026-12-15 10:00:00" : "2026-12-16 10:00:00");
        }
        Activity list = MainScreen.tap(MainScreen.on(MainScreen.HOME).findViewById(R.id.ll_receive));
        assertTrue(Orders.shows(list, "共6单"));
        RecyclerView rows = page(list).findViewById(R.id.recyclerView);
        TextView day = page(list).findViewById(R.id.tv_time);
        assertTrue(rows.getHeight() > 0 && rows.getChildCount() > 1);
        assertEquals("2026-12-16", day.getText().toString());
        // the list's own day header: its date and count in one line, the row views copied into it (and their 00 : 00 countdown) hidden
        View header = rows.getChildAt(0);
        assertEquals(Arrays.asList("2026-12-16", "共6单"), Host.texts(header));
        assertTrue(header.getHeight() < 2 * header.findViewById(R.id.tv_count).getHeight() && !header.findViewById(R.id.countdownView).isShown());
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Host.advance(100);
        assertEquals("2026-12-15", day.getText().toString());
    }

    /** O3: a long press on a day header (it holds no order) opens no row menu. */
    @Test
    public void dayHeaderHasNoRowMenu() {
        Store store = Orders.courier();
        Orders.order(store, "SXZ1", "0", "王五");
        Activity list = MainScreen.tap(MainScreen.on(MainScreen.HOME).findViewById(R.id.ll_receive));
        assertTrue(Orders.shows(list, "共1单"));
        RecyclerView rows = page(list).findViewById(R.id.recyclerView);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        rows.getChildAt(0).performLongClick();
        Host.advance(100);
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /** O3: an order without a date leaves the other orders of its page in the list. */
    @Test
    public void orderWithoutDateKeepsTheOthers() {
        Store store = Orders.courier();
        Orders.order(store, "SXZ1", "0", "王五");
        Orders.order(store, "SXZ2", "0", "赵六").remove("orderDate");
        Activity list = MainScreen.tap(MainScreen.on(MainScreen.HOME).findViewById(R.id.ll_receive));
        assertTrue(Orders.shows(list, "未完成(2)"));
        assertTrue(Host.waitFor(() -> Orders.rows(page(list)).contains("订单号：SXZ1"), 5000));
    }

    /** O3 opened on the cancelled tab: the filter applied there reloads that tab's own orders. */
    @Test
    public void filterOnTheStartingTabKeepsItsOrders() {
        Store store = Orders.signIn();
        Orders.order(store, "SXZ1", "0", "王五");
        Orders.order(store, "SXZ4", "2", "孙八");
        Activity list = Orders.open(ARouter.getInstance().build("/order/list").withInt("pos", 3));
        assertTrue(Host.waitFor(() -> Orders.rows(page(list)).contains("订单号：SXZ4"), 5000));
        HomeTab.tap(list.findViewById(R.id.iv_screening));
        HomeTab.tap(list.findViewById(R.id.btn_finish));
        Host.waitFor(() -> Orders.rows(page(list)).contains("订单号：SXZ1"), 2000);
        assertTrue(Orders.rows(page(list)).toString(), Orders.rows(page(list)).contains("订单号：SXZ4"));
        assertTrue(!Orders.rows(page(list)).contains("订单号：SXZ1"));
    }

    /** The shown page of the order list, laid out as the host shows it. */
    private static View page(Activity list) {
        Host.advance(100);
        return ((ReceiveOrdersActivity) list).mAdapter.getItem(((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem()).getView();
    }

    /** O3 from the home tab's pickup count, for a courier without orders: empty tabs. */
    @Test
    public void listWithoutOrdersIsEmpty() {
        Orders.courier();
        Activity list = MainScreen.tap(MainScreen.on(MainScreen.HOME).findViewById(R.id.ll_receive));
        assertTrue(Orders.shows(list, "未完成(0)"));
        assertTrue(Host.texts(list).contains("已取消(0)"));
    }

    /**
     * O3 search from the home tab's pickup count: the end of a phone number finds the courier's
     * order of that sender; by sender name (the condition menu) another; another courier's order
     * is not found.
     */
    @Test
    public void searchFindsOrdersByPhoneAndSenderName() {
        Store store = Orders.courier();
        Orders.order(store, "SXZ1", "0", "王五").addProperty("senderMobile", "13811118888");
        Orders.order(store, "SXZ2", "1", "赵六").addProperty("senderName", "孙八");
        Orders.order(store, "SXZ3", "0", "钱七").addProperty("empCode", "OTHER");

        MainActivity main = MainScreen.on(MainScreen.HOME);
        Activity list = MainScreen.tap(main.findViewById(R.id.ll_receive));
        Activity search = MainScreen.tap(list.findViewById(R.id.iv_rightIcon));
        EditText text = search.findViewById(R.id.et_search);
        text.setText("8888");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainScreen.row(search, "SXZ1");
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) search.findViewById(R.id.recyclerView)).getChildCount() > 0);

        search.findViewById(R.id.tv_condition).performClick();
        Host.advance(100);
        PopupWindow condition = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        condition.getContentView().findViewById(R.id.tv_send_name).performClick();
        text.setText("孙");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainScreen.row(search, "SXZ2");
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * O3 from the home tab's pickup count: an unpaid unfinished order's row menu (long press)
     * holds the two entries the list handles (an app-made one also 取消订单, which cancels it); the second,
     * 再来一单, opens create order filled with it; a platform order to fetch today is tagged 今天取件.
     */
    @Test
    public void rowMenuReordersTheOrder() {
        Store store = Orders.courier();
        Orders.order(store, "SXZ1", "0", "王五");
        // a paid unfinished order can't be handed back
        Orders.order(store, "SXZ2", "0", "赵六").addProperty("payStatus", "1");
        JsonObject app = Orders.order(store, "SXZ3", "0", "钱七");
        app.addProperty("orderSource", "sxz");
        JsonObject platform = Orders.order(store, "SXZ4", "0", "孙八");
        platform.addProperty("orderSource", "菜鸟裹裹");
        platform.addProperty("fetchEndDate", new SimpleDateFormat("yyyy-MM-dd 18:00:00").format(new Date()));
        Activity list = MainScreen.tap(MainScreen.on(MainScreen.HOME).findViewById(R.id.ll_receive));
        assertEquals(Arrays.asList("再来一单"), Orders.rows(menu(list, "订单号：SXZ2")));
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView menu = menu(list, "订单号：SXZ1");
        assertEquals(Arrays.asList("转单打回", "再来一单"), Orders.rows(menu));
        ShadowDialog.getLatestDialog().dismiss();
        // an order made in the app (source code "sxz") is offered 取消订单 too, which cancels it at the stand-in
        assertEquals(Arrays.asList("转单打回", "再来一单", "取消订单"), Orders.rows(menu(list, "订单号：SXZ3")));
        Host.bound(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 2).performClick();
        Host.advance(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.waitFor(() -> "2".equals(Store.str(app, "status")), 5000));
        // a platform order to fetch today is tagged so (by the stand-in's clock) on the screen
        assertTrue(Orders.shows(list, "今天取件"));
        assertTrue(Host.onScreen(Orders.scrollTo(list.findViewById(R.id.recyclerView), "今天取件")));
        menu = menu(list, "订单号：SXZ1");

        while (Host.nextStarted() != null) {
            // screens started before
        }
        Host.bound(menu, 1).performClick();
        Intent create = Host.nextStarted();
        assertEquals(NewCreateOrderActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("SXZ1", ((OrderRes) create.getParcelableExtra("orderRes")).getOrderId());
        // the form opens with the order's sender and receiver from the stand-in
        Activity form = Host.launch(create);
        assertTrue(Host.waitFor(() -> ((TextView) form.findViewById(R.id.tv_receiver_text1)).getText().toString().contains("王五"), 5000));
        assertTrue(((TextView) form.findViewById(R.id.tv_sender_text1)).getText().toString().contains("李四"));
        // an order whose receiver has no region or address yet opens the form as well
        JsonObject bare = Orders.order(store, "SXZ5", "0", "周九");
        for (String key : new String[]{"receiverProv", "receiverCity", "receiverArea", "receiverAddress"}) {
            bare.remove(key);
        }
        bare.addProperty("estimatePrice", "12.00");
        OrderRes again = create.getParcelableExtra("orderRes");
        again.setOrderId("SXZ5");
        Activity bareForm = Host.launch(new Intent(create).putExtra("orderRes", again));
        assertTrue(Host.waitFor(() -> "12.00".equals(((TextView) bareForm.findViewById(R.id.et_freight)).getText().toString()), 5000));
    }

    /** The menu that a long press on the order's row opens. */
    private static RecyclerView menu(Activity list, String orderNo) {
        MainScreen.row(list, orderNo);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> rows.getChildCount() > 0, 5000));
        View row = Orders.scrollTo(rows, orderNo);
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        Host.advance(100);
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }
}
