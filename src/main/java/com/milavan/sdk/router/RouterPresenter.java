/*
 * Builds and maintains the route table that Phoenix navigation uses. At startup it configures
 * Phoenix interceptors and applies preset routes merged with a remote route map cached in
 * SharedPreferences. Later, loadMapsFromRemote requests a newer map for the logged-in users' cp
 * codes, merges it over the presets, stores it with its version string and applies it again. On
 * each remote load the last stored user id string is compared with the current one, and a change
 * clears the cache. Lifecycle callbacks track live activities and refresh the routes when the app
 * goes to background; after an apply, JS bundles are prefetched into a per-user directory that
 * mapJsPath reads.
 */
package com.milavan.sdk.router;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.milavan.downloadlibrary.DataFetcher;
import com.milavan.downloadlibrary.UrlConnectionDataFetcher;
import com.milavan.phoenix.Chain;
import com.milavan.phoenix.HttpTargetFoundObserver;
import com.milavan.phoenix.Interceptor;
import com.milavan.phoenix.Phoenix;
import com.milavan.phoenix.Target;
import com.milavan.phoenix.TargetMapParser;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.checker.SessionTypeUtil;
import com.milavan.sdk.common.base.LogInterceptor;
import com.milavan.sdk.common.ut.UTPageConfig;
import com.milavan.sdk.common.util.H5Util;
import com.milavan.sdk.common.util.Toasts;
import com.milavan.sdk.common.webview.interceptor.H5Interceptor;
import com.milavan.sdk.router.api.RouterRequest;
import com.milavan.sdk.router.api.RouterResponse;
import com.milavan.sdk.router.config.RouterConfig;
import com.milavan.sdk.router.routes.URLMaps;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.account.AccountService;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.upload.Uploader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;

import workflow.CompleteListener;
import workflow.ErrorListener;
import workflow.Global;
import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

public class RouterPresenter {
    private static final String TAG = RouterPresenter.class.getSimpleName();
    private static final String PHOENIX_URL_ROUTER = "phoenix_url_router";
    private static final String KEY_LAST_USER_ID = "current_user_id";
    private static final String KEY_CACHE_REMOTE_MERGED_MAPS = "cache_remote_merged_maps";
    private static final String KEY_DIFF_MUTI_VERSION_REMOTE = "diff_muti_version_remote";

    private final Context context;
    /**
     * The preference file name includes the version name, so each app version starts with no
     * cached map, no diff version and no stored user id.
     */
    private final SharedPreferences preferences;


