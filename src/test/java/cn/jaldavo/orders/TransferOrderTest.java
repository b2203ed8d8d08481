package cn.jaldavo.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.TurnToOthersActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O7: abnormal pickup from the order's detail (/home/ReceiveAbnormalReason): a transfer reason
 * leads to the colleague list (/home/TurnToOthers), the order goes to the colleague picked there,
 * and the transfer records (/home/TurnRecord) show the hand-over. From the detail's menu the
 * reasons come in their two groups, and neither screen submits before a pick.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOrderTest {

    private static void reason(Store store, String category, String scene, String key) {
        JsonObject reason = new JsonObject();
        reason.addProperty("categoryCode", category);
        reason.addProperty("sceneCode", scene);
        reason.addProperty("key", key);
        store.insert("optReasons", reason);
    }

    @Test
    public void orderGoesToTheColleague() {
        Store store = Orders.courier();
        Orders.order(store, "O-7", "0", "王五");
        reason(store, "8", "3", "客户要求改派");
        Employee colleague = new Employee();
        colleague.setId("e2");
        colleague.setEmpCode("1002");
        colleague.setEmpName("钱八");
        EmployeeDbEngine.getInstance(RuntimeEnvironment.getApplication()).insertOrReplace(Collections.singletonList(colleague));

        // the order's detail: its menu, 处理异常, the sheet's first entry (取件异常)
        Activity detail = Courier.orderDetail("O-7");
        assertTrue(Orders.shows(detail, "王五"));
        detail.findViewById(R.id.fl_rightIcon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_deal).performClick();
        String first = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.transfer)[0];
        Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), first).performClick();
        Activity reasons = Orders.open(null);
        assertTrue(Orders.shows(reasons, "客户要求改派"));
        Orders.tapRow(reasons, 1);
        Activity others = Orders.open(null);
        assertTrue(Orders.shows(others, "钱八"));
        RecyclerView colleagues = others.findViewById(R.id.recyclerView);
        assertTrue(colleagues.getHeight() > 0 && colleagues.getChildCount() > 0);
        Orders.tapRow(others, 0);
        others.findViewById(R.id.btn).performClick();
        assertTrue(Host.waitFor(() -> "1002".equals(Store.str(store.first("orders", Store.eq("orderId", "O-7")), "empCode")), 5000));
        assertEquals("客户要求改派", Store.str(store.first("transfers", Store.eq("orderNo", "O-7")), "reason"));

        // the success dialog's link opens the transfer records
        Dialog[] success = new Dialog[1];
        assertTrue(Host.waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // the detail's sheet offers 转单记录 too
                success[0] = Orders.dialogTexts(shown).contains("转单记录") && shown.findViewById(R.id.tv_content) != null ? shown : success[0];
            }
            return success[0] != null;
        }, 5000));
        success[0].findViewById(R.id.tv_content).performClick();
        Activity records = Orders.open(null);
        assertTrue(Orders.shows(records, "转单原因：客户要求改派"));
        assertTrue(Orders.shows(records, "O-7"));
    }

    @Test
    public void reasonsInTwoGroupsAndNoSubmitBeforeAPick() {
        Store store = Orders.courier();
        Orders.order(store, "O-77", "0", "王五");
        reason(store, "8", "3", "客户要求改派");
        reason(store, "10", "2", "地址超区");
        Activity detail = Orders.detailFromHome("O-77");
        assertTrue(Orders.shows(detail, "王五"));
        assertTrue(HomeTab.tap(detail.findViewById(R.id.fl_rightIcon)));
        assertTrue(HomeTab.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_deal)));
        assertTrue(HomeTab.tap(Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取件异常")));
        Activity reasons = HomeTab.started();
        RecyclerView list = reasons.findViewById(R.id.recyclerView);
        assertTrue(Orders.shows(reasons, "客户要求改派"));
        List<String> rows = Orders.rows(list);
        assertTrue(rows.toString(), rows.contains("转给他人") && rows.contains("打回网点") && !rows.contains("3."));
        assertFalse(HomeTab.tap(reasons.findViewById(R.id.btn)));

        assertTrue(HomeTab.tap(Orders.scrollTo(list, "客户要求改派")));
        Activity others = HomeTab.started();
        assertFalse(HomeTab.tap(others.findViewById(R.id.btn)));
        assertTrue(HomeTab.tap(others.findViewById(R.id.iv_rightIcon)));
        Activity search = HomeTab.started();
        assertFalse(HomeTab.tap(search.findViewById(R.id.btn)));
        search.finish();
        others.finish();

        // the back-to-site group opens on a tap on its title, once its reasons have come
        for (int i = 0; i < 10 && !Orders.rows(list).contains("地址超区"); i++) {
            Host.waitFor(() -> false, 300);
            HomeTab.tap(Orders.scrollTo(list, "打回网点"));
        }
        assertTrue(HomeTab.tap(Orders.scrollTo(list, "地址超区")));
        assertTrue(HomeTab.tap(reasons.findViewById(R.id.btn)));
        assertTrue(Host.waitFor(() -> "".equals(Store.str(store.first("orders", Store.eq("orderId", "O-77")), "empCode")), 5000));
        assertEquals("地址超区", Store.str(store.first("transfers", Store.eq("orderNo", "O-77")), "reason"));
    }

    @Test
    public void aPickIsMadeAgainAfterTheListReloads() {
        Store store = Orders.signIn();
        Employee colleague = new Employee();
        colleague.setId("e2");
        colleague.setEmpCode("1002");
        colleague.setEmpName("钱八");
        EmployeeDbEngine.getInstance(RuntimeEnvironment.getApplication()).insertOrReplace(Collections.singletonList(colleague));
        ActivityController<TurnToOthersActivity> others = Robolectric.buildActivity(TurnToOthersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TurnToOthersActivity.class).putExtra("orderId", "O-8").putExtra("reason", "客户要求改派")).setup();
        assertTrue(Orders.shows(others.get(), "钱八"));
        Orders.tapRow(others.get(), 0);
        assertTrue(others.get().findViewById(R.id.btn).isEnabled());
        // to the search and back: the list comes again with no row picked, so nothing is submitted
        others.pause().stop().restart().start().resume();
        Host.waitFor(() -> !others.get().findViewById(R.id.btn).isEnabled(), 5000);
        assertFalse(HomeTab.tap(others.get().findViewById(R.id.btn)));
        Host.waitFor(() -> false, 500);
        assertEquals(0, store.count("transfers", Store.eq("orderNo", "O-8")));
    }

    @Test
    public void aHandBackToTheSiteShowsAsOne() {
        Store store = Orders.signIn();
        JsonObject back = new JsonObject();
        back.addProperty("orderNo", "O-9");
        back.addProperty("type", "2");
        back.addProperty("createUserCode", Orders.EMP);
        back.addProperty("reason", "地址超区");
        back.addProperty("createOn", "2026-12-16 10:00:00");
        store.insert("transfers", back);
        Activity records = Orders.open(ARouter.getInstance().build("/home/TurnRecord"));
        assertTrue(Orders.shows(records, "转单原因：地址超区"));
        assertTrue(Orders.rows(records.getWindow().getDecorView()).toString(), Orders.shows(records, "打回网点"));
    }
}
