// Stand-in for JsBridge (outside code, not served): hands an answer back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
