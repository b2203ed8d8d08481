// Stand-in for the WindVane H5 container (outside code, not served): the host WebView; called members only.
package android.taobao.windvane.urlintercept;

public class WVURLInterceptService {
    private static WVURLIntercepterHandler handler;

    public static void registerWVURLInterceptHandler(WVURLIntercepterHandler h) {
        handler = h;
    }

    public static WVURLIntercepterHandler getWVURLInterceptHandler() {
        return handler;
    }
}
