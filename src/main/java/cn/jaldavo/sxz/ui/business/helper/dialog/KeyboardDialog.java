/*
 * Shows a panel anchored at the bottom, with a custom keyboard that types into a given EditText,
 * plus voice input and a scan button. The constructor lays out and wires the views.
 * showKeyboardView then attaches a SoftKeyBoardHelper to the field, creates the Handler once and
 * creates the recognizer when none exists; setEditText repeats this for another field. Tapping the
 * speech row toggles recognition. Recognizer status arrives as Handler messages, and
 * handleMiscMessage passes digit-only results to the listener and restarts listening after each
 * result or error. dismiss notifies the listener and releases the recognizer.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.android.view.keyboard.SoftKeyBoardHelper;
import cn.jaldavo.android.view.micrview.VoiceAnimationView;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.third.ocr.MyRecognizer;
import cn.jaldavo.sxz.third.ocr.listener.IStatus;
import cn.jaldavo.sxz.third.ocr.listener.MessageStatusRecogListener;
import cn.jaldavo.sxz.third.ocr.listener.StatusRecogListener;
import cn.jaldavo.sxz.ui.scan.PhoneNumScanActivity;

import com.orhanobut.logger.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 自定义键盘Dialog
 */
public class KeyboardDialog extends Dialog implements View.OnClickListener {

    private final Context              mContext;
    private       InputKeyBoard        keyboardView;
    private       EditText             editText;
    /**
     * When true, showKeyboardView opens the keyboard and the speech row; when false, both stay
     * hidden.
     */
    private       boolean              hasFocus;
    private       SoftKeyBoardHelper   keyBoardHelper     = null;
    private       LinearLayout         llSpeechInput;
    private       LinearLayout         llSpeech;
    private       LinearLayout         llScan;
    private       RelativeLayout       rlDialogContent;
                  TextView             tvMicrophoneText;
                  ImageView            ivMicrophone;
    private       VoiceAnimationView   voiceAnimationView;
    /**
     * True while recognition is switched on; handlerVoiceReco flips it and dismiss resets it.
     */
    private       boolean              isVoiceReco        = false;
    private       Animation            openAnimation;
    private       Animation            closeAnimation;
    private       Handler              mHandler;
    /**
     * Built on the first start and reused for every later start.
     */
    private       Map<String, Object>  mscrMap;              //语音配置
    /**
     * Created by initRecog and nulled by destroyMicrophone; every recognizer call is skipped while
     * it is null.
     */
    private       MyRecognizer         myRecognizer;
    /**
     * Receives digit-only results and a call on every dismiss; may be null.
     */
    private final OnRecogVoiceResultListener onRecogVoiceResultListener;

    public interface OnRecogVoiceResultListener {
        void onResult(String result);

        void onDismiss();
    }

    /**
     * setContentView must come before initViews so findViewById resolves. FLAG_NOT_FOCUSABLE keeps
     * this window from taking input focus, so focus can stay on editText in the window behind it.
     * The width fills the screen and the height wraps the panel.
     */
    public KeyboardDialog(@NonNull Context context, EditText editText, boolean hasFocus, OnRecogVoiceResultListener onRecogVoiceResultListener) {
        super(context, R.style.ActDialogStyle);
        this.setContentView(R.layout.dialog_keyboard);
        mContext = context;
        this.editText = editText;
        this.hasFocus = hasFocus;
        this.onRecogVoiceResultListener = onRecogVoiceResultListener;
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        setEvents();
        showKeyboardView();
    }

