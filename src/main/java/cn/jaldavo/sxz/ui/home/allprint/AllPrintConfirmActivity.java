/*
 * Confirms and runs a batch print of the orders passed in through the intent, on either a
 * Bluetooth printer (print code 1) or a cloud printer (print code 2), and can also pay for
 * waybills. Before printing it shows the quota or price for the chosen waybill source and checks
 * it against the order count. Printing fetches every order's details in parallel. An order that
 * already has a bill code is printed directly. One without a bill code first goes through a pay or
 * bill-check request that returns the bill code. Shared atomic counters and finishPrint decide
 * when the batch ends and show one summary dialog.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.DesUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.CloudResultBean;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.req.OrderBeanReq;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.bean.resp.OrderSucessBean;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.engine.ExpressReceiveDbEngine;
import cn.jaldavo.scan.db.table.ExpressReceive;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.engine.service.CloudPrintApi;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.event.BluetoothEvent;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.entity.CheckBalanceEntity;
import cn.jaldavo.sxz.ui.home.entity.ChkBillInfoByOrderReq;
import cn.jaldavo.sxz.ui.home.entity.CloudPrintEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.home.view.RemindDialog;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.launcher.ARouter;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that holds the batch state: the order list, the active print mode and printer helper, the
 * quota and price figures for the selected waybill source, the device location, and the success,
 * failure and progress counters. The three request chains (order details, pay or bill check, cloud
 * send) all report into these counters. Each chain ends by calling finishPrint, either directly or
 * through paySuccess or sendPrinterDatas.
 */
