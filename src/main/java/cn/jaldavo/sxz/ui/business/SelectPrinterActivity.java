/*
 * Lets the user choose a printer for printing: a Bluetooth printer, either found by a live scan or
 * already bonded to the phone, or a cloud printer whose list comes from the server. init runs the
 * setup in a fixed order: it checks Bluetooth, registers the per-model factories with the
 * BluetoothPrinterManager singleton, builds the three list adapters, shows the current connection
 * in the header, starts a scan, loads bonded devices and then requests the cloud list. Tapping a
 * Bluetooth row connects on a worker thread; on success it posts an event with the device and
 * closes. Tapping a cloud row posts that printer's bean instead. The activity keeps some shared
 * state: the addresses list de-duplicates results across every scan, connectAddress skips
 * reconnecting to the current printer, and removePrinterName records a cloud deletion so it can be
 * reported when the user leaves.
 */
package cn.jaldavo.sxz.ui.business;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;
import cn.jaldavo.android.bluetoothlib.printer.factory.BtpFactory;
import cn.jaldavo.android.bluetoothlib.printer.factory.HprtFactory;
import cn.jaldavo.android.bluetoothlib.printer.factory.KmFactory;
import cn.jaldavo.android.bluetoothlib.printer.factory.QRDeskFactory;
import cn.jaldavo.android.bluetoothlib.printer.factory.QrFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.CloudPrintRequest;
import cn.jaldavo.sxz.ui.business.event.BluetoothEvent;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/business/order/SelectPrinter")
public class SelectPrinterActivity extends FBusinessActivity {
    /**
     * Created in init and used for scanning, reading bonded devices and connecting. It is also
     * placed inside the BluetoothEvent sent on a successful connection, and its scan is stopped in
     * onDestroy.
     */
    StoPrinterHelper bluetoothHelper;
    @BindView(R.id.rv_discoverDevice)
    RecyclerView rv_discoverDevice;
    @BindView(R.id.rv_pairedDevice)
    RecyclerView rv_pairedDevice;
    @BindView(R.id.rvNetPrinter)
    RecyclerView rvNetPrinter;
    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    @BindView(R.id.tv_unpairedDevice)
    TextView tv_unpairedDevice;
    @BindView(R.id.tvBluePrinter)
    TextView tvBluePrinter;
    @BindView(R.id.tvNetPrinter)
    TextView tvNetPrinter;
    /**
     * adapter shows scan results and is backed by datas; boundAdapter shows bonded devices and is
     * backed by boundDatas. The click handlers index into those backing lists by row position.
     */
    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> adapter, boundAdapter;
    private BaseQuickAdapter<CloudPrinterBean, BaseViewHolder> netAdapter;
    /**
     * The scan adapter is built over this list and scan callbacks append through adapter.addData.
     * datas.get(position) in the click handler therefore lines up with the row that was tapped.
     */
    private List<BluetoothDevice> datas = new ArrayList<>();
    /**
     * initBoundBlutooh replaces this with the helper's bonded list. unpairDevice removes entries
     * from it by row position.
     */
    private List<BluetoothDevice> boundDatas = new ArrayList<>();
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llBluePrinter)
    LinearLayout llBluePrinter;
    @BindView(R.id.llNetPrinter)
    LinearLayout llNetPrinter;
    @BindView(R.id.llAddNetPrinter)
    LinearLayout llAddNetPrinter;
    /**
     * Replaced by the server list on every non-empty fetch, and deleteNetPrinter removes from
     * whichever list is current. Because of this, the adapter must be re-pointed with setNewData
     * after each change.
     */
    private List<CloudPrinterBean> netDatas = new ArrayList<CloudPrinterBean>();
    /**
     * Holds the MAC addresses already added to the scan list. It is never cleared, so a device
     * found again by a later scan in the same screen is skipped.
     */
    private List<String> addresses = new ArrayList<>();
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Request code sent with the system enable-Bluetooth intent started from the initBlutooh
     * dialog.
     */
    public int OPEN_REQUEST_CODE = 101;
    /**
     * Set in init only when the manager reports a live connection and its JSON holds an address.
     * connectBlutooh compares against it so that tapping the already-connected printer does not
     * reconnect.
     */
    private String connectAddress;
    /**
     * Becomes true only after a cloud printer is deleted successfully. sendEventRemovePrinterName
     * reads it when the user leaves by back.
     */
    private boolean removePrinterName;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_printer;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        bluetoothHelper = new StoPrinterHelper(this);
        tv_rightBtn.setVisibility(View.VISIBLE);
        tv_rightBtn.setText("打印帮助");
        tv_rightBtn.setTextColor(SendUtils.getColor(R.color.color_0077FF));
        // The adapters built by initPrinter and initNetPrinter must exist before startScan and
        // getMyNetPrinterList run, because their callbacks call adapter.addData and
        // netAdapter.setNewData. That is why those two calls come before the scan and the fetch.
        initBlutooh();
        // Model names are registered with the manager here, before any row can be tapped and a
        // connection attempted.
        registerPrinter();
        initPrinter();
        initNetPrinter();
        // The returned JSON is read only when it holds both "address" and "name" and the manager
        // also reports being connected. A stale record therefore never becomes connectAddress.
        JSONObject jsonObject = BluetoothPrinterManager.getInstance().getConnectedDevice();
        if (jsonObject.has("address") && jsonObject.has("name")) {
            try {
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    connectAddress = jsonObject.getString("address");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A non-empty bluetoothType extra limits the header to the live Bluetooth connection, and
        // it also blocks picking a cloud printer further down. Without the extra, a stored print
        // code of 1 takes the same Bluetooth path. Any other code shows the saved cloud printer
        // name instead.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bluetoothType"))) {
            if (jsonObject.has("address") && jsonObject.has("name")) {
                try {
                    if (BluetoothPrinterManager.getInstance().isConnected()) {
                        tv_unpairedDevice.setText("当前连接设备：" + jsonObject.getString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (PrintSaveSpData.getPrintCode() == 1) {
                if (jsonObject.has("address") && jsonObject.has("name")) {
                    try {
                        if (BluetoothPrinterManager.getInstance().isConnected()) {
                            tv_unpairedDevice.setText("当前连接设备：" + jsonObject.getString("name"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                tv_unpairedDevice.setText("当前连接设备：" + CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintName()));
            }
        }

        // Keeps a found device only if its major class is IMAGING, its name is non-null and starts
        // with HM, KM, QR or BTP, and its address is not already in addresses. For example, a
        // device named QR-488 at a new address is added once; the same address reported again is
        // ignored.
        bluetoothHelper.startScan(new BluetoothHelper.DeviceAddedListener() {
            @Override
            public void onDeviceAdded(BluetoothDevice device) {
                if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) //打印设备
                {

                    if (device.getName() != null && (device.getName().startsWith("HM") || device.getName().startsWith("KM") || device.getName().startsWith("QR") || device.getName().startsWith("BTP")) && !addresses.contains(device.getAddress())) {
                        addresses.add(device.getAddress());
                        adapter.addData(device);
                    }
                }
            }
        });
        // Bonded devices are loaded after the scan starts, into their own list, separate from scan
        // results.
        initBoundBlutooh();

        // Fetches the cloud printers now, so the cloud tab already has data when it is first
        // shown.
        getMyNetPrinterList();
    }

    private void initBoundBlutooh() {
        // The adapter created below is bound to this returned list, so later removals must go
        // through this same field.
        boundDatas = bluetoothHelper.getMyBondBluetooth();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pairedDevice.setLayoutManager(linearLayoutManager);
        boundAdapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.rcv_printer_item, boundDatas) {

            @Override
            protected void convert(BaseViewHolder helper, BluetoothDevice item) {
                helper.setText(R.id.tvPrinterName, item.getName());
                ((ImageView)helper.getView(R.id.ivPrinter)).setImageResource(R.drawable.bluetooth_item);
                helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemindDialog remindDialog = new RemindDialog(SelectPrinterActivity.this);
                        remindDialog.builder().setTitile("提醒").setContent("确认删除该设备记录吗？").setCancelBtn("取消").setConfirmBtn("确定").setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Both the device and the index are read through getLayoutPosition
                                // when the dialog is confirmed. This makes them match the row's
                                // current place even after earlier deletions have shifted rows.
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
                // Connects using the name and address of the bonded device at the tapped position.
                connectBlutooh(boundDatas.get(position).getName(), boundDatas.get(position).getAddress());
            }
        });
    }


    private void initPrinter() {
        rv_discoverDevice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.rcv_bluetooth_item, datas) {
            @Override
            protected void convert(BaseViewHolder helper, BluetoothDevice item) {
                // Each scan row shows the device name and its address, joined by a semicolon.
                helper.setText(R.id.tvBlueTooth,item.getName()+";"+item.getAddress());
            }
        };
        rv_discoverDevice.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                connectBlutooh(datas.get(position).getName(), datas.get(position).getAddress());
            }
        });
    }

    private void initNetPrinter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNetPrinter.setLayoutManager(linearLayoutManager);
        netAdapter = new BaseQuickAdapter<CloudPrinterBean, BaseViewHolder>(R.layout.rcv_printer_item, netDatas) {

            @Override
            protected void convert(BaseViewHolder helper, CloudPrinterBean item) {
                helper.setText(R.id.tvPrinterName, item.getPrintName());
                ((ImageView)helper.getView(R.id.ivPrinter)).setImageResource(R.drawable.cloud_item);
                // The extra marker view is shown only for cloud printers whose type is exactly
                // "0"; any other or null type hides it.
                helper.getView(R.id.print_expert).setVisibility("0".equals(item.getType())?View.VISIBLE:View.GONE);
                helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemindDialog remindDialog = new RemindDialog(SelectPrinterActivity.this);
                        remindDialog.builder().setTitile("提醒").setContent("确认删除该设备记录吗？").setCancelBtn("取消").setConfirmBtn("确定").setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Type and key come from the item captured when the row was bound.
                                // The position is read when the user confirms, so the list index
                                // matches the row then.
                                deleteNetPrinter(item.getType(), item.getPrintKey(), helper.getLayoutPosition());
                            }
                        }).create();
                    }
                });

            }
        };
        rvNetPrinter.setAdapter(netAdapter);
        netAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When opened with a bluetoothType extra, cloud printers are refused with a
                // warning. Otherwise event code 2 carries the chosen bean back and the screen
                // closes.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("bluetoothType"))) {
                    MyToastUtils.showWarnToast("打印二维码不能使用云打印机");
                } else {
                    EventBusUtil.sendEvent(new Event<CloudPrinterBean>(2, netDatas.get(position)));
                    finish();
                }
            }
        });
    }

    /**
     * Maps model names to factories that build the central manager used for that model, each with
     * its own trailing number. The three HM names share the Hprt factory, which is given this
     * activity. QR-386A and QR380A use QrFactory, and QR-488 and QR-588 both use QRDeskFactory
     * with the same number 6. Only the central-manager method builds an object; the printer method
     * returns null in every entry.
     */
    private void registerPrinter() {
        BluetoothPrinterManager.getInstance().registerPrinter("HM-A350", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new HprtFactory(SelectPrinterActivity.this).createBluetoothCentralManager();
            }
        }, 0);
        BluetoothPrinterManager.getInstance().registerPrinter("HM-A300", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new HprtFactory(SelectPrinterActivity.this).createBluetoothCentralManager();
            }
        }, 0);
        BluetoothPrinterManager.getInstance().registerPrinter("HM-Z3", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new HprtFactory(SelectPrinterActivity.this).createBluetoothCentralManager();
            }
        }, 0);
        BluetoothPrinterManager.getInstance().registerPrinter("KM", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new KmFactory().createBluetoothCentralManager();
            }
        }, 1);
        BluetoothPrinterManager.getInstance().registerPrinter("QR-386A", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new QrFactory().createBluetoothCentralManager();
            }
        }, 2);
        BluetoothPrinterManager.getInstance().registerPrinter("QR380A", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new QrFactory().createBluetoothCentralManager();
            }
        }, 4);
        BluetoothPrinterManager.getInstance().registerPrinter("QR-488", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new QRDeskFactory().createBluetoothCentralManager();
            }
        }, 6);
        BluetoothPrinterManager.getInstance().registerPrinter("QR-588", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new QRDeskFactory().createBluetoothCentralManager();
            }
        }, 6);

        BluetoothPrinterManager.getInstance().registerPrinter("BTP", new CNCPrinterFactory() {
            @Override
            public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
                return null;
            }

            @Override
            public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
                return new BtpFactory().createBluetoothCentralManager();
            }
        }, 3);
    }

    @OnClick({R.id.llAddNetPrinter, R.id.llSearch, R.id.tvNetPrinter, R.id.tvBluePrinter, R.id.tv_rightBtn})
    @SuppressLint("ResourceType")
    void onClick(View v) {
        switch (v.getId()) {
            //添加云打印机
            case R.id.llAddNetPrinter:
                ARouter.getInstance().build("/business/order/AddNetPrinter").navigation();
                break;
            //搜蓝牙打印机
            case R.id.llSearch:
                // Uses the same filter as the first scan in init. Since addresses persists,
                // searching again only appends devices not seen before on this screen.
                bluetoothHelper.startScan(new BluetoothHelper.DeviceAddedListener() {
                    @Override
                    public void onDeviceAdded(BluetoothDevice device) {
                        if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) //打印设备
                        {
                            if (device.getName() != null && (device.getName().startsWith("HM") || device.getName().startsWith("KM") || device.getName().startsWith("QR") || device.getName().startsWith("BTP")) && !addresses.contains(device.getAddress())) {
                                addresses.add(device.getAddress());
                                adapter.addData(device);
                            }
                        }
                    }
                });
                break;
            case R.id.toolbar_back:
                sendEventRemovePrinterName();
                finish();
                break;
            case R.id.tvBluePrinter:
                // Switches to the Bluetooth tab; this local view change makes no network call.
                changeView(0);
                break;
            case R.id.tvNetPrinter:
                // The cloud list is fetched again before the tab is shown, so printers added
                // elsewhere show up without a reopen.
                getMyNetPrinterList();
                changeView(1);
                break;
            case R.id.tv_rightBtn:
                // Opens the help screen with a HelpLabelName object passed as the LabelName
                // parcelable extra.
                ARouter.getInstance().build("/sto/setting/biz_help").withParcelable("LabelName", new HelpLabelName("业务相关", "business", "扫描、打印、拦截件")).navigation();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops discovery started by init or by the search button so it does not continue after
        // the screen is gone.
        bluetoothHelper.stopScan();
    }

    @Override
    public boolean useEventBus() {
        // Returns true so that this screen receives events in onReciverEvent.
        return true;
    }

    private void unpairDevice(BluetoothDevice device, int position) {
        try {
            // removeBond is not part of the public BluetoothDevice API, so it is found and invoked
            // through reflection. Any failure, including the method not being found, ends in the
            // catch block with an error toast and leaves the list unchanged.
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
            // The row is removed only after the invoke call returns without throwing. setNewData
            // then rebinds the adapter to the updated list.
            boundDatas.remove(position);
            boundAdapter.setNewData(boundDatas);
        } catch (Exception e) {
            e.printStackTrace();
            MyToastUtils.showErrorToast("删除设备失败");
        }
    }

    private void initBlutooh() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyToastUtils.showWarnToast(getResources().getString(R.string.no_support_bluetooh));
            finish();
        } else {
            // Starts from the default adapter. On API 18 and later it is replaced by the adapter
            // from BluetoothManager.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
            }
            // Checks if Bluetooth is supported on the device.
            if (mBluetoothAdapter == null) {
                MyToastUtils.showWarnToast(getResources().getString(R.string.no_find_bluetooh));
            } else {
                // When Bluetooth is off, a dialog the user cannot dismiss offers two choices.
                // Confirm starts the system enable request with OPEN_REQUEST_CODE, and cancel
                // closes the screen.
                if (!mBluetoothAdapter.isEnabled()) {
                    final RemindDialog remindDialog = new RemindDialog(this);
                    remindDialog.builder().setCancelable(false).setContent(getResources().getString(R.string.blutooh_no_open)).setCancelBtn("取消").setConfirmBtn("去开启").setOnFinishListener(new RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, OPEN_REQUEST_CODE);
                        }
                    }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }).create();
                }
            }
        }
    }

    private void connectBlutooh(String bluthName, String bluthAddress) {

        // TextUtils.equals returns true when both values are null or when the strings match. A
        // match posts event code 1 with no payload and closes the screen without connecting. While
        // connectAddress is null, any non-null address goes on to connect.
        if (TextUtils.equals(bluthAddress, connectAddress)) {
            EventBusUtil.sendEvent(new Event<>(1));
            finish();
        } else {
            showLoadingProgress("打印机连接中，请稍后...");
            // connectPrinter is called off the main thread. Both callbacks move back to the UI
            // thread with runOnUiThread because they hide the progress dialog, touch views and
            // show toasts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bluetoothHelper.connectPrinter(bluthAddress, bluthName, new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                        @Override
                        public void onConnectSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingProgress();
                                    // Checks the header view for null before writing the connected
                                    // device into it.
                                    if (tv_unpairedDevice != null) {
                                        tv_unpairedDevice.setText("已连接打印机：" + bluthName + ";" + bluthAddress);
                                    }
                                    MyToastUtils.showSuccessToast("连接成功");
                                    // The event carries the name, address and this helper, so
                                    // whoever receives it can use the same connected instance.
                                    BluetoothEvent event = new BluetoothEvent(bluthName, bluthAddress, bluetoothHelper);
                                    EventBusUtil.sendEvent(new Event<BluetoothEvent>(1, event));
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onConnectFail(String message) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingProgress();
                                    MyToastUtils.showErrorToast(message);
                                }
                            });
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Position 0 shows the Bluetooth search and bonded list, and position 1 shows the cloud add
     * button and list. Any other value changes nothing. The selected tab gets a white background
     * and dark text, and the other tab gets grey.
     */
    private void changeView(int position) {
        switch (position) {
            case 0:
                llSearch.setVisibility(View.VISIBLE);
                llBluePrinter.setVisibility(View.VISIBLE);
                llAddNetPrinter.setVisibility(View.GONE);
                llNetPrinter.setVisibility(View.GONE);
                tvBluePrinter.setBackgroundColor(Color.parseColor("#ffffff"));
                tvBluePrinter.setTextColor(Color.parseColor("#333333"));
                tvNetPrinter.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvNetPrinter.setTextColor(Color.parseColor("#999999"));
                rv_pairedDevice.setVisibility(View.VISIBLE);
                rvNetPrinter.setVisibility(View.GONE);
                break;
            case 1:
                llSearch.setVisibility(View.GONE);
                llBluePrinter.setVisibility(View.GONE);
                llAddNetPrinter.setVisibility(View.VISIBLE);
                llNetPrinter.setVisibility(View.VISIBLE);
                tvNetPrinter.setBackgroundColor(Color.parseColor("#ffffff"));
                tvNetPrinter.setTextColor(Color.parseColor("#333333"));
                tvBluePrinter.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvBluePrinter.setTextColor(Color.parseColor("#999999"));
                rv_pairedDevice.setVisibility(View.GONE);
                rvNetPrinter.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReciverEvent(Event event) {
        super.onReciverEvent(event);
        // A null event is ignored after the base class has handled it.
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            // Event code 100 reloads the cloud printer list; all other codes are ignored here.
            case 100:
                getMyNetPrinterList();
                break;
            default:
                break;
        }
    }

    private void getMyNetPrinterList() {
        CloudPrintRequest.getCloudPrinterList(new BaseResultCallBack<HttpResult<List<CloudPrinterBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CloudPrinterBean>> t) {
                // Rows are replaced only when the handler accepts the result and the list is
                // non-null and non-empty. An empty or null list leaves the rows already shown in
                // place.
                if (HttpResultHandler.handler(SelectPrinterActivity.this.getContext(), t)) {
                    List<CloudPrinterBean> list = t.data;
                    if (list != null && list.size() > 0) {
                        netDatas = list;
                        netAdapter.setNewData(netDatas);
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String reason) {
                // A failed request is only logged; the list and the UI stay as they were.
                Log.d("111", reason);
            }
        });
    }

    /**
     * 删除云打印机
     *
     * @param type     类型
     * @param printKey key
     * @param position 位置
     */
    private void deleteNetPrinter(String type, String printKey, int position) {
        // After the server confirms the deletion, the saved print settings are reset to print code
        // 1 with an empty name, key and type. init reads code 1 as the Bluetooth path, so the next
        // time the screen opens the header shows the Bluetooth connection. The removePrinterName
        // flag is set so the change is reported when the user leaves.
        showLoadingProgress("请稍后...");
        CloudPrintRequest.deleteCloudPrinter(type, printKey, new BaseResultCallBack<HttpResult>() {
            @Override
            public void onSuccess(HttpResult t) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(SelectPrinterActivity.this.getContext(), t)) {
                    MyToastUtils.showSuccessToast("删除云打印机成功");
                    PrintSaveSpData.putPrintCode(1);
                    PrintSaveSpData.putPrintName("");
                    PrintSaveSpData.putPrintKey("");
                    PrintSaveSpData.putPrintType("");
                    removePrinterName=true;
                    netDatas.remove(position);
                    netAdapter.setNewData(netDatas);
                } else {
                    // When the server response is not accepted, its message is shown and the list
                    // is left unchanged.
                    MyToastUtils.showWarnToast(t.resMessage);
                }

            }

            @Override
            public void onFailure(int resultCode, String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }
        });
    }


    /**
     * Posts event code 3 only if a cloud printer was deleted while this screen was open; otherwise
     * it sends nothing.
     */
    private void sendEventRemovePrinterName() {
        if (removePrinterName) {
            EventBusUtil.sendEvent(new Event<>(3));
        }

    }

    /**
     * The event is sent before super.onBackPressed() finishes the activity.
     */
    @Override
    public void onBackPressed() {
        sendEventRemovePrinterName();
        super.onBackPressed();
    }
}
