/*
 * Collects a receipt confirmation for the scanned parcels passed in the intent, either as a
 * handwritten signature captured from the screen or as a short voice recording. Startup reads the
 * location, puts the signature pad in place, asks the server for delivery details and builds the
 * collect-amount map used by the parcel list. The title bar switches between the signature pad and
 * the recorder view inside the same container, and isAudioSignFunc records which one is active. On
 * confirm, the file is uploaded and its returned link goes into ExpressSignIn records. Those
 * records are then uploaded, and only a fully successful upload clears the recording and closes
 * the page.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.scan.utils.QrCodeUtils;
import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.NetworkUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.UploadCallBack;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.SxzApplication;
import cn.jaldavo.sxz.constant.CfgConstants;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.ShotUtils;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.ui.home.view.ElectSignView;
import cn.jaldavo.sxz.ui.home.view.ElectVoiceSignTitleView;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.PremissionUtils;
import cn.jaldavo.sxz.utils.audioRecord.AudioRecordSignView;
import cn.jaldavo.sxz.utils.audioRecord.AudioRecordSignView.RecordViewState;
import cn.jaldavo.sxz.utils.audioRecord.LocalMediaManager;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * des:电子/录音签收页面
 */
@Route(path = "/business/scan/ElectVoiceSign")
public class ElectVoiceSignActivity extends MineBusinessActivity {
    private ElectVoiceSignTitleView electVoiceSignView;
    private ElectSignView electSignView;
    private TextView tvNamePhone, tvAddress, tvCode, tvGoodName, tvPrice, tvWeight, tvMonthNumber, tvSign, tvAssignManCode, tvPrintTime;
    private TextView tvDai, tvTakecode, tvThreeCode, tvJbAddress, tvSendNamePhone, tvSendAddress, tvTips;
    private ImageView ivCode, ivType;
    private RecyclerView recyclerView;
    /**
     * Delivery details returned by the server. The list is appended to, never cleared, and is
     * backed by the multi-parcel adapter.
     */
    private List<Delivery> mBottomList = new ArrayList<>();
    /**
     * Parcels handed in under the intent extra "data". Every count, amount and record on the page
     * is derived from this list.
     */
    private ArrayList<ScanDataTemp> scanDataTemps = new ArrayList<>();

    private RelativeLayout rlAll, llAll, ll;
    private ImageView iv;
    private RelativeLayout.LayoutParams lp;

    private AudioRecordSignView audioRecordSignView;
    /**
     * False while the signature pad is shown and true while the recorder is shown. uploadSignFile
     * uses it to choose the image or the audio upload path.
     */
    private boolean isAudioSignFunc = false;
    RecordManager recordManager;
    /**
     * Path of the last finished recording. Anything non-empty is treated as an unsent recording by
     * onBackPressed and is deleted on restart, on discard and after a successful sign-in.
     */
    String filePath;
    /*录音时段太短标识*/
    boolean isShortFile = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elect_voice_sign;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // addAll throws NullPointerException if the intent carries no "data" list, so callers must
        // always supply it.
        scanDataTemps.addAll(getIntent().getParcelableArrayListExtra("data"));
        electVoiceSignView = findViewById(R.id.electVoiceSignView);
        recyclerView = findViewById(R.id.recyclerView);
        tvDai = findViewById(R.id.tv_dai);
        tvTakecode = findViewById(R.id.tv_takecode);
        ivType = findViewById(R.id.iv_type);
        tvThreeCode = findViewById(R.id.tv_threeCode);
        tvJbAddress = findViewById(R.id.tv_jbAddress);
        tvSendNamePhone = findViewById(R.id.tv_send_name_phone);
        tvSendAddress = findViewById(R.id.tv_send_address);
        tvNamePhone = findViewById(R.id.tv_name_phone);
        tvAddress = findViewById(R.id.tv_address);
        ivCode = findViewById(R.id.iv_code);
        tvCode = findViewById(R.id.tv_code);
        tvGoodName = findViewById(R.id.tv_good_name);
        tvPrice = findViewById(R.id.tv_price);
        tvWeight = findViewById(R.id.tv_weight);
        tvMonthNumber = findViewById(R.id.tv_month_number);
        tvSign = findViewById(R.id.tv_sign);
        tvAssignManCode = findViewById(R.id.tv_assignManCode);
        tvPrintTime = findViewById(R.id.tv_print_time);
        rlAll = findViewById(R.id.rl_all);
        llAll = findViewById(R.id.ll_all);
        iv = findViewById(R.id.iv);
        ll = findViewById(R.id.ll_top);
        tvTips = findViewById(R.id.tvTips);
        // The order matters: initElectSign creates electSignView, which getBillCodes (setSignTips)
        // and the shot listener below dereference. getGodAndFreightCollect fills the map that
        // setMany's rows read.
        located();
        initElectSign();
        getBillCodes();
        getGodAndFreightCollect();
        electVoiceSignView.setOnElectVoiceSignListener(new ElectVoiceSignTitleView.OnElectVoiceSignListener() {
            @Override
            public void back() {
                onBackPressed();
            }

            @Override
            public void elect() {
                // elect sign
                initElectSign();
            }

            @Override
            public void voice() {
                // audio sign
                initVoiceSign();
            }
        });

