package cn.jaldavo.scan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.ElectVoiceSignActivity;
import cn.jaldavo.sxz.ui.business.scan.ShopDetailsActivity;
import cn.jaldavo.sxz.ui.business.scan.SignScanActivity;
import cn.jaldavo.sxz.ui.business.scan.SignSelectPersonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C5: sign scan, op 795: a store signer from the stand-in's list (shop details), codes signed on the electronic sign pad. */
@RunWith(RobolectricTestRunner.class)
public class SignScanTest {

    @Test
    public void signerPickedCodesSignedAndUploaded() throws Exception {
        Store store = ScanHost.ready();
        ScanHost.signedInAtStandIn(store);
        store.insert("signPersons", ScanHost.row("owner", ScanHost.EMP, "name", "门店代签", "code", "S1"));
        store.insert("base_STORE", ScanHost.row("id", "st1", "status", "1", "versionNo", "1", "storeName", "东门便利店", "storeCode", "ST01"));
        ScanHost.Service.run(BaseDataDownService.class, new Intent());
        store.insert("scans", ScanHost.row("waybillNo", "773100000001", "opCode", "710", "opTime", "2026-12-17 08:00:00"));
        store.insert("deliveries", ScanHost.row("empCode", ScanHost.EMP, "waybillNo", "773100000001", "receiverName", "王五", "receiverMobile", "13800000002"));

        Activity sign = ScanHost.route(ARouter.getInstance().build("/sto/scan/sign"));
        assertEquals(SignScanActivity.class, sign.getClass());
        SignSelectPersonActivity persons = ScanHost.child(sign);
        RecyclerView list = persons.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 10000));
        ScanHost.tapRow(list, 0, 0);
        Activity shop = ScanHost.child(persons);
        assertEquals(ShopDetailsActivity.class, shop.getClass());
        shop.findViewById(R.id.rlChooseShop).performClick();
        Activity shops = ScanHost.child(shop);
        ScanHost.tapRow(shops.findViewById(R.id.rcv_shop), 0, 0);
        ScanHost.back(shop, shops);
        shop.findViewById(R.id.btn_confirm).performClick();
        ScanHost.back(persons, shop);
        ScanHost.back(sign, persons);
        assertEquals("东门便利店", ((EditText) sign.findViewById(R.id.etSignName)).getText().toString());

        EditText field = sign.findViewById(R.id.etWaybillNo);
        ScanHost.scan(field, "773100000001");
        ScanHost.scan(field, "12345");
        assertEquals("✕ 非法条码", Host.lastToast());
        ScanHost.scan(field, "773100000002");
        assertTrue("the scan list has room for three rows", Host.roomForRows(sign.findViewById(R.id.scan_rcv), 3));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(sign.findViewById(R.id.scan_rcv)));
        // the stand-in's last scan of the first number is its latest state
        assertTrue(Host.waitFor(() -> Host.texts(sign).contains("最新状态：派件中"), 5000));
        while (Host.nextStarted() != null) {
            // the code entry screen opened after the pick
        }
        sign.findViewById(R.id.elect_sign).performClick();
        Activity elect = ScanHost.started();
        assertEquals(ElectVoiceSignActivity.class, elect.getClass());
        assertTrue("the parcel list has room for rows", elect.findViewById(R.id.recyclerView).getHeight() >= 200);
        assertTrue(Host.texts(elect).contains("您将签收2个包裹，请检查确认后签字"));
        // 语音签收 shows the record button, then 电子签收 brings the pad back
        elect.findViewById(R.id.tvVoiceSign).performClick();
        assertTrue("the record button lies on the screen at an icon's size", Host.iconShown(elect.findViewById(R.id.audioStateAction)));
        assertTrue("电子签收 lies on the screen", Host.onScreen(elect.findViewById(R.id.tvElectSign)));
        assertTrue("the tips line lies on the screen", Host.onScreen(elect.findViewById(R.id.tvTips)));
        elect.findViewById(R.id.tvElectSign).performClick();
        // the parcel list holds the delivery the stand-in keeps; the other number is counted apart
        assertTrue(Host.waitFor(() -> Host.texts(elect).contains("王五"), 5000));
        assertTrue(Host.texts(elect).contains("1个订单无法获取收件人信息,请直接校对订单"));
        android.view.View pad = elect.findViewById(R.id.signView);
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 40, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 40, 20, 0));
        elect.findViewById(R.id.btnSign).performClick();
        assertTrue(Host.lastToast(), Host.waitFor(() -> store.rows("scans").size() == 3, 10000));
        assertTrue(Store.str(store.rows("scans").get(1), "signoffImg").length() > 0);
        assertEquals("795", Store.str(store.rows("scans").get(1), "opCode"));
        assertEquals("东门便利店", Store.str(store.rows("scans").get(2), "recieverSignoff"));
    }

    /**
     * From the sign-scan tile: the signer list opens without its search field; the title bar's
     * search shows the field and 取消, a name narrows the list, and 取消 ends the search.
     */
    @Test
    public void signerSearchFromTheTitleBar() {
        Courier.signedIn();
        Store store = BackendServer.store();
        store.insert("signPersons", ScanHost.row("owner", Courier.CODE, "name", "门店代签", "code", "S1"));
        store.insert("signPersons", ScanHost.row("owner", Courier.CODE, "name", "前台代签", "code", "S2"));
        Activity sign = HomeTab.tile(HomeTab.main(), "签收扫描");
        SignSelectPersonActivity persons = ScanHost.child(sign);
        RecyclerView list = persons.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000));
        EditText search = persons.findViewById(R.id.et_search);
        assertFalse(search.isShown());

        assertTrue(HomeTab.tap(persons.findViewById(R.id.iv_rightIcon)));
        assertTrue(search.isShown());
        search.setText("门店");
        Host.advance(100);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(HomeTab.tap(persons, "取消"));
        assertFalse(search.isShown());
        assertEquals(2, list.getAdapter().getItemCount());
        // a signer's delete mark lies on the screen; confirmed, the stand-in drops the signer
        android.view.View delete = list.getChildAt(1).findViewById(R.id.iv_del_signname);
        assertTrue("the delete mark lies on the screen", Host.onScreen(delete));
        assertTrue(HomeTab.tap(delete));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除该签收人吗？"));
        assertTrue(HomeTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)));
        assertTrue(Host.waitFor(() -> store.rows("signPersons").size() == 1 && list.getAdapter().getItemCount() == 1, 10000));
    }
}
