package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.WalletActivity;
import cn.jaldavo.sxz.ui.mine.activity.AliPayCodeActivity;
import cn.jaldavo.sxz.ui.mine.activity.PaySuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** U3: recharges by the Alipay app (cancelled: nothing credited; paid: the result) and by Alipay QR (its code). */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    @Test
    public void alipayRechargeCancelledIsNotCredited() {
        MineHost.signIn();
        Activity deposit = MineHost.tap(MineHost.open(WalletActivity.class), R.id.depositAction);
        ((EditText) deposit.findViewById(R.id.etMoney)).setText("20");
        deposit.findViewById(R.id.depositAction).performClick();
        Host.advance(100);
        Dialog choice = ShadowDialog.getLatestDialog();
        MineHost.pause();
        View option = Host.withText(choice.getWindow().getDecorView(), "支付宝快捷支付");
        while (!option.isClickable()) {
            option = (View) option.getParent();
        }
        option.performClick();
        assertTrue(Host.lastToast(), Host.waitFor(() -> String.valueOf(Host.lastToast()).contains("充值失败"), 10000));
        assertEquals(1, BackendServer.store().count("recharges", Store.eq("userId", "u1").and(Store.eq("status", "0"))));
        assertEquals(0, BackendServer.store().count("bills", Store.eq("userId", "u1")));
    }

    /** U3: the recharge screen of the Me tab's wallet, the amount typed and the pay way chosen. */
    private static void recharge(String money, String way) {
        Activity wallet = MineHost.tap(MineHost.meTab(), R.id.walletAction);
        Activity deposit = MineHost.tap(wallet, R.id.depositAction);
        ((EditText) deposit.findViewById(R.id.etMoney)).setText(money);
        deposit.findViewById(R.id.depositAction).performClick();
        Host.advance(100);
        MineHost.pause();
        View option = Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), way);
        while (!option.isClickable()) {
            option = (View) option.getParent();
        }
        option.performClick();
    }

    /** The screen the recharge opens once the stand-in has answered. */
    private static Activity started() {
        Intent[] next = new Intent[1];
        assertTrue(Host.lastToast(), Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, 10000));
        return Host.launch(next[0]);
    }

    /** U3: a recharge by Alipay QR shows the trade's pay code and the amount. */
    @Test
    public void alipayQrRechargeShowsTheCode() throws Exception {
        MineHost.courier();
        recharge("20", "支付宝扫描支付");
        Activity code = started();
        assertTrue(code instanceof AliPayCodeActivity);
        assertTrue(Host.texts(code).contains("￥20.00"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        String tradeNo = Store.str(BackendServer.store().first("recharges", Store.eq("payChannel", "ALIPAY_QR")), "outTradeNo");
        assertTrue(read, read.contains(tradeNo));
    }

    /** U3: paid in the Alipay app (set here: the billing stand-in answers unpaid), the recharge shows its result. */
    @Test
    public void alipayAppPaidShowsPaySuccess() {
        MineHost.courier();
        PayTask.paid = true;
        try {
            recharge("20", "支付宝快捷支付");
            Activity result = started();
            assertTrue(result instanceof PaySuccessActivity);
            assertTrue(Host.texts(result).contains("充值成功"));
            assertTrue(Host.texts(result).contains("￥20.00"));
        } finally {
            PayTask.paid = false;
        }
    }
}
