/*
 * Confirms and prints the waybill for one order passed in through the Intent, either over
 * Bluetooth (print code 1) or through a cloud printer (print code 2). When the order has no bill
 * code yet, the screen loads the remaining quota for the active bill source and checks it on
 * print. It then obtains a bill number through toPay or chkBillInfoByOrderByRx, and both hand off
 * to paySuccess to print or pre-print. When a bill code already exists, confirming reprints
 * directly without any quota check. Printer choice is restored from PrintSaveSpData and updated by
 * events, and the bill-source callback chosen by HomeUtils.setBillTypeChangeListener decides which
 * of three branches several steps take.
 */
package cn.jaldavo.sxz.ui.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.DesUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.SizeUtils;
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
import cn.jaldavo.sxz.engine.CloudPrintRequest;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.business.event.BluetoothEvent;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.allprint.BillTypeChangeListener;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.entity.CheckBalanceEntity;
import cn.jaldavo.sxz.ui.home.entity.ChkBillInfoByOrderReq;
import cn.jaldavo.sxz.ui.home.entity.CloudPrintEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.home.view.RemindDialog;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;
import cn.jaldavo.sxz.utils.QrCodeUtils;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.launcher.ARouter;
import com.suke.widget.SwitchButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layout, loading spinner, dialog helper and request ids come from FBusinessActivity;
 * onReciverEvent and useEventBus override its hooks.
 */
public class PrintConfirmActivity extends FBusinessActivity {

