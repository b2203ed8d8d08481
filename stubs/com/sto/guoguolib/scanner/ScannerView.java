// Stand-in for the guoguolib scanner (outside code, not served): a scan view without a camera; a run hands it a code with deliver(text), which reaches the listener while the preview is running.
package com.sto.guoguolib.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

public class ScannerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnScannerCompletionListener listener;
    private ScannerOptions options;
    private boolean previewing;
    private boolean lightOn;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void toggleLight(boolean on) {
        lightOn = on;
    }

    public void restartPreviewAfterDelay(long delayMs) {
        previewing = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                previewing = true;
            }
        }, delayMs);
    }

    public boolean deliver(String text) {
        if (!previewing || listener == null) {
            return false;
        }
        Result result = new Result(text, null, null, BarcodeFormat.CODE_128);
        listener.onScannerCompletion(result, ResultParser.parseResult(result), null);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF000000);
        if (options != null && options.tipText != null) {
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(options.tipText, getWidth() / 2f, getHeight() * 0.8f, paint);
        }
    }
}
