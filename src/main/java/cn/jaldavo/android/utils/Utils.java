package cn.jaldavo.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 持有 Application 与当前 Activity 栈
 */
public final class Utils {

    private static Application sApp;
    private static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        if (sApp == app) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        sApp = app;
        sApp.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new NullPointerException("u should init first");
        }
        return sApp;
    }

    private static void setTop(Activity activity) {
        if (ACTIVITY_LIST.contains(activity)) {
            if (ACTIVITY_LIST.getLast() != activity) {
                ACTIVITY_LIST.remove(activity);
                ACTIVITY_LIST.addLast(activity);
            }
        } else {
            ACTIVITY_LIST.addLast(activity);
        }
    }

    public static Activity getTopActivity() {
        for (int i = ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITY_LIST.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return ACTIVITY_LIST.isEmpty() ? null : ACTIVITY_LIST.getLast();
    }

    public static Context getTopActivityOrApp() {
        Activity top = getTopActivity();
        return top == null ? getApp() : top;
    }

    public static void finishAllActivity() {
        for (Activity activity : new LinkedList<>(ACTIVITY_LIST)) {
            activity.finish();
        }
        ACTIVITY_LIST.clear();
    }
}
