package cn.jaldavo.scan;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.ArrivalScanActivity;
import cn.jaldavo.sxz.utils.ScanUtils;
import cn.jaldavo.sxz.utils.StoSpUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C12: speed scan asked for but not activated: the licence server refuses, the switch goes off, the normal camera mode stays. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @Test
    public void notActivatedFallsBackToTheNormalCamera() throws Exception {
        ScanHost.ready();
        StoSpUtils.setIsSpeedScan(true);
        assertTrue(ScanUtils.isCallAiScan());
        Activity screen = ScanHost.open(ArrivalScanActivity.class);
        screen.findViewById(R.id.iv_scan_receiver).performClick();
        assertTrue(Host.waitFor(() -> !StoSpUtils.getIsSpeedScan(), 10000));
        assertFalse(ScanUtils.isCallAiScan());
    }
}
