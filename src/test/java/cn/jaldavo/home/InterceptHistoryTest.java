package cn.jaldavo.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.InterceptExpressDbEngine;
import cn.jaldavo.db.engine.InterceptExpressRecordDbEngine;
import cn.jaldavo.db.table.InterceptExpressRecord;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.InterceptActivity;
import cn.jaldavo.sxz.ui.home.InterceptSearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H5: intercept history: the signed-in courier's intercepted waybills. */
@RunWith(RobolectricTestRunner.class)
public class InterceptHistoryTest {

    @Test
    public void onlyTheCouriersInterceptsAreShown() {
        SignedIn.in();
        long now = System.currentTimeMillis();
        DbEngineUtils.getCommonDbEngine(InterceptExpressRecordDbEngine.class).insertOrReplace(Arrays.asList(
                new InterceptExpressRecord("u1", SignedIn.CODE, now, "771234567890", "客户要求拦截", "C01", "城南网点", "张三"),
                new InterceptExpressRecord("u2", "OTHER", now, "779999999999", "", "C01", "城南网点", "李四")));

        Activity history = TrackTest.open("/home/InterceptHistory", "x", "");
        RecyclerView list = history.findViewById(R.id.rvHistory);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(SignedIn.laidOut(list));
        List<String> texts = Host.texts(history);
        assertTrue(texts.toString(), texts.contains("771234567890") && texts.contains("备注:客户要求拦截") && texts.contains("拦截成功"));
        assertFalse(texts.contains("779999999999"));
    }

    /** Scanned intercepts 771234567800, 771234567801 ... in the app's base data. */
    private static void scanned(int count) {
        List<InterceptExpress> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(new InterceptExpress("i" + i, "1", String.format("7712345678%02d", i), "", "", "0", "", "C01", "城南网点", "", "1", "1", "", true));
        }
        DbEngineUtils.getCommonDbEngine(InterceptExpressDbEngine.class).insertOrReplace(rows);
    }

    @Test
    public void theInterceptListComesBackFromItsFirstPage() {
        SignedIn.in();
        scanned(25);
        ActivityController<InterceptActivity> screen = Robolectric.buildActivity(InterceptActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 20, 5000));
        // scrolled to its end, the list takes the next page
        assertTrue(SignedIn.laidOut(list));
        list.scrollBy(0, 100000);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 25, 5000));
        // away (the records) and back: each intercept once
        screen.pause().stop().restart().start().resume();
        Host.waitFor(() -> list.getAdapter().getItemCount() != 25, 5000);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aPickGoesWithTheResultsItWasMadeIn() {
        SignedIn.in();
        scanned(2);
        InterceptSearchActivity search = Robolectric.buildActivity(InterceptSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        TextView number = search.findViewById(R.id.et_search);
        number.setText("77123456780");
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        SignedIn.click(Host.bound(list, 1));
        // a number that no intercept holds: no results, no pick, and submit asks for one
        number.setText("7799");
        assertTrue(Host.waitFor(() -> !search.findViewById(R.id.tv_search_result).isShown(), 5000));
        SignedIn.click(search.findViewById(R.id.btn));
        assertTrue(Host.lastToast(), String.valueOf(Host.lastToast()).contains("请选择拦截件"));
    }
}
