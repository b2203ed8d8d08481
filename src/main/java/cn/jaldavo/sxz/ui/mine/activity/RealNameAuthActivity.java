/*
 * Drives a real-name verification screen that gathers an ID card front photo, a back photo and a
 * personal photo, uploads each one, and then submits the collected identity data. The card photos
 * arrive through handlerPhotoResult together with a RealNameBean recognition result, are
 * compressed with Luban and are uploaded by uploadImage. The personal photo comes from the camera
 * or the album through onActivityResult and the ON_CROP callback, and compressPic(Uri) resizes and
 * uploads it. uploadSuccess sorts each returned link by its tag ("front", "back" or ID_PERSON),
 * stores it and fills the shared idCardInfo. Submitting checks all three links and the ID number,
 * shows a confirmation, asks the server whether the card is already bound, and then routes to the
 * SMS page with idCardInfo.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RoundImageView;
import cn.jaldavo.android.view.camera.CameraImageBean;
import cn.jaldavo.android.view.camera.UcropUtils;
import cn.jaldavo.android.view.camera.callback.CallbackManager;
import cn.jaldavo.android.view.camera.callback.CallbackType;
import cn.jaldavo.android.view.camera.callback.IGlobalCallback;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.RealNameBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.ui.mine.entity.IDCardInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.motu.crashreporter.utils.StringUtils;
import com.baidu.ocr.sdk.OCR;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * activity_real_name_auth 实名认证管理
 */
@Route(path = "/user/info/RealNameAuth")
public class RealNameAuthActivity extends MineBusinessActivity {

    /**
     * Upload tag for the personal photo; uploadSuccess compares it against the tag passed through
     * compressPic, next to the literal tags "front" and "back".
     */
    public static final String ID_PERSON = "person";

