package cn.jaldavo.android.scan.decode;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

import cn.jaldavo.android.scan.camera.CameraManager;

/**
 * 界面线程上的扫码流程：取帧交给解码线程，解出后回调界面，再继续取帧
 * 消息：11 解码一帧，12 结束解码线程，13 成功，14 未解出，15 继续取帧
 */
public final class ScanHandler extends Handler {

    private static final long NEXT_SCAN_DELAY = 1500;

    private IUiDecoder iUiDecoder;
    private Thread decodeThread;
    private DecodeHandler decodeHandler;
    private boolean running;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            DecodeHandler handler = decodeHandler;
            if (handler == null || data == null || camera == null) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            handler.obtainMessage(11, size.width, size.height, data).sendToTarget();
        }
    };

    public ScanHandler(IUiDecoder iUiDecoder) {
        super(Looper.getMainLooper());
        this.iUiDecoder = iUiDecoder;
        startDecodeThread();
        running = true;
        CameraManager.get().startPreview();
        requestFrame();
    }

    /**
     * DecodeHandler 绑定创建它的线程的 Looper，所以在解码线程里创建
     */
    private void startDecodeThread() {
        final IUiDecoder ui = iUiDecoder;
        final CountDownLatch ready = new CountDownLatch(1);
        final DecodeHandler[] created = new DecodeHandler[1];
        decodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                created[0] = new DecodeHandler(ui);
                ready.countDown();
                Looper.loop();
            }
        }, "scan-decode");
        decodeThread.start();
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        decodeHandler = created[0];
    }

    private void requestFrame() {
        if (running) {
            CameraManager.get().requestPreviewFrame(previewCallback);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 13:
                iUiDecoder.handleDecode((String) msg.obj);
                sendEmptyMessageDelayed(15, NEXT_SCAN_DELAY);
                break;
            case 14:
            case 15:
                requestFrame();
                break;
            default:
                break;
        }
    }

    /**
     * 码制或解析方式改变后重建解码线程
     */
    public void change(IUiDecoder iUiDecoder) {
        this.iUiDecoder = iUiDecoder;
        stopDecodeThread();
        startDecodeThread();
    }

    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        stopDecodeThread();
        removeMessages(13);
        removeMessages(14);
        removeMessages(15);
    }

    private void stopDecodeThread() {
        if (decodeHandler != null) {
            Message.obtain(decodeHandler, 12).sendToTarget();
            decodeHandler = null;
        }
        if (decodeThread != null) {
            try {
                decodeThread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            decodeThread = null;
        }
    }
}
