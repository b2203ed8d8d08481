/*
 * Lets the user pick a Bluetooth device and hands its name and address back to the calling screen
 * as an activity result. init checks Bluetooth support and state, then starts a scan and builds
 * two lists: bonded devices that have a name, and devices found by the scan, with repeat addresses
 * dropped. Tapping a bonded device returns at once. Tapping a discovered device starts a
 * BlueReadThread, which reports back through blueHandler, and that closes the screen. The name and
 * address fields are set by the click handlers and read by finishResult.
 */
package cn.jaldavo.sxz.ui.business;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.bluetooth.BlueWeightManager;
import cn.jaldavo.sxz.ui.business.bluetooth.thread.BlueReadThread;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;
import cn.jaldavo.sxz.utils.PlaySoundPool;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/scan/BlueToothConnect")
public class BlueToothConnectActivity extends FBusinessActivity {
    /**
     * Extra keys under which finishResult stores the chosen device name and address for the
     * caller.
     */
    public static final String BLUE_NAME_KEY = "blue_name";
    public static final String BLUE_ADDRESS_KEY = "blue_address";
    @BindView(R.id.rv_pairedDevice)
    RecyclerView rv_pairedDevice;
    @BindView(R.id.rv_discoverDevice)
    RecyclerView rv_discoverDevice;
    private BluetoothAdapter mBluetoothAdapter;
    private StoPrinterHelper bluetoothHelper;
    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> adapter, boundAdapter;
    /**
     * Backing list of the discovered-devices adapter; the scan callback grows it through
     * adapter.addData.
     */
    private List<BluetoothDevice> datas = new ArrayList<>();
    private List<BluetoothDevice> boundDatas = new ArrayList<>();
    /**
     * Addresses already shown in the discovered list. It is never cleared, so a repeated search
     * only appends devices not seen before.
     */
    private List<String> addresses = new ArrayList<>();
    /**
     * Selection returned by finishResult. Both start empty and are overwritten by each item click.
     */
    private String address = "";
    private String name = "";
    private BlueReadThread blueReadThread;


    @Override
    public int getLayoutId() {
        return R.layout.activity_blue_tooth_connect;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        bluetoothHelper = new StoPrinterHelper(this);
        // finish() inside initBluetooth only schedules closing, so the scan and list setup below
        // still run on an unsupported device.
        initBluetooth();
        startScanBlueDevices();
        initBoundBlutooth();//已配对
        initPrinter();
    }

