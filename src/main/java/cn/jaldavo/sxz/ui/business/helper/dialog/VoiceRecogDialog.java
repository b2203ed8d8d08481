/*
 * Bottom dialog that listens continuously for speech and passes each recognized result, stripped
 * to letters, digits and parentheses, to a listener. onCreate sets up the window, creates a
 * Handler and hands it to the recognizer through a status listener. It then starts recognition, so
 * the order handler, recognizer, start must hold. Status messages come back through
 * handleMiscMessage, which drives the microphone animation and restarts listening after each
 * finished result or error. Closing the dialog by any path goes through dismiss, which releases
 * the recognizer, resets the microphone view and notifies the listener.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.view.micrview.VoiceAnimationView;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.third.ocr.MyRecognizer;
import cn.jaldavo.sxz.third.ocr.listener.IStatus;
import cn.jaldavo.sxz.third.ocr.listener.MessageStatusRecogListener;
import cn.jaldavo.sxz.third.ocr.listener.StatusRecogListener;

import com.orhanobut.logger.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public class VoiceRecogDialog extends Dialog {

    @BindView(R.id.iv_microphone)
    ImageView ivMicrophone;
    @BindView(R.id.tv_microphone_text)
    TextView tvMicrophoneText;
    @BindView(R.id.voiceAnimationView)
    VoiceAnimationView voiceAnimationView;
    @BindView(R.id.ll_speech)
    LinearLayout llSpeech;
    /**
     * Receives results and a dismissal notice. It may be null, in which case results are dropped.
     */
    private final OnRecogVoiceResultListener onRecogVoiceResultListener;
    private Animation openAnimation;
    private Animation closeAnimation;
    private MyRecognizer myRecognizer;
    /**
     * Created in onCreate on the thread running it and given to the recognizer's listener. Status
     * messages therefore arrive on that thread.
     */
    private Handler mHandler;
    /**
     * Recognizer parameters, built on first start and reused for every restart.
     */
    private Map<String, Object> mscrMap;

    public VoiceRecogDialog(@NonNull Context context, OnRecogVoiceResultListener onRecogVoiceResultListener) {
        super(context, R.style.ActDialogStyle);
        this.onRecogVoiceResultListener = onRecogVoiceResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_recog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
                if (onRecogVoiceResultListener != null) {
                    onRecogVoiceResultListener.onDismiss();
                }
            }
        });
        Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        // The dialog window never takes key input focus, so key events go to the window behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setLayout(-1, -2);
        initMicrView();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMiscMessage(msg);
            }
        };

        // The handler must exist before initRecog, which passes it to the status listener.
        initRecog();
        startVoiceReco();
    }

    @OnClick(R.id.ll_container)
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_container:
                dismiss();
                break;
        }
    }

    /**
     * Builds a 700 ms fade-in that shows the voice animation view when it starts, and a 500 ms
     * fade-out that hides it when it ends.
     */
    private void initMicrView() {
        openAnimation = new AlphaAnimation(0f, 1.0f);
        openAnimation.setDuration(700);
        openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                voiceAnimationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        closeAnimation = new AlphaAnimation(1.0f, 0f);
        closeAnimation.setDuration(500);
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                voiceAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 开始语音输入动画
     */
    private void startVoiceReco() {
        startMicrophone();
        if (voiceAnimationView != null) {
            voiceAnimationView.startInitializingAnimation();
        }
        showMicrophone(true);
    }

    /**
     * true shows the blue microphone with the live animation; false shows the black microphone and
     * its hint text instead.
     */
    private void showMicrophone(boolean state) {
        if (state) {
            ivMicrophone.setImageResource(R.drawable.microphone_blue);
            tvMicrophoneText.setVisibility(View.GONE);
            voiceAnimationView.setVisibility(View.VISIBLE);
        } else {
            ivMicrophone.setImageResource(R.drawable.microphone_black);
            tvMicrophoneText.setVisibility(View.VISIBLE);
            voiceAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理语音
     */
    private void handleMiscMessage(Message msg) {
        switch (msg.what) {
            case IStatus.STATUS_READY: {
                if (voiceAnimationView != null) {
                    voiceAnimationView.startPreparingAnimation();
                }
                break;
            }
            case IStatus.STATUS_SPEAKING:
            case IStatus.STATUS_RECOGNITION: {
                if (voiceAnimationView != null) {
                    voiceAnimationView.startRecordingAnimation();
                }
                break;
            }
            // A final result is filtered and delivered only if something survives the filter.
            // Listening then restarts, so the dialog keeps recognizing until dismissed. With a
            // null result object nothing restarts.
            case IStatus.STATUS_FINISHED: {
                if (msg.obj != null) {
                    String resultStr = msg.obj.toString();
                    String voiceString = filter(resultStr);
                    if (!TextUtils.isEmpty(voiceString) && onRecogVoiceResultListener != null) {
                        Logger.i("输出识别结果：" + voiceString);
                        onRecogVoiceResultListener.onResult(voiceString);
                    }
                    //开启新的语音检查
                    startMicrophone();
                    if (voiceAnimationView != null) {
                        voiceAnimationView.startInitializingAnimation();
                    }
                }

                break;
            }
            // After an error the session is cancelled and a fresh one started, so recognition
            // resumes without user action.
            case IStatus.STATUS_ERROR: {
                cancelMicrophone();
                startMicrophone();
                if (voiceAnimationView != null) {
                    voiceAnimationView.startInitializingAnimation();
                }
                break;
            }
            case IStatus.STATUS_VOLUME_CHANGE: {
                if (voiceAnimationView != null) {
                    // The message object must be a numeric string; anything else makes parseFloat
                    // throw.
                    voiceAnimationView.setCurrentDBLevelMeter(Float.parseFloat(msg.obj.toString()));
                }
                break;
            }
        }
    }

    /**
     * 过滤字母、数字和括号以外的所有字符
     */
    public static String filter(String character) {
        // The character class keeps letters, digits and the two parentheses and removes everything
        // else. For example, "SF 12-34(a)" becomes "SF1234(a)".
        return character.replaceAll("[^(a-zA-Z0-9)]", "");
    }

    /**
     * Drops every queued status message before resetting, so no late update restarts the
     * animation.
     */
    private void stopRecognizingAnimation() {
        mHandler.removeCallbacksAndMessages(null);
        voiceAnimationView.resetAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void stopMicrophone() {
        if (myRecognizer != null) {
            myRecognizer.stop();
        }
    }

    private void cancelMicrophone() {
        if (myRecognizer != null) {
            myRecognizer.cancel();
        }
    }

    /**
     * Creates the recognizer only once; after destroyMicrophone it is null and would be created
     * again here.
     */
    private void initRecog() {
        if (myRecognizer == null) {
            StatusRecogListener recogListener = new MessageStatusRecogListener(mHandler);
            myRecognizer = new MyRecognizer(getContext(), recogListener);
        }
    }

    /**
     * Releases the recognizer and nulls it, so later start, stop or cancel calls do nothing.
     */
    private void destroyMicrophone() {
        if (myRecognizer != null) {
            myRecognizer.release();
            myRecognizer = null;
        }
    }

    /**
     * Does nothing if the recognizer has been released.
     */
    private void startMicrophone() {
        if (mscrMap == null) {
            mscrMap = new LinkedHashMap<String, Object>();
            mscrMap.put("accept-audio-volume", true);
            mscrMap.put("vad", "dnn");
        }
        if (myRecognizer != null) {
            myRecognizer.start(mscrMap);
        }
    }

    /**
     * Every close path lands here, including outside taps and the container click. The listener is
     * told first, then the recognizer is released before the window goes away.
     */
    @Override
    public void dismiss() {
        if (onRecogVoiceResultListener != null) {
            onRecogVoiceResultListener.onDismiss();
        }

        destroyMicrophone();
        // Switches the view to the idle black microphone with its hint text.
        showMicrophone(false);
        super.dismiss();
    }

    public interface OnRecogVoiceResultListener {
        void onResult(String result);

        void onDismiss();
    }

}
