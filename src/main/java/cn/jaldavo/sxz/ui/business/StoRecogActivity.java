/*
 * Provides a speech recognition base screen. onCreate builds a Handler and hands it to a
 * MessageStatusRecogListener, then creates the MyRecognizer around that listener. Messages posted
 * to the Handler are routed to handleMiscMessage, which records the latest code in status.
 * Subclasses drive the recogniser through start, stop and cancel. The recogniser is released
 * either in onPause when the screen is finishing or in onDestroy, and the null check in destroy_2
 * makes the second call a no-op.
 */
package cn.jaldavo.sxz.ui.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import cn.jaldavo.sxz.third.ocr.MyRecognizer;
import cn.jaldavo.sxz.third.ocr.listener.IStatus;
import cn.jaldavo.sxz.third.ocr.listener.MessageStatusRecogListener;
import cn.jaldavo.sxz.third.ocr.listener.StatusRecogListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 语音识别业务基类
 */
public abstract class StoRecogActivity extends FBusinessActivity {


    protected Map<String, Object> mscrMap;

    /**
     * 识别引擎实例
     */
    protected MyRecognizer myRecognizer;
    protected Handler mHandler;
    protected int status;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The handler must exist before initRecog, because the listener is built around it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMiscMessage(msg);
            }

        };
        initRecog();
        super.onCreate(savedInstanceState);
    }

    /**
     * Codes listed here are stored in status, and any other message code leaves status unchanged.
     * Subclasses can override this to react to each stage.
     */
    protected void handleMiscMessage(Message msg) {
        switch (msg.what) {
            case -1:
            case IStatus.STATUS_READY:
            case IStatus.STATUS_SPEAKING:
            case IStatus.STATUS_RECOGNITION:
                status = msg.what;
                break;
            case IStatus.STATUS_FINISHED:
                status = msg.what;
                break;
            case IStatus.STATUS_VOLUME_CHANGE:
                status = msg.what;
                break;

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            destroy_2();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mHandler) {
            // Dropping pending messages stops status updates from reaching a stopped screen.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        destroy_2();
        super.onDestroy();
    }

    private void destroy_2() {
        if (myRecognizer != null) {
            myRecognizer.release();
            myRecognizer = null;
        }
    }

    /**
     * Precondition: the recogniser must not have been released yet, because unlike start these
     * calls do not check for null.
     */
    protected void stop() {
        myRecognizer.stop();
    }

    protected void cancel() {
        myRecognizer.cancel();
    }

    protected void initRecog() {
        if (myRecognizer == null) {
            StatusRecogListener recogListener = new MessageStatusRecogListener(mHandler);
            myRecognizer = new MyRecognizer(this, recogListener);
            status = -1;
        }
    }

    protected void start() {
        // Defaults are added only when no map exists yet, so a subclass that fills mscrMap first
        // keeps its own parameters.
        if (mscrMap == null) {
            mscrMap = new LinkedHashMap<String, Object>();
            mscrMap.put("accept-audio-volume", true);
            mscrMap.put("vad", "touch");
        }
        if (myRecognizer != null)
            myRecognizer.start(mscrMap);
    }

}
