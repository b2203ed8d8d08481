/*
 * Base activity for parcel-scanning screens that turns scan-rule verdicts into sounds, toasts and
 * blocking dialogs, and runs remote checks on a scanned waybill. Each check pauses scanning
 * through the pauseScanCode hook, sends a request, reports pass or fail through CodeCallback, and
 * reopens scanning through openScanCode when the request finishes. Photo capture works in two
 * stages: showCameraDialog stores a GetImageListener, and onActivityResult later hands it the
 * image URL, either taken from the sign-photo screen or obtained by compressing and uploading a
 * gallery pick. The loading dialog, the bottom photo dialog and the stored listener are fields
 * shared across these callbacks. Subclasses supply the scanner by overriding the empty pause/open
 * hooks and can opt into EventBus delivery.
 */
package cn.jaldavo.sxz.ui.business;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.camera.CameraImageBean;
import cn.jaldavo.android.view.camera.UcropUtils;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanRuleCallBack;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.appbase.http.link.LinkApiFactory;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.req.ReqCodBean;
import cn.jaldavo.bean.resp.FreshCheckResp;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.bean.resp.RespFreightCollectBatchBean;
import cn.jaldavo.bean.resp.RespScanStatusBean;
import cn.jaldavo.db.engine.InterceptExpressDbEngine;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.engine.link.LinkRequest;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.engine.service.PestilenceApi;
import cn.jaldavo.sxz.ui.business.helper.CustomDialogHelper;
import cn.jaldavo.sxz.ui.business.scan.SignPhotoActivity;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryHelper;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.ui.home.orders.OrderHelper;
import cn.jaldavo.sxz.ui.scan.BaseIdCardPhotoActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.ImagePathUtils;
import cn.jaldavo.sxz.utils.PlaySoundPool;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 揽件操作统一Activity
 */

public abstract class FBusinessActivity extends BaseIdCardPhotoActivity implements ScanRuleCallBack {
    //疫情件校验开关
    private static String pestilence_is_can_check = null;
    /**
     * Starts true and is set back to true by scanRuleFinish with a compare-and-set, so a scan-rule
     * pass that clears it elsewhere is marked finished exactly once; a call while it is already
     * true changes nothing.
     */
    public final AtomicBoolean scanRuleAtomicBoolean = new AtomicBoolean(true);
    /**
     * Kept only while shown; hideLoadingProgress nulls it, so the next showLoadingProgress builds
     * a fresh Dialog.
     */
    protected Dialog mLoadingProgress = null;
    protected CustomDialogHelper mCustomDialogHelper = null;
    /**
     * Built lazily on the first showCameraDialog call and then reused for later calls.
     */
    protected BottomDialog mDialog;
    /**
     * Replaced on every showCameraDialog call and read in onActivityResult, so only the most
     * recent caller receives the next image URL.
     */
    private GetImageListener getImageListener;

