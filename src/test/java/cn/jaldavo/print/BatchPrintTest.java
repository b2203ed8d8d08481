package cn.jaldavo.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import KMAndroidSDK.KMPrinterHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.factory.KmFactory;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P3: two orders printed in one batch from the site's stock to the KM printer. */
@RunWith(RobolectricTestRunner.class)
public class BatchPrintTest {

    @Test
    public void batchPrintsEveryOrder() {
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
        PrintSaveSpData.putBillType(GsonUtils.toJson(new BillListRes().setBillType("2").setCusName("网点面单")));
        PrintSaveSpData.putPrintCode(1);
        ArrayList<OrderRes> orders = new ArrayList<>();
        for (String id : new String[]{"O-1", "O-2"}) {
            JsonObject row = new JsonObject();
            row.addProperty("orderId", id);
            row.addProperty("empCode", Signed.CODE);
            row.addProperty("status", "0");
            row.addProperty("receiverName", "收件人" + id);
            row.addProperty("receiverMobile", "13900000000");
            row.addProperty("receiverAddress", "文三路1号");
            row.addProperty("senderName", "张三");
            row.addProperty("senderAddress", "华新镇2号");
            row.addProperty("orderDate", "2026-12-17 09:00:00");
            store.insert("orders", row);
            orders.add(GsonUtils.fromJson("{\"orderId\":\"" + id + "\",\"isAuth\":\"1\"}", OrderRes.class));
        }
        ARouter.getInstance().build("/home/BatchPrint").withParcelableArrayList("orderRes", orders)
                .navigation(RuntimeEnvironment.getApplication());
        Activity screen = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(screen).contains("5"), 5000));

        int before = KMPrinterHelper.getSent().size();
        screen.findViewById(R.id.tv_confirm_print).performClick();
        assertTrue(Host.waitFor(() -> count(KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size())) == 2, 15_000));
        String labels = String.join("\n", KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size()));
        assertTrue(labels.contains("收 收件人O-1"));
        assertTrue(labels.contains("收 收件人O-2"));
        assertEquals("3", Store.str(store.rows("bills").get(0), "totalNum"));
    }

    private static int count(List<String> sent) {
        int prints = 0;
        for (String command : sent) {
            if (command.equals("PRINT")) {
                prints++;
            }
        }
        return prints;
    }
}
