package cn.jaldavo.sxz.third.ocr;

import android.content.Context;

import cn.jaldavo.sxz.third.ocr.listener.StatusRecogListener;

import com.baidu.speech.SpeechInput;

import java.util.Map;

/**
 * The speech recognizer of the voice-entry screens: start listens with the given options, each
 * utterance heard is handed to the listener as a final result; stop and cancel end listening,
 * release frees the engine (the object is not used after that).
 */
public class MyRecognizer implements SpeechInput.Callback {

    private final StatusRecogListener listener;
    private boolean released;

    public MyRecognizer(Context context, StatusRecogListener listener) {
        this.listener = listener;
    }

    public void start(Map<String, Object> params) {
        if (released) {
            return;
        }
        SpeechInput.listen(this, params);
        listener.onAsrReady();
    }

    public void stop() {
        SpeechInput.unlisten(this);
        listener.onAsrEnd();
    }

    public void cancel() {
        SpeechInput.unlisten(this);
        listener.onAsrExit();
    }

    public void release() {
        SpeechInput.unlisten(this);
        released = true;
    }

    @Override
    public void onSpeech(String text) {
        listener.onAsrBegin();
        listener.onAsrEnd();
        listener.onAsrFinalResult(new String[]{text});
    }
}
