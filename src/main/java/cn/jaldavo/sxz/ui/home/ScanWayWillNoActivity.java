/*
 * Runs a full-screen barcode scanner that captures one code and hands it on. The code can come
 * from the camera engine, from voice recognition or from a typed dialog. Each path ends in
 * setScannerResult, which either returns the code to the caller or routes it to the common scan
 * page, then finishes the screen. The camera is set up only after the camera permission is granted
 * in init. onResume, onPause and onDestroy then drive the controller's active, freeze and release
 * calls. A missing or empty "title" extra selects waybill mode, which sets the default title,
 * shows the bottom input bar and checks camera results against the waybill rule.
 */
package cn.jaldavo.sxz.ui.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.dialog.VoiceRecogDialog;
import cn.jaldavo.sxz.ui.dialog.EditTextWaybillNoDialog;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milavan.wireless.sdk.scan.alipayscan.CNMaScanResult;
import com.milavan.wireless.sdk.scan.alipayscan.MaEngineType;
import com.milavan.wireless.sdk.scan.alipayscan.ScanController;
import com.milavan.wireless.sdk.scan.alipayscan.ui.APTextureView;
import com.milavan.wireless.sdk.scan.alipayscan.util.ScanUtil;

import java.util.List;

@Route(path = "/home/ScanWayWillNo")
public class ScanWayWillNoActivity extends BaseActivity {

