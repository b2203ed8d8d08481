package cn.jaldavo.sxz.third.ocr.listener;

import android.os.Handler;
import android.os.Message;

/**
 * Posts each step to the screen's handler: what is the IStatus code; the final result carries the
 * best text, a volume change its level.
 */
public class MessageStatusRecogListener extends StatusRecogListener {

    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAsrReady() {
        super.onAsrReady();
        send(null);
    }

    @Override
    public void onAsrBegin() {
        super.onAsrBegin();
        send(null);
    }

    @Override
    public void onAsrEnd() {
        super.onAsrEnd();
        send(null);
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        super.onAsrFinalResult(results);
        send(results == null || results.length == 0 ? null : results[0]);
    }

    @Override
    public void onAsrFinishError(int errorCode, String errorMessage) {
        super.onAsrFinishError(errorCode, errorMessage);
        send(errorMessage);
    }

    @Override
    public void onAsrVolume(int volumePercent) {
        super.onAsrVolume(volumePercent);
        send(String.valueOf(volumePercent));
    }

    @Override
    public void onAsrExit() {
        super.onAsrExit();
        send(null);
    }

    private void send(Object obj) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(status, obj);
        handler.sendMessage(msg);
    }
}