        electSignView.setOnShotListener(new ElectSignView.OnShotClickListener() {
            @Override
            public void shotClick() {
                //截图
                if (!ViewClickUtils.isFastClick()) {
                    // The screenshot is taken before the signature check. Upload happens only when
                    // a path came back and the pad was actually touched; otherwise the user is
                    // asked to sign.
                    String signPicPath = ShotUtils.saveImage(ll, electSignView.getBottomHeight());
                    if (!TextUtils.isEmpty(signPicPath)) {
                        if (!electSignView.getTouched()) {
                            MyToastUtils.showWarnToast("请签字");
                        } else {
                            File file = new File(signPicPath);
                            uploadSignFile(file);
                        }
                    }
                }
            }
        });
        initRecord();
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Pushes the title view down by the status bar height so it is not drawn under the status
        // bar.
        CommonUtils.setMargins(electVoiceSignView, 0, statusBarHeight, 0, 0);

    }

    @Override
    protected void onDestroy() {
        // 释放当前资源
        LocalMediaManager.release();
        if (recordManager != null) {
            recordManager.stop();
            recordManager.setRecordResultListener(null);
        }
        super.onDestroy();
    }

    private void located() {
        // Latitude and longitude stay as empty strings if permission is denied or no fix with a
        // latitude is available. getScanData then sends "," as the location.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                //检查定位权限
                BaiduLocation.checkLocationPermission();
                //检查GPS状态
                BaiduLocation.checkGpsState();
                LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                if (ld != null && !TextUtils.isEmpty(ld.getLatitude())) {
                    latitude = ld.getLatitude();
                    longitude = ld.getLongitude();
                }
            }

            @Override
            public void onDenied(List<String> denidePerssions) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Warns only when something would be lost: a touched signature pad or a kept recording.
        if (electSignView.getTouched() || !TextUtils.isEmpty(filePath)) {
            new RemindDialog(getContext()).builder().setTitile("提示")
                    .setContent("签收数据未提交，返回将丢失，是否返回？")
                    .setCancelBtn("确定")
                    .setConfirmBtn("取消")
                    .setCancelable(false)
                    .setOnCancelListener(new RemindDialog.OnCancelListerer() {
                        @Override
                        public void onClick() {
                            deleteCacheFile(filePath);
                            finish();
                        }
                    }).create();
        } else {
            finish();
        }
    }

    private void getBillCodes() {
        // Joins waybill numbers with commas and drops the final comma, so "A1" and "B2" become
        // "A1,B2". With no parcels, an empty string is sent.
        StringBuilder stringBuilder = new StringBuilder();
        if (null != scanDataTemps && scanDataTemps.size() > 0) {
            for (ScanDataTemp scanDataTemp : scanDataTemps) {
                stringBuilder.append(scanDataTemp.getWaybillNo());
                stringBuilder.append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        getBatchDeliveryDetail(stringBuilder.toString());
        BigDecimal price = BigDecimal.ZERO;
        if (null != scanDataTemps && scanDataTemps.size() > 0) {
            // Each parcel contributes its COD amount if one is present, otherwise its
            // freight-collect amount, never both. For example, COD "12.5" plus freight "3" gives a
            // total of 15.5. A non-numeric amount string makes new BigDecimal throw.
            for (ScanDataTemp scanDataTemp : scanDataTemps) {
                if (!TextUtils.isEmpty(scanDataTemp.getCodAmount())) {
                    price = add(new BigDecimal(scanDataTemp.getCodAmount()), price);
                } else if (!TextUtils.isEmpty(scanDataTemp.getFreightCollectAmount())) {
                    price = add(new BigDecimal(scanDataTemp.getFreightCollectAmount()), price);
                }
            }
        }
        // The payable total is shown only when it is above zero.
        if (price.doubleValue() > 0) {
            electSignView.setSignTips("您将签收" + scanDataTemps.size() + "个包裹，总计应付" + price.doubleValue() + "元，请检查确认后签字");
        } else {
            electSignView.setSignTips("您将签收" + scanDataTemps.size() + "个包裹，请检查确认后签字");
        }
    }

    private void uploadSignFile(File file) {
        if (!NetworkUtils.isConnected()) {
            MyToastUtils.showWarnToast("出错了，请检查网络链接");
            return;
        }
        // A missing path, such as the new File("") used when no recording exists, returns here
        // silently after the network check.
        if (!(file.exists() && file.isFile())) {
            return;
        }
        showLoadingProgress("");
        if (!isAudioSignFunc) {
            // 电子签收文件
            ComRemoteRequest.uploadFile(true, file, new BaseResultCallBack<HttpResult<PictureBean>>() {
                        @Override
                        public void onSuccess(HttpResult<PictureBean> result) {
                            hideLoadingProgress();
                            PictureBean pictureBean = result.data;
                            if (pictureBean != null) {
                                String imgUrl = pictureBean.getFileLink();
                                // getScanData may return null (no parcels or duplicates), and
                                // uploadAsync then does nothing.
                                uploadAsync(getScanData(imgUrl, ""));
                            } else {
                                MyToastUtils.showErrorToast("电子签收失败");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            hideLoadingProgress();
                            MyToastUtils.showErrorToast("电子签收失败");
                        }
                    }
            );

        } else {
            //录音签收文件
            ComRemoteRequest.uploadFile(file, new BaseResultCallBack<HttpResult<String>>() {

                @Override
                public void onSuccess(HttpResult<String> result) {
                    hideLoadingProgress();
                    if (null != result.data) {
                        uploadAsync(getScanData("", result.data));
                    } else {
                        MyToastUtils.showErrorToast("录音签收失败");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoadingProgress();
                    MyToastUtils.showErrorToast("录音签收失败");
                }
            });
        }
    }

    private void uploadAsync(List<ExpressSignIn> list) {
        if (list == null) {
            return;
        }
        // Records go through the ExpressSignIn scan database engine on behalf of the logged-in
        // user. A partial failure leaves them for the user to find in the drafts box, as the
        // warning text says.
        CommonScanDataUpload commonScanDataUpload = new CommonScanDataUpload(getApplicationContext(), LoginUserManager.getInstance().getUser(),
                DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class), list);
        commonScanDataUpload.uploadAsync(new UploadCallBack() {
            @Override
            public void finish() {
                hideLoadingProgress();
            }

            @Override
            public void success(int totalCount, int errorCount) {
                // Only a fully clean upload deletes the recording, posts event 235 on EventBus and
                // closes the page. Any error count keeps the page open.
                if (errorCount == 0) {
                    MyToastUtils.showSuccessToast("签收成功");
                    if (!TextUtils.isEmpty(filePath)) {
                        deleteCacheFile(filePath);
                    }
                    EventBus.getDefault().post(new Event<>(235));
                    ElectVoiceSignActivity.this.finish();
                } else {
                    MyToastUtils.showWarnToast("签收失败，请在草稿箱查看数据");
                }
            }

            @Override
            public void failed(String s) {
                MyToastUtils.showErrorToast(s);
            }

            @Override
            public void noNet() {
                hideLoadingProgress();
            }

            @Override
            public void noData() {
                hideLoadingProgress();
            }
        });
    }

    private void getBatchDeliveryDetail(String deliveryIds) {
        Call<HttpResult<List<Delivery>>> call = ApiFactory.getApiService(BusinessApi.class).getBatchDeliveryDetail(deliveryIds);
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<List<Delivery>>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HttpResult<List<Delivery>> result) {
                // When HttpResultHandler rejects the result, the error branch reads
                // result.resMessage, so it relies on result not being null there.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result != null && result.data != null) {
                        mBottomList.addAll(result.data);
                        // Layout choice. With one scanned parcel, exactly one detail shows the
                        // single card, and zero details hide both views and shift the tips up.
                        // With several scanned parcels, any detail shows the list, and zero
                        // details hide both views. One scanned parcel with several details changes
                        // nothing.
                        if (scanDataTemps.size() == 1) {
                            if (mBottomList.size() == 1) {
                                setSingle();
                            } else if (mBottomList.size() < 1) {
                                rlAll.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                CommonUtils.setMargins(tvTips, CommonUtils.dp2px(16), CommonUtils.dp2px(16), 0, 0);
                            }
                        } else if (scanDataTemps.size() > 1) {
                            if (mBottomList.size() >= 1) {
                                setMany();
                            } else {
                                rlAll.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                CommonUtils.setMargins(tvTips, CommonUtils.dp2px(16), CommonUtils.dp2px(16), 0, 0);
                            }
                        }
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                }
                // Scanned parcels minus returned details. For example, 3 scanned and 2 returned
                // shows "1个订单…". Nothing is shown when the difference is zero or negative.
                int i = scanDataTemps.size() - mBottomList.size();
                if (i > 0) {
                    tvTips.setText(i + "个订单无法获取收件人信息,请直接校对订单");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });


    }

    /**
     * Exact decimal addition keeps amounts such as 0.1 + 0.2 at 0.3, with no binary rounding.
     */
    public static BigDecimal add(BigDecimal v1, BigDecimal v2) {
        return v1.add(v2);
    }

    /**
     * Returns null either when there are no parcels or when any parcel is a duplicate. The check
     * is all-or-nothing, so a single repeat blocks the whole batch and a dialog shows the repeat
     * count.
     */
    private List<ExpressSignIn> getScanData(String imgUrl, String voiceUrl) {
        List<ExpressSignIn> mSignInList = null;
        if (scanDataTemps == null || scanDataTemps.isEmpty()) {
            MyToastUtils.showWarnToast("没有上传的数据");
        } else {
            mSignInList = new ArrayList<>();
            int repatCount = 0;
            if (scanDataTemps != null && !scanDataTemps.isEmpty()) {
                for (ScanDataTemp scanDataTemp : scanDataTemps) {
                    //判断是否重复
                    boolean b = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class).contains("795", scanDataTemp.getWaybillNo(),
                            TimeSyncManager.getInstance(getApplicationContext()).getBefore24Time());
                    if (b) {
                        repatCount++;
                    } else {
                        // A scan time of 0 is replaced by the synced server time. The location is
                        // stored as "longitude,latitude".
                        ExpressSignIn expressSignIn = ScanDataInsertHelper.getExpressSignIn(getContext(), scanDataTemp.getWaybillNo(), scanDataTemp.getScanTime() == 0 ? TimeSyncManager.getInstance(getApplicationContext()).getServerTime() : scanDataTemp.getScanTime(),
                                SendUtils.checkIsEmpty(scanDataTemp.getRecieverSignoff()), imgUrl, voiceUrl, longitude + "," + latitude);
                        mSignInList.add(expressSignIn);
                    }
                }
            }
            if (repatCount > 0) {
                showRepeatDialog("上传失败", "有" + repatCount + "单是重复单号,不允许录入", "我知道了");
                mSignInList = null;
            }
        }
        return mSignInList;
    }

    protected void showRepeatDialog(String title, String content, String ok) {
        ScanDialog scanDialog = new ScanDialog(this);
        // A null or empty title falls back to "提示", and only the confirm button is shown.
        scanDialog.builder().setTitile(TextUtils.isEmpty(title) ? "提示" : title).setContent(content).setConfirmBtn(ok).hideCancelBtn().create();
    }

    @SuppressLint("SetTextI18n")
    private void setSingle() {
        rlAll.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Delivery delivery = mBottomList.get(0);
        ScanDataTemp scanDataTemp = scanDataTemps.get(0);

        // COD takes precedence over freight collect here, while check() tests freight collect
        // first. A parcel with neither gets the standard icon and no amount text.
        if (scanDataTemp.getIsCod()) {
            tvDai.setText("代收金额：￥" + CommonUtils.checkIsEmptyReplaceZero(scanDataTemp.getCodAmount()));
            ivType.setImageResource(R.mipmap.dshk);
        } else if (scanDataTemp.getIsFreightCollect()) {
            tvDai.setText("到付金额：￥" + CommonUtils.checkIsEmptyReplaceZero(scanDataTemp.getFreightCollectAmount()));
            ivType.setImageResource(R.mipmap.hdfk);
        } else {
            ivType.setImageResource(R.mipmap.bzkd);
        }
        tvTakecode.setVisibility(View.GONE);
        tvThreeCode.setVisibility(View.GONE);
        tvJbAddress.setVisibility(View.GONE);
        tvSendNamePhone.setText(CommonUtils.checkIsEmpty(delivery.getSenderName()) + " " + RegexUtils.getPhoneFormartNum(CommonUtils.checkIsEmpty(delivery.getSenderMobile())));
        // Every digit in the address is masked, so "88号" shows as "**号".
        tvSendAddress.setText(CommonUtils.checkIsEmpty(getDetailSendAddress(delivery)).replaceAll("\\d", "*"));

        tvNamePhone.setText(CommonUtils.checkIsEmpty(delivery.getReceiverName()) + " " + RegexUtils.getPhoneFormartNum(CommonUtils.checkIsEmpty((delivery.getReceiverMobile()))));
        tvAddress.setText(CommonUtils.checkIsEmpty(getDetailReceiverAddress(delivery)).replaceAll("\\d", "*"));
        tvGoodName.setText("品名：" + CommonUtils.checkIsEmpty(delivery.getGoodsTypeCode()));
        tvWeight.setText("重量：" + CommonUtils.checkIsEmpty(String.valueOf((delivery.getWeight()))) + "KG");
        tvPrice.setText("金额：" + CommonUtils.checkIsEmpty(String.valueOf(delivery.getRealPrice())) + "元");
        tvMonthNumber.setVisibility(View.GONE);
        tvPrintTime.setVisibility(View.GONE);
        tvCode.setText(formatCode(CommonUtils.checkIsEmpty(delivery.getWaybillNo())));
        // Draws the waybill as a barcode 700 px wide and 62 dp high.
        Bitmap qrCodeBitmap = QrCodeUtils.createBarcode(delivery.getWaybillNo(), 700, SizeUtils.dp2px(62));
        ivCode.setImageBitmap(qrCodeBitmap);
        User user = LoginUserManager.getInstance().getUser();
        tvAssignManCode.setText("业务员编号：" + CommonUtils.checkIsEmpty(user.getCode()));
    }

    /**
     * Inserts a space at each index divisible by 5 while the builder grows. "1234567890" becomes "
     * 1234 5678 90": spaces go in at 0, 5 and 10, so the groups have four characters after a
     * leading space.
     */
    private String formatCode(String temp) {
        StringBuilder stringBuilder = new StringBuilder(temp);
        for (int i = 0; i < stringBuilder.length(); i++) {
            if (i % 5 == 0) {
                stringBuilder.insert(i, " ");
            }
        }
        return stringBuilder.toString();
    }

    private String getDetailSendAddress(Delivery item) {
        // Builds province, city, area, town and street in that order, passing each part through
        // CommonUtils.checkIsEmpty before concatenation.
        return CommonUtils.checkIsEmpty(item.getSenderProv()) + CommonUtils.checkIsEmpty(item.getSenderCity()) + CommonUtils.checkIsEmpty(item.getSenderArea()) + CommonUtils.checkIsEmpty(item.getSenderTown()) + CommonUtils.checkIsEmpty(item.getSenderAddress());
    }

    private String getDetailReceiverAddress(Delivery item) {
        return CommonUtils.checkIsEmpty(item.getReceiverProv()) + CommonUtils.checkIsEmpty(item.getReceiverCity()) + CommonUtils.checkIsEmpty(item.getReceiverArea()) + CommonUtils.checkIsEmpty(item.getReceiverTown()) + CommonUtils.checkIsEmpty(item.getReceiverAddress());
    }

    /**
     * Shows the scrollable list instead of the single card. Rows are bound from mBottomList, and
     * the empty view appears when it has no items.
     */
    private void setMany() {
        rlAll.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4)));
        BaseQuickAdapter<Delivery, BaseViewHolder> adapter = new BaseQuickAdapter<Delivery, BaseViewHolder>(R.layout.item_elect_voice_sign, mBottomList) {
            @Override
            protected void convert(BaseViewHolder helper, Delivery item) {
                helper.setText(R.id.tvBillCode, item.getWaybillNo());
                helper.setText(R.id.tvName, item.getReceiverName());
                helper.setText(R.id.tvPhone, RegexUtils.getPhoneFormartNum(item.getReceiverMobile()));
                // The map value is a two-character type prefix followed by the amount. For
                // example, "代收12.5" shows the COD tag and "¥ 12.5", and "到付3" shows the
                // freight-collect tag. An empty value, or any other prefix, hides the tag.
                String temp = godAndFreightCollect.get(item.getWaybillNo());
                if (!TextUtils.isEmpty(temp)) {
                    if (TextUtils.equals("代收", temp.substring(0, 2))) {
                        helper.setImageResource(R.id.ivTag, R.mipmap.group_dai113x);
                        helper.getView(R.id.ivTag).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvPrice, "¥ " + temp.substring(2));
                    } else if (TextUtils.equals("到付", temp.substring(0, 2))) {
                        helper.setImageResource(R.id.ivTag, R.mipmap.doafu_113x);
                        helper.getView(R.id.ivTag).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvPrice, "¥ " + temp.substring(2));
                    } else {
                        helper.getView(R.id.ivTag).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.ivTag).setVisibility(View.GONE);
                }
            }
        };
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps waybill number to the tagged amount string from check(). Duplicate waybills keep the
     * last parcel's value.
     */
    Map<String, String> godAndFreightCollect = new HashMap<>();

    private void getGodAndFreightCollect() {
        for (ScanDataTemp scanDataTemp : scanDataTemps) {
            godAndFreightCollect.put(scanDataTemp.getWaybillNo(), check(scanDataTemp));
        }
    }

    /**
     * Freight collect is tested before COD. A parcel with neither maps to the empty string, which
     * hides the row tag.
     */
    private String check(ScanDataTemp scanDataTemp) {
        if (scanDataTemp.getIsFreightCollect()) {
            return "到付" + scanDataTemp.getFreightCollectAmount();
        } else if (scanDataTemp.getIsCod()) {
            return "代收" + scanDataTemp.getCodAmount();
        }
        return "";
    }

    /**
     * Filled by located() only when a location detail with a latitude exists; otherwise left
     * empty.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * @des 点击电子签收 ，加载控件
     */
    private void initElectSign() {
        // A recording or playback in progress is moved to STOP before the recorder view is
        // detached. An idle view is set to IDLE again.
        if (audioRecordSignView != null) {
            if (audioRecordSignView.getState() == RecordViewState.IDLE) {
                audioRecordSignView.setState(RecordViewState.IDLE);
            } else {
                audioRecordSignView.setState(RecordViewState.STOP);
            }
            ll.removeView(audioRecordSignView);
        }
        // The signature pad is created once and reused, so a signature drawn earlier survives
        // switching modes. Removing it before addView matters, because adding a view that still
        // has a parent throws IllegalStateException.
        if (electSignView == null) {
            electSignView = new ElectSignView(this);
        } else {
            ll.removeView(electSignView);
        }
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        electSignView.setLayoutParams(lp);
        ll.addView(electSignView);
        isAudioSignFunc = false;
    }

    private void initRecord() {
        recordManager = RecordManager.getInstance();
        // Recordings are written as MP3 at 8000 Hz with 8-bit PCM encoding into the Record folder
        // under the cache path.
        recordManager.init(SxzApplication.getAppInstance(), true);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().changeRecordConfig(recordManager.getRecordConfig().setSampleRate(8000));
        RecordManager.getInstance().changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT));
        RecordManager.getInstance().changeRecordDir(CfgConstants.CACHE_FILE_PATH + "Record/");
        // The result listener fires after a recording finishes. If recordIsShort flagged the take,
        // the file is deleted at once and filePath is cleared, so the too-short audio can never be
        // uploaded or played.
        recordManager.setRecordResultListener(result -> {
            if (null != result) {
                filePath = result.getPath();
                if (isShortFile) {
                    deleteCacheFile(filePath);
                    isShortFile = false;
                    filePath = "";
                }
            }
        });
    }

    /**
     * @des 点击录音签收，加载控件
     */
    private void initVoiceSign() {
        if (electSignView != null) {
            ll.removeView(electSignView);
        }
        // Any recording or playback that is not idle is stopped before the view is shown again.
        if (audioRecordSignView != null) {
            if (audioRecordSignView.getState() == RecordViewState.IDLE) {
                audioRecordSignView.setState(RecordViewState.IDLE);
            } else {
                audioRecordSignView.setState(RecordViewState.STOP);
            }
        }
        // The recorder view and its callbacks are built only once, so the waybill summary text
        // reflects the parcel list as it was on the first switch.
        if (audioRecordSignView == null) {
            audioRecordSignView = new AudioRecordSignView(this);
            audioRecordSignView.setSignContent(subWayBillNo(scanDataTemps));
            audioRecordSignView.setAudioCallListener(new AudioRecordSignView.AudioCallListener() {
                @Override
                public void commandStart() {
                    // 开始录音
                    if (recordManager != null) {
                        recordManager.start();
                    }
                    // Starting a new take discards the previous file, so only one recording is
                    // kept at a time.
                    if (!TextUtils.isEmpty(filePath)) {
                        deleteCacheFile(filePath);
                        filePath = "";
                    }
                }

                @Override
                public void commandPause() {
                    // 暂停录音
                }

                @Override
                public void commandStop() {
                    // 停止播放
                    if (recordManager != null) {
                        // Stopping the recorder also stops and resets the shared player. The
                        // recorder result listener then supplies the new filePath.
                        recordManager.stop();
                        LocalMediaManager.stop();
                        LocalMediaManager.reset();
                    }
                }

                @Override
                public void playAudioFile() {
                    // 播放声音
                    if (!TextUtils.isEmpty(filePath)) {
                        // When playback completes, the view returns to STOP and the player is
                        // stopped and reset for the next play.
                        LocalMediaManager.playSound(ElectVoiceSignActivity.this, filePath, (mediaPlayer) -> {
                            if (audioRecordSignView != null) {
                                audioRecordSignView.setState(RecordViewState.STOP);
                            }
                            LocalMediaManager.stop();
                            LocalMediaManager.reset();
                        });
                    }
                }

                @Override
                public void recordIsShort() {
                    MyToastUtils.showErrorToast("录音时间太短了");
                    if (audioRecordSignView != null) {
                        audioRecordSignView.setState(RecordViewState.IDLE);
                    }
                    // Sets the flag read by the recorder result listener, which deletes the short
                    // file once it arrives.
                    isShortFile = true;
                }

                @Override
                public void confirmAudioSign() {
                    // 签收
                    if (!ViewClickUtils.isFastClick()) {
                        LocalMediaManager.reset();
                        // A null path becomes new File(""). That file never exists, so
                        // uploadSignFile returns without uploading.
                        uploadSignFile(new File(filePath == null ? "" : filePath));
                    }
                }
            });
        } else {
            ll.removeView(audioRecordSignView);
        }
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        audioRecordSignView.setLayoutParams(lp);
        ll.addView(audioRecordSignView);
        isAudioSignFunc = true;
    }

    /**
     * Builds the spoken confirmation text from the last three characters of each waybill. Numbers
     * of four characters or fewer contribute an empty piece.
     */
    private String subWayBillNo(List<ScanDataTemp> scanDataTemps) {
        if (null == scanDataTemps || scanDataTemps.isEmpty() || scanDataTemps.size() < 1) {
            return "";
        }
        String wayBillNo = "";
        if (scanDataTemps.size() == 1) {
            if (null != scanDataTemps.get(0).getWaybillNo()) {
                // A single parcel "SF12345678" gives "“签收包裹：678”".
                wayBillNo = "“签收包裹：" + (scanDataTemps.get(0).getWaybillNo().length() > 4 ?
                        scanDataTemps.get(0).getWaybillNo().substring(scanDataTemps.get(0).getWaybillNo().length()-3) : "") + "”";
            }
        } else {
            int n = 0;
            StringBuilder sb = new StringBuilder();
            for (ScanDataTemp scanDataTemp : scanDataTemps) {
                String billNo = scanDataTemp.getWaybillNo();
                if (null != billNo) {
                    sb.append(billNo.length() > 4 ? billNo.substring(billNo.length() - 3) : "");
                    sb.append("、");
                    n++;
                }
            }
            // With several parcels, text is produced only when at least two waybills are non-null,
            // for example "“一共签收2个包裹，678、901”". Otherwise the result is empty.
            if (n > 1) {
                wayBillNo = "“一共签收" + n + "个包裹，" + sb.substring(0, sb.lastIndexOf("、")) + "”";
            }
        }
        return wayBillNo;
    }

    private void deleteCacheFile(String filePath) {
        // Empty or null paths are ignored.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            deleteCacheFile(file);
        }
    }

    private void deleteCacheFile(File file) {
        // Deletion is attempted only while WRITE_EXTERNAL_STORAGE is granted. Without that
        // permission the file stays on disk. Any exception is printed and swallowed.
        if (PremissionUtils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new Thread(() -> {
                try {
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).run();
        }
    }
}
