/*
 * Runs a camera screen that photographs delivery paperwork and ties each photo to a waybill
 * number, either as a signed-for delivery held locally for later upload or as a record photo sent
 * to the server at once. A shutter tap sets takePhoto and asks for autofocus, and onAutoFocus then
 * grabs one preview frame into temp. That frame is decoded for a waybill number, or a manual-entry
 * screen is opened, and the number goes through ScanCodeEngine back into repeat or next. next
 * turns the cached frame into a watermarked JPEG, handlerPhoto compresses it and uploadPhoto sends
 * it. In photo-sign mode the returned link becomes a ScanDataTemp kept at the front of dataTemps
 * and in the temp table, and COD, freight-collect and latest-status checks update its flags.
 * isPhotoSign selects the mode, recieverSignoff holds the chosen signer, and the whole pending
 * list is later turned into ExpressSignIn rows for upload or the draft store.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.scan.camera.CameraManager;
import cn.jaldavo.android.scan.decode.Decoder;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanCodeEngine;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.bean.resp.RespFreightCollectBatchBean;
import cn.jaldavo.bean.resp.RespScanStatusBean;
import cn.jaldavo.bean.resp.RespSignPersonBean;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.db.engine.ScanDataTempDbEngine;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.dialog.PhotoSignChooseScanTypePop;
import cn.jaldavo.sxz.ui.dialog.SignPhotoBackDialog;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.ui.home.query.QueryFinalSheetActivity;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.WaterMakerUtils;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 描述：拍照签收
 */
@Route(path = "/sto/scan/picture_sign")
public class PhotoSignActivity extends CheckScanResultActivity implements SurfaceHolder.Callback, Camera.AutoFocusCallback {

    /**
     * Intent extra that picks the starting mode; every read defaults to true, so a launch without
     * it opens in photo-sign mode.
     */
    public static final String IS_PHOTO_SIGN_KEY = "is_photo_sign_key";

