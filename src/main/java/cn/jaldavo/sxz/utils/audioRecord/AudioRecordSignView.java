/*
 * Runs a voice-signature recording panel as a state machine over RecordViewState. Each setState
 * stores the state and calls showStateView, which resets the shared widgets, sets them up for the
 * new state and tells the AudioCallListener, which does the real recording and playback. A tap
 * from IDLE starts a 3-second countdown timer. When it ends, RECORDING begins, and a one-second
 * runnable updates the clock and meter and stops by itself at 70. Taps then move between STOP and
 * PLAY_AUDIO. The timer and runnable are cancelled when the view is detached.
 */
package cn.jaldavo.sxz.utils.audioRecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.view.micrview.VoiceAnimationView;
import cn.jaldavo.refresh.util.DensityUtil;
import cn.jaldavo.sxz.R;

import java.util.Random;

public class AudioRecordSignView extends FrameLayout {

    private LinearLayout audioViewLayout;
    private TextView tvRecordTime;
    private VoiceAnimationView voiceAnimationView;
    private ImageView audioStateAction;
    private LinearLayout countDownLayout;
    private ImageView countDownState;
    private TextView tvCountDown;
    private TextView againAudioAction;
    private TextView confirmAction;
    private TextView tvSignContent;//语音录制标签文案

    private Animation mExpandAnimation;// 弹出动画
    private Animation mCloseAnimation;// 关闭动画
    /**
     * Volatile so a read from another thread sees the latest state; views still change only
     * through setState.
     */
    private volatile RecordViewState state = RecordViewState.IDLE;
    /**
     * Set on entering RECORDING and cleared in stopRecordTask, so the short-recording check runs
     * once for each recording.
     */
    private boolean isStartRecord = false;
    private CountDownTimer playRecordTimer;
    private String signContent;
    private Random random = new Random();
    /**
     * Count of runnable ticks, one per second; reset on each RECORDING entry.
     */
    int record = 0;
    private AudioCallListener audioCallListener;

    public enum RecordViewState {
        IDLE, // 未开始录制
        PLAY_RECORD, // 提示音3秒倒数
        RECORDING, // 录制中
        STOP, // 录制完成
        PLAY_AUDIO; // 播放录音中
    }

    public AudioRecordSignView(@NonNull Context context) {
        this(context, null);
    }

    public AudioRecordSignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordSignView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RecordViewState getState() {
        return state;
    }

    /**
     * Rendering follows every assignment, so setting the same state twice repeats its side
     * effects, such as listener calls or a new countdown.
     */
    public synchronized void setState(RecordViewState state) {
        this.state = state;
        showStateView();
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
        // Null or empty content is stored but leaves the label's current text.
        if (!TextUtils.isEmpty(signContent)) {
            tvSignContent.setText(signContent);
        }
    }

    public void setAudioCallListener(AudioCallListener audioCallListener) {
        this.audioCallListener = audioCallListener;
    }


    private void initView(Context context) {
        if (context == null) return;
        // Passing this as root attaches the inflated layout to this view, so every lookup below
        // runs on it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_audio_record_sign_layout, this);
        audioViewLayout = view.findViewById(R.id.audioView_layout);
        tvRecordTime = view.findViewById(R.id.tv_recordTime);
        voiceAnimationView = view.findViewById(R.id.voiceAnimationView);
        audioStateAction = view.findViewById(R.id.audioStateAction);
        countDownLayout = view.findViewById(R.id.countDown_layout);
        countDownState = view.findViewById(R.id.countDown_state);
        tvCountDown = view.findViewById(R.id.tv_countDown);
        againAudioAction = view.findViewById(R.id.againAudioAction);
        confirmAction = view.findViewById(R.id.confirmAction);
        tvSignContent = view.findViewById(R.id.tv_signContent);
        setListener();
        // Renders the initial IDLE state; that branch uses no Animation objects, so it can run
        // before initAnimal.
        showStateView();
        initAnimal();
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        audioStateAction.setOnClickListener(v -> {
            // Taps during the countdown are ignored, so it cannot be cut short or restarted from
            // this button.
            if (state.equals(RecordViewState.PLAY_RECORD)) return;
            switch (state) {
                case IDLE:
                    setState(RecordViewState.PLAY_RECORD);
                    break;
                case RECORDING: //录制中
                // Both recording and playback stop on a tap; from STOP a tap plays the recording
                // back.
                case PLAY_AUDIO:
                    setState(RecordViewState.STOP);
                    break;
                case STOP: // 停止
                    setState(RecordViewState.PLAY_AUDIO);
                    break;
            }
        });


        againAudioAction.setOnClickListener(v -> {
            // Restarts the countdown from any state; entering PLAY_RECORD first sends commandStop.
            setState(RecordViewState.PLAY_RECORD);
        });

        confirmAction.setOnClickListener(v -> {
            // STOP is set before the callback, so recording or playback has stopped and
            // commandStop was sent before confirmAudioSign runs.
            setState(RecordViewState.STOP);
            if (audioCallListener != null) audioCallListener.confirmAudioSign();
        });
    }


