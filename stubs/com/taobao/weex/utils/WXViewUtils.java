// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.utils;

import android.content.res.Resources;

public class WXViewUtils {
    private static final int DEFAULT_VIEWPORT = 750;

    public static float getWebPxByWidth(float pxValue) {
        int screen = Resources.getSystem().getDisplayMetrics().widthPixels;
        return screen <= 0 ? pxValue : pxValue * DEFAULT_VIEWPORT / screen;
    }
}
