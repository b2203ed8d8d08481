/*
 * Base activity that gives subclasses two input paths: number recognition from a photo through the
 * Baidu OCR SDK, and a press-to-talk voice panel. OCR needs an access token requested in onCreate.
 * recognizeNumbers opens the SDK camera to save a photo at a fixed path, and onActivityResult
 * sends that file for recognition and passes the response to recognizeResult. Voice events arrive
 * as messages in handleMiscMessage, which drives MicrAnimationView and hands an alphanumeric,
 * uncanceled result to voiceRecognizeResult. Touches on mircAction call the parent's start and
 * stop to begin and end recording.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.view.micrview.MicrAnimationView;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.third.ocr.listener.IStatus;
import cn.jaldavo.sxz.ui.business.StoRecogActivity;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.orhanobut.logger.Logger;

import java.io.File;

public abstract class OcrNumbersActivity extends StoRecogActivity implements View.OnTouchListener,View.OnClickListener{

    /**
     * Request code for the camera screen; onActivityResult acts only when it comes back with this
     * code.
     */
    public static final int REQUEST_CODE_NUMBERS = 100;
    @BindView(R.id.micrTip)
    TextView micrTip;
    @BindView(R.id.mirc_action)
    LinearLayout mircAction;
    @BindView(R.id.micrAnimaView)
    MicrAnimationView micrAnimaView;
    @BindView(R.id.micrLayout)
    LinearLayout micrLayout;
    @BindView(R.id.ll_bottom_root)
    LinearLayout ll_bottom_root;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    /**
     * Token是否已经请求到
     */
    private boolean hasGotToken = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must already have bound the views, because cancel_tv and mircAction are
        // dereferenced right after it.
        initMicrView();
        cancel_tv.setVisibility(View.VISIBLE);
        mircAction.setOnTouchListener(this);
        cancel_tv.setOnClickListener(this);
        // 设置Token
        OCR.getInstance(getApplication()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放SDK
        if (!hasGotToken) {
            return;
        }
        // Release errors are caught and logged so that destroying the activity still completes.
        try {
            OCR.getInstance(getApplication()).release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refuses to start without a token. Otherwise the camera writes its photo to the getSaveFile
     * path, which onActivityResult reads back.
     */
    protected void recognizeNumbers() {
        if (!hasGotToken) {
            MyToastUtils.showErrorToast("还未获取到ORC_Token");
            return;
        }
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath", getSaveFile(getApplicationContext()));
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_CODE_NUMBERS);
    }

    /**
     * The same fixed path is used for the camera's output and for recognition, so each capture
     * overwrites the previous pic.jpg.
     */
    public static String getSaveFile(Context context) {
        String path = CommonUtils.getAppPath(context).getAbsolutePath() + File.separator + "pic.jpg";
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled capture, or a result for another request code, is ignored here after the
        // parent has handled it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_NUMBERS) {
                String filePath = getSaveFile(getApplicationContext());
                doRecognizeNumbers(filePath);
            }
        }
    }

    /**
     * The loading dialog is hidden in both callbacks, so it closes on success and on error alike.
     */
    private void doRecognizeNumbers(String filePath) {
        // 提示框
        showLoadingProgress("");
        // 参数设置
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        // 调用接口
        OCR.getInstance(getApplicationContext()).recognizeNumbers(param, new OnResultListener<OcrResponseResult>() {

            @Override
            public void onResult(OcrResponseResult result) {
                MyToastUtils.showInfoToast("进来了" + result);
                hideLoadingProgress();
                recognizeResult(result);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                hideLoadingProgress();
            }
        });
    }

    /**
     * Called only after a successful OCR response; on error the subclass is not notified.
     */
    protected abstract void recognizeResult(OcrResponseResult result);

    @Override
    protected void onStop() {
        super.onStop();
        micrAnimaView.removeCall();
    }

    private Animation openAnimation, closeAnimation;

    /**
     * The fade-in lasts 700 ms and makes micrLayout visible when it starts; the fade-out lasts 500
     * ms and hides micrLayout when it ends.
     */
    private void initMicrView() {
        openAnimation = new AlphaAnimation(0f, 1f);
        openAnimation.setDuration(700);
        openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                micrLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        closeAnimation = new AlphaAnimation(1f, 0f);
        closeAnimation.setDuration(500);
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                micrLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void handleMiscMessage(Message msg) {
        super.handleMiscMessage(msg);
        // Maps voice status messages to panel animations. For STATUS_ERROR and
        // STATUS_VOLUME_CHANGE the message object must be set; the volume text is parsed as a
        // float, so non-numeric text throws NumberFormatException.
        switch (msg.what) {
            case IStatus.STATUS_READY:
                micrAnimaView.startPreparingAnimation();
                break;
            case IStatus.STATUS_SPEAKING:
                micrAnimaView.startRecordingAnimation();
                break;
            case IStatus.STATUS_ERROR:
                MyToastUtils.showErrorToast(msg.obj.toString());
                stopRecognizingAnimation();
                break;
            case IStatus.STATUS_RECOGNITION:
                micrAnimaView.startRecordingAnimation();
                break;
            case IStatus.STATUS_VOLUME_CHANGE:
                micrAnimaView.setCurrentDBLevelMeter(Float.parseFloat(msg.obj.toString()));
                break;
            case IStatus.STATUS_FINISHED:
                String sms = msg.obj.toString();
                // The result is accepted only if it is non-empty letters and digits and the press
                // was not canceled, e.g. "AB12" passes while "AB 12" or "12-3" does not. The
                // animation is stopped in every case.
                if (!isCanceled && RegexUtils.isMatch("^[A-Za-z0-9]+$", sms)) {
                    Logger.i("----语音识别结果：" + sms);
                    closeMicrView();
                    voiceRecognizeResult(sms);
                }
                stopRecognizingAnimation();
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                event.getY();
                micrTip.setText("按住说话 向上滑动取消");
                isSpeec = true;
                isCanceled = false;
                start();
                micrAnimaView.startInitializingAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // The y position is relative to mircAction and truncated to an int. At y = -150
                // the finger is more than 130 px above the view's top and the tip switches to
                // release-to-cancel; at y = -100 it stays normal.
                float move = (int) (event.getY() - 0);
                if (move < -130) {
                    micrTip.setText("按住说话 松手取消录音");
                } else {
                    micrTip.setText("按住说话 向上滑动取消");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                micrTip.setText("按住说话");
                Logger.i("停止录音");
                // The same -130 threshold as ACTION_MOVE decides a cancel, and ACTION_CANCEL
                // always counts as one. The flag is set before stop() so it is already in place
                // when STATUS_FINISHED is handled.
                isCanceled = event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < -130;
                stop();
                isSpeec = false;
                break;
        }
        // Returning true consumes the gesture, so the move and up events keep coming to this
        // listener.
        return true;
    }

    boolean isSpeec = false;

    boolean isCanceled = false;

    /**
     * Passing null to removeCallbacksAndMessages drops every pending callback and message on
     * mHandler, including queued voice status updates, before the animation is reset.
     */
    private void stopRecognizingAnimation() {
        mHandler.removeCallbacksAndMessages(null);
        micrAnimaView.resetAnimation();
    }

    // 重置语音框高度
    private void resizeMicrView(int height) {
        ViewGroup.LayoutParams params = micrAnimaView.getLayoutParams();
        params.height = height;
        micrAnimaView.setLayoutParams(params);
    }

    // 打开语音识别view
    public void showMicrView() {
        micrLayout.setVisibility(View.VISIBLE);
        ll_bottom_root.setVisibility(View.GONE);
    }

    // 关闭语音识别view
    public void closeMicrView() {
        micrLayout.setVisibility(View.GONE);
        ll_bottom_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_tv:
                closeMicrView();
                break;
        }
    }

    /**
     * Receives the recognized voice text, which has already been checked to contain only letters
     * and digits.
     */
    protected abstract void voiceRecognizeResult(String words);
}
