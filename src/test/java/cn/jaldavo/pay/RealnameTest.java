package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import cn.jaldavo.host.Host;
import cn.jaldavo.msg.Msg;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.realname.RealnameAuthActivity;
import cn.jaldavo.sxz.ui.business.realname.RealnameRecordActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;

/**
 * Y7 real-name for orders (picked in the list, or asked for by an order's detail before it
 * prints), and the real-name records (Y6) that list what was registered.
 */
@RunWith(RobolectricTestRunner.class)
public class RealnameTest {

    private static RealnameAuthActivity open(String... orderIds) {
        // What the order list sends: the picked orders with their sender.
        ArrayList<OrderRes> orders = new ArrayList<>();
        for (String orderId : orderIds) {
            orders.add(new Gson().fromJson(Msg.row("orderId", orderId, "senderMobile", "13700000001"), OrderRes.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealnameAuthActivity.class);
        intent.putExtra("orderId", orderIds[0]);
        intent.putParcelableArrayListExtra("orders", orders);
        return Host.launch(intent);
    }

    @Test
    public void senderOfTwoOrdersRegisteredAndInRecords() {
        Store store = Msg.backend();
        Msg.signIn();
        RealnameAuthActivity activity = open("O1001", "O1002");
        ((EditText) activity.findViewById(R.id.etName)).setText("李四");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("11010519491231002X");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(Host.waitFor(() -> store.rows("realnameRecords").size() == 2, 5000));
        assertEquals("13700000001", store.rows("realnameCustomers").get(0).get("mobile").getAsString());

        RealnameRecordActivity records = Host.launch(new Intent(RuntimeEnvironment.getApplication(), RealnameRecordActivity.class));
        assertTrue(Host.waitFor(() -> Msg.listed(records, MultipleFields.WAYBILLNO).containsAll(Arrays.asList("O1001", "O1002")), 5000));
    }

    @Test
    public void wrongIdNumberIsNotSent() {
        Store store = Msg.backend();
        Msg.signIn();
        RealnameAuthActivity activity = open("O2001");
        ((EditText) activity.findViewById(R.id.etName)).setText("李四");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("110105194912310021");
        activity.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        Host.waitFor(() -> false, 500);
        assertTrue(store.rows("realnameRecords").isEmpty());
    }

    @Test
    public void orderDetailGatesPrintingOnTheSendersRealName() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        store.insert("orders", Msg.row("orderId", "O3001", "empCode", Courier.EMP_CODE, "status", "0",
                "orderDate", new SimpleDateFormat("yyyy-MM-dd 09:00:00").format(new Date()),
                "senderName", "李四", "senderMobile", "13700000001", "receiverName", "王五", "payMode", "1", "payStatus", "1"));
        Activity detail = Courier.orderDetail("O3001");
        assertTrue(Host.waitFor(() -> Host.texts(detail).contains("王五"), 5000));
        detail.findViewById(R.id.ll_print).performClick();
        Host.advance(100);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(gate.getWindow().getDecorView()).containsAll(Arrays.asList("请先去实名认证", "确定")));
        gate.findViewById(R.id.tv_confirm).performClick();

        Intent started = Host.nextStarted();
        assertEquals(RealnameAuthActivity.class.getName(), started.getComponent().getClassName());
        RealnameAuthActivity activity = Host.launch(started);
        ((EditText) activity.findViewById(R.id.etName)).setText("李四");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("11010519491231002X");
        // 证件类型: the picker's wheel turned one down (临时居民身份证) and confirmed
        activity.findViewById(R.id.rl_idcardType).performClick();
        Host.advance(100);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup sheet = (ViewGroup) Host.withText(picker, "确定").getParent().getParent();
        NumberPicker wheel = (NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0);
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        for (int frame = 0; frame < 20; frame++) {
            Host.advance(50);
            picker.draw(new Canvas(Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        Host.withText(picker, "确定").performClick();
        assertEquals("临时居民身份证", ((TextView) activity.findViewById(R.id.tvChooseIdCard)).getText().toString());
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(Host.waitFor(() -> store.first("realnameRecords", Store.eq("mailNo", "O3001")) != null, 5000));
        assertEquals("13700000001", store.rows("realnameCustomers").get(0).get("mobile").getAsString());
        assertEquals("02", store.rows("realnameCustomers").get(0).get("valididcardType").getAsString());
    }
}
