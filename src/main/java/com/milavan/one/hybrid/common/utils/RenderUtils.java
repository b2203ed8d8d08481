/*
 * Loads Weex JS templates and renders them into a WXSDKInstance. The local variants take a file
 * path from the URL's path, read the file on the calling thread and render it. renderPage first
 * checks an in-memory LRU cache. On a miss it works on the global executor: it tries the file
 * cache, then the network through OkHttp, then templateGetter, caches any non-empty result and
 * renders it. Both caching flags come from the Weex debug setting when the class loads.
 */
package com.milavan.one.hybrid.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.LruCache;

import com.milavan.android.log.CNLog;
import com.milavan.one.hybrid.WeexSDKManager;
import com.milavan.one.hybrid.common.base.Consts;
import com.milavan.one.hybrid.common.base.IFunction;
import com.milavan.one.hybrid.weex.base.BaseWeexActivity;
import com.litesuits.common.io.FileUtils;
import com.litesuits.common.utils.MD5Util;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import workflow.Global;

public class RenderUtils {

    private static final String TAG = "RenderUtils";
    /**
     * Evaluated once, at class initialization, so WeexSDKManager must be usable the first time
     * this class is touched. Later changes to the debug setting are not seen.
     */
    public static boolean canFileCache = !WeexSDKManager.getInstance().isDebug();   //是否支持文件缓存。除了release环境，别的环境都不缓存
    /**
     * Copies canFileCache's value at load time. Changing canFileCache later leaves this flag as it
     * was.
     */
    public static boolean canMemoCache = canFileCache;  //是否支持内存缓存
    /**
     * Created on the first network fetch with a 20-second connect timeout, and reused for later
     * fetches.
     */
    private static OkHttpClient client = null;
    private static IFunction<String, String> templateGetter = null;
    /**
     * LruCache's default sizing counts entries, so the cache holds at most 30 templates, keyed by
     * URL.
     */
    private static LruCache<String, String> lruCache = new LruCache<>(30); //weex模板内存缓存


    /**
     * The handler is consulted only when the file cache and the network both give an empty
     * template.
     */
    public static void setTemplateHandler(IFunction<String, String> handler) {
        templateGetter = handler;
    }

    public static void renderWXJSByLocal(WXSDKInstance mWXSDKInstance, Activity context, String pageName, String url, Map<String, Object> mConfigMap, String initData, int x, int y, WXRenderStrategy level) {
        if (mConfigMap == null) {
            mConfigMap = new HashMap<>();
        }
        // A bundleUrl the caller already put in the config is kept; the method only fills it in
        // when it is missing.
        if (!mConfigMap.containsKey("bundleUrl")) {
            mConfigMap.put("bundleUrl", url);
        }
        Uri mUri = Uri.parse(url);
        if (mUri != null) {
            // If the file can't be read, loadLocalFile returns an empty string, and that empty
            // string is still passed to render.
            String js = loadLocalFile(assembleFilePath(mUri), context);
            mWXSDKInstance.render(pageName, js, mConfigMap, initData, x, y, level);
        }
    }


    public static void renderPageByLocal(WXSDKInstance mWXSDKInstance, String TAG, AppCompatActivity context, String url) {
        renderPageByLocal(mWXSDKInstance, TAG, context, url, null);
    }

    /**
     * weex加载本地js文件
     *
     * @param TAG
     * @param context
     * @param url
     */
    public static void renderPageByLocal(WXSDKInstance mWXSDKInstance, String TAG, AppCompatActivity context, String url, Map<String, Object> mConfigMap) {
        if (mConfigMap == null) {
            mConfigMap = new HashMap<>();
        }
        if (!mConfigMap.containsKey("bundleUrl")) {
            mConfigMap.put("bundleUrl", url);
        }

        Uri mUri = Uri.parse(url);
        if (mUri != null) {
            String js = loadLocalFile(assembleFilePath(mUri), context);
            // The display width and height are used as the render viewport size.
            int realH = ScreenUtil.getDisplayWidth(context);
            int realV = ScreenUtil.getDisplayHeight(context);
            mWXSDKInstance.render(
                    TAG,
                    js,
                    mConfigMap,
                    null,
                    realH, realV,
                    WXRenderStrategy.APPEND_ASYNC
            );
        }
    }


