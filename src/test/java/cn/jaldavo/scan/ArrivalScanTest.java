package cn.jaldavo.scan;

import android.app.Activity;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.ArrivalScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C3: arrival scan, op 520. */
@RunWith(RobolectricTestRunner.class)
public class ArrivalScanTest {

    @Test
    public void codesScannedListedAndUploaded() throws Exception {
        Store store = ScanHost.ready();
        Activity screen = ScanHost.open(ArrivalScanActivity.class);
        EditText field = screen.findViewById(R.id.etWaybillNo);
        ScanHost.scan(field, "773100000001");
        ScanHost.scan(field, "773100000002");
        ScanHost.scan(field, "12345");
        assertEquals("✕ 非法条码", Host.lastToast());
        assertEquals(2, ScanHost.listed(screen));
        assertTrue(Host.texts(screen).contains("773100000002"));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(screen.findViewById(R.id.scan_rcv)));
        screen.findViewById(R.id.btn_upload).performClick();
        assertTrue(Host.waitFor(() -> store.rows("scans").size() == 2, 10000));
        assertEquals("520", Store.str(store.rows("scans").get(0), "opCode"));
    }
}
