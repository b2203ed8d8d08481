package cn.jaldavo.print;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.allprint.PrintConfirmActivity;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P6: a bought sheet chosen on /home/ESufaceSingleAccess and paid out of the wallet the test filled. */
@RunWith(RobolectricTestRunner.class)
public class WaybillPurchaseTest {

    @Test
    public void boughtSheetIsPaidFromTheWallet() {
        Store store = Signed.in();
        String userId = LoginUserManager.getInstance().getUser().getId();
        JsonObject bought = new JsonObject();
        bought.addProperty("userCode", Signed.CODE);
        bought.addProperty("sourceType", "1");
        bought.addProperty("billType", "11");
        bought.addProperty("salePrice", "1.50");
        bought.addProperty("number", "1");
        store.insert("bills", bought);
        JsonObject rate = new JsonObject();
        rate.addProperty("siteCode", Signed.SITE);
        rate.addProperty("salePrice", "1.50");
        store.insert("rateSets", rate);
        JsonObject paidIn = new JsonObject();
        paidIn.addProperty("userId", userId);
        paidIn.addProperty("type", "income");
        paidIn.addProperty("amount", "5.00");
        store.insert("bills", paidIn);
        JsonObject row = new JsonObject();
        row.addProperty("orderId", "O-2");
        store.insert("orders", row);
        PrintSaveSpData.putPrintCode(2);
        // the sheet bought last time: the print screen prices it and reads the wallet
        PrintSaveSpData.putBillType("{\"billType\":\"11\"}");

        OrderDetailRes order = new OrderDetailRes();
        order.setOrderId("O-2");
        order.setRecName("李四");
        order.setSendName("张三");
        Activity confirm = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PrintConfirmActivity.class)
                .putExtra("order_detail", order));
        while (Host.nextStarted() != null) {
            // earlier screens
        }
        confirm.findViewById(R.id.ll_chose_type).performClick();
        Intent route = Host.nextStarted();
        Activity access = Host.launch(route);
        assertTrue(Host.waitFor(() -> Host.texts(access).contains("单价：1.50元"), 5000));
        RecyclerView list = access.findViewById(R.id.recyclerView);
        assertTrue("the stock list has room for rows", list.getHeight() >= 200);
        list.getChildAt(0).performClick();
        access.findViewById(R.id.tv_right).performClick();
        ShadowActivity shadow = shadowOf(access);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(PrintSaveSpData.getBillType().contains("\"salePrice\":\"1.50\""));

        shadowOf(confirm).receiveResult(route, Activity.RESULT_OK, shadow.getResultIntent());
        assertTrue(Host.texts(confirm).contains("￥1.50"));
        Host.advance(100);
        confirm.findViewById(R.id.tv_preview_print).performClick();
        assertTrue(Host.waitFor(() -> Store.str(store.first("orders", Store.eq("orderId", "O-2")), "billCode") != null, 10_000));
        assertEquals("1.50", Store.str(store.first("bills", Store.eq("type", "expend")), "amount"));
    }

    @Test
    public void boughtSheetIsChosenByATapOnItsRow() {
        Store store = Signed.in();
        JsonObject bought = new JsonObject();
        bought.addProperty("userCode", Signed.CODE);
        bought.addProperty("sourceType", "1");
        bought.addProperty("billType", "11");
        bought.addProperty("salePrice", "1.50");
        bought.addProperty("number", "1");
        store.insert("bills", bought);
        while (Host.nextStarted() != null) {
            // earlier screens
        }
        ARouter.getInstance().build("/home/ESufaceSingleAccess").withInt("count", 1).withDouble("walletBalance", 5.0)
                .navigation(RuntimeEnvironment.getApplication());
        Activity access = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(access).contains("单价：1.50元"), 5000));
        RecyclerView list = access.findViewById(R.id.recyclerView);
        // a finger on the middle of the row's type line
        View line = list.getChildAt(0).findViewById(R.id.ll_jump);
        int[] at = new int[2], listAt = new int[2];
        line.getLocationOnScreen(at);
        list.getLocationOnScreen(listAt);
        float x = at[0] - listAt[0] + line.getWidth() / 2f, y = at[1] - listAt[1] + line.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.advance(200);
        access.findViewById(R.id.tv_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(access).getResultCode());
        assertTrue(PrintSaveSpData.getBillType().contains("\"salePrice\":\"1.50\""));
    }

    @Test
    public void siteWithoutARateLeavesNoSpinner() {
        Signed.in();
        PrintSaveSpData.putPrintCode(2);
        // the sheet bought last time, which the site has no rate for
        PrintSaveSpData.putBillType("{\"billType\":\"11\"}");
        OrderDetailRes order = new OrderDetailRes();
        order.setOrderId("O-3");
        Activity confirm = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PrintConfirmActivity.class)
                .putExtra("order_detail", order));
        assertTrue(Host.waitFor(() -> Host.lastToast() != null && Host.lastToast().contains("网点未设置面单费率"), 5000));
        Host.advance(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
