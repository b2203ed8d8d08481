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

/** C9: clearance pickup. */
@RunWith(RobolectricTestRunner.class)
public class ClearanceScanTest {

    @Test
    public void clearanceTakesOnly55Codes() throws Exception {
        Store store = ScanHost.ready();
        Activity screen = ScanHost.open(ClearanceScanActivity.class);
        EditText field = screen.findViewById(R.id.etWaybillNo);
        ScanHost.scan(field, "773100000001");
        assertEquals("! 清关揽件，只录入55开头的单号", Host.lastToast());
        ScanHost.scan(field, "550000000001");
        assertEquals(1, ScanHost.listed(screen));
        assertTrue("a scan row leaves room for two more", Host.roomForRows(screen.findViewById(R.id.scan_rcv), 3));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(screen.findViewById(R.id.scan_rcv)));
        List<JsonObject> scans = ScanHost.upload(screen, store, 1);
        assertEquals("550000000001", Store.str(scans.get(0), "waybillNo"));
    }
}
