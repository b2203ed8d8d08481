/*
 * Drives a print-confirmation screen for one order, which arrives as a parcelable intent extra and
 * can go to either a Bluetooth printer or a cloud printer. If the order has no bill code yet, the
 * screen first obtains one through the presenter: toPay for the buying and recycle sources,
 * chkBillInfoByOrderByRx for the third source. That result comes back through toPaySuccess or
 * chkBillInfoSuccess into paySuccess, which copies the returned waybill data onto the order and
 * then prints or only confirms a preview. Printer choice arrives through event-bus events and
 * presenter callbacks, which set currentPrintCode (1 Bluetooth, 2 cloud). Fields such as
 * salePrice, walletBalance, totalNum, balance, isPrint and buyType are shared between the click
 * handlers, presenter callbacks and bill-type listeners.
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
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.dialog.RemindDialog;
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
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.mvp.base.BaseMvpActivity;
import cn.jaldavo.sxz.ui.home.mvp.base.InjectPresenter;
import cn.jaldavo.sxz.ui.home.mvp.print.AllPrintContract;
import cn.jaldavo.sxz.ui.home.mvp.print.PrintPresenter;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;
import cn.jaldavo.sxz.utils.QrCodeUtils;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.suke.widget.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * ARouter screen implementing the print contract's view; the presenter calls back into the methods
 * below, and all UI work happens on the main thread.
 */
@Route(path = "/business/order/PrintConfirm")
public class PrintConfirmActivity extends BaseMvpActivity implements AllPrintContract.View {

