/*
 * Adapts the IM library's L logging interface onto CNLog, forwarding each level call to the
 * matching CNLog method and always returning 0 instead of a character count.
 */
package com.milavan.sdk.im;

import com.milavan.android.log.CNLog;
import com.milavan.wireless.im.support.L;

public class CNIMLog implements L {
    @Override
    public int i(String tag, String msg) {
        CNLog.i(tag, msg);
        return 0;
    }

    @Override
    public int d(String tag, String msg) {
        CNLog.d(tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg) {
        CNLog.w(tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg, Throwable tr) {
        // Tag and message are joined with no separator into one text argument, so the throwable
        // goes through CNLog's two-argument warning form.
        CNLog.w(tag + msg, tr);
        return 0;
    }

    @Override
    public int e(String tag, String msg) {
        CNLog.e(tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg, Throwable tr) {
        CNLog.e(tag, msg, tr);
        return 0;
    }
}
