/*
 * Runs the face-capture step of real-name verification on top of FaceDetectActivity. After ARouter
 * injects the ID card data and phone number, the base class reports detection results to
 * onDetectCompletion and hands captured images to saveImage. saveImage writes each base64 image to
 * a file, uploads it, stores the returned link on idCardInfo and calls doRealAuth, which posts the
 * card fields plus the photo URLs for verification. On success the logged-in user's local record
 * is marked verified and the success screen opens; a 9003 reply offers a retry that relaunches
 * this route, and other failures show the server message. One loading dialog spans both the upload
 * and the verification request.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.ImageUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.ui.mine.activity.facebase.FaceDetectActivity;
import cn.jaldavo.sxz.ui.mine.entity.IDCardInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.motu.crashreporter.utils.StringUtils;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The retry button in showTipDialog navigates to this same path, carrying the same two extras.
 */
@Route(path = "/user/info/RealNameFaceDet")
public class RealNameFaceDetActivity extends FaceDetectActivity {

    public static final String TAG = "RealNameFaceDetActivity";

    /**
     * Filled from the "idCardInfo" Parcelable extra by ARouter.getInstance().inject in onCreate;
     * doRealAuth reads every card field from it.
     */
    @Autowired
    IDCardInfo idCardInfo;
    @Autowired
    String phoneNum;

    WeakHashMap<String, Object> params;

    User user;

    AlertTipDialog tipDialog;

