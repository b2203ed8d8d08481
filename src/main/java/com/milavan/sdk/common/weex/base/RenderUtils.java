/*
 * Renders Weex pages into a WXSDKInstance, either from JS source read from a local file or from a
 * URL. Every render method first gives the config map a "bundleUrl" entry set to the path, unless
 * the caller already set one. Local rendering parses the path as a Uri, turns its path part into a
 * file path, reads the whole file as text and passes that source to instance.render. URL rendering
 * passes the path to renderByUrl. The page variants size the view to the display and use
 * APPEND_ASYNC.
 */
package com.milavan.sdk.common.weex.base;

import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.ScreenUtils;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class RenderUtils {
    private static final String TAG = "WeexRender";

    /**
     * Takes view size, initial JSON data and render strategy from the caller. The TAG parameter,
     * not the class constant, is the name passed to render.
     */
    public static void renderWXJSByLocal(WXSDKInstance instance, String TAG, String path, Map<String, Object> mConfigMap, String jsonInitData, int viewWidth, int viewHeight, WXRenderStrategy flag) {
        // A null map is replaced by a new one; a map passed in by the caller gets its "bundleUrl"
        // added in place.
        if (mConfigMap == null) {
            mConfigMap = new HashMap<>();
        }
        if (!mConfigMap.containsKey("bundleUrl")) {
            mConfigMap.put("bundleUrl", path);
        }
        Uri vm2From = Uri.parse(path);
        Context context = instance.getContext();
        // Nothing is rendered when the instance has no context.
        if (vm2From != null && context != null) {
            instance.render(TAG, loadLocalFile(assembleFilePath(vm2From), context), mConfigMap, jsonInitData, viewWidth, viewHeight, flag);
        }
    }

    public static void renderPageByLocal(WXSDKInstance instance, String TAG, AppCompatActivity context, String path) {
        renderPageByLocal(instance, TAG, context, path, null);
    }

    public static void renderPageByLocal(WXSDKInstance instance, String TAG, AppCompatActivity context, String path, Map<String, Object> mConfigMap) {
        if (mConfigMap == null) {
            mConfigMap = new HashMap<>();
        }
        if (!mConfigMap.containsKey("bundleUrl")) {
            mConfigMap.put("bundleUrl", path);
        }

        Uri vm2From = Uri.parse(path);
        if (vm2From != null && context != null) {
            instance.render(TAG, loadLocalFile(assembleFilePath(vm2From), context), mConfigMap, null, ScreenUtils.getDisplayWidth(context), ScreenUtils.getDisplayHeight(context), WXRenderStrategy.APPEND_ASYNC);
        }
    }

    public static void renderPageByURL(WXSDKInstance instance, String TAG, AppCompatActivity context, String path) {
        renderPageByURL(instance, TAG, context, path, null);
    }

    public static void renderPageByURL(WXSDKInstance instance, String TAG, AppCompatActivity context, String path, Map<String, Object> mConfigMap) {
        if (mConfigMap == null) {
            mConfigMap = new HashMap<>();
        }
        if (!mConfigMap.containsKey("bundleUrl")) {
            mConfigMap.put("bundleUrl", path);
        }
        // Unlike the local variant, this one has no null check and uses context directly for the
        // display size.
        instance.renderByUrl(TAG, path, mConfigMap, null, ScreenUtils.getDisplayWidth(context), ScreenUtils.getDisplayHeight(context), WXRenderStrategy.APPEND_ASYNC);
    }

    private static String loadLocalFile(String filePath, Context context) {
        String result = null;
        // Returns null when the path or context is null, "" when opening or reading fails, and
        // otherwise the full file text.
        if (filePath != null && context != null) {
            FileInputStream fis = null;
            result = "";
            try {
                fis = new FileInputStream(filePath);
                // available() is only a starting capacity for the builder; the loop below reads
                // until end of stream regardless.
                StringBuilder sb = new StringBuilder(fis.available() + 10);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                char[] buffer = new char[2048];
                // Reads in 2048-char chunks; read returns -1 at end of stream, which ends the
                // loop.
                for (int length = reader.read(buffer); length > 0; length = reader.read(buffer)) {
                    sb.append(buffer, 0, length);
                }
                // Closing the reader also closes fis; the finally block closes fis again for the
                // case where an exception skipped this line.
                reader.close();
                result = sb.toString();
            } catch (IOException readException) {
                Log.e(TAG, readException);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException closeException) {
                        Log.e(TAG, closeException);
                    }
                }

            }
        }

        return result;
    }

    private static String assembleFilePath(Uri uri) {
        return uri != null && uri.getPath() != null ? uri.getPath().replaceFirst("/", "") : "";
    }
}