    /**
     * weex页面加载
     *
     * @param activity
     * @param config
     */
    public static void renderPage(final BaseWeexActivity activity, final Map<String, Object> config) {
        final String url = activity.getWeexUrl();//页面url
        final String pageName = activity.getPageName();
        if (StringUtil.isEmpty(url)) {
            return;
        }
        String templete = null;
        // A cache hit renders right away on the calling thread. A miss shows loading progress and
        // does the fetch on the global executor, so the render then happens off the calling
        // thread.
        if (canMemoCache)
            templete = lruCache.get(url);
        if (!TextUtils.isEmpty(templete)) {
            activity.getWeexInstance().render(pageName, templete, config, null, WXRenderStrategy.APPEND_ASYNC);
        } else {
            activity.showLoadingProgress();
            Global.getGlobalExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    String t = getTempleteByUrl(activity, url);
                    if (TextUtils.isEmpty(t) && templateGetter != null) {
                        t = templateGetter.handle(url);
                    }
                    if (canMemoCache && !TextUtils.isEmpty(t))
                        lruCache.put(url, t);
                    // If both sources give an empty template, nothing is rendered and nothing is
                    // cached.
                    if (!TextUtils.isEmpty(t))
                        activity.getWeexInstance().render(pageName, t, config, null, WXRenderStrategy.APPEND_ASYNC);
                }
            });
        }
    }


    /**
     * 在移动端构建模板文件存放目录
     *
     * @param context
     * @param url
     * @return
     */
    private static String getNameByUrl(Context context, String url) {

        // Creates CACHE_PATH and WEEX_CACHE_PATH when the Weex directory is missing. The file name
        // is the hex MD5 of the URL, so each URL maps to one fixed file.
        File file = new File(context.getFilesDir().getAbsolutePath() + Consts.WEEX_CACHE_PATH);
        if (!file.exists()) {
            File filecache = new File(context.getFilesDir().getAbsolutePath() + Consts.CACHE_PATH);
            filecache.mkdirs();
            file.mkdirs();
        }
        return context.getFilesDir().getAbsolutePath() + Consts.WEEX_CACHE_PATH + StringUtil.bytesToHexString(MD5Util.md5(url));
    }


    /**
     * 从url获取模板文件，如果是release环境，会本地缓存。如果不是，则每次都会去网络获取模板
     *
     * @param context
     * @param url
     * @return
     */
    private static String getTempleteByUrl(AppCompatActivity context, String url) {
        String mResponse = null;
        try {
            File mFile = new File(getNameByUrl(context, url));

            // An empty cached file is treated as a miss, and the code goes on to the network.
            if (canFileCache && mFile != null && mFile.exists()) {
                mResponse = FileUtils.readFileToString(mFile);
                if (!TextUtils.isEmpty(mResponse))
                    return mResponse;
            }

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            if (null == client) {
                client = new OkHttpClient();
                client.setConnectTimeout(20, TimeUnit.SECONDS);
            }
            // execute() blocks until the response arrives, which is why renderPage calls this from
            // the executor.
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                mResponse = response.body().string();
                try {
                    if (canFileCache)
                        FileUtils.write(mFile, mResponse);
                } catch (Exception e) {
                    CNLog.e(TAG, e);
                }
                return mResponse;
            } else if (response != null) {
                // Only the failed response's body is closed here; a successful body has already
                // been consumed by string().
                response.body().close();
            }
        } catch (Exception e) {
            // Any failure, including a network error, is logged, and null is returned.
            CNLog.w(TAG, e);
        }
        return null;
    }

    /**
     * Returns null when the path or the context is null, an empty string when reading fails, and
     * the file's full text otherwise. The text is decoded with the platform default charset.
     */
    private static String loadLocalFile(String filepath, Context mContext) {
        String res = null;
        if (filepath != null && mContext != null) {
            res = "";
            InputStream in = null;
            try {
                in = new FileInputStream(filepath);
                // available() is only a hint for the initial capacity. The loop reads in 2048-char
                // chunks until end of stream.
                StringBuilder builder = new StringBuilder(in.available() + 10);
                BufferedReader mReader = new BufferedReader(new InputStreamReader(in));
                char[] container = new char[2048];
                int len = -1;
                while ((len = mReader.read(container)) > 0) {
                    builder.append(container, 0, len);
                }
                if (mReader != null) {
                    mReader.close();
                }
                if (builder != null) {
                    res = builder.toString();
                }
            } catch (IOException ioe) {
                android.util.Log.w(TAG, ioe);
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException ioex) {
                        android.util.Log.w(TAG, ioex);
                    }
                }
            }
        }
        return res;
    }

    private static String assembleFilePath(Uri uri) {
        String path = "";
        if (uri != null && uri.getPath() != null) {
            path = uri.getPath().replaceFirst("/", "");
        }
        return path;
    }


}
