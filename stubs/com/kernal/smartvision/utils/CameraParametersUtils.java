// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the preview area, here the
// screen size.
package com.kernal.smartvision.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class CameraParametersUtils {
    public int srcWidth;
    public int srcHeight;

    public CameraParametersUtils(Context context) {
        setScreenSize(context);
    }

    public void setScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        srcWidth = dm.widthPixels;
        srcHeight = dm.heightPixels;
    }
}
