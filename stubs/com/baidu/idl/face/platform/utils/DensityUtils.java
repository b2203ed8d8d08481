// Stand-in for the Baidu face (idl) SDK (outside code, not served): dp to px.
package com.baidu.idl.face.platform.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