@Deprecated
public class AllPrintConfirmActivity extends FBusinessActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvBluename)
    ArrowCommonView tvBluename;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.switchLogo)
    SwitchButton switchLogo;
    @BindView(R.id.sbSync)
    SwitchButton sbSync;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.ll_chose_type)
    LinearLayout llChoseType;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_confirm_print)
    TextView tvConfirmPrint;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Orders from the intent extra "orderRes". Their size is the batch length that every quota
     * check compares against, and finishPrint uses it to detect the end of the batch.
     */
    public List<OrderRes> orderResList;
    private StoPrinterHelper stoPrinterHelper;
    private Disposable subscribe;
    private String latitude = "", longitude = "";
    /**
     * Sent as buyType in the pay request. confirmPrint sets it to "0" for the 99 buying source or
     * "1" for the 99 recycle source just before toPay.
     */
    private String buyType = "0";
    /**
     * Intent flag that turns on bill-type selection and the quota pre-checks in init and
     * getOrderRes. When false, the type row is hidden and printing starts without checks.
     */
    private boolean getRateSet;
    /**
     * Remaining count for the recycle source. It is filled by getByBillCodes or onActivityResult
     * and must be at least the order count to print.
     */
    private double totalNum = 0;
    /**
     * Remaining count for the bill44 source. It is filled by checkBalance or onActivityResult and
     * is compared with the order count.
     */
    private double balance = 0.0;
    /**
     * Total charge for the whole batch, which is the unit sale price times the order count.
     * getOrderRes compares it with walletBalance.
     */
    private double salePrice = 0.0;
    /**
     * Wallet balance from getMyWallet. It is passed to the bill-type screen and compared with
     * salePrice before a buying-source print.
     */
    private double walletBalance = 0;
    private String bluetoothName = "";
    /**
     * Key and name of the cloud printer. It is rebuilt from saved settings in setPrintType or
     * taken from a print-type event, and sendPrinterDatas reads its key.
     */
    private CloudPrinterBean cloudPrinterBean;

    /**
     * Request code for the bill-type screen, matched in onActivityResult.
     */
    private static final int CHOSE_BILL_TYPE = 100;//选择面单类型

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        orderResList = getIntent().getParcelableArrayListExtra("orderRes");
        getRateSet = getIntent().getBooleanExtra("getRateSet", false);
        if (orderResList != null) {
            // Shows the number of orders to print. The quota callbacks compare their figures
            // against this same size.
            tvCount.setText(String.valueOf(orderResList.size()));
            // The quota figure is only loaded when there is at least one order. Each callback
            // fetches the figure for its waybill source: the unit rate and wallet for buying, the
            // recycle count for recycle, and the balance for bill44.
            if (getRateSet) {
                if (orderResList.size() > 0) {
                    llChoseType.setVisibility(View.VISIBLE);
                    HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
                        @Override
                        public void bill99Buying() {
                            getRateSet();
                        }

                        @Override
                        public void bill99Recycle() {
                            getByBillCodes();
                        }

                        @Override
                        public void bill44Having() {
                            checkBalance();
                        }
                    });
                }
            } else {
                llChoseType.setVisibility(View.GONE);
            }
        }
        // The helper must exist before setPrintType, which marks it connected or uses it to
        // reconnect to the last device.
        stoPrinterHelper = new StoPrinterHelper(this);
        setPrintType();
        initSwitchButton();
        located();
    }

    private int currentPrintCode = 1;
    private String blueName = "";

    /**
     * Restores the saved print mode. In Bluetooth mode it takes the device the printer manager
     * reports. If that device is connected, the helper is flagged as connected. If not, and the
     * device has a non-empty address and name, a reconnect is started and the label updates only
     * when the reconnect succeeds. A failed connect leaves the label as it was. Cloud mode (code
     * 2) then replaces the label with the saved cloud printer name.
     */
    private void setPrintType() {
        currentPrintCode = PrintSaveSpData.getPrintCode();
        JSONObject jsonObject = BluetoothPrinterManager.getInstance().getConnectedDevice();
        // An empty or partial device JSON skips the whole Bluetooth block, leaving blueName empty.
        if (jsonObject.has("address") && jsonObject.has("name")) {
            try {
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    // The helper's own connected flag is set here because no connect call is made
                    // on this path.
                    stoPrinterHelper.isConnected.set(true);
                    blueName = "蓝牙|" + jsonObject.getString("name");
                    // blueName is always cached, but the label only shows it when Bluetooth is the
                    // saved mode.
                    if (PrintSaveSpData.getPrintCode() == 1)
                        tvBluename.setNotesText("蓝牙|" + jsonObject.getString("name"));
                } else {
                    if (!TextUtils.isEmpty(jsonObject.getString("address")) && !TextUtils.isEmpty(jsonObject.getString("name"))) {
                        stoPrinterHelper.connectPrinter(jsonObject.getString("address"), jsonObject.getString("name"), new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                            @Override
                            public void onConnectSuccess() {
                                try {
                                    tvBluename.setNotesText("蓝牙|" + jsonObject.getString("name"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onConnectFail(String msg) {

                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the Bluetooth block, so in cloud mode the cloud label wins even when a
        // Bluetooth device is connected.
        if (PrintSaveSpData.getPrintCode() == 2) {
            currentPrintCode = PrintSaveSpData.getPrintCode();
            cloudPrinterBean = new CloudPrinterBean();
            // checkIsEmpty guards the saved key and name before they go into the bean used for
            // cloud sends.
            cloudPrinterBean.setPrintKey(CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintKey()));
            cloudPrinterBean.setPrintName(CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintName()));
            tvBluename.setNotesText("云打印|" + cloudPrinterBean.getPrintName());
        }
    }

    /**
     * Loads the remaining count for the recycle source into totalNum and tvPrice. It warns when
     * the count is below the order count but does not block here; getOrderRes blocks later.
     */
    private void getByBillCodes() {
        showLoadingProgress("");
        HomeUtils.getByBillCodes(getRequestId(), new BaseResultCallBack<HttpResult<RecycleCountRes>>() {
            @Override
            public void onSuccess(HttpResult<RecycleCountRes> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result,true)) {
                    tvTotal.setText("剩余数量：");
                    // No data is treated as a count of zero, so a later print attempt on this
                    // source fails the quota check.
                    if (result.data == null) {
                        totalNum = 0;
                        tvPrice.setText("0");
                        showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
                        return;
                    }
                    // For example, a total of "30" with 50 orders gives 30 < 50, so the warning
                    // shows, yet tvPrice still displays 30.
                    totalNum = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(result.data.getTotalNum()));
                    if (totalNum < orderResList.size()) {
                        showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
                    }
                    tvPrice.setText(CommonUtils.checkIsEmptyReplaceZero(result.data.getTotalNum()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });

    }

    /**
     * Single-button notice with no follow-up action.
     */
    private void showRemindDialog(String content) {
        new RemindDialog(this).builder()
                .setContent(content)
                .setConfirmBtn("确定")
                .hideCancelBtn()
                .create();
    }

    /**
     * Same flow as getByBillCodes, but for the bill44 source, whose figure is the balance. A null
     * result sets the balance to 0 and asks the user to top up or switch source.
     */
    private void checkBalance() {
        showLoadingProgress("");
        HomeUtils.checkBalance(getRequestId(), new BaseResultCallBack<HttpResult<CheckBalanceEntity>>() {
            @Override
            public void onSuccess(HttpResult<CheckBalanceEntity> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result, true)) {
                    tvTotal.setText("剩余数量：");
                    if (result.data == null) {
                        tvPrice.setText("0");
                        balance = 0;
                        showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
                        return;
                    }
                    balance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(result.data.getBalance()));

                    // For example, a balance of 10 with 12 orders warns here. getOrderRes will
                    // later refuse to print for the same reason.
                    if (balance < orderResList.size()) {
                        showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
                    }
                    tvPrice.setText(CommonUtils.checkIsEmptyReplaceZero(result.data.getBalance()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });

    }

    private void initView() {
        tvRightBtn.setText("打印帮助");
        tvRightBtn.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
        // The bill-type label falls back to the buying-source name when no type has been saved
        // yet.
        tvBillType.setText(TextUtils.isEmpty(PrintSaveSpData.getBillType()) ? "申通自购面单 99号段" : PrintSaveSpData.getBillType());
    }

    @Override
    public void setListener() {

    }

    /**
     * 定位
     */
    private void located() {
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                LocationDetail locationDetail = LocationUtil.getInstance().getLocationDetail();
                if (locationDetail != null) {
                    // An error code of "167" on the location detail is handled like a refused
                    // location permission, and the settings notice is shown.
                    if (TextUtils.equals(locationDetail.getErrorCode(), "167")) {//拒绝定位权限
                        onDeniedPermission();
                    }
                }
                // Offers the system location settings when neither GPS nor network location is on.
                // The coordinates are still read below.
                if (!isOPen(getContext())) {//GPS未打开
                    openGPSSettings();
                }
                if (locationDetail != null) {
                    // Coordinates are copied only when a latitude is present, so earlier values
                    // are not overwritten with blanks.
                    if (!TextUtils.isEmpty(locationDetail.getLatitude())) {
                        latitude = locationDetail.getLatitude();
                        longitude = locationDetail.getLongitude();
                    }
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }

    /**
     * GPS或网络定位是否已开启
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * 权限被拒绝时,弹窗确认
     */
    private void onDeniedPermission() {
        mCustomDialogHelper.showCustomDialog("提示", "缺少定位权限，请在设置中开启App的定位权限",
                "我知道了", new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {

                    }
                });
    }

    /**
     * GPS未开启
     */
    private void openGPSSettings() {
        mCustomDialogHelper.showCustomDialog("提示", "GPS定位未开启，是否前去开启", "确定", "取消",
                new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 初始化开关按钮
     */
    private void initSwitchButton() {
        switchLogo.setChecked(PrintSaveSpData.getWithLogo());//是否打印logo
        sbSync.setChecked(PrintSaveSpData.getSync());//是否同步到收件记录
        switchLogo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                PrintSaveSpData.putWithLogo(isChecked);
            }
        });
        sbSync.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                PrintSaveSpData.putSync(isChecked);
            }
        });
    }

    /**
     * 上传打印记录
     *
     * @param orderId
     * @param wayBillNo
     */
    private void uploadPrintRecord(String orderId, String wayBillNo) {
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("printPlatform", "2");
        params.put("printSource", "8");
        // Sends the saved print code, which onReciverEvent keeps in step with currentPrintCode.
        params.put("printType", String.valueOf(PrintSaveSpData.getPrintCode()));
        params.put("printerName", PrintSaveSpData.gettPrintName());
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("submitUser", user.getRealName());
        params.put("submitUserCode", user.getCode());
        params.put("submitUserId", user.getId());
        params.put("orderId", orderId);
        params.put("billCode", wayBillNo);
        params.put("printDate", CommonUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        Log.e("555555555", params.toString());
        UserRemoteRequest.uploadPrintRecord(getRequestId(), params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 打印类型选择
     *
     * @param onReciverEvent
     */
    @Override
    public void onReciverEvent(Event onReciverEvent) {
        super.onReciverEvent(onReciverEvent);

        if (onReciverEvent != null) {
            if (onReciverEvent.getCode() == 1) {
                currentPrintCode = onReciverEvent.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                BluetoothEvent bluetoothEvent = (BluetoothEvent) onReciverEvent.getData();

                if (bluetoothEvent != null) {
                    // Swaps in the helper from the event, so later Bluetooth prints use the
                    // connection made on the select screen.
                    stoPrinterHelper = bluetoothEvent.stoPrinterHelper;
                    bluetoothName = bluetoothEvent.bluetoothName;
                    blueName = "蓝牙|" + bluetoothName;
                    tvBluename.setNotesText(blueName);
                } else {
                    // With no event data the label falls back to the last known Bluetooth name, or
                    // to checkIsEmpty's value when none is known.
                    tvBluename.setNotesText(CommonUtils.checkIsEmpty(blueName));
                }

            } else {
                currentPrintCode = onReciverEvent.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                cloudPrinterBean = (CloudPrinterBean) onReciverEvent.getData();
                // The cloud name and key are saved so that setPrintType can restore this printer
                // on the next visit.
                tvBluename.setNotesText("云打印|" + cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintName(cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintKey(cloudPrinterBean.getPrintKey());
            }
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 获取钱包余额
     */
    private void getMyWallet(String price) {
        String userId = LoginUserManager.getInstance(getApplicationContext()).getUser().getId();
        UserRemoteRequest.getMyWallet(getRequestId(), userId, "EMPLOYEE", new BaseResultCallBack<HttpResult<WalletBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getApplicationContext(), result)) {
                    if (result.data != null) {
                        walletBalance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(result.data.getBalance()));
                        if (Double.parseDouble(price) > walletBalance) {
                            showWalletBalance();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 钱包余额不足提示
     */
    private void showWalletBalance() {
        new RemindDialog(this).builder()
                .setContent("您的钱包余额不足，请充值后再进行打印")
                .setConfirmBtn("立即充值")
                .setCancelBtn("取消")
                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        ARouter.getInstance().build("/user/pay/Deposit").navigation();
                    }
                })
                .create();
    }

    /**
     * 获取面单收费标准
     */
    private void getRateSet() {
        showLoadingProgress("");
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        HomeRemoteRequest.getRateSet(getRequestId(), user.getCode(), user.getCompanyCode(), new BaseResultCallBack<HttpResult<Map<String, String>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, String>> result) {
                hideLoadingProgress();
                // "000" is the only response code treated as success. A missing salePrice key
                // leaves the total and the wallet untouched.
                if (TextUtils.equals("000", result.respCode)) {
                    if (result.data != null && result.data.containsKey("salePrice")) {
                        salePrice = BigDecimalUtils.multiply(Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(result.data.get("salePrice"))), orderResList.size());
                        String d = CommonUtils.formatTwoDecimal(salePrice);
                        tvTotal.setText("合计扣款：");
                        tvPrice.setText("￥" + d);
                        getMyWallet(d);
                    }
                } else {
                    // "60001" shows the split message in a dialog that closes the screen.
                    if ("60001".equals(result.respCode)) {
                        showDialog(result.resMessage);
                    } else if (TextUtils.equals("1000", result.respCode)) {
                        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
                        if (user != null) {
                            user.setIsCurrent(0);
                            UserDbEngine.getInstance(getContext()).update(user);
                        }
                        ARouter.getInstance().build("/user/Login").navigation();
                    } else {
                        MyToastUtils.showErrorToast(result.resMessage);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                // The same 60001 handling is applied when it arrives as a failure code instead of
                // a response code.
                if (code == 60001) {
                    showDialog(msg);
                } else {
                    MyToastUtils.showErrorToast(msg);
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail(String orderId) {
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        params.put("orderId", orderId);
        printDisposables.add(ApiFactory.getApiService(HomeApi.class).getOrderDetailByRx(params)
                .compose(RxLifecycleUtils.bindToLifecycle())
                .observeOn(Schedulers.trampoline())
                .subscribe(new Consumer<HttpResult<OrderDetailRes>>() {
                    @Override
                    public void accept(HttpResult<OrderDetailRes> orderDetailResHttpResult) throws Exception {
                        confirmPrint(orderDetailResHttpResult.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        printFailedCount.getAndIncrement();
                        finishPrint();
                    }
                }));
    }

    @OnClick({R.id.ll_chose_type, R.id.tvBluename, R.id.tv_confirm_print})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chose_type:
                // Passes the order count and wallet balance to the bill-type screen. Its result
                // returns through onActivityResult under CHOSE_BILL_TYPE.
                ARouter.getInstance().build("/home/ESufaceSingleAccess").withInt("count", orderResList.size()).withDouble("walletBalance", walletBalance).navigation(getContext(), CHOSE_BILL_TYPE);
                break;
            case R.id.tvBluename:
                // The printer picker opens only when the Bluetooth check passes, even if the user
                // intends to pick a cloud printer.
                if (MyBluetoothHelper.isBluetoothSucess(this)) {//判断蓝牙
                    ARouter.getInstance().build("/business/order/SelectPrinter").navigation();
                }
                break;
            case R.id.tv_confirm_print:
                // Analytics events record whether the logo and sync switches were on, plus one
                // event for every confirm tap.
                if (switchLogo.isChecked()) {
                    MobclickAgent.onEvent(getContext(), "c2_ho_pldy_003");
                }
                if (sbSync.isChecked()) {
                    MobclickAgent.onEvent(getContext(), "c2_ho_pldy_004");
                }
                MobclickAgent.onEvent(getContext(), "c2_ho_pldy_005");
                // Blocks only in Bluetooth mode when Bluetooth itself is usable but no printer is
                // connected. Cloud mode goes straight to printing.
                if (currentPrintCode == 1 && MyBluetoothHelper.isBluetoothSucess(this) && !BluetoothPrinterManager.getInstance().isConnected()) {
                    MyToastUtils.showWarnToast("请先选择打印机");
                } else
                    getOrderRes();
                break;
        }
    }

    /**
     * Runs the quota check for the selected source and then starts the batch.
     */
    private void getOrderRes() {
        if (getRateSet) {
            // going is reset to true on each attempt, and only the matching source callback can
            // clear it. The batch starts only if it is still true when checked after the listener
            // is set.
            going = true;
            HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
                @Override
                public void bill99Buying() {
                    // Blocks when the batch total exceeds the wallet. For example, 6.0 against a
                    // balance of 5.
                    if (salePrice > walletBalance) {
                        showWalletBalance();
                        going = false;
                    }
                }

                @Override
                public void bill99Recycle() {
                    // Blocks when the recycle count is below the order count. For example, 30
                    // against 50 orders.
                    if (totalNum < orderResList.size()) {
                        showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
                        going = false;
                    }
                }

                @Override
                public void bill44Having() {
                    if (balance < orderResList.size()) {
                        showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
                        going = false;
                    }
                }
            });
            if (!going) return;
        }

        showLoadingProgress("");
        // Emits every order on an io thread and fires its detail request without waiting for the
        // previous one. Results therefore arrive in any order, and completion is tracked only by
        // the counters in finishPrint. This handle is kept separately so finishPrint can stop the
        // remaining emissions.
        subscribe = Observable.fromIterable(orderResList)
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .subscribe(new Consumer<OrderRes>() {
                    @Override
                    public void accept(OrderRes orderRes) throws Exception {
                        getOrderDetail(orderRes.getOrderId());
                    }
                });
    }

    /**
     * 获取订单详情状态确认（支付或打印）
     */
    private void confirmPrint(OrderDetailRes data) {
        // Until the first success, each call switches the indicator to a non-cancelable "printing"
        // message. paySuccessUpload then replaces it with the running count.
        if (printSuccessCount.get() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingProgress("打印中", false);
                }
            });
        }
        if (!TextUtils.isEmpty(data.getBillCode())) {
            // Syncing to the receive records happens before printing and needs the bill code that
            // this branch already has.
            if (sbSync.isChecked()) {
                receiveExpress(data);
            }
            printType(data);
            // A Bluetooth print finishes synchronously, so the order is closed here. A cloud print
            // closes itself in the sendPrinterDatas callback; calling finishPrint here as well
            // would count the order twice.
            if (currentPrintCode != 2) finishPrint();
        } else {
            HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
                @Override
                public void bill99Buying() {
                    // "0" selects the buying source in the pay request.
                    buyType = "0";
                    toPay(data, true);
                }

                @Override
                public void bill99Recycle() {
                    // "1" selects the recycle source in the pay request.
                    buyType = "1";
                    toPay(data, true);
                }

                @Override
                public void bill44Having() {
                    chkBillInfoByOrderByRx(data, true);
                }
            });
        }
    }

    /**
     * 打印类型
     *
     * @param data
     */
    private void printType(OrderDetailRes data) {
        if (currentPrintCode == 1) {
            if (stoPrinterHelper.print(getPrintBean(data), switchLogo.isChecked())) {
                paySuccessUpload(data.getOrderId(), data.getBillCode());
            } else printFailedCount.getAndIncrement();
        } else if (currentPrintCode == 2) {
            sendPrinterDatas(data, data.getOrderId(), data.getBillCode());
        }
    }

    /**
     * Maps the order details to the Bluetooth print bean. The address lines join province, city,
     * area and street address without the town, unlike the cloud address helpers. The courier
     * number is the logged-in user's code, and the print mark fills both the remark and the
     * three-code field.
     */
    private PrintBean getPrintBean(OrderDetailRes data) {
        PrintBean printBean = new PrintBean();
        printBean.setWayBillNumber(data.getBillCode());
        printBean.setOrderNumber(data.getOrderId());
        printBean.setRemark(data.getPrintMark());
        printBean.setSendName(data.getSendName());
        printBean.setSendPhoneNumber(data.getSendMobile());
        printBean.setSendAddress(data.getSendProv() + data.getSendCity() + data.getSendArea() + data.getSendAddress());
        printBean.setReceiveName(data.getRecName());
        printBean.setReceivePhoneNumber(data.getRecMobile());
        printBean.setReceiverAddress(data.getRecProv() + data.getRecCity() + data.getRecArea() + data.getRecAddress());
        printBean.setCourierNumber(LoginUserManager.getInstance(getApplicationContext()).getUser().getCode());
        printBean.setPieceCode(data.getPrintCode());
        printBean.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(data.getGoodsType())));
        // The weight is the volume weight when it is positive, otherwise the actual weight; see
        // getWeight.
        printBean.setGoodsWeight(getWeight(data));
        printBean.setGoodsUnit("KG");
        printBean.setMonthNumber(data.getMonthCustomer());
        printBean.setPayType(data.getPayType());
        printBean.setPrintTime(DateUtils.getCurrentTime());
        printBean.setGoodsType(data.getGoodsType());
        printBean.setThreeCode(data.getPrintMark());
        printBean.setJbAddress(data.getJiBao());
        printBean.setIsAuth(data.getIsAuth());
        printBean.setOrderDate(data.getOrderDate());
        printBean.setTranFee(String.valueOf(data.getTranFee()));
        return printBean;
    }

    /**
     * 支付
     */
    private void toPay(OrderDetailRes data, boolean isPrint) {
        if (data == null) return;
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        OrderBeanReq orderBeanReq = new OrderBeanReq();
        orderBeanReq.setOrderId(data.getOrderId());
        orderBeanReq.setWeight(getWeight(data));

        orderBeanReq.setSenderName(data.getSendName());
        orderBeanReq.setSenderAddress(data.getSendAddress());
        orderBeanReq.setSenderMobile(data.getSendMobile());
        orderBeanReq.setSenderProv(data.getSendProv());
        orderBeanReq.setSenderCity(data.getSendCity());
        orderBeanReq.setSenderArea(data.getSendArea());
        orderBeanReq.setSenderTown(data.getSendTown());

        orderBeanReq.setReceiverName(data.getRecName());
        orderBeanReq.setReceiverAddress(data.getRecAddress());
        orderBeanReq.setReceiverMobile(data.getRecMobile());
        orderBeanReq.setReceiverProv(data.getRecProv());
        orderBeanReq.setReceiverCity(data.getRecCity());
        orderBeanReq.setReceiverArea(data.getRecArea());
        orderBeanReq.setReceiverTown(data.getRecTown());
        orderBeanReq.setSiteCode(user.getCompanyCode());
        orderBeanReq.setSiteName(user.getCompanyName());
        orderBeanReq.setEmpCode(user.getCode());
        orderBeanReq.setAssignManCode(data.getAssignManCode());
        orderBeanReq.setAssignMan(data.getAssignMan());
        // The charged amount is the order's freight fee.
        orderBeanReq.setAmt(String.valueOf(data.getTranFee()));
        orderBeanReq.setTitle("电子面单");
        // The device id is sent as the system code, and the pay channel is fixed to balance.
        orderBeanReq.setSystemCode(PhoneUtils.getDeviceId());
        orderBeanReq.setPayChannel("SYSTEM");//SYSTEM: 余额支付
        // buyType must be set by confirmPrint before this call.
        orderBeanReq.setBuyType(buyType); //  0:申通自购面单 99号段，1：面单回收模式
        Log.e("dasd", GsonUtils.toJson(orderBeanReq));
        printDisposables.add(ApiFactory.getApiService(HomeApi.class).payByRx(ReqBodyWrapper.getReqBody(orderBeanReq))
                .compose(RxLifecycleUtils.bindToLifecycle())
                .observeOn(Schedulers.trampoline())
                .subscribe(new Consumer<HttpResult<OrderSucessBean>>() {
                    @Override
                    public void accept(HttpResult<OrderSucessBean> result) throws Exception {
                        paySuccess(result, data, isPrint);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        printFailedCount.getAndIncrement();
                        finishPrint();
                    }
                }));
    }

    /**
     * Builds the cloud print request for one order: the printer key, the user code, and the
     * waybill, routing and pack fields, plus full sender and receiver addresses. paySuccess must
     * already have set the bill code, print mark and pack place for orders that had no bill code.
     */
    private CloudPrintEntity getCloudPrintEntity(String printKey, OrderDetailRes data) {
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        CloudPrintEntity ce = new CloudPrintEntity();
        ce.setPrintKey(printKey);
        ce.setUserCode(user.getCode());
        CloudPrintEntity.PrintDataBean printDataBean = new CloudPrintEntity.PrintDataBean();
        printDataBean.setOrderNo(data.getOrderId());
        printDataBean.setWaybillCode(data.getBillCode());
        printDataBean.setPickCode(data.getPrintCode());
        printDataBean.setPackName(data.getJiBao());
        printDataBean.setRouteCode(data.getPrintMark());
        printDataBean.setFreight(String.valueOf(data.getTranFee()));
        printDataBean.setCustomerCode(data.getMonthCustomer());
        printDataBean.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(data.getGoodsType())));
        printDataBean.setWeight(getWeight(data));
        printDataBean.setCustomerCode(data.getMonthCustomer());
        printDataBean.setIsReal(data.getIsAuth());
        CloudPrintEntity.PrintDataBean.RecipientBean recipientBean = new CloudPrintEntity.PrintDataBean.RecipientBean();
        recipientBean.setMobile(data.getRecMobile());
        recipientBean.setName(data.getRecName());
        recipientBean.setAddress(getDetailReceiverAddress(data));
        printDataBean.setRecipient(recipientBean);
        CloudPrintEntity.PrintDataBean.SenderBean senderBean = new CloudPrintEntity.PrintDataBean.SenderBean();
        senderBean.setMobile(data.getSendMobile());
        senderBean.setName(data.getSendName());
        senderBean.setAddress(getDetailSenderAddress(data));
        printDataBean.setSender(senderBean);
        printDataBean.setClientType("1");
        printDataBean.setSource("申行者app");
        ce.setPrintData(printDataBean);
        return ce;
    }

    /**
     * Joins all five sender address parts, with checkIsEmpty applied to each part before joining.
     */
    private String getDetailSenderAddress(OrderDetailRes data) {
        return CommonUtils.checkIsEmpty(data.getSendProv()) + CommonUtils.checkIsEmpty(data.getSendCity()) + CommonUtils.checkIsEmpty(data.getSendArea()) +
                CommonUtils.checkIsEmpty(data.getSendTown()) + CommonUtils.checkIsEmpty(data.getSendAddress());
    }

    /**
     * Same as the sender version, for the receiver.
     */
    private String getDetailReceiverAddress(OrderDetailRes data) {
        return CommonUtils.checkIsEmpty(data.getRecProv()) + CommonUtils.checkIsEmpty(data.getRecCity()) + CommonUtils.checkIsEmpty(data.getRecArea()) +
                CommonUtils.checkIsEmpty(data.getRecTown()) + CommonUtils.checkIsEmpty(data.getRecAddress());
    }

    /**
     * Handles a pay or bill-check response. On "000" it copies the returned waybill number, pack
     * place and big word into the order before syncing and printing, because both of those need
     * the bill code. Any other code counts as a failure. The order is closed through finishPrint
     * except when a cloud print was started, whose own callback closes it.
     */
    private void paySuccess(HttpResult<OrderSucessBean> result, OrderDetailRes data, boolean isPrint) {
        if (TextUtils.equals("000", result.respCode)) {
            OrderSucessBean orderSucessBean = result.data;
            data.setJiBao(orderSucessBean.getPackgePlace());
            data.setBillCode(orderSucessBean.getWayBillNo());
            data.setPrintMark(orderSucessBean.getBigWord());
            if (sbSync.isChecked()) {
                receiveExpress(data);
            }

            if (isPrint) printType(data);
            // Returning here keeps a cloud order from being counted twice.
            if (isPrint && currentPrintCode == 2) return;
        } else {
            printFailedCount.getAndIncrement();
        }

        finishPrint();
    }

    /**
     * Atomic because responses are handled on whichever thread delivers them, and several orders
     * can finish at the same time.
     */
    private AtomicInteger printSuccessCount = new AtomicInteger(0);
    private AtomicInteger printFailedCount = new AtomicInteger(0);

    /**
     * Records one success, reports it to the server, and updates the progress text on the main
     * thread. For example, after the third success the text reads "已完成3单".
     */
    private void paySuccessUpload(String orderId, String wayBillNo) {
        printSuccessCount.getAndIncrement();

        //进行打印数据上报
        uploadPrintRecord(orderId, wayBillNo);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingProgress("已完成" + String.valueOf(printSuccessCount) + "单", false);
            }
        });
    }

    /**
     * Number of orders that have reached finishPrint, whether they succeeded or failed.
     */
    private AtomicInteger index = new AtomicInteger(0);
    /**
     * Guards the summary so that it runs only once, even if several orders finish together.
     */
    private AtomicBoolean printFinished = new AtomicBoolean(false);
    /**
     * Holds every per-order request so the first failure or the last order can cancel everything
     * still pending.
     */
    private CompositeDisposable printDisposables = new CompositeDisposable();
    /**
     * Cleared by a failed quota check in getOrderRes to stop the batch before it starts.
     */
    boolean going = true;

    /**
     * Obtains a bill code for the bill44 source. It sends the site and salesperson credentials
     * along with the order's sender, receiver, weight, freight and goods fields. The response
     * takes the same paySuccess path as toPay.
     */
    private void chkBillInfoByOrderByRx(OrderDetailRes data, boolean isPrint) {
        if (data == null) return;
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        ChkBillInfoByOrderReq billInfoByOrderReq = new ChkBillInfoByOrderReq();
        billInfoByOrderReq.setSiteName(user.getCompanyName());
        billInfoByOrderReq.setSiteCode(user.getCompanyCode());
        billInfoByOrderReq.setSaleName(user.getRealName());
        billInfoByOrderReq.setSalePwd(DesUtils.decrypt(user.getPassword(), "YOUR_DES_KEY", "YOUR_DES_IV"));
        ChkBillInfoByOrderReq.OrderInfoForm form = new ChkBillInfoByOrderReq.OrderInfoForm();
        form.setOrderNo(data.getOrderId());
        // getWeight returns text, so it is parsed back to a number. For example, "2.5" becomes
        // 2.5.
        form.setWeight(Double.parseDouble(getWeight(data)));
        form.setSender(data.getSendName());
        form.setSendDetailAddr(data.getSendAddress());
        form.setSendPhone(data.getSendMobile());
        form.setSendProvince(data.getSendProv());
        form.setSendCity(data.getSendCity());
        form.setSendArea(data.getSendArea());
        form.setSendStreet(data.getSendTown());

        form.setConsignee(data.getRecName());
        form.setConsigneeDetailAddr(data.getRecAddress());
        form.setConsigneePhone(data.getRecMobile());
        form.setCConsigneeProvince(data.getRecProv());
        form.setConsigneeCity(data.getRecCity());
        form.setConsigneeArea(data.getRecArea());
        form.setConsigneeStreet(data.getRecTown());

        form.setSiteName(user.getCompanyName());
        form.setSaleNo(user.getCode());
        form.setSaleName(user.getRealName());
        form.setAmt(data.getTranFee());
        form.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(data.getGoodsType())));
        form.setRemark(data.getRemark());
        form.setMonthNo(data.getMonthCustomer());
        billInfoByOrderReq.setOrderInfoForm(form);
        printDisposables.add(ApiFactory.getApiService(HomeApi.class).chkBillInfoByOrderByRx(ReqBodyWrapper.getReqBody(billInfoByOrderReq))
                .compose(RxLifecycleUtils.bindToLifecycle())
                .observeOn(Schedulers.trampoline())
                .subscribe(new Consumer<HttpResult<OrderSucessBean>>() {
                    @Override
                    public void accept(HttpResult<OrderSucessBean> result) throws Exception {
                        paySuccess(result, data, isPrint);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        printFailedCount.getAndIncrement();
                        finishPrint();
                    }
                }));
    }

    /**
     * Uses the volume weight when it is non-null and greater than zero, otherwise the weight. For
     * example, a volume weight of 2.5 with a weight of 1.0 gives "2.5", while a null or zero
     * volume weight gives the weight as text.
     */
    private String getWeight(OrderDetailRes data) {
        return data.getVolumeWeight() != null && data.getVolumeWeight() > 0 ? data.getVolumeWeight() + "" : data.getWeight() + "";
    }

    /**
     * Closes one order and ends the batch on the first failure or when every order has closed.
     * Ending cancels all pending requests and the order stream, then shows a summary. In that
     * summary, failed equals the order count minus successes, so orders that were never attempted
     * are counted as failed. For example, with 5 orders, 3 successes and a failure on the fourth,
     * it reads 3 succeeded and 2 failed.
     */
    private void finishPrint() {
        index.getAndIncrement();
        if (printFailedCount.get() > 0 || index.get() == orderResList.size()) {
            // Only the first caller to flip the flag goes on. Later finishers, including callbacks
            // still in flight, return here.
            if (!printFinished.compareAndSet(false, true)) return;
            // Disposing stops further detail, pay and cloud requests. Disposing subscribe stops
            // orders that have not been emitted yet.
            printDisposables.dispose();
            if (subscribe != null) {
                if (!subscribe.isDisposed()) {
                    subscribe.dispose();
                }
            }
            // The summary is built on the main thread because this method is reached from
            // background callbacks.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingProgress();
                    // Both dialog buttons return RESULT_OK and close the screen, so the caller
                    // refreshes in either case.
                    new RemindDialog(AllPrintConfirmActivity.this).builder()
                            .setContent("打印成功" + String.valueOf(printSuccessCount) + "单,失败" + (orderResList.size() - printSuccessCount.get()) + "单")
                            .setConfirmBtn("确认")
                            .setCancelBtn("继续打印")
                            .setOnCancelListener(new RemindDialog.OnCancelListerer() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .create();

                }
            });
        }
    }

    /**
     * Adds the printed waybill to the local receive records and uploads it asynchronously. It is
     * skipped when no business op code is configured, or when the same op code and bill code are
     * already recorded after the time given by getBefore24Time.
     */
    private void receiveExpress(OrderDetailRes data) {
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        String opCode = ExpressReceiveDbEngine.getInstance(getApplicationContext()).getBusinessOpCode();
        if (TextUtils.isEmpty(opCode))
            return;
        String billCode = data.getBillCode();
        long serverTime = TimeSyncManager.getInstance(this).getBefore24Time();
        // Despite its name, empty is true when a matching record already exists, and that case
        // returns.
        boolean empty = ExpressReceiveDbEngine.getInstance(getApplicationContext()).contains(opCode, billCode, serverTime);
        if (empty)
            return;
        ExpressReceive expressReceive = ScanDataInsertHelper.getExpressReceive(
                getApplicationContext(),
                ExpressReceiveDbEngine.getInstance(getApplicationContext()).getBusinessOpCode(),
                data.getBillCode(), //运单号
                "0001",
                TimeSyncManager.getInstance(getApplicationContext()).getServerTime(),
                data.getVolumeWeight() + "", //体积
                getWeight(data), //重量
                "",
                user == null ? "" : user.getCode(),
                user == null ? "" : user.getRealName());

        List<ExpressReceive> expressReceiveList = new ArrayList<>();
        expressReceiveList.add(expressReceive);
        CommonScanDataUpload scanDataUpload = new CommonScanDataUpload(getApplicationContext(),
                user,
                ExpressReceiveDbEngine.getInstance(getApplicationContext()),
                expressReceiveList);
        // Upload runs without a callback, so its outcome does not affect the print counters.
        scanDataUpload.uploadAsync(null);

    }

    /**
     * 提示后关闭页面
     */
    private void showDialog(String msg) {
        new RemindDialog(getContext()).builder()
                .hideCancelBtn()
                .setContent(split(msg), true)
                .setConfirmBtn("我知道了")
                .setCancelable(false)
                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .create();
    }

    /**
     * Splits on "#" and renders the second part in red under a blank line; parts after the second
     * are dropped. For example, "A#B" becomes A, two breaks, and B in red. Text without "#" is
     * returned unchanged, and empty or null input gives "".
     */
    private String split(String content) {
        String v = "";
        if (!TextUtils.isEmpty(content)) {
            String[] c = content.split("#");
            if (c.length > 1) {
                v = c[0] + "<br><br><font color=\"#FF6868\">" + c[1] + "</font>";
            } else {
                v = content;
            }
        }
        return v;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOSE_BILL_TYPE) {
            if (resultCode == RESULT_OK) {
                tvBillType.setText(TextUtils.isEmpty(PrintSaveSpData.getBillType()) ? "申通自购面单 99号段" : PrintSaveSpData.getBillType());

                String temp = "";
                if (data != null) {
                    temp = data.getStringExtra("billType");
                }
                final String finalTemp = temp;
                HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
                    @Override
                    public void bill99Buying() {
                        tvTotal.setText("合计扣款：");
                        // For example, "1.5" with 4 orders gives a salePrice of 6.0, shown without
                        // two-decimal formatting, unlike getRateSet.
                        salePrice = BigDecimalUtils.multiply(Double.parseDouble(finalTemp), orderResList.size());
                        tvPrice.setText("￥" + salePrice);
                    }

                    @Override
                    public void bill99Recycle() {
                        tvTotal.setText("剩余数量：");
                        tvPrice.setText(finalTemp);
                        totalNum = Double.parseDouble(finalTemp);
                    }

                    @Override
                    public void bill44Having() {
                        tvTotal.setText("剩余数量：");
                        tvPrice.setText(finalTemp);
                        balance = Double.parseDouble(finalTemp);
                    }
                });
            }
        }
    }

    /**
     * 发送打印数据
     *
     * @param data
     */
    private void sendPrinterDatas(OrderDetailRes data, String orderId, String wayBillNo) {

        printDisposables.add(ApiFactory.getApiService(CloudPrintApi.class).sendPrinterDataByRx(ReqBodyWrapper.getReqBody(getCloudPrintEntity(cloudPrinterBean.getPrintKey(), data)))
                .compose(RxLifecycleUtils.bindToLifecycle())
                .observeOn(Schedulers.trampoline())
                .subscribe(new Consumer<CloudResultBean>() {
                    @Override
                    public void accept(CloudResultBean cloudResultBean) throws Exception {
                        // The loading indicator is hidden on every cloud response, including in
                        // the middle of a batch.
                        hideLoadingProgress();
                        if (cloudResultBean.getSuccess() == 1) {
                            paySuccessUpload(orderId, wayBillNo);
                        } else {
                            printFailedCount.getAndIncrement();
                        }
                        finishPrint();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingProgress();
                        printFailedCount.getAndIncrement();
                        finishPrint();
                    }
                }));

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_print_confirm;
    }

}
