package cn.jaldavo.sxz.third.ocr.listener;

/**
 * Follows the recognizer's steps and keeps the last status (IStatus codes).
 */
public class StatusRecogListener implements IStatus {

    protected int status = STATUS_NONE;

    public void onAsrReady() {
        status = STATUS_READY;
    }

    public void onAsrBegin() {
        status = STATUS_SPEAKING;
    }

    public void onAsrEnd() {
        status = STATUS_RECOGNITION;
    }

    public void onAsrFinalResult(String[] results) {
        status = STATUS_FINISHED;
    }

    public void onAsrFinishError(int errorCode, String errorMessage) {
        status = STATUS_ERROR;
    }

    public void onAsrVolume(int volumePercent) {
        status = STATUS_VOLUME_CHANGE;
    }

    public void onAsrExit() {
        status = STATUS_NONE;
    }
}
