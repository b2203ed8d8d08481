package cn.jaldavo.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O6: the detail's "edit order" (/home/ChangeOrders): a new receiver and a typed goods name (filed
 * under 其他) saved at the stand-in; an edit reached from the detail's menu keeps the order's goods
 * type, and the detail then shows the edited route and its quote.
 */
@RunWith(RobolectricTestRunner.class)
public class EditOrderTest {

    @Test
    public void receiverIsChanged() {
        Store store = Orders.courier();
        Orders.order(store, "O-6", "0", "王五");
        Activity edit = Orders.open(ARouter.getInstance().build("/home/ChangeOrders").withParcelable("data", Orders.detail("O-6")));
        assertEquals("王五", ((EditText) edit.findViewById(R.id.et_receiver_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_receiver_name)).setText("孙七");
        ((EditText) edit.findViewById(R.id.et_receiver_phone)).setText("13800000007");
        assertTrue(Host.onScreen(edit.findViewById(R.id.ll_total)));
        edit.findViewById(R.id.ll_sample).performClick();
        Host.advance(100);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertTrue(Host.onScreen(types) && types.getChildCount() > 3);
        // 其他 with a typed name
        assertTrue(HomeTab.tap(Host.withText(types, "其他")));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_left)).setText("茶叶");
        assertTrue(HomeTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)));
        edit.findViewById(R.id.btn).performClick();
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        assertEquals("孙七", Store.str(store.first("orders", Store.eq("orderId", "O-6")), "receiverName"));
        assertEquals("13800000007", Store.str(store.first("orders", Store.eq("orderId", "O-6")), "receiverMobile"));
        assertTrue(Orders.shows(Orders.detailFromHome("O-6"), "物品类型：其他"));
    }

    @Test
    public void editFromTheDetailKeepsTheGoodsTypeAndTakesTheNewRoute() {
        Store store = Orders.courier();
        JsonObject order = Orders.order(store, "O-66", "0", "王五");
        order.addProperty("goodsTypeCode", "1");
        store.insert("freightLimits", row("originProvince", "上海市", "destinationProvince", "浙江省", "initialUnitPrice", "12", "continuedWeightPrice", "2"));
        store.insert("regions", row("id", "p32", "parentId", "86", "code", "320000", "fullName", "江苏省"));
        store.insert("regions", row("id", "c3204", "parentId", "p32", "code", "320400", "fullName", "常州市"));
        store.insert("regions", row("id", "a320412", "parentId", "c3204", "code", "320412", "fullName", "武进区"));
        Activity detail = Orders.detailFromHome("O-66");
        assertTrue(Orders.shows(detail, "上海市 — 杭州市"));
        assertTrue(Orders.shows(detail, "官方报价:12.00元"));
        assertTrue(HomeTab.tap(detail.findViewById(R.id.fl_rightIcon)));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(HomeTab.tap(menu.getContentView().findViewById(R.id.tv_edit)));
        Activity edit = HomeTab.started();
        assertEquals("日用品", ((TextView) edit.findViewById(R.id.tv_goodsType)).getText().toString());
        // the receiver moved to another province by the region picker
        edit.findViewById(R.id.ll_receive_provinceCityDistrict).performClick();
        RecyclerView[] regions = new RecyclerView[1];
        for (String name : new String[]{"江苏省", "常州市", "武进区"}) {
            assertTrue(name, Host.waitFor(() -> {
                Host.advance(50);
                if (regions[0] == null && ShadowDialog.getLatestDialog() != null) {
                    regions[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rcvRegion);
                }
                return regions[0] != null && regions[0].getAdapter().getItemCount() == 1 && Host.withText(Host.bound(regions[0], 0), name) != null;
            }, 5000));
            Host.bound(regions[0], 0).performClick();
        }
        assertTrue(HomeTab.tap(edit.findViewById(R.id.btn)));
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        assertEquals("1", Store.str(order, "goodsTypeCode"));
        // back on the detail: the new route and its quote
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new android.content.Intent());
        assertTrue(Orders.shows(detail, "上海市 — 常州市"));
        // the new route has no price line: no quote, not the old one
        assertTrue(Orders.shows(detail, "官方报价:暂无报价"));
    }

    private static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        return row;
    }
}
