// Stand-in for the Motu crash reporter adapter loader (outside code, not served): nothing to load.
package com.alibaba.motu.crashreportadapterLoader;

import android.content.Context;

public class AdapterLoader {
    private static final AdapterLoader INSTANCE = new AdapterLoader();

    public static AdapterLoader getInstance() {
        return INSTANCE;
    }

    public void loaderStart(Context context) {
    }
}