    /**
     * 初始化微动画显示层
     */
    private void initMicrView() {
        //开始识别动画
        openAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Fades in over 700 ms and makes voiceAnimationView visible as it starts; the close fade
        // below takes 500 ms and hides the view when it ends.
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
        //关闭识别动画
        closeAnimation = new AlphaAnimation(1.0F, 0.0F);
        closeAnimation.setDuration(500L);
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

    private void setEvents() {
        rlDialogContent.setOnClickListener(this);
        llSpeech.setOnClickListener(this);
        llScan.setOnClickListener(this);
    }

    private void initViews() {
        keyboardView = (InputKeyBoard) findViewById(R.id.keyboard_view);
        llSpeechInput = (LinearLayout) findViewById(R.id.ll_speech_input);
        llSpeech = (LinearLayout) findViewById(R.id.ll_speech);
        llScan = (LinearLayout) findViewById(R.id.ll_scan);
        rlDialogContent = (RelativeLayout) findViewById(R.id.rl_dialog_content);
        tvMicrophoneText = (TextView) findViewById(R.id.tv_microphone_text);
        ivMicrophone = (ImageView) findViewById(R.id.iv_microphone);
        voiceAnimationView = (VoiceAnimationView) findViewById(R.id.voiceAnimationView);
    }

    /**
     * Points the keyboard at another field and reruns showKeyboardView, which also recreates the
     * recognizer if dismiss released it.
     */
    public void setEditText(EditText editText, boolean hasFocus) {
        this.editText = editText;
        this.hasFocus = hasFocus;
        showKeyboardView();
    }

    /**
     * The Handler must exist before initRecog, which hands it to the recognizer's listener. The
     * Handler is kept across calls, while the animations and the keyboard helper are rebuilt on
     * each call. The keyboard is hidden first and reopened only when hasFocus is true.
     */
    private void showKeyboardView() {

        //初始化微动画显示层
        initMicrView();

        //消息处理
        if (null == mHandler) mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs on the looper of the thread that created the Handler, so the view updates
                // in handleMiscMessage happen there.
                KeyboardDialog.this.handleMiscMessage(msg);
            }

        };
        //初始化语音识别
        initRecog();

