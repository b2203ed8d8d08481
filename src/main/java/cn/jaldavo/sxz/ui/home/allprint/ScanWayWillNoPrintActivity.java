/*
 * Drives a full-screen camera screen that turns a scanned or typed waybill code into either an
 * order-detail page or a print job. The ScanFrameLayout callback set in setListener passes each
 * scan to setScannerResult, which checks the code format and the startScan flag before
 * getOrderDetailsByBill asks the server for the order. The auto-print checkbox, whose state is
 * saved through SpScanPrint, picks the branch: unchecked opens the order page, and checked prints
 * through dispatchPrint, first asking whether to reprint an order that was already printed.
 * startScan works as a busy gate: it is cleared while a lookup, dialog or print is in progress and
 * set again when that finishes.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.Manifest.permission;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.scan.ScanFrameLayout;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.localcache.SpScanPrint;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.home.view.keyboard.KeyBoardHelper;
import cn.jaldavo.sxz.ui.home.view.keyboard.OnKeyClickListener;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Route(path = "/home/ScanWayWillNoPrint")
public class ScanWayWillNoPrintActivity extends BasePrintActivity {

    @BindView(R.id.sfl)
    ScanFrameLayout sfl;
    @BindView(R.id.tv_hand_input)
    TextView tvHandInput;
    @BindView(R.id.tv_print_record)
    TextView tvPrintRecord;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvSelectPrint)
    TextView tvSelectPrint;

    /**
     * Tracks whether the flashlight is on, so it has to stay in step with the real flash state of
     * sfl; the ll_light click reads it and then flips it.
     */
    private boolean light = false;

    @Override
    public int getLayoutId() {
        //全屏隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_way_will_no_scan_print;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // 动态权限 开启扫描功能
        requestRuntimePermission(new String[]{permission.CAMERA}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                // The scanner is only initialised once camera permission is granted; on denial
                // onDenied does nothing, so the preview never starts.
                sfl.init(getApplicationContext());
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
        // Restores the saved auto-print choice. If auto-print is on and tvSelectPrint shows no
        // printer name, scanning stays blocked and a dialog offers the printer picker; in every
        // other case scanning is enabled at once.
        boolean autoPrint = SpScanPrint.getType();
        checkbox.setChecked(autoPrint);
        if (!autoPrint) {
            startScan = true;
        } else {
            if (TextUtils.isEmpty(CommonUtils.getTextString(tvSelectPrint))) {
                startScan = false;
                new RemindDialog(getContext()).builder().setTitile("温馨提示").setContent("请选择打印机").setConfirmBtn("选择打印机").setOnFinishListener(new RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        jumpSelectPrintActivity();
                    }
                }).create();
            } else {
                startScan = true;
            }
        }

        // The choice is saved as soon as the box is toggled. Turning it off re-enables scanning.
        // Turning it on re-checks the printer label and blocks scanning only if no printer is
        // shown; if a printer is shown, startScan is left unchanged.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    startScan = true;
                    SpScanPrint.putType(false);
                } else if (isChecked) {
                    SpScanPrint.putType(true);
                    if (TextUtils.isEmpty(CommonUtils.getTextString(tvSelectPrint))) {
                        startScan = false;
                        new RemindDialog(getContext()).builder().setTitile("温馨提示").setContent("请选择打印机").setConfirmBtn("选择打印机").setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                jumpSelectPrintActivity();
                            }
                        }).create();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tvSelectPrint, R.id.tv_hand_input, R.id.tv_print_record, R.id.ll_light, R.id.top_back})
    void onClick(View view) {
        switch (view.getId()) {
            //开启手电筒
            case R.id.ll_light:
                // 关闭和开启手电筒
                if (!light) {
                    //开启轻触照亮
                    sfl.openFlash();
                    tvLight.setText("轻触关闭");
                    ivLight.setImageResource(R.mipmap.light_sel3x);
                } else {
                    //关闭轻触照亮
                    sfl.closeFlash();
                    tvLight.setText("轻触照亮");
                    ivLight.setImageResource(R.mipmap.light_del3x);
                }
                // The flag is flipped after the flash call and the label and icon update, so the
                // branch above acts on the state from before this tap.
                light = !light;
                break;
            //跳到输入运单号
            case R.id.tv_hand_input:
                // Manual entry follows the same printer rule as scanning: with auto-print on and
                // no printer label, the picker dialog is shown instead of the keypad.
                if (checkbox.isChecked()) {
                    if (TextUtils.isEmpty(CommonUtils.getTextString(tvSelectPrint))) {
                        new RemindDialog(getContext()).builder().setTitile("温馨提示").setContent("请选择打印机").setConfirmBtn("选择打印机").setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                jumpSelectPrintActivity();
                            }
                        }).create();
                    } else {
                        bindWaybillNo();
                    }
                } else {
                    bindWaybillNo();
                }

                break;
            case R.id.top_back:
                finish();
                break;
            //打印记录
            case R.id.tv_print_record:
                MyToastUtils.showWarnToast("敬请期待");
                break;
            //选择打印机
            case R.id.tvSelectPrint:
                jumpSelectPrintActivity();
                break;

        }
    }

    /**
     * Opens a numeric keypad dialog for typing a waybill code. A confirmed code goes straight to
     * getOrderDetailsByBill, without the startScan check that setScannerResult applies.
     */
    private void bindWaybillNo() {
        MobclickAgent.onEvent(getContext(), "c1_ho_006_015");
        KeyBoardHelper keyBoardHelper = new KeyBoardHelper(this, "回填单号", false);
        keyBoardHelper.setNumType();
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onScan() {

            }

            @Override
            protected void onConfirmClick(String currentWaybillCode) {
                if (!TextUtils.isEmpty(currentWaybillCode)) {
                    // Empty input, and codes that ScanRuleManager rejects, keep the dialog open
                    // and show a warning; only a valid code hides the keypad and starts the
                    // lookup.
                    if (!ScanRuleManager.getInstance().isWaybillCode(currentWaybillCode)) {
                        MyToastUtils.showWarnToast("请输入正确的运单号");
                    } else {
                        keyBoardHelper.hideDialog();
                        getOrderDetailsByBill(currentWaybillCode);
                    }
                } else {
                    MyToastUtils.showWarnToast("请输入运单号");
                }
            }
        });
    }

    /******
     * 设置各种监听事件
     *****/
    @Override
    public void setListener() {
        //扫描回调
        sfl.setScanResultCallBack(new ScanFrameLayout.ScanResultCallBack() {
            @Override
            public void scanSuccess(String result) {
                Logger.i("scan======" + result);
                //扫描成功回调
                setScannerResult(result);
            }
        });
    }

    /**
     * Gate for camera results. A code that fails the waybill rule always shows a warning, whatever
     * startScan is. A valid code is dropped silently while startScan is false, so results that
     * arrive during a lookup, dialog or print are ignored.
     */
    public void setScannerResult(String result) {
        if (!ScanRuleManager.getInstance().isWaybillCode(result)) {
            MyToastUtils.showWarnToast("请输入正确的运单号");
        } else {
            if (startScan) {
                getOrderDetailsByBill(result);
            }
        }
    }

    /**
     * Clears startScan before the request, so later scans are ignored until one of the branches
     * below sets it again. The request carries the logged-in user's code and the bill code.
     */
    private void getOrderDetailsByBill(String billCode) {
        startScan = false;
        showLoadingProgress("");
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("userCode", user.getCode());
        map.put("billCode", billCode);
        HomeRemoteRequest.getOrderDetailByBillCode(getRequestId(), map, new BaseResultCallBack<HttpResult<OrderDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailRes> response) {
                // A response that the handler rejects, or an accepted response without data, is
                // reported as no order; startScan is reset only when the user confirms that
                // dialog.
                if (HttpResultHandler.handler(getContext(), response, false)) {
                    if (response.data != null) {
                        // The checkbox is read when the response arrives, so toggling it during
                        // the request changes which branch runs.
                        if (!checkbox.isChecked()) {
                            hideLoadingProgress();
                            startScan = true;
                            ARouter.getInstance().build("/order/info").withString("orderId", response.data.getOrderId()).navigation();
                        } else {
                            // Printing needs a non-empty bill code and a numeric printCount. For
                            // example, "2" parses to 2.0, which is above 0, so the reprint prompt
                            // appears, while "0" prints straight away. A missing or non-numeric
                            // count ends the lookup without any message.
                            if(!TextUtils.isEmpty(response.data.getBillCode()) && !TextUtils.isEmpty(response.data.getPrintCount()) && HomeUtils.isNumeric(response.data.getPrintCount())){
                                if (Double.parseDouble(response.data.getPrintCount()) > 0) {
                                    showPrintedDialog(response.data);
                                } else {
                                    dispatchPrint(response.data);
                                }
                            } else {
                                hideLoadingProgress();
                                startScan = true;
                            }
                        }
                    } else {
                        hideLoadingProgress();
                        showPrintFinishDialog("暂无订单信息");
                    }
                } else {
                    hideLoadingProgress();
                    showPrintFinishDialog("暂无订单信息");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A network failure re-enables scanning at once and shows the error message passed
                // to the callback.
                startScan = true;
                hideLoadingProgress();
                MyToastUtils.showErrorToast(errorMsg);
            }
        });
    }

    /**
     * Wraps the single order as a one-element OrderRes list and passes it to PrintHelper.Builder,
     * together with the printer, location and Bluetooth settings held by this activity; the
     * order's "未完成" status sets the unfinished flag.
     */
    private void dispatchPrint(OrderDetailRes data) {
        OrderRes orderRes = new OrderRes(false, "");
        orderRes.setOrderId(data.getOrderId());
        orderRes.setBillCode(data.getBillCode());
        orderRes.setPayType(data.getPayType());
        orderRes.setProductType(data.getProductType());
        orderRes.setStatus(data.getStatus());
        ArrayList<OrderRes> resList = new ArrayList<>();
        resList.add(orderRes);
        // Builds a one-order WaybillType. The lookup only reaches this method when the bill code
        // is non-empty, so on that path hasBillCode is true and WaybillType sets its type
        // directly, without any network request.
        waybillType = new WaybillType.Builder().bindRequestId(getRequestId()).addOrderNum(1).hasBillCode(!TextUtils.isEmpty(data.getBillCode())).build();
        new PrintHelper.Builder().
                setStoPrinterHelper(stoPrinterHelper).
                setOrderList(resList).
                setPrintCode(currentPrintCode).
                setCloudPrinterBean(cloudPrinterBean).
                setRequestId(getRequestId()).
                setBluetoothName(bluetoothName).
                setLatitude(latitude).
                setLongitude(longitude).
                setWaybillType(waybillType).
                setUnFinish(TextUtils.equals(data.getStatus(), "未完成")).
                setPrePrint(false).setScanPrint(true).setPrintResultListener(new PrintHelper.PrintResultListener() {
            @Override
            public void printResult(boolean flag) {
                // Scanning resumes whether the print succeeded or failed.
                startScan = true;
            }
        }).build();
    }

    private void jumpSelectPrintActivity() {
        ARouter.getInstance().build("/business/order/SelectPrinter").navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Bluetooth-enable request is handled here. If the user turns Bluetooth on, the
        // printer picker opens; if they cancel, a console message is the only effect.
        if (requestCode == MyBluetoothHelper.OPEN_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                jumpSelectPrintActivity();
            } else if (resultCode == RESULT_CANCELED) {
                System.out.println("请打开蓝牙");
            }
        }
    }

    /**
     * A single-button notice that cannot be cancelled. Its confirm button is the only way scanning
     * resumes after a no-order result.
     */
    private void showPrintFinishDialog(String content) {
        new RemindDialog(getContext()).builder().hideCancelBtn().setTitile("提醒").setContent(content).setConfirmBtn("确定").setCancelable(false).setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {
                startScan = true;
            }
        }).create();
    }

    private void showPrintedDialog(OrderDetailRes data) {
        // A reprint prompt that cannot be cancelled. Confirm prints the same order again through
        // dispatchPrint, and scanning then resumes from the print result; cancel hides the
        // progress and re-enables scanning.
        new RemindDialog(getContext()).builder().setTitile("温馨提醒").setContent("此订单已打印\n是否原单重打").setCancelBtn("否").setConfirmBtn("是").setCancelable(false).setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {
                dispatchPrint(data);
            }
        }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
            @Override
            public void onClick() {
                hideLoadingProgress();
                startScan = true;
            }
        }).create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner preview follows the activity lifecycle, resumed here and paused in onPause,
        // each time after the base class call.
        sfl.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sfl.onPause();
    }

}
