/*
 * Wraps the default Bluetooth adapter for one Activity and keeps one shared helper in a static
 * field. It registers a receiver on the application context for adapter-state changes, ACL
 * connect/disconnect and two custom actions, and forwards these events either to listeners or to
 * BluetoothPrinterManager's connection state. Found devices collect in mDeviceSet. The bonded list
 * replaces the set as a whole, while scan results from ScanDeviceHelper arrive one at a time. When
 * Bluetooth is off, getBondedDevices asks the user to enable it and records a pending action that
 * runs when BLUE_TOOTH_OPENED is received.
 */
package cn.jaldavo.android.bluetoothlib.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 蓝牙相关助手类，功能如下：
 * 1. 开启蓝牙
 * 2. 接收蓝牙相关广播
 * 3. 扫描外部蓝牙设备
 * 4. 获取已配对蓝牙设备
 *
 */
public class BluetoothHelper {
    /**
     * Request code handed to startActivityForResult in enableBluetooth, so the Activity's result
     * callback receives the user's answer under this code.
     */
    public static final int REQUEST_ENABLE_BT = 1001;
    /**
     * Custom action names, not Android system actions; the receiver listens for them but this
     * class never sends them.
     */
    public static final String BLUE_TOOTH_OPENED = "bluetoothOpened";
    public static final String BLUE_TOOTH_REJECT = "bluetoothReject";
    private static final String TAG = "BluetoothHelper";
    /**
     * Shared helper; init replaces it and unregisters the previous one's receiver first.
     */
    private static BluetoothHelper instance;
    /**
     * Null on hardware without Bluetooth; only isSupportBluetooth checks this, and the other
     * methods call it directly, so callers should check support first.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private ScanDeviceHelper scanDeviceHelper;
    private DeviceChangeListener deviceChangeListener;
    private DeviceAddedListener deviceAddedListener;
    private BluetoothRejectListener bluetoothRejectListener;
    private BluthoothStateChangeListener bluthoothStateChangeListener;
    private BroadcastReceiver registerReceiver;
    /**
     * Name from the latest ACL connect broadcast, compared on disconnect so that other devices
     * dropping off leave the manager's state alone.
     */
    private String lastConnectedDeviceName;
    /**
     * Held weakly so the helper does not keep the Activity alive; get() returns null once it is
     * collected, and enableBluetooth, receiver registration and scan-helper creation call through
     * it.
     */
    private WeakReference<Activity> context;

    /**
     * Devices already reported; as a HashSet it lets onDeviceAdded notify once per device until
     * the set is replaced or cleared.
     */
    private Set<BluetoothDevice> mDeviceSet = new HashSet<>();

    // 蓝牙未开启被拒绝后，可能存在想在开启后执行的事情
    private int actionWhenReceiveBroadcast = -1;

