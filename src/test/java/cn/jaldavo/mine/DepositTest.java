package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** U3: a recharge by the Alipay app makes an unpaid trade at the stand-in; the payment is cancelled, nothing is credited. */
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

}
