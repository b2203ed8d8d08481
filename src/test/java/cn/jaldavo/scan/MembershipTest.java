package cn.jaldavo.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.ArrivalScanActivity;
import cn.jaldavo.sxz.ui.mine.activity.AIScanInfoAct;
import cn.jaldavo.sxz.utils.ScanUtils;
import cn.jaldavo.sxz.utils.StoSpUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C12: speed scan not activated: the licence server refuses, the app shows its refusal; the courier switches back to the normal camera. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @Test
    public void notActivatedFallsBackToTheNormalCamera() throws Exception {
        ScanHost.ready();
        StoSpUtils.setIsSpeedScan(true);
        assertTrue(ScanUtils.isCallAiScan());
        Activity screen = ScanHost.open(ArrivalScanActivity.class);
        screen.findViewById(R.id.iv_scan_receiver).performClick();
        Dialog[] refusal = new Dialog[1];
        assertTrue(Host.waitFor(() -> (refusal[0] = ShadowDialog.getLatestDialog()) != null && refusal[0].isShowing()
                && Host.texts(refusal[0].getWindow().getDecorView()).contains("切换"), 10000));
        Host.withText(refusal[0].getWindow().getDecorView(), "切换").performClick();
        assertFalse(StoSpUtils.getIsSpeedScan());
        assertFalse(ScanUtils.isCallAiScan());
        // the membership screen as 去开通 opens it for a device not activated shows no 升级
        Activity info = Host.launch(new Intent(screen, AIScanInfoAct.class).putExtra("speed_pay_type", 4).putExtra("expire_username", "0001"));
        assertFalse(Host.texts(info).contains("升级"));
    }

    @Test
    public void commonSettingsShowTheRefusal() {
        BackendServer.store().clear();
        Courier.signedIn();
        Activity me = MainScreen.on(3);
        Activity common = MainScreen.tap(MainScreen.<Activity>tap(me.findViewById(R.id.settingAction)).findViewById(R.id.commonAction));
        Host.waitFor(() -> false, 600);
        common.findViewById(R.id.thirdScanAction).performClick();
        assertTrue(Host.waitFor(() -> String.valueOf(Host.lastToast()).contains("授权失败：本设备未开通极速扫描"), 10000));
    }
}
