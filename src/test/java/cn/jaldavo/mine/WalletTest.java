package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

import cn.jaldavo.host.Host;
import cn.jaldavo.db.table.User;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.WalletActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** U3: the wallet shows the balance of the account's bills; a withdrawal takes from it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsBalance() {
        MineHost.signIn();
        String[][] bills = {{"income", "80.50"}, {"expend", "30.00"}};
        for (String[] b : bills) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", "u1");
            row.addProperty("type", b[0]);
            row.addProperty("amount", b[1]);
            row.addProperty("time", "2026-12-01 10:00:00");
            BackendServer.store().insert("bills", row);
        }
        Activity wallet = MineHost.open(WalletActivity.class);
        assertTrue(Host.waitFor(() -> Host.texts(wallet).contains("50.50"), 5000));
    }

    /** U3: a withdrawal with the pay password takes the amount off the wallet's balance. */
    @Test
    public void withdrawReducesTheBalance() {
        User user = MineHost.courier();
        JsonObject income = new JsonObject();
        income.addProperty("userId", user.getId());
        income.addProperty("type", "income");
        income.addProperty("amount", "80.50");
        income.addProperty("time", "2026-12-01 10:00:00");
        BackendServer.store().insert("bills", income);
        BackendServer.store().first("users", Store.eq("id", user.getId())).addProperty("payPassword", "258036");
        Activity me = MineHost.meTab();
        Activity wallet = MineHost.tap(me, R.id.walletAction);
        assertTrue(Host.waitFor(() -> Host.texts(wallet).contains("80.50"), 15000));
        Activity withdraw = MineHost.tap(wallet, R.id.withdrawAction);
        assertTrue(Host.texts(withdraw).contains("可提现余额 80.50 元"));
        ((EditText) withdraw.findViewById(R.id.etMoney)).setText("30");
        MineHost.pause();
        withdraw.findViewById(R.id.withdrawAction).performClick();
        // the pay password on the dialog's number keys, then its confirm key
        KeyboardView keys = ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_view);
        KeyboardView.OnKeyboardActionListener press = ReflectionHelpers.callInstanceMethod(keys, "getOnKeyboardActionListener");
        for (char digit : "258036".toCharArray()) {
            press.onKey(digit, null);
        }
        press.onKey(Keyboard.KEYCODE_DONE, null);
        assertTrue(Host.lastToast(), Host.waitFor(withdraw::isFinishing, 15000));
        Activity result = MineHost.next();
        assertTrue(Host.texts(result).contains("提现成功"));
        assertTrue(Host.texts(result).contains("￥30.00"));
        assertEquals(1, BackendServer.store().count("bills", Store.eq("userId", user.getId()).and(Store.eq("type", "expend"))));
        Activity again = MineHost.tap(me, R.id.walletAction);
        assertTrue(Host.waitFor(() -> Host.texts(again).contains("50.50"), 15000));
    }
}
