package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.jaldavo.host.Host;
import cn.jaldavo.msg.Msg;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.receipt.CashReceiptsActivity;
import cn.jaldavo.sxz.ui.business.receipt.QrcodeCmbActivity;
import cn.jaldavo.sxz.ui.business.receipt.QrcodeReceiptsActivity;
import cn.jaldavo.sxz.ui.business.receipt.ReceiptsListActivity;
import cn.jaldavo.sxz.ui.business.receipt.SuccessReceiptsActivity;

/**
 * Y1, Y2, Y4, Y5 receipts: the direct receipt's amount limit, Alipay and CMB QR receipts paid by
 * the customer's phone at the stand-in (CMB chosen in the receipts hub of the home tile), a cash receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    private static Intent direct(Class<?> screen, String amount) {
        // What the direct receipt tab sends: no order, the typed amount.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("NoOrderNo", 1);
        intent.putExtra("realPrice", amount);
        return intent;
    }

    @Test
    public void qrReceiptWaitsUntilTheCustomerPays() throws Exception {
        Store store = Msg.backend();
        Msg.signIn();
        QrcodeReceiptsActivity activity = Host.launch(direct(QrcodeReceiptsActivity.class, "12.5"));
        assertTrue(Host.waitFor(() -> store.rows("payments").size() == 1, 5000));
        JsonObject payment = store.rows("payments").get(0);
        assertEquals("ALIPAY_QR", payment.get("payChannel").getAsString());
        assertEquals("12.50", payment.get("totalAmount").getAsString());
        assertTrue(Host.waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_qrCode)).getDrawable() != null, 3000));

        // Unpaid: the screen keeps polling.
        assertFalse(Host.waitFor(() -> {
            Host.advance(1000);
            return activity.isFinishing();
        }, 3000));

        // The customer's phone opens the code.
        HttpURLConnection phone = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.backend() + "/standin/alipay/qr/" + payment.get("tradeNo").getAsString()).openConnection();
        assertEquals(200, phone.getResponseCode());
        phone.disconnect();
        assertEquals("PAID", payment.get("status").getAsString());
        assertTrue(Host.waitFor(() -> {
            Host.advance(1000);
            return activity.isFinishing();
        }, 15000));

        SuccessReceiptsActivity success = Host.launch(direct(SuccessReceiptsActivity.class, "12.50"));
        assertTrue(Host.texts(success).contains("\uffe512.50"));
    }

    @Test
    public void cashReceiptIsPaidAtOnce() {
        Store store = Msg.backend();
        Msg.signIn();
        CashReceiptsActivity activity = Host.launch(direct(CashReceiptsActivity.class, "30.00"));
        activity.findViewById(R.id.btnCash).performClick();
        assertTrue(Host.waitFor(() -> store.rows("payments").size() == 1, 5000));
        assertEquals("CASH", store.rows("payments").get(0).get("payChannel").getAsString());
        assertEquals("PAID", store.rows("payments").get(0).get("status").getAsString());
        assertTrue(Host.waitFor(activity::isFinishing, 3000));
    }

    @Test
    public void directAmountOverTheLimitIsRefusedFromTheTile() {
        Msg.backend();
        Msg.signIn();
        ARouter.getInstance().build("/business/pay/ReceiptsList").navigation();
        ReceiptsListActivity activity = Host.launch(Host.nextStarted());
        activity.findViewById(R.id.choosePaymentAction).performClick();
        Host.advance(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.clickAlipay).performClick();
        Host.advance(100);
        EditText money = activity.findViewById(R.id.etMoney);
        money.setText("10000.01");
        assertFalse(activity.findViewById(R.id.btn_confirm).isEnabled());
        // The keyboard's own confirm key is not held back by the button: the app refuses the amount.
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(activity.findViewById(R.id.keyboard_view), "getOnKeyboardActionListener");
        Host.waitFor(() -> false, 1100);
        keys.onKey(Keyboard.KEYCODE_DONE, null);
        assertTrue(Msg.dialogText().contains("单笔收款金额上限为10000.0元"));
        assertNull(Host.nextStarted());
        // A lone point, as left when the digit before it is deleted, is no amount.
        money.setText("1.");
        money.getText().delete(0, 1);
        Host.waitFor(() -> false, 1100);
        keys.onKey(Keyboard.KEYCODE_DONE, null);
        assertNull(Host.nextStarted());

        money.setText("10000");
        assertTrue(activity.findViewById(R.id.btn_confirm).isEnabled());
        Host.waitFor(() -> false, 1100);
        activity.findViewById(R.id.btn_confirm).performClick();
        Host.advance(100); // lets the tap debouncer take taps again
        Intent qr = Host.nextStarted();
        assertEquals(QrcodeReceiptsActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("10000", qr.getStringExtra("realPrice"));
    }

    @Test
    public void cmbReceiptWaitsUntilTheCustomerPays() throws Exception {
        Store store = Msg.backend();
        Courier.signedIn();
        ReceiptsListActivity hub = MainScreen.tile(MainScreen.on(MainScreen.HOME), "在线收款");
        // a fresh hub asks for the pay way; the CMB row then names its own
        assertTrue(Host.texts(hub).contains("选择收款方式"));
        hub.findViewById(R.id.choosePaymentAction).performClick();
        Host.advance(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.clickCmb).performClick();
        Host.advance(100);
        assertTrue(Host.texts(hub).contains("招商收款") && !Host.texts(hub).contains("选择收款方式"));
        ((EditText) hub.findViewById(R.id.etMoney)).setText("8.00");
        Host.waitFor(() -> false, 1100);
        hub.findViewById(R.id.btn_confirm).performClick();
        Host.advance(100);
        Intent cmb = Host.nextStarted();
        assertEquals(QrcodeCmbActivity.class.getName(), cmb.getComponent().getClassName());
        QrcodeCmbActivity activity = Host.launch(cmb);
        assertTrue(Host.waitFor(() -> store.rows("payments").size() == 1, 5000));
        JsonObject payment = store.rows("payments").get(0);
        assertEquals("CMBCHINA_QR", payment.get("payChannel").getAsString());
        assertFalse(Host.waitFor(() -> {
            Host.advance(1000);
            return activity.isFinishing();
        }, 3000));

        HttpURLConnection phone = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.backend() + "/standin/cmb/qr?orderId=" + payment.get("tradeNo").getAsString()).openConnection();
        assertEquals(200, phone.getResponseCode());
        phone.disconnect();
        assertTrue(Host.waitFor(() -> {
            Host.advance(1000);
            return activity.isFinishing();
        }, 15000));
    }
}
