package cn.jaldavo.home;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H1: express query: a waybill with scans opens its track and is kept in the history; empty or foreign numbers are refused. */
@RunWith(RobolectricTestRunner.class)
public class ExpressQueryTest {

    private static void confirm(Activity activity, String waybillNo) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(waybillNo);
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        keys.onKey(Keyboard.KEYCODE_DONE, null);
        Host.advance(100);
    }

    @Test
    public void queriedWaybillOpensItsTrackAndIsKept() {
        Store store = SignedIn.in();
        store.insert("scans", SignedIn.row("waybillNo", "771234567890", "opCode", "795", "opTime", "2026-12-16 15:30:00", "orgName", "城南网点"));
        store.insert("deliveries", SignedIn.row("waybillNo", "771234567890", "receiverName", "李四", "empCode", SignedIn.CODE, "status", "1"));

        Activity query = TrackTest.open("/home/ExpressQuery", "x", "");
        confirm(query, "771234567890");
        Intent[] track = new Intent[1];
        assertTrue(Host.waitFor(() -> (track[0] = Host.nextStarted()) != null, 10000));
        Activity details = Host.launch(track[0]);
        assertTrue(Host.waitFor(() -> Host.texts(details).stream().anyMatch(t -> t.contains("15:30:00 城南网点 签收")), 5000));
        assertTrue(Host.texts(details).stream().anyMatch(t -> t.contains("李四")));
        assertTrue(SignedIn.laidOut(query.findViewById(R.id.recyclerView)));
        assertTrue(Host.texts(query).toString(), Host.texts(query).contains("771234567890") && Host.texts(query).contains("已签收"));
    }

    @Test
    public void emptyOrForeignWaybillIsRefused() {
        SignedIn.in();
        Activity query = TrackTest.open("/home/ExpressQuery", "x", "");
        confirm(query, "");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("运单号不能为空"));
        confirm(query, "12345");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("请输入正确的运单号"));
        assertNull(Host.nextStarted());
        assertEquals(0, ShadowToast.shownToastCount() - 2);
    }
}
