/*
 * Builds and holds the routing configuration: the table that maps event names to Target objects,
 * plus ordered lists of interceptors and observers and a debug flag. apply() rebuilds that table
 * from the given map and, when scanning is on and a context is set, from the activities declared
 * in the app's own package. After that, getTarget() and getTargetMap() read the table through the
 * TargetBinder. initPopIfNeed() registers a lifecycle callback once, which passes each resumed
 * activity to PopOtto.
 */
package com.milavan.phoenix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.milavan.phoenix.pop.ActivityOnResumeCallback;
import com.milavan.phoenix.pop.PopOtto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    /**
     * Prefix joined to an activity's fully qualified class name to form the handle name of each
     * auto-scanned Target.
     */
    public static final String PRE_ACTIVITY = "activity_autoscan://";
    /**
     * The constructor sets this to true. Scanning still needs a context, which only setAutoScan()
     * provides.
     */
    private boolean autoScan = false;
    private boolean debug = true;
    /**
     * Guard so that initPopIfNeed() registers the lifecycle callback at most once.
     */
    private boolean popInitialized = false;

    /**
     * Stays null until setAutoScan() runs. While it is null, apply() skips scanning.
     */
    private Context context = null;

    @NonNull
    private TargetBinder targetBinder = new TargetBinder(Collections.<String, Target>emptyMap());

    @NonNull
    private final List<TargetNotFoundObserver> targetNotFoundObservers = new ArrayList<>(3);

    @NonNull
    private final List<HttpTargetFoundObserver> httpObservers = new ArrayList<>(3);

    @NonNull
    private final List<Interceptor> requestInterceptors = new ArrayList<>(3);

    @NonNull
    private final List<Interceptor> targetInterceptors = new ArrayList<>(3);

    Configuration() {
        autoScan = true;
    }

    public boolean isAutoScan() {
        return autoScan;
    }

    public void setAutoScan(Context context, boolean autoScan) {
        // Keeps the application context rather than the one passed in, so the field never holds a
        // passed Activity.
        this.context = context.getApplicationContext();
        this.autoScan = autoScan;
    }

    /**
     * Scanned entries go in first and the given map is added over them. A key present in both ends
     * up bound to the caller's Target.
     */
    void apply(@NonNull final Map<String, Target> targetMap) {
        Map<String, Target> autoScanMap = new HashMap<>();
        if (autoScan && context != null) {
            scanAllActivities(autoScanMap);
        }
        autoScanMap.putAll(targetMap);
        // Replaces the whole table, so bindings from an earlier apply() call are dropped.
        targetBinder.setTargetMap(autoScanMap);
    }

    private void scanAllActivities(Map<String, Target> autoScanMap) {
        try {
            if (autoScan && context != null) {
                PackageManager packageManager = context.getPackageManager();
                // The GET_ACTIVITIES flag makes PackageInfo carry the activities declared in this
                // package's manifest.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                ActivityInfo[] activityInfos = packageInfo.activities;
                // The activities array can be null, so it is checked before the loop.
                if (activityInfos != null) {
                    for (ActivityInfo activityInfo : activityInfos) {
                        if (!TextUtils.isEmpty(activityInfo.name)) {
                            // The derived name is used only as a filter. The map key below is the
                            // full class name.
                            String name = clazzName2TargetName(activityInfo.name);
                            if (!TextUtils.isEmpty(name)) {
                                // Example: for "com.app.MainActivity", the key is
                                // "com.app.MainActivity" and the handle name is PRE_ACTIVITY
                                // followed by that same string.
                                autoScanMap.put(activityInfo.name, Targets.target(PRE_ACTIVITY + activityInfo.name));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure is logged and swallowed. Any entries added before it stay in the map, and
            // apply() still merges them.
            Log.e("Configuration", Log.getStackTraceString(e));
        }
    }

    /**
     * Takes the last dot-separated segment and removes "Activity" from it. "com.app.MainActivity"
     * gives "Main". "com.app.Activity" gives an empty string, so that activity is skipped.
     */
    private String clazzName2TargetName(String clazzName) {
        String result = null;
        // The dot is escaped because split() takes a regular expression. A string made only of
        // dots yields an empty array.
        String[] nameList = clazzName.split("\\.");
        if (nameList != null && nameList.length != 0) {
            clazzName = nameList[nameList.length - 1];
        } else {
            clazzName = null;
        }

        if (!TextUtils.isEmpty(clazzName)) {
            // replace() removes every occurrence of "Activity", not just a trailing one.
            result = clazzName.replace("Activity", "");
        }

        return result;
    }

    @NonNull
    public Configuration addRequestInterceptor(@NonNull Interceptor requestInterceptor) {
        // Interceptors are kept in the order they are added. Each adder returns this, so calls can
        // be chained.
        requestInterceptors.add(requestInterceptor);
        return this;
    }

    @NonNull
    public Configuration addTargetInterceptor(@NonNull Interceptor responseInterceptor) {
        targetInterceptors.add(responseInterceptor);
        return this;
    }

    @NonNull
    public Configuration addHttpTargetFoundObserver(@NonNull HttpTargetFoundObserver observer) {
        httpObservers.add(observer);
        return this;
    }

    @NonNull
    public Configuration addTargetNotFoundObserver(@NonNull TargetNotFoundObserver observer) {
        targetNotFoundObservers.add(observer);
        return this;
    }

    @NonNull
    public Configuration setDebugMode(boolean debug) {
        this.debug = debug;
        return this;
    }

    boolean isDebugMode() {
        return debug;
    }

    @NonNull
    List<TargetNotFoundObserver> getTargetNotFoundObservers() {
        // Returns the list itself, so any change a caller makes alters the configuration.
        return targetNotFoundObservers;
    }

    @NonNull
    List<HttpTargetFoundObserver> getHttpObservers() {
        return httpObservers;
    }

    @NonNull
    List<Interceptor> getRequestInterceptors() {
        return requestInterceptors;
    }

    @NonNull
    List<Interceptor> getTargetInterceptors() {
        return targetInterceptors;
    }

    @NonNull
    Map<? extends String,? extends Target> getTargetMap() {
        return targetBinder.getTargetMap();
    }

    @Nullable
    Target getTarget(String url) {
        // Exact key lookup, with keys as they were put in the table. Returns null when nothing is
        // bound.
        return targetBinder.getTarget(url);
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    void initPopIfNeed(@NonNull Activity activity) {
        if (!popInitialized) {
            popInitialized = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new ActivityOnResumeCallback() {
                @Override
                public void onActivityResumed(@NonNull Activity topActivity) {
                    // Each time any activity in the application resumes, it is passed to PopOtto.
                    PopOtto.onActivityResumed(topActivity);
                }
            });
        }
    }
}
