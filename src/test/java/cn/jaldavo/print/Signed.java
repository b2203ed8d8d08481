package cn.jaldavo.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.factory.KmFactory;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;

import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh stand-in store and courier 1001 of site 800001 signed in through the login screen.
 */
final class Signed {

    static final String CODE = Courier.CODE;
    static final String SITE = Courier.COMPANY;

    private Signed() {
    }

    /** A KM label printer paired and connected over Bluetooth, chosen for printing. */
    static void kmPrinter() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothHelper.newInstance(any);
        BluetoothPrinterManager.getInstance().registerPrinter("KM", new KmFactory(), 1);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("KM-118BT");
        any.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        if (!Host.waitFor(() -> BluetoothPrinterManager.getInstance().isConnected(), 3000)) {
            throw new AssertionError("printer not connected");
        }
        PrintSaveSpData.putPrintCode(1);
    }

    static Store in() {
        BackendServer.store().clear();
        Courier.signedIn();
        return BackendServer.store();
    }
}
