/*
 * Shows the logged-in user's profile (real-name status, masked ID number, names, personal code,
 * formatted phone, city, company, avatar) and opens the phone change, QR code and real-name
 * screens. Each onResume re-reads the user from LoginUserManager; with no user it opens the login
 * route instead. Changing the avatar is a chain of steps. The click registers an ON_CROP callback
 * and the bottom dialog starts either the camera (request 4) or a gallery pick (request 5).
 * onActivityResult passes either result to UCrop, and the crop result fires the callback. The
 * callback compresses the file in place, uploads it, sends the returned thumbnail link to the
 * profile endpoint, then saves it locally; the loading indicator shown by the callback is hidden
 * when one of these steps ends.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.ImageUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.CircleImageView;
import cn.jaldavo.android.view.camera.CameraImageBean;
import cn.jaldavo.android.view.camera.UcropUtils;
import cn.jaldavo.android.view.camera.callback.CallbackManager;
import cn.jaldavo.android.view.camera.callback.CallbackType;
import cn.jaldavo.android.view.camera.callback.IGlobalCallback;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

/**
 * 用户信息设置
 */
@Route(path = "/user/info/PersonData")
public class PersonDataActivity extends MineBusinessActivity {

    @BindView(R.id.tv_real_name)
    ArrowCommonView tvRealName;//实名认证状态
    @BindView(R.id.tv_idNum)
    ArrowCommonView tvIdNum;//身份证号
    @BindView(R.id.tv_name)
    ArrowCommonView tvName;//真实姓名
    @BindView(R.id.tv_idName)
    ArrowCommonView tvIdName;//设置昵称
    @BindView(R.id.tv_personNum)
    ArrowCommonView tvPersonNum;//个人编号
    @BindView(R.id.changePhoneAction)
    ArrowCommonView changePhoneAction;//修改手机号
    @BindView(R.id.tv_city)
    ArrowCommonView tvCity;//所在城市
    @BindView(R.id.tv_company)
    ArrowCommonView tvCompany;//所在公司
    @BindView(R.id.changeHeadAction)
    RelativeLayout changeHeadAction;//更换头像

    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;
    @BindView(R.id.showCodeAction)
    ArrowCommonView showCodeAction;
    /**
     * Reassigned on every onResume. The click handler reads its real-name status, and
     * successHeader writes the new avatar into it before saving it to the user table.
     */
    User user;// 用户表字段信息


    /**
     * Created on the first showBottomDialog and reused after that; each option dismisses it before
     * starting the camera or gallery.
     */
    private BottomDialog mDialog;//打开相机弹出框

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    public String getRouterUrl() {
        return "/user/info/PersonData";
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view and throws if any annotated view is
        // missing, so the layout must already be in place when it runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made on screens opened from here, such as a
        // new phone number or a completed real-name check.
        updateViewData();
    }

