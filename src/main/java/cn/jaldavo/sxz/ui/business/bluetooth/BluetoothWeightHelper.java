/*
 * Keeps one connection at a time to a Bluetooth scale and turns the scale's messages into calls on
 * a single registered OnGetWeightCallBack. connect builds a new BlueWeightManager that posts
 * string payloads to bluetoothHandler. The handler maps "connect_fail", "no_select_Scale Model"
 * and "read_error" to callbacks and treats any other payload as a number, which it formats to two
 * decimals. Consecutive read errors are counted, and the connection is dropped after more than
 * ten. Once registerReceiver is called, switching the adapter off also drops the connection.
 */
package cn.jaldavo.sxz.ui.business.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jaldavo.sxz.utils.MyBluetoothHelper;

import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * <pre>
 * @desribe 蓝牙秤
 * </pre>
 */
public class BluetoothWeightHelper {
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    private static BluetoothWeightHelper helper;
    /**
     * Null on a device with no Bluetooth adapter; isOpen then reports false.
     */
    private BluetoothAdapter mBTAdapter;
    /**
     * The live manager, or null when nothing is connected or connecting. cancelConnect resets it
     * to null.
     */
    private BlueWeightManager manager;
    private OnGetWeightCallBack onGetWeightCallBack;
    /**
     * Machine code passed to the last connect call. cancelConnect does not clear it, but the
     * manager becomes null, so isConnect returns false and the next connect call rebuilds anyway.
     */
    private String currentMachineCode;

    private BluetoothWeightHelper() {
        mBTAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static BluetoothWeightHelper getInstance() {
        if (helper == null) {
            synchronized (BluetoothWeightHelper.class) {
                if (helper == null) {
                    helper = new BluetoothWeightHelper();
                }
            }
        }
        return helper;
    }

    /**
     * True only when an adapter exists and is switched on.
     */
    public boolean isOpen() {
        return mBTAdapter != null && mBTAdapter.isEnabled();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Logger.i("test= finalize");
    }

    /**
     * Shows the system prompt asking the user to enable Bluetooth. The answer arrives in the
     * activity's onActivityResult under MyBluetoothHelper.OPEN_REQUEST_CODE.
     */
    public void open(Activity activity) {
        //请求用户开启蓝牙
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, MyBluetoothHelper.OPEN_REQUEST_CODE);
    }

    public void connect(Context context, String machineCode) {
        // Does nothing when asked for the same machine code while already connected. A different
        // code, or no live connection, forces a rebuild.
        if (!TextUtils.equals(machineCode, currentMachineCode) || !isConnect()) {
            currentMachineCode = machineCode;
            // The old manager is cancelled and the handler queue emptied first, so its late
            // messages cannot reach the new session.
            cancelConnect();
            manager = new BlueWeightManager(context, bluetoothHandler, machineCode);
            manager.connect();
            readError = 0;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler bluetoothHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores other message codes, null payloads and empty payloads.
            if (msg.what == BlueWeightManager.UPDATE_BLUE_DATA && msg.obj != null && !msg.obj.toString().equals("")) {
                String result = msg.obj.toString();
                Logger.d("msg=", result);
                switch (result) {
                    case "connect_fail"://连接失败了
                        Logger.i("test= CONNECT_FAIL");
                        if (onGetWeightCallBack != null) {
                            onGetWeightCallBack.connectFail();
                        }
                        break;
                    case "no_select_Scale Model":
                        Logger.i("test= NO_SELECT_SCALE_MODEL");
                        if (onGetWeightCallBack != null) {
                            onGetWeightCallBack.noScales();
                        }
                        break;
                    case "read_error":
                        Logger.i("test= READ_ERROR");
                        // Counts consecutive failures. The default branch resets the count, so
                        // only an unbroken run adds up. The callback is told on every error, and
                        // on the 11th in a row the connection is also cancelled.
                        readError++;
                        if (readError > 10) {
                            cancelConnect();
                            if (onGetWeightCallBack != null) {
                                onGetWeightCallBack.readError();
                            }
                        } else {
                            if (onGetWeightCallBack != null) {
                                onGetWeightCallBack.readError();
                            }
                        }
                        break;
                    default:
                        // Any other payload is a reading. "12.3" is parsed and then passed on as
                        // "12.30". Text that is not a number makes Double.parseDouble throw a
                        // NumberFormatException. Parsing happens only when a callback is set.
                        readError = 0;
                        Logger.i("test= weight" + result);
                        if (onGetWeightCallBack != null) {
                            double curWeight = Double.parseDouble(result);
                            onGetWeightCallBack.weight(getFormatterNum(curWeight));
                        }
                        break;

                }
            }
        }
    };
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // 设备蓝牙开关状态改变动作
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra defaults to 0 and falls into the default branch.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Logger.i("test= " + "STATE_TURNING_ON");
                            break;
                        //蓝牙已开启
                        case BluetoothAdapter.STATE_ON:
                            Logger.i("test= " + "STATE_ON");
                            break;

                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Logger.i("test= " + "STATE_TURNING_OFF");
                            // Both the turning-off and the off state cancel and report
                            // connectFail, so one power-down can call connectFail twice.
                            cancelConnect();
                            if (onGetWeightCallBack != null) {
                                onGetWeightCallBack.connectFail();
                            }
                            break;
                        //蓝牙已关闭
                        case BluetoothAdapter.STATE_OFF:
                            Logger.i("test= " + "STATE_OFF");
                            cancelConnect();
                            if (onGetWeightCallBack != null) {
                                onGetWeightCallBack.connectFail();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Pair this with unRegisterReceiver on the same context. Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(mReceiver, filter);
    }

    public void unRegisterReceiver(Context context) {
        context.unregisterReceiver(mReceiver);
    }

    /**
     * Always two decimals, e.g. 3 gives "3.00" and 0.125 gives "0.12" (DecimalFormat rounds
     * half-even). The decimal separator is always a dot, whatever the locale.
     */
    private String getFormatterNum(double num) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(num);
    }

    public boolean isConnect() {
        // False when no manager exists, for example before connect or after cancelConnect.
        return manager != null ? manager.getIsConnect() : false;
    }

    /**
     * Does nothing when no manager exists. removeCallbacksAndMessages(null) empties the whole
     * handler queue, including any weight still waiting. Clearing manager makes isConnect return
     * false.
     */
    public void cancelConnect() {
        if (manager != null) {
            manager.cancelConnect();
            bluetoothHandler.removeMessages(BlueWeightManager.UPDATE_BLUE_DATA);
            bluetoothHandler.removeCallbacksAndMessages(null);
            manager = null;
        }
    }

    /**
     * Only one listener is held, and a new one replaces the old. With null, events are dropped and
     * readings are not parsed. The error count restarts.
     */
    public void setOnGetWeightCallBack(OnGetWeightCallBack onGetWeightCallBack) {
        this.onGetWeightCallBack = onGetWeightCallBack;
        readError = 0;
    }

    /**
     * weight receives a string with exactly two decimals and a dot separator.
     */
    public interface OnGetWeightCallBack {
        void weight(String weight);

        void connectFail();

        void noScales();

        void readError();
    }

    /**
     * Consecutive read errors. Reset by connect, by a successful reading and by
     * setOnGetWeightCallBack.
     */
    private int readError = 0;
}
