package com.milavan.one.hybrid.common.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;

import com.taobao.weex.WXEnvironment;

/**
 * Spoken text and the success / warning / error prompt tones of the hybrid pages.
 */
public class VoiceUtils {
    private static final int TONE_MS = 200;
    private static TTSManager ttsManager;
    private static ToneGenerator toneGenerator;

    public static synchronized void tts(String text) {
        if (ttsManager == null) {
            ttsManager = new TTSManager(WXEnvironment.getApplication());
        }
        ttsManager.readText(text, "pcm", 100, 0, 0);
    }

    public static void success() {
        tone(ToneGenerator.TONE_PROP_ACK);
    }

    public static void warn() {
        tone(ToneGenerator.TONE_PROP_BEEP2);
    }

    public static void error() {
        tone(ToneGenerator.TONE_SUP_ERROR);
    }

    private static synchronized void tone(int tone) {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(tone, TONE_MS);
    }
}
