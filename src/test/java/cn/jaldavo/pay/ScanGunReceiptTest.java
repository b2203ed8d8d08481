package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.receipt.QrcodePaymentActivity;

/**
 * Y3 scan-gun receipt, from the QR receipt screen of the home tile's receipts hub: the customer's
 * payment code is refused while the customer has not paid with it; a paid code scanned next on the
 * same screen takes the money and the success screen follows; the hub's 收款历史 then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanGunReceiptTest {

    private static Activity next() {
        Intent[] started = new Intent[1];
        assertTrue(Host.waitFor(() -> (started[0] = Host.nextStarted()) != null, 5000));
        return Host.launch(started[0]);
    }

    /** The camera reads the code (the screen drops what it reads in its first 600 ms). */
    private static void scan(String code) {
        Host.waitFor(() -> false, 700);
        assertTrue(MPaasScanServiceImpl.deliver(code));
        Host.advance(10);
    }

    @Test
    public void paymentCodeTakesTheMoneyOnlyOncePaid() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        Activity hub = MainScreen.tile(MainScreen.on(MainScreen.HOME), "在线收款");
        hub.findViewById(R.id.choosePaymentAction).performClick();
        Host.advance(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.clickAlipay).performClick();
        ((EditText) hub.findViewById(R.id.etMoney)).setText("25.00");
        Host.waitFor(() -> false, 1100);
        hub.findViewById(R.id.btn_confirm).performClick();
        Host.advance(100);
        Activity qr = next();
        qr.findViewById(R.id.ll_scan_pay).performClick();
        Activity gun = next();
        assertEquals(QrcodePaymentActivity.class, gun.getClass());

        scan("280000000000000001");
        assertTrue(Host.waitFor(() -> "✕ 付款码无效或用户未付款".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject refused = store.first("payments", Store.eq("payChannel", "ALIPAY_BAR_CODE"));
        assertEquals("UNPAID", refused.get("status").getAsString());
        assertFalse(gun.isFinishing());

        // The customer pays with a new code from the wallet app; the courier scans it on the same screen.
        JsonObject payer = new JsonObject();
        payer.addProperty("authCode", "280000000000000002");
        store.insert("payerCodes", payer);
        scan("280000000000000002");
        assertTrue(Host.waitFor(gun::isFinishing, 5000));
        JsonObject paid = store.find("payments", Store.eq("payChannel", "ALIPAY_BAR_CODE")).get(1);
        assertEquals("PAID", paid.get("status").getAsString());
        assertEquals("25.00", paid.get("totalAmount").getAsString());
        assertEquals(Courier.EMP_CODE, paid.get("empCode").getAsString());
        Activity success = next();
        assertTrue(Host.texts(success).contains("\uffe525.00"));

        // the hub's 收款历史 (order receipts tab) lists the paid receipt, not the refused one, and the income
        Host.withText(hub.getWindow().getDecorView(), "订单收款").performClick();
        Host.waitFor(() -> false, 700);
        assertTrue(Host.onScreen(hub.findViewById(R.id.toolbar_right)));
        hub.findViewById(R.id.toolbar_right).performClick();
        Activity history = next();
        assertTrue(Host.waitFor(() -> Host.texts(history).contains("收入￥25.00"), 5000));
        assertTrue(Host.onScreen(Host.withText(history.getWindow().getDecorView(), "+25.00")));
    }
}
