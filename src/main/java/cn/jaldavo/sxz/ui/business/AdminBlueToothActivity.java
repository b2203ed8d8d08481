/*
 * Settings screen for a Bluetooth scale: a persisted on/off switch, the scale type, a maximum
 * weight, and the connection to a device picked from the bonded list, the nearby-discovery list or
 * a scanned MAC code. All settings live in the SPUtils store "sp_blue_name" and are read back in
 * init. The field blueToothOpenStatus gates discovery, list updates and connecting. changeEnabled
 * either starts discovery and loads bonded devices, or disconnects, stops discovery and empties
 * both lists. Every connection path ends in blueConnectPair, which saves the MAC and passes it to
 * the shared BluetoothWeightHelper; the weight callback is registered in onResume and removed in
 * onPause.
 */
package cn.jaldavo.sxz.ui.business;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.bluetooth.BluetoothWeightHelper;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.dialog.BottomListSheetDialog;
import cn.jaldavo.sxz.ui.dialog.CommonEditTextDialog;
import cn.jaldavo.sxz.utils.PlaySoundPool;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@Route(path = "/business/scan/AdminBlueTooth")
public class AdminBlueToothActivity extends FBusinessActivity {


    @BindView(R.id.hcl_type)
    HCommonLinearLayout hclType;
    @BindView(R.id.blueToothSwitch)
    SwitchButton blueToothSwitch;
    @BindView(R.id.hcl_scan_pair)
    HCommonLinearLayout hclScanPair;
    @BindView(R.id.rv_pairedDevice)
    RecyclerView rv_pairedDevice;
    @BindView(R.id.rv_discoverDevice)
    RecyclerView rv_discoverDevice;
    @BindView(R.id.hcl_set_maxWeight)
    HCommonLinearLayout hclSetMaxWeight;

    private BluetoothAdapter mBTAdapter;


    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> nearByAdapter;
    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> pairAdapter;
    private boolean blueToothOpenStatus;
    /**
     * MAC addresses already added to the nearby list, used to drop repeat discovery reports; it is
     * cleared when the switch turns off so the same devices can be listed again.
     */
    private List<String> addresses = new ArrayList<>();
    private List<BluetoothDevice> nearByDeviceList = new ArrayList<>();
    private List<BluetoothDevice> pairDeviceList = new ArrayList<>();
    private BluetoothWeightHelper helper = BluetoothWeightHelper.getInstance();
    /**
     * Device name shown in the pair row once the weight helper reports a reading; it is set by
     * item clicks and by blueConnectPair.
     */
    private String currentName = "";
    private BluetoothWeightHelper.OnGetWeightCallBack weightCallBack;
    /**
     * Scale type names from R.array.pda_sales_type; the positions returned by the selection dialog
     * index this array directly.
     */
    String[] scaleType;
    private StoPrinterHelper bluetoothHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_blue_tooth;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        bluetoothHelper = new StoPrinterHelper(this);
        scaleType = getResources().getStringArray(R.array.pda_sales_type);
        // Falls back to a built-in default name when no scale type has been saved, so the prompt
        // branch below runs only if an empty string was stored.
        String scaleTypeName = SPUtils.getInstance("sp_blue_name").getString("pda_select_scales_switch", "上海权衡公司");
        blueToothOpenStatus = SPUtils.getInstance("sp_blue_name").getBoolean("bluetooth_open_status", false);
        if (!TextUtils.isEmpty(scaleTypeName)) {
            hclType.setContentText(scaleTypeName);
        } else {
            hclType.setContentText(getString(R.string.pda_please_select_scales_first));
        }
        blueToothSwitch.setChecked(blueToothOpenStatus);
        String weight = SPUtils.getInstance("sp_blue_name").getString("pda_maxWeight", "100");
        // Commas are turned into dots so a value saved with a comma separator still parses, for
        // example "12,50" becomes 12.5. Values outside (0, 100] reset to 100, so "0" and "150"
        // both become 100.
        double maxWeight = Double.parseDouble(weight.replace(',', '.'));
        if (maxWeight <= 0 || maxWeight > 100) {
            maxWeight = 100;
        }
        setMaxWeight(maxWeight);

