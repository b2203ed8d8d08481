package cn.jaldavo.home;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H1: the waybill track, made from the scans the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    /** The routed screen as the route's intent starts it (its group is not built yet on every branch). */
    static Activity start(String activity, String key, String value) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activity).putExtra(key, value);
        return Host.launch(intent);
    }

    static Activity open(String route, String key, String value) {
        ARouter.getInstance().build(route).withString(key, value).navigation(RuntimeEnvironment.getApplication());
        return Host.launch(Host.nextStarted());
    }

    @Test
    public void trackListsTheScansNewestFirst() {
        Store store = SignedIn.in();
        store.insert("scans", SignedIn.row("waybillNo", "771234567890", "opCode", "710", "opTime", "2026-12-16 09:00:00", "orgName", "城南网点"));
        store.insert("scans", SignedIn.row("waybillNo", "771234567890", "opCode", "795", "opTime", "2026-12-16 15:30:00", "orgName", "城南网点"));
        store.insert("scans", SignedIn.row("waybillNo", "771234567890", "opCode", "520", "opTime", "2026-12-16 06:00:00", "orgName", "城南网点"));
        store.insert("scans", SignedIn.row("waybillNo", "779999999999", "opCode", "110", "opTime", "2026-12-16 10:00:00"));

        Activity track = start("cn.jaldavo.sxz.ui.business.WaybillDetailsActivity", "waybillNo", "771234567890");
        assertTrue(Host.waitFor(() -> Host.texts(track).stream().anyMatch(t -> t.contains("签收")), 5000));
        List<String> texts = Host.texts(track);
        int signed = indexOf(texts, "15:30:00 城南网点 签收");
        int dispatched = indexOf(texts, "09:00:00 城南网点 派件");
        assertTrue(texts.toString(), signed >= 0 && dispatched > signed);
        assertTrue(texts.toString(), indexOf(texts, "收件") < 0);
        // the trace lines lie one under another, each whole on the screen
        ViewGroup lines = track.findViewById(R.id.ll_trace);
        assertEquals(3, lines.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(Host.onScreen(lines.getChildAt(i)));
        }
    }

    @Test
    public void waybillWithoutScansShowsTheEmptyView() {
        SignedIn.in();
        Activity track = start("cn.jaldavo.sxz.ui.business.WaybillDetailsActivity", "waybillNo", "770000000001");
        assertTrue(Host.waitFor(() -> track.findViewById(R.id.ll_empty).isShown(), 5000));
        assertTrue(Host.onScreen(Host.withText(track.findViewById(R.id.ll_empty), "暂无数据")));
    }

    static int indexOf(List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }
}
