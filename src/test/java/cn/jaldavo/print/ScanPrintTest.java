package cn.jaldavo.print;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import KMAndroidSDK.KMPrinterHelper;
import cn.jaldavo.android.scan.ScanFrameLayout;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.localcache.SpScanPrint;

import static org.junit.Assert.assertTrue;

/** P4: scan-to-print (/home/ScanWayWillNoPrint, as the shortcut opens it): a scanned waybill's order goes to the printer. */
@RunWith(RobolectricTestRunner.class)
public class ScanPrintTest {

    @Test
    public void scannedWaybillIsPrinted() {
        Store store = Signed.in();
        Signed.kmPrinter();
        SpScanPrint.putType(true);
        Host.waybillRule();
        JsonObject row = new JsonObject();
        row.addProperty("orderId", "O-4");
        row.addProperty("empCode", Signed.CODE);
        row.addProperty("status", "1");
        row.addProperty("billCode", "773000000004");
        row.addProperty("receiverName", "郑十一");
        row.addProperty("receiverMobile", "13900000004");
        row.addProperty("receiverAddress", "文三路4号");
        row.addProperty("senderName", "张三");
        row.addProperty("orderDate", "2026-12-17 09:00:00");
        store.insert("orders", row);

        while (Host.nextStarted() != null) {
            // the sign-in's screens
        }
        ARouter.getInstance().build("/home/ScanWayWillNoPrint").withInt("pos", 0).navigation(RuntimeEnvironment.getApplication());
        Activity screen = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(screen).contains("蓝牙|KM-118BT"), 5000));
        int before = KMPrinterHelper.getSent().size();
        ((ScanFrameLayout) screen.findViewById(R.id.sfl)).handleDecode("773000000004");
        assertTrue(Host.waitFor(() -> String.join("\n", KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size())).contains("郑十一"), 10_000));
        assertTrue(Host.waitFor(() -> "1".equals(Store.str(store.first("orders", Store.eq("orderId", "O-4")), "printCount")), 5000));
    }
}
