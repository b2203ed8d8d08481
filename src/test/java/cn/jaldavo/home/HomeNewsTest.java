package cn.jaldavo.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S6: the home tab's news flipper shows the news titles, newest first, and a tap opens the one shown; with no news it stands empty. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    @Test
    public void newsTitlesFlipOnTheHomeTab() {
        BackendServer.store().clear();
        Courier.signedIn();
        // no news yet: the flipper stays empty and the home tab outlives its first flip (the host
        // shows no window, and a flipper flips only when shown: it is shown as on a phone)
        ViewFlipper none = MainScreen.on(MainScreen.HOME).findViewById(R.id.filpper);
        none.dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        Host.waitFor(() -> false, 2000);
        Host.advance(5000);
        assertEquals(0, none.getChildCount());
        Store store = BackendServer.store();
        store.insert("news", SignedIn.row("theme", "旧资讯", "newsContent", "一", "linkUrl", "http://127.0.0.1/n1", "createTime", "2026-12-01 09:00:00"));
        String newest = Store.str(store.insert("news", SignedIn.row("theme", "新资讯", "newsContent", "二", "linkUrl", "http://127.0.0.1/n2",
                "createTime", "2026-12-02 09:00:00")), "id");
        Activity main = MainScreen.on(MainScreen.HOME);
        ViewFlipper flipper = main.findViewById(R.id.filpper);
        assertTrue(Host.waitFor(() -> flipper.getChildCount() == 2, 15000));
        assertEquals("新资讯", ((TextView) flipper.getChildAt(0)).getText().toString());
        assertEquals("旧资讯", ((TextView) flipper.getChildAt(1)).getText().toString());

        flipper.performClick();
        Intent web = Host.nextStarted();
        assertEquals(newest, web.getStringExtra("id"));
    }
}
