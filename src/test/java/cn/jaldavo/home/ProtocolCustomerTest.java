package cn.jaldavo.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H10: protocol customers: my customers, the applies under review on the badge, a customer's monthly send code. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolCustomerTest {

    @Test
    public void customersAndAppliesUnderReviewAreShown() {
        Store store = SignedIn.in();
        store.insert("protocolCustomers", SignedIn.row("empCode", SignedIn.CODE, "customerCode", "K001", "customerName", "阿里超市", "pinyin", "A"));
        store.insert("protocolCustomers", SignedIn.row("empCode", "OTHER", "customerCode", "K009", "customerName", "别家", "pinyin", "B"));
        store.insert("protocolApplies", SignedIn.row("empCode", SignedIn.CODE, "customerName", "百货店", "auditState", "2"));
        store.insert("protocolApplies", SignedIn.row("empCode", SignedIn.CODE, "customerName", "小卖部", "auditState", "2"));
        store.insert("protocolApplies", SignedIn.row("empCode", SignedIn.CODE, "customerName", "已通过", "auditState", "1"));

        Activity host = TrackTest.open("/home/ProtocolCustomer", "x", "");
        RecyclerView mine = MessageCenterTest.page(host, "MyCustomerListFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1, 5000));
        TextView badge = host.findViewById(R.id.tv_badge);
        assertTrue(Host.waitFor(() -> badge.isShown() && "2".equals(badge.getText().toString()), 5000));
        // on the 合作申请 tab
        android.graphics.Rect tab = new android.graphics.Rect(), on = new android.graphics.Rect();
        ((View) Host.withText(host.findViewById(R.id.tab), "合作申请").getParent()).getGlobalVisibleRect(tab);
        assertTrue(Host.onScreen(badge) && badge.getGlobalVisibleRect(on) && tab.contains(on));
        RecyclerView applies = MessageCenterTest.page(host, "ApplyForListFragment").findViewById(R.id.recyclerView);
        assertEquals(3, applies.getAdapter().getItemCount());
        // the applies under review read so
        assertEquals(2, java.util.stream.IntStream.range(0, 3).filter(i -> Host.texts(Host.bound(applies, i)).contains("审核中")).count());
    }

    @Test
    public void customerDetailsOpenItsMonthSendCode() {
        BackendServer.store().clear();
        Courier.signedIn();
        BackendServer.store().insert("protocolCustomers", SignedIn.row("empCode", Courier.CODE, "customerCode", "K001", "customerName", "阿里超市", "pinyin", "A"));
        Activity main = Courier.main();
        GridView tabs = main.findViewById(R.id.gv_bottom);
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        Host.advance(100);
        RecyclerView catalogue = main.findViewById(R.id.rv_customers);
        assertTrue(SignedIn.laidOut(catalogue));
        View tile = Host.withText(catalogue, "协议客户");
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();

        Activity host = Host.launch(Host.nextStarted());
        RecyclerView mine = MessageCenterTest.page(host, "MyCustomerListFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1, 5000));
        assertTrue(SignedIn.laidOut(mine));
        mine.getChildAt(0).performClick();
        Activity details = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> details.findViewById(R.id.iv_qrCode).isShown(), 5000));
        assertTrue(Host.onScreen(details.findViewById(R.id.iv_qrCode)));
        SignedIn.click(details.findViewById(R.id.iv_qrCode));

        Activity code = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> ((ImageView) code.findViewById(R.id.iv_qrCode)).getDrawable() != null, 5000));
        assertTrue(Host.texts(code).containsAll(java.util.Arrays.asList("阿里超市", "K001")));
    }

    private static boolean showsPage(Activity activity, String fragment) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().equals(fragment));
    }

    /**
     * H10 from the business tab's tile: an apply under review opens in its audit page and is
     * agreed at the stand-in, then shows as agreed; a customer of mine opens with its details.
     */
    @Test
    public void applyIsAgreedAndCustomerDetailsShown() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        store.insert("protocolCustomers", SignedIn.row("empCode", Courier.CODE, "customerCode", "K001", "customerName", "阿里超市",
                "customerFullName", "阿里超市有限公司", "pinyin", "A", "auditState", "1"));
        JsonObject apply = store.insert("protocolApplies", SignedIn.row("empCode", Courier.CODE, "customerName", "百货店",
                "linkMan", "周九", "mobile", "13800000011", "auditState", "2"));

        Activity customers = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "协议客户");
        Activity audit = MainScreen.tap(MainScreen.row(customers, "百货店"));
        assertTrue(Host.waitFor(() -> showsPage(audit, "ProtocolCustomerDetailsSHFragment"), 5000));
        audit.findViewById(R.id.tv_h_z).performClick();
        assertTrue(Host.waitFor(() -> "1".equals(Store.str(apply, "auditState")), 5000));
        assertTrue(Host.waitFor(() -> showsPage(audit, "ProtocolCustomerDetailsHZFragment"), 5000));

        Activity details = MainScreen.tap(MainScreen.row(customers, "阿里超市"));
        assertTrue(Host.waitFor(() -> Host.texts(details).contains("阿里超市有限公司") && Host.texts(details).contains("K001"), 5000));
    }

    /** H10: an agreed apply, opened from the applies, opens the monthly send code of its customer. */
    @Test
    public void agreedApplyOpensItsMonthSendCode() {
        BackendServer.store().clear();
        Courier.signedIn();
        BackendServer.store().insert("protocolApplies", SignedIn.row("empCode", Courier.CODE, "customerName", "百货店",
                "customerCode", "K002", "linkMan", "周九", "mobile", "13800000011", "auditState", "1"));

        Activity customers = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "协议客户");
        Activity details = MainScreen.tap(MainScreen.row(customers, "百货店"));
        assertTrue(Host.waitFor(() -> details.findViewById(R.id.iv_qrCode).isShown(), 5000));
        SignedIn.click(details.findViewById(R.id.iv_qrCode));

        Activity code = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> ((ImageView) code.findViewById(R.id.iv_qrCode)).getDrawable() != null, 5000));
        assertTrue(Host.texts(code).containsAll(java.util.Arrays.asList("百货店", "K002")));
    }

    /** H10 reject from the audit page: 提交 takes no tap before a reason is typed; the reason goes to the stand-in. */
    @Test
    public void rejectWaitsForItsReason() {
        BackendServer.store().clear();
        Courier.signedIn();
        JsonObject apply = BackendServer.store().insert("protocolApplies", SignedIn.row("empCode", Courier.CODE, "customerName", "百货店",
                "linkMan", "周九", "mobile", "13800000011", "auditState", "2"));

        Activity customers = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "协议客户");
        Activity audit = MainScreen.tap(MainScreen.row(customers, "百货店"));
        assertTrue(Host.waitFor(() -> showsPage(audit, "ProtocolCustomerDetailsSHFragment"), 5000));
        Activity reject = MainScreen.tap(audit.findViewById(R.id.tv_refuse));
        View submit = reject.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        ((EditText) reject.findViewById(R.id.et_cause)).setText("地址不全");
        submit.performClick();
        assertTrue(Host.waitFor(() -> "0".equals(Store.str(apply, "auditState")), 5000));
        assertEquals("地址不全", Store.str(apply, "refuseReason"));
    }

    /** A new agreement customer takes its province, city and district from the region picker and is saved with them. */
    @Test
    public void newAgreementCustomerTakesItsRegionFromThePicker() {
        Store store = SignedIn.in();
        store.insert("regions", SignedIn.row("id", "p32", "parentId", "86", "code", "320000", "fullName", "江苏省"));
        store.insert("regions", SignedIn.row("id", "c3204", "parentId", "p32", "code", "320400", "fullName", "常州市"));
        store.insert("regions", SignedIn.row("id", "a320412", "parentId", "c3204", "code", "320412", "fullName", "武进区"));
        Activity add = TrackTest.open("/home/AddAgreementCustomersOrDetails", "x", "");
        ((EditText) add.findViewById(R.id.et_customerName)).setText("阿里超市");
        ((TextView) add.findViewById(R.id.tv_customer_type)).setText("电商客户");
        ((EditText) add.findViewById(R.id.et_contacts)).setText("周九");
        ((EditText) add.findViewById(R.id.et_contactsPhone)).setText("13800000011");
        ((EditText) add.findViewById(R.id.et_address)).setText("文三路1号");
        ((TextView) add.findViewById(R.id.tv_billCycle)).setText("月结");
        SignedIn.click(add.findViewById(R.id.ll_pcd));
        RecyclerView[] regions = new RecyclerView[1];
        for (String name : new String[]{"江苏省", "常州市", "武进区"}) {
            assertTrue(name, Host.waitFor(() -> {
                if (regions[0] == null && ShadowDialog.getLatestDialog() != null) {
                    regions[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rcvRegion);
                }
                return regions[0] != null && regions[0].getAdapter().getItemCount() == 1 && Host.withText(Host.bound(regions[0], 0), name) != null;
            }, 5000));
            Host.bound(regions[0], 0).performClick();
        }
        assertEquals("江苏省 常州市 武进区", ((TextView) add.findViewById(R.id.tv_select_pcd)).getText().toString());
        SignedIn.click(add.findViewById(R.id.tv_rightBtn));
        assertTrue(Host.waitFor(add::isFinishing, 5000));
        assertEquals(1, store.count("agreementCustomers", Store.eq("customerName", "阿里超市").and(Store.eq("area", "武进区")).and(Store.eq("areaCode", "320412"))));
    }
}