    @OnClick(R.id.llSearch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                startScanBlueDevices();
                break;
        }
    }

    /**
     * Requires the Bluetooth LE system feature, not just classic Bluetooth. On API 18 and above
     * the adapter from BluetoothManager replaces the default adapter. A null adapter only shows a
     * toast and leaves the screen open; an adapter that is present but disabled triggers the
     * enable prompt.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initBluetooth() {
        //如果手机不支持蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyToastUtils.showWarnToast(getResources().getString(R.string.no_support_bluetooh));
            finish();
        } else {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
            }
            if (mBluetoothAdapter == null) {
                MyToastUtils.showWarnToast(getResources().getString(R.string.no_find_bluetooh));
            } else if (!mBluetoothAdapter.isEnabled()) {
                //如果蓝牙未开启 提示开启
                checkBlueIsOpen();
            }

        }
    }

    /**
     * The prompt cannot be dismissed by back or an outside touch. Confirm launches the system
     * enable request with MyBluetoothHelper.OPEN_REQUEST_CODE, and cancel closes this screen
     * without a result.
     */
    private void checkBlueIsOpen() {
        RemindDialog remindDialog = new RemindDialog(this);
        remindDialog.builder().setCancelable(false)
                .setContent(getResources().getString(R.string.blutooh_no_open))
                .setCancelBtn("取消")
                .setConfirmBtn("去开启")
                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, MyBluetoothHelper.OPEN_REQUEST_CODE);

                    }
                }).setOnCancelListener(new RemindDialog.OnCancelListerer() {

            @Override
            public void onClick() {
                finish();
            }
        }).create();
    }

    /**
     * Called from init and from the search button. The callback keeps only the first report of
     * each address, so a device seen twice in one scan appears in the list once.
     */
    private void startScanBlueDevices() {
        bluetoothHelper.startScan(new BluetoothHelper.DeviceAddedListener() {
            @Override
            public void onDeviceAdded(BluetoothDevice device) {
                if (!addresses.contains(device.getAddress())) {
                    addresses.add(device.getAddress());
                    adapter.addData(device);
                }
            }
        });
    }

    /**
     * 删除已配对的蓝牙
     */
    private void unpairDevice(BluetoothDevice device, int position) {
        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
            boundDatas.remove(position);
            boundAdapter.setNewData(boundDatas);
        } catch (Exception e) {
            e.printStackTrace();
            MyToastUtils.showWarnToast("删除失败");
        }
    }



    /**
     * 获取已经绑定的蓝牙设备
     */
    private List<BluetoothDevice> getMyBondBluetooth() {
        BluetoothHelper bluetoothHelper = BluetoothHelper.getInstance(this.getContext());
        List<BluetoothDevice> devices = bluetoothHelper.getMyBondBluetooth();
        List<BluetoothDevice> myDevices = new ArrayList<>();
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                if (device != null && !TextUtils.isEmpty(device.getName())) {
                    myDevices.add(device);
                }
            }

        }
        return myDevices;
    }

    /**
     * Fills the paired-device list. A tap on a row returns that device at once, with no pairing or
     * connection attempt. The delete icon asks for confirmation before unpairing.
     */
    private void initBoundBlutooth() {
        boundDatas = getMyBondBluetooth();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pairedDevice.setLayoutManager(linearLayoutManager);
        boundAdapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.rcv_printer_item, boundDatas) {
            @Override
            protected void convert(BaseViewHolder helper, BluetoothDevice item) {
                helper.setText(R.id.tvPrinterName, item.getName());
                ImageView ivPrinter = helper.getView(R.id.ivPrinter);
                ivPrinter.setImageResource(R.drawable.bluetooth_item);
                helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemindDialog remindDialog = new RemindDialog(BlueToothConnectActivity.this);
                        remindDialog.builder().setTitile("提醒")
                                .setContent("确认删除该设备记录吗？")
                                .setCancelBtn("取消")
                                .setConfirmBtn("确定")
                                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        // The position is read from the holder when the user
                                        // confirms, not when the row was bound, so it stays
                                        // correct after earlier rows have been removed.
                                        unpairDevice(boundDatas.get(helper.getLayoutPosition()), helper.getLayoutPosition());
                                    }
                                }).create();
                    }
                });
            }
        };
        rv_pairedDevice.setAdapter(boundAdapter);
        boundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                name = boundDatas.get(position).getName();
                address = boundDatas.get(position).getAddress();
                finishResult();
            }
        });
    }

    /**
     * Fills the discovered-device list from datas. A tap records that device's name and address.
     * It connects only when both are non-empty; a nameless device is recorded but otherwise
     * ignored.
     */
    private void initPrinter() {
        rv_discoverDevice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.rcv_bluetooth_discover_item, datas) {
            @Override
            protected void convert(BaseViewHolder helper, BluetoothDevice item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_address, item.getAddress());
            }
        };
        rv_discoverDevice.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                address = datas.get(position).getAddress();
                name = datas.get(position).getName();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
                    blueConnectPair(address);
                }
            }
        });
    }

    /**
     * Asks the default adapter again because Bluetooth may have been switched off since init.
     * Unbonded and bonded devices start the same BlueReadThread and differ only in the toast
     * shown. A device that is still bonding gets no action. getRemoteDevice throws on a malformed
     * address, and that lands in the catch, which shows the address-parse error.
     */
    private void blueConnectPair(String address) {
        try {
            //配对
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                BluetoothDevice btDev = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
                int bondState = btDev.getBondState();
                if (bondState == BluetoothDevice.BOND_NONE) {
                    MyToastUtils.showInfoToast("正在蓝牙配对...");
                    blueReadThread = new BlueReadThread(BlueToothConnectActivity.this, blueHandler, address, false);
                    blueReadThread.start();
                } else if (bondState == BluetoothDevice.BOND_BONDED) {
                    MyToastUtils.showInfoToast("蓝牙正在连接...");
                    blueReadThread = new BlueReadThread(BlueToothConnectActivity.this, blueHandler, address, false);
                    blueReadThread.start();
                }
            } else {
                PlaySoundPool.getInstance(this).playCirculation(2, 1);
                MyToastUtils.showInfoToast(BlueToothConnectActivity.this.getString(R.string.pda_blue_no_open));
            }
        } catch (Exception e) {
            PlaySoundPool.getInstance(this).playCirculation(2, 1);
            e.printStackTrace();
            MyToastUtils.showInfoToast(BlueToothConnectActivity.this.getString(R.string.pda_mac_address_parse_failure));
        }
    }

    /**
     * Created on the main thread, so messages from BlueReadThread are handled on the UI thread.
     * Only UPDATE_BLUE_DATA messages with a non-empty payload are handled. Every payload,
     * including "connect_fail" and "read_error", calls finishResult, so the caller gets RESULT_OK
     * with the selected device whatever the outcome.
     */
    @SuppressLint("HandlerLeak")
    private Handler blueHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == BlueWeightManager.UPDATE_BLUE_DATA && msg.obj != null && !msg.obj.toString().equals("")) {
                    String result = msg.obj.toString();
                    switch (result) {
                        case "connect_fail":
                            finishResult();
                            break;
                        case "no_select_Scale Model":
                            finishResult();
                            break;
                        case "read_error":
                            finishResult();
                            break;
                        default:
                            finishResult();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Puts the current name and address under the two public keys, sets RESULT_OK and closes the
     * screen.
     */
    private void finishResult() {
        Intent intent = new Intent();
        intent.putExtra(BLUE_NAME_KEY, name);
        intent.putExtra(BLUE_ADDRESS_KEY, address);
        setResult(RESULT_OK, intent);
        finish();
    }
}
