// Stand-in for the Baidu navigation SDK internals (outside code, not served): the map container; no container activity is set here.
package com.baidu.baidunavis;

import android.app.Activity;

public class NavMapAdapter {
    private static final NavMapAdapter INSTANCE = new NavMapAdapter();
    private Activity containerActivity;

    public static NavMapAdapter getInstance() {
        return INSTANCE;
    }

    public Activity getContainerActivity() {
        return containerActivity;
    }
}
