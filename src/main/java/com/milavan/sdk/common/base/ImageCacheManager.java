package com.milavan.sdk.common.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

/**
 * The image loader of the SDK pages, over the volley queue and a disk cache.
 */
public class ImageCacheManager {

    public enum CacheType {
        DISK
    }

    private static final ImageCacheManager INSTANCE = new ImageCacheManager();
    private ImageLoader imageLoader;
    private ImageLoader.ImageCache imageCache;

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String uniqueName, int memCacheSize, int diskCacheSize,
                     Bitmap.CompressFormat compressFormat, int quality, CacheType type) {
        imageCache = new DiskLruImageCache(context, uniqueName, memCacheSize, diskCacheSize, compressFormat, quality);
        imageLoader = new ImageLoader(RequestManager.getRequestQueue(), imageCache);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
