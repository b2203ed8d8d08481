/*
 * Scans phone numbers from the camera preview with an OCR engine and collects them in an on-screen
 * list. onResume opens the camera, surfaceCreated applies its parameters and the saved flash
 * state, and surfaceChanged starts a repeating autofocus. onPreviewFrame watches for display
 * rotation, and while no result is pending it hands one frame at a time to a single-thread
 * executor that calls startOcr. A non-empty result vibrates, is written into the static
 * recogResultModelList and posted to updateUI, which strips any prefix before a colon, checks the
 * number and adds it once to phones. The isRecogSuccess flag and the sum counter are the state
 * shared between the preview thread, the worker and the UI thread. The complete button sends
 * phones as event 58 and finishes.
 */
package cn.jaldavo.sxz.ui.scan;

import android.annotation.SuppressLint;
import android.app.Service;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kernal.smartvision.adapter.CameraDocTypeAdapter;
import com.kernal.smartvision.adapter.RecogResultAdapter;
import com.kernal.smartvision.utils.CameraParametersUtils;
import com.kernal.smartvision.utils.CameraSetting;
import com.kernal.smartvision.utils.RecogOpera;
import com.kernal.smartvision.utils.VINRecogParameter;
import com.kernal.smartvision.utils.VINRecogResult;
import com.kernal.smartvision.view.ViewfinderView;
import com.kernal.smartvisionocr.model.RecogResultModel;
import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;
import com.kernal.smartvisionocr.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * desc 手机号
 */

