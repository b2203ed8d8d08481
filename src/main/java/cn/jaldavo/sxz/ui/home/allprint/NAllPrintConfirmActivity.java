/*
 * Confirms and runs a batch print of the orders passed in the launching Intent, using either a
 * connected Bluetooth printer or a cloud printer. init reads the orders and flags, and the
 * presenter's view callbacks fill in the price, remaining counts, wallet balance and saved
 * printer. Pressing confirm checks the chosen bill source against those numbers, then the
 * presenter walks the order list and hands each order back through getOrderSuccess. An order
 * without a bill code is paid or checked first and then printed, and every outcome goes to
 * finishPrint. The shared atomic counters end the batch at the first failure or after the last
 * order, then a summary dialog closes the screen with RESULT_OK.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.bean.resp.OrderSucessBean;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.event.BluetoothEvent;
import cn.jaldavo.sxz.ui.home.entity.CheckBalanceEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.mvp.base.BaseMvpActivity;
import cn.jaldavo.sxz.ui.home.mvp.base.InjectPresenter;
import cn.jaldavo.sxz.ui.home.mvp.print.AllPrintContract;
import cn.jaldavo.sxz.ui.home.mvp.print.AllPrintPresenter;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.home.view.RemindDialog;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ARouter path other screens use to open this confirmation page.
 */
