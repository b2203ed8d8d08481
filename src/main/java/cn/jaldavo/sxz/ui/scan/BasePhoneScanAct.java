/*
 * Base activity for phone-camera barcode scanning that runs one of two engines, chosen from a
 * stored preference when the activity is created: a speed mode driven by the decoder held by
 * HSMDecode, and a normal mode driven by a ScanController over a texture view. Results from both
 * engines, and text from the voice dialog, reach the abstract setScannerResult, gated by the
 * shared isCanScan flag that error dialogs and pauseScanCode/openScanCode toggle. onCreate
 * inflates the layout for the mode, onResume attaches the decoder or activates the controller,
 * onPause tears down or freezes it, and onDestroy releases the controller. Switching mode writes
 * the preference and finishes the activity, so the new mode applies on the next launch;
 * manual-entry results return through onActivityResult into setInputResult.
 */
package cn.jaldavo.sxz.ui.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.dialog.VoiceRecogDialog;
import cn.jaldavo.sxz.ui.business.scan.ReceiverInputActivity;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milavan.wireless.sdk.scan.alipayscan.CNMaScanResult;
import com.milavan.wireless.sdk.scan.alipayscan.MaEngineType;
import com.milavan.wireless.sdk.scan.alipayscan.ScanController;
import com.milavan.wireless.sdk.scan.alipayscan.ui.APTextureView;
import com.milavan.wireless.sdk.scan.alipayscan.util.ScanUtil;
import com.honeywell.barcode.HSMDecodeResult;
import com.honeywell.plugins.decode.DecodeResultListener;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 手机扫码界面基类
 */
public abstract class BasePhoneScanAct extends FBusinessActivity implements DecodeResultListener {
    /**
     * Milliseconds that speed-mode decoding stays disabled after a decode, before the runnable
     * posted in onHSMDecodeResult turns it back on.
     */
    private static final long SCAN_GAP_TIME = 300;//连续扫码的时间隔

