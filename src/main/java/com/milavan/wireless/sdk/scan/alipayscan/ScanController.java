/*
 * Runs a barcode scanning session on a camera preview using the mPaaS scan service. init creates
 * the service and camera handler. active opens the camera, and once the service reports its
 * parameters, configPreviewAndRecognitionEngine binds the texture view and registers the "MA"
 * engine, whose results are throttled, optionally vibrated and passed to EngineCallback on the
 * main thread. Each preview frame can also feed an AI locator on AIExecutor, which records a
 * pre-recognition time and may move the focus area, and an OCR helper whose active state
 * suppresses barcode scanning. freeze closes the camera and resets the handler; release tears down
 * AI, OCR, the service and both executors.
 */
package com.milavan.wireless.sdk.scan.alipayscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;
import com.alipay.mobile.mascanengine.MaEngineService;
import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.mascanengine.impl.MaPictureEngineServiceImpl;
import com.milavan.wireless.sdk.scan.alipayscan.ai.AiInterface;
import com.milavan.wireless.sdk.scan.alipayscan.ai.AiPluginListener;
import com.milavan.wireless.sdk.scan.alipayscan.ai.IOcrPlugin;
import com.milavan.wireless.sdk.scan.alipayscan.ai.OcrHelper;
import com.milavan.wireless.sdk.scan.alipayscan.ui.APTextureView;
import com.milavan.wireless.sdk.scan.alipayscan.util.AIExecutor;
import com.milavan.wireless.sdk.scan.alipayscan.util.ImageUtils;
import com.milavan.wireless.sdk.scan.alipayscan.util.ScanExecutor;
import com.milavan.wireless.sdk.scan.alipayscan.util.ThreadUtil;

import java.util.HashMap;
import java.util.Map;

public class ScanController {

    public static final String TAG = ScanController.class.getSimpleName() + "## ";

    /**
     * 支持坐标转换的开关
     */
    public static boolean supportMatrixTransformDataToggle = false;

    /**
     * Receives converted results on the main thread, and only those that pass the success-interval
     * throttle in mBQCEngineCallback.
     */
    public interface EngineCallback {
        void onResultMa(final CNMaScanResult result);
    }

    /**
     * First source for the scan region, asked on a preview-frame-show callback only while rect is
     * still null; if it returns null the full preview size is used.
     */
    public interface GetRectInterface {
        Rect get();
    }

    private EngineCallback mEngineCallback = null;

    /**
     * Created lazily by whichever of active or configPreviewAndRecognitionEngine runs first;
     * freeze resets it but keeps the instance, so the next active reuses it.
     */
    private ScanHandler scanHandler;

    @NonNull
    private Context mContext;

    /**
     * Cached scan region; once set it is reused by later preview-frame-show callbacks, and nothing
     * in this class sets it back to null, so a freeze and active cycle keeps the old region.
     */
    private Rect rect;

    private Vibrator vibrator;

    /**
     * 扫描成功是否需要震动
     */
    private boolean needVibrator = true;

    /**
     * 是否开启人工智能识别
     */
    private boolean mEnableAI = false;

    /**
     * Set in init when the API level is below 21; it blocks AI prepare, per-frame AI work and AI
     * release, while OCR still runs.
     */
    private boolean mForceCloseAI = false;

    /**
     * 上次扫描成功时间
     */
    private long lastScanTime = -1;
    /**
     * 两次扫描成功时间间隔, 时间间隔之内的结果丢弃；单位：毫秒
     */
    private long mScanSuccessInterval = 500;

    @NonNull
    private APTextureView mSurfaceView;
    /**
     * Becomes true only inside onParametersSetted on the main thread;
     * configPreviewAndRecognitionEngine does nothing until then.
     */
    private boolean bqcServiceSetup;
    private GetRectInterface getRectInterface;
    /**
     * Read only when the engine is registered, so a change takes effect at the next configuration,
     * not on the running engine.
     */
    private boolean sustained = true;
    private MaEngineType mScanType = MaEngineType.DEFAULT;
    private MPaasScanService bqcScanService;
    private CameraHandler cameraScanHandler;

