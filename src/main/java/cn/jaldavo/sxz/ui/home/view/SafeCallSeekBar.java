/*
 * Shows one recorded call with a play toggle and a progress bar, and plays its audio through the
 * single MediaPlayerManager instance. setCalls must run first, since it inflates the layout and
 * installs the click handler that steps play through start, pause and resume. The static
 * playingBar marks which bar owns the shared player, and a bar that starts playing resets the
 * previous owner's timer and icon. A Timer polls the player every 100 ms and posts the position to
 * the bar on the UI thread. Completion or detaching stops playback.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.res.CallDetailRes;
import cn.jaldavo.sxz.utils.media.MediaPlayerAdpter;
import cn.jaldavo.sxz.utils.media.MediaPlayerManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SafeCallSeekBar extends FrameLayout {

    private TextView tvTotalTime;
    private NoDragSeekBar seekBar;
    private ImageView ivPlay;
    private LinearLayout llPlay;
    private TextView tvProgress;
    private FrameLayout flHasCall;
    private TextView tvNoCall;
    private TextView tvSize;
    private MediaPlayerManager playerManager;
    private CallDetailRes.Calls calls;
    //0播放 1暂停 2重新播放
    private int play = 0;
    //定时器
    private Timer timer;
    private TimerTask task;
    //当前使用共享播放器的控件
    private static SafeCallSeekBar playingBar;

    public SafeCallSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public SafeCallSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafeCallSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCalls(CallDetailRes.Calls calls) {
        this.calls = calls;
        initView(getContext());
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_safecall_seekbar, this);
        tvTotalTime = (TextView) view.findViewById(R.id.tv_total);
        seekBar = (NoDragSeekBar) view.findViewById(R.id.seekBar);
        ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
        llPlay = (LinearLayout) view.findViewById(R.id.play);
        tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        flHasCall = (FrameLayout) view.findViewById(R.id.fl_hasCall);
        tvNoCall = (TextView) view.findViewById(R.id.tv_noCall);
        tvSize = (TextView) view.findViewById(R.id.tv_size);
        tvTotalTime.setText(calls.getStartTimeStr());
        tvProgress.setText(calls.getCallLasted());
        tvSize.setText("(" + calls.getFileSize() + ")");
        // Status "1" shows the player and the file size; any other status shows the no-call text
        // instead.
        tvSize.setVisibility(TextUtils.equals("1", calls.getStatus()) ? VISIBLE : GONE);
        flHasCall.setVisibility(TextUtils.equals("1", calls.getStatus()) ? VISIBLE : GONE);
        tvNoCall.setVisibility(TextUtils.equals("1", calls.getStatus()) ? GONE : VISIBLE);
        playerManager = MediaPlayerManager.getInstance();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (play == 0) {
                    if (playingBar != null && playingBar != SafeCallSeekBar.this) {
                        playingBar.resetPlayState();
                    }
                    playingBar = SafeCallSeekBar.this;
                    playerManager.preparePlay(calls.getFileUrl());
                    // startPlay only installs listeners; playback and polling begin when the
                    // manager calls updateSeekBar.
                    startPlay();
                    ivPlay.setImageResource(R.mipmap.icon_stop3x);
                    play = 1;
                } else if (play == 1) {
                    pauseMusic();
                    ivPlay.setImageResource(R.mipmap.icon_start3x);
                    play = 2;
                } else if (play == 2) {
                    rePlayMusic();
                    ivPlay.setImageResource(R.mipmap.icon_stop3x);
                    play = 1;
                }
            }
        });
    }

    //停止播放
    public void stopMusic() {
        stopTimer();
        if (playerManager!=null){
            playerManager.stopMusic();
        }
    }

    //另一个控件开始播放时，停止本控件的计时并恢复初始状态
    private void resetPlayState() {
        stopTimer();
        play = 0;
        ivPlay.setImageResource(R.mipmap.icon_start3x);
    }


    //开始播放并监听拖动进度
    private void startPlay() {
        // This callback starts playback and then the polling timer, in that order.
        playerManager.setMediaPlayerListener(new MediaPlayerAdpter() {
            @Override
            public void updateSeekBar() {
                if (playerManager != null) {
                    playerManager.startPlay();
                }
                updateSeekBarPosition();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playerManager != null) {
                    // Seeks only when the finger lifts, using progress in the same units as the
                    // duration set as the maximum.
                    playerManager.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    private void updateSeekBarPosition() {
        int duration = playerManager.getDuration();
        // Setting the maximum to the duration makes progress and getCurrentPosition share the same
        // units.
        seekBar.setMax(duration);
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The position is read on the timer thread and only the bar update is posted to
                // the UI thread; the cast requires this view's context to be an Activity.
                final int currentPosition = playerManager.getCurrentPosition();
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seekBar.setProgress(currentPosition);
                    }
                });
            }
        };
        // Polls every 100 ms, starting at once.
        timer.schedule(task, 0, 100);
        // Swaps in a listener that handles only completion, which returns the bar to state 0 and
        // stops the timer and the player.
        playerManager.setMediaPlayerListener(new MediaPlayerAdpter() {
            @Override
            public void onCompletion() {
                System.out.println("歌曲播放完成了 ");
                play = 0;
                ivPlay.setImageResource(R.mipmap.icon_start3x);
                stopMusic();
            }
        });
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern, using the default time
     * zone and locale.
     */
    public String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    private void stopTimer() {
        // Each of task and timer is skipped while it is still null, as it is before the first
        // play.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    private void pauseMusic() {
        if (playerManager != null) {
            playerManager.pauseMusic();
        }
    }

    private void rePlayMusic() {
        if (playerManager != null) {
            playerManager.rePlayMusic();
        }
    }

    private void release() {
        if (playerManager != null) {
            playerManager.release();
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMusic();
        // Ownership is cleared only when this bar holds it, so a different playing bar stays
        // recorded.
        if (playingBar == this) {
            playingBar = null;
        }
    }
}
