package cn.jaldavo.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.sxz.ui.mine.activity.WalletActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U3: the wallet shows the balance of the account's bills. */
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
}