    /**
     * Static, so every controller shares the same AI implementation and its prepare and release
     * calls.
     */
    private static AiInterface sAiInterface;

    @NonNull
    private OcrHelper mOcrHelper = new OcrHelper();

    /**
     * Barcode results are suppressed whenever OCR is active; active, activeOcrPlugin and
     * configPreviewAndRecognitionEngine all consult this before enabling scanning.
     */
    private boolean ignoreScanResult() {
        return mOcrHelper.isActive();
    }

    public OcrHelper getOcrHelper() {
        return mOcrHelper;
    }

    /**
     * Attaches the plugin with its region and rotation but does not activate it;
     * activeOcrPlugin(true) is still needed for frames to reach OCR.
     */
    public void addOrcPlugin(IOcrPlugin ocrPlugin, float[] roi, int rotation) {
        mOcrHelper.attach(ocrPlugin);
        mOcrHelper.setRoi(roi);
        mOcrHelper.setRotation(rotation);
    }

    /**
     * If the scan handler does not exist yet, only the OCR state changes; active and
     * configPreviewAndRecognitionEngine later read that state when deciding whether to enable
     * scanning.
     */
    public void activeOcrPlugin(boolean active) {
        mOcrHelper.setActive(active);
        //如果需要忽略扫码结果则 disableScan
        if (ignoreScanResult()) {
            if (scanHandler != null) {
                scanHandler.disableScan();
            }
        } else { //如果不需要忽略扫码结果则 enableScan
            if (scanHandler != null) {
                scanHandler.enableScan();
            }
        }
    }

    public void setOcrPluginListener(AiPluginListener pluginListener) {
        mOcrHelper.setAiPluginListener(pluginListener);
    }

    /**
     * Code delivered by onParametersSetted and handed back to cameraScanHandler.release in freeze;
     * stays -1 if freeze runs before that callback.
     */
    private long postcode = -1;

    public void setGetRectInterface(GetRectInterface getRectInterface) {
        this.getRectInterface = getRectInterface;
    }

    public void setEngineCallback(EngineCallback callback) {
        mEngineCallback = callback;
    }

