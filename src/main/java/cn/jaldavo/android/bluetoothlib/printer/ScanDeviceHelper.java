package cn.jaldavo.android.bluetoothlib.printer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索附近的蓝牙设备
 */
@SuppressLint("MissingPermission")
public class ScanDeviceHelper {

    private final Context context;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final DeviceAddedListener deviceAddedListener;
    private DiscoveryFinishedListener discoveryFinishedListener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && deviceAddedListener != null) {
                    deviceAddedListener.onDeviceAdded(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                if (discoveryFinishedListener != null) {
                    discoveryFinishedListener.onDiscoveryFinished();
                }
            }
        }
    };

    public ScanDeviceHelper(Context context, DeviceAddedListener deviceAddedListener) {
        this.context = context;
        this.deviceAddedListener = deviceAddedListener;
    }

    public void setDiscoveryFinishedListener(DiscoveryFinishedListener discoveryFinishedListener) {
        this.discoveryFinishedListener = discoveryFinishedListener;
    }

    public void scanDevice() {
        if (adapter == null || context == null) {
            return;
        }
        if (!registered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    public void stopScan() {
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        if (registered && context != null) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public List<BluetoothDevice> getBondBluetooth() {
        List<BluetoothDevice> list = new ArrayList<>();
        if (adapter != null && adapter.getBondedDevices() != null) {
            list.addAll(adapter.getBondedDevices());
        }
        return list;
    }

    public interface DeviceAddedListener {
        void onDeviceAdded(BluetoothDevice device);
    }

    public interface DiscoveryFinishedListener {
        void onDiscoveryFinished();
    }
}
