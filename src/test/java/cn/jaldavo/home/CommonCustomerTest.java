package cn.jaldavo.home;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jaldavo.db.engine.RegionDbEngine;
import cn.jaldavo.host.Host;
import cn.jaldavo.orders.Orders;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H9: common customers: add one, find it, delete one from its details' menu, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class CommonCustomerTest {

    private static Activity openAdd(Activity list) {
        SignedIn.click(list.findViewById(R.id.tv_rightBtn));
        return Host.launch(Host.nextStarted());
    }

    private static void fill(Activity add, String phone, String name) {
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_certificate_num)).setText("330102199001011234");
        ((TextView) add.findViewById(R.id.tv_pcd)).setText("浙江省 杭州市 西湖区");
        ((EditText) add.findViewById(R.id.et_address)).setText("文三路1号");
    }

    @Test
    public void addedCustomerIsListedAndFound() {
        Store store = SignedIn.in();
        store.insert("customers", SignedIn.row("name", "赵六", "phone", "13900000000", "empCode", "OTHER"));
        Activity list = TrackTest.open("/home/CommonCustomer", "x", "");
        Activity add = openAdd(list);
        fill(add, "13800000000", "王五");
        // the province as the courier picks it in the region dialog
        RegionDbEngine.getInstance(RuntimeEnvironment.getApplication()).insertOrReplace(Collections.singletonList(Orders.province("330000", "浙江省")));
        assertTrue(Orders.pickRegion(add.findViewById(R.id.ll_select_province_city_district), 0));
        assertTrue(((TextView) add.findViewById(R.id.tv_pcd)).getText().toString().contains("浙江省"));
        SignedIn.click(add.findViewById(R.id.tv_rightBtn));
        assertTrue(Host.waitFor(add::isFinishing, 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("新增成功"));
        assertEquals(1, store.count("customers", Store.eq("empCode", SignedIn.CODE).and(Store.eq("name", "王五"))));

        assertTrue(Host.waitFor(() -> Host.texts(list).contains("王五"), 5000));
        assertTrue(Host.texts(list).toString(), !Host.texts(list).contains("赵六"));
        ((EditText) list.findViewById(R.id.et)).setText("138");
        assertTrue(Host.waitFor(() -> Host.texts(list).contains("王五"), 5000));
        ((EditText) list.findViewById(R.id.et)).setText("李");
        assertTrue(Host.waitFor(() -> !Host.texts(list).contains("王五"), 5000));
    }

    /** A province picked alone in the region dialog goes with the new customer. */
    @Test
    public void provincePickedAloneIsSaved() {
        Store store = SignedIn.in();
        Activity add = openAdd(TrackTest.open("/home/CommonCustomer", "x", ""));
        fill(add, "13800000000", "王五");
        RegionDbEngine.getInstance(RuntimeEnvironment.getApplication()).insertOrReplace(Collections.singletonList(Orders.province("330000", "浙江省")));
        assertTrue(Orders.pickRegion(add.findViewById(R.id.ll_select_province_city_district), 0));
        SignedIn.click(add.findViewById(R.id.tv_rightBtn));
        assertTrue(Host.waitFor(add::isFinishing, 5000));
        assertEquals(1, store.count("customers", Store.eq("name", "王五").and(Store.eq("province", "浙江省"))));
    }

    @Test
    public void detailsMenuOffersEditAndDeletes() {
        Store store = SignedIn.in();
        store.insert("customers", SignedIn.row("name", "王五", "phone", "13800000000", "empCode", SignedIn.CODE));
        Activity details = MainScreen.tap(MainScreen.row(TrackTest.open("/home/CommonCustomer", "x", ""), "王五"));
        SignedIn.click(details.findViewById(R.id.fl_rightIcon));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Host.onScreen(Host.withText(menu, "编辑")) && Host.onScreen(Host.withText(menu, "删除")));
        SignedIn.click(menu.findViewById(R.id.tv_delete));
        SignedIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Host.waitFor(details::isFinishing, 5000));
        assertEquals(0, store.rows("customers").size());
    }

    @Test
    public void formRefusesMissingOrWrongPhone() {
        Store store = SignedIn.in();
        Activity add = openAdd(TrackTest.open("/home/CommonCustomer", "x", ""));
        fill(add, "", "王五");
        SignedIn.click(add.findViewById(R.id.tv_rightBtn));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("手机号码不能为空"));
        fill(add, "12345", "王五");
        SignedIn.click(add.findViewById(R.id.tv_rightBtn));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("请输入正确的电话号码"));
        fill(add, "13800000000", "");
        SignedIn.click(add.findViewById(R.id.tv_rightBtn));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("姓名不能为空"));
        Host.waitFor(() -> false, 300);
        assertEquals(0, store.rows("customers").size());
    }
}