    /**
     * Engine results arrive off the main thread and are posted to it; the throttle runs there.
     * Example with an interval of 500: a result at 1400 after one accepted at 1000 is dropped, one
     * at 1600 is accepted and becomes the new lastScanTime. The initial -1 lets the first result
     * through. With no EngineCallback set the result is dropped and lastScanTime is not updated.
     */
    private BQCScanEngine.EngineCallback mBQCEngineCallback = new MaScanCallback() {

        @Override
        public void onResultMa(final MultiMaScanResult multiMaScanResult) {
            if (mEngineCallback != null) {
                ThreadUtil.getMainHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        long nowTime = System.currentTimeMillis();
                        if (nowTime - lastScanTime > mScanSuccessInterval) {
                            lastScanTime = nowTime;
                            if (needVibrator && vibrator != null) {
                                vibrator.vibrate(200);
                            }

                            CNMaScanResult cnMaScanResult = CNMaScanResult.convert(multiMaScanResult);
                            // Read and reset under the lock because the AI worker writes it
                            // concurrently; each AI measurement is attached to at most one result,
                            // and 0 means no AI location since the previous result.
                            synchronized (ScanController.this) {
                                cnMaScanResult.preRecognitionTime = preRecognitionTime;
                                preRecognitionTime = 0;
                            }

                            mEngineCallback.onResultMa(cnMaScanResult);

                        }
                    }

                });
            }
        }
    };

    private boolean mAutoFocusAreaByAI = false;

    public void setAutoFocusAreaByAI(boolean autoFocusAreaByAI) {
        mAutoFocusAreaByAI = autoFocusAreaByAI;
    }

    private BQCScanCallback bqcCallback = new BQCScanCallback() {

        @Override
        public void onParametersSetted(final long pcode) {
            // Posted so postcode, the setup flag and engine configuration are all handled on the
            // main thread, the same thread as the result throttle.
            ThreadUtil.getMainHandler().post(new Runnable() {

                @Override
                public void run() {
                    postcode = pcode;
                    bqcServiceSetup = true;
                    configPreviewAndRecognitionEngine();
                }
            });
        }

        @Override
        public void onCameraOpened() {

        }

        @Override
        public void onStartingPreview() {

        }

        @Override
        public void onPreviewFrameShow() {
            ThreadUtil.getMainHandler().post(new Runnable() {

                @Override
                public void run() {
                    if (rect == null) {
                        // 由第一个getRectInterface设置的rect
                        rect = getRectInterface != null ? getRectInterface.get() : null;
                    }
                    // Fallback region starting at the origin and covering the whole preview, for
                    // example a 1920x1080 preview gives Rect(0, 0, 1920, 1080).
                    if (rect == null) {
                        // 第二个根据相机预览的宽高,默认设置的推荐rect
                        try {
                            Camera.Size previewSize = bqcScanService.getCamera().getParameters().getPreviewSize();
                            int left = 0;
                            int top = 0;
                            int width = previewSize.width;
                            int height = previewSize.height;
                            rect = new Rect(left < 0 ? 0 : left, top < 0 ? 0 : top, width, height);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (rect != null) {
                        initScanRect(rect);
                    }
                }
            });
        }

        @Override
        public void onPreviewFrame(final byte[] bytes, final Camera camera) {

            // w takes the preview height and h the preview width, so the AI gets them in that
            // swapped order while OCR is passed (h, w). On failure w is 0, which makes the AI task
            // skip inference.
            int w = 0;
            int h = 0;
            try {
                w = camera.getParameters().getPreviewSize().height;
                h = camera.getParameters().getPreviewSize().width;
            } catch (Exception e) {
                w = 0;
            }

            final int wf = w;
            final int hf = h;

            // AI runs only while enabled and the executor has room, so frames arriving while it is
            // full are dropped, not queued. When AI is forced off the AI step is skipped and OCR
            // still runs for this frame.
            if (mEnableAI && !mForceCloseAI && !AIExecutor.isFull()) {
                AIExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // ret stays null when the size is unknown or no AI interface is set, and
                        // preRecognition then returns false.
                        float[] ret = null;
                        if (wf != 0 && hf != 0 && sAiInterface != null) {
                            ret = sAiInterface.process(bytes, wf, hf);
                        }
                        if (preRecognition(ret)) {
                            synchronized (ScanController.this) {
                                // ret[4] is used as a start time in milliseconds, so
                                // preRecognitionTime is the elapsed time from it to now; it is
                                // later copied onto the next accepted scan result.
                                preRecognitionTime = System.currentTimeMillis() - (long) ret[4];
                            }
                            if (mAutoFocusAreaByAI) {
                                Rect rect = getFocusRectByAI(wf, hf, ret);
                                bqcScanService.setFocusArea(rect);
                            }
                        }
                    }
                });
            }

            // OCR gets every frame while active, independent of whether the AI step ran or was
            // dropped.
            if (mOcrHelper.isActive()) {
                mOcrHelper.onPreviewFrame(bytes, h, w);
            }
        }

        @Override
        public void onError(BQCScanError bqcScanError) {

        }

        @Override
        public void onCameraAutoFocus(boolean b) {

        }

        @Override
        public void onCameraReady() {

        }

        @Override
        public void onCameraClose() {

        }

        @Override
        public void onOuterEnvDetected(boolean b) {

        }

        @Override
        public void onCameraFrameRecognized(boolean b, long l) {

        }

        @Override
        public void onEngineLoadSuccess() {

        }

        @Override
        public void onSetEnable() {

        }

        @Override
        public void onSurfaceAvaliable() {
            // Forwards surface availability to the camera handler; both service and handler are
            // assigned together in init.
            if (bqcScanService != null) {
                cameraScanHandler.onSurfaceViewAvailable();
            }
        }

    };

    /**
     * The prepare task queued by init checks this at run time, so prepare happens only if the
     * interface is set before AIExecutor runs that task.
     */
    public static void setAiInterface(AiInterface aiInterface) {
        sAiInterface = aiInterface;
    }

    public void setScanSuccessInterval(long milliseconds) {
        mScanSuccessInterval = milliseconds;
    }

    private long preRecognitionTime = 0;

    /**
     * Must run before active, which uses cameraScanHandler and mContext set here; it opens
     * ScanExecutor and AIExecutor, which release closes.
     */
    public void init(@NonNull final Context context, @NonNull APTextureView surfaceView) {
        mContext = context;
        mSurfaceView = surfaceView;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        ScanExecutor.open();
        //初始化扫码服务
        bqcScanService = new MPaasScanServiceImpl();
        bqcScanService.serviceInit(null);
        cameraScanHandler = bqcScanService.getCameraHandler();

        //api<21时强制关闭AI识别
        mForceCloseAI = Build.VERSION.SDK_INT < 21;
        AIExecutor.open();
        if (!mForceCloseAI) {
            AIExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (sAiInterface != null) {
                        sAiInterface.prepare(context);
                    }
                }
            });
        }
    }

    /**
     * 设置扫码类型
     * @param type type
     */
    public void setScanType(MaEngineType type) {
        // Stored for the next engine configuration and applied at once if a scan handler already
        // exists.
        mScanType = type;
        if (scanHandler != null) {
            scanHandler.setScanType(MaEngineType.convert(mScanType));
        }
    }

    public void enableAI(boolean enableAI) {
        mEnableAI = enableAI;
    }

    /**
     * AI is disabled first so onPreviewFrame stops queuing AI work, and the AI release task is
     * queued before AIExecutor is closed; OCR is detached so frames no longer reach it.
     */
    public void release() {
        //关闭AI识别
        enableAI(false);
        //关闭OCR识别
        mOcrHelper.detach();

        if (!mForceCloseAI) {
            AIExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (sAiInterface != null) {
                        sAiInterface.release(mContext);
                    }
                }
            });
        }
        AIExecutor.close();

        if (bqcScanService != null) {
            bqcScanService.serviceOut(null);
        }

        if (scanHandler != null) {
            scanHandler.removeContext();
            scanHandler.destroy();
        }

        ScanExecutor.close();
    }

    /**
     * Provides ROI coordinates
     *
     * @param pW Image width
     * @param pH Image height
     * @return ROI
     */
    private Rect getFocusRectByAI(int pW, int pH, float[] ret) {
        Rect rect = new Rect();
        rect.left = (int) (ret[0] * pW);
        rect.top = (int) (ret[1] * pH);
        rect.right = (int) (ret[2] * pW);
        rect.bottom = (int) (ret[3] * pH);

        bqcScanService.setFocusArea(rect);
        return rect;
    }

    /**
     * Pre-recognition calibration
     *
     * @param ret return value of AI inference
     * @return true only when two or more of the first four coordinate values are non-zero
     */
    private boolean preRecognition(float[] ret) {
        boolean result = true;
        if (ret == null || ret.length < 4) {
            result = false;
        } else {
            int retVaild = 0;
            if (ret[0] != 0) {
                retVaild++;
            }
            if (ret[1] != 0) {
                retVaild++;
            }
            if (ret[2] != 0) {
                retVaild++;
            }
            if (ret[3] != 0) {
                retVaild++;
            }
            if (retVaild < 2) {
                result = false;
            }
        }
        return result;
    }

    public MPaasScanService getBqcScanService() {
        return bqcScanService;
    }

    /**
     * Opens the camera with bqcCallback; the engine is only registered later in
     * configPreviewAndRecognitionEngine, which disables and re-enables scanning again.
     */
    public void active() {
        if (scanHandler == null) {
            scanHandler = new ScanHandler();
            scanHandler.setBqcScanService(bqcScanService);
            scanHandler.setSupportMatrixTransformDataToggle(supportMatrixTransformDataToggle);
        }

        cameraScanHandler.init(mContext, bqcCallback);
        startPreview();
        if (!ignoreScanResult()) {
            scanHandler.enableScan();
        }
    }

    /**
     * Closes the camera before disabling scanning and releasing the camera handler with the stored
     * postcode; the handler is reset, not destroyed.
     */
    public void freeze() {
        realStopPreview();
        if (scanHandler != null) {
            scanHandler.disableScan();
        }
        if (bqcScanService != null) {
            if (cameraScanHandler != null) {
                cameraScanHandler.release(postcode);
            }
        }
        if (scanHandler != null) {
            scanHandler.reset();
        }
    }

    private void startPreview() {
        Map<String, Object> cameraParams = new HashMap<>();
        cameraParams.put("key_support_frame_callback", "yes");
        cameraParams.put("merge_camera_param", "0,0,2000,0,yes,no,no,c_picture");
        cameraScanHandler.configAndOpenCamera(cameraParams);
    }

    public interface PictureSelectedCallback {
        void onSuccess(String result);
        void onFailed(int errorCode);
    }

    public void setSustained(boolean sustained) {
        this.sustained = sustained;
    }

    /**
     * Decodes the picture off the main thread with a new picture engine and reports on the main
     * thread; a null result or empty text gives onFailed(-1). Needs init first for mContext and an
     * open ScanExecutor.
     */
    public void onPictureSelected(final Uri uri, @NonNull final PictureSelectedCallback cb) {
        ScanExecutor.execute(new Runnable() {

            @Override
            public void run() {
                final Bitmap bitmap = ImageUtils.uri2Bitmap(mContext, uri);
                final MaPictureEngineService maPictureEngineService = new MaPictureEngineServiceImpl();
                final MaScanResult result = maPictureEngineService.process(bitmap);
                ThreadUtil.getMainHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        if (result == null || TextUtils.isEmpty(result.text)) {
                            cb.onFailed(-1);
                        } else {
                            cb.onSuccess(result.text);
                        }
                    }

                });
            }

        });
    }

    /**
     * 设置扫码成功之后是否需要震动
     */
    public void setNeedVibrator(boolean needVibrator) {
        // Fetches the vibrator again when enabling, using mContext, so it must follow init;
        // disabling keeps the old vibrator but the flag stops vibration.
        this.needVibrator = needVibrator;
        if (this.needVibrator) {
            vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * 打开或关闭闪光灯
     */
    public boolean turnFlash(boolean flash) {
        // Toggles only when the wanted state differs from the current one and returns the state
        // read back afterwards, so a device that ignores the request reports false; with no
        // service it returns false.
        boolean isTorchOn = false;
        if (bqcScanService != null) {
            boolean before = bqcScanService.isTorchOn();
            if (flash != before) {
                bqcScanService.setTorch(!before);
            }
            isTorchOn = bqcScanService.isTorchOn();
        }
        return isTorchOn;
    }

    private void realStopPreview() {
        cameraScanHandler.closeCamera();
    }

    /**
     * Caches the region so later frame-show callbacks reuse it, and pushes it to the service.
     */
    private void initScanRect(@NonNull Rect rect) {
        this.rect = rect;
        bqcScanService.setScanRegion(rect);
    }

    /**
     * Runs only after onParametersSetted has set bqcServiceSetup; the engine class depends on
     * sustained at this moment.
     */
    private void configPreviewAndRecognitionEngine() {
        if (mSurfaceView != null && bqcServiceSetup) {
            bqcScanService.setDisplay(mSurfaceView);
            cameraScanHandler.onSurfaceViewAvailable();
            if (scanHandler == null) {
                scanHandler = new ScanHandler();
                scanHandler.setBqcScanService(bqcScanService);
                scanHandler.setSupportMatrixTransformDataToggle(supportMatrixTransformDataToggle);
            }
            MaEngineService maScanEngineService;
            if (sustained) {
                maScanEngineService = new SustainedMaEngineService();
            } else {
                maScanEngineService = new MaEngineService();
            }
            //注册扫码引擎的回调
            bqcScanService.regScanEngine("MA", maScanEngineService.getEngineClazz(), mBQCEngineCallback);
            // Scanning is stopped while the type is applied, then re-enabled only when OCR is not
            // active, matching the rule used by active and activeOcrPlugin.
            scanHandler.disableScan();
            scanHandler.setScanType(MaEngineType.convert(mScanType));
            if (!ignoreScanResult()) {
                scanHandler.enableScan();
            }
        }
    }

}
