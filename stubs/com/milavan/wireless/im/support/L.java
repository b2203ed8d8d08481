// Stand-in for the courier IM SDK (outside code, not served): the engine's log sink.
package com.milavan.wireless.im.support;

public interface L {
    int i(String tag, String msg);

    int d(String tag, String msg);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);
}
