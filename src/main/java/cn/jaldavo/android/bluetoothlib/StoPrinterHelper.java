/*
 * Wraps an Activity-bound Bluetooth printer workflow. Scanning and the bonded-device list go
 * through the BluetoothHelper singleton, while connecting and printing go through the
 * BluetoothPrinterManager singleton and the printer factory it has selected. connectPrinter
 * selects a factory by model and connects, and on success sets isConnected on the main thread. The
 * print methods read that flag and dispatch on the manager's printer type to a template class.
 * Callers must connect before printing; otherwise the print methods show a toast and return false.
 */
package cn.jaldavo.android.bluetoothlib;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.bluetoothlib.bean.UserPrintBean;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.AbstractPrinterFactory;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.template.BtpPrintTemplate;
import cn.jaldavo.android.bluetoothlib.template.HanYPrintTemplate;
import cn.jaldavo.android.bluetoothlib.template.KmPrintTemplate;
import cn.jaldavo.android.bluetoothlib.template.QrPrintTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class StoPrinterHelper {

    /**
     * Passed to every BluetoothHelper lookup, resource lookup and template call; the scan, connect
     * and bonded-list entry points do nothing when it is null.
     */
    private Activity context;

    /**
     * Bound to the main looper, so both connection outcomes reach the caller's ConnectCallback on
     * the main thread, whichever thread the protocol reports on.
     */
    private Handler mHandler;
    /**
     * Within this class it becomes true only in the success callback of connectPrinter and false
     * only in disconnect. The print methods check it before touching the printer.
     */
    public AtomicBoolean isConnected = new AtomicBoolean(false);

    public StoPrinterHelper(Activity activity) {
        context = activity;
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * 搜索蓝牙
     */
    public void startScan(BluetoothHelper.DeviceAddedListener deviceAddedListener) {
        if (context != null) {
            BluetoothHelper.getInstance(context).setDeviceAddedListener(deviceAddedListener);
            BluetoothHelper.getInstance(context).scanDevice();

        }
    }


    /**
     * 停止搜索蓝牙
     */
    public void stopScan() {
        if (context != null) {
            BluetoothHelper.getInstance(context).stopScan();
        }
    }

    public void setBluetoohChangeState(BluetoothHelper.BluthoothStateChangeListener listener) {
        if (context != null) {
            BluetoothHelper.getInstance(context).setBluthoothStateChangeListener(listener);
        }
    }


    /**
     * 连接蓝牙设备
     *
     * @param deviceAddress 设备的mac地址
     * @param model         设备型号，例如HM-A300
     */
    public void connectPrinter(final String deviceAddress, final String model,
            final CNCBluetoothCentralManagerProtocol.ConnectCallback callback) {
        // This check runs before the context null check, so an empty or null address throws even
        // when no Activity is held.
        if (TextUtils.isEmpty(deviceAddress)) {
            throw new IllegalArgumentException("bluetooth device address can not be empty");
        }
        if (context != null) {
            BluetoothHelper.getInstance(context).stopScan();
            // When the connected-device JSON has no "address" key, getString throws; the catch
            // leaves connectedAddress null, which counts as no current connection.
            JSONObject device = BluetoothPrinterManager.getInstance().getConnectedDevice();
            String connectedAddress = null;
            try {
                connectedAddress = device.getString("address");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If the address matches the requested one, the method returns without calling either
            // callback method. A different address is disconnected first, though disconnect does
            // nothing while isConnected is false.
            if (!TextUtils.isEmpty(connectedAddress)) {
                if (connectedAddress.equals(deviceAddress)) {
                    return;
                } else {
                    disconnect();
                }
            }
            // An unsupported model is reported synchronously on the calling thread, unlike the
            // connect outcomes below, which are posted to mHandler.
            if (BluetoothPrinterManager.getInstance().getPrinter(model) == null) {
                callback.onConnectFail(context.getString(R.string.not_sup_device));
            } else {
                // This must run before getSelectedPrinterFactory, which returns the factory chosen
                // here; disconnect and the printer type read by the print methods depend on the
                // same selection.
                BluetoothPrinterManager.getInstance().selectPrinterFactory(model);
                AbstractPrinterFactory printerFactory = BluetoothPrinterManager.getInstance().getSelectedPrinterFactory();
                CNCBluetoothCentralManagerProtocol centralManagerProtocol = printerFactory.createBluetoothCentralManager();
                centralManagerProtocol.connectPrinter(deviceAddress, new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                    @Override
                    public void onConnectSuccess() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is set before the caller's onConnectSuccess runs, so
                                // a print call made inside that callback sees isConnected as true.
                                isConnected.set(true);
                                callback.onConnectSuccess();
                            }
                        });
                    }

                    @Override
                    public void onConnectFail(final String errorMsg) {
                        // Failure leaves isConnected unchanged, so an earlier connected state is
                        // not cleared here.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onConnectFail(errorMsg);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 断开已连接的设备
     */
    public void disconnect() {
        // When the flag is false the call is a no-op. When it is true, the flag is cleared at the
        // end even if no factory or protocol was available to disconnect.
        if (isConnected.get()) {
            AbstractPrinterFactory printerFactory = BluetoothPrinterManager.getInstance().getSelectedPrinterFactory();
            if (printerFactory != null) {
                CNCBluetoothCentralManagerProtocol centralManagerProtocol = printerFactory.createBluetoothCentralManager();
                if (centralManagerProtocol != null) {
                    centralManagerProtocol.disconnect();
                    BluetoothPrinterManager.getInstance().setDisconnected();
                }
            }
            isConnected.set(false);
        }
    }


    public boolean print(PrintBean printdata_bean, boolean IsLogo) {
        // Type 0 selects the standard template family; see the three-argument overload.
        return print(printdata_bean, IsLogo, 0);
    }

    /**
     * A type of 0 selects the printNew family, and any other type value selects the printOneUnited
     * family. Printer types 3 and 6 call the same method in both branches, and types 1 and 5 both
     * use KmPrintTemplate. A printer type outside 0 to 6 matches no case, so the method returns
     * false with no message. For example, printer type 4 with type 1 calls printOneUnited380.
     */
    public boolean print(PrintBean printdata_bean, boolean IsLogo, int type) {
        boolean result = false;
        if (isConnected.get()) {
            int printerType = BluetoothPrinterManager.getInstance().getPrinterType();
            if (type == 0) {
                switch (printerType) {
                    case 0:
                        result = HanYPrintTemplate.printNew(context, printdata_bean, IsLogo);
                        break;
                    case 1:
                        result = KmPrintTemplate.printNew(context, printdata_bean, IsLogo);
                        break;
                    case 3:
                        result = BtpPrintTemplate.STOexpressForSNBC(context, printdata_bean, IsLogo);
                        break;
                    case 2:
                        result = QrPrintTemplate.printNew386(context, printdata_bean, IsLogo);
                        break;
                    case 4:
                        result = QrPrintTemplate.printNew380(context, printdata_bean, IsLogo);
                        break;
                    case 5:
                        result = KmPrintTemplate.printNew(context, printdata_bean, IsLogo);
                        break;
                    case 6:
                        result = QrPrintTemplate.print488And588(context, printdata_bean, IsLogo);
                        break;
                }
            } else {
                switch (printerType) {
                    case 0:
                        result = HanYPrintTemplate.printOneUnited(context, printdata_bean, IsLogo);
                        break;
                    case 1:
                        result = KmPrintTemplate.printOneUnited(context, printdata_bean, IsLogo);
                        break;
                    case 3:
                        result = BtpPrintTemplate.STOexpressForSNBC(context, printdata_bean, IsLogo);
                        break;
                    case 2:
                        result = QrPrintTemplate.printOneUnited386(context, printdata_bean, IsLogo);
                        break;
                    case 4:
                        result = QrPrintTemplate.printOneUnited380(context, printdata_bean, IsLogo);
                        break;
                    case 5:
                        result = KmPrintTemplate.printOneUnited(context, printdata_bean, IsLogo);
                        break;
                    case 6:
                        result = QrPrintTemplate.print488And588(context, printdata_bean, IsLogo);
                        break;
                }
            }
        } else {
            // The toast is posted through runOnUiThread, so print may be called off the main
            // thread; the method then returns false.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return result;
    }


    /**
     * 自定义面单打印
     */
    public boolean printQrCode(UserPrintBean printdata_bean, Bitmap ll_content) {
        // Prints a caller-rendered bitmap using the user's print data, following the same
        // connection check and toast as print.
        boolean result = false;
        if (isConnected.get()) {
            int printerType = BluetoothPrinterManager.getInstance().getPrinterType();
            // Only printer types 0 to 4 are handled, so types 5 and 6 fall through and return
            // false. Types 2 and 4 share one template method, and the calls for types 2, 3 and 4
            // do not receive the context.
            switch (printerType) {
                case 0:
                    result = HanYPrintTemplate.printQrCode(context, printdata_bean, ll_content);
                    break;
                case 1:
                    result = KmPrintTemplate.printQrCode(context, printdata_bean, ll_content);
                    break;
                case 3:
                    result = BtpPrintTemplate.STOexpressForSNBC(printdata_bean, ll_content);
                    break;
                case 2:
                    result = QrPrintTemplate.printQrCode(printdata_bean, ll_content);
                    break;
                case 4:
                    result = QrPrintTemplate.printQrCode(printdata_bean, ll_content);
                    break;
            }
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "请先连接打印机", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return result;
    }

    /**
     * 获取已配对的蓝牙
     */
    public List<BluetoothDevice> getMyBondBluetooth() {
        // Returns null when context is null; otherwise it returns a new list, which is empty when
        // nothing is bonded or nothing matches.
        List<BluetoothDevice> list = null;
        if (context != null) {
            List<BluetoothDevice> bondedDeviceList = BluetoothHelper.getInstance(context).getMyBondBluetooth();
            list = new ArrayList<>();
            if (bondedDeviceList != null && bondedDeviceList.size() > 0) {
                for (BluetoothDevice device : bondedDeviceList) {
                    // Keeps only devices whose names start with HM, KM, QR or BTP; unnamed devices
                    // are dropped. For example, "HM-A300" is kept and "MyPhone" is skipped.
                    if (device != null && !TextUtils.isEmpty(device.getName()) && (device.getName().startsWith("HM") || device.getName().startsWith("KM") || device.getName().startsWith("QR") || device.getName().startsWith("BTP"))) {
                        list.add(device);
                    }
                }
            }
        }
        return list;
    }
}
