/*
 * Runs a camera preview for photographing a waybill at signing. It stamps each picture with the
 * server time, compresses and uploads it, then either returns the link or records a sign-in
 * itself. onResume and the surface callbacks decide when initCamera opens the camera, and onPause
 * closes it. A shutter tap sets takePhoto and asks for auto-focus; onAutoFocus then captures, the
 * picture callback writes a JPEG to the cache, handlerPhoto compresses it and uploadPhoto sends
 * it. When IS_TAKE_PHOTO_SIGN_KEY is true, uploadScanData saves and uploads an ExpressSignIn, and
 * the result also carries SIGN_PHOTO_SUCCESS_KEY; otherwise only the link is returned.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.scan.camera.CameraManager;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.UploadCallBack;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.WaterMakerUtils;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * description ：签收拍照页
 */
public class SignPhotoActivity extends FBusinessActivity implements SurfaceHolder.Callback, Camera.AutoFocusCallback {
    @BindView(R.id.sfv)
    SurfaceView sfv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.tv_waybillNo)
    TextView tvWaybillNo;
    @BindView(R.id.iv_take_photo_sign)
    ImageView ivTakePhotoSign;
    @BindView(R.id.tv_light)
    TextView tvLight;

    /**
     * Intent keys. The caller passes the waybill, the signer name and the mode flag, and reads the
     * link and the success flag back from the result intent.
     */
    public static final String WAYBILL_KEY = "Waybill_key";
    public static final String SIGN_NAME_KEY = "sign_name_key";
    public static final String IS_TAKE_PHOTO_SIGN_KEY = "is_take_photo_sign_key";
    public static final String SIGN_PHOTO_LINK_KEY = "sign_photo_link_key";
    public static final String SIGN_PHOTO_SUCCESS_KEY = "sign_photo_success_key";
    private String waybill;//运单号
    /**
     * These stay "" unless located() finds a position. In that case uploadScanData sends the
     * coordinate string ",".
     */
    private String latitude = "";
    private String longitude = "";
    private String signName = "";
    /**
     * Tracks whether the preview surface exists, so onResume knows whether to open the camera now
     * or wait for surfaceCreated.
     */
    private boolean hasSurface = false;
    private boolean isOpenLight = false;
    /**
     * Cleared in onAutoFocus before capturing, so a later focus-only tap on the preview does not
     * take another picture.
     */
    private boolean takePhoto = false;  //分辨是点击屏幕自动对焦还是点击按钮拍照
    private boolean isTakePhotoSign;//是否是拍照上传

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_photo;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Prepares CameraManager with the application context; the other camera steps reach it
        // through CameraManager.get().
        CameraManager.init(getApplicationContext());
        waybill = getIntent().getStringExtra(WAYBILL_KEY);
        signName = getIntent().getStringExtra(SIGN_NAME_KEY);
        isTakePhotoSign = getIntent().getBooleanExtra(IS_TAKE_PHOTO_SIGN_KEY, false);
        // Only one of the two shutter buttons is shown, chosen by the mode flag. Both lead to the
        // same capture path.
        ivTakePhoto.setVisibility(isTakePhotoSign ? View.GONE : View.VISIBLE);
        ivTakePhotoSign.setVisibility(isTakePhotoSign ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(waybill)) {
            tvWaybillNo.setVisibility(View.GONE);
        } else {
            tvWaybillNo.setText("当前拍照面单  " + waybill);
        }
        // Location is read once, here. latitude and longitude are not refreshed later in the
        // activity.
        located();
        MobclickAgent.onEvent(getContext(), "c3-pho1-Page");
    }

    @OnClick({R.id.iv_back, R.id.iv_take_photo, R.id.ll_light, R.id.sfv, R.id.iv_take_photo_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_take_photo_sign:
            case R.id.iv_take_photo:
                // Only the plain shutter button logs the analytics event; the sign-mode button
                // captures without it.
                if (view == ivTakePhoto) {
                    MobclickAgent.onEvent(getContext(), "c3-c3-pho1-takePic-Page");
                }
                takePhoto = true;
                CameraManager.get().requestAutoFocus(this);
                break;
            case R.id.ll_light:
                setOpenLight(!isOpenLight);
                break;
            // Tapping the preview only refocuses, because takePhoto is false when onAutoFocus
            // runs.
            case R.id.sfv:
                takePhoto = false;
                CameraManager.get().requestAutoFocus(this);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the icon, the label colour and the torch in step. onPause calls this with false so
     * that the torch and its icon reset when the camera closes.
     */
    public void setOpenLight(boolean openLight) {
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
        SurfaceHolder surfaceHolder = sfv.getHolder();
        // On the first resume the surface does not exist yet, so the callback is registered and
        // surfaceCreated opens the camera. If the surface is still alive, the camera is opened
        // directly.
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
        // The preview is stopped before the driver is closed, which releases the camera while the
        // activity is in the background.
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
        setOpenLight(false);
    }

    /**
     * 初始化相机并对焦
     *
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Any failure while opening the camera or starting the preview shows a toast and finishes
        // the activity, so it is not left with an empty preview.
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

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated instead of opening the camera on a
        // destroyed surface.
        hasSurface = false;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // The success flag is ignored, so a capture happens whether focusing worked or not.
        if (takePhoto) {
            takePhoto = false;
            playSuccessSound();
            // If the device rejects 640x480, the exception is swallowed and the camera keeps its
            // current picture size.
            try {
                // 设置图片大小
                Camera.Parameters parameters = camera.getParameters();
                parameters.setPictureSize(640, 480);
                camera.setParameters(parameters);
            } catch (Exception e) {
            }

            CameraManager.get().takePhoto(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    showLoadingProgress("图片处理中...");
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Matrix m = new Matrix();
                    try {
                        // Rotating 90 degrees with createBitmap swaps the dimensions, so a 640x480
                        // capture becomes a 480x640 portrait image.
                        m.setRotate(90, bitmap.getWidth() / 2,
                                bitmap.getHeight() / 2);
                        Bitmap bp = Bitmap.createBitmap(bitmap, 0, 0,
                                bitmap.getWidth(), bitmap.getHeight(), m, true);
                        // The watermark time comes from TimeSyncManager's server time, not the
                        // device clock, and is formatted as yyyy-MM-dd HH:mm.
                        long time = TimeSyncManager.getInstance(getContext()).getServerTime();
                        Bitmap currentBitmap = WaterMakerUtils.drawTextToBottomCenter(getContext(), bp, "拍摄于：" + DateUtils.getStringByFormat(time, "yyyy-MM-dd HH:mm"), 8, 10, Color.WHITE);
                        bp.recycle();
                        bitmap.recycle();

                        // Every shot uses the same cache file name. The old file is deleted first
                        // so the file holds only the latest photo.
                        File file = new File(getCacheDir(), "temp" + ".jpeg");
                        if (file.exists()) {
                            file.delete();
                        }
                        // try-with-resources closes the stream. handlerPhoto starts only after
                        // compress has written the JPEG at quality 60.
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                            handlerPhoto(file);
                            currentBitmap.recycle();
                        }
                    } catch (Exception e) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast("拍照异常，请重试");
                    }
                }
            });
        }
    }

    /**
     * 定位
     */
    private void located() {
        // Only coarse location is requested. On grant, the stored LocationDetail is used only when
        // its latitude is not empty.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                BaiduLocation.checkLocationPermission();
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

    /**
     * 压缩图片并上传
     *
     * @param file
     */
    private void handlerPhoto(File file) {
        // Luban skips compressing files below the ignoreBy threshold of 10 KB and filters out
        // empty paths and .gif files. The output is named <waybill>.jpeg, or the current
        // milliseconds plus .jpeg when no waybill was passed.
        Luban.with(this).load(file).ignoreBy(10).filter(path1 -> !TextUtils.isEmpty(path1) && !path1.toLowerCase().endsWith(".gif")).setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String filePath) {
                return TextUtils.isEmpty(waybill) ? System.currentTimeMillis() + ".jpeg" : waybill + ".jpeg";
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadPhoto(file);
            }

            // On a compression error the progress dialog closes with no message, and the user
            // stays on the camera screen.
            @Override
            public void onError(Throwable e) {
                hideLoadingProgress();
            }
        }).launch();
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadPhoto(final File file) {
        ComRemoteRequest.uploadFile(true, file, new BaseResultCallBack<HttpResult<PictureBean>>() {
            @Override
            public void onSuccess(HttpResult<PictureBean> result) {
                hideLoadingProgress();
                PictureBean pictureBean = result.data;
                // A response with null data counts as a failed upload. The compressed file is
                // deleted only after a successful upload.
                if (pictureBean != null) {
                    file.delete();
                    String imgUrl = pictureBean.getFileLink();
                    if (isTakePhotoSign) {
                        uploadScanData(imgUrl);
                    } else {
                        // The launching intent is reused as the result, so the caller gets its
                        // original extras back along with the link.
                        Intent intent = getIntent();
                        intent.putExtra(SIGN_PHOTO_LINK_KEY, imgUrl);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    MyToastUtils.showErrorToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    private void uploadScanData(String imgUrl) {
        ExpressSignInDbEngine scanDbEngine = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class);
        // The duplicate check looks for the same op code and waybill since getBefore24Time(). A
        // duplicate only shows the dialog; nothing is saved or uploaded, and the activity stays
        // open.
        boolean isRepeatNoScan = scanDbEngine.contains(scanDbEngine.getOpCode(), waybill, TimeSyncManager.getInstance(getApplicationContext()).getBefore24Time());
        if (isRepeatNoScan) {
            showRepeatDialog("提示", "重复单号,不允许录入", "我知道了");
        } else {
            showLoadingProgress("签收数据上传中...");
            // The location is sent as "longitude,latitude".
            ExpressSignIn expressSignIn = ScanDataInsertHelper.getExpressSignIn(getApplicationContext(), waybill, TimeSyncManager.getInstance(getApplicationContext()).getServerTime(),
                            signName, imgUrl, "", longitude + "," + latitude);
            List<ExpressSignIn> list = new ArrayList<>();
            list.add(expressSignIn);
            CommonScanDataUpload commonScanDataUpload = new CommonScanDataUpload(getApplicationContext(), LoginUserManager.getInstance().getUser(), scanDbEngine, list);
            commonScanDataUpload.uploadAsync(new UploadCallBack() {
                @Override
                public void finish() {
                    hideLoadingProgress();
                }

                @Override
                public void success(int totalCount, int errorCount) {
                    // success runs even when some rows failed. errorCount above 0 only changes the
                    // toast; the result is still RESULT_OK with SIGN_PHOTO_SUCCESS_KEY true.
                    if (errorCount == 0) {
                        MyToastUtils.showSuccessToast("签收成功");
                    } else {
                        MyToastUtils.showWarnToast("签收失败，请在草稿箱查看数据");
                    }
                    Intent intent = getIntent();
                    intent.putExtra(SIGN_PHOTO_LINK_KEY, imgUrl);
                    intent.putExtra(SIGN_PHOTO_SUCCESS_KEY, true);
                    setResult(Activity.RESULT_OK, intent);
                    // The outer class has to be named here, because inside UploadCallBack a bare
                    // finish() would call the callback's own finish method.
                    SignPhotoActivity.this.finish();
                }

                @Override
                public void failed(String msg) {
                    // A failure only shows the message; the activity stays open.
                    MyToastUtils.showErrorToast(msg);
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
    }
}
