package com.milavan.phoenix.pop;

import android.app.Activity;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Knows the activity resumed last, so a result page can return to it.
 */
public final class PopOtto {

    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private PopOtto() {
    }

    public static void onActivityResumed(@NonNull Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }
}
