/*
 * Plays short sounds stored as raw resources through one MediaPlayer that is created lazily and
 * reused. The named event methods and play(String) all end in play(int), which stops any current
 * sound, loads the new resource and starts it once asynchronous preparation completes. When
 * playback finishes or fails, the listeners release the player and clear the field, so the next
 * request builds a fresh one.
 */
package com.milavan.sdk.common.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.milavan.sdk.user.R;

public class CourierMediaPlayer {
    private static final String TAG = "CourierMediaPlayer";

    private Context context;

    public CourierMediaPlayer(Context context) {
        this.context = context;
    }

    /**
     * Null before the first play and again after completion or error; otherwise shared by every
     * play call.
     */
    private MediaPlayer mediaPlayer;


    private static final float BEEP_VOLUME = 1.0f;
    private static final long VIBRATE_DURATION = 200L;

    /**
     * Both listeners release the player and null the field, so a released instance is never handed
     * to a later play call.
     */
    private void buildMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.release();
                mediaPlayer = null;
                // Returning true marks the error as handled, so the completion listener does not
                // also run.
                return true;
            }
        });
    }

    public void playOnNewOrder() {
        play(R.raw.cn_neworder);
    }

    public void playOnCancelOrder() {
        play(R.raw.cn_cancelorder);
    }

    public void playOnCompanyOrder() {
        play(R.raw.cn_companyorder);
    }

    public void playOnAppendOrder() {
        play(R.raw.cn_appendorder);
    }

    public void playTaskReassignSucceeded() {
        play(R.raw.cn_task_reassign_succeeded);
    }

    public void playTaskReassignFailed() {
        play(R.raw.cn_task_reassign_failed);
    }

    /**
     * 按id播放
     *
     * @param rawID
     */
    public void play(int rawID) {
        try {
            if (mediaPlayer == null) {
                buildMediaPlayer();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Reset puts a reused player back in the idle state, where setDataSource is allowed;
            // on a freshly built player it is harmless.
            mediaPlayer.reset();
            AssetFileDescriptor file = context.getResources().openRawResourceFd(rawID);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The descriptor is closed whether or not setDataSource throws.
                file.close();
            }
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Any exception in this block is only printed, so a bad id simply plays nothing.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按名字播放
     *
     * @param fileName
     */
    public void play(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            // Cuts the name at its first dot, e.g. "neworder.mp3" becomes "neworder", because raw
            // resource names have no extension.
            if (fileName.endsWith(".mp3") || fileName.endsWith(".wav")) {
                fileName = fileName.substring(0, fileName.indexOf("."));
            }
            int id = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, and then nothing plays.
            if (id != 0) {
                play(id);
            }
        }
    }
}
