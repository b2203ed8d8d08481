package cn.jaldavo.scan;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.db.table.basedata.NextOrgSite;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.ClearanceScanActivity;
import cn.jaldavo.sxz.ui.business.scan.DeliveryScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ProblemScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverScanActivity;
import cn.jaldavo.sxz.ui.business.scan.SendScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ShopScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C4: dispatch scan, op 710. */
@RunWith(RobolectricTestRunner.class)
public class DispatchScanTest {

    @Test
    public void dispatchUploadsOnce() throws Exception {
        Store store = ScanHost.ready();
        Activity screen = ScanHost.open(DeliveryScanActivity.class);
        EditText field = screen.findViewById(R.id.etWaybillNo);
        ScanHost.scan(field, "773100000001");
        ScanHost.scan(field, "773100000001");
        assertEquals(1, ScanHost.listed(screen));
        List<JsonObject> scans = ScanHost.upload(screen, store, 1);
        assertEquals("710", Store.str(scans.get(0), "opCode"));
        assertEquals("张三", Store.str(scans.get(0), "empName"));
        // a cash-on-delivery waybill (773, 15 digits): its row shows the label, the number and 删除
        JsonObject cod = ScanHost.row("id", "r3", "code", "CODE0001", "barcodeCheck", "0", "prefix", "773", "status", "1", "isEnable", "1", "versionNo", "2");
        cod.addProperty("scanBarcodeLength", 15);
        store.insert("base_SCAN_RULE", cod);
        ScanHost.Service.run(BaseDataDownService.class, new Intent());
        ScanHost.scan(field, "773000000000001");
        android.view.ViewGroup list = screen.findViewById(R.id.scan_rcv);
        assertTrue(Host.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.labelCOD).isShown(), 5000));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(list));
        assertTrue(Host.onScreen(list.getChildAt(0).findViewById(R.id.labelCOD)) && Host.onScreen(list.getChildAt(0).findViewById(R.id.rl_del)));
    }
}