public class PhoneNumScanActivity extends FBusinessActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Screen pixel size, refreshed by getPhoneSizeAndRotation on every rotation message and
     * compared with srcHeight in PortraitView.
     */
    private int screenWidth;
    private int screenHeight;

    @BindView(R.id.surfaceview_camera)
    SurfaceView surfaceView;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * The adapter is bound directly to phones, so changes to the list show after
     * notifyDataSetChanged; phones is also the list that doScanPhonesResult sends.
     */
    private BaseQuickAdapter<String, BaseViewHolder> phoneAdapter;
    private List<String> phones = new ArrayList<>();

    /**
     * Passed to CameraSetting.setCameraParameters together with the srcHeight/srcWidth aspect
     * ratio.
     */
    private List<Integer> srcList = new ArrayList<>();
    private int srcWidth;
    private int srcHeight;
    private RelativeLayout.LayoutParams layoutParams;
    private DisplayMetrics dm = new DisplayMetrics();
    //手机正方向
    private KernalLSCXMLInformation wlci;
    /**
     * Read from mRecogOpera after initOcr; SetScreenOritation copies it into wlci, which initData,
     * AddView and each OCR job read.
     */
    private KernalLSCXMLInformation wlci_Portrait;
    private CameraDocTypeAdapter adapter;
    private int selectedTemplateTypePosition = 0;
    public ViewfinderView myViewfinderView;
    //功能类
    private RecogOpera mRecogOpera;
    /**
     * Static, so it outlives the activity; it holds one model per template field, and the OCR
     * worker writes at ViewfinderView.fieldsPosition while updateUI reads entry 0.
     */
    public static List<RecogResultModel> recogResultModelList = new ArrayList<RecogResultModel>();
    /**
     * Its isRecogSuccess flag stops new frames from being submitted while a result is being shown,
     * and it decides whether the handler re-adds the viewfinder.
     */
    public static RecogResultAdapter recogResultAdapter;
    private RecogResultModel recogResultModel;
    private ArrayList<String> list_recogSult;
    @BindView(R.id.re)
    RelativeLayout re;
    private Vibrator mVibrator;


    private CameraParametersUtils cameraParametersUtils;
    private Camera.Size size;
    private int uiRot;
    private int tempUiRot = 0;
    /**
     * Set by the back key; the worker checks it after startOcr returns and finishes the activity
     * instead of using the result.
     */
    private boolean isFinishActivity = false;
    public static byte[] Data;
    /**
     * Display orientation that CameraSetting computes from uiRot; it is given both to the camera
     * and to each OCR job.
     */
    private int rotation = 0;
    private ArrayList<String> savePath;
    private int[] regionPos = new int[4];
    /**
     * The first open skips setCameraParameters because initCameraParams applies them once the
     * surface exists; later opens apply them directly.
     */
    private boolean isFirstIn = true;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private boolean isSetZoom = false;
    private Animation verticalAnimation;
    private VINRecogResult vinRecogResult;

    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_tipmobile)
    TextView tv_tipmobile;
    @BindView(R.id.ivLight)
    ImageView ivLight;

    @Override
    public int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮

        return R.layout.activity_phone_number;
    }

    /**
     * Order matters: initOcr must run before getWlci_Portrait, and SetScreenOritation must set
     * wlci before initData and AddView read it. The surface callback is registered after the views
     * exist.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //获取屏幕宽高
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        cameraParametersUtils = new CameraParametersUtils(this);
        //获取屏幕方向
        uiRot = getWindowManager().getDefaultDisplay().getRotation();
        getPhoneSizeAndRotation();
        mRecogOpera = new RecogOpera(this);
        mRecogOpera.initOcr();

        wlci_Portrait = mRecogOpera.getWlci_Portrait();
        SetScreenOritation();
        initData();
        AddView();
        surfaceHolder = surfaceView.getHolder();//获得surfaceHolder引用
        surfaceHolder.addCallback(this);
        // This surface type only matters on old Android versions; newer versions set it
        // automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        if (phoneAdapter == null) {
            phoneAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rcv_phone_item, phones) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.tvPhone, item);
                    // The delete button removes the entry at the position read when the row was
                    // bound, then refreshes the list and the visibility of the controls.
                    int position = helper.getLayoutPosition();
                    helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phones.remove(position);
                            notifyDataSetChanged();
                            refreshVisible();
                        }
                    });
                }
            };
        }
        rcv.setAdapter(phoneAdapter);
    }

    /**
     * The tip, the complete button and the list are shown only while phones is non-empty and are
     * set to GONE otherwise; it is called after every add or delete.
     */
    private void refreshVisible() {
        if (phones != null && phones.size() > 0) {
            tv_tipmobile.setVisibility(View.VISIBLE);
            btnComplete.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.VISIBLE);
        } else {
            tv_tipmobile.setVisibility(View.GONE);
            btnComplete.setVisibility(View.GONE);
            rcv.setVisibility(View.GONE);
        }
    }


    @Override
    public void setListener() {

    }

    /**
     * The "isOpenFlash" preference is the source of truth for the flash: the icon, the preference
     * and the flash are flipped together, and initCameraParams reapplies the preference when the
     * surface is created.
     */
    @OnClick({R.id.top_back, R.id.ivLight, R.id.btn_complete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                doScanPhonesResult();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.ivLight:// 开灯/关灯
                if (SharedPreferencesHelper.getBoolean(PhoneNumScanActivity.this, "isOpenFlash", false)) {
                    ivLight.setImageResource(R.drawable.scan_light_white);
                    SharedPreferencesHelper.putBoolean(PhoneNumScanActivity.this, "isOpenFlash", false);
                    CameraSetting.getInstance(PhoneNumScanActivity.this).closedCameraFlash(camera);
                } else {
                    SharedPreferencesHelper.putBoolean(PhoneNumScanActivity.this, "isOpenFlash", true);
                    ivLight.setImageResource(R.drawable.scan_light_black);
                    CameraSetting.getInstance(PhoneNumScanActivity.this).openCameraFlash(camera);
                }
                break;
        }
    }

    /**
     * 把手机号列表发出去
     */
    private void doScanPhonesResult() {
        EventBusUtil.sendEvent(new Event<List<String>>(58, phones));
        finish();
    }

    /**
     * 清空本地图片缓存
     */
    private void clearCacheImage() {
        // Deletes the images that the last OCR result listed; any exception ends the loop and is
        // only printed.
        try {
            if (!savePath.isEmpty()) {
                for (String path : savePath) {
                    deleteLocalImage(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The camera-view source size comes from CameraParametersUtils and the screen size from fresh
     * display metrics, since both change when the device rotates.
     */
    public void getPhoneSizeAndRotation() {
        cameraParametersUtils.setScreenSize(PhoneNumScanActivity.this);
        srcWidth = cameraParametersUtils.srcWidth;
        srcHeight = cameraParametersUtils.srcHeight;

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

    }

    /**
     * Runs on the main thread. what 101 reports the OCR error code in a toast. Any other value is
     * a new display rotation: sizes are re-read, the viewfinder is rebuilt (re-added only if no
     * result is being shown) and isFirstProgram is reset. For example, turning to 180 (uiRot 2)
     * reselects the portrait template and resets the camera display orientation.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                MyToastUtils.showErrorToast("识别错误，错误码：" + mRecogOpera.error);
            } else {
                getPhoneSizeAndRotation();
                if (recogResultAdapter.isRecogSuccess) {
                    ViewfinderView.fieldsPosition = 0;
                }

                RemoveView();
                vinRecogParameter.isFirstProgram = true;
                if (msg.what == 5) {
                    PortraitView();

                    if (!recogResultAdapter.isRecogSuccess) {
                        AddView();
                    }
                } else {
                    SetScreenOritation();
                    changeData();
                    if (!recogResultAdapter.isRecogSuccess) {
                        AddView();
                    }
                    if (camera != null) {
                        rotation = CameraSetting.getInstance(PhoneNumScanActivity.this).setCameraDisplayOrientation(uiRot);
                        camera.setDisplayOrientation(rotation);
                    }
                }

            }
        }
    };

    /**
     * Message 100 focuses the camera and reposts itself every 2500 ms; surfaceChanged starts the
     * loop and onDestroy removes the pending message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mAutoFocusHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                CameraSetting.getInstance(PhoneNumScanActivity.this).autoFocus(camera);
                mAutoFocusHandler.sendEmptyMessageDelayed(100, 2500);
            }
        }
    };
    private VINRecogParameter vinRecogParameter = new VINRecogParameter();

    /**
     * One thread and a queue of one; together with the sum gate, at most one frame is recognized
     * at a time, and frames arriving meanwhile are skipped, not queued.
     */
    private ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 3, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1));
    /**
     * Counts submitted jobs that have not finished; it is incremented before execute and
     * decremented at the end of run.
     */
    private volatile int sum = 0;// 存储当前线程池中的线程数

    @Override
    public void onPreviewFrame(final byte[] bytes, Camera camera) {
        //识别并延迟解析的关键代码
        uiRot = getWindowManager().getDefaultDisplay().getRotation();
        // The message's what is the new rotation value; tempUiRot starts at 0, so the first frame
        // in portrait sends nothing.
        if (uiRot != tempUiRot) {
            Message mesg = new Message();
            mesg.what = uiRot;
            handler.sendMessage(mesg);
            tempUiRot = uiRot;
        }
        // A frame is submitted only if no result is being shown, SDK init returned 0 and no job is
        // running.
        if (recogResultAdapter.isRecogSuccess == false && mRecogOpera.iTH_InitSmartVisionSDK == 0 && sum == 0) {
            sum++;
            threadPoolExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    // The shared vinRecogParameter is refilled from the current fields on the
                    // worker for every frame; the handler and onStart also reset its
                    // isFirstProgram.
                    vinRecogParameter.data = bytes;
                    vinRecogParameter.islandscape = false;
                    vinRecogParameter.rotation = rotation;
                    vinRecogParameter.selectedTemplateTypePosition = selectedTemplateTypePosition;
                    vinRecogParameter.wlci = wlci;
                    vinRecogParameter.size = size;
                    try {
                        vinRecogResult = mRecogOpera.startOcr(vinRecogParameter);
                        // Setting isRecogSuccess here stops further frames from being submitted
                        // while finishActivity closes the camera on the UI thread.
                        if (isFinishActivity) {//关闭，关闭解析工作线程
                            recogResultAdapter.isRecogSuccess = true;
                            runOnUiThread(finishActivity);
                        } else {
                            if (null != vinRecogResult && vinRecogResult.result != null) {
                                String recogResult = vinRecogResult.result;
                                // An empty string counts as no result, so there is no vibration or
                                // update.
                                if ((recogResult != null) && !("".equals(recogResult))) {
                                    recogResultAdapter.isRecogSuccess = true;
                                    //震动提醒
                                    mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
                                    mVibrator.vibrate(200);
                                    savePath = vinRecogResult.savePath;
                                    // The text is stored in the model list, and updateUI reads
                                    // index 0; the two match while fieldsPosition is 0.
                                    recogResultModelList.get(ViewfinderView.fieldsPosition).resultValue = recogResult;
                                    runOnUiThread(updateUI);
                                    // Frames are skipped for one second after a hit, until this
                                    // resets the flag; updateUI also drops duplicates.
                                    handler.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            recogResultAdapter.isRecogSuccess = false;
                                        }
                                    }, 1000);

                                }
                            } else {
                                // Only an error value other than -1 is reported, through message
                                // 101.
                                if (mRecogOpera.error != -1) {
                                    Message message = new Message();
                                    message.what = 101;
                                    handler.sendMessage(message);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try/catch, so it also reopens the gate when OCR throws.
                    sum--;
                }
            });
        }
    }

    /**
     * Runs on the UI thread. For example, "Tel:13800000000" splits into two parts and keeps
     * "13800000000". "Tel:" splits into one part, stays "Tel:" and fails the mobile-number check.
     */
    public Runnable updateUI = new Runnable() {
        @Override
        public void run() {

            regionPos = mRecogOpera.regionPos;

            list_recogSult.clear();
            // The raw value, before the prefix is stripped, goes into list_recogSult, which
            // onStart creates.
            list_recogSult.add(recogResultModelList.get(0).resultValue);
            String phone = recogResultModelList.get(0).resultValue;
            if (!TextUtils.isEmpty(phone)) {
                // 对手机号结果再作处理，去掉冒号前的文字
                if (phone.contains(":")) {
                    String[] split = phone.split(":");
                    if (split.length > 1) {
                        phone = split[1];
                    }
                }
            }
            // 判断是否是手机号，是手机号，更新手机号列表，否则不更新
            if (RegexUtils.isMobileNo(phone) && !phones.contains(phone)) {
                phones.add(phone);
            }

            refreshVisible();
            if (phoneAdapter != null) {
                phoneAdapter.notifyDataSetChanged();
            }
            clearCacheImage();
            Log.i("tag", "手机号：" + phone);
        }
    };

    @Override
    protected void onDestroy() {

        // The OCR engine is freed on the worker thread after any running recognition, and the
        // executor is shut down so no new frame can start after that point.
        if (threadPoolExecutor != null) {
            threadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mRecogOpera.freeKernalOpera(PhoneNumScanActivity.this);
                }
            });
            threadPoolExecutor.shutdown();
        } else {
            mRecogOpera.freeKernalOpera(PhoneNumScanActivity.this);
        }
        // Stops the autofocus loop. fieldsPosition is static, so it is reset here for the next
        // instance.
        mAutoFocusHandler.removeMessages(100);
        if (myViewfinderView != null) {
            re.removeView(myViewfinderView);
            myViewfinderView.destroyDrawingCache();
            ViewfinderView.fieldsPosition = 0;
            myViewfinderView = null;
        }
        super.onDestroy();
    }

    /**
     * Only rotations 0 and 180 select the portrait template and layout; for other rotations wlci
     * is left as it was.
     */
    private void SetScreenOritation() {
        if (uiRot == 0 || uiRot == 2) {
            wlci = wlci_Portrait;
            PortraitView();
        }
    }

    /**
     * Builds one RecogResultModel per field of template 0, with resultValue set to the field name
     * plus ":" and its type. For example, a template with two fields gives two entries, which OCR
     * later overwrites.
     */
    private void initData() {
        adapter = new CameraDocTypeAdapter(this, wlci.template, screenWidth, screenHeight);
        selectedTemplateTypePosition = 0;
        adapter.selectedPosition = selectedTemplateTypePosition;
        recogResultModelList.clear();
        for (int i = 0; i < wlci.fieldType.get(wlci.template.get(selectedTemplateTypePosition).templateType).size(); i++) {
            recogResultModel = new RecogResultModel();
            recogResultModel.resultValue = wlci.fieldType.get(wlci.template.get(selectedTemplateTypePosition).templateType).get(i).name + ":";
            recogResultModel.type = wlci.fieldType.get(wlci.template.get(selectedTemplateTypePosition).templateType).get(i).type;
            recogResultModelList.add(recogResultModel);
        }
        recogResultAdapter = new RecogResultAdapter(this, recogResultModelList, screenWidth, screenHeight);
        savePath = new ArrayList<String>();
    }

    /**
     * Rebuilds the document-type adapter for the current wlci after a rotation, keeps the
     * selection and leaves the results untouched.
     */
    public void changeData() {
        adapter = new CameraDocTypeAdapter(this, wlci.template, screenWidth, screenHeight);
        adapter.selectedPosition = selectedTemplateTypePosition;
    }

    @Override
    protected void onStart() {
        super.onStart();
        list_recogSult = new ArrayList<String>();
        // Marks the next OCR call as the first one after the activity becomes visible.
        vinRecogParameter.isFirstProgram = true;
    }


    /**
     * Equal heights give a full-width surface srcHeight tall; a taller source gives a surface
     * srcWidth wide at parent height; a shorter source leaves the layout unchanged.
     */
    public void PortraitView() {
        if (srcHeight == screenHeight) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, srcHeight);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            surfaceView.setLayoutParams(layoutParams);
        } else if (srcHeight > screenHeight) {
            int surfaceViewWidth = srcWidth;
            layoutParams = new RelativeLayout.LayoutParams(surfaceViewWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            surfaceView.setLayoutParams(layoutParams);
        }
        takepicButtonPortraitView();
    }

    public void RemoveView() {
        if (null != myViewfinderView) {
            myViewfinderView.destroyDrawingCache();
            re.removeView(myViewfinderView);
            myViewfinderView = null;
        }
    }

    /**
     * AddView always creates a new view, so RemoveView must run first to keep viewfinders from
     * stacking in re.
     */
    public void AddView() {
        myViewfinderView = new ViewfinderView(this, wlci,
                wlci.template.get(selectedTemplateTypePosition).templateType, false);
        re.addView(myViewfinderView);
    }

    public void takepicButtonPortraitView() {


    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        runOnUiThread(initCameraParams);

    }

    /**
     * Starts the autofocus loop described at mAutoFocusHandler.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Message msg = new Message();
        msg.what = 100;
        mAutoFocusHandler.sendMessage(msg);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Applies the camera parameters and reads the preview size, which each OCR job sends as
     * vinRecogParameter.size, then syncs the flash to the saved preference.
     */
    private Runnable initCameraParams = new Runnable() {
        @Override
        public void run() {
            if (camera != null) {
                CameraSetting.getInstance(PhoneNumScanActivity.this).setCameraParameters(PhoneNumScanActivity.this,
                        surfaceHolder, PhoneNumScanActivity.this,
                        camera, (float) srcHeight / srcWidth, srcList, false,
                        rotation, isSetZoom);
                size = camera.getParameters().getPreviewSize();
            }

            if (SharedPreferencesHelper.getBoolean(PhoneNumScanActivity.this, "isOpenFlash", false)) {
                ivLight.setImageResource(R.drawable.scan_light_black);
                CameraSetting.getInstance(PhoneNumScanActivity.this).openCameraFlash(camera);
            } else {
                ivLight.setImageResource(R.drawable.scan_light_white);
                CameraSetting.getInstance(PhoneNumScanActivity.this).closedCameraFlash(camera);
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The zoom flag depends on the ocrId of the current field and is set before the camera
        // opens, because setCameraParameters reads it.
        if (wlci.fieldType.get(wlci.template.get(selectedTemplateTypePosition).templateType).get(ViewfinderView.fieldsPosition).ocrId
                .equals("SV_ID_YYZZ_MOBILEPHONE")) {
            isSetZoom = true;
        } else {
            isSetZoom = false;
        }
        OpenCameraAndSetParameters();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Type 0 closes the camera fully, so onResume opens it again.
        CloseCameraAndStopTimer(0);
    }

    public Runnable finishActivity = new Runnable() {
        @Override
        public void run() {
            CloseCameraAndStopTimer(0);
            finish();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back event acts on a long press. Back is consumed; other keys
                // get the default handling.
                if (event.getRepeatCount() == 0) {
                    backLastActivtiy();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backLastActivtiy() {
        // If a recognition is running, the worker sees this flag once startOcr returns.
        isFinishActivity = true;
        finish();
    }

    /**
     * Opens the camera only when none is held, so repeated resumes do not reopen it; on an
     * exception the stack trace is printed and camera stays null.
     */
    public void OpenCameraAndSetParameters() {
        try {
            if (camera == null) {
                camera = CameraSetting.getInstance(PhoneNumScanActivity.this).open(0, camera);
                rotation = CameraSetting.getInstance(PhoneNumScanActivity.this).setCameraDisplayOrientation(uiRot);
                if (isFirstIn == false) {
                    CameraSetting.getInstance(PhoneNumScanActivity.this).setCameraParameters(PhoneNumScanActivity.this,
                            surfaceHolder, PhoneNumScanActivity.this,
                            camera, (float) srcHeight / srcWidth, srcList, false,
                            rotation, isSetZoom);//给camera添加参数
                }
                isFirstIn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 only clears the preview callback and stops the preview, keeping the camera; any other
     * type closes it and stores what closeCamera returns. Only 0 is passed here.
     */
    public void CloseCameraAndStopTimer(int type) {
        if (camera != null) {
            if (type == 1) {
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                }
            } else {
                camera = CameraSetting.getInstance(PhoneNumScanActivity.this).closeCamera(camera);// 关闭相机
            }
        }
    }
}
