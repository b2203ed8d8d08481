// Stand-in for the mtop WindVane plugin (outside code, not served): registers the mtop JS API.
package com.taobao.mtop;

public class MtopWVPluginRegister {
    private static boolean registered;

    public static void register() {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