    @OnClick({R.id.tv_real_name, R.id.changePhoneAction, R.id.changeHeadAction, R.id.showCodeAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_real_name://实名认证
                // Only the exact string "1" counts as verified; any other value, including null,
                // opens the warning dialog.
                if ("1".equals(user.getRealNameStatus())) { // 认证成功
                    ARouter.getInstance().build("/user/info/RealNameSuc").navigation();
                } else {
                    showRealNameDialog();
                }
                break;
            case R.id.changePhoneAction://更换手机号
                ARouter.getInstance().build("/user/info/UpdatePhone").navigation();
                break;
            case R.id.changeHeadAction://更换头像
                // The callback must be registered under ON_CROP before the picker opens, because
                // onActivityResult looks it up by that type when UCrop returns; without it a
                // finished crop is dropped.
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable Uri args) {
                        showLoadingProgress("正在保存");
                        compressPic(args);
                    }
                });
                showBottomDialog();
                break;
            case R.id.showCodeAction://展示我的二维码
                ARouter.getInstance().build("/home/CommonMyQrCode")
                        .withInt("codeType", 0)
                        .navigation();
                break;
        }
    }

    /**
     * 警告弹框的显示
     */
    AlertTipDialog realNameWarnDialog;

    private void showRealNameDialog() {
        // Built once and reused. The positive button opens the real-name auth route and the
        // negative action does nothing extra.
        if (realNameWarnDialog == null) {
            realNameWarnDialog = new AlertTipDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("未实名认证前，不能使用该功能\n请在实名认证后使用。")
                    .setAlertType("cancel_and_confirm")
                    .setPositiveText("实名认证", () -> {
                        ARouter.getInstance().build("/user/info/RealNameAuth").navigation();
                    })
                    .setNegativeFontStyle(Color.parseColor("#666666"), 18)
                    .setNegativeText("取消", () -> {
                    })
                    .create();
        }
        realNameWarnDialog.show();
    }

    private void updateViewData() {
        // The ID number is set only when the status is "1"; otherwise tvIdNum keeps whatever it
        // showed before. An empty avatar shows the local logo, which also serves as placeholder
        // and error image for the remote load.
        user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            tvRealName.setNotesText("1".equals(user.getRealNameStatus()) ? "已认证" : "未认证");
            if ("1".equals(user.getRealNameStatus())) {
                tvIdNum.setNotesText(RegexUtils.getIdChartFormartNum(user.getIdcard()));
            }
            tvName.setNotesText(user.getRealName());
            tvIdName.setNotesText(user.getNickname());
            tvPersonNum.setNotesText(user.getCode());
            changePhoneAction.setNotesText(RegexUtils.getPhoneFormartNum(user.getMobile()));
            tvCity.setNotesText(user.getCity());
            tvCompany.setNotesText(user.getCompanyName());
            if (TextUtils.isEmpty(user.getAvatar())) {
                ivHeader.setImageResource(R.drawable.user_sto_logo);
            } else {
                ImageLoadUtil.loadImage(this, StoSpUtils.getStoImageUrl(user.getAvatar()), R.drawable.user_sto_logo, R.drawable.user_sto_logo, ivHeader);
            }
        } else {
            ARouter.getInstance().build("/user/Login").navigation();
        }
    }


    /**
     * 展示底部dialog
     */
    private void showBottomDialog() {
        if (mDialog == null) {
            mDialog = new BottomDialog.Builder(this)
                    .setItemHeight(49)
                    .addOption("拍照", () -> {
                        mDialog.dismiss();
                        // From Android 6.0 (M) camera and storage access must be granted at
                        // runtime, so the camera option checks permissions first; older versions
                        // call takePhoto directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            autoObtainCameraPermission();
                        } else {
                            takePhoto();
                        }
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
     * 压缩图片
     *
     * @param args
     */
    private void compressPic(@Nullable Uri args) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), args);
            Bitmap bp = ImageUtils.compressByQuality(bitmap, 20);//质量压缩
            File file = new File(args.getPath());
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bp.compress(Bitmap.CompressFormat.JPEG, 20, bos);
            bos.flush();
            bos.close();
            updateHeader(file);
        } catch (IOException e) {
            MyToastUtils.showShortToast(this, "更换头像失败");
            hideLoadingProgress();
        }
    }


    private void updateHeader(File file) {
        // First network step. If HttpResultHandler accepts the response, the thumbnail link of the
        // returned PictureBean becomes the avatar value and the indicator stays up for the next
        // request; otherwise it is hidden here.
        ComRemoteRequest.uploadFile(true, file, new BaseResultCallBack<HttpResult<PictureBean>>() {

            @Override
            public void onSuccess(HttpResult<PictureBean> response) {
                if (HttpResultHandler.handler(getContext(), response)) {
                    uploadHeaderPath(response.data.getFileThumbnailLink());
                } else {
                    hideLoadingProgress();
                }
            }

            @Override
            public void onFailure(int resultCode, String message) {
                MyToastUtils.showShortToast(PersonDataActivity.this, message);
                hideLoadingProgress();
            }
        });
    }

    private void uploadHeaderPath(final String avatar) {
        // Second step: sends the link to the profile endpoint. The indicator is hidden before the
        // response is checked, so it closes either way; only an accepted response updates the
        // local user.
        UserRemoteRequest.updateHeader(avatar, new BaseResultCallBack<HttpResult<String>>() {

            @Override
            public void onSuccess(HttpResult<String> response) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), response)) {
                    successHeader(avatar);
                }
            }

            @Override
            public void onFailure(int resultCode, String message) {
                MyToastUtils.showShortToast(PersonDataActivity.this, message);
                hideLoadingProgress();
            }
        });
    }

    public void successHeader(String url) {

        // Updates the cached user and its table row, and loads the image into the header at once
        // instead of waiting for the next onResume.
        if (user != null) {
            user.setAvatar(url);
            DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
        }

        ImageLoadUtil.loadImage(this, StoSpUtils.getStoImageUrl(url), R.drawable.user_sto_logo, R.drawable.user_sto_logo, ivHeader);
    }


    /**
     * 在运行时请求指定权限,对于Android 6.0 的可能需要动态申请
     */
    private void autoObtainCameraPermission() {
        // Both CAMERA and READ_EXTERNAL_STORAGE must be granted to go straight to takePhoto. If
        // either is missing, both are requested together, and onDenied shows a toast pointing to
        // system settings.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //表示权限已经申请成功了
            takePhoto();
        } else {
            //否则去申请指定的权限；这里的要和清单里的一致，不然申请成功了，但是没法再获取到权限。
            //也就没法读取到文件信息。
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new BasePermissionActivity.PermissionListener() {
                @Override
                public void onGranted() {
                    takePhoto();
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    MyToastUtils.showShortToast(PersonDataActivity.this, "权限被拒绝, 请在手机设置中打开");
                }
            });
        }
    }


    /**
     * 从相册选择图片
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image/*");
        // 使用Intent.ACTION_GET_CONTENT这个Action
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The result comes back as request code 5; CATEGORY_OPENABLE limits the chooser to content
        // that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 取得相片后返回本画面
        startActivityForResult(Intent.createChooser(intent, "选择获取图片的方式"), 5);
    }

    private String getPhotoName() {
        // Builds a time-based file name with the "IMG" prefix and "jpg" extension.
        return UcropUtils.getFileNameByTime("IMG", "jpg");
    }

    /**
     * 拍照方法
     */
    private void takePhoto() {
        //拍照后照片的文件名
        String mPhotoPath = getPhotoName();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The target file goes in CAMERA_PHOTO_DIR, which is created if it doesn't exist yet so
        // the camera has somewhere to write.
        File tempFile = new File(UcropUtils.CAMERA_PHOTO_DIR,
                mPhotoPath);
        if (!new File(UcropUtils.CAMERA_PHOTO_DIR).exists()){
            new File(UcropUtils.CAMERA_PHOTO_DIR).mkdirs();
        }
        //7.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //7.0适配
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getPath());
            Logger.i(MessageFormat.format("----tempFile.getPath():{0}", tempFile.getPath()));
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            File realFile = UcropUtils.getFileByPath(UcropUtils.getRealFilePath(this, uri));
            Uri realUri = Uri.fromFile(realFile);
            CameraImageBean.getInstance().setPath(realUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {//7.0以下
            // Below 7.0 one file Uri serves both as the camera's output target and as the stored
            // path.
            Uri uri = Uri.fromFile(tempFile);
            CameraImageBean.getInstance().setPath(uri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }


        // onActivityResult matches code 4 and reads the path back from CameraImageBean, not from
        // the result intent.
        startActivityForResult(intent, 4);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK results are acted on, and a crop error shows a message. A cancelled pick or crop does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4://拍照
                    // The photo is cropped onto itself, with the same file Uri as source and
                    // destination.
                    Uri uriPath = CameraImageBean.getInstance().getPath();
                    UCrop.of(uriPath, uriPath).start(this);
                    break;
                case 5:// 从相册选择
                    // The picked content Uri is cropped into a new file from createCropFile; a
                    // null intent skips the crop.
                    if (data != null) {
                        Uri sourceUri = data.getData();
                        String cropFileSuffix = UcropUtils.createCropFile().getPath();
                        Uri destinationUri = Uri.fromFile(new File(cropFileSuffix));
                        UCrop.of(sourceUri, destinationUri).start(this);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // getOutput gives the destination Uri set above, and the ON_CROP callback
                    // registered by the avatar click receives it. If no callback is registered,
                    // the result is ignored.
                    final Uri resultUri = UCrop.getOutput(data);
                    IGlobalCallback<Uri> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
                    if (callback != null) {
                        callback.executeCallback(resultUri);
                    }

                    break;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(getContext(), "剪裁出错", Toast.LENGTH_SHORT).show();
        }
        // super runs for every request and result code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
