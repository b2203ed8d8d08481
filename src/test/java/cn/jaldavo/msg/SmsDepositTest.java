package cn.jaldavo.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.sms.SmsSendActivity;
import cn.jaldavo.sxz.ui.mine.activity.DepositActivity;

/**
 * M1 with a short balance: the send is refused and a deposit offered; once the wallet is paid in,
 * the same send goes out and is charged.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsDepositTest {

    /** The send button guards against double taps by the real clock (0.5 s) and by a posted re-enable. */
    private static void tap(View view) {
        Host.waitFor(() -> false, 600);
        Host.advance(100);
        view.performClick();
    }

    private static boolean depositStarted() {
        for (Intent started = Host.nextStarted(); started != null; started = Host.nextStarted()) {
            if (started.getComponent() != null && DepositActivity.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void shortBalanceOffersADepositAndAPaidSendIsCharged() {
        Store store = Msg.backend();
        String userId = Msg.signIn().getId();
        store.insert("univalence", Msg.row("msgUnivalence", "0.05", "cloudCallUnivalence", "0.10"));
        SmsSendActivity activity = SmsSendTest.openWithTemplate(store,
                SmsSendTest.delivery("773000000000003", "13800000003"), SmsSendTest.delivery("773000000000004", "13800000004"));

        tap(activity.findViewById(R.id.btn_send_sms));
        assertTrue(Host.waitFor(() -> Msg.dialogText().contains("余额不足，是否立即充值"), 15000));
        assertTrue(store.rows("smsSent").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.waitFor(SmsDepositTest::depositStarted, 5000));

        // The courier pays the deposit in (the test pays it, as no payment service is present).
        store.insert("bills", Msg.row("userId", userId, "type", "income", "title", "充值", "amount", "1.00"));
        tap(activity.findViewById(R.id.btn_send_sms));
        assertTrue(Host.waitFor(() -> store.rows("smsSent").size() == 2, 15000));
        List<JsonObject> charged = store.find("bills", Store.eq("type", "expend"));
        assertEquals(1, charged.size());
        assertEquals("0.10", Store.str(charged.get(0), "amount"));
    }
}
