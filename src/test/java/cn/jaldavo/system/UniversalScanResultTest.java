package cn.jaldavo.system;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.ui.ComprehensiveResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S9: a scanned code opens the universal result screen with what the stand-in knows of the waybill:
 * an intercepted parcel shows as such, with its last scan as the track.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversalScanResultTest {

    @Test
    public void interceptedWaybillShowsItsStateAndTrack() {
        Courier.signedIn();
        JsonObject scan = new JsonObject();
        scan.addProperty("waybillNo", "773001234567");
        scan.addProperty("opCode", "520");
        scan.addProperty("opTime", "2026-12-17 08:00:00");
        BackendServer.store().insert("scans", scan);
        JsonObject intercept = new JsonObject();
        intercept.addProperty("waybillNo", "773001234567");
        BackendServer.store().insert("intercepts", intercept);

        ARouter.getInstance().build("/home/commScan").withString("way_bill_no", "773001234567").navigation();
        Activity result = Host.launch(Host.nextStarted());
        assertEquals(ComprehensiveResultActivity.class, result.getClass());
        assertTrue(Host.waitFor(() -> Host.texts(result).contains("拦截件"), 10000));
        assertTrue(Host.texts(result).contains("运单号 773001234567"));
        assertTrue(Host.texts(result).contains("已到件"));
        assertTrue(Host.texts(result).contains("确认拦截"));
    }

    /** S9: with a pickup order and an intercept, the button labelled 确认拦截 confirms the intercept. */
    @Test
    public void interceptButtonConfirmsTheIntercept() {
        Courier.signedIn();
        JsonObject order = new JsonObject();
        order.addProperty("billCode", "773001234568");
        order.addProperty("orderId", "O1");
        BackendServer.store().insert("orders", order);
        JsonObject intercept = new JsonObject();
        intercept.addProperty("waybillNo", "773001234568");
        BackendServer.store().insert("intercepts", intercept);

        ARouter.getInstance().build("/home/commScan").withString("way_bill_no", "773001234568").navigation();
        Activity result = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(result).contains("确认拦截"), 10000));
        Host.withText(result.getWindow().getDecorView(), "确认拦截").performClick();
        assertTrue(Host.waitFor(() -> String.valueOf(Host.lastToast()).contains("拦截成功"), 10000));
    }

    /** S9: a waybill the stand-in knows nothing of is answered as not found, in its words. */
    @Test
    public void unknownWaybillIsNotFound() {
        Courier.signedIn();
        ARouter.getInstance().build("/home/commScan").withString("way_bill_no", "773009999999").navigation();
        Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> String.valueOf(Host.lastToast()).contains("未查询到该运单信息"), 10000));
    }
}
