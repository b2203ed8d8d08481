package com.milavan.wireless.zbar.core;

import android.content.Context;
import android.content.res.Configuration;

public class DisplayUtils {

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }
}