    @BindView(R.id.scan_area)
    View mScanArea;
    @BindView(R.id.scan_frame)
    APTextureView mScanFrame;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_y_y_waybill)
    LinearLayout ll_y_y_waybill;
    @BindView(R.id.tv_y_y_waybill)
    TextView tv_y_y_waybill;
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCommDes)
    TextView tvCommDes;
    /**
     * Boolean intent extra; when true, setScannerResult routes the code to "/home/commScan" and
     * sets no activity result.
     */
    public static final String IS_COMM_SCAN="is_comm_scan";
    private ScanController mScanController = new ScanController();
    private boolean isLight = false;
    /**
     * Minimum milliseconds between two accepted camera results, checked in onResultMa.
     */
    private static final long SCAN_GAP_TIME = 1000;
    private VoiceRecogDialog mVoiceRecogDialog;
    private EditTextWaybillNoDialog editTextDialog;
    /**
     * Set in init from the title extra; it decides whether the bottom bar is visible and whether
     * camera results must pass isWaybillNo.
     */
    private boolean scanWaybillNo = true;
    private boolean isCommScan;

    @Override
    public int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_way_will_no_scan;
    }

    @OnClick({R.id.top_back, R.id.ll_bottom_microphone, R.id.ll_bottom_light, R.id.ll_bottom_write})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_bottom_microphone:
                mVoiceRecogDialog = new VoiceRecogDialog(this, new VoiceRecogDialog.OnRecogVoiceResultListener() {
                    @Override
                    public void onResult(final String text) {
                        // Voice text that fails the waybill rule is dropped, and the dialog stays
                        // open so the user can try again.
                        if (!isWaybillNo(text)) {
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        // The dialog is closed before the recognized number is shown on the screen
                        // behind it.
                        if (mVoiceRecogDialog != null && mVoiceRecogDialog.isShowing()) {
                            mVoiceRecogDialog.dismiss();
                        }
                        //显示识别结果并1秒后返回
                        tv_y_y_waybill.setText(text);
                        ll_y_y_waybill.setVisibility(View.VISIBLE);

                        // The one-second delay leaves the recognized number visible before the
                        // screen closes; isFinishing is checked again because the activity may
                        // have closed during the wait.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                setScannerResult(text);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                mVoiceRecogDialog.show();
                break;
            case R.id.ll_bottom_write:
                // Typed input goes to setScannerResult without the waybill check that camera and
                // voice input get.
                editTextDialog = new EditTextWaybillNoDialog.Builder().setTitle("输入单号").setCancelText("取消")
                        .setConfirmText("确定").setOnFinishListener(new EditTextWaybillNoDialog.OnFinishListener() {
                            @Override
                            public void onConfirm(String inputString) {
                                setScannerResult(inputString);
                                KeyboardUtils.close(getContext(), editTextDialog.getEditText());
                            }

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                KeyboardUtils.close(getContext(), editTextDialog.getEditText());
                            }
                        }).build().createDialog(getContext());
                // setMaxEms limits the field's width in ems, not the number of characters that can
                // be typed.
                editTextDialog.getEditText().setMaxEms(15);
                break;

            case R.id.ll_bottom_light:
                // The controller is only told the desired state, so isLight tracks it; each tap
                // flips the flash on or off.
                isLight = !isLight;
                mScanController.turnFlash(isLight);
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // Example: with no title extra, the title reads "扫描运单号" and the bottom bar is shown; with
        // the title "X", "X" is shown and the bar is hidden.
        scanWaybillNo = TextUtils.isEmpty(title);
        tvTitle.setText(scanWaybillNo ? "扫描运单号" : title);
        ll_bottom.setVisibility(scanWaybillNo ? View.VISIBLE : View.GONE);
        // initScan runs only on grant; on denial nothing is shown, while the lifecycle methods
        // still call active, freeze and release on the controller.
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                initScan();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
        isCommScan=getIntent().getBooleanExtra(IS_COMM_SCAN,false);
        if(isCommScan){
            tvCommDes.setVisibility(View.VISIBLE);
        }else{
            tvCommDes.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning resumes each time the screen becomes visible; freeze in onPause stops it while
        // the screen is hidden.
        mScanController.active();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanController.freeze();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScanController.release();
    }

    private void initScan() {
        mScanController.init(this, mScanFrame);
        mScanController.setNeedVibrator(false);
        mScanController.setGetRectInterface(new ScanController.GetRectInterface() {
            @Override
            public Rect get() {
                // The decode rectangle is derived from the on-screen scan area view, the camera,
                // and the texture view's current size.
                return ScanUtil.calcScanRect(mScanArea, mScanController.getBqcScanService().getCamera(), mScanFrame.getWidth(), mScanFrame.getHeight());
            }
        });
        mScanController.setEngineCallback(new ScanController.EngineCallback() {
            // The timestamp starts when the callback is created, so results in the first second
            // after initScan are also dropped.
            private long lastScanTimeStamp = System.currentTimeMillis();

            @Override
            public void onResultMa(CNMaScanResult result) {
                // Only the first decoded result is used, and it is trimmed before checking.
                if (result.maScanResults != null && result.maScanResults.length > 0) {
                    if (!TextUtils.isEmpty(result.maScanResults[0].text)) {
                        String content = result.maScanResults[0].text.trim();
                        long curScanTimeStamp = System.currentTimeMillis();
                        // Example: the last accepted result was at 5000 ms; a result at 5600 ms
                        // gives 600 < 1000 and is dropped with the timestamp unchanged; a result
                        // at 6100 ms is accepted. The timestamp is updated before validation, so
                        // an invalid code also starts a new gap.
                        if (curScanTimeStamp - lastScanTimeStamp < SCAN_GAP_TIME) {
                            return;
                        }
                        lastScanTimeStamp = curScanTimeStamp;
                        if (scanWaybillNo) {
                            if (!isWaybillNo(content)) {
                                MyToastUtils.showWarnToast("非法单号");
                                return;
                            }
                        }
                        setScannerResult(content);
                    }
                }
            }
        });
        // Restricts the engine to barcodes and sets a 1000 ms interval between successful scans.
        mScanController.setScanType(MaEngineType.BAR);
        mScanController.setScanSuccessInterval(1000);
    }

    /**
     * 是否为单号
     */
    private boolean isWaybillNo(String result) {
        // Delegates to the shared ScanRuleManager instance, so scan and voice input use the same
        // waybill rule.
        return ScanRuleManager.getInstance().isWaybillCode(result);
    }

    /**
     * Both branches finish the activity. The common-scan branch passes the code as "way_bill_no"
     * through the router. The other branch returns it as "scan_result_data" with RESULT_OK and
     * also posts an Event with code 1 carrying the same string.
     */
    public void setScannerResult(String result) {
        if (isCommScan) {
            ARouter.getInstance().build("/home/commScan").withString("way_bill_no", result).navigation();
            finish();
        }else{
            final Intent intent = new Intent();
            intent.putExtra("scan_result_data", result);
            setResult(RESULT_OK, intent);
            EventBusUtil.sendEvent(new Event<String>(1, result));
            finish();
        }
    }
}
