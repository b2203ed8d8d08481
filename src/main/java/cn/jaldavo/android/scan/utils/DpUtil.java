package cn.jaldavo.android.scan.utils;

import android.content.Context;

public class DpUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