    private void initAnimal() {
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_with_translate_y_in);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The layout is made visible as the animation starts so it can slide in from GONE.
                if (audioViewLayout != null) {
                    audioViewLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        mCloseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_with_translate_y_out);
        mCloseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is hidden only when the closing animation ends, so it stays visible
                // while it fades out.
                if (audioViewLayout != null) {
                    audioViewLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    private void showStateView() {
        // Every state starts from this reset, so one state's buttons, animation or zero margin
        // never carry into the next; only RECORDING changes the 8dp top margin.
        countDownLayout.setVisibility(View.GONE);
        againAudioAction.setVisibility(View.GONE);
        confirmAction.setVisibility(View.GONE);
        audioViewLayout.clearAnimation();
        ((ConstraintLayout.LayoutParams) audioStateAction.getLayoutParams()).setMargins(0, DensityUtil.dp2px(8), 0, 0);

        switch (state) {
            case IDLE: // 等待录制
                audioViewLayout.setVisibility(View.GONE);
                countDownLayout.setVisibility(View.VISIBLE);
                audioStateAction.setImageResource(R.mipmap.butt_record_not_started);
                countDownState.setImageResource(R.mipmap.icon_record_countdown);
                tvCountDown.setText("倒计时 3s");
                tvCountDown.setTextColor(Color.BLACK);
                break;
            case PLAY_RECORD:
                // Stops any running recording or playback before the new countdown.
                if (audioCallListener != null) audioCallListener.commandStop();
                audioViewLayout.setVisibility(View.GONE);
                countDownState.setImageResource(R.mipmap.icon_record_countdown_gray);
                countDownLayout.setVisibility(View.VISIBLE);
                tvCountDown.setTextColor(Color.LTGRAY);
                startPlayRecord();
                break;
            case RECORDING: //录制中
                // The counter and clock are reset before the task starts, so each take starts at
                // 00:00.
                record = 0;//计数器置0
                isStartRecord = true;
                tvRecordTime.setText("00:00");
                ((ConstraintLayout.LayoutParams) audioStateAction.getLayoutParams()).setMargins(0, 0, 0, 0); //调整按钮位置
                audioViewLayout.startAnimation(mExpandAnimation);
                audioStateAction.setImageResource(R.mipmap.butt_recording);
                if (voiceAnimationView != null) voiceAnimationView.startRecordingAnimation();
                // The timer task is posted before commandStart is sent to the listener.
                startRecordTask();
                if (audioCallListener != null) audioCallListener.commandStart();
                break;
            case PLAY_AUDIO: // 播放音频中
                audioViewLayout.setVisibility(View.GONE);
                audioStateAction.setImageResource(R.mipmap.butt_record_stop);
                againAudioAction.setVisibility(View.VISIBLE);
                confirmAction.setVisibility(View.VISIBLE);
                if (audioCallListener != null) audioCallListener.playAudioFile();
                break;
            case STOP: // 停止播放或播放完成
                // Animates out only if the layout is showing; coming from PLAY_AUDIO it is already
                // GONE.
                if (audioViewLayout.getVisibility() == View.VISIBLE) {
                    audioViewLayout.startAnimation(mCloseAnimation);
                }
                againAudioAction.setVisibility(View.VISIBLE);
                confirmAction.setVisibility(View.VISIBLE);
                audioStateAction.setImageResource(R.mipmap.butt_record_complete);
                if (voiceAnimationView != null) voiceAnimationView.removeCall();
                // This also runs the short-recording check.
                stopRecordTask();
                if (audioCallListener != null) audioCallListener.commandStop();
                break;

        }

    }

    /*录制开始提示*/
    private void startPlayRecord() {
        // The extra 300 ms makes integer division give ticks near 3300, 2300 and 1300 ms, i.e.
        // indexes 3, 2 and 1; at about 300 ms left no tick fires and onFinish follows.
        playRecordTimer = new CountDownTimer(3300, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                int index = (int) (millisUntilFinished / 1000);
                if (tvCountDown != null) tvCountDown.setText("倒计时 " + index + "s");
                if (index == 1) {
                    audioStateAction.setImageResource(R.mipmap.butt_record_countdown1);
                }
                if (index == 2) {
                    audioStateAction.setImageResource(R.mipmap.butt_record_countdown2);
                }
                if (index == 3) {
                    audioStateAction.setImageResource(R.mipmap.butt_record_countdown3);
                }
            }

            public void onFinish() {
                // When the countdown ends, recording starts.
                setState(RecordViewState.RECORDING);
            }
        }.start();
    }


