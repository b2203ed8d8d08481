package com.milavan.one.hybrid.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

/**
 * Reads text aloud with the device's speech engine. Volume is 0..100; rate and pitch are offsets
 * of -500..500 around the normal speed and pitch. Text given before the engine is ready is read
 * once it is.
 */
public class TTSManager implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    private boolean ready;
    private String pending;
    private Bundle pendingParams;

    public TTSManager(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), this);
    }

    @Override
    public synchronized void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready && pending != null && tts != null) {
            tts.speak(pending, TextToSpeech.QUEUE_FLUSH, pendingParams, pending);
        }
        pending = null;
    }

    /**
     * Reads at full volume, normal speed and pitch.
     */
    public void readText(String text) {
        readText(text, "pcm", 100, 0, 0);
    }

    /**
     * format names the audio format of the cloud engine ("pcm"); the device engine plays directly.
     */
    public synchronized void readText(String text, String format, int volume, int rate, int pitch) {
        if (tts == null || text == null || text.isEmpty()) {
            return;
        }
        tts.setSpeechRate(Math.max(0.1f, 1f + rate / 500f));
        tts.setPitch(Math.max(0.1f, 1f + pitch / 500f));
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Math.max(0, Math.min(100, volume)) / 100f);
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, text);
        } else {
            pending = text;
            pendingParams = params;
        }
    }

    public synchronized void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}
