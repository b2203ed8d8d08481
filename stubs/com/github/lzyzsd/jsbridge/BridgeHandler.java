// Stand-in for JsBridge (outside code, not served): a named handler the page can call.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
