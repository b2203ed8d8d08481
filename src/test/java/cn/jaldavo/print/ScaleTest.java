package cn.jaldavo.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.ui.business.AdminBlueToothActivity;
import cn.jaldavo.sxz.ui.business.bluetooth.BlueConstants;
import cn.jaldavo.sxz.ui.business.bluetooth.BlueWeightManager;
import cn.jaldavo.sxz.ui.business.bluetooth.BluetoothWeightHelper;
import cn.jaldavo.sxz.ui.business.scan.ReceiverScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * P8: the collection scan's scale entry opens the scale settings; a Bluetooth scale's readings
 * reach the weight callback, by the model chosen in settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {

    private static final String MAC = "66:55:44:33:22:11";
    private final List<String> events = new ArrayList<>();

    private BluetoothSocket connect(String model) throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SPUtils.getInstance(BlueConstants.SP_BLUE_NAME).put(BlueConstants.SELECT_SCALES_SWITCH, model);
        BluetoothWeightHelper helper = BluetoothWeightHelper.getInstance();
        helper.setOnGetWeightCallBack(new BluetoothWeightHelper.OnGetWeightCallBack() {
            @Override
            public void weight(String weight) {
                events.add(weight);
            }

            @Override
            public void connectFail() {
                events.add("connectFail");
            }

            @Override
            public void noScales() {
                events.add("noScales");
            }

            @Override
            public void readError() {
                events.add("readError");
            }
        });
        helper.connect(RuntimeEnvironment.getApplication(), MAC);
        Field field = BluetoothWeightHelper.class.getDeclaredField("manager");
        field.setAccessible(true);
        BlueWeightManager manager = (BlueWeightManager) field.get(helper);
        assertTrue(Host.waitFor(() -> manager.mBTSocket != null && manager.getIsConnect(), 5_000));
        return manager.mBTSocket;
    }

    @After
    public void disconnect() {
        BluetoothWeightHelper.getInstance().cancelConnect();
    }

    @Test
    public void readingOfTheDefaultScaleReachesTheWeight() throws Exception {
        BluetoothSocket socket = connect("上海权衡公司");
        // the scale sends its reading with the digits reversed: 00001.50 kg
        shadowOf(socket).getInputStreamFeeder().write("=05.10000=05.10000".getBytes(StandardCharsets.UTF_8));
        assertTrue(Host.waitFor(() -> events.contains("1.50"), 5_000));
        assertEquals("0.00", events.get(0));
    }

    @Test
    public void readingThatArrivesInTwoPartsReachesTheWeight() throws Exception {
        BluetoothSocket socket = connect("上海权衡公司");
        shadowOf(socket).getInputStreamFeeder().write("=05.1".getBytes(StandardCharsets.UTF_8));
        Host.waitFor(() -> false, 300);
        shadowOf(socket).getInputStreamFeeder().write("0000".getBytes(StandardCharsets.UTF_8));
        assertTrue(Host.waitFor(() -> events.contains("1.50"), 5_000));
    }

    @Test
    public void unknownModelIsReported() throws Exception {
        connect("未知秤");
        assertTrue(Host.waitFor(() -> events.contains("noScales"), 5_000));
    }

    @Test
    public void scaleEntryOfTheCollectionScanOpensTheSettings() {
        Courier.signedIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity scan = HomeTab.tile(HomeTab.main(), "揽件扫描");
        assertEquals(ReceiverScanActivity.class, scan.getClass());
        assertTrue(HomeTab.tap(scan, "蓝牙称重"));
        assertEquals(AdminBlueToothActivity.class, HomeTab.started().getClass());
    }
}
