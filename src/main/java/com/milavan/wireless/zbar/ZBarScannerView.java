package com.milavan.wireless.zbar;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.List;

import cn.jaldavo.android.scan.zbar.Image;
import cn.jaldavo.android.scan.zbar.ImageScanner;
import cn.jaldavo.android.scan.zbar.Symbol;
import me.dm7.barcodescanner.zbar.BarcodeFormat;

/**
 * Camera preview with the finder overlaid. While scanning, each preview frame is decoded inside the
 * finder's rect and the first code found goes to the result handler.
 */
public class ZBarScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final SurfaceView mPreview;
    private final ViewFinderView mViewFinderView;
    private Camera mCamera;
    private ResultHandler mResultHandler;
    private List<BarcodeFormat> mFormats = BarcodeFormat.ALL_FORMATS;
    private ImageScanner mScanner;
    private boolean mScanning;
    private boolean mFlashOn;
    private boolean mAutoFocus = true;
    private boolean mSurfaceReady;

    public ZBarScannerView(Context context) {
        this(context, null);
    }

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mViewFinderView = new ViewFinderView(context);
        addView(mViewFinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupScanner();
    }

    public void setFormats(List<BarcodeFormat> formats) {
        mFormats = formats;
        setupScanner();
    }

    private void setupScanner() {
        mScanner = new ImageScanner();
        mScanner.setConfig(Symbol.NONE, 0, 0);
        for (BarcodeFormat format : mFormats) {
            mScanner.setConfig(format.getId(), 0, 1);
        }
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    public void removeResultHandler() {
        mResultHandler = null;
    }

    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
            return;
        }
        if (mCamera == null) {
            return;
        }
        applyParameters();
        if (mSurfaceReady) {
            startPreview();
        }
    }

    public void stopCamera() {
        if (mCamera == null) {
            return;
        }
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    public void startScan() {
        mScanning = true;
        if (mCamera != null) {
            mCamera.setPreviewCallback(this);
        }
    }

    public void stopScan() {
        mScanning = false;
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
        }
    }

    public void setFlash(boolean flag) {
        mFlashOn = flag;
        applyParameters();
    }

    public void setAutoFocus(boolean state) {
        mAutoFocus = state;
        applyParameters();
    }

    public void setShowFrame(boolean showFrame) {
        mViewFinderView.setVisibility(showFrame ? VISIBLE : GONE);
    }

    private void applyParameters() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flash = mFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(flash)) {
            parameters.setFlashMode(flash);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (mAutoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            if (mScanning) {
                mCamera.setPreviewCallback(this);
            }
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mScanning || mResultHandler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        Image barcode = new Image();
        barcode.setFormat("Y800");
        barcode.setSize(size.width, size.height);
        barcode.setData(data);
        Rect rect = mViewFinderView.getFramingRect();
        if (rect != null && getWidth() > 0 && getHeight() > 0) {
            // The finder rect is in view pixels; the frame is in preview pixels.
            int left = rect.left * size.width / getWidth();
            int top = rect.top * size.height / getHeight();
            int width = Math.min(rect.width() * size.width / getWidth(), size.width - left);
            int height = Math.min(rect.height() * size.height / getHeight(), size.height - top);
            barcode.setCrop(left, top, width, height);
        }
        if (mScanner.scanImage(barcode) == 0) {
            return;
        }
        for (Symbol sym : mScanner.getResults()) {
            String contents = sym.getData();
            if (TextUtils.isEmpty(contents)) {
                continue;
            }
            Result result = new Result();
            result.setContents(contents);
            result.setBarcodeFormat(formatOf(sym.getType()));
            mResultHandler.handleResult(result);
            break;
        }
    }

    private static BarcodeFormat formatOf(int type) {
        for (BarcodeFormat format : BarcodeFormat.ALL_FORMATS) {
            if (format.getId() == type) {
                return format;
            }
        }
        return new BarcodeFormat(type, String.valueOf(type));
    }
}
