package cn.jaldavo.orders;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.Keyboard;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.view.View;

import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.receipt.CashReceiptsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * O4 and O5: the unfinished order's detail shows it; a waybill typed on the bind keyboard (long
 * press on print) completes it at the stand-in, and the finished detail then shows it; a cash
 * receipt asks for the quote less the discount the courier gave (none by default), and the
 * finished detail then names the channel it was paid by.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Test
    public void bindWaybillCompletesTheOrder() {
        Store store = Orders.signIn();
        JsonObject order = Orders.order(store, "SXZ7", "0", "王五");
        order.addProperty("goodsTypeCode", "4");
        order.addProperty("realPrice", 19.0);
        Activity detail = Orders.open(ARouter.getInstance().build("/order/info").withString("orderId", "SXZ7"));
        assertTrue(Orders.shows(detail, "王五"));
        assertTrue(Orders.shows(detail, "物品类型：衣物"));
        assertTrue(Orders.shows(detail, "SXZ7"));

        detail.findViewById(R.id.ll_print).performLongClick();
        Host.advance(100);
        Dialog keyboard = ShadowDialog.getLatestDialog();
        KeyboardView keys = keyboard.findViewById(R.id.keyboard_view);
        KeyboardView.OnKeyboardActionListener typing = ReflectionHelpers.callInstanceMethod(keys, "getOnKeyboardActionListener");
        for (char c : "773000000001".toCharArray()) {
            typing.onKey(c, new int[]{c});
        }
        typing.onKey(Keyboard.KEYCODE_DONE, new int[]{Keyboard.KEYCODE_DONE});
        assertTrue(Host.waitFor(() -> "1".equals(Store.str(order, "status")), 5000));
        assertEquals("773000000001", Store.str(order, "billCode"));

        Activity finished = Orders.open(ARouter.getInstance().build("/home/ReceiveOrdersDetailsFinishOrCancle").withString("orderId", "SXZ7"));
        assertTrue(Orders.shows(finished, "773000000001"));
        assertTrue(Orders.shows(finished, "运费：19.0元"));
        assertTrue(Host.onScreen(finished.findViewById(R.id.tv_freight)));
        assertTrue(menuIcon(finished));
    }

    /**
     * O4 from the home tab's pickup count: an order whose sender registered by real name (Y7)
     * shows no real-name strip, and print does not ask for it (a monthly account's order).
     */
    @Test
    public void registeredSenderPrintsWithoutAsking() {
        Store store = Orders.courier();
        Orders.order(store, "SXZ5", "0", "王五").addProperty("payMode", "2");
        JsonObject registered = new JsonObject();
        registered.addProperty("empCode", Courier.CODE);
        registered.addProperty("mailNo", "SXZ5");
        registered.addProperty("status", "1");
        store.insert("realnameRecords", registered);

        MainActivity main = MainScreen.on(MainScreen.HOME);
        Activity list = MainScreen.tap(main.findViewById(R.id.ll_receive));
        Activity detail = MainScreen.tap(MainScreen.row(list, "订单号：SXZ5"));
        assertTrue(Orders.shows(detail, "SXZ5"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_certification).getVisibility());
        assertFalse(detail.findViewById(R.id.tv_certificate).isShown());
        assertTrue(menuIcon(detail));
        Host.waitFor(() -> false, 600);
        assertTrue(Host.onScreen(detail.findViewById(R.id.ll_print)));
        detail.findViewById(R.id.ll_print).performClick();
        Host.advance(100);
        assertFalse(Orders.dialogTexts(ShadowDialog.getLatestDialog()).contains("请先去实名认证"));
    }

    /** The more icon lies on the screen, no taller than a toolbar icon's tap target (48 dp). */
    private static boolean menuIcon(Activity screen) {
        View more = screen.findViewById(R.id.fl_rightIcon);
        return Host.onScreen(more) && more.getHeight() <= 48 * more.getResources().getDisplayMetrics().density;
    }

    @Test
    public void boundWaybillOfAnotherOrderIsRefused() {
        Store store = Orders.signIn();
        JsonObject done = Orders.order(store, "SXZ8", "1", "钱七");
        done.addProperty("billCode", "773000000002");
        JsonObject order = Orders.order(store, "SXZ9", "0", "王五");
        Activity detail = Orders.open(ARouter.getInstance().build("/order/info").withString("orderId", "SXZ9"));
        assertTrue(Orders.shows(detail, "王五"));
        detail.findViewById(R.id.ll_print).performLongClick();
        Host.advance(100);
        KeyboardView keys = ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_view);
        KeyboardView.OnKeyboardActionListener typing = ReflectionHelpers.callInstanceMethod(keys, "getOnKeyboardActionListener");
        for (char c : "773000000002".toCharArray()) {
            typing.onKey(c, new int[]{c});
        }
        typing.onKey(Keyboard.KEYCODE_DONE, new int[]{Keyboard.KEYCODE_DONE});
        Host.advance(1000);
        assertEquals("0", Store.str(order, "status"));
    }

    @Test
    public void cashReceiptAsksForTheQuote() {
        Store store = Orders.courier();
        JsonObject line = new JsonObject();
        line.addProperty("originProvince", "上海市");
        line.addProperty("destinationProvince", "浙江省");
        line.addProperty("initialUnitPrice", 12);
        line.addProperty("continuedWeightPrice", 2);
        line.addProperty("price", 12);
        store.insert("freightLimits", line);
        JsonObject order = Orders.order(store, "O-4", "0", "王五");
        Activity detail = Orders.detailFromHome("O-4");
        assertTrue(Orders.shows(detail, "官方报价:12.00元"));
        assertTrue(HomeTab.tap(detail.findViewById(R.id.ll_collection)));
        assertTrue(HomeTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cash)));
        Activity cash = HomeTab.started();
        assertEquals(CashReceiptsActivity.class, cash.getClass());
        assertTrue(Host.texts(cash).toString(), Host.texts(cash).contains("¥12.00"));
        // taken in cash, then completed: the finished detail names the channel it was paid by
        cash.findViewById(R.id.btnCash).performClick();
        // the app has its answer once it closes the cash screen (its success screen started before the detail opens)
        assertTrue(Host.waitFor(cash::isFinishing, 5000));
        synchronized (store) {
            assertEquals("1", Store.str(order, "payStatus"));
            order.addProperty("status", "1");
        }
        Activity finished = Orders.open(ARouter.getInstance().build("/home/ReceiveOrdersDetailsFinishOrCancle").withString("orderId", "O-4"));
        assertTrue(Orders.shows(finished, "付款渠道：现金"));
        assertTrue(Host.onScreen(Host.withText(finished.getWindow().getDecorView(), "付款渠道：现金")));
    }
}
