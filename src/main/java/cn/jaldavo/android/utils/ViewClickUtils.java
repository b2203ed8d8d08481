package cn.jaldavo.android.utils;

/**
 * 防止重复点击
 */
public final class ViewClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    private ViewClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME && now >= lastClickTime;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
