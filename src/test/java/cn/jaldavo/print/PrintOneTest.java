package cn.jaldavo.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import KMAndroidSDK.KMPrinterHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.factory.KmFactory;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.allprint.PrintConfirmActivity;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * P2: an order printed from its detail: a number from the site's stock, the label to the KM
 * printer; a reprint from the home tab's finished orders names the chosen waybill source.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintOneTest {

    @Test
    public void orderGetsNumberAndLabel() {
        Store store = Signed.in();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothHelper.newInstance(any);
        BluetoothPrinterManager.getInstance().registerPrinter("KM", new KmFactory(), 1);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("KM-118BT");
        any.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        assertTrue(Host.waitFor(() -> BluetoothPrinterManager.getInstance().isConnected(), 3000));

        JsonObject stock = new JsonObject();
        stock.addProperty("siteCode", Signed.SITE);
        stock.addProperty("billType", "2");
        stock.addProperty("cusName", "网点面单");
        stock.addProperty("totalNum", "5");
        store.insert("bills", stock);
        JsonObject sort = new JsonObject();
        sort.addProperty("receiveCity", "杭州市");
        sort.addProperty("bigWord", "310 A01 02 1234");
        sort.addProperty("packgePlace", "杭州转运中心");
        store.insert("threeCodes", sort);
        JsonObject row = new JsonObject();
        row.addProperty("orderId", "O-1");
        row.addProperty("empCode", Courier.EMP_CODE);
        row.addProperty("status", "0");
        row.addProperty("orderDate", new SimpleDateFormat("yyyy-MM-dd 09:00:00").format(new Date()));
        row.addProperty("senderName", "张三");
        row.addProperty("senderMobile", "13800000000");
        row.addProperty("senderAddress", "华新镇2号");
        row.addProperty("receiverName", "李四");
        row.addProperty("receiverMobile", "13900000000");
        row.addProperty("receiverCity", "杭州市");
        row.addProperty("receiverAddress", "文三路1号");
        row.addProperty("payMode", "1");
        row.addProperty("payStatus", "1");
        row.addProperty("customerCode", "");
        row.addProperty("goodsTypeCode", "4");
        store.insert("orders", row);
        // the sender registered by real name for the order
        JsonObject registered = new JsonObject();
        registered.addProperty("empCode", Signed.CODE);
        registered.addProperty("mailNo", "O-1");
        store.insert("realnameRecords", registered);
        PrintSaveSpData.putBillType(GsonUtils.toJson(new BillListRes().setBillType("2").setCusName("网点面单")));
        PrintSaveSpData.putPrintCode(1);

        // printed from the order's detail
        Activity detail = Courier.orderDetail("O-1");
        assertTrue(Host.waitFor(() -> Host.texts(detail).contains("李四"), 5000));
        detail.findViewById(R.id.ll_print).performClick();
        Intent print = Host.nextStarted();
        assertEquals(PrintConfirmActivity.class.getName(), print.getComponent().getClassName());
        Activity screen = Host.launch(print);
        assertTrue(Host.waitFor(() -> Host.texts(screen).contains("5"), 5000));

        assertTrue(Host.onScreen(screen.findViewById(R.id.tv_confirm_print)));
        int before = KMPrinterHelper.getSent().size();
        screen.findViewById(R.id.tv_confirm_print).performClick();
        assertTrue(Host.waitFor(() -> KMPrinterHelper.getSent().size() > before, 10_000));
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("打印成功"), 10_000));
        String label = String.join("\n", KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size()));
        assertTrue(label.contains("773000000"));
        assertTrue(label.contains("收 李四 13900000000"));
        assertTrue(label.contains("310 A01 02"));
        assertTrue(label.contains("物品:衣物"));
        assertTrue(label.contains("第1次打印"));
        assertEquals("4", Store.str(store.rows("bills").get(0), "totalNum"));
        assertEquals("1", Store.str(store.first("orders", Store.eq("orderId", "O-1")), "status"));

        // the finished order's detail tells when it was completed, as a date
        while (Host.nextStarted() != null) {
            // screens started by the print
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/ReceiveOrdersDetailsFinishOrCancle").withString("orderId", "O-1").navigation();
        Activity finished = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(finished).stream().anyMatch(t -> t.matches("完成时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")), 5000));
    }
    @Test
    public void reprintShowsTheChosenSourceByName() {
        Store store = Signed.in();
        JsonObject row = new JsonObject();
        row.addProperty("orderId", "O-2");
        row.addProperty("empCode", Courier.EMP_CODE);
        row.addProperty("status", "1");
        row.addProperty("billCode", "773000000009");
        row.addProperty("receiverName", "李四");
        row.addProperty("orderDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        store.insert("orders", row);
        // the source as the e-waybill screen keeps it
        PrintSaveSpData.putBillType(GsonUtils.toJson(new BillListRes().setBillType("3").setCusName("代收客户").setBillTypeName("代收面单")));

        Activity main = MainScreen.on(MainScreen.HOME);
        main.findViewById(R.id.ll_receive_finish).performClick();
        Activity list = Host.launch(Host.nextStarted());
        RecyclerView orders = list.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0, 5000));
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            Host.bound(orders, i).performClick();
        }
        Activity finished = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(finished).contains("773000000009"), 5000));
        finished.findViewById(R.id.ll_reprint).performClick();
        Host.advance(100);
        Activity confirm = Host.launch(Host.nextStarted());
        assertEquals(PrintConfirmActivity.class, confirm.getClass());
        assertEquals("代收面单", ((TextView) confirm.findViewById(R.id.tv_bill_type)).getText().toString());
        assertTrue(Host.onScreen(confirm.findViewById(R.id.tv_confirm_print)));
    }
}