    //是否可以扫码
    private boolean isCanScan = true;

    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    @BindView(R.id.bottom_scan_icon)
    ImageView bottom_scan_icon;
    @BindView(R.id.bottom_scan_text)
    TextView bottom_scan_text;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ll_bottom_rcv)
    LinearLayout ll_bottom_rcv;

    /**
     * Read once in onCreate and not changed afterwards; it selects the layout, engine, lifecycle
     * branch and flash target used by every later method.
     */
    protected boolean isSpeedScan;//是否是极速扫码
    @BindView(R.id.fl_content_scan)
    FrameLayout fl_content_scan;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    private boolean isLightOn;//是否打开闪光灯
    /**
     * mScanFrame and mScanArea are assigned only in normal mode and stay null in speed mode.
     */
    private APTextureView mScanFrame;
    private View mScanArea;
    /**
     * Created for every instance, but initialised, activated, frozen and released only when
     * isSpeedScan is false.
     */
    private ScanController mScanController = new ScanController();
    /**
     * Bound to the looper of the thread that constructs the activity; used only to re-enable HSM
     * decoding after SCAN_GAP_TIME.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must be read before initScan, which branches on it.
        isSpeedScan = StoSpUtils.getIsSpeedScan();
        initScan();
    }

    /**
     * Puts the mode's preview layout at index 0 of fl_content_scan, beneath the other children,
     * and labels the bottom toggle with the other mode: speed mode shows "普通扫描", normal mode shows
     * "AI扫描". initSpeedCamera relies on the preview being at index 0 when it swaps it.
     */
    private void initScan() {
        if (isSpeedScan) {
            ivSpeed.setVisibility(View.VISIBLE);
            View inflate = View.inflate(getContext(), R.layout.speed_scan_view_layout, null);
            fl_content_scan.addView(inflate, 0);
            bottom_scan_icon.setImageResource(R.drawable.scan_gray);
            bottom_scan_text.setText("普通扫描");
        } else {
            View inflate = View.inflate(getContext(), R.layout.normal_scan_view_layout, null);
            mScanFrame = (APTextureView) inflate.findViewById(R.id.scan_frame);
            mScanArea = inflate.findViewById(R.id.scan_area);
            fl_content_scan.addView(inflate, 0);
            // mScanFrame and mScanArea must be assigned first, because the controller is bound to
            // the frame and the rect callback reads both.
            initNormalScan();
            ivSpeed.setVisibility(View.GONE);
            bottom_scan_icon.setImageResource(R.drawable.ai);
            bottom_scan_text.setText("AI扫描");
        }
        setFullScreen(isSpeedScan);
    }

    /**
     * Speed mode hides fl, makes the bottom bar transparent and turns the four info labels white.
     * Normal mode shows fl again with a grey bar and dark text. Protected so subclasses can
     * reapply either look.
     */
    protected void setFullScreen(boolean isSpeedScan) {
        if (isSpeedScan) {
            fl.setVisibility(View.GONE);
            ll_bottom_rcv.setBackgroundResource(R.color.transparent);
            tvNumber.setTextColor(getResources().getColor(R.color.white));
            tvCode.setTextColor(getResources().getColor(R.color.white));
            tvWeight.setTextColor(getResources().getColor(R.color.white));
            tvOperate.setTextColor(getResources().getColor(R.color.white));
        } else {
            fl.setVisibility(View.VISIBLE);
            ll_bottom_rcv.setBackgroundResource(R.color.bg_gray_color);
            tvNumber.setTextColor(getResources().getColor(R.color.color_666666));
            tvCode.setTextColor(getResources().getColor(R.color.color_666666));
            tvWeight.setTextColor(getResources().getColor(R.color.color_666666));
            tvOperate.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * 当扫描到二位码或录入数据成功后的回调
     *
     * @param scanCode
     */
    public abstract void setScannerResult(List<String> scanCode);

    /**
     * 录入界面的结果
     *
     * @param scanDataTempList
     */
    public abstract void setInputResult(ArrayList<ScanDataTemp> scanDataTempList);

    /**
     * Wraps one code in a one-element list, so single-result sources (the normal engine and the
     * voice dialog) share setScannerResult with the multi-result HSM path. Codes that arrive while
     * scanning is paused are discarded.
     */
    public void scanSuccess(String scanCode) {
        if (isCanScan) {
            List<String> scanList = new ArrayList<>();
            scanList.add(scanCode);
            setScannerResult(scanList);
        }
    }

    /**
     * Registers this activity with HSMDecode and turns decoding on. onResume calls it before
     * checking getHsmDecoder for null.
     */
    public void setSettings() {
        HSMDecode.getInstance().setHsmDecoder(this);
        HSMDecode.getInstance().getHsmDecoder().enableDecoding(true);
    }

    @Override
    public void onHSMDecodeResult(HSMDecodeResult[] decodeResult) {
        // Each result's bytes are decoded as UTF-8 and collected, and all results from one
        // callback go out in a single setScannerResult call. Example: a callback carrying 2
        // results yields one list of 2 strings and posts two delayed re-enable runnables.
        if (isCanScan) {
            String messageText;
            List<String> scanList = new ArrayList<>();
            try {
                for (int i = 0; i < decodeResult.length; i++) {
                    messageText = new String(decodeResult[i].getBarcodeDataBytes(), "utf8");
                    scanList.add(messageText);
                    decodeResult[i].getDecodeTime().longValue();
                    //停止解码
                    if (HSMDecode.getInstance().getHsmDecoder() != null) {
                        // Decoding stays off until the delayed runnable runs, so the same barcode
                        // is not read again within SCAN_GAP_TIME.
                        HSMDecode.getInstance().getHsmDecoder().enableDecoding(false);
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            //开始解码
                            if (HSMDecode.getInstance().getHsmDecoder() != null) {
                                HSMDecode.getInstance().getHsmDecoder().enableDecoding(true);
                            }
                        }
                    }, SCAN_GAP_TIME);
                }
                // An empty result array produces no callback.
                if (scanList.size() > 0) {
                    setScannerResult(scanList);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void setIsCanScan(boolean isCanScan) {
        this.isCanScan = isCanScan;
    }

    /**
     * 当出现错误时提示并暂停扫码,弹窗消失后开启扫码
     *
     * @param title
     * @param content
     * @param confirm
     */
    protected void handlerScanCodeAndSound(final String title, final String content, final String confirm) {
        playFailureSound();
        setIsCanScan(false);
        showRepeatDialog(title, content, confirm, new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                setIsCanScan(true);
            }

            @Override
            public void onDismiss() {
                setIsCanScan(true);
            }

        });
    }

    @Override
    protected void pauseScanCode() {
        setIsCanScan(false);
    }

    @Override
    protected void openScanCode() {
        setIsCanScan(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // In speed mode the decoder is rebuilt on every resume, because onPause removes it. The
        // listener and camera are attached only if setSettings left a decoder in place.
        if (isSpeedScan) {
            //极速扫码
            setSettings();
            if (HSMDecode.getInstance().getHsmDecoder() != null) {
                HSMDecode.getInstance().getHsmDecoder().addResultListener(this);
                initSpeedCamera();
            }
        } else {
            //普通扫描
            mScanController.active();
        }
    }

    /**
     * 初始化极速扫码相机
     */
    private void initSpeedCamera() {
        HSMDecode.getInstance().getHsmDecoder().initCameraConnection();
        try {
            Camera mCamera = HSMDecode.getInstance().getHsmDecoder().getCamera();
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.set("iso-speed", "auto");
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            HSMDecode.getInstance().getHsmDecoder().releaseCameraConnection();
            fl_content_scan.removeViewAt(0);
            View inflate = View.inflate(getContext(), R.layout.speed_scan_view_layout, null);
            fl_content_scan.addView(inflate, 0);
            HSMDecode.getInstance().getHsmDecoder().initCameraConnection();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speed mode removes the listener, releases the camera and drops the decoder from
        // HSMDecode, so onResume must rebuild it through setSettings. Normal mode only freezes the
        // controller so it can resume.
        if (isSpeedScan) {
            if (HSMDecode.getInstance().getHsmDecoder() != null) {
                HSMDecode.getInstance().getHsmDecoder().removeResultListener(this);
                HSMDecode.getInstance().getHsmDecoder().releaseCameraConnection();
                HSMDecode.getInstance().removeHsmDecoder();
            }
        } else {
            mScanController.freeze();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the normal-mode controller needs releasing here; the speed decoder was already
        // released in onPause.
        if (!isSpeedScan) {
            mScanController.release();
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTopTitle(@StringRes int title) {
        TextView tvTitle = (TextView) (findViewById(R.id.tvTitle));
        tvTitle.setText(getResources().getString(title));
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTopTitle(String title) {
        TextView tvTitle = (TextView) (findViewById(R.id.tvTitle));
        // Null or empty titles are shown as an empty string.
        title = TextUtils.isEmpty(title) ? "" : title;
        tvTitle.setText(title);
    }

    @OnClick({R.id.ll_bottom_write, R.id.ll_bottom_microphone, R.id.ll_bottom_scan, R.id.ll_scan, R.id.ll_bottom_light})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom_light:
                isToggleLight();
                break;
            case R.id.ll_bottom_microphone:
                showVoiceRecogDialog();//语音识别
                MobclickAgent.onEvent(this, "c1_sa_004");
                break;
            case R.id.ll_bottom_scan:
                // Asks for confirmation before switching modes: type 1 (switch to normal) when in
                // speed mode, otherwise type 0 (switch to speed). changeScanType runs as soon as
                // the dialog is shown, not after the user confirms.
                if (isSpeedScan) {
                    showNoticeDialog(1, 0, "", "");
                } else {
                    showNoticeDialog(0, 0, "", "");
                }
                changeScanType();
                break;
            case R.id.ll_bottom_write:
                if (isCanGoInput()) {
                    Intent intent = getCurrentIntent();
                    intent.setClass(this, ReceiverInputActivity.class);
                    // Request code 103 is the one onActivityResult matches to read the entry
                    // results.
                    startActivityForResult(intent, 103);
                    MobclickAgent.onEvent(this, "c1_sa_003");
                }
                break;
            default:
                break;
        }
    }

    /**
     * @description: 是否能跳转到录入页面
     */
    public boolean isCanGoInput() {
        return true;
    }

    private void showVoiceRecogDialog() {
        VoiceRecogDialog mVoiceRecogDialog = new VoiceRecogDialog(this, new VoiceRecogDialog.OnRecogVoiceResultListener() {
            @Override
            public void onResult(String content) {
                // Voice text goes through scanSuccess, so it obeys the same isCanScan gate as
                // camera results.
                scanSuccess(content);
            }

            @Override
            public void onDismiss() {

            }
        });
        mVoiceRecogDialog.show();
    }

    /**
     * 切换扫码方式
     */
    protected void changeScanType() {

    }

    /**
     * onClick sets this intent's class to ReceiverInputActivity before starting it. Subclasses can
     * override it to send different extras.
     */
    public Intent getCurrentIntent() {
        return getIntent();
    }

    /**
     * Flips isLightOn and sends the matching flash command to the active engine. In speed mode
     * with no decoder present, the flag still flips even though no command is sent.
     */
    public void isToggleLight() {
        if (isLightOn) {
            //关闭闪光灯
            if (isSpeedScan) {
                if (HSMDecode.getInstance().getHsmDecoder() != null) {
                    HSMDecode.getInstance().getHsmDecoder().toggleFlash(false);
                }
            } else {
                mScanController.turnFlash(false);
            }
            isLightOn = false;
        } else {
            if (isSpeedScan) {
                if (HSMDecode.getInstance().getHsmDecoder() != null) {
                    HSMDecode.getInstance().getHsmDecoder().toggleFlash(true);
                }
            } else {
                mScanController.turnFlash(true);
            }
            isLightOn = true;
        }
        MobclickAgent.onEvent(getContext(), "c1_sa_001");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are read. For request 103, a missing or empty
        // "scan_result_data" list is ignored.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 103:
                    ArrayList<ScanDataTemp> scanDataTempList = data.getParcelableArrayListExtra("scan_result_data");
                    if (scanDataTempList != null && scanDataTempList.size() > 0) {
                        setInputResult(scanDataTempList);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * type selects the dialog: 0 switches to speed, 1 to normal, 2 means speed scanning is not
     * opened, 3 expired, 4 start failure. expireStatus, expireDate and userName are read only by
     * types 2 and 3. Types 0 and 1 have no cancel listener, so cancelling changes nothing.
     */
    @SuppressLint("NewApi")
    private void showNoticeDialog(int type, int expireStatus, String expireDate, final String userName) {
        final RemindDialog dialog = new RemindDialog(this);
        switch (type) {
            case 0:
                dialog.builder()
                        .setContent(getResources().getString(R.string.change_ai_notice))
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Persists the new mode and closes the screen; the next onCreate
                                // reads it from StoSpUtils.
                                StoSpUtils.setIsSpeedScan(true);
                                finish();
                            }
                        }).create();
                break;
            case 1:
                dialog.builder()
                        .setContent(getResources().getString(R.string.change_scan_notice))
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                StoSpUtils.setIsSpeedScan(false);
                                finish();
                            }
                        }).create();
                break;
            case 2:
                // 1.未开通极速扫码
                dialog.builder()
                        .setContent(getResources().getString(R.string.ai_no_open_up))
                        .setCancelBtn("取消").setCancelable(false)
                        .setConfirmBtn("去开通")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("expire_username", userName);
                                // Type 2 always sends speed_pay_type 4, while type 3 forwards
                                // expireStatus.
                                bundle.putInt("speed_pay_type", 4);
                                ARouter.getInstance().build("/user/ai/speedscan").with(bundle).navigation();
                                finish();
                            }
                        })
                        .setOnCancelListener(new RemindDialog.OnCancelListerer() {
                            @Override
                            public void onClick() {
                                StoSpUtils.setIsSpeedScan(false);
                                finish();
                            }
                        })
                        .create();
                break;
            case 3:
                // 2.极速扫码已到期
                dialog.builder()
                        .setContent(getResources().getString(R.string.ai_overdue))
                        .setCancelBtn("退出")
                        .setCancelable(false)
                        .setConfirmBtn("去续费")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("exprie_date", expireDate);
                                bundle.putString("expire_username", userName);
                                bundle.putInt("speed_pay_type", expireStatus);
                                ARouter.getInstance().build("/user/ai/speedscan").with(bundle).navigation();
                                finish();
                            }
                        })
                        .setOnCancelListener(new RemindDialog.OnCancelListerer() {
                            @Override
                            public void onClick() {
                                StoSpUtils.setIsSpeedScan(false);
                                finish();
                            }
                        })
                        .create();
                break;
            case 4:
                // 3.极速扫码启动失败
                dialog.builder()
                        .setContent(getResources().getString(R.string.ai_start_error))
                        .setCancelBtn("退出")
                        .setCancelable(false)
                        .setConfirmBtn("切换")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // On start failure, confirming falls back to normal mode, while
                                // cancelling below exits without changing the preference.
                                StoSpUtils.setIsSpeedScan(false);
                                finish();
                            }
                        })
                        .setOnCancelListener(new RemindDialog.OnCancelListerer() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        })
                        .create();
                break;
        }
        HashMap<String, String> map = new HashMap<>();
        // The analytics label is "普通扫描" only for type 0; every other type, including 2 to 4, is
        // reported as "AI扫描".
        if (type == 0) {
            map.put("type", "普通扫描");
        } else {
            map.put("type", "AI扫描");
        }
        MobclickAgent.onEvent(getContext(), "c1_sa_002", map);
    }

    /**
     * Sends code and content to the log upload request; both success and failure callbacks are
     * empty, so the outcome is ignored.
     */
    private void uploadAiErrorLogs(String code, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("content", content);
        ComRemoteRequest.uploadLogs(params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Binds the controller to the texture view with vibration off and restricts it to bar codes.
     * It supplies a scan rect that is recomputed from mScanArea, the camera and the frame size
     * each time the controller asks.
     */
    private void initNormalScan() {
        mScanController.init(this, mScanFrame);
        mScanController.setNeedVibrator(false);//关闭震动
        mScanController.setGetRectInterface(new ScanController.GetRectInterface() {
            @Override
            public Rect get() {
                return ScanUtil.calcScanRect(
                        mScanArea, mScanController.getBqcScanService().getCamera(), mScanFrame.getWidth(), mScanFrame.getHeight());
            }
        });
        mScanController.setEngineCallback(new ScanController.EngineCallback() {
            // Set when the callback is created, so a result is accepted only once 300 ms have
            // passed since initNormalScan ran.
            private long lastScanTimeStamp = System.currentTimeMillis();

            @Override
            public void onResultMa(CNMaScanResult cnMaScanResult) {
                // 处理结果
                if (cnMaScanResult.maScanResults != null && cnMaScanResult.maScanResults.length > 0 && !TextUtils.isEmpty(cnMaScanResult.maScanResults[0].text)) {
                    String content = cnMaScanResult.maScanResults[0].text.trim();
                    long curScanTimeStamp = System.currentTimeMillis();
                    if (curScanTimeStamp - lastScanTimeStamp >= 300) {
                        lastScanTimeStamp = curScanTimeStamp;
                        scanSuccess(content);
                    }
                }
            }
        });
        mScanController.setScanType(MaEngineType.BAR);//设置扫码类型
        // Controller-level interval, applied on top of the 300 ms timestamp check in the callback.
        mScanController.setScanSuccessInterval(300);
    }

}