    @BindView(R.id.tv_idNum)
    TextView tvIdNum;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_idName)
    EditText tvIdName;
    @BindView(R.id.ll_idFront)
    LinearLayout llIdFront;
    @BindView(R.id.ll_idBack)
    LinearLayout llIdBack;
    @BindView(R.id.iv_front)
    RoundImageView ivFront;
    @BindView(R.id.iv_back)
    RoundImageView ivBack;
    @BindView(R.id.ll_personImg)
    LinearLayout llPersonImg;
    @BindView(R.id.iv_personImg)
    ImageView ivPersonImg;
    @BindView(R.id.deletePPAction)
    ImageView deletePP;

    /**
     * Local path of the front card image from the recognition result; a non-empty value is what
     * lets clearIdFaceData reset the front preview.
     */
    private String idcardFaceUri = null;
    /**
     * Local path of the back card image; clearIdBackData uses it in the same way as the front
     * path.
     */
    private String idcardBackUri = null;
    /**
     * Uri of the personal photo picked or taken; uploadSuccess loads the preview from it, and the
     * delete button only acts while it is non-null.
     */
    private Uri personImg = null;
    /**
     * Latest recognition result from handlerPhotoResult, shared by both card sides; uploadSuccess
     * treats null as a failed recognition.
     */
    private RealNameBean mRealNameBean = null;
    /**
     * Guard so destroy_2 runs its release work once, even though both onPause (when finishing) and
     * onDestroy call it.
     */
    private boolean isDestroyed = false;
    /**
     * Created in init and filled step by step from recognition results, the name field and the
     * upload links, then passed on as a parcelable on submit.
     */
    private IDCardInfo idCardInfo;
    /**
     * Photo source chooser, built on first use in showBottomDialog and reused afterwards.
     */
    private BottomDialog mDialog;
    /** 身份证正面照 */
    private String idCardFace;
    /** 身份证反面照 */
    private String idCardBack;
    /** 个人照 */
    private String personUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    /**
     * Reports the resume to the analytics agent; onPause sends the matching pause event.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.clearDataAction, R.id.nextAction, R.id.ll_idFront, R.id.ll_idBack, R.id.personImgAction, R.id.tv_edit, R.id.deletePPAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears both card sides and their text fields, then hides the edit link and locks the
            // name field again until a new front recognition shows the edit link.
            case R.id.clearDataAction:
                clearIdFaceData();
                clearIdBackData();
                tvEdit.setVisibility(View.GONE);
                tvIdName.setEnabled(false);
                break;
            // All checks and the confirmation happen in showNextTipDialog; nothing is sent to the
            // server until the positive button is pressed.
            case R.id.nextAction:
                showNextTipDialog();
                break;
            // The capture dialog only opens while no front preview is shown, so a card already
            // captured must first be cleared; 100 and 98 are the codes handlerPhotoResult treats
            // as front.
            case R.id.ll_idFront:
                if (ivFront.getVisibility() == View.GONE) {
                    //拍摄正面照
                    showPhotoDialog(100, 98);
                }
                break;
            // Same rule for the back side; handlerPhotoResult treats 99 and 97 as back.
            case R.id.ll_idBack:
                if (ivBack.getVisibility() == View.GONE) {
                    //拍摄反面照
                    showPhotoDialog(99, 97);
                }
                break;
            // Registers the ON_CROP callback before the chooser opens, because onActivityResult
            // looks it up under that type and runs it with the chosen image Uri.
            case R.id.personImgAction:
                CallbackManager.getInstance()
                        .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable Uri args) {
                                showLoadingProgress("");
                                // The Uri is kept so that uploadSuccess can show the local image
                                // in the preview once the upload has returned a link.
                                personImg = args;
                                compressPic(ID_PERSON, personImg);
                            }
                        });
                // The chooser opens only while no personal photo is present, shown by the delete
                // button being hidden.
                if (deletePP.getVisibility() == View.GONE) {
                    showBottomDialog();
                }
                break;
            case R.id.tv_edit://姓名修改
                // Sets modify status 1 on idCardInfo before unlocking the recognized name for
                // manual editing.
                idCardInfo.setModifyStatus(1);
                tvIdName.setEnabled(true);
                String idName = tvIdName.getText().toString();
                // Places the cursor after the existing text, so for a 3-character name the
                // selection becomes 3.
                if (!TextUtils.isEmpty(idName)) {
                    tvIdName.setSelection(idName.length());
                }
                KeyboardUtils.open(getContext(),tvIdName);
                break;
            case R.id.deletePPAction:
                // Resets the personal photo only when one exists, clearing both the Uri and the
                // uploaded link so that submitting asks for a new photo.
                if (personImg != null) {
                    personImg = null;
                    personUrl = "";
                    deletePP.setVisibility(View.GONE);
                    llPersonImg.setVisibility(View.VISIBLE);
                    ivPersonImg.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 提交提示弹框
     */
    private void showNextTipDialog() {
        // Checks run in a fixed order and stop at the first failure: front link, back link,
        // personal link, then the recognized ID number.
        if (StringUtils.isEmpty(idCardFace)) {
            MyToastUtils.showWarnToast("请拍摄正面照");
        } else if (StringUtils.isEmpty(idCardBack)) {
            MyToastUtils.showWarnToast("请拍摄反面照");
        } else if (StringUtils.isEmpty(personUrl)) {
            MyToastUtils.showWarnToast("请拍摄人物照");
        } else if (StringUtils.isEmpty(idCardInfo.getIdNo())) {
            MyToastUtils.showWarnToast("身份证识别出错，请清楚重试");
        } else {
            //拼接dialog内容
            String nameString = tvIdName.getText().toString().trim();
            // The name typed in the field wins over the recognized one; a blank or whitespace-only
            // entry stops the submit.
            if (TextUtils.isEmpty(nameString)) {
                MyToastUtils.showWarnToast("请填写正确的姓名");
                return;
            } else {
                idCardInfo.setName(nameString);
            }
            //信息拼接
            String tipStr = "请确认以下信息真实有效，实名信息将会用于支付宝和银行卡的绑定，确认后“不可”修改，请谨慎操作！\n" ;
            // Each line starts with a newline, so the message reads as the tip, then the name,
            // then the ID number on separate lines.
            String nameStr = "\n 姓名  " + idCardInfo.getName();
            String idNoStr = "\n 身份证号 " + idCardInfo.getIdNo();
            SpannableStringBuilder sb = new SpannableStringBuilder(tipStr + nameStr + idNoStr);
            // Colors the tip text red from index 0 up to tipStr.length(), exclusive at both ends.
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, tipStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
            // Colors everything from the end of the tip to the end of the whole message blue,
            // which covers both the name and the ID number lines.
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0077FF")), tipStr.length(),
                    (tipStr + nameStr + idNoStr).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
            // Only the positive button moves forward, to doNextAction; the negative button closes
            // the dialog so the user can edit.
            new AlertTipDialog.Builder(this)
                    .setTitle("实名认证确认")
                    .setMessage(sb)
                    .setNegativeFontStyle(Color.parseColor("#666666"), 18)
                    .setNegativeText("返回-修改", () -> {
                    })
                    .setPositiveText("确定", () -> doNextAction()).create().show();
        }
    }

    /**
     * 校验身份证是否已绑定，通过后跳转短信验证页面
     */
    private void doNextAction() {
        // The loading indicator is hidden in both callbacks before any dialog, toast or
        // navigation.
        showLoadingProgress("");
        //先请求接口，判断该身份证是否已绑定
        UserRemoteRequest.isBindIdCard(getRequestId(), idCardInfo.getIdNo(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                // On a handled result the three upload links are copied into idCardInfo only now,
                // right before navigation, so the receiving page gets the final links.
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    idCardInfo.setIdCardFace(idCardFace);
                    idCardInfo.setIdCardBack(idCardBack);
                    idCardInfo.setPersonUrl(personUrl);
                    ARouter.getInstance()
                            .build("/user/info/RealNameValSMS")
                            .withParcelable("idCardInfo", idCardInfo)
                            .navigation();
                } else {
                    // A failed check shows the server message, or a default text when that message
                    // is empty.
                    showErrorDialog(result.resMessage);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Network or transport failures show a toast and leave the screen as it is.
                MyToastUtils.showErrorToast(message);
                hideLoadingProgress();
            }
        });


    }

    /**
     * Single-button dialog that only informs the user; its confirm action does nothing beyond
     * closing.
     */
    private void showErrorDialog(String resMessage) {
        new AlertTipDialog.Builder(this)
                .setTitle("提示")
                .setMessage(TextUtils.isEmpty(resMessage) ? "验证身份证失败" : resMessage)
                .setAlertType("single_confirm")
                .setPositiveText("确定", () -> {
                })
                .create()
                .show();
    }

    /**
     * Resets the front preview only when a front path exists, but always empties the ID number and
     * name fields, because both come from front recognition.
     */
    private void clearIdFaceData() {
        if (!TextUtils.isEmpty(idcardFaceUri)) {
            idcardFaceUri = null;
            idCardFace = "";
            ivFront.setVisibility(View.GONE);
            llIdFront.setVisibility(View.VISIBLE);
        }
        tvIdNum.setText("");
        tvIdName.setText("");
    }

    /**
     * Back-side counterpart of clearIdFaceData; it leaves the text fields alone because the back
     * side fills none of them.
     */
    private void clearIdBackData() {
        if (!TextUtils.isEmpty(idcardBackUri)) {
            idcardBackUri = null;
            idCardBack = "";
            ivBack.setVisibility(View.GONE);
            llIdBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a fresh idCardInfo for each instance of the screen; the runtime permission request
     * is made only on API 23 and above.
     */
    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        idCardInfo = new IDCardInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)                        //  android 6.0以后，需要动态申请权限
            autoObtainCameraPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // When the activity is finishing, resources are released already at pause; the later
        // onDestroy call then does nothing because of isDestroyed.
        if (isFinishing()) {
            destroy_2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy_2();
    }

    /**
     * Releases the OCR SDK instance and drops the local image references, once per instance; any
     * exception is caught and only printed.
     */
    private void destroy_2() {
        try {
            if (!isDestroyed) {
                OCR.getInstance(this).release();
                if (!TextUtils.isEmpty(idcardFaceUri)) {
                    idcardFaceUri = null;
                }
                if (!TextUtils.isEmpty(idcardBackUri)) {
                    idcardBackUri = null;
                }
                if (personImg != null) {
                    personImg = null;
                }
                // Sets the flag last, so if release throws, the flag stays false and onDestroy
                // tries again.
                System.gc();
                isDestroyed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both options close the dialog first and then require camera, read-storage and write-storage
     * permission; the album option checks the camera permission too.
     */
    private void showBottomDialog() {
        if (mDialog == null) {
            mDialog = new BottomDialog.Builder(this).setItemHeight(49)
                    .addOption("拍照", () -> {
                        mDialog.dismiss();
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                                PackageManager.PERMISSION_GRANTED                  //  相机权限
                                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED                  //读存储权限
                                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED                  //  写存储权限
                                ) {
                            takePhoto();
                        } else {
                            MyToastUtils.showShortToast(this, "权限被拒绝, 请在手机设置中打开");
                        }
                    })
                    .addOption("相册选取", () -> {
                        mDialog.dismiss();
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                                PackageManager.PERMISSION_GRANTED                  //  相机权限
                                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED                  //读存储权限
                                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED                  //  写存储权限
                                ) {
                            pickPhoto();
                        } else {
                            MyToastUtils.showShortToast(this, "权限被拒绝, 请在手机设置中打开");
                        }
                    }).create();
        }
        mDialog.show();
    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {

        // If any one of the three permissions is missing, all three are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED                  //  相机权限
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED                  //读存储权限
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED                  //  写存储权限
                ) {                                                             //  权限还没有授予，需要在这里写申请权限的代码
            // Granting needs no further action; a denial only shows a toast pointing to the system
            // settings.
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new BasePermissionActivity.PermissionListener() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> list) {
                            MyToastUtils.showShortToast(RealNameAuthActivity.this, "权限被拒绝, 请在手机设置中打开");
                        }
                    });

        }
    }


    /**
     * 选取照片
     */
    private void pickPhoto() {
        // Request code 5 is the album branch in onActivityResult, which reads the picked image
        // from the result intent's data.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openAlbumIntent, 5);
    }

    /**
     * 创建照片名
     */
    private String getPhotoName() {

        // Builds a time-based file name with prefix IMG and extension jpg through UcropUtils.
        return UcropUtils.getFileNameByTime("IMG", "jpg");
    }

    /**
     * 拍照
     */
    private void takePhoto() {

        // The photo is written under UcropUtils.CAMERA_PHOTO_DIR, which is created if it does not
        // exist.
        String currentPhotoName = getPhotoName();                           //创建照片文件的名称

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File tempFile = new File(UcropUtils.CAMERA_PHOTO_DIR, currentPhotoName);

        if (!new File(UcropUtils.CAMERA_PHOTO_DIR).exists()) {

            new File(UcropUtils.CAMERA_PHOTO_DIR).mkdirs();
        }

        // From API 24 on, a file Uri cannot be handed to another app, so the target is registered
        // in MediaStore and the camera gets a content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            ContentValues contentValues = new ContentValues(1);

            // The single value stores the file path in the DATA column so that the inserted row
            // points at tempFile.
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getPath());

            Logger.i(MessageFormat.format("----tempFile.getPath():{0}", tempFile.getPath()));

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // Resolves the content Uri back to a file on disk; the file Uri is saved in
            // CameraImageBean, while the camera writes through the content Uri.
            File realFile = UcropUtils.getFileByPath(UcropUtils.getRealFilePath(this, uri));

            if (realFile != null) {

                Uri realUri = Uri.fromFile(realFile);

                CameraImageBean.getInstance().
                        setPath(realUri);

                // If the file cannot be resolved, the intent goes out with no output target and
                // CameraImageBean keeps its earlier path.
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }

        } else {

            // Below API 24 the plain file Uri serves as both the shared path and the camera
            // output.
            Uri uri = Uri.fromFile(tempFile);

            CameraImageBean.getInstance()
                    .setPath(uri);

            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        }

        // Request code 4 is the camera branch in onActivityResult, which reads the path back from
        // CameraImageBean and not from the result intent.
        startActivityForResult(takePhotoIntent, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results run the ON_CROP callback; a cancelled pick or capture leaves the
        // personal photo unchanged.
        if (resultCode == RESULT_OK) {
            Uri resultUri = null;
            IGlobalCallback<Uri> callback = null;
            switch (requestCode) {
                case 4:                                                                 //拍照
                    resultUri = CameraImageBean.getInstance().getPath();
                    callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
                    break;
                case 5:                                                                 //相册
                    // A null album result intent leaves callback null, so nothing runs.
                    if (data != null) {
                        resultUri = data.getData();
                        callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
                    }
                    break;
            }
            if (callback != null) {
                callback.executeCallback(resultUri);
            }
        }
        // Every result, including cancelled ones and other request codes, is also passed to the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the recognition result for a card capture; the request code picks the side, and a
     * non-empty local path starts compression and upload under that side's tag.
     */
    @Override
    protected void handlerPhotoResult(int requestCode, RealNameBean realNameBean) {
        super.handlerPhotoResult(requestCode, realNameBean);
        // Stored before the switch so that uploadSuccess, running later on the main thread, reads
        // the recognition data for this capture.
        mRealNameBean = realNameBean;
        switch (requestCode) {
            case 98:
            case 100:   //拍照获取身份证正面照
                String frontPath = mRealNameBean.getFrontPath();
                if (!TextUtils.isEmpty(frontPath)) {
                    showLoadingProgress("");
                    idcardFaceUri = frontPath;
                    compressPic("front", idcardFaceUri);
                }
                break;
            case 97:
            case 99:    //拍照获取身份证反面照
                String reversePath = mRealNameBean.getReversePath();
                if (!TextUtils.isEmpty(reversePath)) {
                    showLoadingProgress("");
                    idcardBackUri = reversePath;
                    compressPic("back", idcardBackUri);
                }
                break;
        }
    }

    /**
     * Joins issue date and expiry with a dash after turning each '-' into '.': issue "A-B-C" and
     * expiry "D-E-F" give "A.B.C-D.E.F".
     */
    @NonNull
    private String getValidPeriod(RealNameBean realNameBean) {
        //有效期
        StringBuffer sbf = new StringBuffer();
        String issuingDate = realNameBean.getIssuingDate();
        // An empty issue date adds nothing, so the result is just the converted expiry; an empty
        // expiry leaves a trailing dash, and with both empty the result is "".
        if (!TextUtils.isEmpty(issuingDate)) {
            issuingDate = issuingDate.replace("-", ".");
            sbf.append(issuingDate + "-");
        }
        String validUntil = realNameBean.getValidUntil();
        if (!TextUtils.isEmpty(validUntil)) {
            validUntil = validUntil.replace("-", ".");
            sbf.append(validUntil);
        }

        return sbf.toString();
    }


    /**
     * Resizes and uploads the personal photo: decoding, scaling, JPEG writing and the upload all
     * run on the io scheduler, and only the result goes to the main thread.
     */
    @SuppressLint("CheckResult")
    private void compressPic(String tag, @Nullable Uri args) {
        // A null Uri does nothing, and the loading indicator shown by the caller stays up.
        if (args != null) {
            Observable.just(args)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(uri -> {
                        // Decodes the full image from the content resolver using the captured args
                        // and not the mapped uri, which is the same value here.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), args);
                        if (bitmap == null) {
                            return null;
                        }
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        // 设置想要的大小
                        int newWidth = 480;
                        // Each axis is scaled on its own to reach 480 by 800 whatever the source
                        // proportions: 960x1600 gives 0.5 and 0.5, and 1200x1600 gives 0.4 and
                        // 0.5.
                        int newHeight = 800;
                        // 计算缩放比例
                        float scaleWidth = ((float) newWidth) / bitmapWidth;
                        float scaleHeight = ((float) newHeight) / bitmapHeight;
                        // 取得想要缩放的matrix参数
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);
                        // 得到新的图片
                        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
                        // Writes the result to a new crop file from UcropUtils as JPEG at quality
                        // 30, a heavy size cut on top of the resize.
                        File file = new File(UcropUtils.createCropFile().getPath());
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
                        bos.flush();
                        bos.close();
                        // Both bitmaps are recycled once the file is written, since only the file
                        // is used from here on.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        if (!resizeBitmap.isRecycled()) {
                            resizeBitmap.recycle();
                        }
                        return file;
                    })
                    .flatMap(file -> {
                        // Sends the file as the multipart part named "file", with its own name, to
                        // the upload path under the configured upload base URL.
                        RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        return ApiFactory.getApiService(CommonApi.class)
                                .uploadFileByObserva(StoSpUtils.getStoUploadUrl() + "/upload/picture", true, body);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideLoadingProgress)
                    .compose(RxLifecycleUtils.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(
                            result -> {
                                // Only a result accepted by HttpResultHandler reaches
                                // uploadSuccess; any error in decoding, writing or the upload
                                // shows the same retry toast.
                                if (HttpResultHandler.handler(getContext(), result)) {
                                    uploadSuccess(tag, result.data);
                                }
                            },
                            throwable -> MyToastUtils.showErrorToast("获取图片失败，请重试")
                    );
        }
    }

    /**
     * Compresses a card photo from a local path with Luban and then uploads it; an empty path only
     * hides the loading indicator.
     */
    @SuppressLint("CheckResult")
    private void compressPic(String tag, @Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            hideLoadingProgress();
            return;
        }
        // Images under 100 KB are left as they are; compressed files go to the app's private files
        // directory.
        Luban.with(this)
                .load(path)                                   // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getFilesDir().getAbsolutePath())                        // 设置压缩后文件存储位置
                .filter(p -> !(TextUtils.isEmpty(p) || p.toLowerCase().endsWith(".gif")))//设置忽略类型
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    // The upload continues on this callback, and uploadImage's doFinally hides the
                    // loading indicator.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传压缩后的图片文件
                        uploadImage(tag, file);
                    }

                    // A compression error only hides the indicator, so the card side keeps its
                    // local path and shows no preview.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingProgress();
                    }
                }).launch();
    }

    /**
     * Upload step shared with the card flow: the request runs on the io scheduler, the result is
     * delivered on the main thread and dropped after onDestroy.
     */
    @SuppressLint("CheckResult")
    private void uploadImage(String tag, File compressFile) {
        Observable.just(compressFile)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(file -> {
                    RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    return ApiFactory.getApiService(CommonApi.class)
                            .uploadFileByObserva(StoSpUtils.getStoUploadUrl() + "/upload/picture", true, body);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingProgress)
                .compose(RxLifecycleUtils.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        result -> {
                            if (HttpResultHandler.handler(getContext(), result)) {
                                uploadSuccess(tag, result.data);
                            }
                        },
                        throwable -> MyToastUtils.showErrorToast("获取图片失败，请重试")
                );
    }

    /**
     * 上传图片成功。判断是不是身份证正反面照
     */
    private void uploadSuccess(String tag, PictureBean pictureBean) {
        // The tag picks which link the returned file link fills; an empty link shows the empty
        // slot again.
        String fileLink = pictureBean.getFileLink();
        if ("front".equals(tag)) {
            idCardFace = fileLink;
            if (TextUtils.isEmpty(idCardFace)) {
                llIdFront.setVisibility(View.VISIBLE);
                ivFront.setVisibility(View.GONE);
            } else {
                ivFront.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(idCardFace), ivFront);
                // A null recognition result means the front could not be read, so the front is
                // cleared and a retry dialog is offered.
                if (mRealNameBean == null) {
                    //如果识别不到，就提示photo失败的话错误
                    showTipDialog(tag);
                } else {
                    // Every recognized field becomes "" instead of staying empty or null, so
                    // idCardInfo carries no null text from recognition.
                    idCardInfo.setName(TextUtils.isEmpty(mRealNameBean.getName()) ? "" : mRealNameBean.getName());
                    // Kept as read ("男"/"女"); RealNameFaceDetActivity maps it to the code it sends.
                    idCardInfo.setSex(TextUtils.isEmpty(mRealNameBean.getGender()) ? "" : mRealNameBean.getGender());
                    idCardInfo.setNation(TextUtils.isEmpty(mRealNameBean.getNation()) ? "" : mRealNameBean.getNation());
                    idCardInfo.setBirthday(TextUtils.isEmpty(mRealNameBean.getBirth()) ? "" : mRealNameBean.getBirth());
                    idCardInfo.setIdNo(TextUtils.isEmpty(mRealNameBean.getIdcard()) ? "" : mRealNameBean.getIdcard());
                    idCardInfo.setAddress(TextUtils.isEmpty(mRealNameBean.getAddress()) ? "" : mRealNameBean.getAddress());
                    // Shows the recognized name and number and the edit link, then deletes the
                    // local front image because the uploaded link replaces it.
                    getIdCardSuccess();
                    //删除本地缓存图片
                    deleteLocalImage(mRealNameBean.getFrontPath());
                }
            }
        } else if ("back".equals(tag)) {
            idCardBack = fileLink;
            if (TextUtils.isEmpty(idCardBack)) {
                llIdBack.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
            } else {
                ivBack.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(idCardBack), ivBack);
                // For the back side, a null recognition result likewise clears the side and offers
                // a retry.
                if (mRealNameBean == null) {
                    //如果识别不到，就提示photo失败的话错误
                    showTipDialog(tag);
                } else {
                    // Only the validity period and the issuing authority come from the back side;
                    // see getValidPeriod for the format.
                    idCardInfo.setValidDate(getValidPeriod(mRealNameBean));
                    idCardInfo.setIssuingAuth(TextUtils.isEmpty(mRealNameBean.getIssuingAuthority()) ? "" : mRealNameBean.getIssuingAuthority());
                    //删除本地缓存图片
                    deleteLocalImage(mRealNameBean.getReversePath());
                }
            }
        } else if (ID_PERSON.equals(tag)) {
            // The preview for the personal photo loads the local Uri with memory and disk caching
            // off, so a newer pick is never hidden by an earlier cached image.
            personUrl = fileLink;
            if (TextUtils.isEmpty(personUrl)) {
                llPersonImg.setVisibility(View.VISIBLE);
                ivPersonImg.setVisibility(View.GONE);
            } else {
                ivPersonImg.setVisibility(View.VISIBLE);
                GlideApp.with(this)
                        .load(personImg)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivPersonImg);
                // Showing the delete button also keeps the chooser from opening again until the
                // photo is removed.
                deletePP.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Clears the failed side first, so its preview is hidden and the retry through onViewClicked
     * passes the visibility check and opens the capture dialog.
     */
    private void showTipDialog(String idCardSide) {
        if ("front".equals(idCardSide)) {
            clearIdFaceData();
        } else if ("back".equals(idCardSide)) {
            clearIdBackData();
        }
        new AlertTipDialog.Builder(this)
                .setTitle("提示")
                .setMessage("身份信息识别失败，请确保证件表面清洁，照片清晰并重新上传")
                .setNegativeFontStyle(Color.parseColor("#666666"), 18)
                .setNegativeText("取消", () -> {
                })
                .setPositiveText("重新上传", () -> {
                    if ("front".equals(idCardSide)) {
                        // Retry calls the click handler with the side's container view, which
                        // takes the same path as the user tapping it.
                        onViewClicked(llIdFront);
                    } else if ("back".equals(idCardSide)) {
                        onViewClicked(llIdBack);
                    }
                })
                .create()
                .show();
    }

    /**
     * Copies the recognized name and ID number into the form and reveals the edit link; it does
     * nothing while no recognition result is stored.
     */
    public void getIdCardSuccess() {
        if (mRealNameBean != null) {
            tvIdName.setText(TextUtils.isEmpty(mRealNameBean.getName()) ? "" : mRealNameBean.getName());
            tvIdNum.setText(TextUtils.isEmpty(mRealNameBean.getIdcard()) ? "" : mRealNameBean.getIdcard());
            tvEdit.setVisibility(View.VISIBLE);
        }
    }
}
