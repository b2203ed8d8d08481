package cn.jaldavo.sxz.utils.media;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 录音播放：preparePlay 异步准备，准备好后回调 updateSeekBar，播完回调 onCompletion
 */
public class MediaPlayerManager {

    private static volatile MediaPlayerManager instance;
    private MediaPlayer mediaPlayer;
    private MediaPlayerListener listener;

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }

    public void setMediaPlayerListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public void preparePlay(String url) {
        stopMusic();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) {
                listener.updateSeekBar();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion();
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            stopMusic();
        }
    }

    public void startPlay() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void rePlayMusic() {
        startPlay();
    }

    public void release() {
        stopMusic();
        listener = null;
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void stopMusic() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
