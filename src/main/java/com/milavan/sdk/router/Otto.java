package com.milavan.sdk.router;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Carries a "pop back to page X with data" request down the page stack: each resumed page checks
 * whether it is the target; pages that are not finish, the target takes the result.
 */
public class Otto {
    private static String popTarget;
    private static String popResult;

    public static void startCheck(Activity activity, String pageUrl) {
    }

    public static boolean isHasPopTarget() {
        return popTarget != null;
    }

    public static boolean isPopTarget(String pageUrl) {
        return popTarget != null && pageUrl != null && TextUtils.equals(strip(popTarget), strip(pageUrl));
    }

    public static void setPopTarget(String target) {
        popTarget = target;
    }

    public static String getPopResult() {
        return popResult;
    }

    public static void setPopResult(String result) {
        popResult = result;
    }

    private static String strip(String url) {
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }
}
