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

/** C7, C8: problem and store scans refuse without their choice. */
@RunWith(RobolectricTestRunner.class)
public class ScanChoicesTest {

    @Test
    public void screensRefuseWithoutTheirChoice() throws Exception {
        ScanHost.ready();
        Activity problem = ScanHost.open(ProblemScanActivity.class);
        ScanHost.scan(problem.findViewById(R.id.etWaybillNo), "773100000001");
        assertEquals("! 请选择问题件原因", Host.lastToast());
        Activity shop = ScanHost.open(ShopScanActivity.class);
        ScanHost.scan(shop.findViewById(R.id.etWaybillNo), "773100000001");
        assertTrue("the scan list has room for three rows", Host.roomForRows(shop.findViewById(R.id.scan_rcv), 3));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(shop.findViewById(R.id.scan_rcv)));
        shop.findViewById(R.id.btn_upload).performClick();
        assertEquals("! 请选择门店", Host.lastToast());
    }
}
