/*
 * Checks that the device can use Bluetooth LE before a Bluetooth feature runs, and shows a warning
 * toast or prompts the user to turn the adapter on. isBluetoothSucess returns true only when BLE
 * is supported, an adapter exists and it is enabled.
 */
package cn.jaldavo.sxz.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.sxz.R;

public class MyBluetoothHelper {

    /**
     * 启用蓝牙请求码
     */
    public static int OPEN_REQUEST_CODE = 101;

    public static boolean isBluetoothSucess(Context context) {
        // Use this check to determine whether BLE is supported on the device.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyToastUtils.showWarnToast(context.getResources().getString(R.string.no_support_bluetooh));
            return false;
        }

        // Initializes a Bluetooth adapter.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            MyToastUtils.showWarnToast(context.getResources().getString(R.string.no_find_bluetooh));
            return false;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            // When the adapter is off, the method returns false at once. The dialog's confirm
            // button then sends the system enable request, and its result arrives in the
            // Activity's onActivityResult under OPEN_REQUEST_CODE.
            RemindDialog remindDialog = new RemindDialog(context);
            remindDialog.builder()
                    .setContent(context.getResources().getString(R.string.blutooh_no_open))
                    .setCancelBtn("取消")
                    .setConfirmBtn("去开启")
                    .setOnFinishListener(new RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            // The context must be an Activity; any other Context throws
                            // ClassCastException when the user confirms.
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            ((Activity) context).startActivityForResult(intent, OPEN_REQUEST_CODE);
                        }
                    })
                    .create();
            return false;
        }
        return true;
    }
}
