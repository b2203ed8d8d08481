package cn.jaldavo.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import HPRTAndroidSDKA300.HPRTPrinterHelper;
import KMAndroidSDK.KMPrinterHelper;
import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.factory.KmFactory;
import cn.jaldavo.android.bluetoothlib.template.HanYPrintTemplate;
import cn.jaldavo.host.Host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P1/P2: a KM label printer found by name, connected, and sent one waybill. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrintTest {

    private static final String MAC = "00:11:22:33:44:55";
    private Activity activity;
    private StoPrinterHelper printer;

    @Before
    public void connect() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothHelper.newInstance(activity);
        // as the printer screen registers it: model prefix "KM", printer type 1
        BluetoothPrinterManager.getInstance().registerPrinter("KM", new KmFactory(), 1);
        printer = new StoPrinterHelper(activity);
        boolean[] connected = new boolean[1];
        printer.connectPrinter(MAC, "KM-118BT", new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
            @Override
            public void onConnectSuccess() {
                connected[0] = true;
            }

            @Override
            public void onConnectFail(String errorMsg) {
            }
        });
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(device).setName("KM-118BT");
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertTrue(Host.waitFor(() -> connected[0] && printer.isConnected.get(), 5_000));
    }

    @After
    public void disconnect() {
        printer.disconnect();
        KMPrinterHelper.setStatus(0);
    }

    private static PrintBean waybill() {
        PrintBean bean = new PrintBean();
        bean.setWayBillNumber("773000000042");
        bean.setReceiveName("李四");
        bean.setReceivePhoneNumber("13900000000");
        bean.setReceiverAddress("浙江省杭州市西湖区文三路1号");
        bean.setSendName("张三");
        bean.setSendPhoneNumber("13800000000");
        bean.setSendAddress("上海市青浦区华新镇2号");
        bean.setThreeCode("310 A01 02 1234");
        bean.setGoodsWeight("1.5");
        bean.setGoodsUnit("kg");
        bean.setPayType("现付");
        bean.setJbAddress("杭州转运中心");
        bean.setPrintTime("2026-12-17 10:00");
        bean.setMonthNumber("");
        bean.setTranFee("12");
        bean.setOrderDate("2026-12-17");
        bean.setGoodsName("文件");
        bean.setCourierNumber("1001");
        bean.setPrintNumber("1");
        bean.setPieceCode("8888");
        return bean;
    }

    @Test
    public void waybillReachesTheKmPrinter() {
        int before = KMPrinterHelper.getSent().size();
        assertTrue(printer.print(waybill(), false));
        List<String> sent = KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size());
        String label = String.join("\n", sent);
        assertTrue(label.contains("BARCODE 128 2 1 90 60 290 773000000042"));
        assertTrue(label.contains("收 李四 13900000000"));
        assertTrue(label.contains("重量:1.5kg"));
        assertTrue(sent.get(sent.size() - 1).equals("PRINT"));
    }

    @Test
    public void addressOfFortyEightCharactersIsPrintedWhole() {
        PrintBean bean = waybill();
        bean.setReceiverAddress("浙江省杭州市西湖区文三路1号华星科技大厦东楼十二层一二零八室前台代收转交李四先生收件人请电话联系");
        int before = KMPrinterHelper.getSent().size();
        assertTrue(printer.print(bean, false));
        String label = String.join("\n", KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size()));
        assertTrue(label.contains("室前台代收转交李四先生收件人请电话联系"));
    }

    @Test
    public void hanYinLabelKeepsAnAddressOfFortyCharacters() {
        PrintBean bean = waybill();
        bean.setReceiverAddress("浙江省杭州市西湖区文三路1号华星科技大厦东楼十二层一二零八室前台代收转交李四先生");
        int before = HPRTPrinterHelper.getSent().size();
        assertTrue(HanYPrintTemplate.printNew(activity, bean, false));
        String label = String.join("\n", HPRTPrinterHelper.getSent().subList(before, HPRTPrinterHelper.getSent().size()));
        assertTrue(label.contains("室前台代收转交李四先生"));
        assertFalse(label.matches("(?s).*\\[[a-z0-9_]+\\].*"));
    }

    @Test
    public void printInsideTheConnectCallbackReachesThePrinter() {
        printer.disconnect();
        boolean[] printed = new boolean[2];
        printer.connectPrinter(MAC, "KM-118BT", new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
            @Override
            public void onConnectSuccess() {
                printed[1] = printer.print(waybill(), false);
                printed[0] = true;
            }

            @Override
            public void onConnectFail(String errorMsg) {
            }
        });
        assertTrue(Host.waitFor(() -> printed[0], 5_000));
        assertTrue(printed[1]);
    }

    @Test
    public void printerWithoutPaperPrintsNothing() {
        KMPrinterHelper.setStatus(2);
        int before = KMPrinterHelper.getSent().size();
        assertFalse(printer.print(waybill(), false));
        assertTrue(KMPrinterHelper.getSent().size() == before);
    }
}
