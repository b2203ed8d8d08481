/*
 * Uploads a file named by a Weex script. upload URL-decodes a JSON params string holding type,
 * bucket and path, and getFinalPath turns the path into a filesystem path by type. resolveInDir
 * confines the relative types to the app's external files or cache directory. Invalid or
 * unresolvable input gets a single error response with a fixed message. Otherwise
 * UploadUtils.uploadFile reports through a kept-alive callback.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.text.TextUtils;

import com.milavan.sdk.common.util.UploadUtils;
import com.milavan.sdk.common.weex.base.RequestListener;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import org.json.JSONObject;

public class CNWXUploadModule extends WXModule {

    public static final String PREFIX_FILE = "file://";

    @JSMethod
    public void upload(String params, final JSCallback callback) {
        if (!TextUtils.isEmpty(params)) {
            try {
                String decode = URLDecoder.decode(params, "utf-8");
                JSONObject object = new JSONObject(decode);
                // A missing type means 0, the path used as given.
                int type = object.optInt("type", 0);
                String bucket = object.optString("bucket", "");
                String originPath = object.optString("path", "");
                if (originPath.startsWith(PREFIX_FILE)) {
                    originPath = originPath.replace(PREFIX_FILE, "");
                }

                String filePath = getFinalPath(type, originPath);
                // An unknown type, a path rejected by resolveInDir, or a missing bucket or path
                // leaves an empty value and ends here with an error.
                if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(originPath) || TextUtils.isEmpty(filePath)) {
                    //参数错误
                    CNWXResponse response = new CNWXResponse();
                    response.success = false;
                    response.error = "参数错误";
                    if (callback != null) {
                        callback.invoke(WeexManager.getResponseMap(response));
                    }
                    return;
                }
                UploadUtils.uploadFile(mWXSDKInstance.getContext(), filePath, bucket, new RequestListener() {
                    @Override
                    public void onResponse(CNWXResponse response) {
                        if (callback != null) {
                            // Kept alive because the uploader may report more than once.
                            callback.invokeAndKeepAlive(WeexManager.getResponseMap(response));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                CNWXResponse response = new CNWXResponse();
                response.success = false;
                response.error = "参数错误";
                if (callback != null) {
                    callback.invoke(WeexManager.getResponseMap(response));
                }
            }
        }
    }

    // type 0: path as given, 1: relative to external files dir, 2: relative to external cache dir
    private String getFinalPath(int type, String path) {
        // Stays null for any type other than 0, 1 or 2, which upload treats as a parameter error.
        String filePath = null;
        switch (type) {
            case 0:
                filePath = path;
                break;
            case 1:
                try {
                    filePath = resolveInDir(mWXSDKInstance.getContext().getExternalFilesDir(""), path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    filePath = resolveInDir(mWXSDKInstance.getContext().getExternalCacheDir(), path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
        return filePath;
    }

    /**
     * Joins by plain string concatenation, so path is expected to start with a separator. The
     * joined path is canonicalised and accepted only if it is the base or lies inside it. With
     * base "/x/files", "/img/a.png" gives "/x/files/img/a.png" and is accepted. "/../b" resolves
     * to "/x/b" and gives null. "2/a" gives "/x/files2/a", which also fails because the check
     * requires base plus a separator.
     */
    private String resolveInDir(File dir, String path) throws IOException {
        String basePath = dir.getCanonicalPath();
        String joined = basePath + path;
        String resolved = new File(joined).getCanonicalPath();
        if (resolved.equals(basePath) || resolved.startsWith(basePath + File.separator)) {
            // The uncanonicalised joined string is returned, not the resolved form.
            return joined;
        }
        return null;
    }

}
