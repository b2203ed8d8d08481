/*
 * Lets the user compose a feedback report, with a type chosen from four fixed labels, a text of at
 * least five characters and optional cropped photos, and then submits it. Photos come from the
 * camera or a gallery chooser. Either result passes through UCrop, and the cropped URI reaches
 * mImgs through the ON_CROP callback that is registered when the add tile is tapped. On submit, an
 * RxJava chain compresses every image, uploads them as multipart parts, joins the returned links
 * into one field and posts the feedback map. On success it opens the feedback record list and
 * closes this screen. Camera and storage permissions are requested on entry and checked again
 * before each pick.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.camera.CameraImageBean;
import cn.jaldavo.android.view.camera.UcropUtils;
import cn.jaldavo.android.view.camera.callback.CallbackManager;
import cn.jaldavo.android.view.camera.callback.CallbackType;
import cn.jaldavo.android.view.camera.callback.IGlobalCallback;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.adapter.GridAndImgAdapter;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.engine.service.UserApi;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.motu.crashreporter.utils.StringUtils;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

@Route(path = "/user/sys/NewFeedBack")
public class NewFeedbackActivity extends MineBusinessActivity {
    @BindView(R.id.etFeedbackContent)
    EditText etFeedbackContent;
    @BindView(R.id.tvFeedbackType)
    TextView tvFeedbackType;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.photoGrid)
    GridView photoGrid;

    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

    /**
     * Both dialogs are built on first use and then reused, so their options are fixed after the
     * first show.
     */
    private BottomDialog mDialog;
    private BottomDialog mFilterDialog;
    private List<Uri> mImgs;
    private GridAndImgAdapter mAdapter;
    /**
     * feedbackType stays null until an option in the type dialog is picked, and doPushFeedBack
     * checks exactly that. feedbackContent is captured just before submitting, so the Rx chain
     * reads a fixed value even if the text changes later.
     */
    String  feedbackType, feedbackContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_feedback;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvRightBtn.setText("反馈记录");
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setTextColor(Color.parseColor("#FF666666"));
        tvRightBtn.setTextSize(14);
        tvFeedbackType.setText("请选择");
        mImgs = new ArrayList<>();
        // Asks for the permissions up front. The add-image listener below checks them again
        // because the user may deny them here.
        autoObtainCameraPermission();
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character, including spaces and line breaks, so typing "abc" shows
                // 3/300. The 300 is only displayed and is not enforced here.
                int num = s != null ? s.toString().length() : 0;
                tvNumber.setText(num + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapter is given mImgs and is told to refresh after each crop adds a URI. The last
        // argument is passed as given.
        mAdapter = new GridAndImgAdapter(this, mImgs, GlideApp.with(this), 3);
        mAdapter.setAddImgListener(() -> {
            int res = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            int res2 = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int res3 = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (res == PackageManager.PERMISSION_GRANTED
                    && res2 == PackageManager.PERMISSION_GRANTED  && res3 == PackageManager.PERMISSION_GRANTED) {
                // The callback is registered before the dialog opens because onActivityResult
                // looks it up by CallbackType.ON_CROP when UCrop returns. Without a registered
                // callback, the cropped URI is never added to mImgs.
                CallbackManager.getInstance()
                        .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable Uri args) {
                                //截取成功的回调
                                mImgs.add(args);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                showBottomDialog();
            } else {
                // If any of the three permissions is missing, no dialog opens and nothing can be
                // picked.
                MyToastUtils.showShortToast(this, "权限被拒绝, 请在手机设置中打开");
            }
        });
        photoGrid.setAdapter(mAdapter);
    }

    @OnClick({R.id.pushAction, R.id.rlFeedbackType, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pushAction:
                // isFastClick filters repeated taps, so a double tap does not start two
                // submissions or open the record list twice.
                if (!ViewClickUtils.isFastClick())
                    doPushFeedBack();
                break;
            case R.id.rlFeedbackType:
                showFilterDialog();
                break;
            case R.id.toolbar_right:
                if (!ViewClickUtils.isFastClick())
                    ARouter.getInstance().build("/user/sys/FeedBack")
                            .withString("itemName", "1")
                            .navigation();
                break;
            default:
                break;
        }
    }

    private void autoObtainCameraPermission() {
        //获取打开相机和存储卡权限
        int res = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int res2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int res3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A request is made only when at least one of the three permissions is missing. onGranted
        // does nothing because photos are picked later through the add tile.
        if (res != PackageManager.PERMISSION_GRANTED || res2 != PackageManager.PERMISSION_GRANTED || res3 != PackageManager.PERMISSION_GRANTED) {
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new BasePermissionActivity.PermissionListener() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    MyToastUtils.showShortToast(NewFeedbackActivity.this, "权限被拒绝, 请在手机设置中打开");
                }
            });
        }
    }

    private void showBottomDialog() {
        if (mDialog == null) {
            mDialog = new BottomDialog.Builder(this)
                    .setItemHeight(49)
                    .addOption("拍照", () -> takePhoto())
                    .addOption("相册选取", () -> pickPhoto())
                    .create();
        }
        mDialog.show();
    }

    private void showFilterDialog() {
        if (mFilterDialog == null) {
            mFilterDialog = new BottomDialog.Builder(this)
                    .addOption("界面问题", () -> {
                        feedbackType = "界面问题";
                        tvFeedbackType.setText(feedbackType);
                    })
                    .addOption("系统问题", () -> {
                        feedbackType = "系统问题";
                        tvFeedbackType.setText(feedbackType);
                    })
                    .addOption("业务问题", () -> {
                        feedbackType = "业务问题";
                        tvFeedbackType.setText(feedbackType);
                    })
                    .addOption("其他", () -> {
                        feedbackType = "其他";
                        tvFeedbackType.setText(feedbackType);
                    })
                    .create();
        }
        mFilterDialog.show();
    }

    /**
     * 请求相册的码
     */
    private final int PICK_PHOTO = 0x05;

    private void pickPhoto() {
        Intent intentToPickPic = new Intent();
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for an image URI that can be opened as a
        // stream. The chooser lets the user pick which app supplies it.
        intentToPickPic.setType("image/*");
        intentToPickPic.setAction(Intent.ACTION_GET_CONTENT);
        intentToPickPic.addCategory(Intent.CATEGORY_OPENABLE);
        Intent wrapperIntent = Intent.createChooser(intentToPickPic, "选择获取图片的方式");
        startActivityForResult(wrapperIntent, PICK_PHOTO);
    }

    /**
     * 拍照请求码
     */
    private final int TAKE_PHOTO = 0x04;

    private String getPhotoName() {
        String fileName = UcropUtils.getFileNameByTime("IMG", "jpg");
        return fileName;
    }


    private void takePhoto() {
        String currentPhotoName = getPhotoName();
        //开启系统相机
        Intent intentToTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置拍摄照片保存的路径
        File tempFile = new File(UcropUtils.CAMERA_PHOTO_DIR, currentPhotoName);
        // The directory must exist before the camera app writes the photo into it.
        if (!new File(UcropUtils.CAMERA_PHOTO_DIR).exists()) { //在指定的文件夹中创建文件
            new File(UcropUtils.CAMERA_PHOTO_DIR).mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getPath());
            Logger.i(MessageFormat.format("----tempFile.getPath():{0}", tempFile.getPath()));
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // Resolves the inserted row back to its file path, so CameraImageBean holds a file URI
            // on every API level.
            File realFile = UcropUtils.getFileByPath(UcropUtils.getRealFilePath(this, uri));
            Uri realUri = Uri.fromFile(realFile);
            CameraImageBean.getInstance().setPath(realUri);
            intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Below API 24, the plain file URI is both given to the camera and kept for cropping.
            uri = Uri.fromFile(tempFile);
            CameraImageBean.getInstance().setPath(uri);
            intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intentToTakePhoto, TAKE_PHOTO);//启动相机程序
    }

    /**
     * Decodes the image at args, re-encodes it as JPEG at quality 20 and writes it over the file
     * named by args.getPath(). It returns that file, or null on any IOException, and
     * doPushFeedBack treats null as a failed submission. The crop destinations set in
     * onActivityResult are file URIs, so getPath() names a real file.
     */
    private File compressPic(@Nullable Uri args) {
        File targetFile = null;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), args);
            targetFile = new File(args.getPath());
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            targetFile = null;
        }
        return targetFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK and the crop error result are handled here; cancelled results go straight to super.
        if (resultCode == RESULT_OK) {//结果码判断
            switch (requestCode) {
                case TAKE_PHOTO:
                    Uri imageUri = CameraImageBean.getInstance().getPath();
                    // The capture is cropped in place. Source and destination are the same file
                    // URI saved by takePhoto, so the cropped image replaces the original photo.
                    UCrop.of(imageUri, imageUri).start(this);
                    break;
                case PICK_PHOTO:
                    if (data != null) {
                        Uri originUri = data.getData();
                        // 裁剪后的图片名称
                        String destinationFileName = UcropUtils.createCropFile().getPath();

                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

                        //打开裁剪界面
                        UCrop.of(originUri, Uri.fromFile(new File(destinationFileName))).withOptions(options).start(this);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    //得到截取后的图片
                    Uri resultUri = UCrop.getOutput(data);
                    IGlobalCallback<Uri> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
                    if (callback != null) {
                        callback.executeCallback(resultUri);
                    }
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(getContext(), "剪裁出错", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void doPushFeedBack() {
        // The checks run in order, so a missing type is reported before short content. For the
        // content check, four characters fail and five pass.
        if (StringUtils.isEmpty(feedbackType)) {
            MyToastUtils.showErrorToast("请选择反馈类型");
        } else if(etFeedbackContent.getText().toString().length() < 5){
            MyToastUtils.showErrorToast("请填写5个字以上的描述，\n\n以便于我们更好的提供帮助。") ;
        }
        else {
            feedbackContent = etFeedbackContent.getText().toString();
            showLoadingProgress("");
            // The chain switches threads several times. Compression and the upload run on an io
            // thread. Building the request map runs on the main thread, so its toast can show. The
            // feedback post runs on io again, and the result is handled on the main thread.
            Observable.just(mImgs)
                    .subscribeOn(Schedulers.io())
                    .map(uris -> {
                        List<File> files = new ArrayList<>();
                        for (Uri item : uris) {
                            File file = compressPic(item);
                            // One failed image aborts the whole submission, and the error handler
                            // then shows the generic failure toast.
                            if (file == null) {
                                throw new IOException("图片压缩失败");
                            }
                            files.add(file);
                        }
                        List<MultipartBody.Part> list = ReqBodyWrapper.uploadImgBodyParts(files);
                        return list;
                    })
                    .flatMap(new Function<List<MultipartBody.Part>, ObservableSource<HttpResult<List<PictureBean>>>>() {
                        @Override
                        public ObservableSource<HttpResult<List<PictureBean>>> apply(List<MultipartBody.Part> parts) throws Exception {
                            // When no images were picked, no upload request is made. An empty
                            // result is passed on instead, so the chain still reaches the feedback
                            // post.
                            if (!parts.isEmpty()) {
                                return ApiFactory.getApiService(CommonApi.class).uploadFiles(StoSpUtils.getStoUploadUrl() + "/upload/pictures", true, parts);
                            } else {
                                HttpResult<List<PictureBean>> response = new HttpResult<>();
                                return Observable.just(response);
                            }

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(listHttpResult -> {
                        Map<String, Object> map = null;
                        // An empty or "000" respCode counts as success. Any other code stops the
                        // chain before the feedback is posted.
                        if(StringUtils.isEmpty(listHttpResult.respCode) || TextUtils.equals("000" ,listHttpResult.respCode)) {
                            map = new HashMap<>();
                            String urls = "";
                            if(listHttpResult.data != null) {
                                // Links are joined with '|' and the trailing separator is cut off,
                                // so links a and b give "a|b|" and then "a|b". An empty list gives
                                // "" and imgUrls is sent empty. When data is null, imgUrls is left
                                // out of the map.
                                for (PictureBean pictureBean : listHttpResult.data) {
                                    urls += pictureBean.getFileLink() + "|";
                                }
                                if (urls.contains("|")) {
                                    urls = urls.substring(0, urls.lastIndexOf("|"));
                                }
                                map.put("imgUrls", urls);
                            }
                            // itemName "1" matches the value used when opening the record list.
                            map.put("itemName", "1");
                            map.put("feedbackType", feedbackType);
                            map.put("feedbackContent", feedbackContent);
                            map.put("phoneModel", PhoneUtils.getSystemModel());
                            map.put("phoneName", PhoneUtils.getDeviceBrand());
                            map.put("sysVersion", Build.VERSION.RELEASE);
                        }else{
                            MyToastUtils.showErrorToast("上传图片失败");
                            // This message must stay equal to the string checked in the error
                            // handler, which uses it to skip a second toast.
                            throw new IOException("上传图片失败");
                        }
                        return map;
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(stringObjectMap -> ApiFactory.getApiService(UserApi.class)
                            .addFeedback(ReqBodyWrapper.getReqBody(stringObjectMap)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stringHttpResult -> {
                        hideLoadingProgress();
                        // Only a result that the handler accepts leads on to the record list.
                        // Otherwise, whatever the handler does itself is all the user sees.
                        if (HttpResultHandler.handler(this, stringHttpResult)) {
                            successDialog();
                        }
                    }, throwable -> {
                        // A failed image upload has shown its own toast already.
                        if (!"上传图片失败".equals(throwable.getMessage())) {
                            MyToastUtils.showErrorToast("上传反馈失败");
                        }
                        hideLoadingProgress();
                    });
        }
    }

    /**
     * Despite its name, this shows no dialog. It opens the feedback record list and closes this
     * screen, so Back does not return to the submitted form.
     */
    private void successDialog() {
        ARouter.getInstance().build("/user/sys/FeedBack")
                .withString("itemName", "1")
                .navigation();
        finish();
    }
}
