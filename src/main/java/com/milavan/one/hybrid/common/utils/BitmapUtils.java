package com.milavan.one.hybrid.common.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Where a photo taken for a page is written: getUri(context, true) makes a new file in the app's
 * picture cache, getUri(context, false) gives the last one again.
 */
public class BitmapUtils {
    private static Uri lastUri;

    public static Uri getUri(Context context, boolean createNew) {
        if (createNew || lastUri == null) {
            File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "photo");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            lastUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        }
        return lastUri;
    }
}
