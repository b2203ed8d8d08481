/*
 * Runs a camera scan screen for SMS mode that collects waybill numbers together with the receiver
 * mobile each one needs. A waybill accepted by scanSuccess, whether from the scanner or from
 * voice, is stored newest-first in keys, with its ScanDataTemp in datas. For numbers that
 * SmsUtils.isTx rejects, the phone comes from one of three places: a server lookup; OCR of camera
 * frames in handlerData, passed through handler to the main thread, when the switch is on; or a
 * typed dialog. Until the newest such entry has a phone, further waybills are ignored. Finishing
 * hands every stored entry back to the caller as a parcelable list.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.scan.ScanFrameLayout;
import cn.jaldavo.android.scan.camera.CameraManager;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.dialog.VoiceRecogDialog;
import cn.jaldavo.sxz.ui.dialog.EditTextPhoneDialog;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryHelper;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.SmsUtils;
import cn.jaldavo.sxz.waybill.WaybillNoHelper;

import com.google.gson.reflect.TypeToken;
import com.kernal.smartvision.utils.RecogOpera;
import com.kernal.smartvision.utils.VINRecogParameter;
import com.kernal.smartvision.utils.VINRecogResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @des 短信模式下扫描运单号并补全手机号
 */

public class SmsScanCodeOrPhoneActivity extends FBusinessActivity implements ScanFrameLayout.ScanDataCallBack, ScanFrameLayout.ScanResultCallBack {