    /**
     * 录制计时任务，每秒刷新一次，最长70秒
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once STOP is set, a tick already queued does nothing and does not post again.
            if (state == RecordViewState.STOP) return;
            record++;
            int time = record;
            // Splits seconds into zero-padded minutes and seconds, e.g. 65 → "01:05".
            int sec = time % 60;
            int mm = time / 60;
            if (tvRecordTime != null)
                tvRecordTime.setText(String.format("%s:%s", mm < 10 ? "0" + mm : mm, sec < 10 ? "0" + sec : sec));
            // The meter level is random: k from 1 to 6 gives 8.3 × k × 8, i.e. 66.4 to 398.4; it
            // does not come from the microphone.
            if (voiceAnimationView != null)
                voiceAnimationView.setCurrentDBLevelMeter((float) (8.3 * (random.nextInt(6) + 1) * 8.0));
            // At 70 ticks recording stops through setState, which also removes callbacks; the
            // return keeps the task from posting again.
            if (record >= 70) {
                setState(RecordViewState.STOP);
                return;
            }
            postDelayed(runnable, 1000);
        }
    };

    public void startRecordTask() {
        // post runs the first tick on the next loop pass rather than a second later, so the clock
        // shows 00:01 almost at once.
        post(runnable);

    }

    public void stopRecordTask() {
        if (runnable != null) {
            // View.removeCallbacks clears the runnable from the attached handler or, while
            // detached, from the view's pending queue.
            removeCallbacks(runnable);
            if (getHandler() != null) {
                // Drops only this runnable from the handler this view is attached to.
                getHandler().removeCallbacks(runnable);
            }
        }
        if (isStartRecord) {
            // record counts ticks including the immediate first one, so three or fewer ticks
            // counts as too short.
            if (record <= 3 && audioCallListener != null) {
                audioCallListener.recordIsShort();
            }
            isStartRecord = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling both the tick task and the countdown keeps them from calling setState on a
        // detached view.
        if (runnable != null) removeCallbacks(runnable);
        if (playRecordTimer != null) playRecordTimer.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Callbacks that perform the actual audio work; this view only tells them when to act.
     */
    public interface AudioCallListener {
        void commandStart(); //开始录制

        void playAudioFile(); //播放音频文件

        void confirmAudioSign(); // 确认录制

        /**
         * Called from stopRecordTask when a recording ended after three or fewer ticks.
         */
        void recordIsShort();

        /**
         * Called on entering PLAY_RECORD and STOP.
         */
        void commandStop();

        void commandPause();

    }
}
