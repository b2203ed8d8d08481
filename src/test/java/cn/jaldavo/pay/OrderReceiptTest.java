package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.jaldavo.host.Host;
import cn.jaldavo.msg.Msg;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

/**
 * Y1 order receipt from the receipts tile: the courier's unpaid orders are listed, orders of one
 * sender are ticked and collected by a QR receipt, which pays the order once the customer pays.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReceiptTest {

    private static void order(Store store, String orderId, String sender, String price, String payStatus) {
        JsonObject order = Msg.row("orderId", orderId, "empCode", Msg.EMP, "status", "1", "senderName", sender,
                "senderMobile", "13700000003", "estimatePrice", price, "payStatus", payStatus);
        store.insert("orders", order);
    }

    @Test
    public void unpaidOrderTickedCollectedAndPaid() throws Exception {
        Store store = Msg.backend();
        Msg.signIn();
        order(store, "SO1", "赵六", "12.5", "0");
        order(store, "SO2", "钱七", "8", "0");
        order(store, "SO3", "赵六", "5", "1");
        ARouter.getInstance().build("/business/pay/ReceiptsList").navigation();
        Activity receipts = Host.launch(Host.nextStarted());
        ((ViewPager) receipts.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView list = (RecyclerView) ((ViewPager) receipts.findViewById(R.id.viewPager)).getChildAt(1).findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertTrue("the order list has room for three rows", Host.waitFor(() -> list.getChildCount() == 2, 2000) && Host.roomForRows(list, 3));
        assertTrue(EbayBatchTest.rows(list).containsAll(java.util.Arrays.asList("SO1", "金额：12.50元", "SO2")));

        // Only orders of one sender go into one receipt.
        assertTrue(Host.iconShown(list.getChildAt(0).findViewById(R.id.ivChecked)));
        Host.bound(list, 0).findViewById(R.id.ivChecked).performClick();
        Host.bound(list, 1).findViewById(R.id.ivChecked).performClick();
        assertEquals("! 请选择同一个寄件人订单", ShadowToast.getTextOfLatestToast());
        assertEquals("¥ 12.50", ((TextView) receipts.findViewById(R.id.tvTotalPrice)).getText().toString());

        receipts.findViewById(R.id.tvCollection).performClick();
        Host.advance(100);
        Activity qr = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> store.rows("payments").size() == 1, 5000));
        JsonObject payment = store.rows("payments").get(0);
        assertEquals("12.50", payment.get("totalAmount").getAsString());
        HttpURLConnection phone = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.backend() + "/standin/alipay/qr/" + payment.get("tradeNo").getAsString()).openConnection();
        assertEquals(200, phone.getResponseCode());
        phone.disconnect();
        assertTrue(Host.waitFor(() -> {
            Host.advance(1000);
            return qr.isFinishing();
        }, 15000));
        assertEquals("1", store.first("orders", Store.eq("orderId", "SO1")).get("payStatus").getAsString());
    }
}
