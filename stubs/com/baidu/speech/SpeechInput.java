// Stand-in for the speech recognition SDK (outside service, not served): hands what is said
// (say(text), e.g. from a test) to the recognizer that is listening, on the main thread.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SpeechInput {

    public interface Callback {
        void onSpeech(String text);
    }

    private static final List<Callback> LISTENING = new ArrayList<>();

    private SpeechInput() {
    }

    public static synchronized void listen(Callback callback, Map<String, Object> params) {
        if (!LISTENING.contains(callback)) {
            LISTENING.add(callback);
        }
    }

    public static synchronized void unlisten(Callback callback) {
        LISTENING.remove(callback);
    }

    /**
     * One utterance: each recognizer listening now hears it once and stops listening.
     */
    public static void say(final String text) {
        final List<Callback> heard;
        synchronized (SpeechInput.class) {
            heard = new ArrayList<>(LISTENING);
            LISTENING.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Callback callback : heard) {
                    callback.onSpeech(text);
                }
            }
        });
    }
}