    /**
     * Base signer choices; the final entry is never selected and instead opens the signer picker,
     * and this array's length is used in onActivityResult to tell whether a picked custom name
     * already sits at the front of recievers.
     */
    public static final String[] recieverSignoffs = new String[]{
            "本人", "朋友/同事代签", "门卫代签", "家人代签", "更多"};
    @BindView(R.id.rv_sign_name)
    RecyclerView rvSignName;
    @BindView(R.id.labelCOD)
    TextView labelCOD;
    @BindView(R.id.labelFreightCollect)
    TextView labelFreightCollect;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.sfv)
    SurfaceView sfv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_last_des)
    TextView tvLastDes;
    @BindView(R.id.tv_waybillNo)
    TextView tvWaybillNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.ll_last)
    LinearLayout llLast;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.iv_bottom_sheet)
    ImageView ivBottomSheet;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    /**
     * Filled only when location permission is granted and a cached fix with a non-empty latitude
     * exists; otherwise both stay empty and are still joined into the location string in
     * getScanData.
     */
    private String latitude = "";
    private String longitude = "";
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * True for photo-sign mode, which keeps a pending list and needs a signer; false for
     * record-photo mode, where each photo is uploaded and posted at once.
     */
    private boolean isPhotoSign;
    /**
     * Pending sign-ins shown in the bottom strip; uploadPhoto puts new items at index 0, so update
     * treats index 0 as the latest, while loadOrCheck appends restored items at the end.
     */
    private ArrayList<ScanDataTemp> dataTemps = new ArrayList<>();
    /**
     * Signer written into each new ScanDataTemp; while it is empty beforeInsertDb rejects both
     * shooting in photo-sign mode and uploading.
     */
    private String recieverSignoff = "";
    /**
     * Backing list of the signer adapter; it starts as a copy of recieverSignoffs and can hold at
     * most one extra picked name, at index 0.
     */
    private List<String> recievers = new ArrayList<>();

    /**
     * Highlighted signer position; -1 leaves every name in the default colour until one is tapped.
     */
    private int index = -1;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed so onResume knows whether the camera
     * can be opened at once or must wait for the surface callback.
     */
    private boolean hasSurface = false;
    private boolean isOpenLight = false;
    /**
     * Marks that the next autofocus callback should capture a frame; the tap-to-focus path clears
     * it so a plain focus never takes a photo.
     */
    private boolean takePhoto = false;

    /**
     * Posts the two-second hide of the last-scan strip.
     */
    private Handler handler = new Handler();
    private Decoder decoder;
    /**
     * Holds the NV21 preview bytes between capture and next(), which needs them to build the
     * image; a manual-entry result with no number sets it back to null.
     */
    private byte[] temp;//缓存拍照时的预览帧数据，获取单号后再生成图片


    /**
     * Request codes that onActivityResult switches on; the signer picker result uses
     * TypeConstant.SIGN_SELECT_PERSON instead.
     */
    public static final int SIGN_PHOTO_LIST_REQ = 204;
    public static final int WAYBILL_NO_REQ = 222;
    public static final int takePhotoRequestCode = 203;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_sign;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The camera manager and decoder are set up before any surface callback can call
        // initCamera, and initSignName must run before setIndex or update touch the adapter.
        super.init(savedInstanceState);

        /**相机初始化*/
        CameraManager.init(getApplicationContext());
        decoder = new Decoder();
        /**初始定位*/
        located();
        /**初始化签收人员*/
        recievers.addAll(Arrays.asList(recieverSignoffs));
        // Mode is read before initSignName and the branch below so the starting mode decides
        // whether saved temp data is loaded or the UI is switched to record-photo mode.
        isPhotoSign = getIntent().getBooleanExtra(IS_PHOTO_SIGN_KEY, true);
        /**初始化签收人员列表*/
        initSignName();
        if (isPhotoSign) {
            // Photo-sign mode loads data kept from an earlier session; loadOrCheck below receives
            // the result.
            loadNoHandlerData();
        } else {/**修改UI */
            setIsPhotoSign(false);
            //底单拍照页event
            MobclickAgent.onEvent(getContext(), "c3_pho3_Page");
        }
        //报员拍照页event
        MobclickAgent.onEvent(getContext(), "c3-pho2-Page");
    }

    /**
     * 描述：执行定位
     */
    private void located() {
        // Asks for coarse location; only on grant is the cached location read, so coordinates may
        // stay empty for the whole session.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                BaiduLocation.checkLocationPermission();
                BaiduLocation.checkGpsState();
                LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                // A detail without latitude is ignored, leaving both coordinates unchanged.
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

    /**
     * 描述：根据点击列表，设置签收人员
     */
    public void setIndex(int index) {
        // Index must be a valid position in recievers; the signer text is taken from the list, and
        // a full refresh moves the highlight.
        this.index = index;
        this.recieverSignoff = recievers.get(index);
        adapter.notifyDataSetChanged();
    }

    /**
     * 描述：初始化签收人员
     */
    private void initSignName() {
        // Horizontal strip of signer names driven by recievers.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSignName.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_sign_name, recievers) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tv_name = helper.getView(R.id.tv_name);
                tv_name.setText(item);
                // Colour is chosen per bind from the current index, so setIndex only needs
                // notifyDataSetChanged to move the highlight.
                if (helper.getLayoutPosition() == index) {
                    tv_name.setTextColor(getResources().getColor(R.color.color_fe7621));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.white));
                }

                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //签收人员（更多）
                        if (helper.getLayoutPosition() == (getData().size() - 1)) {
                            MobclickAgent.onEvent(getContext(), "c3-pho2-moreSigner");
                            ARouter.getInstance().build("/business/scan/SignSelectPerson").navigation(getContext(), TypeConstant.SIGN_SELECT_PERSON);
                        } else {
                            MobclickAgent.onEvent(getContext(), "c3-pho2-signer");
                            // Uses the bound position, so after a picked name is inserted at index
                            // 0 the base names shift right by one.
                            setIndex(helper.getLayoutPosition());
                        }
                    }
                });
            }
        };
        rvSignName.setAdapter(adapter);
    }

    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> scanDataTemps) {
        // Restored items are appended, then COD and freight-collect checks run on exactly these
        // items, and update(true) forces the strip to show.
        dataTemps.addAll(scanDataTemps);
        checkCOD(scanDataTemps);
        checkFreightCollect(scanDataTemps);
        update(true);
    }

    /**
     * 描述：刷新底部UI状态
     */
    private synchronized void update(boolean isDelayed) {
        if (dataTemps.isEmpty()) {
            llLast.setVisibility(View.GONE);
            tvWaybillNo.setText("");
            tvStatus.setVisibility(View.GONE);
            ivLast.setImageDrawable(null);
            tvCount.setVisibility(View.GONE);
        } else {
            ScanDataTemp lastTemp = dataTemps.get(0);
            ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(lastTemp.getImgUrl()), ivLast);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(dataTemps.size()));
            if (isDelayed || llLast.isShown()) {
                llLast.setVisibility(View.VISIBLE);
                tvWaybillNo.setText(lastTemp.getWaybillNo());
                boolean b = TextUtils.isEmpty(lastTemp.getWaybillNoLatestStatus());
                tvStatus.setText(lastTemp.getWaybillNoLatestStatus());
                // Status shows when the item is flagged as an error or carries any status text.
                tvStatus.setVisibility((lastTemp.getIsStatusError() || !b) ? View.VISIBLE : View.GONE);
                labelFreightCollect.setVisibility(lastTemp.getIsFreightCollect() ? View.VISIBLE : View.GONE);
                labelCOD.setVisibility(lastTemp.getIsCod() ? View.VISIBLE : View.GONE);

                //两秒后隐藏
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llLast.setVisibility(View.GONE);
                    }
                }, 2 * 1000);
            }
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    protected EditText getWaybillNoET() {
        // No waybill input box exists here; numbers come from frame decoding or the manual-entry
        // screen.
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.iv_last, R.id.ll_notice,
            R.id.iv_bottom_sheet, R.id.ll_light, R.id.sfv, R.id.ll_load, R.id.iv_take_photo,
            R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                onBackPressed();
                break;

            //帮助
            case R.id.iv_help:
                CommonEnum.ComIssueEnum typeEnum = CommonEnum.ComIssueEnum.BUSINESS_ISSUE;
                HelpLabelName labelName = new HelpLabelName(typeEnum.getName(), typeEnum.getCode(), typeEnum.getDescrip());
                ARouter.getInstance()
                        .build("/sto/setting/biz_help")
                        .withParcelable("LabelName", labelName)
                        .navigation();
                break;

            //列表
            case R.id.iv_last:
                // Opens the reorder/list screen only when something is pending; the reordered list
                // comes back under SIGN_PHOTO_LIST_REQ.
                if (!dataTemps.isEmpty()) {
                    Intent intent = new Intent(getContext(), PhotoSignImageListActivity.class);
                    intent.putParcelableArrayListExtra("data_list_key", dataTemps);
                    startActivityForResult(intent, SIGN_PHOTO_LIST_REQ);
                }
                break;

            //底单列表
            case R.id.iv_bottom_sheet:
                HashMap<String, String> mapp = new HashMap<>();
                // Source comes from the launch extra, not the current mode, so it reports the mode
                // the screen was opened in.
                mapp.put("source", getIntent().getBooleanExtra(IS_PHOTO_SIGN_KEY, true) ? "1" : "2");
                MobclickAgent.onEvent(getContext(), "c3_pho_hist", mapp);

                Intent intent = new Intent(getContext(), QueryFinalSheetActivity.class);
                intent.putExtra("is_show_photo_key", false);
                // Tab index follows the current mode: 0 for photo-sign, 1 for record photos.
                intent.putExtra("current_key", isPhotoSign ? 0 : 1);
                startActivity(intent);
                break;

            //短信
            case R.id.ll_notice:
                //签收短信点击量
                MobclickAgent.onEvent(getContext(), "c1_sa_007");
                // Pending items are passed to the SMS screen as the list.
                if (dataTemps == null || dataTemps.isEmpty()) {
                    MyToastUtils.showWarnToast("无签收数据");
                    return;
                }
                ARouter.getInstance().build("/business/sms/SmsSend")
                        .withParcelableArrayList("mBottomList", dataTemps)
                        .navigation();
                break;

            //闪光灯
            case R.id.ll_light:
                //签收开灯
                MobclickAgent.onEvent(getContext(), "c1_sa_001");

                // Flips the torch state; setOpenLight keeps the icon, text colour and camera light
                // in step.
                setOpenLight(!isOpenLight);
                break;

            /** 上传 */
            case R.id.ll_load:
                //报员拍照页-上传event
                MobclickAgent.onEvent(getContext(), "c3-pho2-upload");

                if (!(hasScanData())) {
                    MyToastUtils.showInfoToast("无上传数据");
                    return;
                }
                // Upload needs a signer; after uploadDatas the pending list is cleared and the
                // strip refreshed with update(false).
                if (beforeInsertDb()) {
                    uploadDatas();
                    dataTemps.clear();
                    update(false);
                }
                break;

            //点击拍照
            case R.id.iv_take_photo:
                // Repeated fast taps are ignored so one shot starts only one focus-and-capture
                // cycle.
                if (!ViewClickUtils.isFastClick()) {
                    //报员拍照页-拍照event
                    MobclickAgent.onEvent(getContext(), "c3-pho2-takePic");

                    // Photo-sign mode refuses to shoot until a signer is chosen; record-photo mode
                    // shoots without one.
                    if (isPhotoSign) {
                        if (beforeInsertDb()) {
                            takePhoto = true;
                            CameraManager.get().requestAutoFocus(this);
                        }
                    } else {
                        //底单拍照页-拍照event
                        MobclickAgent.onEvent(getContext(), "c3_pho3_takePic");

                        takePhoto = true;
                        CameraManager.get().requestAutoFocus(this);
                    }
                }
                break;

            //点击对焦
            case R.id.sfv:
                // Tap on the preview refocuses only; clearing takePhoto keeps onAutoFocus from
                // capturing.
                takePhoto = false;
                CameraManager.get().requestAutoFocus(this);
                break;

            //点击标题
            case R.id.tv_title:
                HashMap<String, String> map = new HashMap<>();
                map.put("source", getIntent().getBooleanExtra(IS_PHOTO_SIGN_KEY, true) ? "1" : "2");
                MobclickAgent.onEvent(getContext(), "c3_pho_change", map);
                //已拍照,但未上传
                if (isPhotoSign && hasScanData()) {
                    SignPhotoBackDialog dialog = new SignPhotoBackDialog(getContext(), "当前运单未上传，是否确认切换模式？",
                            "直接上传", "保存至草稿箱", "直接切换（丢弃未上传数据）",
                            new SignPhotoBackDialog.OnButtonClickListener() {
                                @Override
                                public void onUpload() {
                                    if (!(hasScanData())) {
                                        MyToastUtils.showInfoToast("无上传数据");
                                        return;
                                    }
                                    if (beforeInsertDb()) {
                                        uploadDatas();
                                        dataTemps.clear();
                                        update(false);
                                    }
                                }

                                @Override
                                public void onSave() {
                                    // Save moves the pending sign-ins into the sign-in table,
                                    // removes this op code's temp rows, clears the list and
                                    // switches to record-photo mode; without a signer nothing
                                    // happens.
                                    if (beforeInsertDb()) {
                                        List scanDatas = getScanData();
                                        IScanDataEngine engine = getScanDataEngine();
                                        if (engine != null) {
                                            getScanDataEngine().insertDatas(scanDatas);
                                            getTempDbEngine().delete(getOpCode());
                                            afterInsertDb();
                                            setIsPhotoSign(false);
                                        }
                                    }
                                }

                                @Override
                                public void onBack() {
                                    // Drop removes the temp rows and clears the list without
                                    // writing sign-ins anywhere.
                                    getTempDbEngine().delete(getOpCode());
                                    afterInsertDb();
                                    setIsPhotoSign(false);
                                }
                            });
                    dialog.show();
                } else {
                    // With nothing pending the mode popup opens directly; the title arrow points
                    // down while it is shown and is put back to up on dismiss.
                    PhotoSignChooseScanTypePop pop = new PhotoSignChooseScanTypePop(getContext(), isPhotoSign);
                    pop.setOnChangeTypeListener(new PhotoSignChooseScanTypePop.OnChangeTypeListener() {
                        @Override
                        public void onChange(boolean isPhotoSign) {
                            setIsPhotoSign(isPhotoSign);

                            if (isPhotoSign) {
                                //报员拍照页-切换模式event
                                MobclickAgent.onEvent(getContext(), "c3_pho_chang_pho2");
                            } else {
                                //底单拍照页-切换模式event
                                MobclickAgent.onEvent(getContext(), "c3_pho_chang_pho3");
                            }
                        }
                    });
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = getResources().getDrawable(R.drawable.arrow_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvTitle.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    pop.showAsDropDown(rlTitle);
                    Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            default:
        }
    }

    /**
     * 描述：设置拍照状态
     */
    private void setIsPhotoSign(boolean isPhotoSign) {
        // Only changes visibility and texts; dataTemps is kept, so pending items remain when
        // switching to record-photo mode.
        this.isPhotoSign = isPhotoSign;
        rvSignName.setVisibility(isPhotoSign ? View.VISIBLE : View.GONE);
        llLoad.setVisibility(isPhotoSign ? View.VISIBLE : View.GONE);
        llNotice.setVisibility(isPhotoSign ? View.VISIBLE : View.GONE);
        ivLast.setVisibility(isPhotoSign ? View.VISIBLE : View.GONE);
        tvTitle.setText(isPhotoSign ? "拍照签收" : "底单拍照");
        tvLastDes.setText(isPhotoSign ? "已加入待上传列表" : "已上传");
        tvDes.setText(isPhotoSign ? "请拍摄签收底单，注意放正、放平" : "请拍摄底单，注意放正、放平");

    }

    /**
     * 描述：根据需要设置开灯
     */
    public void setOpenLight(boolean openLight) {
        // Sets the flag first so the icon and text colour match the request even if the camera
        // call does nothing.
        isOpenLight = openLight;
        ivLight.setBackgroundResource(isOpenLight ? R.drawable.sign_light_on : R.drawable.sign_light_off);
        tvLight.setTextColor(isOpenLight ? Color.parseColor("#FFC60B") : Color.WHITE);
        if (isOpenLight) {
            CameraManager.get().openLight();
        } else {
            CameraManager.get().offLight();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the surface already exists the camera reopens now; otherwise this activity
        // registers as callback and surfaceCreated opens it.
        SurfaceHolder surfaceHolder = sfv.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Camera is released on every pause and the torch state reset, so onResume must reopen it.
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
        setOpenLight(false);
    }

    //初始化相机
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Opens the driver, starts preview and focuses once; any IO or runtime failure shows a
        // toast and closes the screen.
        try {
            CameraManager.get().openDriver(surfaceHolder);
            CameraManager.get().startPreview();
            CameraManager.get().requestAutoFocus(this);
        } catch (IOException ioe) {
            MyToastUtils.showErrorToast("摄像头没有打开，关闭重试！");
            finish();
        } catch (RuntimeException e) {
            MyToastUtils.showErrorToast("运行错误，关闭重试！");
            finish();
        }
    }

    //自动对焦后回调|拍照核心
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Runs on every focus result, successful or not; takePhoto is reset before the frame
        // request so a later focus callback cannot capture twice.
        if (takePhoto) {
            takePhoto = false;
            CameraManager.get().requestPreviewFrame(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (null != data) {
                        // Frame is cached before decoding because next() builds the JPEG from temp
                        // later, including after the manual-entry round trip.
                        temp = data;
                        String result = decoder.decode(data);
                        // No readable code opens the manual-entry screen, and the cached frame
                        // waits for its result.
                        if (TextUtils.isEmpty(result)) {
                            ARouter.getInstance().build("/home/ScanWayWillNo").navigation(getContext(), WAYBILL_NO_REQ);
                        } else {
                            handlerImage(result);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored; a cancelled manual entry
        // therefore leaves temp holding the old frame.
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                //完全手动输入单号
                case WAYBILL_NO_REQ:
                    String waybillNo = data.getStringExtra("scan_result_data");
                    if (!TextUtils.isEmpty(waybillNo)) {
                        handlerImage(waybillNo);
                    } else {
                        /**未获取到单号，清空缓存的图片数据 */
                        temp = null;
                    }
                    break;
                //单个运单拍照上传
                case takePhotoRequestCode:
                    // Replaces the image link of the latest pending item (index 0), saves it to
                    // the temp table and refreshes.
                    String link = data.getStringExtra("sign_photo_link_key");
                    if (!dataTemps.isEmpty()) {
                        ScanDataTemp temp = dataTemps.get(0);
                        temp.setImgUrl(link);
                        ScanDataTempDbEngine.getInstance(getContext()).replace(temp);
                        update(false);
                    }
                    break;
                //手动编辑签收人
                case TypeConstant.SIGN_SELECT_PERSON:
                    RespSignPersonBean signPersonBean = data.getParcelableExtra("RespSignPersonBean");
                    if (signPersonBean != null && !TextUtils.isEmpty(signPersonBean.getName())) {
                        //第一个为新添加的签收人，已有添加的签收人时先移除
                        if (recievers.size() > recieverSignoffs.length) {
                            recievers.remove(0);
                        }
                        // A name already present is selected at its current index, taken after the
                        // removal above, so positions stay correct.
                        if (recievers.contains(signPersonBean.getName())) {
                            int i = recievers.indexOf(signPersonBean.getName());
                            if (i >= 0) {
                                setIndex(i);
                            }
                        } else {
                            recievers.add(0, signPersonBean.getName());
                            setIndex(0);
                        }
                    }
                    break;
                //签收列表，调整后顺序返回
                case SIGN_PHOTO_LIST_REQ:
                    // The list screen returns the full, possibly reordered list, which replaces
                    // the pending list.
                    ArrayList<ScanDataTemp> tempList = data.getParcelableArrayListExtra("data_list_key");
                    if (tempList != null) {
                        dataTemps.clear();
                        dataTemps.addAll(tempList);
                        update(false);
                    }
                    break;
            }
        }
    }

    /**
     * 描述：单号监听
     */
    private void handlerImage(String result) {
        // Photo-sign mode passes the sign-in scan type, record-photo mode passes null, and this
        // activity is handed over as the callback target.
        if (isPhotoSign) {
            //拍照签收
            ScanCodeEngine.getInstance(this).handlerScanCode(result, ScanDataEnum.EXPRESS_SIGN_IN, this);
        } else {
            //底单拍照
            ScanCodeEngine.getInstance(this).handlerScanCode(result, null, this);
        }
    }

    @Override
    public void repeat(final String code) {

        // Confirming a repeated number continues with next(); cancelling leaves the cached frame
        // unused.
        showScanDialog("提示", "该单号重复，是否重新上传", "确认", "取消", false, new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                next(code);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void next(final String code) {
        // In photo-sign mode a number already in the temp table for this op code is handed to
        // tempRepeat and no image is built.
        if (isPhotoSign) {
            boolean contains = getTempDbEngine().contains(getOpCode(), code);
            if (contains) {
                super.tempRepeat(code);
                return;
            }
        }
        /**数据拼接 */
        showLoadingProgress("图片处理中...", false);
        // The frame is read as NV21 at the camera resolution, so temp must come from the current
        // preview size; it is encoded to a full-quality JPEG and decoded as RGB_565 to halve pixel
        // memory.
        Point p = CameraManager.get().getCameraResolution();
        YuvImage yuvimage = new YuvImage(temp, ImageFormat.NV21, p.x, p.y, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvimage.compressToJpeg(new Rect(0, 0, p.x, p.y), 100, baos);// JPG图片的质量[0-100],100最高
        byte[] rawImage = baos.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
        Matrix m = new Matrix();
        try {
            // Scales to 640x480 and then rotates 90 degrees about the centre. Example: a 1280x720
            // frame is scaled by 0.5 and about 0.667, then rotated, giving a 480x640 portrait
            // bitmap.
            m.postScale(640 / (float) bitmap.getWidth(), 480 / (float) bitmap.getHeight());
            m.postRotate(90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);// 旋转90度
            Bitmap bp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // Watermark time uses the synchronised server time, not the device clock.
            long time = TimeSyncManager.getInstance(getContext()).getServerTime();
            //生成水印
            Bitmap currentBitmap = WaterMakerUtils.drawTextToBottomCenter(getContext(), bp, "拍摄于：" + DateUtils.getStringByFormat(time, "yyyy-MM-dd HH:mm"), 8, 10, 0xFFFFFFFF);
            // Both intermediate bitmaps are released as soon as the watermarked copy exists.
            bitmap.recycle();
            bp.recycle();
            //生成文件
            File file = new File(getCacheDir(), "temp.jpeg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            // Saved at JPEG quality 60 before handing the file to compression.
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            handlerPhoto(code, file);
            currentBitmap.recycle();
            outputStream.close();

        } catch (Exception e) {
            hideLoadingProgress();
            MyToastUtils.showErrorToast("拍照异常，请重试");
        }
    }

    /**
     * 描述：图片压缩
     */
    private void handlerPhoto(String code, File file) {
        // Luban compresses the file, skipping images under its 10 KB threshold and filtering out
        // empty paths and GIFs. Output is named after the waybill, or after the current millis
        // when the number is empty. Success passes the result to uploadPhoto, errors only hide the
        // progress, and the loading shown by next() stays up until upload finishes.
        Luban.with(this)
                .load(file)//传入要压缩的图片
                .ignoreBy(10)// 忽略不压缩图片的大小
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        return TextUtils.isEmpty(code) ? System.currentTimeMillis() + ".jpeg" : code + ".jpeg";
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {// 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {// 压缩成功后调用，返回压缩后的图片文件
                        uploadPhoto(code, file);
                    }

                    @Override
                    public void onError(Throwable e) {// 当压缩过程出现问题时调用
                        hideLoadingProgress();
                    }
                }).launch();//启动压缩
    }

    /**
     * 描述：拍照成功后--上传图片
     */

    private void uploadPhoto(final String code, final File file) {

        // The compressed file is deleted only after an upload that returns data. In photo-sign
        // mode a new ScanDataTemp with server time, link and current signer is stored in the temp
        // table and put at index 0. A status lookup plus COD and freight-collect checks are then
        // started for that single item, and the strip refreshes only while the activity is not
        // finishing. Record-photo mode posts the link with addBottomSheet instead.
        ComRemoteRequest.uploadFile(true, file, new BaseResultCallBack<HttpResult<PictureBean>>() {
            @Override
            public void onSuccess(HttpResult<PictureBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    PictureBean bean = result.data;
                    if (bean != null) {
                        file.delete();
                        final String imgUrl = bean.getFileLink();
                        /**拍照签收*/
                        if (isPhotoSign) {

                            ScanDataTemp temp = new ScanDataTemp();
                            temp.setOpCode(getOpCode());
                            temp.setWaybillNo(code);
                            temp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
                            temp.setImgUrl(imgUrl);
                            temp.setRecieverSignoff(recieverSignoff);
                            getTempDbEngine().insert(temp);
                            dataTemps.add(0, temp);
                            queryLastStatus(getOpCode(), temp);
                            ArrayList<ScanDataTemp> scanDataTemps = new ArrayList<>();
                            scanDataTemps.add(temp);
                            checkCOD(scanDataTemps);
                            checkFreightCollect(scanDataTemps);
                            if (!isFinishing()) {
                                update(true);
                            }
                        }
                        /**底单上传*/
                        else {
                            addBottomSheet(code, imgUrl);
                        }
                    } else {
                        // A success reply without data counts as a failed image upload.
                        MyToastUtils.showErrorToast("上传图片失败");
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(s);
            }
        });
    }

    /**
     * 描述：签收底单上传
     */
    private void addBottomSheet(final String code, final String imgUrl) {
        // Request body is {"list":[{waybillNumber, bottomBillType:1, path}]}, one entry per call.
        HashMap<String, Object> queryMap = new HashMap<>();
        HashMap<String, Object> mapList = new HashMap<>();
        mapList.put("waybillNumber", code);
        mapList.put("bottomBillType", 1);
        mapList.put("path", imgUrl);
        List<HashMap<String, Object>> mapListList = new ArrayList<>();
        mapListList.add(mapList);
        queryMap.put("list", mapListList);
        Call<HttpResult> call = ApiFactory.getApiService(BusinessApi.class).addBottomSheet(ReqBodyWrapper.getReqBody(queryMap));
        showLoadingProgress("");
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                hideLoadingProgress();
                // Server acceptance shows the number in the strip for two seconds; a rejected
                // reply opens the retry dialog.
                if (HttpResultHandler.handler(getContext(), result)) {
                    llLast.setVisibility(View.VISIBLE);
                    tvWaybillNo.setText(code);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llLast.setVisibility(View.GONE);
                        }
                    }, 2 * 1000);
                } else {
                    showUploadBottomSheetError(code, imgUrl, "服务器出错，【" + code + "】上传失败，请稍后重试。");
                }

            }

            @Override
            public void onFailure(int i, String s) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(s);
                // Transport failure shows the error text and then the retry dialog with a network
                // message.
                showUploadBottomSheetError(code, imgUrl, "【" + code + "】上传失败，请检查网络");

            }
        });
    }

    /**
     * 描述：弹出 底单上传错误弹框
     */
    private void showUploadBottomSheetError(final String code, final String imgUrl, String msg) {
        // Retry posts the same link again with addBottomSheet; the image itself is not uploaded
        // again.
        ScanDialog dialog = new ScanDialog(this);
        dialog.builder()
                .setTitile("提示")
                .setContent(msg)
                .setConfirmBtn("重新上传")
                .setCancelBtn("取消")
                .setOnFinishListener(new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        /** 重新上传*/
                        addBottomSheet(code, imgUrl);
                    }
                }).create();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guard keeps repeated creation callbacks from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume registers for a new surface instead of opening the camera
        // on a dead one.
        hasSurface = false;
    }

    //===========================================================================数据库操作

    @Override
    protected List getScanData() {
        // Builds one ExpressSignIn per pending item in list order; an item without its own signer
        // falls back to the current recieverSignoff, and location is written as
        // "longitude,latitude".
        ArrayList<ExpressSignIn> mSignInList = new ArrayList<>();
        if (!dataTemps.isEmpty()) {
            for (ScanDataTemp temp : dataTemps) {
                ExpressSignIn mSignIn = ScanDataInsertHelper.getExpressSignIn(getContext(),
                        temp.getWaybillNo(),
                        temp.getScanTime(),
                        TextUtils.isEmpty(temp.getRecieverSignoff()) ? recieverSignoff : temp.getRecieverSignoff(),
                        temp.getImgUrl(),
                        "",
                        longitude + "," + latitude,
                        false);
                mSignInList.add(mSignIn);
            }
        }
        return mSignInList;
    }

    @Override
    protected String getOpCode() {
        // Op code for every temp-table query, insert and delete here; queryLastStatus compares
        // against the same literal.
        return "795";
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        // Target table for saved and uploaded sign-ins.
        return DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class);
    }

    @Override
    protected boolean hasScanData() {
        // Pending state is judged only from the in-memory list, not the temp table.
        return !dataTemps.isEmpty();
    }

    @Override
    protected void afterInsertDb() {
        // Clears the list and refreshes; update(false) then hides the strip parts because the list
        // is empty.
        dataTemps.clear();
        update(false);
    }

    @Override
    protected boolean beforeInsertDb() {
        // Only rule checked before insert or capture: a signer must be chosen.
        if (TextUtils.isEmpty(recieverSignoff)) {
            MyToastUtils.showWarnToast("请选择签收人");
            return false;
        }
        return true;
    }

    /**
     * 描述：查询运单最新状态
     */
    private void queryLastStatus(final String opCode, final ScanDataTemp scanDataTemp) {
        // Failures are ignored. An empty returned state stores an empty status and leaves the
        // error flag as it was. A non-empty state lacking the dispatch keyword marks the item as a
        // status error, but only for op code "795".
        BusinessRemoteRequest.chkLatestStatus(getRequestId(), scanDataTemp.getWaybillNo(), new BaseResultCallBack<HttpResult<RespScanStatusBean>>() {
            @Override
            public void onSuccess(HttpResult<RespScanStatusBean> result) {
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    RespScanStatusBean bean = result.data;
                    if (bean != null) {
                        boolean empty = TextUtils.isEmpty(bean.getLatestBillState());
                        scanDataTemp.setWaybillNoLatestStatus(empty ? "" : bean.getLatestBillState());
                        if (!empty) {
                            //签收时最新状态不是派件，标记为状态异常
                            boolean isError = false;
                            if (TextUtils.equals(opCode, "795")) {
                                isError = !bean.getLatestBillState().contains("派件");
                            }
                            scanDataTemp.setIsStatusError(isError);
                        }
                        // Refreshes without forcing the strip, so status appears only if it is
                        // still visible.
                        update(false);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An event bus message is posted each time the screen stops.
        EventBusUtil.sendEvent(new Event<>(37));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending posts are removed and the reference dropped once the activity is destroyed.
        handler.removeMessages(0);
        handler = null;
    }


    /**==========================================================================返回拦截*/

    @Override
    public void onBackPressed() {
        // Leaving photo-sign mode with pending items offers upload, save to drafts then close, or
        // drop temp rows then close; upload keeps the screen open.
        if (isPhotoSign && hasScanData()) {
            SignPhotoBackDialog dialog = new SignPhotoBackDialog(getContext(),
                    "当前运单未上传，是否确认退出",
                    "直接上传",
                    "保存至草稿箱",
                    "直接返回",
                    new SignPhotoBackDialog.OnButtonClickListener() {
                        @Override
                        public void onUpload() {
                            if (!(hasScanData())) {
                                MyToastUtils.showInfoToast("无上传数据");
                                return;
                            }
                            if (beforeInsertDb()) {
                                uploadDatas();
                                dataTemps.clear();
                                update(false);
                            }
                        }

                        @Override
                        public void onSave() {
                            if (beforeInsertDb()) {
                                List scanDatas = getScanData();
                                IScanDataEngine engine = getScanDataEngine();
                                if (engine != null) {
                                    getScanDataEngine().insertDatas(scanDatas);
                                    getTempDbEngine().delete(getOpCode());
                                    afterInsertDb();
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onBack() {
                            // Returning deletes the temp rows and closes without writing any
                            // sign-in.
                            getTempDbEngine().delete(getOpCode());
                            finish();
                        }
                    });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every pending item is compared with every returned record; each match with the same bill
     * code is marked freight-collect with its formatted amount, an empty amount counts as 0, and a
     * dialog is shown. Cancelling a dialog removes that item from the list and from the temp
     * table. Example: three pending items with one match give one dialog.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void handlerFreightCollect(List<RespFreightCollectBatchBean.DataBean> data) {
        if (hasScanData()) {
            for (int i = 0; i < dataTemps.size(); i++) {
                final ScanDataTemp temp = dataTemps.get(i);
                for(int j=0;j<data.size();j++){
                    RespFreightCollectBatchBean.DataBean bean = data.get(j);
                    // Amount is parsed for every record before the bill code is compared,
                    // including non-matching ones.
                    double amount = !TextUtils.isEmpty(bean.getAmount()) ? Double.parseDouble(bean.getAmount()) : 0.00d;
                    if (TextUtils.equals(bean.getBillCode(), temp.getWaybillNo())) {
                        dataTemps.get(i).setIsFreightCollect(true);
                        dataTemps.get(i).setFreightCollectAmount(SendUtils.getFormatterNum(amount));
                        //到付|代收签收单号扫描量
                        MobclickAgent.onEvent(getContext(), "c2_ho_dsdf_001");
                        showScanDialog("提示", String.format("【%s】是到付件", temp.getWaybillNo()), "确认", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                            }

                            @Override
                            public void onCancel() {
                                dataTemps.remove(temp);
                                getTempDbEngine().delete(temp.getOpCode(), temp.getWaybillNo());
                                update(false);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Same nested matching as freight collect, but a record counts only when its success field
     * equals the string "true"; a match sets the COD flag and amount, shows a dialog, and
     * cancelling drops the item from the list and temp table.
     */
    @Override
    protected void handlerCOD(List<RespCodBean.ResponseItemsBean> responseItemsList) {
        if (hasScanData()) {
            for (int i = 0; i < dataTemps.size(); i++) {
                final ScanDataTemp temp = dataTemps.get(i);
                for (int j=0;j< responseItemsList.size();j++){
                    RespCodBean.ResponseItemsBean bean = responseItemsList.get(j);
                    if (TextUtils.equals(temp.getWaybillNo(), bean.getBillCode()) && TextUtils.equals("true", bean.getSuccess())) {
                        dataTemps.get(i).setIsCod(true);
                        dataTemps.get(i).setCodAmount(SendUtils.checkIsEmpty(bean.getCodAmount()));
                        //到付|代收签收单号扫描量
                        MobclickAgent.onEvent(getContext(), "c2_ho_dsdf_001");
                        showScanDialog("提示", String.format("【%s】是代收件", temp.getWaybillNo()), "确认", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                            }

                            @Override
                            public void onCancel() {
                                dataTemps.remove(temp);
                                getTempDbEngine().delete(temp.getOpCode(), temp.getWaybillNo());
                                update(false);
                            }
                        });
                    }
                }

            }
        }
    }
}
