// Stand-in for the WindVane H5 SDK (outside code, not served): the JS bridge.
package android.taobao.windvane.jsbridge;

public class WVJsBridge {
    private static final WVJsBridge INSTANCE = new WVJsBridge();
    private boolean initialized;

    public static WVJsBridge getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
