package cn.jaldavo.scan;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

import cn.jaldavo.db.table.basedata.NextOrgSite;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.ClearanceScanActivity;
import cn.jaldavo.sxz.ui.business.scan.DeliveryScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ProblemScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverScanActivity;
import cn.jaldavo.sxz.ui.business.scan.SendScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ShopScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C1: collection scan. */
@RunWith(RobolectricTestRunner.class)
public class CollectionScanTest {

    @Test
    public void collectionNeedsACustomerOrTheCourierMode() throws Exception {
        Store store = ScanHost.ready();
        Activity screen = ScanHost.open(ReceiverScanActivity.class);
        EditText field = screen.findViewById(R.id.etWaybillNo);
        ScanHost.scan(field, "773100000001");
        assertEquals("! 请选择客户类型", Host.lastToast());
        assertEquals(0, ScanHost.listed(screen));
        screen.findViewById(R.id.rl_scan_person).performClick();
        ScanHost.scan(field, "773100000001");
        ScanHost.scan(field, "773100000002");
        assertEquals(2, ScanHost.listed(screen));
        List<JsonObject> scans = ScanHost.upload(screen, store, 2);
        assertEquals(2, scans.size());
        assertEquals("120", Store.str(scans.get(0), "opCode"));
    }

    /** From the home tile: a waybill held back from delivery is asked about, an eBay code is kept once at the stand-in. */
    @Test
    public void outOfDeliveryAskedAndEBayCodeKeptFromTheHomeTile() throws Exception {
        Store store = ScanHost.ready();
        Courier.signedIn();
        store.insert("outOfDelivery", ScanHost.row("billCode", "773100000002", "comment", "疫区件"));
        store.insert("ebayScans", ScanHost.row("recordType", "STO_OPRECORD_GOT", "waybillNo", "E00000000000009"));
        Activity screen = ScanHost.homeTile("揽件扫描");
        assertTrue(screen instanceof ReceiverScanActivity);
        screen.findViewById(R.id.rl_scan_person).performClick();
        EditText field = screen.findViewById(R.id.etWaybillNo);
        ScanHost.scan(field, "773100000001");
        assertEquals(1, ScanHost.listed(screen));
        assertTrue("the scan list has room for three rows", Host.roomForRows(screen.findViewById(R.id.scan_rcv), 3));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(screen.findViewById(R.id.scan_rcv)));
        ScanHost.scan(field, "773100000002");
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("疫区件，是否揽件？"));
        ShadowDialog.getLatestDialog().dismiss();

        ScanHost.scan(field, "E00000000000001");
        assertTrue(Host.waitFor(() -> store.count("ebayScans", Store.eq("waybillNo", "E00000000000001")) == 1, 5000));
        assertTrue(Host.waitFor(() -> ScanHost.listed(screen) == 2, 5000));
        // a code that another device sent first is refused with the stand-in's reason
        ScanHost.scan(field, "E00000000000009");
        assertTrue(Host.waitFor(() -> String.valueOf(Host.lastToast()).contains("单号已上传"), 5000));
        assertEquals(2, ScanHost.listed(screen));
    }
}
