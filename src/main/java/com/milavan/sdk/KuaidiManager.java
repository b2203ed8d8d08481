package com.milavan.sdk;

import android.app.Activity;

import com.milavan.sdk.router.routes.URLMaps;

/**
 * Entry points of the kuaidi pages for the host app.
 */
public class KuaidiManager {

    /**
     * Opens the courier reward page; the SDK login must have succeeded before.
     */
    public static void openXingjihua(Activity activity) {
        CourierSDK.instance().navigateToKuaidi(activity, URLMaps.KUAIDI_HOME_XINGJIHUA);
    }
}
