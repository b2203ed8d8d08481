package cn.jaldavo.sxz.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import cn.jaldavo.sxz.R;

/**
 * 提示音：1 成功，2 失败，3 新订单，4 取消订单，5 拦截件，6 拦截件（指定来源），7 企业订单
 */
public class PlaySoundPool {

    private static volatile PlaySoundPool instance;
    private final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();

    private PlaySoundPool(Context context) {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundIds.put(1, soundPool.load(context, R.raw.scan_new0, 1));
        soundIds.put(2, soundPool.load(context, R.raw.scan_abnormal, 1));
        soundIds.put(3, soundPool.load(context, R.raw.cn_neworder, 1));
        soundIds.put(4, soundPool.load(context, R.raw.cn_cancelorder, 1));
        soundIds.put(5, soundPool.load(context, R.raw.filter, 1));
        soundIds.put(6, soundPool.load(context, R.raw.beep, 1));
        soundIds.put(7, soundPool.load(context, R.raw.cn_companyorder, 1));
    }

    public static PlaySoundPool getInstance(Context context) {
        if (instance == null) {
            synchronized (PlaySoundPool.class) {
                if (instance == null) {
                    instance = new PlaySoundPool(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * @param sound 提示音编号
     * @param times 播放次数
     */
    public void playCirculation(int sound, int times) {
        int soundId = soundIds.get(sound);
        if (soundId != 0) {
            soundPool.play(soundId, 1, 1, 0, Math.max(times - 1, 0), 1);
        }
    }
}