    private BluetoothHelper(Activity activity) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        context = new WeakReference<>(activity);
    }

    private void onDeviceAdded(BluetoothDevice device) {
        // The listener check runs first, so with no listener set the device is not even added to
        // the set and can still be reported once a listener exists.
        if (deviceAddedListener != null && mDeviceSet.add(device)) {
            deviceAddedListener.onDeviceAdded(device);
        }
    }

    /**
     * The set is replaced rather than merged, and the listener receives the passed set, not
     * mDeviceSet.
     */
    private void onDevicesChanged(Set<BluetoothDevice> data) {
        if (data == null) return;
        mDeviceSet.clear();
        mDeviceSet.addAll(data);
        if (deviceChangeListener != null) {
            deviceChangeListener.onDeviceChange(data);
        }
    }

    /**
     * 无单例新建新的对象
     */
    public static BluetoothHelper newInstance(Activity activity) {
        // Unlike getInstance this always rebuilds the shared helper, so listeners set on the
        // previous one are not carried over.
        init(activity);
        return instance;
    }

    private static void init(Activity activity) {
        // The old receiver is removed before the new one registers; otherwise both would receive
        // broadcasts and each would update BluetoothPrinterManager.
        if (instance != null) {
            instance.unRegisterBluetoothBroadcast(activity);
        }
        instance = new BluetoothHelper(activity);
        instance.registerBluetoothBroadcast();
        instance.initScanDeviceHelper();
    }

    /**
     * After the first call the activity argument is ignored, so a later Activity gets the helper
     * bound to the first one.
     */
    public static BluetoothHelper getInstance(Activity activity) {
        if (instance == null) {
            init(activity);
        }
        return instance;
    }

    private void initScanDeviceHelper() {

        // Scan results are routed through onDeviceAdded so they share the same de-duplicating set
        // as the bonded list.
        scanDeviceHelper = new ScanDeviceHelper(context.get(), new ScanDeviceHelper.DeviceAddedListener() {
            @Override
            public void onDeviceAdded(BluetoothDevice device) {
                BluetoothHelper.this.onDeviceAdded(device);
            }
        });
    }

    public boolean isSupportBluetooth() {
        return mBluetoothAdapter != null;
    }

    /**
     * 开启蓝牙
     *
     * @return true 蓝牙可用 false 请用户允许启用
     */
    private boolean enableBluetooth() {
        // Returns true only if the adapter is already on; otherwise it shows the system enable
        // prompt and returns false, and the answer arrives later at the Activity.
        boolean flag = true;
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.get().startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            flag = false;
        }
        return flag;
    }

    /**
     * 注册广播接收
     */
    private void registerBluetoothBroadcast() {
        registerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case BLUE_TOOTH_OPENED:
                        if (actionWhenReceiveBroadcast == 0) {
                            getBondedDevices();
                        }
                        break;
                    case BLUE_TOOTH_REJECT:
                        if (bluetoothRejectListener != null) {
                            bluetoothRejectListener.onBluetoothReject();
                        }
                        break;
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Integer.MIN_VALUE matches no case below, so a broadcast without the
                        // state extra is ignored.
                        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                        switch (state) {
                            case BluetoothAdapter.STATE_OFF:
                                // Once the adapter is off, every link is gone, so the state is
                                // cleared whatever device was connected.
                                BluetoothPrinterManager.getInstance().setDisconnected();
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                // 手机蓝牙正在关闭
                                Log.d(TAG, "STATE_TURNING_OFF 手机蓝牙正在关闭");
                                break;
                            case BluetoothAdapter.STATE_ON:
                                // 手机蓝牙开启
                                Log.d(TAG, "STATE_ON 手机蓝牙开启");
                                if (bluthoothStateChangeListener != null) {
                                    // STATE_ON reports false and STATE_TURNING_ON reports true,
                                    // matching the listener's turningOn flag.
                                    bluthoothStateChangeListener.onBluthoothStaeChange(false);
                                }
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                // 手机蓝牙正在开启
                                Log.d(TAG, "STATE_TURNING_ON 手机蓝牙正在开启");
                                if (bluthoothStateChangeListener != null) {
                                    bluthoothStateChangeListener.onBluthoothStaeChange(true);
                                }
                                break;
                        }
                        break;
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                        // 设备已连接
                        BluetoothDevice connectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // An ACL connection from a named device marks the manager connected, and the
                        // name is kept so that only this device's disconnect clears that state.
                        if (TextUtils.isEmpty(connectedDevice.getName())) {
                            break;
                        }
                        lastConnectedDeviceName = connectedDevice.getName();
                        BluetoothPrinterManager.getInstance().setConnected(connectedDevice.getName(), connectedDevice.getAddress());
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        // 设备连接断开
                        BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // 仅当断开的是最后连接的设备时更新连接状态
                        if (!TextUtils.isEmpty(disconnectedDevice.getName()) && disconnectedDevice.getName().equals(lastConnectedDeviceName)) {
                            BluetoothPrinterManager.getInstance().setDisconnected();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BLUE_TOOTH_OPENED);
        filter.addAction(BLUE_TOOTH_REJECT);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the application context so it is not tied to the Activity's lifetime;
        // unregistering therefore also goes through the application context.
        context.get().getApplicationContext().registerReceiver(registerReceiver, filter);
    }

    /**
     * 注销广播接收
     */
    private void unRegisterBluetoothBroadcast(Activity activity) {
        if (registerReceiver != null) {
            // The application context is the one it was registered on; the old Activity may be gone.
            try {
                activity.getApplicationContext().unregisterReceiver(registerReceiver);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
            // Cleared so that a repeated call skips unregistering.
            registerReceiver = null;
        }
    }

    /**
     * 获取已配对蓝牙设备
     */
    public void getBondedDevices() {
        // With Bluetooth on, the bonded devices replace the set at once; otherwise the fetch is
        // deferred until BLUE_TOOTH_OPENED.
        if (enableBluetooth()) {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            onDevicesChanged(pairedDevices);
        } else {
            actionWhenReceiveBroadcast = 0; // 获取已配对设备
        }
    }

    /**
     * 扫描外部设备
     */
    public void scanDevice() {
        scanDeviceHelper.scanDevice();
    }

    /**
     * 停止扫描设备
     */
    public void stopScan() {
        scanDeviceHelper.stopScan();
        // Clearing lets the next scan report devices found before, since onDeviceAdded only
        // notifies for devices not yet in the set.
        mDeviceSet.clear();
    }

    public void setDeviceChangeListener(DeviceChangeListener deviceChangeListener) {
        this.deviceChangeListener = deviceChangeListener;
    }

    public void setDeviceAddedListener(DeviceAddedListener deviceAddedListener) {
        this.deviceAddedListener = deviceAddedListener;
    }

    public void setBluetoothRejectListener(BluetoothRejectListener bluetoothRejectListener) {
        this.bluetoothRejectListener = bluetoothRejectListener;
    }

    public void setDiscoveryFinishedListener(ScanDeviceHelper.DiscoveryFinishedListener discoveryFinishedListener) {
        scanDeviceHelper.setDiscoveryFinishedListener(discoveryFinishedListener);
    }

    /**
     * 获取绑定的蓝牙列表
     *
     * @return 蓝牙绑定列表
     */
    public List<BluetoothDevice> getMyBondBluetooth() {
        // Delegates to the scan helper and leaves mDeviceSet and the listeners untouched.
        return scanDeviceHelper.getBondBluetooth();
    }

    public void setBluthoothStateChangeListener(BluthoothStateChangeListener bluthoothStateChangeListener) {
        this.bluthoothStateChangeListener = bluthoothStateChangeListener;
    }

    public interface DeviceChangeListener {
        void onDeviceChange(Set<BluetoothDevice> data);
    }

    public interface DeviceAddedListener {
        void onDeviceAdded(BluetoothDevice device);
    }

    public interface BluetoothRejectListener {
        void onBluetoothReject();
    }

    public interface BluthoothStateChangeListener {
        // boolean turningOn 值为true 表示手机蓝牙正在开启
        void onBluthoothStaeChange(boolean turningOn);
    }

}