    static {
        // Read once, when the class loads; the static field is never reassigned, so a later change
        // to this preference is not seen by this class while the process lives. The default empty
        // string counts as neither "0" nor "1".
        pestilence_is_can_check = SPUtils.getInstance().getString("pestilence_is_can_check", "");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Obtains the sound pool with the application context before any scan sound is played.
        PlaySoundPool.getInstance(getApplicationContext());
        // The same useEventBus() answer must hold in onDestroy, so that each register is paired
        // with an unregister.
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        mCustomDialogHelper = new CustomDialogHelper(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy(), so the subscriber stays registered until teardown
        // finishes.
        if (useEventBus()) {
            EventBusUtil.unregister(this);
        }

    }

    /**
     * 包含eventbus的请设置true
     */
    public boolean useEventBus() {
        // Default off; a subclass returning true gets registered in init and has events delivered
        // to onReciverEvent on the main thread.
        return false;
    }

    /**
     * 此处只实现，如需处理自己处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {

    }


    /**
     * 隐藏操作等待框
     */
    public void hideLoadingProgress() {
        // Skips dismissing a dialog that is already hidden or belongs to a finishing activity, but
        // always drops the reference so it is never reused.
        if (!isFinishing() && mLoadingProgress != null && mLoadingProgress.isShowing()) {
            mLoadingProgress.dismiss();
        }
        mLoadingProgress = null;
    }

    /**
     * 显示加载框，如果为空默认显示正在加载
     *
     * @param msg 满足文案需求
     */
    public void showLoadingProgress(String msg) {
        showLoadingProgress(msg, true);
    }

    /**
     * 显示加载框，如果为空默认显示正在加载
     *
     * @param msg 满足文案需求
     */
    public void showLoadingProgress(String msg, boolean isCancelable) {
        if (!isFinishing()) {
            if (mLoadingProgress == null) {
                // Reused while it is still referenced, so calling show twice only updates the text
                // and cancelable flag of the same dialog.
                mLoadingProgress = new Dialog(this, R.style.progress_dialog);
            }
            mLoadingProgress.setCancelable(isCancelable);
            // The content view is set again on each call, so the message TextView looked up below
            // belongs to the current layout.
            mLoadingProgress.setContentView(R.layout.dialog_my);
            mLoadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView msgText = (TextView) mLoadingProgress.findViewById(R.id.id_tv_loadingmsg);
            // A null or empty msg falls back to the default loading text.
            if (TextUtils.isEmpty(msg)) {
                msgText.setText("加载中，请稍后...");
            } else {
                msgText.setText(msg);
            }
            mLoadingProgress.show();
        }
    }

    /**
     * 相册调用
     */
    protected void pickPhoto() {
        Intent intentPick = new Intent(Intent.ACTION_PICK);
        intentPick.setType("image/*");
        // Request code 5 is the gallery branch of onActivityResult, which compresses and uploads
        // the chosen image.
        startActivityForResult(intentPick, 5);
    }

    /**
     * 拍照调用
     */
    protected void autoObtainCameraPermission() {
        // Takes the photo at once only when both camera and external-read permissions are already
        // granted; otherwise it asks for both and takes the photo only when the request is
        // granted.
        if (ContextCompat.checkSelfPermission(FBusinessActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(FBusinessActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {//有权限没有通过，需要申请
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new BasePermissionActivity.PermissionListener() {
                @Override
                public void onGranted() {
                    takePhoto();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    MyToastUtils.showShortToast(getContext(), "权限被拒绝, 请在手机设置中打开");
                }
            });
        }
    }

    protected String getPhotoName() {
        // Each call yields a new time-based "IMG" name with a jpg extension, so successive photos
        // get separate files.
        return UcropUtils.getFileNameByTime("IMG", "jpg");
    }

    protected void takePhoto() {
        String currentPhotoName = getPhotoName();
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File tempFile = new File(UcropUtils.CAMERA_PHOTO_DIR, currentPhotoName);
        // Creates the photo directory first, since the camera cannot write into a folder that does
        // not exist.
        if (!new File(UcropUtils.CAMERA_PHOTO_DIR).exists()) {
            new File(UcropUtils.CAMERA_PHOTO_DIR).mkdirs();
        }

        // 兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容拍照
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getPath());
            Logger.i(MessageFormat.format("----tempFile.getPath():{0}", tempFile.getPath()));
            Uri uriForFile = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // Resolves the inserted content Uri back to a file path and stores it as a file Uri in
            // the CameraImageBean singleton, so later code can read the photo from disk.
            File realfile = UcropUtils.getFileByPath(UcropUtils.getRealFilePath(this, uriForFile));
            Uri realUri = Uri.fromFile(realfile);
            CameraImageBean.getInstance().setPath(realUri);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            // Below API 24 the plain file Uri is passed to the camera directly and stored the same
            // way.
            Uri mImageUri = Uri.fromFile(tempFile);
            CameraImageBean.getInstance().setPath(mImageUri);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        }
        // Request code 4 is shared with the sign-photo screen; onActivityResult reads only the
        // link extra for it, so a result with a null Intent delivers nothing.
        this.startActivityForResult(intentCamera, 4);
    }

    /**
     * 选择照片
     */
    protected void showCameraDialog(final String code, GetImageListener getImageListener) {
        // Returns without storing the listener when the activity is finishing.
        if (isFinishing()) {
            return;
        }

        this.getImageListener = getImageListener;
        if (mDialog == null) {
            mDialog = new BottomDialog.Builder(this)
                    .setItemHeight(49)
                    .addOption("拍照", () -> {
                        // Each option dismisses the sheet before starting its action.
                        mDialog.dismiss();
                        Intent intent = new Intent(getContext(), SignPhotoActivity.class);
                        intent.putExtra("Waybill_key", code);
                        startActivityForResult(intent, 4);
                    })
                    .addOption("相册选取", () -> {
                        mDialog.dismiss();
                        pickPhoto();
                    })
                    .create();
        }
        mDialog.show();
    }

    /**
     * 操作成功声音提示
     */
    protected void playSuccessSound() {
        // Sound ids 1 and 2 are used for the success and failure cues respectively;
        // playSuccessSound and playFailureSound pass the same second argument 1.
        PlaySoundPool.getInstance(this).playCirculation(1, 1);
    }

    /**
     * 操作失败声音提示
     */
    protected void playFailureSound() {
        PlaySoundPool.getInstance(this).playCirculation(2, 1);
    }

    @Override
    public void scanRuleFinish() {
        // Only flips false to true; if the flag is already true this call does nothing.
        scanRuleAtomicBoolean.compareAndSet(false, true);
    }

    @Override
    public void empty(String code) {
    }

    @Override
    public void ebay(String code) {
        // Treated the same as illegal(): failure sound plus an error toast.
        playFailureSound();
        MyToastUtils.showErrorToast("非法条码");
    }

    @Override
    public void repeat(String code) {
        playFailureSound();
        MyToastUtils.showWarnToast("单号重复");
    }

    @Override
    public void interceptWaybill(String code, InterceptExpress expressWaybill) {
        // A data source of "3" chooses sound 6, while any other value, including null, chooses
        // sound 5.
        String createSource = expressWaybill.getDataSource();

        if (TextUtils.equals(createSource, "3")) {
            PlaySoundPool.getInstance(this).playCirculation(6, 1);
        } else {
            PlaySoundPool.getInstance(this).playCirculation(5, 1);
        }
        // Marks the code as intercepted in the local table before the dialog appears, so this
        // happens even if the user later dismisses it.
        DbEngineUtils.getCommonDbEngine(InterceptExpressDbEngine.class).setInterceptSuccess(code);
        pauseScanCode();
        MobclickAgent.onEvent(getContext(), "c3-ba-stopPop");
        // The dialog cannot be cancelled and has no cancel button; confirming sends the intercept
        // feedback, whose onFinish reopens scanning, while a dismissal logs a separate analytics
        // event and reopens scanning directly.
        showRepeatDialog("拦截件，请取出", "【" + code + "】为禁止流通件，不可进行流通，请联系登记方确认！", "确认拦截", false, new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                interceptFeedBack(expressWaybill);
            }

            @Override
            public void onDismiss() {
                MobclickAgent.onEvent(getContext(), "c3-ba-stopPop-opt2");
                openScanCode();
            }
        });
    }

    /**
     * Empty hook called before every blocking dialog or remote check; a subclass that controls a
     * scanner overrides it to stop reading codes.
     */
    protected void pauseScanCode() {

    }

    /**
     * Empty hook paired with pauseScanCode, called from dialog dismissals and request onFinish
     * callbacks to resume scanning.
     */
    protected void openScanCode() {

    }

    protected void interceptFeedBack(InterceptExpress interceptWaybill) {
        MobclickAgent.onEvent(getContext(), "c3-ba-stopPop-opt1");
        // Returns before any request when the intercept record has no waybill number.
        if (TextUtils.isEmpty(interceptWaybill.getWaybillNo())) {
            return;
        }
        showLoadingProgress("");
        List<String> waybills = new ArrayList<>();
        waybills.add(interceptWaybill.getWaybillNo());
        // Employee and company codes come from the logged-in user; the waybill number is sent as a
        // one-element list inside a JSON string.
        User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        params.put("orgCode", user.getCompanyCode());
        params.put("waybillNo", waybills);
        Call<HttpResult<String>> call = LinkApiFactory.getApiService(DataHandleApi.class).interceptFeedBack(GsonUtils.toJson(params));
        HttpManager.getInstance().execute(call, getRequestId(), new StoLinkResultCallBack<String>() {
            @Override
            public void success(String result) {
                // On success, writes a local intercept record stamped with the synced server time
                // rather than the device clock, together with the record's remark.
                ScanDataInsertHelper.getInterceptRecord(TimeSyncManager.getInstance(getApplicationContext()).getServerTime(),
                        interceptWaybill.getWaybillNo(), interceptWaybill.getRemark());
                MyToastUtils.showSuccessToast("拦截成功");
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so scanning resumes and the loading dialog
                // closes whatever the response.
                super.onFinish();
                FBusinessActivity.this.openScanCode();
                hideLoadingProgress();
            }
        });
    }

    /**
     * Range-based interception: unlike interceptWaybill, it always plays sound 5 and does not mark
     * anything in the local intercept table.
     */
    @Override
    public void interceptRange(String code, InterceptExpress interceptCodeRangeWaybill) {

        PlaySoundPool.getInstance(this).playCirculation(5, 1);
        pauseScanCode();
        showRepeatDialog("拦截件，请取出", "此单号【" + code + "】禁用，请联系物料部门确认！", "确认拦截", false, new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                interceptFeedBack(interceptCodeRangeWaybill);
            }

            @Override
            public void onDismiss() {
                FBusinessActivity.this.openScanCode();
            }
        });
    }

    /**
     * Single-button notice with the cancel button hidden; an empty title falls back to the default
     * prompt title. No listener is attached, so nothing runs when it closes.
     */
    protected void showRepeatDialog(String title, String msg, String confirm) {
        if (isFinishing()) {
            return;
        }
        ScanDialog scanDialog = new ScanDialog(this);
        scanDialog.builder().setTitile(TextUtils.isEmpty(title) ? "提示" : title).setContent(msg).setConfirmBtn(confirm).hideCancelBtn().create();
    }

    /**
     * Same notice as above, with a listener for the confirm and dismiss events.
     */
    protected void showRepeatDialog(String title, String msg, String confirm, final ScanDialog.OnFinishListener onFinishListener) {
        if (isFinishing()) {
            return;
        }
        ScanDialog scanDialog = new ScanDialog(this);
        scanDialog.builder().setTitile(TextUtils.isEmpty(title) ? "提示" : title).setContent(msg).setConfirmBtn(confirm).hideCancelBtn().setOnFinishListener(onFinishListener).create();
    }

    /**
     * Adds control over whether back or outside taps can close the dialog; interception passes
     * false so the user must confirm.
     */
    protected void showRepeatDialog(String title, String msg, String confirm, boolean isCancel, final ScanDialog.OnFinishListener onFinishListener) {
        if (isFinishing()) {
            return;
        }
        ScanDialog scanDialog = new ScanDialog(this);
        scanDialog.builder().setTitile(TextUtils.isEmpty(title) ? "提示" : title).setContent(msg).setCancelable(isCancel).setConfirmBtn(confirm).hideCancelBtn().setOnFinishListener(onFinishListener).create();
    }

    /**
     * Two-button dialog; an empty confirm or cancel label falls back to the default OK/Cancel
     * texts and the message passes through SendUtils.checkIsEmpty first.
     */
    protected void showScanDialog(String title, String msg, String confirm, String cancel, final ScanDialog.OnFinishListener onFinishListener) {
        if (isFinishing()) {
            return;
        }
        ScanDialog scanDialog = new ScanDialog(this);
        scanDialog.builder().setTitile(TextUtils.isEmpty(title) ? "提示" : title).setContent(SendUtils.checkIsEmpty(msg)).setConfirmBtn(TextUtils.isEmpty(confirm) ? "确定" : confirm).setCancelBtn(TextUtils.isEmpty(cancel) ? "取消" : cancel).setOnFinishListener(onFinishListener).create();
    }

    /**
     * Two-button variant that also sets cancelability; checkPestilenceCanDelivery and checkFresh
     * use it with false.
     */
    protected void showScanDialog(String title, String msg, String confirm, String cancel, boolean isCancel, final ScanDialog.OnFinishListener onFinishListener) {
        if (isFinishing()) {
            return;
        }
        ScanDialog scanDialog = new ScanDialog(this);
        scanDialog.builder().setTitile(TextUtils.isEmpty(title) ? "提示" : title).setContent(SendUtils.checkIsEmpty(msg)).setCancelable(isCancel).setConfirmBtn(TextUtils.isEmpty(confirm) ? "确定" : confirm).setCancelBtn(TextUtils.isEmpty(cancel) ? "取消" : cancel).setOnFinishListener(onFinishListener).create();
    }

    @Override
    public void illegal(String code) {
        playFailureSound();
        MyToastUtils.showErrorToast("非法条码");
    }

    @Override
    public void next(String code) {
        // A rule pass only plays the success sound; any further handling of the code is left to
        // subclasses.
        playSuccessSound();
    }

    @Override
    public void bagNext(String code) {
        playFailureSound();
        // Bag numbers are refused with the failure sound and a warning toast.
        MyToastUtils.showWarnToast("禁止扫描包号");
    }

    @Override
    public void sealOk(String code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    //相机拍照图片
                    if (data == null) {
                        break;
                    }
                    // Request code 4 expects the sign-photo screen's link extra; if it is absent,
                    // the listener receives null.
                    String linkImg = data.getStringExtra("sign_photo_link_key");
                    if (getImageListener != null) {
                        getImageListener.getImage(linkImg);
                    }
                    break;
                case 5:
                    Uri imageUri;
                    if (data != null) {
                        imageUri = data.getData();
                        if (imageUri != null) {
                            // Gallery flow: the picked Uri is resolved to a file path; a null Uri
                            // or an unresolvable path stops here without calling the listener.
                            String path = ImagePathUtils.getPath(getContext(), imageUri);
                            if (path != null) {
                                compressPic(path, 0, new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // The loading dialog opened on compression start is closed
                                        // on compression error, upload success and upload failure
                                        // alike.
                                        showLoadingProgress("图片处理中");
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // The compressed file is uploaded, and the returned file
                                        // link, not a local path, is what the listener receives.
                                        ComRemoteRequest.uploadFile(true, file, new BaseResultCallBack<HttpResult<PictureBean>>() {
                                            @Override
                                            public void onSuccess(HttpResult<PictureBean> result) {
                                                hideLoadingProgress();
                                                PictureBean picture = result.data;
                                                // A successful upload without a picture body closes
                                                // the dialog but notifies nobody.
                                                if (picture != null) {
                                                    String imgUrl = picture.getFileLink();
                                                    if (getImageListener != null) {
                                                        getImageListener.getImage(imgUrl);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String msg) {
                                                hideLoadingProgress();
                                                MyToastUtils.showErrorToast(msg);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        hideLoadingProgress();
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 压缩图片
     */
    public void compressPic(@NonNull String path, int targetSize, OnCompressListener compressListener) {
        // Luban leaves files under 100 KB uncompressed, writes output to the app's internal files
        // directory, and the filter skips empty paths and GIFs (for example "a.GIF" is excluded
        // because the check is on the lower-cased path). The targetSize argument is not passed to
        // Luban.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getFilesDir().getAbsolutePath())
                .filter(filePath -> !(TextUtils.isEmpty(filePath) || filePath.toLowerCase().endsWith(".gif")))
                .setCompressListener(compressListener).launch();
    }

    /**
     * Receives the final image URL for the photo requested through showCameraDialog.
     */
    public interface GetImageListener {
        public void getImage(String imgUrl);

    }

    /**
     * 检查是否可以进行派件
     */
    protected boolean checkDeliveryOpen() {
        // True only for the stored value "1"; the default empty string gives false.
        return TextUtils.equals(pestilence_is_can_check, "1");
    }

    /**
     * 验证疫情件是否可以正常派件
     */
    protected void checkPestilenceCanDelivery(String code, CodeCallback callBack) {
        //0-无需验证 1-进行验证
        if (TextUtils.equals("0", pestilence_is_can_check)) {
            callBack.check(true);
        } else {
            pauseScanCode();
            PestilenceApi pestilenceApi = ApiFactory.getApiService(PestilenceApi.class);
            HashMap<String, String> paramsMap = new HashMap<>(2);
            paramsMap.put("customerName", "SXZ");
            paramsMap.put("billCode", code);
            // Sends a fixed customer name and the bill code as the request body.
            Call<HttpResult<Map<String, String>>> call = pestilenceApi.checkPestilenceCanDelivery(ReqBodyWrapper.getReqBody((Object) paramsMap));
            HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<Map<String, String>>>() {
                // Records whether the blocking dialog was opened, so onFinish knows that the
                // dialog's own dismissal will resume scanning instead.
                private boolean dialogShown;

                @Override
                public void onSuccess(HttpResult<Map<String, String>> result) {
                    // Only a "000" response whose data has outOfDelivery "true" can block; every
                    // other outcome, including a missing body or a network failure, reports a
                    // pass.
                    if (result != null && TextUtils.equals("000", result.respCode)) {
                        if (result.data != null) {
                            String flag = result.data.get("outOfDelivery");
                            if (TextUtils.equals("true", flag)) {//不能进行派件
                                pauseScanCode();
                                dialogShown = true;
                                // Labels are crossed over relative to the callbacks: the confirm
                                // button shows "取消" and reports false, while the cancel button
                                // shows "确认揽收" and reports true. For example, tapping "确认揽收" calls
                                // onCancel and the parcel passes.
                                showScanDialog(result.data.get("comment") + "，是否揽件？", "单号：" + code + "，请注意拣出。", "取消", "确认揽收", false, new ScanDialog.OnFinishListener() {

                                    @Override
                                    public void onClick() {
                                        callBack.check(false);
                                    }

                                    @Override
                                    public void onCancel() {
                                        super.onCancel();
                                        callBack.check(true);
                                    }

                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        openScanCode();
                                    }
                                });
                            } else {
                                callBack.check(true);
                            }
                        } else {
                            callBack.check(true);
                        }
                    } else {
                        callBack.check(true);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {

                    MyToastUtils.showErrorToast(msg);
                    // A failed request still passes the code after the error toast.
                    callBack.check(true);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Without a dialog, scanning resumes as soon as the request completes; with
                    // one, resuming waits for its onDismiss.
                    if (!dialogShown) {
                        openScanCode();
                    }
                }
            });
        }
    }

    /**
     * 校验CN单号
     */
    protected void checkCN(String code, CodeCallback callBack) {
        pauseScanCode();
        LinkRequest.checkCNOrder(getRequestId(), code, new StoResultCallBack<LinkHttpResult<List<Object>>>() {

            @Override
            public void onSuccess(LinkHttpResult<List<Object>> result) {
                // Passes only when the response is successful and its data list is non-empty; a
                // successful but empty list fails the code.
                if (result != null && result.success) {
                    if (result.data != null && !result.data.isEmpty()) {
                        callBack.check(true);
                    } else {
                        callBack.check(false);
                    }
                } else {
                    callBack.check(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                openScanCode();
            }
        });
    }

    /**
     * 校验代收货款
     */
    protected void checkCOD(String code, CodeCallback callback) {
        pauseScanCode();
        // The start and end thread-time readings in this method are not used for any decision.
        long start = SystemClock.currentThreadTimeMillis();

        ReqCodBean reqCodBean = new ReqCodBean();
        reqCodBean.setEccompanyid("sxz");
        List<ReqCodBean.CodsBean> cods = new ArrayList<>();
        ReqCodBean.CodsBean codsBean = new ReqCodBean.CodsBean();
        codsBean.setBillCode(code);
        // One item carrying the bill code and the current local time as "yyyy-MM-dd HH:mm:ss" is
        // sent under a fixed company id.
        codsBean.setQueryTime(DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        cods.add(codsBean);
        reqCodBean.setCods(cods);

        LinkRequest.checkCod(getRequestId(), reqCodBean, new BaseResultCallBack<LinkHttpResult<List<RespCodBean.ResponseItemsBean>>>() {
            @Override
            public void onSuccess(LinkHttpResult<List<RespCodBean.ResponseItemsBean>> result) {
                if (result != null && result.success) {
                    if (result.data != null && !result.data.isEmpty()) {
                        // Only the first response item is inspected; the code passes when its
                        // success field is the string "true", and every other case falls through
                        // to a failure.
                        RespCodBean.ResponseItemsBean itemsBean = result.data.get(0);
                        if (TextUtils.equals(itemsBean.getSuccess(), "true")) {
                            callback.check(true);
                            return;
                        }
                    }
                }
                callback.check(false);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Network failure shows the message as a toast; scanning still resumes in
                // onFinish.
                MyToastUtils.showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                long end = SystemClock.currentThreadTimeMillis();
                long l = end - start;
                openScanCode();
            }
        });
    }

    /**
     * 校验到付运费
     */
    protected void checkFreightCollect(String code, CodeCallback callback) {
        pauseScanCode();
        long start = SystemClock.currentThreadTimeMillis();

        BusinessRemoteRequest.getByBillCodes(getRequestId(), code, new BaseResultCallBack<HttpResult<RespFreightCollectBatchBean>>() {
            @Override
            public void onSuccess(HttpResult<RespFreightCollectBatchBean> result) {
                // HttpResultHandler first decides whether the response is usable, and this call
                // passes true to it, unlike the status and phone queries.
                if (HttpResultHandler.handler(getContext(), result, true)) {
                    if (result.data != null) {
                        List<RespFreightCollectBatchBean.DataBean> datas = result.data.getData();
                        if (datas != null && !datas.isEmpty()) {
                            RespFreightCollectBatchBean.DataBean dataBean = datas.get(0);
                            // Passes only when the first record's amount is non-empty and parses
                            // above zero: "12.5" passes, while "0" or "" fails.
                            if (!TextUtils.isEmpty(dataBean.getAmount()) && Double.parseDouble(dataBean.getAmount()) > 0) {
                                callback.check(true);
                                return;
                            }
                        }
                    }
                }
                callback.check(false);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                long end = SystemClock.currentThreadTimeMillis();
                long l = end - start;
                openScanCode();
            }
        });
    }

    /**
     * Receives the verdict of a remote check: true lets the code continue, false rejects it.
     */
    public interface CodeCallback {
        void check(boolean isPass);
    }

    /**
     * Empty by default; subclasses may override it.
     */
    protected void queryWeightFromOrder(ScanDataTemp session, RecyclerView.Adapter adapter) {


    }


    protected void queryPhoneFromOrder(ScanDataTemp session, RecyclerView.Adapter adapter) {
        // The call returns an encrypted string for the waybill; it is subscribed on the IO
        // scheduler, observed on the main thread and bound to the lifecycle.
        Observable<HttpResult<String>> observable = ApiFactory.getApiService(HomeApi.class).getFullNetWorkConsigneeInfo(session.getWaybillNo());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//下面的处理过程是运行在UI主线程中的
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (HttpResultHandler.handler(getContext(), result, false)) {
                            // The decrypted text is JSON parsed into a string map, from which only
                            // consigneePhone is used.
                            String data = DeliveryHelper.decrypt(result.data);
                            Map<String, String> map = GsonUtils.fromJson(data, new TypeToken<Map<String, String>>() {
                            }.getType());
                            String mobile = map.get("consigneePhone");

                            // An empty phone leaves the session unchanged and does not refresh the
                            // list.
                            if (!TextUtils.isEmpty(mobile)) {
                                session.setReceiverMobile(mobile);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }
                });
    }


    protected void queryLastStatus(String opCode, ScanDataTemp session, RecyclerView.Adapter adapter) {
        BusinessRemoteRequest.chkLatestStatus(getRequestId(), session.getWaybillNo(), new BaseResultCallBack<HttpResult<RespScanStatusBean>>() {
            @Override
            public void onSuccess(HttpResult<RespScanStatusBean> result) {
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    final RespScanStatusBean statusBean = result.data;
                    if (statusBean != null) {

                        // A missing latest state is stored as "" and leaves the status-error flag
                        // as it was.
                        boolean isLatetStatusNull = TextUtils.isEmpty(statusBean.getLatestBillState());

                        session.setWaybillNoLatestStatus(isLatetStatusNull ? "" : statusBean.getLatestBillState());
                        if (!isLatetStatusNull) {

                            boolean isStatusError = false;


                            // Only opCodes "795" and "710" are validated: the state must contain
                            // "派件" or "到件" respectively. For example, opCode "710" with a state
                            // lacking "到件" is flagged as an error, while any other opCode is never
                            // flagged.
                            if (TextUtils.equals(opCode, "795")) {
                                if (!statusBean.getLatestBillState().contains("派件")) {
                                    isStatusError = true;
                                }
                            } else if (TextUtils.equals(opCode, "710")) {
                                if (!statusBean.getLatestBillState().contains("到件")) {
                                    isStatusError = true;
                                }
                            }


                            session.setIsStatusError(isStatusError);
                        }
                        // Refreshes the whole list whenever a status body arrived, even when the
                        // state was empty.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    protected void checkFresh(final String waybillNo) {
        // Checks the waybill with the fixed operation code "710".
        LinkRequest.checkOrder(getRequestId(), waybillNo, "710", new StoResultCallBack<HttpResult<FreshCheckResp>>() {
            @Override
            public void onSuccess(HttpResult<FreshCheckResp> result) {
                // Nothing is shown unless success is "true" and data is present; errorMsg controls
                // whether a dialog appears in either branch.
                if (TextUtils.equals(result.success, "true") && result.data != null){
                    // Order type "2" plays sound 7, logs an analytics event and, if there is a
                    // message, offers a dialog whose cancel button ("立即联系") calls
                    // getSafeNoOrRealNo.
                    if(TextUtils.equals(result.data.getOrderType(), "2")) {
                        PlaySoundPool.getInstance(getApplicationContext()).playCirculation(7, 1);
                        MobclickAgent.onEvent(getContext(),"c2_ho_sxcp_001");
                        if (!TextUtils.isEmpty(result.errorMsg)) {
                            showScanDialog("温馨提示", result.errorMsg, "确定", "立即联系", false, new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {

                                }

                                @Override
                                public void onCancel() {
                                    //立即联系的操作
                                    getSafeNoOrRealNo(waybillNo);
                                }
                            });
                        }
                    }else {
                        // Any other order type only shows the message as a one-button notice.
                        if (!TextUtils.isEmpty(result.errorMsg)) {
                            showRepeatDialog("温馨提示", result.errorMsg, "我知道了");
                        }
                    }


                }
            }
        });
    }

    protected void getSafeNoOrRealNo(String mailNo) {
        // Delegates to OrderHelper.getMagic with the waybill number, two null arguments and "0".
        OrderHelper.getMagic(null, null, mailNo, "0");
    }
}