        //键盘处理
        keyBoardHelper = new SoftKeyBoardHelper(keyboardView, editText);
        keyBoardHelper.hideKeyboard();
        llSpeechInput.setVisibility(View.GONE);
        if (hasFocus) {
            keyBoardHelper.showKeyboard();
            llSpeechInput.setVisibility(View.VISIBLE);
        } else {
            keyBoardHelper.hideKeyboard();
            llSpeechInput.setVisibility(View.GONE);
        }
        // The confirm key hides the keyboard, clears focus from the field and closes the dialog,
        // which also releases the recognizer.
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String text) {
                keyBoardHelper.hideKeyboard();
                llSpeechInput.setVisibility(View.GONE);
                //清除焦点
                editText.clearFocus();
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.rl_dialog_content:
                // The field is unfocused only when one is set; the dialog closes either way.
                if (editText!= null ) editText.clearFocus();
                dismiss();
                break;
            case R.id.ll_speech:
                handlerVoiceReco();
                break;
            case R.id.ll_scan:
                doScanPhoneNum();
                break;
        }
    }

    /**
     * Launches PhoneNumScanActivity from mContext; the dialog stays open meanwhile.
     */
    private void doScanPhoneNum() {
        Intent intent = new Intent(mContext, PhoneNumScanActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Toggles recognition. Turning it off stops the recognizer, drops pending status messages and
     * resets the animation. Turning it on starts listening with the initializing animation. Either
     * way, the microphone icon and text then follow the new state.
     */
    private void handlerVoiceReco() {
        if(isVoiceReco){
            stopMicrophone();
            stopRecognizingAnimation();
            isVoiceReco = false;
        }else{
            startMicrophone();
            if (null != voiceAnimationView) {
                voiceAnimationView.startInitializingAnimation();//开始播放语音动画
            }
            isVoiceReco = true;
        }
        //显示麦克风
        showMicrophone(isVoiceReco);
    }

    /**
     * Blue icon with the animation view while listening; black icon with the hint text otherwise.
     */
    private void showMicrophone(boolean isShow) {
        if(isShow){//正在语音识别中，则显示麦克风及动画
            ivMicrophone.setImageResource(R.drawable.microphone_blue);
            tvMicrophoneText.setVisibility(View.GONE);
            voiceAnimationView.setVisibility(View.VISIBLE);
        }else{
            ivMicrophone.setImageResource(R.drawable.microphone_black);
            tvMicrophoneText.setVisibility(View.VISIBLE);
            voiceAnimationView.setVisibility(View.GONE);
        }
    }


    /**
     * 识别过程Message
     * @param msg
     */
    private void handleMiscMessage(Message msg) {
        // Maps recognizer status codes to animation stages: READY shows the preparing stage, and
        // SPEAKING or RECOGNITION shows the recording stage.
        switch (msg.what) {
            case IStatus.STATUS_READY://准备
                if (null != voiceAnimationView) {
                    voiceAnimationView.startPreparingAnimation();
                }
                break;
            case IStatus.STATUS_SPEAKING: //说话
            case IStatus.STATUS_RECOGNITION://录音
                if (null != voiceAnimationView) {
                    voiceAnimationView.startRecordingAnimation();
                }
                break;
            case IStatus.STATUS_FINISHED://识别
                // A finished result is reduced to digits, so "dial 12 34" becomes "1234", and is
                // passed on only if a digit remains. Listening then restarts so input continues. A
                // null result skips both steps.
                if (msg.obj != null) {
                    String voiceString = msg.obj.toString();
                    String resultStr = filter(voiceString);
                    if (!TextUtils.isEmpty(resultStr) && onRecogVoiceResultListener != null) {
                        Logger.i("输出识别结果：" + resultStr);
                        onRecogVoiceResultListener.onResult(resultStr);
                    }
                    //识别后，重新开启识别
                    startMicrophone();
                    //开启动画，不需要微动画
                    if (null != voiceAnimationView) {
                        voiceAnimationView.startInitializingAnimation();
                    }
                }
                break;
            case IStatus.STATUS_ERROR:
                // Cancelling first clears the failed session before a new one starts.
                cancelMicrophone();
                startMicrophone();
                //开启动画，不需要微动画
                if (null != voiceAnimationView) {
                    voiceAnimationView.startInitializingAnimation();
                }
                break;
            case IStatus.STATUS_VOLUME_CHANGE:
                //声音振幅过程
                if (null != voiceAnimationView) {
                    // msg.obj carries the level as text and is parsed to a float for the meter.
                    voiceAnimationView.setCurrentDBLevelMeter(Float.parseFloat(msg.obj.toString()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 过滤非数字字符
     * @param character
     * @return
     */
    public static String filter(String character) {
        // Deletes every character outside 0-9, e.g. "a1-2 3" gives "123"; the result is empty when
        // there are no digits, and the caller then reports nothing.
        return character.replaceAll("[^0-9]", "");
    }


    private void stopRecognizingAnimation() {
        // Removing queued messages keeps a late status from restarting the animation after
        // recognition has been switched off.
        mHandler.removeCallbacksAndMessages(null);
        voiceAnimationView.resetAnimation();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Clears queued status messages so none are handled after the dialog stops.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 说话结束，等待识别
     */
    private void stopMicrophone() {
        if (null != myRecognizer) {
            myRecognizer.stop();
        }
    }

    /**
     * 清除语音缓存，取消识别
     */
    private void cancelMicrophone() {
        if (null != myRecognizer) {
            myRecognizer.cancel();
        }
    }

    /**
     * 初始化语音识别
     */
    private void initRecog() {
        if (null == myRecognizer) {
            StatusRecogListener recogListener = new MessageStatusRecogListener(mHandler);
            // Created only when absent; the listener is given mHandler, so status messages reach
            // handleMiscMessage.
            myRecognizer = new MyRecognizer(getContext(), recogListener);
        }
    }

    /**
     * 释放语音识别
     */
    private void destroyMicrophone() {
        if (null != myRecognizer) {
            myRecognizer.release();
            myRecognizer = null;
        }
    }

    /**
     * 开始语音识别
     */
    private void startMicrophone() {
        // Parameters are built on the first start and reused; without a recognizer, the start call
        // is skipped.
        if (null == mscrMap) {
            mscrMap = new LinkedHashMap<>();
            mscrMap.put("accept-audio-volume", true);
            mscrMap.put("vad", "dnn");

        }
        if (null != myRecognizer) {
            myRecognizer.start(mscrMap);
        }
    }

    @Override
    public void dismiss() {
        // Notifies the listener, then releases the recognizer and resets the microphone state and
        // icon before the real dismiss. Voice input stays inert until showKeyboardView runs again
        // through setEditText.
        if (null != onRecogVoiceResultListener) {
            onRecogVoiceResultListener.onDismiss();
        }
        destroyMicrophone();

        isVoiceReco = false;
        showMicrophone(false);

        super.dismiss();
    }
}
