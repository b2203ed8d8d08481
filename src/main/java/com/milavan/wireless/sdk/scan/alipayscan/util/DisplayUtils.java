package com.milavan.wireless.sdk.scan.alipayscan.util;

import android.content.Context;
import android.content.res.Configuration;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenOrientation(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }
}