    /**
     * Only the first running task is inspected; the app counts as background when that task's top
     * activity belongs to another package, and an empty task list counts as foreground.
     */
    private static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Weak keys let finished activities be collected even if onActivityDestroyed is never
     * delivered; the map is used as a set of live activities, which tryRefreshRouter finishes when
     * routes change.
     */
    private WeakHashMap<Activity, Boolean> activitiesHistory = new WeakHashMap<>();

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activitiesHistory.put(activity, true);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.e(TAG, "onActivityStopped");
            // The refresh runs on the global executor, off the main thread, and only when stopping
            // this activity left the app in background.
            if (isBackground(activity)) {
                Global.getGlobalExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        tryRefreshRouter(activity);
                    }
                });

            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activitiesHistory.remove(activity);
        }
    };

    /**
     * The callbacks are registered on the Application, so they stay active for the life of the
     * process; the context is kept for cache-directory lookups.
     */
    public RouterPresenter(Context context, String versionName) {
        this.context = context;
        preferences = context.getSharedPreferences(PHOENIX_URL_ROUTER + "_" + versionName, Context.MODE_PRIVATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Must run before any route is used: it configures Phoenix, then initialises URLMaps and
     * applies the presets together with any cached remote map.
     */
    public void initAndLoadCache() {
        Phoenix.configuration()
                .setDebugMode(true)
                .addRequestInterceptor(new LogInterceptor("Request"))
                .addRequestInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Chain intercept(@NonNull Chain chain) {
                        // The request is turned back into a route key. Keys beginning with
                        // personal_info trigger an upload, and in the courier app taking_home is
                        // redirected to the SDK's home URL key. Any other request passes through
                        // unchanged as a new Chain.
                        String requestURL = chain.request().toString();
                        String key = RouterConfig.toKey(requestURL);
                        if (key != null && key.startsWith("personal_info")) {
                            Uploader.doUpload(true, true);
                        }
                        if (CourierSDK.instance().isCourierAPP() && "taking_home".equals(key)) {
                            return new Chain(Uri.parse(CourierSDK.instance().getHomeUrlKey()));
                        }
                        return new Chain(Uri.parse(requestURL));
                    }
                })
                .addRequestInterceptor(RouterConfig.routeSwitcher)
                .addTargetInterceptor(new LogInterceptor("Target"))
                .addTargetInterceptor(new H5Interceptor("H5"))
                .addHttpTargetFoundObserver(new HttpTargetFoundObserver() {
                    @Override
                    public void onHandleURL(@NonNull Context context, @NonNull String url, @Nullable Integer flags) {
                        // The session check can stop an http target, for example for login
                        // handling; the H5 page opens only when the check passes.
                        if (!SessionTypeUtil.checkSession(context, url)) {
                            //处理登录等场景的拦截
                            return;
                        }
                        startH5Page(url);
                    }
                });

        // URLMaps.init has to come first because getMapsFromPreset reads URLMaps.targetMap().
        URLMaps.init();
        applyCacheRoutes();
    }

    /**
     * Presets form the base, cached remote entries override them, and <delete> entries remove
     * preset keys; with no cache, the presets are applied alone.
     */
    private void applyCacheRoutes() {
        Map<String, Target> preset = getMapsFromPreset();
        Map<String, Target> remoteCache = getRemoteMergedMapsFromCache();
        Map<String, Target> targetMap = mergeTargets(preset, remoteCache);
        applyMaps(targetMap, false);
    }

    /**
     * Only logs the map as tab-separated rows of key, handle name and page URL, ordered by key;
     * the map itself is not reordered.
     */
    private void sort(Map<String, Target> map) {
        Set<String> keySet = map.keySet();
        List<String> keys = new ArrayList<>(keySet);
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            builder.append(key)
                    .append("\t")
                    .append(map.get(key).getHandleName())
                    .append("\t")
                    .append(map.get(key).getPageUrl())
                    .append("\n");
        }
        String result = builder.toString();
        com.milavan.sdk.common.util.Log.e(TAG, result);
    }

    /**
     * Lays remoteMaps over the cached remote map. When the cache is missing or empty, a copy of
     * remoteMaps is returned instead. Nothing is persisted here.
     */
    private Map<String, Target> mergeRemoteIntoCache(Map<String, Target> remoteMaps) {
        Map<String, Target> cache = getRemoteMergedMapsFromCache();
        if (cache == null || cache.isEmpty()) {
            cache = new HashMap<>(remoteMaps);
        } else {
            cache.putAll(remoteMaps);
        }
        return cache;
    }

    private boolean isNeedReset() {
        return isUserChanged();
    }

    private String currentMd5 = null;

    /**
     * Does nothing when there is no account service or no users. currentMd5 is captured before the
     * load and compared by reference in done(); if they differ, every tracked activity is finished
     * and System.exit(0) ends the process.
     */
    public void tryRefreshRouter(final Activity activity) {
        try {
            final String md5 = currentMd5;
            AccountService accountService = CourierSDK.instance().accountService();
            if (accountService != null) {
                List<User> users = accountService.getAllUserInfos();
                if (users != null && !users.isEmpty()) {
                    loadMapsFromRemote(users, false, new ResultCallback() {
                        @Override
                        public void done() {
                            //net change, then kill all
                            if (md5 != currentMd5) {
                                com.milavan.sdk.common.util.Log.v("remote load success and change!");
                                try {
                                    for (Activity act : activitiesHistory.keySet()) {
                                        act.finish();
                                    }
                                    com.milavan.sdk.common.util.Log.v("exit!");
                                    System.exit(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            com.milavan.sdk.common.util.Log.e(TAG, e);
        }
    }

    /**
     * Joins the non-empty cp codes with commas and drops the trailing one; for example codes A,
     * empty and B give "A,B". Returns null when no user has a code, and loadMapsFromRemote then
     * skips the request.
     */
    private String formatCpcodes(List<User> users) {
        String result = "";

        for (User user : users) {
            if (!TextUtils.isEmpty(user.getCpCode())) {
                result += (user.getCpCode()) + ",";
            }
        }
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        return result.substring(0, result.length() - 1);
    }

    /**
     * Version payload used when none is saved: a JSON object mapping each user's cp code to "0",
     * for example {"A":"0","B":"0"}; duplicate codes collapse into one key.
     */
    private String formatVersions(List<User> users) {
        JSONObject result = new JSONObject();
        for (User user : users) {
            result.put(user.getCpCode(), "0");
        }
        return result.toJSONString();
    }

    /**
     * 从远端加载最新的路由表
     *
     * @param users          业务用户
     * @param resultCallback 加载回调
     * @return 是否加载
     */
    public boolean loadMapsFromRemote(@NonNull List<User> users, final boolean isForceApply, final ResultCallback resultCallback) {
        // Returns false without any request when there are no users or no cp code; true means a
        // request was started and resultCallback will be invoked.
        if (users == null || users.isEmpty()) {
            return false;
        }
        // When the user set differs from the stored one, all preferences (cached map, diff
        // version, user id) are cleared and the presets alone are applied before the request.
        if (isNeedReset()) {
            clear();
            applyCacheRoutes();
        }

        // The saved version string, or the per-cp "0" JSON on a first load, is sent with the
        // request and later compared with the response's route_version_map.
        String currentVersion = getSavedDiffVersion();
        if (TextUtils.isEmpty(currentVersion)) {
            currentVersion = formatVersions(users);
        }
        final String oldVersion = currentVersion;
        String cps = formatCpcodes(users);

        if (TextUtils.isEmpty(cps) == false) {
            Work.make()
                    .sub(new RouterRequest(cps, oldVersion).startAction())
                    .next(new Action<TopDataWrap<RouterResponse>, RouterResponse>() {
                        @Override
                        public RouterResponse call(TopDataWrap<RouterResponse> response) {
                            // Unwraps the TopDataWrap so the UI step receives only the
                            // RouterResponse.
                            return response.data;
                        }
                    })
                    .ui(
                            new EndAction<RouterResponse>() {
                                @Override
                                public void end(RouterResponse data) {
                                    Map<String, Target> result = null;
                                    Map<String, Target> single = getMapsFromPreset();
                                    Map<String, Target> remote = data.toRuleMap();
                                    Map<String, Target> targetRemote;
                                    // The cached remote map is reused when the response has no
                                    // version, the same version that was sent, or an empty rule
                                    // map. Only a new version that carries rules replaces the
                                    // cached map and the saved version, and it replaces the cache
                                    // whole rather than merging into it.
                                    if (data.route_version_map == null || data.route_version_map.equals(oldVersion) || remote == null || remote.size() <= 0) {
                                        targetRemote = getRemoteMergedMapsFromCache();
                                    } else {
                                        targetRemote = remote;
                                        saveRemoteMergedMaps(targetRemote);
                                        saveDiffVersion(data.route_version_map);
                                        com.milavan.sdk.common.util.Log.d("version:", data.route_version_map);
                                    }
                                    // Presets are re-read and overlaid on every load, so <delete>
                                    // rules remove preset keys again each time.
                                    result = mergeTargets(single, targetRemote);
                                    logD("loadMapsFromRemote", result);
                                    // Stores the current user id string, so the next isUserChanged
                                    // call compares against these users.
                                    saveCurrentUserId();

                                    // applyMaps returns true on every path, so outside debug mode
                                    // every apply is followed by a JS prefetch.
                                    if (applyMaps(result, isForceApply == false)) {
                                        if (!CourierSDK.instance().isDebug()) {
                                            downloadJSFiles();
                                        }
                                    }
                                    // The second argument is true only when the freshly received
                                    // map was used, checked by reference.
                                    Uploader.doUpload(false, targetRemote == remote);
                                }
                            })
                    .onError(new ErrorListener() {
                        @Override
                        public void onError(Throwable e) {
                            // Errors are shown as a toast in debug mode only; resultCallback is
                            // still called, so the done check in tryRefreshRouter still runs.
                            if (CourierSDK.instance().isDebug()) {
                                Toasts.showShort(e.toString());
                            }
                            resultCallback.done();
                        }
                    })
                    .onComplete(new CompleteListener() {
                        @Override
                        public void onCompleted() {
                            resultCallback.done();
                        }
                    })
                    .flow();
            return true;
        } else {
            return false;
        }
    }

    public void clearDataFileCache() {
        clear();
    }

    /**
     * Serialises with TargetMapParser, encodes with Ciphers.toBlack64 and writes asynchronously
     * through apply(); getRemoteMergedMapsFromCache reverses both steps.
     */
    public synchronized void saveRemoteMergedMaps(@NonNull Map<String, Target> map) {
        String jsonRow = Ciphers.toBlack64(new TargetMapParser().toJson(map));
        preferences.edit().putString(KEY_CACHE_REMOTE_MERGED_MAPS, jsonRow).apply();
    }

    /**
     * Returns "" when nothing is saved, which loadMapsFromRemote treats as a first load.
     */
    public final String getSavedDiffVersion() {
        return preferences.getString(KEY_DIFF_MUTI_VERSION_REMOTE, "");
    }

    private void saveDiffVersion(String versionOfDiff) {
        preferences.edit().putString(KEY_DIFF_MUTI_VERSION_REMOTE, versionOfDiff).apply();
    }

    /**
     * Copies source so neither input is changed, then walks targets: a handle name of "<delete>"
     * removes the key, and anything else, a null value included, is put. For example, source
     * {a:X,b:Y} with targets {b:<delete>,c:Z} gives {a:X,c:Z}.
     */
    private Map<String, Target> mergeTargets(Map<String, Target> source, Map<String, Target> targets) {
        Map<String, Target> localURLs = new HashMap<>(source);
        if (targets != null) {
            Set<String> keySet = targets.keySet();
            for (String key : keySet) {
                Target remoteTarget = targets.get(key);
                if (remoteTarget != null && "<delete>".equals(remoteTarget.getHandleName())) {
                    localURLs.remove(key);
                } else {
                    localURLs.put(key, remoteTarget);
                }
            }
        }
        return localURLs;
    }

    /**
     * 清理缓存
     */
    private void clear() {
        // Clears every key in this version's preference file, including the stored user id, the
        // diff version and the cached map.
        preferences.edit().clear().apply();
    }

    /**
     * Saves the page map for UTPageConfig first, then hands the same map to Phoenix.
     */
    private synchronized boolean applyMaps(Map<String, Target> maps, boolean isCheckMd5) {
        UTPageConfig.savePageMap(maps);
        Phoenix.apply(maps);
        return true;
    }

    /**
     * Both ids null counts as unchanged. getCurrentUserId never returns null, so a missing stored
     * id counts as a change, and the first remote load therefore clears the preferences.
     */
    private boolean isUserChanged() {
        String lastUid = preferences.getString(KEY_LAST_USER_ID, null);
        String currentUid = getCurrentUserId();
        boolean result = lastUid == null ? currentUid == null : lastUid.equals(currentUid);
        if (result) {
            return false;
        }

        return true;
    }

    private void saveCurrentUserId() {
        preferences.edit().putString(KEY_LAST_USER_ID, getCurrentUserId()).apply();
    }

    /**
     * Joins each user id with a trailing underscore, so ids 11 and 22 give "11_22_" and no users
     * give "". The order follows the account service's list, so a reordered list also counts as a
     * user change.
     */
    @NonNull
    private static String getCurrentUserId() {
        String uid = "";
        List<User> users = CourierSDK.instance().accountService().getAllUserInfos();
        if (users != null) {
            for (User user : users) {
                uid += user.getUserId() + "_";
            }
        }
        return uid;
    }

    @NonNull
    private Map<String, Target> getMapsFromPreset() {
        return URLMaps.targetMap();
    }

    /**
     * Returns null when nothing is cached, when decoding throws IllegalArgumentException, or when
     * jsonToMap fails to parse.
     */
    @Nullable
    public Map<String, Target> getRemoteMergedMapsFromCache() {
        String jsonRow = preferences.getString(KEY_CACHE_REMOTE_MERGED_MAPS, null);
        if (jsonRow == null) {
            return null;
        } else {
            Map<String, Target> map = null;
            try {
                map = jsonToMap(Ciphers.fromBlack64(jsonRow));
            } catch (IllegalArgumentException e) {
                com.milavan.sdk.common.util.Log.e(TAG, "[getMapsFromCacheFile]", e);
            }
            return map;
        }
    }

    @Nullable
    private Map<String, Target> jsonToMap(@NonNull String json) {
        Map<String, Target> map = null;
        try {
            map = new TargetMapParser().fromJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    private void logI(@NonNull String log) {
        com.milavan.sdk.common.util.Log.i(TAG, log);
    }

    private void logD(@NonNull String tag, @NonNull Map<String, Target> targetMap) {
        com.milavan.sdk.common.util.Log.d(TAG, tag + ": " + JSON.toJSONString(targetMap));
    }

    /**
     * Null until downloadJSFiles runs; while it is null, mapJsPath returns the remote URL.
     */
    private DataFetcher fetcher;

    /**
     * Each file is named by MD5Util.encrypt of its URL plus ".js" in the per-user weex directory,
     * the same naming mapJsPath uses to find it. The URL list is read from Phoenix's targets, so
     * this has to run after Phoenix.apply.
     */
    private void downloadJSFiles() {
        String fileDir = getWeexCacheDir(context);
        File file = new File(fileDir);
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }
        fetcher = new UrlConnectionDataFetcher(fileDir, new DataFetcher.NamingStrategy() {
            @Override
            public String transformName(String url) {

                String md5 = MD5Util.encrypt(url);
                return md5 + ".js";
            }
        });
        List<String> files = Routers.getWeexJsList();
        fetcher.loadData(files, new DataFetcher.DataCallback() {
            @Override
            public void onDataReady() {
                logI("DataReady");
            }

            @Override
            public void onDataFinish() {
                logI("download finish");
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onDataFinishWithFailUrls(Set<String> failUrls) {
            }
        });
    }


    /**
     * Returns the local file path only when the file exists and this presenter's fetcher reports
     * that URL as done; otherwise returns pageUrl unchanged. An empty pageUrl gives "".
     */
    public String mapJsPath(Context context, String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return "";
        }
        String md5 = MD5Util.encrypt(pageUrl);
        String cacheDir = getWeexCacheDir(context);

        File file = new File(cacheDir + md5 + ".js");
        if (file.exists() && fetcher != null) {
            if (fetcher.isDownloadDone(pageUrl)) {
                return file.getPath();
            }
        }
        return pageUrl;
    }

    /**
     * The path is filesDir plus /weex/<user id string>/, for example .../files/weex/11_22_/, so
     * each user set has its own JS directory.
     */
    @NonNull
    private static String getWeexCacheDir(@NonNull Context context) {
        String tempFileDir = "/weex/" + getCurrentUserId() + "/";
        return context.getFilesDir().getAbsolutePath().concat(tempFileDir);
    }

    /**
     * The __webview_options__ query parameter (null if absent) sets up the title bar before the
     * page opens.
     */
    private void startH5Page(@NonNull String url) {
        Uri uri = Uri.parse(url);
        String parameter = uri.getQueryParameter("__webview_options__");
        H5Util.showTitleBar(parameter);
        H5Util.startPage(url);
    }
}