@Route(path = "/home/AllPrintConfirm")
public class NAllPrintConfirmActivity extends BaseMvpActivity implements AllPrintContract.View {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_chose_type)
    LinearLayout llChoseType;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.switchLogo)
    SwitchButton switchLogo;
    @BindView(R.id.sbSync)
    SwitchButton sbSync;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tvBluename)
    ArrowCommonView tvBluename;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    /**
     * Request code for the bill-source picker; onActivityResult matches on it to refresh the price
     * or count row.
     */
    private static final int CHOSE_BILL_TYPE = 100;
    @BindView(R.id.tv_confirm_print)
    TextView tvConfirmPrint;
    /**
     * Presenter that does the network calls, order iteration and cloud sending; most of the
     * overridden view methods below are its result callbacks.
     */
    @InjectPresenter
    AllPrintPresenter mPresenter;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;


    /**
     * Stay empty strings unless located() obtains a fix with a non-empty latitude; they are sent
     * with each Bluetooth print record.
     */
    private String latitude = "", longitude = "";
    /**
     * Passed to toPay as "0" for the purchase source and "1" for the recycle source.
     */
    private String buyType = "0";
    public List<OrderRes> orderResList;
    private StoPrinterHelper stoPrinterHelper;
    /**
     * totalNum and balance are the remaining bill counts for the recycle and 44 sources, salePrice
     * is the total deduction for the whole batch, and walletBalance is the user's wallet.
     * getOrderRes compares them against the number of orders.
     */
    private double totalNum = 0, balance = 0, salePrice = 0, walletBalance = 0;
    /**
     * Read from the Intent; when false the bill-source row stays hidden and getOrderRes skips
     * every availability check.
     */
    private boolean getRateSet;
    private String bluetoothName = "";
    /**
     * 1 means Bluetooth mode and 2 means cloud mode, mirroring event codes 1 and 2; event code 3
     * sets it back to 1.
     */
    private int currentPrintCode = 1;
    private CloudPrinterBean cloudPrinterBean;
    /**
     * Cleared by the bill-source callbacks in getOrderRes to stop a batch; it is read right after
     * setBillTypeChangeListener returns, so only callbacks that have already run by then can stop
     * it.
     */
    boolean going = true;

    /**
     * Counters are atomic, and UI work goes through runOnUiThread, because per-order callbacks may
     * arrive off the main thread.
     */
    private AtomicInteger printSuccessCount = new AtomicInteger(0);
    private AtomicInteger printFailedCount = new AtomicInteger(0);
    private AtomicInteger index = new AtomicInteger(0);
    /**
     * Flipped once by compareAndSet in finishPrint, so only the first caller that reaches the end
     * condition disposes the iteration and shows the summary.
     */
    private AtomicBoolean printFinished = new AtomicBoolean(false);

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_print_confirm;
    }


    @Override
    public void setListener() {

    }

    /**
     * Runs the base setup first so the bound views and presenter exist before initView and the
     * presenter calls use them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        // When the list is null, the count label and the bill-source row are left as the layout
        // defines them.
        orderResList = getIntent().getParcelableArrayListExtra("orderRes");
        getRateSet = getIntent().getBooleanExtra("getRateSet", false);
        if (orderResList != null) {
            tvCount.setText(String.valueOf(orderResList.size()));
            // The bill-source row is shown and loaded only when rates apply and there is at least
            // one order; an empty list with getRateSet true leaves the row in its layout state.
            if (getRateSet) {
                if (orderResList.size() > 0) {
                    llChoseType.setVisibility(View.VISIBLE);
                    mPresenter.initBillType();
                }
            } else {
                llChoseType.setVisibility(View.GONE);
            }
        }

        // Starting print helper from the presenter; a Bluetooth event that carries a helper
        // replaces it.
        stoPrinterHelper = mPresenter.getPrintType();
        initSwitchButton();
        located();
    }

    /**
     * One-button information dialog used for the shortage messages.
     */
    private void showRemindDialog(String content){
        new RemindDialog(this).builder().setContent(content)
                .setConfirmBtn("确定").hideCancelBtn().create();
    }


    private void initView() {
        tvRightBtn.setText("打印帮助");
        tvRightBtn.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
        // Shows the default source label when nothing is saved, otherwise the label HomeUtils
        // builds; onActivityResult repeats the same expression.
        tvBillType.setText(TextUtils.isEmpty(PrintSaveSpData.getBillType()) ? "申通自购面单 99号段" : HomeUtils.getBillType());
    }

    /**
     * Asks for coarse location. On grant it copies coordinates from LocationUtil only when the
     * latitude is non-empty, so a missing fix keeps the empty strings. On denial it shows a toast
     * and printing is still allowed.
     */
    private void located() {
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                BaiduLocation.checkLocationPermission();
                BaiduLocation.checkGpsState();
                LocationDetail locationDetail = LocationUtil.getInstance().getLocationDetail();
                if (locationDetail != null && !TextUtils.isEmpty(locationDetail.getLatitude())) {
                    latitude = locationDetail.getLatitude();
                    longitude = locationDetail.getLongitude();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }


    /**
     * Both switches start from the values saved in PrintSaveSpData and write back on every toggle;
     * at print time the code reads isChecked().
     */
    private void initSwitchButton() {
        switchLogo.setChecked(PrintSaveSpData.getWithLogo());
        sbSync.setChecked(PrintSaveSpData.getSync());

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
     * Two-button dialog whose confirm button opens the deposit screen; cancel only dismisses it.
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
                }).create();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Printer selection arrives by event bus: code 1 is a Bluetooth printer, code 2 a cloud
     * printer and code 3 a reset to "choose a printer".
     */
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            if (event.getCode() == 1) {
                currentPrintCode = event.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                // A null payload keeps the previous helper and name, and refreshes the label only
                // if a name is already known.
                BluetoothEvent data = (BluetoothEvent) event.getData();
                if (data != null) {
                    stoPrinterHelper = data.stoPrinterHelper;
                    bluetoothName = data.bluetoothName;
                    if (TextUtils.isEmpty(bluetoothName)) {
                        return;
                    }
                    tvBluename.setNotesText("蓝牙|" + bluetoothName);
                } else {
                    if (TextUtils.isEmpty(bluetoothName)) {
                        return;
                    }
                    tvBluename.setNotesText("蓝牙|" + bluetoothName);
                }
            } else if (event.getCode() == 2) {
                currentPrintCode = event.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                // Name and key are persisted so that clouderPrinter can rebuild this printer on a
                // later launch.
                cloudPrinterBean = (CloudPrinterBean) event.getData();
                tvBluename.setNotesText("云打印|" + cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintName(cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintKey(cloudPrinterBean.getPrintKey());
            } else if (event.getCode() == 3) {
                // Unlike codes 1 and 2, the reset is not written to PrintSaveSpData.
                currentPrintCode = 1;
                tvBluename.setNotesText("请选择打印机");
            }
        }
    }

    @OnClick({R.id.ll_chose_type, R.id.tvBluename, R.id.tv_confirm_print})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBluename:
                // The printer picker opens only when MyBluetoothHelper reports Bluetooth as ready.
                if (MyBluetoothHelper.isBluetoothSucess(this)) {
                    ARouter.getInstance().build("/business/order/SelectPrinter").navigation();
                }
                break;
            case R.id.ll_chose_type:
                // Sends the order count and wallet balance to the picker so it can price the
                // batch; its answer comes back in onActivityResult under CHOSE_BILL_TYPE.
                ARouter.getInstance().build("/home/ESufaceSingleAccess")
                        .withInt("count", orderResList.size())
                        .withDouble("walletBalance", walletBalance)
                        .navigation(getContext(), CHOSE_BILL_TYPE);
                break;
            case R.id.tv_confirm_print:
                // Analytics events for the logo option, the sync option and the confirm tap
                // itself.
                if (switchLogo.isChecked()){
                    MobclickAgent.onEvent(getContext(), "c2_ho_pldy_003");
                }
                if (sbSync.isChecked()){
                    MobclickAgent.onEvent(getContext(), "c2_ho_pldy_004");
                }
                MobclickAgent.onEvent(getContext(), "c2_ho_pldy_005");


                // Bluetooth mode needs a live connection before any order is fetched; cloud mode
                // goes ahead without a check.
                if (currentPrintCode == 1) {
                    if (!BluetoothPrinterManager.getInstance().isConnected()) {
                        MyToastUtils.showWarnToast("请先选择打印机");
                        return;
                    }
                }
                getOrderRes();
                break;
        }
    }


    /**
     * Gate before the batch starts: with rates on, the current bill source must have enough wallet
     * money or remaining bills, otherwise a dialog appears and nothing is fetched.
     */
    private void getOrderRes() {
        if (getRateSet) {
            // re-evaluate the bill source on every attempt
            going = true;
            // Each callback checks only its own source's numbers. For example, with the recycle
            // source, totalNum 3 and 5 orders, 3 < 5 shows the shortage dialog and clears going.
            HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {

                @Override
                public void bill99Buying() {
                    // Purchase source: with salePrice 10.0 and walletBalance 8.5, the recharge
                    // dialog opens and the batch is stopped.
                    if (salePrice > walletBalance) {
                        showWalletBalance();
                        going = false;
                    }
                }

                @Override
                public void bill99Recycle() {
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

            if (!going) {
                return;
            }
        }
        // The returned Disposable is kept so that finishPrint can cancel any orders still pending
        // once the batch ends.
        showLoadingProgress("");
        subscribe = mPresenter.iterableOrderList(orderResList);
    }

    /**
     * Per-order step reached from getOrderSuccess: gets a bill code if the order lacks one, then
     * syncs and prints it.
     */
    private void confirmPrint(final OrderDetailRes orderDetailRes) {

        // The label changes to "printing" while no order has succeeded yet; paySuccessUpload then
        // replaces it with the running count.
        if (printSuccessCount.get() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingProgress("打印中", false);
                }
            });
        }
        // An order without a bill code must obtain one first. The purchase and recycle sources
        // call toPay with buyType "0" or "1", and the 44 source calls chkBillInfoByOrderByRx; both
        // responses continue in paySuccess.
        if (TextUtils.isEmpty(orderDetailRes.getBillCode())) {
            HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {

                @Override
                public void bill99Buying() {
                    buyType = "0";
                    mPresenter.toPay(orderDetailRes, buyType);
                }

                @Override
                public void bill99Recycle() {
                    buyType = "1";
                    mPresenter.toPay(orderDetailRes, buyType);
                }

                @Override
                public void bill44Having() {
                    mPresenter.chkBillInfoByOrderByRx(orderDetailRes);
                }
            });
        } else {
            // The order already has a bill code, so it is synced if requested and printed right
            // away.
            receiveExpress(orderDetailRes);
            printType(orderDetailRes);
        }
    }

    /**
     * Bluetooth printing finishes here and is counted at once. Cloud printing only sends the data,
     * and the count happens later in printSuccess.
     */
    private void printType(OrderDetailRes orderDetailRes) {
        if (currentPrintCode == 1) {
            // print returns whether the job went through; a success also uploads a print record,
            // and a failure ends the batch through finishPrint.
            boolean success = stoPrinterHelper.print(mPresenter.getPrintBean(orderDetailRes), switchLogo.isChecked());
            if (success) {
                paySuccessUpload(orderDetailRes.getOrderId(), orderDetailRes.getBillCode(), true);
            } else {
                printFailedCount.getAndIncrement();
            }
            // Called on both outcomes so that index moves forward for this order.
            finishPrint();
        } else if (currentPrintCode == 2) {
            mPresenter.sendPrinterDatas(orderDetailRes, cloudPrinterBean.getPrintKey());
        }
    }

    /**
     * A respCode of "000" means the bill was issued: the package place, waybill number and large
     * print mark are copied onto the order before printing. Any other code counts as a failure and
     * ends the batch.
     */
    private void paySuccess(HttpResult<OrderSucessBean> result, final OrderDetailRes orderDetailRes) {
        if (TextUtils.equals("000", result.respCode)) {
            OrderSucessBean orderSucessBean = result.data;
            orderDetailRes.setJiBao(orderSucessBean.getPackgePlace());
            orderDetailRes.setBillCode(orderSucessBean.getWayBillNo());
            orderDetailRes.setPrintMark(orderSucessBean.getBigWord());
            receiveExpress(orderDetailRes);
            printType(orderDetailRes);
        } else {
            printFailedCount.getAndIncrement();
            finishPrint();
        }
    }

    /**
     * Counts one success and updates the progress text. A record is uploaded only for Bluetooth
     * prints, because cloud success calls this with uploadRecord false.
     */
    private void paySuccessUpload(String orderId, String billCode, final boolean uploadRecord) {
        printSuccessCount.getAndIncrement();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingProgress("已完成" + String.valueOf(printSuccessCount) + "单", false);
            }
        });
        if (uploadRecord) {
            mPresenter.uploadPrintRecord(orderId, billCode, bluetoothName, longitude, latitude);
        }

    }

    /**
     * Subscription for the presenter's walk over the order list; finishPrint disposes it.
     */
    private Disposable subscribe;

    /**
     * index counts every order that has finished. The batch ends on the first failure or when
     * index reaches the list size. For example, with 5 orders where the third fails: failed is 1
     * and index is 3, and the summary reads 2 succeeded and 3 failed, because failures are shown
     * as size minus successes, so orders never reached count as failed.
     */
    private void finishPrint() {
        index.getAndIncrement();
        if (printFailedCount.get() > 0 || index.get() == orderResList.size()) {
            // Later callers return here, so the dispose call and the dialog happen at most once.
            if (!printFinished.compareAndSet(false, true)) return;
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingProgress();
                    final RemindDialog dialog = new RemindDialog(NAllPrintConfirmActivity.this);
                    // Bluetooth mode reports the orders as printed, cloud mode as submitted. Both
                    // buttons on either dialog set RESULT_OK and close the screen.
                    if (currentPrintCode == 1) {
                        dialog.builder()
                                .setContent("打印成功" + String.valueOf(printSuccessCount) + "单," + "失败" + (orderResList.size() - printSuccessCount.get()) + "单")
                                .setConfirmBtn("确认").setCancelBtn("继续打印").setOnCancelListener(new RemindDialog.OnCancelListerer() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent();
                                NAllPrintConfirmActivity.this.setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        })
                                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent();
                                        NAllPrintConfirmActivity.this.setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                }).create();
                    } else if (currentPrintCode == 2) {
                        dialog.builder()
                                .setContent("提交成功" + String.valueOf(printSuccessCount) + "单," + "失败" + (orderResList.size() - printSuccessCount.get()) + "单")
                                .setConfirmBtn("确认").setCancelBtn("继续提交").setOnCancelListener(new RemindDialog.OnCancelListerer() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent();
                                NAllPrintConfirmActivity.this.setResult(Activity.RESULT_OK, intent);
                                finish();

                            }
                        })
                                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent();
                                        NAllPrintConfirmActivity.this.setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                }).create();
                    }
                }
            });
        }
    }


    /**
     * Syncs the order to the server only when the sync switch is on; it runs before each print.
     */
    private void receiveExpress(OrderDetailRes bean) {
        if (sbSync.isChecked()) {
            mPresenter.receiveExpress(bean);
        }
    }


    /**
     * Cannot be cancelled; confirming closes the activity. getRateSetFailed uses it to show the
     * error text.
     */
    private void showDialog(String message) {
        new RemindDialog(getContext()).builder()
                .hideCancelBtn()
                .setContent(split(message), true)
                .setConfirmBtn("我知道了").setCancelable(false)
                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }).create();
    }

    /**
     * Splits on '#' and shows the second piece in color on its own paragraph. For example, "a#b"
     * gives "a<br><br><font ...>b</font>". Pieces after the second are dropped, text without '#'
     * comes back unchanged, and null or empty input gives "".
     */
    private String split(String message) {
        String string = "";
        if (!TextUtils.isEmpty(message)) {
            String[] split = message.split("#");
            string = split.length > 1 ? split[0] + "<br><br><font color=\"#FF6868\">" + split[1] + "</font>" : message;
        }
        return string;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOSE_BILL_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    tvBillType.setText(TextUtils.isEmpty(PrintSaveSpData.getBillType()) ? "申通自购面单 99号段" : HomeUtils.getBillType());
                    // The extra is numeric text: a unit price for the purchase source, and a
                    // remaining count for the other two sources.
                    final String finalTemp = data != null ? data.getStringExtra("billType") : "";
                    HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {

                        @Override
                        public void bill99Buying() {
                            tvTotal.setText("合计扣款：");
                            // Total deduction is the unit price times the order count. For
                            // example, 1.5 for each of 4 orders gives 6.0.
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
                break;
        }
    }

    @Override
    public void showErro(int type, @Nullable String msg) {
        MyToastUtils.showErrorToast(msg);
    }

    /**
     * Acts only when the map has "salePrice". An empty value is treated as zero and multiplied by
     * the order count, and then the wallet is fetched so the total can be compared with the
     * balance.
     */
    @Override
    public void getRateSetSuccess(Map<String, String> map) {
        if (map.containsKey("salePrice")){
            salePrice = BigDecimalUtils.multiply(Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(map.get("salePrice"))), orderResList.size());
            // The value is rounded to two decimals for display only; salePrice keeps the unrounded
            // product used in later comparisons.
            String price = CommonUtils.formatTwoDecimal(salePrice);
            tvTotal.setText("合计扣款：");
            tvPrice.setText("￥" + price);
            mPresenter.getMyWallet();
        }
    }

    @Override
    public void getRateSetFailed(String message) {
        showDialog(message);
    }

    @Override
    public void getMyWalletSuccess(WalletBean walletBean) {
        // An empty balance is treated as 0, so any positive salePrice opens the recharge dialog.
        walletBalance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(walletBean.getBalance()));
        if (salePrice > walletBalance) {
            showWalletBalance();
        }
    }

    /**
     * A null response is treated as zero remaining bills, so any later confirm with the recycle
     * source is blocked in getOrderRes.
     */
    @Override
    public void getByBillCodesSuccess(RecycleCountRes data) {
        tvTotal.setText("剩余数量：");
        if (data == null) {
            totalNum = 0;
            tvPrice.setText("0");
            showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
            return;
        }
        // With 4 remaining and 5 orders, 4 < 5 shows the shortage dialog, but the count is still
        // displayed.
        totalNum = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(data.getTotalNum()));
        if (totalNum < orderResList.size()) {
            showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
        }
        tvPrice.setText(CommonUtils.checkIsEmptyReplaceZero(data.getTotalNum()));
    }

    /**
     * Same handling for the 44 source: a null response or an empty balance counts as 0 remaining.
     */
    @Override
    public void checkBalanceSuccess(CheckBalanceEntity checkBalanceEntity) {
        tvTotal.setText("剩余数量：");
        if (checkBalanceEntity == null) {
            tvPrice.setText("0");
            balance = 0;
            showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
            return;
        }
        balance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(checkBalanceEntity.getBalance()));
        if (balance < orderResList.size()) {
            showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
        }
        tvPrice.setText(CommonUtils.checkIsEmptyReplaceZero(checkBalanceEntity.getBalance()));

    }

    /**
     * The presenter's per-order result; each order fetched during the walk is passed on to
     * confirmPrint.
     */
    @Override
    public void getOrderSuccess(HttpResult<OrderDetailRes> httpResult) {
        confirmPrint(httpResult.data);
    }

    /**
     * A failed order fetch counts as a failure, so finishPrint ends the batch at once.
     */
    @Override
    public void getOrderFailed() {
        printFailedCount.getAndIncrement();
        finishPrint();
    }

    @Override
    public void toPaySuccess(HttpResult<OrderSucessBean> result, final OrderDetailRes orderDetailRes) {
        paySuccess(result, orderDetailRes);
    }

    @Override
    public void printFailed(String orderId) {
    }

    /**
     * Cloud send succeeded: the order is counted without uploading a print record, and index
     * advances.
     */
    @Override
    public void printSuccess(final OrderDetailRes orderDetailRes) {
        paySuccessUpload(orderDetailRes.getOrderId(), orderDetailRes.getBillCode(), false);
        finishPrint();
    }

    @Override
    public void chkBillInfoSuccess(HttpResult<OrderSucessBean> result, OrderDetailRes bean) {
        paySuccess(result, bean);
    }

    /**
     * Restores the saved Bluetooth printer at startup only when a name is given; the mode is taken
     * from the saved print code.
     */
    @Override
    public void bluetoothPrinter(String bluetoothName) {
        if (!TextUtils.isEmpty(bluetoothName)) {
            currentPrintCode = PrintSaveSpData.getPrintCode();
            this.bluetoothName = bluetoothName;
            tvBluename.setNotesText("蓝牙|" + bluetoothName);
        }
    }

    /**
     * Rebuilds the cloud printer from the saved key and name, passing each through
     * CommonUtils.checkIsEmpty.
     */
    @Override
    public void clouderPrinter() {
        currentPrintCode = PrintSaveSpData.getPrintCode();
        cloudPrinterBean = new CloudPrinterBean();
        cloudPrinterBean.setPrintKey(CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintKey()));
        cloudPrinterBean.setPrintName(CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintName()));
        tvBluename.setNotesText("云打印|" + cloudPrinterBean.getPrintName());
    }
}
