package cn.jaldavo.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.host.Host;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.AdminBlueToothActivity;
import cn.jaldavo.sxz.ui.business.SelectPrinterActivity;
import cn.jaldavo.sxz.ui.business.bluetooth.BlueConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The print part's screens, started as the app starts them, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrintScreensTest {

    /** P1: the cloud tab lists the courier's bound printers. */
    @Test
    public void selectPrinterListsCloudPrinters() {
        Store store = Signed.in();
        JsonObject printer = new JsonObject();
        printer.addProperty("printKey", "KEY-42");
        printer.addProperty("userCode", Courier.EMP_CODE);
        printer.addProperty("printName", "前台云打印机");
        store.insert("cloudPrinters", printer);
        // a phone with Bluetooth LE, switched on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // /business/order/SelectPrinter (its route group is not built yet)
        Activity screen = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SelectPrinterActivity.class));
        screen.findViewById(R.id.tvNetPrinter).performClick();
        RecyclerView list = screen.findViewById(R.id.rvNetPrinter);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 10_000));
        CloudPrinterBean shown = (CloudPrinterBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertEquals("前台云打印机", shown.getPrintName());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue("the cloud printer list has room for three rows", Host.waitFor(() -> list.getChildCount() == 1, 2000) && Host.roomForRows(list, 3));
        // 添加云打印机: the camera screen keeps 手动输入 on the screen
        while (Host.nextStarted() != null) {
            // screens started before
        }
        screen.findViewById(R.id.llAddNetPrinter).performClick();
        Activity add = Host.launch(Host.nextStarted());
        assertTrue("手动输入 lies on the screen", Host.onScreen(add.findViewById(R.id.llWrite)));
    }

    /**
     * P7 from the home tab's pickup count: a finished order's menu shows its bill image, with the
     * three-segment code that printing gave the order; the share icon offers the share sheet.
     */
    @Test
    public void billImageShowsTheOrder() {
        Store store = Signed.in();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "O-1");
        order.addProperty("empCode", Courier.EMP_CODE);
        order.addProperty("status", "1");
        order.addProperty("orderDate", "2026-12-16 10:00:00");
        order.addProperty("billCode", "773000000042");
        order.addProperty("receiverName", "李四");
        order.addProperty("receiverMobile", "13900000000");
        order.addProperty("receiverAddress", "文三路1号");
        order.addProperty("printMark", "310 A01 02");
        store.insert("orders", order);

        MainActivity main = MainScreen.on(MainScreen.HOME);
        Activity orders = MainScreen.tap(main.findViewById(R.id.ll_receive));
        Activity detail = MainScreen.tap(MainScreen.row(orders, "订单号：O-1"));
        assertTrue(Host.waitFor(() -> Host.texts(detail).contains("773000000042"), 5000));
        detail.findViewById(R.id.fl_rightIcon).performClick();
        Host.advance(100);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Activity screen = MainScreen.tap(menu.getContentView().findViewById(R.id.tv_look));
        assertTrue(String.join("|", Host.texts(screen)).contains("李四"));
        assertTrue(Host.texts(screen).contains("310 A01 02"));
        // the shared image is drawn from ll_all: it holds the bill
        View bill = screen.findViewById(R.id.ll_all);
        assertTrue(Host.onScreen(bill) && Host.withText(bill, "310 A01 02") != null);
        screen.findViewById(R.id.iv_rightIcon).performClick();
        Host.waitFor(() -> false, 200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** P8: the scale settings show the stored model and maximum weight. */
    @Test
    public void scaleSettingsShowStoredValues() {
        Signed.in();
        SPUtils.getInstance(BlueConstants.SP_BLUE_NAME).put(BlueConstants.SELECT_SCALES_SWITCH, "K3190A7型");
        SPUtils.getInstance(BlueConstants.SP_BLUE_NAME).put(BlueConstants.MAXWEIGHT, "50");
        BluetoothHelper.newInstance(Robolectric.buildActivity(Activity.class).setup().get());
        // /business/scan/AdminBlueTooth (its route group is not built yet)
        Activity screen = Host.launch(new Intent(RuntimeEnvironment.getApplication(), AdminBlueToothActivity.class));
        assertTrue(Host.texts(screen).contains("K3190A7型"));
        assertTrue(Host.texts(screen).contains("50.00KG"));
    }

    /** P8: on a phone that writes a decimal comma, the scale settings open a second time. */
    @Test
    public void scaleSettingsOpenAgainWhereNumbersTakeAComma() {
        Signed.in();
        SPUtils.getInstance(BlueConstants.SP_BLUE_NAME).put(BlueConstants.MAXWEIGHT, "50");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            BluetoothHelper.newInstance(Robolectric.buildActivity(Activity.class).setup().get());
            Host.launch(new Intent(RuntimeEnvironment.getApplication(), AdminBlueToothActivity.class));
            Activity again = Host.launch(new Intent(RuntimeEnvironment.getApplication(), AdminBlueToothActivity.class));
            assertTrue(Host.texts(again).contains("50.00KG"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
