package cn.jaldavo.sxz.ui.mine.activity.facebase;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jaldavo.sxz.ui.mine.tools.FaceDetectRectView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;

import java.util.HashMap;

/**
 * 人脸采集基类: front camera preview under a face frame; each preview frame goes to the face
 * SDK's detect strategy until it reports OK, then the images go to saveImage.
 */
public abstract class FaceDetectActivity extends Activity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, IDetectStrategyCallback {

    protected SurfaceView mSurfaceView;
    protected FaceDetectRectView mFaceDetectRectView;
    protected TextView mTipsView;
    protected Camera mCamera;
    protected IDetectStrategy mIDetectStrategy;
    /**
     * Set once detection reported OK; later frames and results are ignored.
     */
    protected volatile boolean mIsCompletion = false;
    private boolean mSurfaceReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mSurfaceView = new SurfaceView(this);
        mSurfaceView.getHolder().addCallback(this);
        root.addView(mSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFaceDetectRectView = new FaceDetectRectView(this, null);
        root.addView(mFaceDetectRectView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTipsView = new TextView(this);
        mTipsView.setTextColor(Color.BLACK);
        mTipsView.setTextSize(18);
        mTipsView.setText("请将脸移入框内");
        FrameLayout.LayoutParams tipsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        tipsParams.topMargin = getResources().getDisplayMetrics().heightPixels / 12;
        root.addView(mTipsView, tipsParams);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSurfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        stopPreview();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        stopPreview();
    }

    protected void startPreview() {
        if (mCamera != null || mIsCompletion) {
            return;
        }
        try {
            mCamera = openFrontCamera();
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
            // The preview is shown rotated to portrait, so width and height swap.
            int displayWidth = getResources().getDisplayMetrics().widthPixels;
            Rect previewRect = new Rect(0, 0, size.height, size.width);
            Rect detectRect = FaceDetectRectView.getPreviewDetectRect(displayWidth, size.height, size.width);
            mIDetectStrategy = FaceSDKManager.getInstance().getDetectStrategyModule();
            mIDetectStrategy.setDetectStrategyConfig(previewRect, detectRect, this);
        } catch (Exception e) {
            stopPreview();
            mTipsView.setText("相机打开失败，请检查相机权限");
        }
    }

    private Camera openFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(i);
            }
        }
        return Camera.open();
    }

    protected void stopPreview() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        mIDetectStrategy = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mIsCompletion || mIDetectStrategy == null) {
            return;
        }
        mIDetectStrategy.detectStrategy(data);
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (mIsCompletion) {
            return;
        }
        if (message != null) {
            mTipsView.setText(message);
        }
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
            mFaceDetectRectView.processDrawState(false);
            stopPreview();
            saveImage(base64ImageMap);
        }
    }

    /**
     * 采集成功后的图片(base64)处理
     */
    public abstract void saveImage(HashMap<String, String> base64Images);
}
