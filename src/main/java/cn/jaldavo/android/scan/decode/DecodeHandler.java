package cn.jaldavo.android.scan.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Messages run on this handler's own looper thread; message 12 quits that looper, so no later
 * frame is handled.
 */
final class DecodeHandler extends Handler {
    private IUiDecoder iUiDecoder;
    private Decoder decoder;

    DecodeHandler(IUiDecoder activity) {
        this.iUiDecoder = activity;

        int[] decodeType = activity.getDecodeType();
        decoder = new Decoder(decodeType, activity.getScanArea());
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // decode request
            case 11:
                if (iUiDecoder.isAutoParse()) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else {
                    // With auto parsing off, the raw frame goes to the UI decoder on this thread,
                    // and 15 is posted in place of a decode result.
                    iUiDecoder.handlerData((byte[]) message.obj, message.arg1, message.arg2);
                    Message msg = Message.obtain();
                    msg.what = 15;
                    iUiDecoder.getHandler().sendMessage(msg);
                }
                break;
            // quit
            case 12:
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * Decode the preview frame and post the result (13) or a failure (14)
     * to the UI handler.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {
        String result = decoder.decode(data, width, height);
        Handler handler = iUiDecoder.getHandler();
        // With no UI handler, the decode result is dropped.
        if (handler != null) {
            if (result != null) {
                Message msg = Message.obtain();
                msg.obj = result;
                msg.what = 13;
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(14);
            }
        }
    }

}
