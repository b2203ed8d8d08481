/*
 * Base scan screen that takes the parcel weight either from a Bluetooth scale or by hand, chosen
 * by a saved on/off preference. Each onResume rereads that preference and registers this activity
 * as the scale callback. With the scale on, it locks the weight field and connects to the saved
 * scale address; with it off, it unlocks the field for keyboard entry and drops any connection.
 * Scale callbacks write the reading into the field from getEtWeight, or clear it on failure. The
 * receiver is registered in onStart; onDestroy unregisters it and cancels the connection.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.bluetooth.BluetoothWeightHelper;
import cn.jaldavo.sxz.utils.PlaySoundPool;

import java.text.DecimalFormat;

public abstract class BaseBluetoothWeightActivity extends BaseScanBusinessActivity implements BluetoothWeightHelper.OnGetWeightCallBack{

    /**
     * Read in init and read again on every onResume, so a change made on another screen takes
     * effect on return.
     */
    private boolean blueToothOpenStatus = false;
    /**
     * Shared instance. This screen is its weight callback only between onResume and onPause.
     */
    private BluetoothWeightHelper helper = BluetoothWeightHelper.getInstance();

    protected RemindDialog mRemindDialog = null;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        blueToothOpenStatus = SPUtils.getInstance("sp_blue_name").getBoolean("bluetooth_open_status", false);
    }



    public boolean isBlueToothOpenStatus() {
        return blueToothOpenStatus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.setOnGetWeightCallBack(this);
        blueToothOpenStatus = SPUtils.getInstance("sp_blue_name").getBoolean("bluetooth_open_status", false);

        if (blueToothOpenStatus) {
            // In scale mode the field is not focusable, so a tap only shows this warning.
            getEtWeight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyToastUtils.showWarnToast("蓝牙称重已开启，重量不允许编辑");
                }
            });
            // Clears the previous weight so the field fills only from a new scale reading.
            resetWeightValue();
            changeEtWeightEnabled(false);
            // Connected means only a status refresh. Bluetooth on but not connected starts a
            // connection to the saved address. Bluetooth off does nothing here.
            if (helper.isOpen() && helper.isConnect()) {
                setBlueToothContentText("已配对");
            } else if (helper.isOpen()) {
                blueConnecting();
            }
        } else {
            setBlueToothContentText("无配对");
            getEtWeight().setOnClickListener(null);
            // In manual mode, the keyboard opens whenever the field gains focus.
            getEtWeight().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        KeyboardUtils.open(getContext(), getEtWeight());
                }
            });
            changeEtWeightEnabled(true);
            resetWeightValue();
            // An existing scale connection is dropped so scale readings cannot overwrite typed
            // weights.
            if (helper.isConnect()) {
                helper.cancelConnect();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.setOnGetWeightCallBack(null);
    }

    protected boolean isConnect() {
        return helper.isConnect();
    }

    protected boolean isOpen() {
        return helper.isOpen();
    }

    protected void checkBlueIsOpen() {
        // Offers to turn Bluetooth on through helper.open. Cancelling does nothing.
        RemindDialog remindDialog = new RemindDialog(this);
        remindDialog.builder()
                .setCancelable(false)
                .setContent(getResources().getString(R.string.blutooh_no_open))
                .setCancelBtn("取消")
                .setConfirmBtn("去开启")
                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        helper.open(getContext());
                    }

                })
                .setOnCancelListener(new RemindDialog.OnCancelListerer() {
                    @Override
                    public void onClick() {
                    }
                })
                .create();
    }

    protected void blueConnecting() {
        // An empty saved address means no scale has been chosen, so no connection is attempted.
        String macAddress = SPUtils.getInstance("sp_blue_name").getString("pda_bluetooth_mac");
        if (!TextUtils.isEmpty(macAddress)) {
            helper.connect(getContext(), macAddress);
        } else {
            setBlueToothContentText(getString(R.string.pda_please_select_scales_first));
        }
    }

    //重置/设置蓝牙内容
    private void setBlueToothContentText(String text) {
        // The text is not displayed here. Any non-empty text only triggers refreshUiStatus, and
        // empty text does nothing.
        if (!TextUtils.isEmpty(text)) {
            refreshUiStatus();
        }
    }

    /**
     * Empty hook for subclasses to redraw their Bluetooth status.
     */
    protected void refreshUiStatus() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        helper.registerReceiver(getContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.unRegisterReceiver(getContext());
        helper.cancelConnect();
    }

    @Override
    public void connectFail() {
        // Each failure callback clears the weight so a stale reading is not uploaded with the next
        // scan.
        setBlueToothContentText(getString(R.string.pda_blue_connect_fail) + ",请到系统设置, 重新设置蓝牙!");
        resetWeightValue();
    }

    @Override
    public void noScales() {
        setBlueToothContentText(getString(R.string.pda_no_selected_scales) + "请到系统设置,设置蓝牙!");
        resetWeightValue();
    }

    /**
     * 读取数据错误
     */
    @Override
    public void readError() {
        setBlueToothContentText(getString(R.string.pda_read_blue_weight_error));
        resetWeightValue();
    }

    @Override
    public void weight(String weight) {
        setBlueToothContentText("已配对");
        // The reading is written exactly as received, with no formatting or range check.
        getEtWeight().setText(weight);
    }

    /**
     * 显示超过最大重量dialog
     *
     * @param maxWeight 提示内容
     */
    protected void showMaxWeightDialog(String maxWeight) {
        // An empty message plays no sound and shows no dialog. Otherwise a sound plays and a
        // confirm-only dialog is kept in mRemindDialog.
        if (!TextUtils.isEmpty(maxWeight)) {
            PlaySoundPool.getInstance(getContext()).playCirculation(2, 1);
            mRemindDialog = new RemindDialog(getContext());
            mRemindDialog.builder()
                    .setTitile("温馨提示")
                    .setContent(maxWeight)
                    .setConfirmBtn("确定")
                    .hideCancelBtn()
                    .setOnFinishListener(new RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {

                        }

                        @Override
                        public void onClickContent() {

                        }
                    })
                    .create();
        }
    }

    /**
     * 保留两位小数
     */
    protected String getFormatterNum(double num) {
        // Always two decimals, using DecimalFormat's default half-even rounding. For example, 3
        // gives "3.00", 1.5 gives "1.50" and 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    /**
     * Focus, cursor and selection are switched together; a null field is skipped.
     */
    private void changeEtWeightEnabled(boolean b) {
        if (getEtWeight() != null) {
            getEtWeight().setFocusable(b);
            getEtWeight().setCursorVisible(b);
            getEtWeight().setTextIsSelectable(b);
        }
    }

    private void resetWeightValue() {
        if (getEtWeight() != null) {
            getEtWeight().setText("");
        }
    }

    /**
     * @return 获取重量输入编辑框
     */
    protected abstract EditText getEtWeight();
}