    /**
     * Rebuilt lazily: hideLoadingProgress sets it to null, so the next showLoadingProgress creates
     * a new Dialog.
     */
    protected Dialog mLoadingProgress = null;//普通加载等待框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The face SDK is initialized first, before the base class's onCreate runs.
        FaceSDKManager.getInstance().initialize(this, "AndroidSxz-face-android", "idl-license.face-android");
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The logged-in user read here is the object that doRealAuth updates and saves back
        // through UserDbEngine.
        user = LoginUserManager.getInstance(getApplicationContext()).getUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum fse, String msg, HashMap<String, String> base64Images) {
        super.onDetectCompletion(fse, msg, base64Images);
        // A success toast appears only when the status is OK and the inherited mIsCompletion flag
        // is set; any of the three timeout statuses shows a timeout toast, and other statuses show
        // nothing here.
        if (fse == FaceStatusEnum.OK && mIsCompletion) {
            MyToastUtils.showSuccessToast("采集成功");
        } else if (fse == FaceStatusEnum.Error_DetectTimeout ||
                fse == FaceStatusEnum.Error_LivenessTimeout ||
                fse == FaceStatusEnum.Error_Timeout) {
            MyToastUtils.showErrorToast("采集超时");
        }
    }

    @Override
    public void saveImage(HashMap<String, String> base64Images) {
        // Each entry gets its own upload chain, and each successful upload calls doRealAuth once.
        for (Map.Entry<String, String> entry: base64Images.entrySet()) {
            // The file is written under a name built from DateUtils.getTimeStep(), so the write,
            // conversion and upload all run on the io scheduler set below.
            Observable.fromCallable(() -> ImageUtils.base64ToFile(entry.getValue(), "/com/sto/sxz/faceImg", "/" + DateUtils.getTimeStep() + "face.jpg"))
                    .flatMap(file -> {
                        RequestBody requestFile = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                        return ApiFactory.getApiService(CommonApi.class).uploadFileByObserva(StoSpUtils.getStoUploadUrl() + "/upload/picture",true, body);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // The loading dialog is shown as the chain is subscribed and is hidden
                        // later by doRealAuth's onFinish, or here when the upload result is
                        // rejected or an error occurs.
                        showLoadingProgress("");
                    }).subscribe(httpResult -> {
                // When HttpResultHandler.handler accepts the upload result, the returned file link
                // becomes faceRecogPhotoUrl, which doRealAuth checks first; returning here keeps
                // the loading dialog up for the verification request.
                if (HttpResultHandler.handler(this, httpResult)) {
                    idCardInfo.setFaceRecogPhotoUrl(httpResult.data.getFileLink());
                    this.doRealAuth();
                    return;
                }
                hideLoadingProgress();
            }, throwable -> {
                MyToastUtils.showErrorToast("核验失败，请重试");
                hideLoadingProgress();
            });
        }
    }

    void doRealAuth(){
        // Without an uploaded face photo link no request is sent.
        if (StringUtils.isEmpty(idCardInfo.getFaceRecogPhotoUrl())) {
            MyToastUtils.showWarnToast("人脸识别有误，请重新识别！");
            return;
        }
        params = new WeakHashMap<>();
        params.put("imgOneUrl", idCardInfo.getIdCardFace());
        params.put("imgTwoUrl", idCardInfo.getIdCardBack());
        params.put("name", idCardInfo.getName());
        // "男" maps to "1", any other non-empty value to "2", and an empty value to "".
        params.put("sex", StringUtils.isEmpty(idCardInfo.getSex()) ? "" : ("男".equals(idCardInfo.getSex()) ? "1" : "2"));
        params.put("nation", idCardInfo.getNation());
        // Expects at least eight characters in yyyyMMdd form, e.g. "19900102" becomes
        // "1990-01-02".
        params.put("birthday", StringUtils.isEmpty(idCardInfo.getBirthday()) ? "" : idCardInfo.getBirthday().substring(0, 4) + "-"
                + idCardInfo.getBirthday().substring(4, 6) + "-"
                + idCardInfo.getBirthday().substring(6, 8));
        params.put("address", idCardInfo.getAddress());
        params.put("idNo", idCardInfo.getIdNo());
        params.put("mobile", phoneNum);
        params.put("issuingAuth", idCardInfo.getIssuingAuth());
        params.put("validDate", idCardInfo.getValidDate());

        params.put("idPhotoUrl", idCardInfo.getPersonUrl());
        params.put("faceRecogPhotoUrl", idCardInfo.getFaceRecogPhotoUrl());
        UserRemoteRequest.realAuth(this.getClass().getSimpleName(), params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // The third argument passed as false is the only difference from the call in
                // saveImage.
                if (HttpResultHandler.handler(RealNameFaceDetActivity.this, httpResult, false)) {
                    user.setIdcard(idCardInfo.getIdNo());
                    user.setRealName(idCardInfo.getName());
                    // Sets the verification status to "1" and writes the user back to the local
                    // database before opening the success screen, which receives TAG as its type.
                    user.setRealNameStatus("1");
                    UserDbEngine.getInstance(RealNameFaceDetActivity.this).update(user);
                    MyToastUtils.showSuccessToast("核验成功");
                    ARouter.getInstance().build("/user/sys/Success")
                            .withString("title", "人脸识别")
                            .withString("success", "实名认证成功")
                            .withString("type", TAG)
                            .navigation();
                    RealNameFaceDetActivity.this.finish();
                } else {
                    // Response code 9003 gets the retry dialog; any other rejection shows the
                    // server's resMessage, or a default message when that is empty.
                    if("9003".equals(httpResult.respCode)) {
                        showTipDialog();
                    } else {
                        showErrorDialog(TextUtils.isEmpty(httpResult.resMessage) ? "人脸识别错误" : httpResult.resMessage);
                    }

                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                MyToastUtils.showErrorToast("核验失败，请重试");
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, closing the dialog opened in saveImage.
                hideLoadingProgress();
            }
        });
    }

    private void showTipDialog(){
        // Built once and reused on later 9003 replies.
        if (tipDialog == null) {
            tipDialog = new AlertTipDialog.Builder(this)
                    .setTitle("抱歉，没有认出你来")
                    .setMessage("请确保是身份证本人操作\n正对手机，更容易成功。")
                    .setAlertType("single_confirm")
                    .setPositiveText("再试一次", new AlertTipDialog.OnOptionClickListener() {
                        @Override
                        public void onOptionClick() {
                            // Finishes this screen and opens a fresh instance of the same route
                            // with the same card data and phone number, restarting capture.
                            RealNameFaceDetActivity.this.finish();
                            ARouter.getInstance().build("/user/info/RealNameFaceDet")
                                    .withParcelable("idCardInfo", idCardInfo)
                                    .withString("phoneNum", phoneNum)
                                    .navigation();
                        }
                    })
                    .create();
        }
        tipDialog.show();
    }

    private void showErrorDialog(String msg){
        // The confirm button's listener is empty, so tapping it only closes the dialog.
        new AlertTipDialog.Builder(this)
                .setMessage(msg)
                .setAlertType("single_confirm")
                .setPositiveText("确定", new AlertTipDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {
                    }
                })
                .create().show();
    }

    @Override
    public void finish() {
        super.finish();
    }


    public void hideLoadingProgress() {
        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
            mLoadingProgress.dismiss();
        }
        // Nulled even when it was not showing, so any later call to showLoadingProgress starts
        // with a new Dialog.
        this.mLoadingProgress = null;
    }

    /**
     * 显示普通加载等待框
     */
    public void showLoadingProgress(String str) {
        if (mLoadingProgress == null) {
            mLoadingProgress = new Dialog(this, R.style.progress_dialog);
        }
        // The content view is set again on every call, even on a reused dialog, so the message
        // TextView is looked up fresh.
        mLoadingProgress.setContentView(R.layout.dialog_my);
        Window window = mLoadingProgress.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView id_tv_loadingmsg = (TextView) mLoadingProgress.findViewById(R.id.id_tv_loadingmsg);
        if (TextUtils.isEmpty(str)) {
            id_tv_loadingmsg.setText("加载中，请稍后...");
        } else {
            id_tv_loadingmsg.setText(str);
        }
        mLoadingProgress.show();
    }
}