        // Discovery starts before initPrinter creates nearByAdapter; discovered devices are added
        // to that adapter from the listener.
        startScanBlueDevices();
        initBoundBlueTooth();
        initPrinter();
        // Must run after both adapters exist, because turning off calls setNewData on them and
        // turning on loads pairAdapter.
        changeEnabled(blueToothOpenStatus);

    }

    @Override
    public void setListener() {
        weightCallBack = new BluetoothWeightHelper.OnGetWeightCallBack() {
            @Override
            public void connectFail() {
                MyToastUtils.showInfoToast("蓝牙连接失败");
            }

            @Override
            public void noScales() {
                MyToastUtils.showInfoToast("没有获取秤型号!");
            }

            @Override
            public void readError() {

            }

            @Override
            public void weight(String weight) {
                // A weight reading is treated as proof of connection: the row shows the device
                // name, and the weight value itself is not displayed.
                hclScanPair.setContentText(currentName);
            }
        };
        blueToothSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The switch state is persisted first so init restores it on the next visit, then
                // the cached flag and the row states follow it.
                SPUtils.getInstance("sp_blue_name").put("bluetooth_open_status", isChecked);
                blueToothOpenStatus = isChecked;
                changeEnabled(blueToothOpenStatus);
            }
        });
    }

    private void changeEnabled(boolean isChecked) {

        hclType.setEnabled(isChecked);
        hclScanPair.setEnabled(isChecked);
        hclSetMaxWeight.setEnabled(isChecked);
        // Enabled rows use the dark label and blue content colours; disabled rows use the grey
        // colour for both.
        int desColor = getResources().getColor(isChecked ? R.color.color_333333 : R.color.color_999999);
        int contentColor = getResources().getColor(isChecked ? R.color.color_0077FF : R.color.color_999999);
        hclType.setDesTextColor(desColor);
        hclScanPair.setDesTextColor(desColor);
        hclSetMaxWeight.setDesTextColor(desColor);
        hclType.setContentTextColor(contentColor);
        hclScanPair.setContentTextColor(contentColor);
        hclSetMaxWeight.setContentTextColor(contentColor);

        if (isChecked) {
            startScanBlueDevices();
            setBoundAdapterData();
        } else {
            // Turning off drops the current connection and clears the shown name, both lists and
            // the seen-address set.
            currentName = "";
            hclScanPair.setContentText(currentName);
            helper.cancelConnect();
            stopScanBlueDevices();
            pairAdapter.setNewData(null);
            nearByAdapter.setNewData(null);
            addresses.clear();
        }

    }

    private void setMaxWeight(double maxWeight) {
        // For example, 12.5 is shown as "12.50KG" and stored as "12.50", which init parses back to
        // 12.5.
        String formatterNum = getFormatterNum(maxWeight);
        hclSetMaxWeight.setContentText(formatterNum + "KG");
        SPUtils.getInstance("sp_blue_name").put("pda_maxWeight", formatterNum);
    }

    /**
     * 保留两位小数
     *
     * @param num
     * @return
     */
    private String getFormatterNum(double num) {
        // Locale.US symbols force a dot separator whatever the device locale, so the stored string
        // stays parseable. DecimalFormat rounds half-even by default, so 99.999 formats as
        // "100.00".
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(num);
    }

    @OnClick({R.id.hcl_type, R.id.hcl_scan_pair, R.id.hcl_set_maxWeight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hcl_type:
                // mBTAdapter is fetched in onResume. Choosing a scale type or scanning to pair is
                // refused with a toast while the system adapter is off.
                if (!mBTAdapter.isEnabled()) {
                    MyToastUtils.showErrorToast(getString(R.string.pda_please_open_bluetooth));
                    return;
                }
                selectSalesType();
                break;
            case R.id.hcl_scan_pair:
                if (!mBTAdapter.isEnabled()) {
                    MyToastUtils.showErrorToast(getString(R.string.pda_please_open_bluetooth));
                    return;
                }
                scanPairBlue();
                break;
            case R.id.hcl_set_maxWeight:
                // Setting the maximum weight does not need Bluetooth to be on.
                showMaxWeightDialog();
                break;
            case R.id.llSearch:
                startScanBlueDevices();
                break;
            default:
                break;
        }
    }

    private void selectSalesType() {
        BottomListSheetDialog bottomListSheetDialog = new BottomListSheetDialog(getContext(), Arrays.asList(scaleType), new BottomListSheetDialog.OnClickFinishListener() {
            @Override
            public void onResult(int position) {
                hclType.setContentText(scaleType[position]);
                // The chosen name is both displayed and persisted; isMacInvalid reads it back
                // before connecting.
                SPUtils.getInstance("sp_blue_name").put("pda_select_scales_switch", scaleType[position]);
            }

            @Override
            public void onDismiss() {

            }
        });
        bottomListSheetDialog.show();
    }

    /**
     * 搜寻附近蓝牙设备
     */
    private void startScanBlueDevices() {
        // Nothing is scanned while the switch is off.
        if (blueToothOpenStatus) {
            bluetoothHelper.startScan(new BluetoothHelper.DeviceAddedListener() {
                @Override
                public void onDeviceAdded(BluetoothDevice device) {
                    // Deduplicates by address. The flag is checked again because discovery
                    // callbacks can still arrive after the switch has been turned off.
                    if (!addresses.contains(device.getAddress())) {
                        if (blueToothOpenStatus) {
                            addresses.add(device.getAddress());
                            nearByAdapter.addData(device);
                        }
                    }
                }
            });
        }
    }

    /**
     * 停止搜寻蓝牙外设
     */
    private void stopScanBlueDevices() {
        if (bluetoothHelper != null) {
            bluetoothHelper.stopScan();
        }
    }

    /**
     * 初始化已配对蓝牙列表
     */
    private void initBoundBlueTooth() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pairedDevice.setLayoutManager(linearLayoutManager);
        rv_pairedDevice.setNestedScrollingEnabled(false);

        // Backed by pairDeviceList, which is empty until setBoundAdapterData loads the bonded
        // devices.
        pairAdapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.rcv_printer_item, pairDeviceList) {

            @Override
            protected void convert(final BaseViewHolder helper, final BluetoothDevice item) {
                helper.setText(R.id.tvPrinterName, item.getName());
                ImageView ivPrinter = helper.getView(R.id.ivPrinter);
                ivPrinter.setImageResource(R.drawable.bluetooth_item);
                helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemindDialog remindDialog = new RemindDialog(getContext());
                        remindDialog.builder().setTitile("提醒")
                                .setContent("确认删除该设备记录吗？")
                                .setCancelBtn("取消")
                                .setConfirmBtn("确定")
                                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        // The position is read when the user confirms, not when
                                        // the row was bound, so it indexes the list as it
                                        // currently stands.
                                        removeBondDevice(pairDeviceList.get(helper.getLayoutPosition()), helper.getLayoutPosition());
                                    }
                                })
                                .create();
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (blueToothOpenStatus) {
                            // Stored before connecting; blueConnectPair then overwrites it with
                            // the remote device's name, or with the address if the name is empty.
                            currentName = item.getName();
                            String address = item.getAddress();
                            if (!TextUtils.isEmpty(currentName) && !TextUtils.isEmpty(address)) {
                                blueConnectPair(address);
                            }
                        }
                    }
                });

            }
        };
        rv_pairedDevice.setAdapter(pairAdapter);
    }

    private void setBoundAdapterData() {
        // Replaces the field with a fresh list, so later removals act on the same list the adapter
        // displays.
        pairDeviceList = getMyBondBluetooth();
        pairAdapter.setNewData(pairDeviceList);
    }


    /**
     * 移除蓝牙配对
     *
     * @param btDev
     */
    private void removeBondDevice(BluetoothDevice btDev, int position) {
        try {
            // removeBond is not part of the public SDK, so it is looked up and invoked by
            // reflection. Any failure lands in the catch block, which leaves the list unchanged
            // and shows a toast.
            Method m = btDev.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(btDev, (Object[]) null);
            // The row is removed only after the unbond call returns without throwing.
            pairDeviceList.remove(position);
            pairAdapter.setNewData(pairDeviceList);
        } catch (Exception e) {
            e.printStackTrace();
            MyToastUtils.showErrorToast("删除设备失败");
        }
    }

    /**
     * 获取已配对且有名称的蓝牙设备。
     *
     * @return 返回设备集合。
     */
    private List<BluetoothDevice> getMyBondBluetooth() {
        BluetoothHelper bluetoothHelper = BluetoothHelper.getInstance(getContext());
        List<BluetoothDevice> devices = bluetoothHelper.getMyBondBluetooth();
        List<BluetoothDevice> myDevices = new ArrayList<>();
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                // Devices with no name are left out, so they cannot be picked from the bonded
                // list.
                if (device != null && !TextUtils.isEmpty(device.getName())) {
                    myDevices.add(device);
                }
            }
        }
        return myDevices;
    }


    /**
     * 扫一扫配对蓝牙 打开二维码扫描界面配对蓝牙。
     */
    private void scanPairBlue() {
        // The request code is matched in onActivityResult, which turns the scanned text into a MAC
        // address.
        ARouter.getInstance().build("/home/ScanWayWillNo").withString("title", "扫描配对").navigation(getContext(), TypeConstant.SCAN_BLUE_CODE);
    }

    private void initPrinter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_discoverDevice.setLayoutManager(linearLayoutManager);
        rv_discoverDevice.setNestedScrollingEnabled(false);
        nearByAdapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.rcv_bluetooth_discover_item, nearByDeviceList) {
            @Override
            protected void convert(final BaseViewHolder helper, final BluetoothDevice item) {
                //region 绑定JAVA字段
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_address, item.getAddress());
                //endregion
                //设置点击监听
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing while the switch is off, and devices missing a name or
                        // address are not connected.
                        if (blueToothOpenStatus) {
                            String address = item.getAddress();
                            String name = item.getName();
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
                                blueConnectPair(address);
                            }
                        }
                    }
                });
            }
        };
        rv_discoverDevice.setAdapter(nearByAdapter);
    }

    private void showMaxWeightDialog() {
        new CommonEditTextDialog.Builder()
                .setTitle("最大称重设置（KG）")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setHintText("0~100KG")
                .setToastText("请输入重量")
                .setMaxLength(5)
                .setDigits("1234567890.")
                .setOnFinishListener(new CommonEditTextDialog.OnFinishListener() {
                    @Override
                    public void onConfirm(String inputString) {
                        if (!TextUtils.isEmpty(inputString)) {
                            double maxWeight;
                            try {
                                maxWeight = Double.parseDouble(inputString);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // The same clamp as in init applies: "250" is saved as 100.
                            if (maxWeight <= 0 || maxWeight > 100) {
                                maxWeight = 100;
                            }
                            setMaxWeight(maxWeight);
                        }
                    }
                })
                .build()
                .createDialog(getContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched once on the first resume and reused afterwards.
        if (mBTAdapter == null) {
            mBTAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // The callback is attached only while the screen is in the foreground and detached in
        // onPause, so the shared helper stops calling into a paused screen.
        helper.setOnGetWeightCallBack(weightCallBack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.setOnGetWeightCallBack(null);
    }

    @Override
    protected void onDestroy() {
        // Discovery is stopped before the base class tears down the activity.
        stopScanBlueDevices();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled scan returns without any action.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SCAN_BLUE_CODE:
                    String code = data.getStringExtra("scan_result_data");
                    isMacInvalid(code);
                    break;
            }
        }
    }

    private void isMacInvalid(String code) {
        if (!TextUtils.isEmpty(code)) {
            String scaleTypeName = SPUtils.getInstance("sp_blue_name").getString("pda_select_scales_switch", "上海权衡公司");
            if (TextUtils.isEmpty(scaleTypeName)) {
                hclType.setContentText(getString(R.string.pda_please_select_scales_first));
            } else {
                try {
                    // The scanned code must be 12 characters with no separators. For example,
                    // "a1b2c3d4e5f6" is split into six pairs, joined with colons and uppercased to
                    // "A1:B2:C3:D4:E5:F6".
                    if (code.length() != 12) {
                        MyToastUtils.showErrorToast("mac地址无效!");
                        // Wrong-length codes play the sound used on failure paths and no
                        // connection is attempted.
                        PlaySoundPool.getInstance(AdminBlueToothActivity.this).playCirculation(2, 1);
                        return;
                    }
                    String[] macParts = new String[6];
                    for (int i = 0; i < 6; i++) {
                        macParts[i] = code.substring(i * 2, i * 2 + 2);
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < 6; i++) {
                        if (i != 5) {
                            sb.append(macParts[i]).append(":");
                        } else {
                            sb.append(macParts[i]);
                        }
                    }
                    PlaySoundPool.getInstance(AdminBlueToothActivity.this).playCirculation(1, 1);
                    // Uppercase, colon-separated text is the form BluetoothAdapter.getRemoteDevice
                    // accepts; text that still is not a valid address makes it throw, and
                    // blueConnectPair's own catch block handles that.
                    blueConnectPair(sb.toString().toUpperCase());
                } catch (Exception e) {
                    // Exceptions raised while building the address are only logged; the user sees
                    // no toast from this block.
                    Logger.e(getString(R.string.pda_mac_address_parse_failure));
                }
            }
        }
    }

    private void blueConnectPair(String address) {
        // The address is saved before any connection attempt, even when the adapter is off; a null
        // or empty address is stored as "".
        SPUtils.getInstance("sp_blue_name").put("pda_bluetooth_mac", TextUtils.isEmpty(address) ? "" : address);
        try {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                BluetoothDevice btDev = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
                currentName = TextUtils.isEmpty(btDev.getName()) ? address : btDev.getName();
                // Unbonded and bonded devices both go to helper.connect, with different toasts. A
                // device whose bond state is still BOND_BONDING gets neither toast nor a connect
                // call.
                if (btDev.getBondState() == BluetoothDevice.BOND_NONE) {
                    MyToastUtils.showInfoToast("正在蓝牙配对...");
                    helper.connect(getContext(), address);
                } else if (btDev.getBondState() == BluetoothDevice.BOND_BONDED) {
                    MyToastUtils.showInfoToast("蓝牙正在连接...");
                    helper.connect(getContext(), address);
                }
            } else {
                // With the adapter off, only the failure sound and a toast result; the MAC has
                // already been saved.
                PlaySoundPool.getInstance(this).playCirculation(2, 1);
                MyToastUtils.showInfoToast(getString(R.string.pda_blue_no_open));
            }
        } catch (Exception e) {
            // An invalid address, which makes getRemoteDevice throw, ends here with the failure
            // sound and the parse-failure toast.
            PlaySoundPool.getInstance(AdminBlueToothActivity.this).playCirculation(2, 1);
            e.printStackTrace();
            MyToastUtils.showInfoToast(getString(R.string.pda_mac_address_parse_failure));
        }
    }

    private void handlerSuccess(String result) {
        // An empty result leaves the pair row unchanged; otherwise the row shows the result after
        // a weight label.
        if (!TextUtils.isEmpty(result)) {
            hclScanPair.setContentText("重量:" + result);
        }

    }

}
