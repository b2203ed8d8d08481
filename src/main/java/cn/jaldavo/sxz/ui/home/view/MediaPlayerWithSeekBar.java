package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import cn.jaldavo.sxz.utils.media.MediaPlayerListener;
import cn.jaldavo.sxz.utils.media.MediaPlayerManager;

/**
 * Call-record player: a seek bar and the played/total time, driven by MediaPlayerManager.
 */
public class MediaPlayerWithSeekBar extends LinearLayout implements MediaPlayerListener {
    private final SeekBar seekBar;
    private final TextView tvTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            MediaPlayerManager m = MediaPlayerManager.getInstance();
            seekBar.setMax(m.getDuration());
            seekBar.setProgress(m.getCurrentPosition());
            tvTime.setText(time(m.getCurrentPosition()) + "/" + time(m.getDuration()));
            handler.postDelayed(this, 500);
        }
    };

    public MediaPlayerWithSeekBar(Context context) {
        this(context, null);
    }

    public MediaPlayerWithSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        tvTime = new TextView(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvTime);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (fromUser) {
                    MediaPlayerManager.getInstance().seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    public void play(String url) {
        MediaPlayerManager m = MediaPlayerManager.getInstance();
        m.setMediaPlayerListener(this);
        m.preparePlay(url);
    }

    public void stopMusic() {
        handler.removeCallbacks(tick);
        MediaPlayerManager.getInstance().release();
        seekBar.setProgress(0);
    }

    @Override
    public void updateSeekBar() {
        MediaPlayerManager.getInstance().startPlay();
        handler.post(tick);
    }

    @Override
    public void onCompletion() {
        handler.removeCallbacks(tick);
        seekBar.setProgress(seekBar.getMax());
    }
}
