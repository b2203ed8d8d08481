package cn.jaldavo.scan;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.ComprehensiveResultActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverInputActivity;
import cn.jaldavo.sxz.ui.scan.ScanCodeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * C11: codes read by the camera on the code entry screen and typed by a scanner (ending with
 * Enter) on the input screen go back to the arrival scan; the scan tab's reader opens the result.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeEntryTest {

    @Test
    public void cameraAndScannerCodesReachTheScanScreen() throws Exception {
        Store store = ScanHost.ready();
        Activity arrival = ScanHost.route(ARouter.getInstance().build("/sto/scan/arrive"));
        arrival.findViewById(R.id.iv_scan_receiver).performClick();
        ScanCodeActivity camera = ScanHost.child(arrival);
        assertFalse("拍照签收 shows on the sign camera only", camera.findViewById(R.id.sb_sign).isShown());
        Host.waitFor(() -> false, 350);
        assertTrue(MPaasScanServiceImpl.deliver("773100000001"));
        Host.waitFor(() -> false, 350);
        assertTrue("the camera screen's scan list has room for three rows", Host.roomForRows(camera.findViewById(R.id.scan_rcv), 3));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(camera.findViewById(R.id.scan_rcv)));
        MPaasScanServiceImpl.deliver("12345");
        assertTrue(Host.waitFor(() -> "✕ 非法条码".equals(Host.lastToast()), 5000));

        camera.findViewById(R.id.ll_bottom_write).performClick();
        ReceiverInputActivity input = ScanHost.child(camera);
        ((CheckBox) input.findViewById(R.id.cb_scan)).setChecked(true);
        EditText field = input.findViewById(R.id.et_input);
        field.setText("773100000002");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.waitFor(() -> false, 500);
        input.findViewById(R.id.toolbar_right).performClick();
        ScanHost.back(camera, input);
        camera.findViewById(R.id.tvScanComplete).performClick();
        ScanHost.back(arrival, camera);
        assertEquals(2, ScanHost.listed(arrival));
        assertEquals("520", Store.str(ScanHost.upload(arrival, store, 2).get(1), "opCode"));

        Activity reader = ScanHost.route(ARouter.getInstance().build("/home/ScanWayWillNo").withBoolean("is_comm_scan", true));
        assertTrue("手写 lies on the screen", Host.onScreen(reader.findViewById(R.id.ll_bottom_write)));
        Host.waitFor(() -> false, 1100);
        MPaasScanServiceImpl.deliver("773100000002");
        assertEquals(ComprehensiveResultActivity.class, ScanHost.started().getClass());
        assertTrue(reader.isFinishing());
    }
}
