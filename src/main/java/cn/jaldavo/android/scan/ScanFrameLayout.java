/*
 * A FrameLayout that stacks a camera SurfaceView under a ScanAreaView overlay and links them to
 * CameraManager and ScanHandler. The host calls init(context) once, then onResume and onPause from
 * its lifecycle. onResume opens the camera as soon as the surface exists, either directly or
 * through surfaceCreated, and creates the ScanHandler. onPause stops the handler and closes the
 * camera. As the IUiDecoder for the handler, this layout supplies decode types based on the scan
 * type, the auto-parse flag and the scan area, and forwards decoded text and raw frames to the
 * callbacks set by the host.
 */
package cn.jaldavo.android.scan;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import cn.jaldavo.android.scan.camera.CameraManager;
import cn.jaldavo.android.scan.decode.DecodeType;
import cn.jaldavo.android.scan.decode.IUiDecoder;
import cn.jaldavo.android.scan.decode.ScanHandler;
import cn.jaldavo.android.scan.utils.DpUtil;

import java.io.IOException;

/**
 * 扫码布局：相机预览 + 扫描区域，解码结果通过回调返回
 */
public class ScanFrameLayout extends FrameLayout implements IUiDecoder, SurfaceHolder.Callback {
    /**
     * Scan-type values also read by ScanAreaView to choose between a fixed-height frame and a
     * square frame.
     */
    public static final int SIMPLE = 0;//SIMPLE
    public static final int QR = 1;//QR_LINE -->全支持
    /**
     * Null until the camera opens and set back to null in onPause, so every use checks for null.
     */
    private ScanHandler handler;
    //SurfaceHolder回调
    private boolean hasSurface;
    private int scanType;
    private boolean is_auto_parse;


    /*------------------Ui--------------------------*/
    private SurfaceView surfaceView;
    private ScanAreaView containerView;

    /**
     * Defaults apply when attributes are missing: SIMPLE, a top margin of 80dp, a side margin of
     * 15dp for SIMPLE or 60dp otherwise, a height of 160dp, and auto-parse on. The SurfaceView is
     * added first, so the overlay is drawn on top of it.
     */
    public ScanFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanFrameLayout);
        int scanType = typedArray.getInt(R.styleable.ScanFrameLayout_scan_type, SIMPLE);
        int margin_top = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_area_margin_top, DpUtil.dp2px(getContext(), 80));
        int margin_lr = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_area_margin_left_or_right, DpUtil.dp2px(getContext(), scanType == SIMPLE ? 15 : 60));
        int area_height = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_area_height, DpUtil.dp2px(getContext(), 160));
        is_auto_parse = typedArray.getBoolean(R.styleable.ScanFrameLayout_is_auto_parse, true);
        String tip = typedArray.getString(R.styleable.ScanFrameLayout_tip_text);
        typedArray.recycle();
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
        containerView = new ScanAreaView(getContext(), scanType, margin_top, margin_lr, area_height, tip);
        addView(containerView);
        setScanType(scanType);
    }

    public void setTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            containerView.setTip(tip);
        }
    }

    /**
     * Toggles between SIMPLE and QR, updates the overlay so the frame is remeasured, and, if a
     * handler exists, notifies it so it reads the new decode types.
     */
    public void changeScanType() {
        if (scanType == SIMPLE) {
            setScanType(QR);
        } else {
            setScanType(SIMPLE);
        }
        containerView.setScanType(scanType);
        if (handler != null) handler.change(this);
    }

    private void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public int getScanType() {
        return scanType;
    }

    /**
     * If opening the driver fails, the method returns without a handler, so no decoding happens
     * until a later resume succeeds. A handler is created only when none exists.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new ScanHandler(this);
        }
    }

    /**
     * SurfaceHolder.Callback
     *
     * @param holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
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
        hasSurface = false;
    }

    public void init(Context ctx) {
        CameraManager.init(ctx);
        hasSurface = false;
    }

    public void onResume() {
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {//activity在paused时但不会stopped,因此surface仍旧存在；surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {//重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * The handler is stopped before the driver closes and nulled, so the next onResume creates a
     * new one.
     */
    public void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    //开启闪光灯
    public void openFlash() {
        CameraManager.get().openLight();
    }

    //关闭闪光灯
    public void closeFlash() {
        CameraManager.get().offLight();
    }

    //扫码成功回调
    ScanResultCallBack scanResultCallBack;

    public interface ScanResultCallBack {
        void scanSuccess(String result);
    }

    @Override
    public void handleDecode(String result) {
        // Results are dropped when no callback is set.
        if (scanResultCallBack != null) {
            scanResultCallBack.scanSuccess(result);
        }
    }

    @Override
    public int[] getDecodeType() {
        // QR mode decodes every type in DecodeType.ALL; SIMPLE decodes only the DecodeType.SIMPLE
        // set.
        if (scanType == SIMPLE) {
            return DecodeType.SIMPLE;//解码类型
        } else {
            return DecodeType.ALL;
        }
    }

    @Override
    public boolean isAutoParse() {
        return is_auto_parse;
    }

    public void setAutoParse(boolean is_auto_parse) {
        this.is_auto_parse = is_auto_parse;
        // The new flag reaches a running handler only through this change call.
        if (handler != null) handler.change(this);
    }

    /**
     * Receives raw frame bytes with their width and height, forwarded from the decoder side.
     */
    ScanDataCallBack scanDataCallBack;

    public interface ScanDataCallBack {
        void handlerData(byte[] data, int imgW, int imgH);
    }

    @Override
    public void handlerData(byte[] data, int imgW, int imgH) {
        if (scanDataCallBack != null) {
            scanDataCallBack.handlerData(data, imgW, imgH);
        }
    }

    @Override
    public IScanArea getScanArea() {
        return containerView;
    }

    /**
     * Overrides View.getHandler, so callers get the ScanHandler or null instead of the view's
     * UI-thread handler.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setScanResultCallBack(ScanResultCallBack scanResultCallBack) {
        this.scanResultCallBack = scanResultCallBack;
    }

    public void setScanDataCallBack(ScanDataCallBack scanDataCallBack) {
        this.scanDataCallBack = scanDataCallBack;
    }
}
