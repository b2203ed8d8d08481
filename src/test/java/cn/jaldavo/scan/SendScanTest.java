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

/** C2: send scan, op 210. */
@RunWith(RobolectricTestRunner.class)
public class SendScanTest {

    @Test
    public void sendGoesToTheChosenNextStop() throws Exception {
        Store store = ScanHost.ready();
        Activity screen = ScanHost.open(SendScanActivity.class);
        ScanHost.scan(screen.findViewById(R.id.etWaybillNo), "773100000001");
        assertEquals(1, ScanHost.listed(screen));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(screen.findViewById(R.id.scan_rcv)));
        screen.findViewById(R.id.btn_upload).performClick();
        assertEquals("! 请选择下一站", Host.lastToast());
        NextOrgSite next = new NextOrgSite();
        next.setNextStopOrgCode("200001");
        next.setNextStopOrgName("二号中心");
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, 45, Activity.RESULT_OK, new Intent().putExtra("NextOrgSite", next));
        assertTrue(Host.texts(screen).contains("二号中心"));
        List<JsonObject> scans = ScanHost.upload(screen, store, 1);
        assertEquals("210", Store.str(scans.get(0), "opCode"));
        assertEquals("773100000001", Store.str(scans.get(0), "waybillNo"));
        assertTrue(scans.get(0).toString(), scans.get(0).toString().contains("200001"));
    }
}