    /**
     * Intent extra key for the parcelable OrderDetailRes that initOrderView reads; without it the
     * screen shows nothing and both print buttons return early.
     */
    public static final String ORDER_DETAIL = "order_detail";
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.rlNotice)
    RelativeLayout rlNotice;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.iv_close_warn)
    ImageView ivCloseWarn;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_chose_type)
    LinearLayout llChoseType;
    @BindView(R.id.tvBluename)
    ArrowCommonView tvBluename;
    @BindView(R.id.tvSdm)
    TextView tvSdm;
    @BindView(R.id.tvJb)
    TextView tvJb;
    @BindView(R.id.switchLogo)
    SwitchButton switchLogo;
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
    @BindView(R.id.sbSync)
    SwitchButton sbSync;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.tv_preview_print)
    TextView tvPreviewPrint;
    @BindView(R.id.rlLj)
    RelativeLayout rlLj;
    @BindView(R.id.tv_confirm_print)
    TextView tv_confirm_print;
    @BindView(R.id.llBillCode)
    LinearLayout llBillCode;
    @BindView(R.id.tvBillCode)
    TextView tvBillCode;
    @BindView(R.id.ivBillCode)
    ImageView ivBillCode;
    /**
     * Injected by the MVP base before init runs, since init calls it straight away.
     */
    @InjectPresenter
    PrintPresenter mPresenter;
    /**
     * Starts as the presenter's helper from init and is replaced whenever a Bluetooth event
     * carries a new one; the Bluetooth print paths use whichever helper is current.
     */
    private StoPrinterHelper stoPrinterHelper;
    /**
     * Request code for the bill-type screen; onActivityResult only reacts to this code.
     */
    private final static int CHOSE_BILL_TYPE = 100;
    /**
     * Set before checkPrint: true means paySuccess should print once a bill code is obtained,
     * false means a preview that only confirms and closes.
     */
    private boolean isPrint;
    private OrderDetailRes orderDetailRes;
    private String longitude;
    private String latitude;
    private CloudPrinterBean cloudPrinterBean;
    /**
     * Remaining count for the recycle source; checkPrint refuses below 1.0.
     */
    private double totalNum = 0.00;
    /**
     * Remaining count for the third bill source, checked the same way before
     * chkBillInfoByOrderByRx.
     */
    private double balance = 0.00;
    /**
     * Price per bill for the buying source, compared against walletBalance before paying.
     */
    private double salePrice = 0.00;
    /**
     * Filled asynchronously by getMyWalletSuccess; until then it stays 0.00, so any positive
     * salePrice shows the top-up dialog.
     */
    private double walletBalance = 0.00;
    /**
     * Sent to toPay ("0" for buying, "1" for recycle) and kept here so the retry dialog in
     * toPaySuccess resends the same type.
     */
    private String buyType = "0";
    /**
     * 1 selects the Bluetooth print path, 2 the cloud path; any other value makes the confirm
     * button do nothing.
     */
    private int currentPrintCode = 1;
    private String blueName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_confirm;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Falls back to a fixed label when no bill type has been saved; the same expression
        // reappears in onActivityResult after the user picks a type.
        tvBillType.setText(TextUtils.isEmpty(PrintSaveSpData.getBillType()) ? "申通自购面单 99号段" : HomeUtils.getBillType());
        stoPrinterHelper = mPresenter.getPrintType();
        // Reads the order before located and the switch setup, so the visibility and bill-type
        // queries in initOrderView run first.
        initOrderView();
        located();
        initSwitchButton();

    }

    /**
     * Restores the logo switch from saved preferences and writes every toggle back, so the choice
     * carries over to later visits.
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

    @Override
    public void setListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bill-type screen's result is handled; a cancelled result leaves the label and
        // the amounts unchanged.
        switch (requestCode) {
            case CHOSE_BILL_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    tvBillType.setText(TextUtils.isEmpty(PrintSaveSpData.getBillType()) ? "申通自购面单 99号段" : HomeUtils.getBillType());
                    // The "billType" extra carries either a price or a remaining count, depending
                    // on which source was picked; it stays empty when no Intent comes back.
                    String temp = "";
                    if (data != null) {
                        temp = data.getStringExtra("billType");
                    }
                    String finalTemp = temp;
                    // Which callback fires is decided by HomeUtils from the saved bill type; each
                    // one updates a different field, so only that source's value is refreshed.
                    HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {

                        @Override
                        public void bill99Buying() {
                            tvTotal.setText("合计扣款：");
                            tvPrice.setText("￥" + finalTemp);
                            // For example, an extra of "1.50" shows "￥1.50" and sets salePrice to
                            // 1.5, which checkPrint then compares with the wallet balance.
                            salePrice = Double.parseDouble(finalTemp);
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
            default:
                break;
        }
    }

    /**
     * Reports the printed waybill along with the current bluetoothName and the last known
     * coordinates, which stay null if location was never obtained.
     */
    private void uploadPrintRecord(String id, String wayNo) {
        mPresenter.uploadPrintRecord(id, wayNo, bluetoothName, longitude, latitude);
    }

    /**
     * Asks for coarse location, then reads the cached fix from LocationUtil; latitude and
     * longitude are only set when a fix with a non-empty latitude already exists.
     */
    private void located() {
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {

            @Override
            public void onGranted() {
                BaiduLocation.checkLocationPermission();
                BaiduLocation.checkGpsState();
                LocationDetail locationDetail = LocationUtil.getInstance().getLocationDetail();
                // Without this check an empty fix would overwrite the fields with blank
                // coordinates.
                if (locationDetail != null && !TextUtils.isEmpty(locationDetail.getLatitude())) {
                    latitude = locationDetail.getLatitude();
                    longitude = locationDetail.getLongitude();
                }
            }

            @Override
            public void onDenied(List<String> deniedList) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }

    @OnClick({R.id.iv_close_warn, R.id.tv_preview_print, R.id.tv_confirm_print, R.id.tvBluename, R.id.ll_chose_type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_warn:
                rlNotice.setVisibility(View.GONE);
                break;

            case R.id.ll_chose_type:
                // Passes walletBalance so the chooser knows the current balance; the result comes
                // back through onActivityResult with CHOSE_BILL_TYPE.
                ARouter.getInstance().build("/home/ESufaceSingleAccess").withInt("count", 1).withDouble("walletBalance", walletBalance).navigation(getContext(), CHOSE_BILL_TYPE);
                break;
            case R.id.tvBluename:
                // Only opens the printer picker when the Bluetooth check passes; the chosen
                // printer then comes back as an event-bus event.
                if (MyBluetoothHelper.isBluetoothSucess(this)) {
                    ARouter.getInstance().build("/business/order/SelectPrinter").navigation();
                }
                break;
            // Confirm print: an order with no bill code goes through checkPrint with isPrint true
            // to get a code first, while an order that has one is reprinted directly.
            case R.id.tv_confirm_print:
                if (orderDetailRes == null) {
                    return;
                }
                if (currentPrintCode == 1) {
                    // For the Bluetooth path a connected printer is required before anything else,
                    // including paying for a new bill code.
                    if (!BluetoothPrinterManager.getInstance().isConnected()) {
                        MyToastUtils.showWarnToast("请先选择打印机");
                        return;
                    }
                    if (MyBluetoothHelper.isBluetoothSucess(this)) {
                        if (TextUtils.isEmpty(orderDetailRes.getBillCode())) {
                            isPrint = true;
                            checkPrint();
                        } else {
                            print();
                        }
                    }
                } else if (currentPrintCode == 2) {
                    // The cloud path does not check a connection; it reprints by sending the order
                    // with the saved cloud printer key.
                    if (TextUtils.isEmpty(orderDetailRes.getBillCode())) {
                        isPrint = true;
                        checkPrint();
                    } else {
                        mPresenter.sendPrinterDatas(orderDetailRes, cloudPrinterBean.getPrintKey());
                    }
                }
                break;
            // Preview runs the same bill-code flow but with isPrint false, so paySuccess only
            // confirms and closes instead of printing.
            case R.id.tv_preview_print:

                if (orderDetailRes == null) {
                    return;
                }
                isPrint = false;
                checkPrint();

                break;
        }
    }

    /**
     * Reprint of an order that already has a bill code: printing runs on the io scheduler, the
     * result is handled on the main thread, and the subscription is bound to the activity
     * lifecycle.
     */
    private void print() {
        showLoadingProgress("", false);
        Observable.just(stoPrinterHelper).subscribeOn(Schedulers.io()).map(new Function<StoPrinterHelper, Boolean>() {
            @Override
            public Boolean apply(StoPrinterHelper stoPrinterHelper) throws Exception {
                // Builds the print data from the current order through the presenter and passes
                // the logo switch state with it.
                return stoPrinterHelper.print(mPresenter.getPrintBean(orderDetailRes), switchLogo.isChecked());
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.<Boolean>bindToLifecycle()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                hideLoadingProgress();
                // A success uploads the print record under the order's own id and bill code; a
                // false result or a thrown error only shows a failure toast.
                if (aBoolean) {
                    MyToastUtils.showSuccessToast("打印成功");
                    uploadPrintRecord(orderDetailRes.getOrderId(), orderDetailRes.getBillCode());
                } else {
                    MyToastUtils.showErrorToast("打印失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoadingProgress();
                MyToastUtils.showErrorToast("打印失败");
            }
        });
    }

    @Override
    public void onShowLoading() {
        showLoadingProgress("", false);
    }

    /**
     * Validates the chosen bill source before requesting a bill code; the failing branches show a
     * dialog and make no request.
     */
    private void checkPrint() {
        HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {

            @Override
            public void bill99Buying() {
                // For example, salePrice 5.0 against walletBalance 3.0 shows the top-up prompt,
                // while 3.0 against 3.0 goes ahead and pays.
                if (salePrice > walletBalance) {
                    showWalletBalance();
                } else {
                    buyType = "0";
                    mPresenter.toPay(orderDetailRes, buyType);
                }
            }

            @Override
            public void bill99Recycle() {
                // A count of 0.0 or anything below 1.0 means no bill is left in this source.
                if (totalNum < 1.0) {
                    showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
                } else {
                    buyType = "1";
                    mPresenter.toPay(orderDetailRes, buyType);
                }
            }

            @Override
            public void bill44Having() {
                if (balance < 1.0) {
                    showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
                } else {
                    // This source skips toPay; its result comes back through chkBillInfoSuccess
                    // instead of toPaySuccess.
                    mPresenter.chkBillInfoByOrderByRx(orderDetailRes);
                }
            }
        });
    }


    /**
     * Wallet top-up prompt; confirming opens the deposit screen and leaves this activity open.
     */
    private void showWalletBalance() {
        new RemindDialog(getContext()).builder().setContent("您的钱包余额不足，请充值后再进行打印").setConfirmBtn("立即充值").setCancelBtn("取消").setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {
                ARouter.getInstance().build("/user/pay/Deposit").navigation();
            }
        }).create();

    }

    /**
     * Shared by both bill-code paths: it writes the returned package place, waybill number and
     * print mark into the order, so any later print or reprint uses the new code.
     */
    private void paySuccess(HttpResult<OrderSucessBean> httpResult, OrderDetailRes orderDetailRes) {
        OrderSucessBean successBean = httpResult.data;
        orderDetailRes.setJiBao(successBean.getPackgePlace());
        orderDetailRes.setBillCode(successBean.getWayBillNo());
        orderDetailRes.setPrintMark(successBean.getBigWord());
        // When the sync switch is on, the presenter's receiveExpress is called with the updated
        // order before printing.
        if (sbSync.isChecked()) {
            mPresenter.receiveExpress(orderDetailRes);
        }
        RemindDialog remindDialog = new RemindDialog(this);
        // For a preview, the order now has a code but nothing is printed.
        if (isPrint) {
            if (currentPrintCode == 1) {
                showLoadingProgress("", false);
                // The switch state is read on the calling thread before the work moves to io, so
                // the background print uses that captured value.
                final boolean withLogo = switchLogo.isChecked();
                Observable.just(stoPrinterHelper).subscribeOn(Schedulers.io()).map(new Function<StoPrinterHelper, Boolean>() {
                    @Override
                    public Boolean apply(StoPrinterHelper stoPrinterHelper) throws Exception {
                        return stoPrinterHelper.print(mPresenter.getPrintBean(orderDetailRes), withLogo);
                    }
                }).onErrorReturnItem(false).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.<Boolean>bindToLifecycle()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        hideLoadingProgress();
                if (aBoolean) {
                    // Success and failure both show a non-cancellable dialog that sets RESULT_OK
                    // and finishes, because a bill code was issued in either case.
                    remindDialog.builder().hideCancelBtn().setTitile("提醒").setContent("打印成功").setConfirmBtn("确定").setCancelable(false).setOnFinishListener(new RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }).create();
                    // The upload uses the order number and waybill from the server reply, not the
                    // order's own id as the reprint path does.
                    uploadPrintRecord(successBean.getOrderNo(), successBean.getWayBillNo());
                } else {
                    remindDialog.builder().hideCancelBtn().setTitile("提醒").setContent("打印失败").setConfirmBtn("确定").setCancelable(false).setOnFinishListener(new RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }).create();
                }
                    }
                });
                // Returns so the cloud branch below is skipped; the dialog is shown later from the
                // async subscriber.
                return;
            } else if (currentPrintCode == 2) {
                // Cloud printing reports back through printSuccess or printFailed rather than
                // here.
                mPresenter.sendPrinterDatas(orderDetailRes, cloudPrinterBean.getPrintKey());
            }
        } else {
            remindDialog.builder().hideCancelBtn().setTitile("提醒").setContent("预打印成功").setConfirmBtn("确定").setCancelable(false).setOnFinishListener(new RemindDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }).create();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Event code 1 is a Bluetooth selection, 2 a cloud selection and 3 clears the printer; the
     * chosen code is saved so it is restored on the next visit.
     */
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            if (event.getCode() == 1) {
                currentPrintCode = event.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                // The payload may be null; the previous helper and name are then kept and only the
                // label is refreshed.
                BluetoothEvent bluetoothEvent = (BluetoothEvent) event.getData();
                if (bluetoothEvent != null) {
                    stoPrinterHelper = bluetoothEvent.stoPrinterHelper;
                    bluetoothName = bluetoothEvent.bluetoothName;
                    // An empty name leaves the label as it was, even though the helper has already
                    // been replaced.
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
                // The payload is stored and its name and key are persisted, so clouderPrinter can
                // rebuild the bean from preferences later.
                cloudPrinterBean = (CloudPrinterBean) event.getData();
                tvBluename.setNotesText("云打印|" + cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintName(cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintKey(cloudPrinterBean.getPrintKey());
            } else if (event.getCode() == 3) {
                // Falls back to code 1 without saving it, so the Bluetooth path then demands a
                // connected printer.
                currentPrintCode = 1;
                tvBluename.setNotesText("请选择打印机");
            }
        }
    }

    /**
     * Lays out two modes: without a bill code the screen shows price, source chooser and preview,
     * and asks the presenter for the bill type; with a code it shows the code and a barcode for a
     * reprint.
     */
    private void initOrderView() {
        orderDetailRes = getIntent().getParcelableExtra(ORDER_DETAIL);
        if (orderDetailRes != null) {
            if (TextUtils.isEmpty(orderDetailRes.getBillCode())) {
                rlNotice.setVisibility(View.VISIBLE);
                tvSdm.setVisibility(View.VISIBLE);
                llBillCode.setVisibility(View.GONE);
                llMoney.setVisibility(View.VISIBLE);
                tv_confirm_print.setText("确认打印");
                rlLj.setVisibility(View.VISIBLE);
                tvPreviewPrint.setVisibility(View.VISIBLE);
                llChoseType.setVisibility(View.VISIBLE);
                // Starts the presenter's bill-type lookup, whose results come back through the
                // rate, wallet and count callbacks below.
                mPresenter.initBillType();
            } else {
                llChoseType.setVisibility(View.GONE);
                tvPreviewPrint.setVisibility(View.GONE);
                rlNotice.setVisibility(View.GONE);
                tvSdm.setVisibility(View.GONE);
                llBillCode.setVisibility(View.VISIBLE);
                tvBillCode.setText(orderDetailRes.getBillCode());
                llMoney.setVisibility(View.GONE);
                // The barcode bitmap is requested 700 px wide and 62 dp tall, converted to pixels
                // so its height scales with screen density.
                ivBillCode.setImageBitmap(QrCodeUtils.creatBarcode(orderDetailRes.getBillCode(), 700, SizeUtils.dp2px(62)));
                tv_confirm_print.setText("原单重打");
                rlLj.setVisibility(View.GONE);
            }
            tvSdm.setText(orderDetailRes.getPrintMark());
            tvJb.setText(orderDetailRes.getJiBao());
            tv_sender_name.setText("发件人：" + orderDetailRes.getSendName());
            tv_sender_phone.setText(orderDetailRes.getSendMobile());
            // Province, city, area and street are joined with no separators, so any part the order
            // lacks is simply missing from the line.
            tv_sender_address.setText("发件地址：" + orderDetailRes.getSendProv() + orderDetailRes.getSendCity() + orderDetailRes.getSendArea() + orderDetailRes.getSendAddress());
            tv_receiver_name.setText("收件人：" + orderDetailRes.getRecName());
            tv_receiver_phone.setText(orderDetailRes.getRecMobile());
            tv_receiver_address.setText("收件地址：" + orderDetailRes.getRecProv() + orderDetailRes.getRecCity() + orderDetailRes.getRecArea() + orderDetailRes.getRecAddress());
        }
    }


    /**
     * Plain confirmation dialog; the screen stays open after it is dismissed.
     */
    private void showRemindDialog(String message) {
        // Uses the RemindDialog from cn.jaldavo.sxz.ui.home.view, not the imported one.
        new cn.jaldavo.sxz.ui.home.view.RemindDialog(getContext()).builder().setContent(message).setConfirmBtn("确定").hideCancelBtn().create();
    }


    /**
     * Non-cancellable dialog whose button finishes the screen; split formats the message before it
     * is shown.
     */
    private void showDialog(String message) {
        new RemindDialog(getContext()).builder().hideCancelBtn().setContent(split(message), true).setConfirmBtn("我知道了").setCancelable(false).setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {
                finish();
            }
        }).create();
    }

    // Text before "#" is shown plainly, the text after it highlighted in red
    private String split(String message) {
        String msg = "";
        if (!TextUtils.isEmpty(message)) {
            // For example "a#b" becomes "a", two line breaks, then "b" in red; with "a#b#c" the
            // piece "c" is dropped, and text with no "#" is returned unchanged.
            String[] strings = message.split("#");
            if (strings.length > 1) {
                msg = strings[0] + "<br><br><font color=\"#FF6868\">" + strings[1] + "</font>";
            } else {
                msg = message;
            }
        }
        return msg;
    }

    /**
     * Last known Bluetooth printer name, set by events and bluetoothPrinter, and sent with every
     * print record upload.
     */
    String bluetoothName = "";

    @Override
    public void showErro(int type, @Nullable String message) {
        MyToastUtils.showErrorToast(message);
    }

    /**
     * Shows and stores the sale price when present, then asks for the wallet, so walletBalance is
     * refreshed after every rate lookup.
     */
    @Override
    public void getRateSetSuccess(Map<String, String> expressCompanyPriceMap) {
        if (expressCompanyPriceMap.containsKey("salePrice")) {
            // The same normalised string is used for both the label and the parsed salePrice, so
            // the two always match.
            tvPrice.setText("￥" + CommonUtils.checkIsEmptyReplaceZero(expressCompanyPriceMap.get("salePrice")));
            salePrice = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(expressCompanyPriceMap.get("salePrice")));
        }
        mPresenter.getMyWallet();
    }

    @Override
    public void getRateSetFailed(String message) {
        // A failed rate lookup shows a dialog that closes the screen once it is acknowledged.
        showDialog(message);
    }

    @Override
    public void getMyWalletSuccess(WalletBean walletBean) {
        walletBalance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(walletBean.getBalance()));
    }

    /**
     * A null reply is treated as zero remaining and shows the shortage dialog at once; otherwise
     * the dialog appears only when the count is below 1.
     */
    @Override
    public void getByBillCodesSuccess(RecycleCountRes recycleCountRes) {
        tvTotal.setText("剩余数量：");

        if (recycleCountRes == null) {
            totalNum = 0.0;
            tvPrice.setText("0");
            showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
            return;
        } else {
            totalNum = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(recycleCountRes.getTotalNum()));
            if (totalNum < 1.0) {
                showRemindDialog("当前面单来源可用数量不足，请更换其他来源");
            }
            tvPrice.setText(CommonUtils.checkIsEmptyReplaceZero(recycleCountRes.getTotalNum()));
        }
    }

    /**
     * Same pattern as the recycle count, but for the third source's balance, with a message that
     * also suggests contacting the branch.
     */
    @Override
    public void checkBalanceSuccess(CheckBalanceEntity checkBalanceEntity) {
        tvTotal.setText("剩余数量：");
        if (checkBalanceEntity == null) {
            tvPrice.setText("0");
            balance = 0.0;
            showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
            return;
        } else {
            balance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(checkBalanceEntity.getBalance()));
            if (balance < 1.0) {
                showRemindDialog("当前面单来源可用数量不足，请联系网点充值或更换其他来源");
            }
            tvPrice.setText(CommonUtils.checkIsEmptyReplaceZero(checkBalanceEntity.getBalance()));
        }
    }

    @Override
    public void getOrderFailed() {
        hideLoadingProgress();
    }

    /**
     * Only "000" proceeds to paySuccess; "1002" shows the top-up prompt, "60001" shows the server
     * message in the closing dialog, and any other code offers a retry.
     */
    @Override
    public void toPaySuccess(HttpResult<OrderSucessBean> httpResult, OrderDetailRes orderDetailRes) {

        if (TextUtils.equals("000", httpResult.respCode)) {
            paySuccess(httpResult, orderDetailRes);
        } else if ("1002".equals(httpResult.respCode)) {
            showWalletBalance();
        } else if ("60001".equals(httpResult.respCode)) {
            showDialog(httpResult.resMessage);
        } else {
            new RemindDialog(PrintConfirmActivity.this).builder().setContent(CommonUtils.checkIsEmpty(httpResult.resMessage)).setConfirmBtn("重试").setCancelBtn("取消").setOnFinishListener(new RemindDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    // The retry resends the same order with the saved buyType.
                    mPresenter.toPay(orderDetailRes, buyType);
                }
            }).create();
        }
    }

    /**
     * Cloud print success: a non-cancellable dialog returns RESULT_OK and closes the screen.
     */
    @Override
    public void printSuccess(OrderDetailRes orderDetailRes) {
        new RemindDialog(PrintConfirmActivity.this).builder().hideCancelBtn().setTitile("提醒").setContent("提交成功").setConfirmBtn("确定").setCancelable(false).setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }).create();
    }

    @Override
    public void printFailed(String message) {
        // A cloud print failure also returns RESULT_OK, since the order may already hold a bill
        // code by then.
        new RemindDialog(PrintConfirmActivity.this).builder().hideCancelBtn().setTitile("提醒").setContent(message).setConfirmBtn("确定").setCancelable(false).setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }).create();
    }

    @Override
    public void getOrderSuccess(HttpResult<OrderDetailRes> httpResult) {

    }

    /**
     * Reply to the third-source bill check: hides the loading indicator, then either continues
     * through paySuccess or offers a retry of the same check.
     */
    @Override
    public void chkBillInfoSuccess(HttpResult<OrderSucessBean> httpResult, OrderDetailRes orderDetailRes) {
        hideLoadingProgress();
        if (TextUtils.equals("000", httpResult.respCode)) {
            paySuccess(httpResult, orderDetailRes);
        } else {
            new RemindDialog(PrintConfirmActivity.this).builder().setContent(CommonUtils.checkIsEmpty(httpResult.resMessage)).setConfirmBtn("重试").setCancelBtn("取消").setOnFinishListener(new RemindDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    mPresenter.chkBillInfoByOrderByRx(orderDetailRes);
                }
            }).create();
        }
    }

    /**
     * Restores a Bluetooth printer reported by the presenter; an empty name leaves both the label
     * and currentPrintCode untouched.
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
     * Rebuilds the cloud printer from the key and name saved by earlier events, so confirm print
     * on the cloud path has a bean to use.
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
