package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import cn.jaldavo.host.Host;
import cn.jaldavo.msg.Msg;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;

/**
 * Y6 sender real-name registration from its tile: a sender filled in from the AnYiDi partner's
 * code (an unknown code refused) with two waybills, then found by the customer picker, in the
 * records and by the records' search.
 */
@RunWith(RobolectricTestRunner.class)
public class RealnameDeliverTest {

    private static Activity next() {
        Intent[] started = new Intent[1];
        assertTrue(Host.waitFor(() -> (started[0] = Host.nextStarted()) != null, 5000));
        return Host.launch(started[0]);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void anYiDiScan(Activity deliver, String code) {
        Host.waitFor(() -> false, 600);
        deliver.findViewById(R.id.toolbar_right).performClick();
        Host.advance(100);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EbayBatchTest.shown(menu.getContentView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent toAnYiDi = Host.nextStarted();
        Activity anYiDi = Host.launch(toAnYiDi);
        Host.waitFor(() -> false, 700);
        assertTrue(MPaasScanServiceImpl.deliver(code));
        assertTrue(Host.waitFor(anYiDi::isFinishing, 3000));
        shadowOf(deliver).receiveResult(toAnYiDi, shadowOf(anYiDi).getResultCode(), shadowOf(anYiDi).getResultIntent());
    }

    @Test
    public void senderRegisteredWithTwoWaybillsAndFound() {
        BackendServer.store().clear();
        Courier.signedIn();
        MainActivity main = MainScreen.on(MainScreen.BUSINESS);
        Store store = BackendServer.store();
        // The waybill code rule, as the base-data download stores it.
        Host.waybillRule();

        // the sender's code at the AnYiDi partner
        JsonObject partner = new JsonObject();
        partner.addProperty("code", "AYD-QR-0002");
        partner.addProperty("name", "王五");
        partner.addProperty("phone", "13700000002");
        partner.addProperty("sid", "11010519491231002X");
        store.insert("aydRealnames", partner);

        Activity deliver = MainScreen.tile(main, "实名寄递");
        EditText waybill = deliver.findViewById(R.id.etWaybillNo);
        for (String code : new String[]{"773000000001", "773000000002"}) {
            waybill.setText(code);
            waybill.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        android.view.ViewGroup waybills = deliver.findViewById(R.id.scan_rcv);
        assertTrue("the waybill list has room for three rows", Host.roomForRows(waybills, 3));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(waybills));
        // The menu's AnYiDi scan reads the sender's code: an unknown one is refused, the sender's
        // own fills in the sender.
        anYiDiScan(deliver, "AYD-QR-0001");
        assertTrue(Host.waitFor(() -> "\u2715 未识别到实名信息".equals(ShadowToast.getTextOfLatestToast()), 5000));
        anYiDiScan(deliver, "AYD-QR-0002");
        assertTrue(Host.waitFor(() -> "王五".equals(((EditText) deliver.findViewById(R.id.etName)).getText().toString()), 5000));
        assertEquals("13700000002", ((EditText) deliver.findViewById(R.id.et_mobile)).getText().toString());

        deliver.findViewById(R.id.btn_submit).performClick();
        assertEquals("! 请选择物品类型", ShadowToast.getTextOfLatestToast());
        Host.advance(100);

        deliver.findViewById(R.id.ll_goodstype).performClick();
        Dialog goods = ShadowDialog.getLatestDialog();
        RecyclerView types = EbayBatchTest.shown(goods.findViewById(R.id.recyclerView));
        types.getChildAt(0).performClick();
        Host.advance(100);
        deliver.findViewById(R.id.btn_submit).performClick();
        assertTrue(Host.waitFor(() -> store.rows("realnameRecords").size() == 2, 5000));
        assertEquals("王五", store.rows("realnameCustomers").get(0).get("name").getAsString());
        assertEquals("11010519491231002X", store.rows("realnameCustomers").get(0).get("valididcardCode").getAsString());
        Host.advance(100);

        deliver.findViewById(R.id.tvSelectCustomers).performClick();
        Activity customers = next();
        RecyclerView found = customers.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> EbayBatchTest.rows(found).contains("13700000002"), 5000));
        EbayBatchTest.shown(found).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(customers).getResultCode());

        ARouter.getInstance().build("/business/realauth/RealnameRecord").navigation();
        Activity records = next();
        assertTrue(Host.waitFor(() -> Msg.listed(records, MultipleFields.WAYBILLNO).containsAll(Arrays.asList("773000000001", "773000000002")), 5000));

        records.findViewById(R.id.toolbar_right).performClick();
        Activity search = next();
        type(search, R.id.et_search, "0001");
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(search.findViewById(R.id.keyboard_view), "getOnKeyboardActionListener");
        keys.onKey(Keyboard.KEYCODE_DONE, null);
        assertTrue(Host.waitFor(() -> Msg.listed(search, MultipleFields.WAYBILLNO).equals(Collections.singletonList("773000000001")), 5000));
    }

    @Test
    public void senderOfAnUnlistedIdTypeFoundByMobile() {
        BackendServer.store().clear();
        Courier.signedIn();
        // a sender registered under an ID type code this app does not list
        BackendServer.store().insert("realnameCustomers", Msg.row("mobile", "13700000004", "name", "赵六",
                "valididcardType", "11", "valididcardCode", "E12345678"));
        Activity deliver = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "实名寄递");
        EditText mobile = deliver.findViewById(R.id.et_mobile);
        mobile.requestFocus();
        mobile.setText("13700000004");
        deliver.findViewById(R.id.etName).requestFocus();
        assertTrue(Host.waitFor(() -> "赵六".equals(((EditText) deliver.findViewById(R.id.etName)).getText().toString()), 5000));
        assertEquals("居民身份证", ((TextView) deliver.findViewById(R.id.tvChooseIdCard)).getText().toString());
    }
}
