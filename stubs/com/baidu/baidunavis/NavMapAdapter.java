// Stand-in for the Baidu navigation SDK (outside code, not served): NavMapAdapter, which holds the
// activity hosting the SDK's own map screen. That screen never runs here, so there is none.
package com.baidu.baidunavis;

import android.app.Activity;

public class NavMapAdapter {
    private static final NavMapAdapter INSTANCE = new NavMapAdapter();

    public static NavMapAdapter getInstance() {
        return INSTANCE;
    }

    public Activity getContainerActivity() {
        return null;
    }
}
