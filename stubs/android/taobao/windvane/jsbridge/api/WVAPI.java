// Stand-in for the WindVane H5 SDK (outside code, not served): registers the built-in JS APIs.
package android.taobao.windvane.jsbridge.api;

public class WVAPI {
    private static boolean setup;

    public static void setup() {
        setup = true;
    }

    public static boolean isSetup() {
        return setup;
    }
}
