/*
 * Plays the app's prompt sounds. A shared instance loads seven raw sounds into one SoundPool,
 * keyed by the public constants. Each play method looks up the sample id and plays it scaled to
 * the current media volume. The key-press sound instead uses a new MediaPlayer each time. The
 * constructor runs initSoundPool before any play call, and releases() frees the pool.
 */
package cn.jaldavo.sxz.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import cn.jaldavo.sxz.R;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {
    public final static int SCAN_ABNORMAL = 1;//扫描异常
    public final static int SCAN_NORMAL = 2;//扫描成功
    public final static int PHOTO = 3;//拍照
    public final static int WEIGHT_SOUND = 4;//称重
    public final static int FILTER_SOUND = 5;//运单过滤
    public final static int WAITE_PAY = 6;//待寄件订单提示音
    public final static int UNFINISH_ORDER = 7;//未完成订单提示音
    private Context context;
    private MediaPlayer player;
    /**
     * Cached instance created by the first getInstance call.
     */
    private static SoundManager soundManager;
    private SoundPool sp;//声明一个SoundPool
    /**
     * Maps each sound constant to the sample id that SoundPool.load returned.
     */
    private Map<Integer, Integer> spMap = new HashMap<Integer, Integer>();

    public SoundManager(Context context) {
        this.context = context;
        initSoundPool();
    }

    /**
     * The context of the first call is kept; contexts passed to later calls are ignored.
     */
    public static SoundManager getInstance(Context context) {
        if (soundManager == null) {
            soundManager = new SoundManager(context);
        }
        return soundManager;
    }


    public void initSoundPool() {
        try {
            // Up to 4 streams can play at once, all on the media (music) stream.
            sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
            // SoundPool.load returns the id at once but loads in the background, so a sound can be
            // asked for before it is ready.
            spMap.put(SCAN_NORMAL, sp.load(context, R.raw.scan_new0, 1));
            spMap.put(SCAN_ABNORMAL, sp.load(context, R.raw.scan_abnormal, 1));
            spMap.put(PHOTO, sp.load(context, R.raw.photo, 1));
            spMap.put(WEIGHT_SOUND, sp.load(context, R.raw.beep, 1));
            spMap.put(FILTER_SOUND, sp.load(context, R.raw.filter, 1));
            spMap.put(WAITE_PAY, sp.load(context, R.raw.waite_pay, 1));
            spMap.put(UNFINISH_ORDER, sp.load(context, R.raw.unfinishorder, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void playSuccessSound() {
        playSound(SCAN_NORMAL);
    }

    public void playFailureSound() {
        playSound(SCAN_ABNORMAL);
    }

    //称重提示音
    public void playWeightSound() {
        playSound(WEIGHT_SOUND);
    }

    //拍照播放音效
    public void playPhotoSound() {
        playSound(PHOTO);
    }

    //按键音效
    public void playKeyAndTouchSound() {
        // The previous player is released first, so at most one MediaPlayer is held.
        if (player != null) {
            player.release();
            player = null;
        }
        player = MediaPlayer.create(context, R.raw.key);
        player.setLooping(false);
        player.start();
    }

    /**
     * 按当前媒体音量比例播放，音效未加载完成时在加载完成后播放
     */
    private void playSound(final int soundKey) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final float maxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final float currentVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The pool plays on its own volume scale, so the media volume is turned into a ratio. For
        // example, a current volume of 6 with a maximum of 15 gives 0.4 for both channels.
        final float ratioVolumn = currentVolumn / maxVolumn;
        final int soundId = spMap.get(soundKey);
        // Plays once (loop 0) at normal rate with priority 1. A non-zero stream id means playback
        // started; 0 means it failed, for example because the sample is still loading.
        if (sp.play(soundId, ratioVolumn, ratioVolumn, 1, 0, 1) != 0) {
            return;
        }
        // The pool keeps one load listener, so this replaces any earlier one. If several sounds
        // are waiting, only the last requested one plays when loaded.
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                // Status 0 means the load succeeded; other samples finishing their loads are
                // ignored.
                if (sampleId == soundId && status == 0) {
                    sp.play(soundId, ratioVolumn, ratioVolumn,
                            1, 0, 1);
                }
            }
        });
    }

    public void releases() {
        if (sp != null) {
            sp.release();
        }
    }

    public void playFilterSound() {
        playSound(FILTER_SOUND);
    }

    public void playWaitePaySound() {
        playSound(WAITE_PAY);
    }

    public void playUnfinishOrderSound() {
        playSound(UNFINISH_ORDER);
    }


}