    @BindView(R.id.scan_rcv)
    RecyclerView scanRcv;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.sfl)
    ScanFrameLayout sfl;
    @BindView(R.id.bottom_write_icon)
    ImageView bottomWriteIcon;
    @BindView(R.id.bottom_write_text)
    TextView bottomWriteText;
    @BindView(R.id.ll_bottom_write)
    LinearLayout llBottomWrite;
    @BindView(R.id.bottom_microphone_icon)
    ImageView bottomMicrophoneIcon;
    @BindView(R.id.bottom_microphone_text)
    TextView bottomMicrophoneText;
    @BindView(R.id.ll_bottom_microphone)
    LinearLayout llBottomMicrophone;
    @BindView(R.id.bottom_light_icon)
    ImageView bottomLightIcon;
    @BindView(R.id.bottom_light_text)
    TextView bottomLightText;
    @BindView(R.id.ll_bottom_light)
    LinearLayout llBottomLight;
    @BindView(R.id.ll_bottom_rcv)
    LinearLayout llBottomRcv;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.bottom_scan_icon)
    ImageView bottomScanIcon;
    @BindView(R.id.bottom_scan_text)
    TextView bottomScanText;
    @BindView(R.id.ll_bottom_scan)
    LinearLayout llBottomScan;

    /**
     * One adapter instance drives the bottom list for the whole screen and is refreshed after
     * every change to keys or datas.
     */
    private MyAdapter mBottomAdapter = new MyAdapter();
    //WaybillNo/ScanDataTemp 用于判重，和显示运单号详情
    private HashMap<String, ScanDataTemp> datas = new HashMap<>(100);
    /**
     * Holds waybill numbers in display order, newest at index 0. Adapter positions index into this
     * list while the item count comes from datas, so both collections are always added to and
     * removed from together.
     */
    private ArrayList<String> keys = new ArrayList<>(100);
    private WaybillNoHelper waybillNoHelper = new WaybillNoHelper();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_bottom_qrcode)
    LinearLayout llBottomQrcode;
    @BindView(R.id.sb)
    SwitchButton sb;

    /**
     * Shared by the lookup dialog and the row edit dialog, whose listeners read this field to
     * close the keyboard, so it refers to whichever dialog was built last.
     */
    private EditTextPhoneDialog editTextDialog;
    /**
     * Reused for every preview frame; handlerData overwrites its fields before each recognition
     * call.
     */
    private VINRecogParameter vinRecogParameter = new VINRecogParameter();
    private RecogOpera mRecogOpera;

    @Override
    public int getLayoutId() {
        // The fullscreen window flag is applied here, alongside returning the layout for this
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_sms_scan_code_or_phone;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The OCR engine is set up before any frame can reach handlerData and is released in
        // onDestroy.
        mRecogOpera = new RecogOpera(getContext());
        mRecogOpera.initOcr();

        // The scan frame is initialised only once the camera permission is granted; on denial
        // nothing happens, so no preview starts.
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                sfl.init(getApplication());
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });

        scanRcv.setLayoutManager(new LinearLayoutManager(this));
        scanRcv.setAdapter(mBottomAdapter);
    }

    @Override
    public void setListener() {
        sfl.setScanResultCallBack(this);
        sfl.setScanDataCallBack(this);
        // Turning the switch on only shows a notice. Its checked state is read in scanSuccess when
        // a non-Tx waybill is added, where it chooses OCR phone scanning over the server lookup.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showRepeatDialog("提示", "运单号、手机号将进行切换扫描", "确定");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending phone messages so handleMessage cannot touch the list after the activity
        // is gone; what 0 matches the messages handlerData sends.
        handler.removeMessages(0);
        mRecogOpera.freeKernalOpera(getContext());
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String mobile = (String) msg.obj;

            // With an empty list the phone is discarded, but the scan type is still reset.
            if (!keys.isEmpty()) {
                String key = keys.get(0);
                ScanDataTemp scanData = datas.get(key);
                if (scanData != null) {
                    scanData.setReceiverMobile(mobile);
                    mBottomAdapter.notifyDataSetChanged();
                }
            }
            changeScanType(true);
        }
    };

    /**
     * Matches an 11-digit mobile: "1", then a digit from 3 to 9, then nine more digits. find()
     * lets it sit inside longer OCR text, so "Tel13812345678x" yields "13812345678".
     */
    Pattern phonePattern = Pattern.compile("1[3456789]\\d{9}");

    @Override
    public void handlerData(byte[] data, int width, int height) {
        VINRecogResult mRecogResult = null;
        vinRecogParameter.data = data;
        // Frames are recognised as portrait, rotated 90 degrees, using the first template and the
        // engine's portrait region.
        vinRecogParameter.islandscape = false;//是否横屏
        vinRecogParameter.rotation = 90;
        vinRecogParameter.selectedTemplateTypePosition = 0;
        vinRecogParameter.wlci = mRecogOpera.getWlci_Portrait();
        Camera c = CameraManager.get().getCamera();
        // The preview size is refreshed only while a camera is open; otherwise the size from an
        // earlier frame stays in the parameters.
        if (c != null) {
            vinRecogParameter.size = c.getParameters().getPreviewSize();
        }

        mRecogResult = mRecogOpera.startOcr(vinRecogParameter);

        if (mRecogResult != null) {
            String s = mRecogResult.result;
            if (!TextUtils.isEmpty(s)) {
                Matcher mat = phonePattern.matcher(s);
                // Only the first match in the text is used. Every match plays the success sound
                // and posts one message.
                if (mat.find()) {
                    String group = mat.group();
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = group;
                    handler.sendMessage(message);
                    playSuccessSound();
                }
            }
        }
    }

    /**
     * Opened when the server gives no usable phone. Confirming with non-empty text stores it;
     * empty text leaves the entry without a phone, which keeps scanSuccess blocking new waybills.
     * Cancelling removes the waybill entirely, which lifts that block.
     */
    private void showEditDialog(final ScanDataTemp scanDataTemp) {
        editTextDialog = new EditTextPhoneDialog.Builder().setTitle("非淘系单号请补全手机号")
                .setCancelText("取消").setConfirmText("确定")
                .setOnFinishListener(new EditTextPhoneDialog.OnFinishListener() {
                    @Override
                    public void onConfirm(String inputString) {
                        if (!TextUtils.isEmpty(inputString)) {
                            scanDataTemp.setReceiverMobile(inputString);
                            mBottomAdapter.notifyDataSetChanged();
                            KeyboardUtils.close(getContext(), editTextDialog.getEditText());
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        keys.remove(scanDataTemp.getWaybillNo());
                        datas.remove(scanDataTemp.getWaybillNo());
                        mBottomAdapter.notifyDataSetChanged();
                        KeyboardUtils.close(getContext(), editTextDialog.getEditText());
                    }
                }).build().createDialog(getContext());
    }

    /**
     * 扫描成功
     *
     * @param waybillNo 扫描或语音识别得到的运单号
     */
    @Override
    public void scanSuccess(String waybillNo) {
        // Empty input from the scanner or voice is ignored without feedback.
        if (!TextUtils.isEmpty(waybillNo)) {
            if (!keys.isEmpty()) {
                String key = keys.get(0);
                ScanDataTemp scanData = datas.get(key);
                //非淘系且手机号为空则无法匹配下一个
                if (scanData != null && !SmsUtils.isTx(scanData.getWaybillNo()) && TextUtils.isEmpty(scanData.getReceiverMobile())) {
                    return;
                }
            }
            boolean isON = ScanRuleManager.getInstance().isWaybillCheckYes(waybillNo);
            boolean isOff = ScanRuleManager.getInstance().isWaybillCheckNo(waybillNo);

            // && binds tighter than ||. The waybill is accepted when isWaybillCheckNo is true, or
            // when isWaybillCheckYes is true and WaybillNoHelper also passes it; anything else is
            // reported as illegal.
            if (isOff || isON && waybillNoHelper.checkWaybillNo(waybillNo)) {
                // Duplicates are detected against every stored waybill, not only the newest.
                if (keys.contains(waybillNo)) {
                    super.repeat(waybillNo);
                } else {
                    super.next(waybillNo);
                    ScanDataTemp scanDataTemp = new ScanDataTemp();
                    scanDataTemp.setWaybillNo(waybillNo);
                    scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
                    // Inserted at index 0 so that the gate above and OCR phone results both target
                    // this entry.
                    keys.add(0, waybillNo);
                    datas.put(waybillNo, scanDataTemp);
                    isBottomVisibility(true);
                    mBottomAdapter.notifyDataSetChanged();

                    //如果是淘系单号就不去查询手机号
                    if (!SmsUtils.isTx(waybillNo)) {
                        //切换扫描手机号
                        boolean isChecked = sb.isChecked();
                        // With the switch on, the camera moves to phone OCR and handleMessage
                        // later fills the phone; otherwise the phone is fetched from the server.
                        if (isChecked) {
                            changeScanType(false);
                        } else {
                            queryPhoneFromOrder(scanDataTemp, mBottomAdapter);
                        }
                    }
                }
            } else {
                super.illegal(waybillNo);
            }
        }
    }

    /**
     * Fetches the receiver phone for one waybill. The request runs on an io thread, its result is
     * handled on the main thread, and it is bound to the activity lifecycle. The data is decrypted
     * by DeliveryHelper and parsed as a JSON string map, and consigneePhone is kept only if
     * RegexUtils accepts it as a mobile. An empty or invalid phone, a result HttpResultHandler
     * rejects, or a failed request each open the manual-entry dialog.
     */
    @Override
    protected void queryPhoneFromOrder(final ScanDataTemp scanDataTemp, final RecyclerView.Adapter adapter) {
        showLoadingProgress("", false);
        Observable<HttpResult<String>> observable = ApiFactory.getApiService(HomeApi.class).getFullNetWorkConsigneeInfo(scanDataTemp.getWaybillNo());
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle()).subscribe(new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    String content = DeliveryHelper.decrypt(result.data);
                    Map<String, String> map = GsonUtils.fromJson(content, new TypeToken<Map<String, String>>() {
                    }.getType());
                    String consigneePhone = map.get("consigneePhone");
                    if (TextUtils.isEmpty(consigneePhone) || !RegexUtils.isMobileNo(consigneePhone)) {
                        showEditDialog(scanDataTemp);
                    } else {
                        scanDataTemp.setReceiverMobile(consigneePhone);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showEditDialog(scanDataTemp);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showEditDialog(scanDataTemp);
                hideLoadingProgress();
            }
        });
    }

    /**
     * true means waybill mode, with auto-parse on and an orange label; false means phone OCR mode,
     * with auto-parse off and a blue label.
     */
    private void changeScanType(boolean isAutoParse) {
        sfl.setAutoParse(isAutoParse);
        tvType.setText(isAutoParse ? "扫描运单号" : "扫描手机号");
        tvType.setBackgroundResource(isAutoParse ? R.drawable.shape_radius1_solid_fe7621 : R.drawable.shape_radius1_solid_blue);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sfl.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sfl.onPause();
    }

    /**
     * Reads the activity's keys and datas directly instead of keeping its own copy.
     */
    class MyAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        @NonNull
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            Holder holder = new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_scan_code_rcv1, viewGroup, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, final int position) {
            final String key = keys.get(position);
            final ScanDataTemp temp = datas.get(key);

            // Rows are numbered in reverse, so the newest row shows the highest number: with three
            // entries, position 0 shows 3 and position 2 shows 1.
            holder.tv_number.setText(String.valueOf(getItemCount() - position));
            holder.tv_waybillNo.setText(temp.getWaybillNo());
            handlerPhone(holder, temp, position, keys, datas);
            holder.rl_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            // Position 0 is the newest entry, the one a pending phone scan would
                            // fill, so scanning returns to waybills before it is removed.
                            if (position == 0) {//删除第一个时切换回扫描运单号
                                changeScanType(true);
                            }
                            keys.remove(key);
                            datas.remove(key);
                            // Hides the list once the last entry is gone.
                            isBottomVisibility(!datas.isEmpty());
                            MyAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Reuses the row's et_weight field to show the phone. It is made unfocusable so it cannot
         * be typed into directly; a tap opens a dialog instead, and the length filter caps the
         * text at 11 characters.
         */
        private void handlerPhone(final Holder holder, final ScanDataTemp temp, final int position, final ArrayList<String> keys, final HashMap<String, ScanDataTemp> datas) {
            holder.et_weight.setVisibility(View.VISIBLE);
            holder.et_weight.setHint("点击可手动输入");
            holder.et_weight.setCursorVisible(false);
            holder.et_weight.setFocusable(false);
            holder.et_weight.setFocusableInTouchMode(false);
            holder.et_weight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//控制只能输入11个字符
            // Tx waybills need no phone, so they show a label in place of the number.
            if (SmsUtils.isTx(temp.getWaybillNo())) {
                holder.et_weight.setText("淘系单号");
            } else {
                holder.et_weight.setText(temp.getReceiverMobile());
            }

            holder.et_weight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming a non-empty phone here also switches back to waybill scanning,
                    // since the entry is now complete. Cancelling only closes the keyboard and
                    // keeps the entry.
                    editTextDialog = new EditTextPhoneDialog.Builder().setTitle("请输入手机号")
                            .setCancelText("取消").setConfirmText("确定")
                            .setOnFinishListener(new EditTextPhoneDialog.OnFinishListener() {
                                @Override
                                public void onConfirm(String inputString) {
                                    if (!TextUtils.isEmpty(inputString)) {
                                        temp.setReceiverMobile(inputString);
                                        mBottomAdapter.notifyDataSetChanged();
                                        KeyboardUtils.close(getContext(), editTextDialog.getEditText());
                                        changeScanType(true);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                    KeyboardUtils.close(getContext(), editTextDialog.getEditText());
                                }
                            }).build().createDialog(getContext());
                }
            });
        }
    }

    /**
     * Caches the views of one item_scan_code_rcv1 row so binding does no lookups.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tv_number;
        TextView tv_waybillNo;
        TextView tv_status;
        EditText et_weight;
        RelativeLayout rl_del;
        RelativeLayout rl_add;
        ImageView iv_del;
        ImageView ivSignPic;
        TextView tvAddPic;
        View item_line;

        public Holder(View itemView) {
            super(itemView);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_waybillNo = (TextView) itemView.findViewById(R.id.tv_waybillNo);
            tvAddPic = (TextView) itemView.findViewById(R.id.tvAddPic);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            et_weight = (EditText) itemView.findViewById(R.id.et_weight);
            rl_del = (RelativeLayout) itemView.findViewById(R.id.rl_del);
            rl_add = (RelativeLayout) itemView.findViewById(R.id.rl_add);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
            ivSignPic = (ImageView) itemView.findViewById(R.id.ivSignPic);
            item_line = itemView.findViewById(R.id.item_line);
        }
    }

    /**
     * Tracks the flash state for the light button; it starts off.
     */
    private boolean lightOn = false;

    public void setLightOn(boolean lightOn) {
        this.lightOn = lightOn;
        if (lightOn) {
            sfl.openFlash();
        } else {
            sfl.closeFlash();
        }
    }

    @OnClick({R.id.ll_bottom_write, R.id.ll_bottom_microphone, R.id.ll_bottom_light, R.id.tv_finish, R.id.ll_bottom_scan, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_bottom_write:
                MyToastUtils.showWarnToast("短信模式不支持手写输入");
                break;
            case R.id.ll_bottom_microphone:
                showVoiceRecogDialog();
                break;
            case R.id.ll_bottom_light:
                setLightOn(!lightOn);
                break;
            case R.id.tv_finish: {
                // The values come from a HashMap, so their order does not follow the scan order
                // kept in keys. The launching intent is reused to carry them back.
                ArrayList<ScanDataTemp> dataList = new ArrayList<>(datas.values());
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("scan_result_data", dataList);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case R.id.ll_bottom_scan:
                MyToastUtils.showWarnToast("短信模式不支持切换扫描模式");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    private void showBackDialog() {
        // With nothing scanned, the screen closes without asking.
        if (datas.isEmpty()) {
            finish();
        } else {
            showScanDialog("提示","返回后扫描成功的数据将丢失，是否确认返回","返回", "取消", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }
    }

    private void showVoiceRecogDialog() {
        // A recognised voice result goes through scanSuccess, so it passes the same phone gate,
        // validation and duplicate check as a scan.
        VoiceRecogDialog mVoiceRecogDialog = new VoiceRecogDialog(this, new VoiceRecogDialog.OnRecogVoiceResultListener() {
            @Override
            public void onResult(String result) {
                scanSuccess(result);
            }

            @Override
            public void onDismiss() {

            }
        });
        mVoiceRecogDialog.show();
    }

    /**
     * Shows or removes the bottom list; GONE also frees the layout space it took.
     */
    protected void isBottomVisibility(boolean isVisiable) {
        if (isVisiable) {
            llBottomRcv.setVisibility(View.VISIBLE);
        } else {
            llBottomRcv.setVisibility(View.GONE);
        }
    }
}
