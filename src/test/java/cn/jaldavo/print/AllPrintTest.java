package cn.jaldavo.print;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import KMAndroidSDK.KMPrinterHelper;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.allprint.AllPrintActivity;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * P5: print-all from the home tab's pickups (unfinished tab, /home/AllPrint): the real-name
 * registered order is checked and printed on /home/AllPrintConfirm from the site's stock, whose
 * source is named; the confirmed result reloads the unfinished tab without it, and the finished
 * tab shows it printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AllPrintTest {

    @Test
    public void checkedOrderIsPrinted() {
        Store store = Signed.in();
        Signed.kmPrinter();
        JsonObject stock = new JsonObject();
        stock.addProperty("siteCode", Signed.SITE);
        stock.addProperty("billType", "2");
        stock.addProperty("cusName", "网点面单");
        stock.addProperty("totalNum", "5");
        store.insert("bills", stock);
        // the source as the e-waybill screen keeps it
        PrintSaveSpData.putBillType(GsonUtils.toJson(new BillListRes().setBillType("2").setCusName("网点面单").setBillTypeName("普通面单")));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        JsonObject row = new JsonObject();
        row.addProperty("orderId", "O-5");
        row.addProperty("empCode", Courier.EMP_CODE);
        row.addProperty("status", "0");
        row.addProperty("receiverName", "冯十二");
        row.addProperty("receiverMobile", "13900000005");
        row.addProperty("receiverAddress", "文三路5号");
        row.addProperty("receiverProv", "浙江省");
        row.addProperty("receiverCity", "杭州市");
        row.addProperty("receiverArea", "西湖区");
        row.addProperty("senderName", "张三");
        row.addProperty("senderMobile", "13800000001");
        row.addProperty("senderProv", "上海市");
        row.addProperty("senderCity", "上海市");
        row.addProperty("senderArea", "青浦区");
        row.addProperty("senderAddress", "华新镇1号");
        row.addProperty("weight", "1.00");
        row.addProperty("payMode", "1");
        row.addProperty("customerCode", "");
        row.addProperty("goodsTypeCode", "1");
        row.addProperty("estimatePrice", "12.00");
        row.addProperty("orderDate", today + " 09:00:00");
        store.insert("orders", row);
        JsonObject registered = new JsonObject();
        registered.addProperty("empCode", Signed.CODE);
        registered.addProperty("mailNo", "O-5");
        store.insert("realnameRecords", registered);

        while (Host.nextStarted() != null) {
            // the sign-in's screens
        }
        // the home tab's pickups, swiped to the unfinished ones, then print-all
        MainScreen.on(MainScreen.HOME).findViewById(R.id.ll_receive).performClick();
        Activity pickups = Host.launch(Host.nextStarted());
        ((ViewPager) pickups.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.advance(100);
        pickups.findViewById(R.id.ll_all_print).performClick();
        Activity list = Host.launch(Host.nextStarted());
        RecyclerView orders = list.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 2, 5000));
        // on opening: 批量打印 to tap below the list, the day and its count above it
        TextView print = list.findViewById(R.id.tv_print);
        assertTrue(Host.onScreen(print) && print.getText().toString().equals("批量打印"));
        TextView day = list.findViewById(R.id.tv_time);
        assertTrue(Host.onScreen(day) && Host.onScreen(list.findViewById(R.id.tv_count)));
        int[] at = new int[2], listAt = new int[2];
        day.getLocationOnScreen(at);
        orders.getLocationOnScreen(listAt);
        assertTrue(at[1] < listAt[1]);
        Host.bound(orders, 1).performClick();
        Host.advance(100);
        list.findViewById(R.id.tv_print).performClick();
        Activity confirm = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(confirm).contains("1"), 5000));
        assertEquals("普通面单", ((TextView) confirm.findViewById(R.id.tv_bill_type)).getText().toString());
        int before = KMPrinterHelper.getSent().size();
        confirm.findViewById(R.id.tv_confirm_print).performClick();
        assertTrue(Host.waitFor(() -> String.join("\n", KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size())).contains("冯十二"), 10_000));
        assertTrue(String.join("\n", KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size())).contains("第1次打印"));
        assertEquals("4", Store.str(store.rows("bills").get(0), "totalNum"));
        // 打印成功 confirmed hands its result back: the printed order leaves 未完成
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认") != null, 5000));
        Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        assertTrue(Host.waitFor(confirm::isFinishing, 5000));
        shadowOf(list).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        assertTrue(Host.waitFor(() -> Host.texts(list).contains("未完成(0)") && Host.texts(orders).contains("暂无数据"), 5000));

        // the finished tab lists the printed order as 已打印
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.advance(100);
        RecyclerView finished = ((AllPrintActivity) list).mAdapter.getItem(1).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> finished.getAdapter() != null && finished.getAdapter().getItemCount() == 2, 5000));
        assertTrue(Host.withText(Host.bound(finished, 1), "已打印") != null);
    }

    @Test
    public void printResultAfterTurningThePhoneReloadsTheShownTab() {
        Store store = Signed.in();
        JsonObject row = new JsonObject();
        row.addProperty("orderId", "O-6");
        row.addProperty("empCode", Courier.EMP_CODE);
        row.addProperty("status", "0");
        row.addProperty("receiverName", "卫十三");
        row.addProperty("senderName", "张三");
        row.addProperty("orderDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " 09:00:00");
        store.insert("orders", row);
        while (Host.nextStarted() != null) {
            // the sign-in's screens
        }
        ActivityController<AllPrintActivity> controller = Robolectric.buildActivity(AllPrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllPrintActivity.class)).setup();
        assertTrue(Host.waitFor(() -> Host.texts(controller.get()).contains("未完成(1)"), 5000));
        // the phone turned while the print screen was open; the order got printed there
        controller.recreate();
        Host.advance(100);
        store.first("orders", Store.eq("orderId", "O-6")).addProperty("status", "1");
        controller.pause();
        // 102: the tab's request code for the print screen
        shadowOf(controller.get()).callOnActivityResult(102, Activity.RESULT_OK, new Intent());
        controller.resume();
        assertTrue(Host.waitFor(() -> Host.texts(controller.get()).contains("未完成(0)"), 5000));
    }
}