    /**
     * Request code for the bill-type screen opened from ll_chose_type; onActivityResult reacts
     * only to this code.
     */
    private static final int CHOSE_BILL_TYPE=100;
    /**
     * Intent extra key under which the caller passes the OrderDetailRes Parcelable read in
     * initOrderView; without it nothing on the screen is filled in.
     */
    public static final String ORDER_DETAIL = "order_detail";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tvSdm)
    TextView tvSdm;
    @BindView(R.id.tvJb)
    TextView tvJb;
    /**
     * Tapping it opens printer selection; its notes text shows the active printer as a type prefix
     * plus name, set by setPrintType and onReciverEvent.
     */
    @BindView(R.id.tvBluename)
    ArrowCommonView tvBluename;
    /**
     * Shown only for reprints, holding the existing bill code as text and as a barcode.
     */
    @BindView(R.id.llBillCode)
    LinearLayout llBillCode;
    @BindView(R.id.ivBillCode)
    ImageView ivBillCode;
    @BindView(R.id.tvBillCode)
    TextView tvBillCode;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_confirm_print)
    TextView tv_confirm_print;
    /**
     * Whether the logo is printed; passed to stoPrinterHelper.print and saved on every toggle.
     */
    @BindView(R.id.switchLogo)
    SwitchButton switchLogo;
    /**
     * When checked, paySuccess also records a receive scan for the newly issued bill.
     */
    @BindView(R.id.sbSync)
    SwitchButton sbSync;
    @BindView(R.id.tv_sender_name)
    TextView tv_sender_name;
    @BindView(R.id.tv_sender_phone)
    TextView tv_sender_phone;
    @BindView(R.id.tv_sender_address)
    TextView tv_sender_address;

    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.tv_receiver_phone)
    TextView tv_receiver_phone;
    @BindView(R.id.tv_receiver_address)
    TextView tv_receiver_address;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;


    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.rlNotice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rlLj)
    RelativeLayout rlLj;
    @BindView(R.id.iv_close_warn)
    ImageView ivCloseWarn;
    @BindView(R.id.ll_chose_type)
    LinearLayout llChoseType;
    @BindView(R.id.tv_preview_print)
    TextView tvPreviewPrint;

    /**
     * Bluetooth printing helper; onReciverEvent replaces it with the instance carried in a
     * Bluetooth event, so later print calls use that connection.
     */
    private StoPrinterHelper stoPrinterHelper;
    /**
     * Order being printed, read from the Intent; paySuccess writes the issued bill code, package
     * place and print mark back into it before printing.
     */
    private OrderDetailRes orderDetailRes;
    /**
     * Set by located() only when a location detail with a latitude is available; otherwise both
     * stay null and uploadPrintRecord sends them as null.
     */
    private String latitude;
    private String longitude;
    /**
     * True when the order had no bill code in initOrderView, meaning confirm must pass checkPrint;
     * false for reprints.
     */
    private boolean getRateSet;
    /**
     * Remaining count for the bill99Recycle source, from getByBillCodes or the bill-type result;
     * checkPrint blocks when it is below 1.
     */
    private double totalNum=0d;
    /**
     * Remaining count for the bill44Having source, from checkBalance or the bill-type result;
     * checkPrint blocks when it is below 1.
     */
    private double balance=0d;
    /**
     * Per-bill price for the bill99Buying source; checkPrint blocks when it exceeds walletBalance.
     */
    private double salePrice=0d;
    /**
     * Wallet balance loaded asynchronously by getMyWallet; it stays 0 until that request returns,
     * so a tap before then compares salePrice against 0.
     */
    private double walletBalance=0.d;
    /**
     * Sent as buyType by toPay: prePrint sets "0" for bill99Buying and "1" for bill99Recycle.
     */
    private String buyType="0";

    /**
     * Cloud printer used when the print code is 2; its key goes into every cloud print request.
     */
    private CloudPrinterBean cloudPrinterBean;
    /**
     * 1 prints over Bluetooth, 2 through the cloud printer; starts from the saved code and follows
     * printer-choice events.
     */
    private int currentPrintCode=1;
    /**
     * Last Bluetooth label, reused by onReciverEvent when a Bluetooth event arrives without data.
     */
    private String blueName="";
    String bluetoothName="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_confirm;
    }

    /**
     * Order matters: stoPrinterHelper must exist before setPrintType, which may mark it connected
     * or reconnect through it. The wallet request is started first, and initOrderView starts the
     * quota request for the active bill source.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Falls back to a fixed default label when no bill type has been saved yet.
        tvBillType.setText(TextUtils.isEmpty(PrintSaveSpData.getBillType())?"申通自购面单 99号段":PrintSaveSpData.getBillType());
        getMyWallet();
        stoPrinterHelper = new StoPrinterHelper(PrintConfirmActivity.this);
        setPrintType();
        initOrderView();
        located();
        initSwitchButton();
    }

    /**
     * Restores the printer shown at start. For Bluetooth it reads the last connected device as
     * JSON; if the manager is still connected the helper is flagged connected, otherwise it
     * reconnects by the saved address and name and labels the printer only on success, leaving the
     * label alone on failure. For print code 2 it rebuilds the cloud printer from the saved key
     * and name.
     */
    private void setPrintType() {
        currentPrintCode=PrintSaveSpData.getPrintCode();
        JSONObject jsonObject = BluetoothPrinterManager.getInstance().getConnectedDevice();
        // Both keys are required; a JSON without either one skips the Bluetooth restore entirely.
        if (jsonObject.has("address")&&jsonObject.has("name")){
            try {
                if (BluetoothPrinterManager.getInstance().isConnected()){
                    // Syncs the freshly created helper with the manager's existing link instead of
                    // connecting again.
                    stoPrinterHelper.isConnected.set(true);
                    blueName="蓝牙|"+jsonObject.getString("name");
                    // The label is remembered in blueName even when the saved code is cloud, but
                    // displayed only for code 1.
                    if (PrintSaveSpData.getPrintCode()==1){
                        tvBluename.setNotesText("蓝牙|"+jsonObject.getString("name"));
                    }
                }else {
                    // Reconnects only when both saved values are non-empty; any getString that
                    // throws lands in the JSONException catch below.
                    if (!TextUtils.isEmpty(jsonObject.getString("address"))&&!TextUtils.isEmpty(jsonObject.getString("name"))){
                        stoPrinterHelper.connectPrinter(jsonObject.getString("address"), jsonObject.getString("name"), new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                            @Override
                            public void onConnectSuccess() {
                                try {
                                    tvBluename.setNotesText("蓝牙|"+jsonObject.getString("name"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onConnectFail(String errorMessage) {

                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the Bluetooth block, so for code 2 the cloud label replaces any Bluetooth
        // text set synchronously above; key and name pass through CommonUtils.checkIsEmpty first.
        if (PrintSaveSpData.getPrintCode()==2){
            currentPrintCode=PrintSaveSpData.getPrintCode();
            cloudPrinterBean=new CloudPrinterBean();
            cloudPrinterBean.setPrintKey(CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintKey()));
            cloudPrinterBean.setPrintName(CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintName()));
            tvBluename.setNotesText("云打印|"+cloudPrinterBean.getPrintName());
        }
    }

    /**
     * Shows the saved logo preference and writes each change back to PrintSaveSpData, so the next
     * opening of this screen starts from the last choice.
     */
    private void initSwitchButton() {
        switchLogo.setChecked(PrintSaveSpData.getWithLogo());
        switchLogo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                PrintSaveSpData.putWithLogo(isChecked);
            }
        });
    }

    /**
     * Handles only the bill-type screen. On RESULT_OK it refreshes the label from PrintSaveSpData
     * and reads the "billType" extra, whose meaning depends on the branch HomeUtils picks: a price
     * for bill99Buying, a count for the other two. For example an extra of "12.5" under
     * bill99Buying shows "￥12.5" and sets salePrice to 12.5, which checkPrint then compares
     * against walletBalance.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CHOSE_BILL_TYPE:
                if (resultCode==RESULT_OK){
                    tvBillType.setText(TextUtils.isEmpty(PrintSaveSpData.getBillType())?"申通自购面单 99号段":PrintSaveSpData.getBillType());
                    // A null result Intent yields an empty string instead of a lookup.
                    String finalTemp = data!=null?data.getStringExtra("billType"):"";
                    HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
                        @Override
                        public void bill99Buying() {
                            tvTotal.setText("合计扣款：");
                            tvPrice.setText("￥"+finalTemp);
                            salePrice=Double.parseDouble(finalTemp);
                        }

                        @Override
                        public void bill99Recycle() {
                            tvTotal.setText("剩余数量：");
                            tvPrice.setText(finalTemp);
                            totalNum=Double.parseDouble(finalTemp);
                        }

                        @Override
                        public void bill44Having() {
                            tvTotal.setText("剩余数量：");
                            tvPrice.setText(finalTemp);
                            balance=Double.parseDouble(finalTemp);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Reports one finished print with the printer type and name from PrintSaveSpData, the
     * location, the logged-in user and the current time as yyyy-MM-dd HH:mm:ss. Both callbacks are
     * empty, so an upload failure is silent and never changes the print result shown. Called only
     * after a print reports success: a Bluetooth reprint, a Bluetooth print in paySuccess, and a
     * cloud success in sendPrinterDatas.
     */
    private void uploadPrintRecord(String orderId, String mCcode) {
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("printPlatform", "2");
        params.put("printSource", "8");
        // Uses the saved code rather than currentPrintCode; the two match because onReciverEvent
        // saves every change and setPrintType starts from the saved value.
        params.put("printType", String.valueOf(PrintSaveSpData.getPrintCode()));
        params.put("printerName", PrintSaveSpData.gettPrintName());
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("submitUser", user.getRealName());
        params.put("submitUserCode", user.getCode());
        params.put("submitUserId", user.getId());
        params.put("orderId", orderId);
        params.put("billCode", mCcode);
        params.put("printDate", CommonUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        UserRemoteRequest.uploadPrintRecord(getRequestId(), params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /**
     * Asks for coarse location and, once granted, reads the current detail from LocationUtil.
     * Error code "167" opens the missing-permission dialog, both providers off opens the settings
     * prompt, and coordinates are copied only when a latitude is present. The three checks run
     * independently, so one dialog does not stop the others.
     */
    private void located() {

        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                LocationDetail locationDetail = LocationUtil.getInstance().getLocationDetail();
                // The dialog is shown but processing continues; the coordinates below are still
                // taken if present.
                if (locationDetail!=null&& TextUtils.equals(locationDetail.getErrorCode(),"167")){
                    onDeniedPermission();
                }
                boolean isOPen=isOPen(getContext());
                if (!isOPen){
                    openGPSSettings();
                }
                if (locationDetail != null&&!TextUtils.isEmpty(locationDetail.getLatitude())) {
                    latitude = locationDetail.getLatitude();
                    longitude = locationDetail.getLongitude();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // On denial only a toast appears, and latitude and longitude stay null.
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }

    /**
     * True when either the GPS or the network provider is enabled; only both off counts as
     * location disabled.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS定位是否开启
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位是否开启
        boolean network = locationManager.isProviderEnabled (LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Informational only: the confirm callback does nothing, so the user has to enable the
     * permission in settings by hand.
     */
    private void onDeniedPermission() {

        mCustomDialogHelper.showCustomDialog("提示", "缺少定位权限，请在设置中开启App的定位权限", "我知道了", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
            }
        });
    }

    /**
     * Confirming opens the system location source settings; cancelling leaves the screen as is
     * without a location.
     */
    private void openGPSSettings() {
        mCustomDialogHelper.showCustomDialog("提示", "GPS定位未开启，是否前去开启", "确定","取消", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(Settings. ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Single handler for the five bound views. Confirm print first requires a connected Bluetooth
     * printer when code 1 is active, then the quota check for a new bill, then
     * MyBluetoothHelper.isBluetoothSucess for both printer types. Orders without a bill code go
     * through prePrint(true) to obtain a bill and print it; orders with one are reprinted
     * directly.
     */
    @OnClick({R.id.ll_chose_type,R.id.iv_close_warn,R.id.tv_confirm_print,R.id.tv_preview_print,R.id.tvBluename})
    void onClick(View v){
        switch (v.getId()) {
            case R.id.iv_close_warn:
                // Hides the quota notice for this visit only; nothing is saved.
                rlNotice.setVisibility(View.GONE);
                break;
            case R.id.ll_chose_type:
                // Opens the bill-type screen for a result under CHOSE_BILL_TYPE, passing the
                // current walletBalance and a count of 1; onActivityResult picks up the choice.
                ARouter.getInstance().build("/home/ESufaceSingleAccess")
                        .withInt("count",1)
                        .withDouble("walletBalance",walletBalance)
                        .navigation(getContext(),CHOSE_BILL_TYPE);

                break;
            case R.id.tvBluename:
                // Printer selection is not opened unless the Bluetooth helper check passes.
                if (!MyBluetoothHelper.isBluetoothSucess(this))return;
                ARouter.getInstance().build("/business/order/SelectPrinter").navigation();
                break;
            case R.id.tv_confirm_print:
                // Only Bluetooth needs a live connection here; the cloud path has no such
                // pre-check.
                if (currentPrintCode==1&&!BluetoothPrinterManager.getInstance().isConnected()){
                    MyToastUtils.showWarnToast("请先选择打印机");
                    return;
                }
                // Reprints skip the quota check because getRateSet is false whenever a bill code
                // exists.
                if (getRateSet){
                    checkPrint();
                    if (!going) return;
                }
                // Applies to both Bluetooth and cloud printing.
                if (!MyBluetoothHelper.isBluetoothSucess(this))return;
                if (TextUtils.isEmpty(orderDetailRes.getBillCode())){
                    prePrint(true);
                }else {//重打不用判断额度
                    // Bluetooth printing returns only when done, so it runs on a new thread while
                    // a spinner shows; the results go back to the UI thread for the toast and the
                    // print record.
                    if (currentPrintCode==1){
                        showLoadingProgress("");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean isPrint = stoPrinterHelper.print(getPrintBean(orderDetailRes),switchLogo.isChecked());
                                if (isPrint){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoadingProgress();
                                            MyToastUtils.showSuccessToast("打印成功");
                                            uploadPrintRecord(orderDetailRes.getOrderId(),orderDetailRes.getBillCode());
                                        }
                                    });
                                }else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoadingProgress();
                                            MyToastUtils.showErrorToast("打印失败");
                                        }
                                    });

                                }
                            }
                        }).start();
                    }else {
                        // Cloud reprint reuses the existing bill code and order id;
                        // sendPrinterDatas handles the dialog and the record upload.
                        sendPrinterDatas(getCloudPrintEntity(cloudPrinterBean.getPrintKey(),orderDetailRes),orderDetailRes.getOrderId(),orderDetailRes.getBillCode());

                    }

                }

                break;
            case R.id.tv_preview_print:
                // Preview runs the quota check, and the button is visible only for orders without
                // a bill code; prePrint(false) then issues the bill without printing.
                checkPrint();
                if (!going) return;
                prePrint(false);
                break;

        }
    }
    /**
     * Verdict of the latest checkPrint; callers read it right after the call, so it reflects the
     * check only when the bill-source callback ran before setBillTypeChangeListener returned.
     */
    boolean going=true;
    /**
     * Resets going to true, then lets the active bill-source callback clear it and show a dialog
     * when the quota fails. Example: salePrice 3.0 with walletBalance 2.0 fails bill99Buying and
     * offers a top-up; totalNum 0.0 fails bill99Recycle; balance 0.5 fails bill44Having because
     * the threshold is 1.
     */
    private void checkPrint() {
        going=true;
        HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
            @Override
            public void bill99Buying() {
                if (salePrice>walletBalance){
                    showWalletBalance();
                    going=false;
                }
            }

            @Override
            public void bill99Recycle() {
                if (totalNum<1){
                    showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
                    going=false;
                }
            }

            @Override
            public void bill44Having() {
                if (balance < 1) {
                    showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
                    going=false;
                }
            }
        });
    }

    /**
     * Routes the order to the bill-issuing request for the active source: both bill99 sources go
     * through toPay with buyType "0" or "1", while bill44Having uses chkBillInfoByOrderByRx. The
     * print flag decides whether paySuccess prints afterwards or only confirms a pre-print.
     */
    private void prePrint(final boolean print) {
        HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
            @Override
            public void bill99Buying() {
                // buyType must be set before toPay, which copies it into the request.
                buyType="0";
                toPay(orderDetailRes,print);
            }

            @Override
            public void bill99Recycle() {
                buyType="1";
                toPay(orderDetailRes,print);

            }

            @Override
            public void bill44Having() {
                chkBillInfoByOrderByRx(orderDetailRes,print);
            }
        });
    }

    /**
     * Insufficient-wallet prompt used by checkPrint and by toPay on code "1002"; confirming opens
     * the deposit screen on top of this one.
     */
    private void showWalletBalance() {
        new RemindDialog(getContext()).builder()
                .setContent("您的钱包余额不足，请充值后再进行打印")
                .setConfirmBtn("立即充值")
                .setCancelBtn("取消")
                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        ARouter.getInstance().build("/user/pay/Deposit").navigation();
                    }
                }).create();
    }


    /**
     * Issues a bill for the bill44Having source in one request built from the order and the
     * logged-in user. The call runs on the IO scheduler, is bound to the lifecycle by
     * RxLifecycleUtils, and delivers on the main thread so dialogs can be shown. Code "000" passes
     * the result to paySuccess; any other code shows the server message with a confirm that
     * repeats this request, and a transport error only shows a toast.
     */
    @SuppressLint("CheckResult")
    private void chkBillInfoByOrderByRx(final OrderDetailRes orderDetailRes, final boolean isPrint) {
        // A null order returns before the spinner is shown, so nothing needs hiding.
        if (orderDetailRes==null)return;
        showLoadingProgress("");
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        ChkBillInfoByOrderReq chkBillInfoByOrderReq = new ChkBillInfoByOrderReq();
        chkBillInfoByOrderReq.setSiteName(user.getCompanyName());
        chkBillInfoByOrderReq.setSiteCode(user.getCompanyCode());
        chkBillInfoByOrderReq.setSaleName(user.getRealName());
        // The stored password is decrypted with DesUtils before it is placed in the request as
        // salePwd.
        chkBillInfoByOrderReq.setSalePwd(DesUtils.decrypt(user.getPassword(), "YOUR_DES_KEY", "YOUR_DES_IV"));
        ChkBillInfoByOrderReq.OrderInfoForm orderInfoForm=new ChkBillInfoByOrderReq.OrderInfoForm();
        orderInfoForm.setOrderNo(orderDetailRes.getOrderId());
        // getWeight gives the volume weight when it is positive, else the order weight, as text
        // that is parsed back to a double here.
        orderInfoForm.setWeight(Double.parseDouble(getWeight()));
        orderInfoForm.setSender(orderDetailRes.getSendName());
        orderInfoForm.setSendDetailAddr(orderDetailRes.getSendAddress());
        orderInfoForm.setSendPhone(orderDetailRes.getSendMobile());
        orderInfoForm.setSendProvince(orderDetailRes.getSendProv());
        orderInfoForm.setSendCity(orderDetailRes.getSendCity());
        orderInfoForm.setSendArea(orderDetailRes.getSendArea());
        orderInfoForm.setSendStreet(orderDetailRes.getSendTown());
        orderInfoForm.setConsignee(orderDetailRes.getRecName());
        orderInfoForm.setConsigneeDetailAddr(orderDetailRes.getRecAddress());
        orderInfoForm.setConsigneePhone(orderDetailRes.getRecMobile());
        orderInfoForm.setCConsigneeProvince(orderDetailRes.getRecProv());
        orderInfoForm.setConsigneeCity(orderDetailRes.getRecCity());
        orderInfoForm.setConsigneeArea(orderDetailRes.getRecArea());
        orderInfoForm.setConsigneeStreet(orderDetailRes.getRecTown());
        orderInfoForm.setSiteName(user.getCompanyName());
        orderInfoForm.setSaleNo(user.getCode());
        orderInfoForm.setSaleName(user.getRealName());
        orderInfoForm.setAmt(orderDetailRes.getTranFee());
        // The goods name comes from SendUtils.getGoodsType applied to the goods type after
        // CommonUtils.checkIsEmpty.
        orderInfoForm.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(orderDetailRes.getGoodsType())));
        orderInfoForm.setRemark(orderDetailRes.getRemark());
        orderInfoForm.setMonthNo(orderDetailRes.getMonthCustomer());
        chkBillInfoByOrderReq.setOrderInfoForm(orderInfoForm);
        ApiFactory.getApiService(HomeApi.class).chkBillInfoByOrderByRx(ReqBodyWrapper.getReqBody(chkBillInfoByOrderReq))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<OrderSucessBean>>() {
                               @Override
                               public void accept(HttpResult<OrderSucessBean> result) throws Exception {
                                   hideLoadingProgress();
                                   String respCode = result.respCode;
                                   if (TextUtils.equals("000", respCode)) {
                                       paySuccess(result,orderDetailRes,isPrint);
                                   }else {
                                       new cn.jaldavo.android.view.dialog.RemindDialog(PrintConfirmActivity.this).builder().
                                               setContent(result.resMessage)
                                               .setConfirmBtn("确定")
                                               .setCancelBtn("取消")
                                               .setOnFinishListener(new cn.jaldavo.android.view.dialog.RemindDialog.OnFinishListener() {
                                                   @Override
                                                   public void onClick() {
                                                       // Retrying calls this method again with the same
                                                       // order and flag, rebuilding the whole request.
                                                       chkBillInfoByOrderByRx(orderDetailRes,isPrint);
                                                   }
                                               }).create();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Shared completion for toPay and chkBillInfoByOrderByRx. It writes the package place, waybill
     * number and big word from the response into the order first, because getPrintBean,
     * getCloudPrintEntity and receiveExpress read them from there. It then optionally records a
     * receive scan and either prints by the current code or, for a pre-print, only confirms. Each
     * dialog here finishes the screen with RESULT_OK on confirm, including a failed Bluetooth
     * print.
     */
    private void paySuccess(HttpResult<OrderSucessBean> result,final OrderDetailRes orderDetailRes,final boolean isPrint){
        final OrderSucessBean data = result.data;
        orderDetailRes.setJiBao(data.getPackgePlace());
        orderDetailRes.setBillCode(data.getWayBillNo());
        orderDetailRes.setPrintMark(data.getBigWord());
        // Runs before printing, so the receive record is queued even when the print later fails.
        if (sbSync.isChecked()){
            receiveExpress(orderDetailRes);
        }
        final cn.jaldavo.android.view.dialog.RemindDialog remindDialog=new cn.jaldavo.android.view.dialog.RemindDialog(PrintConfirmActivity.this);
        if (isPrint){
            // Same background-thread pattern as the reprint path; the dialog is built on the UI
            // thread once print returns.
            if (currentPrintCode==1){
                showLoadingProgress("");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                final boolean isSuccess = stoPrinterHelper.print(getPrintBean(orderDetailRes),switchLogo.isChecked());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingProgress();
                if (isSuccess){
                    remindDialog
                            .builder()
                            .hideCancelBtn()
                            .setTitile("提醒")
                            .setContent("打印成功")
                            .setConfirmBtn("确定")
                            .setCancelable(false)
                            .setOnFinishListener(new cn.jaldavo.android.view.dialog.RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .create();
                    // Reports with the order number and waybill number from the response.
                    uploadPrintRecord(data.getOrderNo(),data.getWayBillNo());
                }else {
                    remindDialog
                            .builder()
                            .hideCancelBtn()
                            .setTitile("提醒")
                            .setContent("打印失败")
                            .setConfirmBtn("确定")
                            .setCancelable(false)
                            .setOnFinishListener(new cn.jaldavo.android.view.dialog.RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .create();
                }
                            }
                        });
                    }
                }).start();
            }else if (currentPrintCode==2){
                // With a print code other than 1 or 2, nothing is printed and no dialog appears;
                // the callers have already hidden the spinner.
                sendPrinterDatas(getCloudPrintEntity(cloudPrinterBean.getPrintKey(),orderDetailRes),data.getOrderNo(),data.getWayBillNo());

            }
        }else {
            // Pre-print only issues the bill; nothing is sent to a printer.
            remindDialog
                    .builder()
                    .hideCancelBtn()
                    .setTitile("提醒")
                    .setContent("预打印成功")
                    .setConfirmBtn("确定")
                    .setCancelable(false)
                    .setOnFinishListener(new cn.jaldavo.android.view.dialog.RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    })
                    .create();
        }
    }

    /**
     * Loads the employee wallet for the logged-in user into walletBalance, which the bill-type
     * screen and the bill99Buying check use. The balance is set only when HttpResultHandler
     * accepts the result and data is present; otherwise it keeps its previous value.
     */
    private void getMyWallet() {
        String id = LoginUserManager.getInstance(getApplicationContext()).getUser().getId();
        UserRemoteRequest.getMyWallet(getRequestId(), id, "EMPLOYEE", new BaseResultCallBack<HttpResult<WalletBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getApplicationContext(), result)) {
                    if (result.data != null) {
                        walletBalance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(result.data.getBalance()));
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }
        });
    }

    /**
     * Applies a printer choice delivered by event. Code 1 switches to Bluetooth and adopts the
     * event's helper and name, falling back to the remembered blueName when there is no
     * BluetoothEvent. Code 2 switches to cloud printing and saves the name and key so the next
     * setPrintType restores them. Other codes are ignored; each accepted code is saved as the
     * print code.
     */
    @Override
    public void onReciverEvent(Event event) {
        super.onReciverEvent(event);
        if (event!=null){
            if (event.getCode()==1){
                currentPrintCode=event.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                BluetoothEvent bluetoothEvent= (BluetoothEvent) event.getData();
                if (bluetoothEvent!=null){
                    // After this, the helper created in init is no longer used for printing.
                    stoPrinterHelper=bluetoothEvent.stoPrinterHelper;
                    bluetoothName=bluetoothEvent.bluetoothName;
                    tvBluename.setNotesText("蓝牙|"+bluetoothName);
                    blueName="蓝牙|"+bluetoothName;
                }else {
                    tvBluename.setNotesText(CommonUtils.checkIsEmpty(blueName));
                }
            }else if (event.getCode()==2){
                currentPrintCode=event.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                cloudPrinterBean= (CloudPrinterBean) event.getData();
                tvBluename.setNotesText("云打印|"+cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintName(cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintKey(cloudPrinterBean.getPrintKey());
            }

        }
    }

    /**
     * Fills the screen from the order passed under ORDER_DETAIL. No bill code means a new bill:
     * the quota notice, price area, bill-type chooser and preview become visible, getRateSet turns
     * true, and the quota for the active source is loaded. An existing bill code means a reprint:
     * those views hide and the bill code is shown. A missing extra leaves every view as laid out.
     */
    private void initOrderView() {
        orderDetailRes =  getIntent().getParcelableExtra(ORDER_DETAIL);
        if (orderDetailRes!=null){
            if (TextUtils.isEmpty(orderDetailRes.getBillCode())){
                rlNotice.setVisibility(View.VISIBLE);
                tvSdm.setVisibility(View.VISIBLE);
                llBillCode.setVisibility(View.GONE);
                llMoney.setVisibility(View.VISIBLE);
                tv_confirm_print.setText("确认打印");
                rlLj.setVisibility(View.VISIBLE);
                tvPreviewPrint.setVisibility(View.VISIBLE);
                llChoseType.setVisibility(View.VISIBLE);
                getRateSet=true;
                // Loads the figure checkPrint will test: salePrice via getRateSet, totalNum via
                // getByBillCodes, or balance via checkBalance.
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
            }else {
                llChoseType.setVisibility(View.GONE);
                tvPreviewPrint.setVisibility(View.GONE);
                rlNotice.setVisibility(View.GONE);
                tvSdm.setVisibility(View.GONE);
                llBillCode.setVisibility(View.VISIBLE);
                tvBillCode.setText(orderDetailRes.getBillCode());
                llMoney.setVisibility(View.GONE);
                // The barcode is 700 px wide and 62 dp high, converted to pixels.
                ivBillCode.setImageBitmap(QrCodeUtils.creatBarcode(orderDetailRes.getBillCode(),700,SizeUtils.dp2px(62)));
                tv_confirm_print.setText("原单重打");
                rlLj.setVisibility(View.GONE);
                getRateSet=false;
            }

            tvSdm.setText(orderDetailRes.getPrintMark());
            tvJb.setText(orderDetailRes.getJiBao());
            tv_sender_name.setText("发件人：" + orderDetailRes.getSendName());
            tv_sender_phone.setText(orderDetailRes.getSendMobile());
            // Joins province, city, area and detail address; the town is left out here, unlike in
            // the cloud print addresses.
            tv_sender_address.setText("发件地址：" + orderDetailRes.getSendProv() + orderDetailRes.getSendCity() + orderDetailRes.getSendArea() + orderDetailRes.getSendAddress());
            tv_receiver_name.setText("收件人：" + orderDetailRes.getRecName());
            tv_receiver_phone.setText(orderDetailRes.getRecMobile());
            tv_receiver_address.setText("收件地址：" + orderDetailRes.getRecProv() + orderDetailRes.getRecCity() + orderDetailRes.getRecArea() + orderDetailRes.getRecAddress());

        }
    }

    /**
     * Loads the remaining count for the bill44Having source into balance and the price label. Null
     * data counts as 0 and warns; a value below 1, for example "0.5", is still shown but also
     * warns that the source is used up. The label shows the server string, not the parsed double.
     */
    private void checkBalance() {
        showLoadingProgress("");
        HomeUtils.checkBalance(getRequestId(), new BaseResultCallBack<HttpResult<CheckBalanceEntity>>() {
            @Override
            public void onSuccess(HttpResult<CheckBalanceEntity> result) {
                hideLoadingProgress();
                // The third argument is passed to HttpResultHandler; the fields are updated only
                // when it accepts the result.
                if (HttpResultHandler.handler(getContext(), result, true)) {
                    tvTotal.setText("剩余数量：");
                    if (result.data == null) {
                        tvPrice.setText("0");
                        balance=0d;
                        showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
                        return;
                    }
                    balance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(result.data.getBalance()));
                    if (balance < 1) {
                        showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
                    }
                    tvPrice.setText(CommonUtils.checkIsEmptyReplaceZero(result.data.getBalance()));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }
        });
    }

    /**
     * Same flow as checkBalance for the bill99Recycle source, storing into totalNum; a missing
     * result and a count below 1 both show the shorter warning without the recharge hint.
     */
    private void getByBillCodes() {
        showLoadingProgress("");
        HomeUtils.getByBillCodes(getRequestId(), new BaseResultCallBack<HttpResult<RecycleCountRes>>() {
            @Override
            public void onSuccess(HttpResult<RecycleCountRes> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result, true)) {
                    tvTotal.setText("剩余数量：");
                    if (result.data == null) {
                        totalNum=0d;
                        tvPrice.setText("0");
                        showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
                        return;
                    }
                    totalNum = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(result.data.getTotalNum()));
                    if (totalNum < 1) {
                        showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
                    }
                    tvPrice.setText(CommonUtils.checkIsEmptyReplaceZero(result.data.getTotalNum()));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }
        });
    }

    /**
     * Single-button reminder; the parameter is the message text, not a balance.
     */
    private void showRemindDialog( String balance) {
        new RemindDialog(getContext()).builder().setContent(balance).setConfirmBtn("确定")
                .hideCancelBtn()
                .create();
    }

    /**
     * Fetches the sale price for bill99Buying by user and site code. Code "000" with a salePrice
     * key sets the label and salePrice; "60001" shows a blocking dialog that closes this screen;
     * "1000" sets the stored user's isCurrent to 0 and opens login; other codes toast the message.
     * A failure with code 60001 is treated like the "60001" response.
     */
    private void getRateSet() {
        showLoadingProgress("");
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        HomeRemoteRequest.getRateSet(getRequestId(), user.getCode(), user.getCompanyCode(),
                new BaseResultCallBack<HttpResult<Map<String, String>>>() {
                    @Override
                    public void onSuccess(HttpResult<Map<String, String>> result) {
                        hideLoadingProgress();
                        String respCode = result.respCode;
                        if (TextUtils.equals("000", respCode)) {
                            // Without a salePrice key, salePrice stays 0, so the bill99Buying
                            // check passes for any non-negative wallet balance.
                            if (result.data != null && result.data.containsKey("salePrice")) {
                                tvPrice.setText("￥" + CommonUtils.checkIsEmptyReplaceZero(result.data.get("salePrice")));
                                salePrice = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(result.data.get("salePrice")));
                            }
                        } else if ("60001".equals(result.respCode)) {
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

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoadingProgress();
                        if (code == 60001) {
                            showDialog(message);
                        } else {
                            MyToastUtils.showErrorToast(message);
                        }
                    }
                });
    }

    /**
     * Shows a server message as HTML after split, with no cancel button and not cancelable;
     * confirming closes this screen, so printing cannot continue from it.
     */
    private void showDialog(String msg) {
        new cn.jaldavo.android.view.dialog.RemindDialog(getContext()).builder()
                .hideCancelBtn()
                .setContent(split(msg), true)
                .setConfirmBtn("我知道了")
                .setCancelable(false)
                .setOnFinishListener(new cn.jaldavo.android.view.dialog.RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .create();
    }

    /**
     * Formats a message where "#" separates a first part from a highlighted second part. Example:
     * "Limit reached#Contact the site" becomes "Limit reached<br><br><font color="#FF6868">Contact
     * the site</font>". Text without "#" is returned as is, null or empty gives "", and anything
     * after a second "#" is dropped.
     */
    private String split(String str) {
        String msg = "";
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split("#");
            if (split.length > 1) {
                msg = split[0] + "<br><br>" + "<font color=\"#FF6868\">" + split[1] + "</font>";
            } else {
                msg = split[0];
            }
        }
        return msg;
    }

    /**
     * Maps the order to the Bluetooth print payload. Addresses join province, city, area and
     * detail without the town; the print mark fills both remark and three-code, the courier number
     * is the logged-in user's code, weight comes from getWeight with unit KG, and the print time
     * is taken at call time. For new orders it must run after paySuccess has written the bill
     * code.
     */
    private PrintBean getPrintBean(OrderDetailRes orderDetailRes) {
        PrintBean printBean = new PrintBean();
        printBean.setWayBillNumber(orderDetailRes.getBillCode());
        printBean.setOrderNumber(orderDetailRes.getOrderId());
        printBean.setRemark(orderDetailRes.getPrintMark());
        printBean.setSendName(orderDetailRes.getSendName());
        printBean.setSendPhoneNumber(orderDetailRes.getSendMobile());
        printBean.setSendAddress(orderDetailRes.getSendProv() + orderDetailRes.getSendCity() + orderDetailRes.getSendArea() + orderDetailRes.getSendAddress());
        printBean.setReceiveName(orderDetailRes.getRecName());
        printBean.setReceivePhoneNumber(orderDetailRes.getRecMobile());
        printBean.setReceiverAddress(orderDetailRes.getRecProv() + orderDetailRes.getRecCity() + orderDetailRes.getRecArea() + orderDetailRes.getRecAddress());
        printBean.setCourierNumber(LoginUserManager.getInstance(getApplicationContext()).getUser().getCode());
        printBean.setPieceCode(orderDetailRes.getPrintCode());
        printBean.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(orderDetailRes.getGoodsType())));
        printBean.setGoodsWeight(getWeight());
        printBean.setGoodsUnit("KG");
        printBean.setMonthNumber(orderDetailRes.getMonthCustomer());
        printBean.setPayType(orderDetailRes.getPayType());
        printBean.setPrintTime(DateUtils.getCurrentTime());
        printBean.setGoodsType(orderDetailRes.getGoodsType());
        printBean.setThreeCode(orderDetailRes.getPrintMark());
        printBean.setJbAddress(orderDetailRes.getJiBao());
        printBean.setIsAuth(orderDetailRes.getIsAuth());
        printBean.setOrderDate(orderDetailRes.getOrderDate());
        printBean.setTranFee(String.valueOf(orderDetailRes.getTranFee()));
        return printBean;
    }

    /**
     * Requests a bill for the two bill99 sources, with buyType from the field set by prePrint and
     * the device id as systemCode. Code "000" goes to paySuccess, "1002" opens the top-up prompt,
     * "60001" shows the closing dialog, and any other code offers a retry that calls toPay again
     * with the same order and print flag; a transport failure only toasts.
     */
    private void toPay(final OrderDetailRes orderDetailRes, final boolean isPrint) {
        if (orderDetailRes==null)return;
        showLoadingProgress("");
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        OrderBeanReq orderBeanReq = new OrderBeanReq();
        orderBeanReq.setOrderId(orderDetailRes.getOrderId());
        orderBeanReq.setWeight(getWeight());
        orderBeanReq.setSenderName(orderDetailRes.getSendName());
        orderBeanReq.setSenderAddress(orderDetailRes.getSendAddress());
        orderBeanReq.setSenderMobile(orderDetailRes.getSendMobile());
        orderBeanReq.setSenderProv(orderDetailRes.getSendProv());
        orderBeanReq.setSenderCity(orderDetailRes.getSendCity());
        orderBeanReq.setSenderArea(orderDetailRes.getSendArea());
        orderBeanReq.setSenderTown(orderDetailRes.getSendTown());
        orderBeanReq.setReceiverName(orderDetailRes.getRecName());
        orderBeanReq.setReceiverAddress(orderDetailRes.getRecAddress());
        orderBeanReq.setReceiverMobile(orderDetailRes.getRecMobile());
        orderBeanReq.setReceiverProv(orderDetailRes.getRecProv());
        orderBeanReq.setReceiverCity(orderDetailRes.getRecCity());
        orderBeanReq.setReceiverArea(orderDetailRes.getRecArea());
        orderBeanReq.setReceiverTown(orderDetailRes.getRecTown());
        orderBeanReq.setSiteCode(user.getCompanyCode());
        orderBeanReq.setSiteName(user.getCompanyName());
        orderBeanReq.setEmpCode(user.getCode());
        orderBeanReq.setAssignManCode(orderDetailRes.getAssignManCode());
        orderBeanReq.setAssignMan(orderDetailRes.getAssignMan());
        orderBeanReq.setAmt(String.valueOf(orderDetailRes.getTranFee()));
        orderBeanReq.setTitle("电子面单");
        orderBeanReq.setSystemCode(PhoneUtils.getDeviceId());
        orderBeanReq.setPayChannel("SYSTEM");
        orderBeanReq.setBuyType(buyType);
        HomeRemoteRequest.pay(getRequestId(), orderBeanReq, new BaseResultCallBack<HttpResult<OrderSucessBean>>() {
            @Override
            public void onSuccess(HttpResult<OrderSucessBean> result) {
                hideLoadingProgress();
                String respCode = result.respCode;
                if (TextUtils.equals("000", result.respCode)) {
                    paySuccess(result, orderDetailRes,isPrint);
                }else if("1002".equals(respCode)){
                    showWalletBalance();
                }else if ("60001".equals(result.respCode)) {
                    showDialog(result.resMessage);
                }  else {
                    new cn.jaldavo.android.view.dialog.RemindDialog(PrintConfirmActivity.this).
                            builder()
                            .setContent(result.resMessage)
                            .setConfirmBtn("重试")
                            .setCancelBtn("取消")
                            .setOnFinishListener(new cn.jaldavo.android.view.dialog.RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            toPay(orderDetailRes,isPrint);
                        }
                    }).create();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }
        });
    }

    /**
     * Builds a single receive-scan record for the new bill with the server-synced time, the volume
     * weight and getWeight, then uploads it asynchronously with a null callback, so its outcome is
     * not shown on this screen. A null user yields an empty code and name.
     */
    private void receiveExpress(OrderDetailRes orderDetailRes) {
        String billCode = orderDetailRes.getBillCode();

        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();

        ExpressReceive expressReceive = ScanDataInsertHelper.getExpressReceive(getApplicationContext(),
                ExpressReceiveDbEngine.getInstance(getApplicationContext()).getBusinessOpCode(),
                billCode, "0001", TimeSyncManager.getInstance(getApplicationContext()).getServerTime(),
                "" + orderDetailRes.getVolumeWeight(), getWeight(), "",
                user == null ? "" : user.getCode(), user == null ? "" : user.getRealName());

        List<ExpressReceive> expressReceives = new ArrayList<>();
        expressReceives.add(expressReceive);
        new CommonScanDataUpload(getApplicationContext(), user, ExpressReceiveDbEngine.getInstance(getApplicationContext()),
                expressReceives).uploadAsync(null);
    }

    /**
     * Prefers the volume weight when it is present and above 0, otherwise falls back to the order
     * weight. Example: a volume weight of 2.5 gives "2.5"; a null or 0 volume weight with a weight
     * of 1.0 gives "1.0".
     */
    private String getWeight() {
        return orderDetailRes.getVolumeWeight()!=null&&orderDetailRes.getVolumeWeight()>0?orderDetailRes.getVolumeWeight()+"":orderDetailRes.getWeight()+"";
    }

    /**
     * Builds the cloud print request for printKey, copying the bill code, pick code, package name,
     * route code, freight, customer and goods from the order. Unlike getPrintBean, addresses
     * include the town and pass each part through CommonUtils.checkIsEmpty, and a null or empty
     * remark becomes "". Client type "1" and a fixed source label are sent with every request.
     */
    private CloudPrintEntity getCloudPrintEntity(String printKey,OrderDetailRes orderDetailRes) {

        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();

        CloudPrintEntity cloudPrintEntity = new CloudPrintEntity();
        cloudPrintEntity.setPrintKey(printKey);
        cloudPrintEntity.setUserCode(user.getCode());
        CloudPrintEntity.PrintDataBean printDataBean = new CloudPrintEntity.PrintDataBean();
        printDataBean.setOrderNo(orderDetailRes.getOrderId());
        printDataBean.setWaybillCode(orderDetailRes.getBillCode());
        printDataBean.setPickCode(orderDetailRes.getPrintCode());
        printDataBean.setPackName(orderDetailRes.getJiBao());
        printDataBean.setRouteCode(orderDetailRes.getPrintMark());
        printDataBean.setFreight(String.valueOf(orderDetailRes.getTranFee()));
        printDataBean.setCustomerCode(orderDetailRes.getMonthCustomer());
        printDataBean.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(orderDetailRes.getGoodsType())));
        printDataBean.setWeight(getWeight());
        printDataBean.setIsReal(orderDetailRes.getIsAuth());
        printDataBean.setRemarks(TextUtils.isEmpty(orderDetailRes.getRemark())?"":orderDetailRes.getRemark());
        CloudPrintEntity.PrintDataBean.RecipientBean recipientBean = new CloudPrintEntity.PrintDataBean.RecipientBean();
        recipientBean.setMobile(orderDetailRes.getRecMobile());
        recipientBean.setName(orderDetailRes.getRecName());
        recipientBean.setAddress(getDetailReceiverAddress(orderDetailRes));
        printDataBean.setRecipient(recipientBean);
        CloudPrintEntity.PrintDataBean.SenderBean senderBean = new CloudPrintEntity.PrintDataBean.SenderBean();
        senderBean.setMobile(orderDetailRes.getSendMobile());
        senderBean.setName(orderDetailRes.getSendName());
        senderBean.setAddress(getDetailSenderAddress(orderDetailRes));
        printDataBean.setSender(senderBean);
        printDataBean.setClientType("1");
        printDataBean.setSource("申行者app");
        cloudPrintEntity.setPrintData(printDataBean);
        return cloudPrintEntity;
    }

    /**
     * Joins sender province, city, area, town and detail address in that order.
     */
    private String getDetailSenderAddress(OrderDetailRes orderDetailRes) {
        return CommonUtils.checkIsEmpty(orderDetailRes.getSendProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendCity())
                + CommonUtils.checkIsEmpty(orderDetailRes.getSendArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendTown())
                + CommonUtils.checkIsEmpty(orderDetailRes.getSendAddress());
    }

    /**
     * Same join for the receiver, used as the recipient address in the cloud request.
     */
    private String getDetailReceiverAddress(OrderDetailRes orderDetailRes) {
        return CommonUtils.checkIsEmpty(orderDetailRes.getRecProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecCity())
                + CommonUtils.checkIsEmpty(orderDetailRes.getRecArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecTown())
                + CommonUtils.checkIsEmpty(orderDetailRes.getRecAddress());
    }


    /**
     * Sends one cloud print job behind a spinner. A success flag of 1 shows a success dialog and
     * uploads the print record under orderId and mCcode; any other value shows the server message.
     * Both dialogs finish with RESULT_OK on confirm, while a transport failure only toasts and
     * keeps the screen open for another try.
     */
    private void sendPrinterDatas(CloudPrintEntity cloudPrintEntity,final String orderId,final String mCcode) {
        showLoadingProgress("请稍后...");
        CloudPrintRequest.sendPrintData(cloudPrintEntity, new BaseResultCallBack<CloudResultBean>() {
            @Override
            public void onSuccess(CloudResultBean cloudResultBean) {
                hideLoadingProgress();
                cn.jaldavo.android.view.dialog.RemindDialog remindDialog=new cn.jaldavo.android.view.dialog.RemindDialog(PrintConfirmActivity.this);
                if (cloudResultBean.getSuccess()==1){
                    remindDialog
                            .builder()
                            .hideCancelBtn()
                            .setTitile("提醒")
                            .setContent("打印成功")
                            .setConfirmBtn("确定")
                            .setCancelable(false)
                            .setOnFinishListener(new cn.jaldavo.android.view.dialog.RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .create();
                    uploadPrintRecord(orderId,mCcode);

                }else {
                    remindDialog
                            .builder()
                            .hideCancelBtn()
                            .setTitile("提醒")
                            .setContent(cloudResultBean.getMsg())
                            .setConfirmBtn("确定")
                            .setCancelable(false)
                            .setOnFinishListener(new cn.jaldavo.android.view.dialog.RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .create();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }
        });
    }



}
