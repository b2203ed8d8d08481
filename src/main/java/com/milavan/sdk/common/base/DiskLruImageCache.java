/*
 * Two-level image cache for Volley's ImageLoader: bitmaps are kept in a memory LruCache bounded by
 * total byte size and also written to a DiskLruCache. Both levels share one key, the MD5 hex of
 * the URL. putBitmap stores in memory at once and hands the disk write to a single background
 * thread, while getBitmap checks memory first, then decodes from disk and promotes the result into
 * memory. If opening the disk cache fails, mDiskCache stays null and putBitmap, getBitmap and
 * getCacheSize work from memory alone.
 */
package com.milavan.sdk.common.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 基于android-DiskLruCache  和 android LruCache 的封装
 */
public class DiskLruImageCache implements ImageLoader.ImageCache {

    /**
     * Each disk entry holds one stream, written and read at index 0.
     */
    private static final int VALUE_COUNT = 1;
    private File mDiskCacheDir;
    private DiskLruCache mDiskCache;
    private LruCache<String, Bitmap> memLruCache;
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    private int mCompressQuality = 70;//0-100
    private static int IO_BUFFER_SIZE = 8 * 1024;
    private Context mContext;

    /**
     * One thread runs the disk writes one at a time, in the order putBitmap submitted them.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public DiskLruImageCache(Context context, String uniqueName, int memCachesize, int diskCacheSize, Bitmap.CompressFormat compressFormat, int quality) {
        try {
            mDiskCacheDir = getDiskCacheDir(context, uniqueName);
            mContext = context;
            mDiskCacheSize = diskCacheSize;
            // The memory limit is counted in bytes through sizeOf; for example a 100x100 ARGB_8888
            // bitmap weighs 40000 bytes against memCachesize.
            memLruCache = new LruCache<String, Bitmap>(memCachesize) {

                // 重写此方法来衡量每张图片的大小，默认返回图片数量。
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // 在每次存入缓存的时候调用
                    return value.getByteCount();
                }

            };
            mCompressFormat = compressFormat;
            mCompressQuality = quality;

            openCache();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openCache() throws IOException {
        // 每个条目只保存一个值, 版本号变化时缓存失效
        mDiskCache = DiskLruCache.open(mDiskCacheDir, getAppVersion(mContext), VALUE_COUNT, mDiskCacheSize);
    }

    /**
     * Compresses the bitmap with the configured format and quality into the entry's first stream
     * and returns compress's success flag; the stream is closed even if compress throws.
     */
    private boolean writeBitmapToFile(Bitmap bitmap, DiskLruCache.Editor editor) throws IOException {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(editor.newOutputStream(0), IO_BUFFER_SIZE);
            return bitmap.compress(mCompressFormat, mCompressQuality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * /storage/emulated/0/Android/data/包名/cache/uniqueName/String[]{"mounted",
     * "unmounted", "mounted_ro", "checking", "nofs",
     * "bad_removal", "removal", "shared", "unknown","other_readonly"}
     */
    private File getDiskCacheDir(Context context, String uniqueName) {
        // External cache is used when storage is mounted or built in, and only if
        // getExternalCacheDir returns a directory; otherwise the internal cache directory is used.
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File sdFile = context.getExternalCacheDir();

            // /storage/emulated/0/Android/data/包名/cache/uniqueName/
            // /必须在sdCard挂载情况
            if (sdFile != null) {
                cachePath = sdFile.getPath();

            }
        }

        if (cachePath == null) {
            cachePath = context.getCacheDir().getPath();
        }

        return new File(cachePath + File.separator + uniqueName);
    }


    /**
     * 磁盘缓存大小
     */
    private int mDiskCacheSize;

    // putBitmap
    @Override
    public void putBitmap(final String strUrl, final Bitmap data) {
        final String key = hashKeyForDisk(strUrl);
        // The memory copy is stored synchronously, so a following getBitmap hits it even before
        // the disk write runs.
        memLruCache.put(key, data);
        if (mDiskCache != null) {
            singleThreadExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    DiskLruCache.Editor editor = null;
                    try {
                        // edit returns null while another edit of the same key is open, and this
                        // write is then skipped.
                        editor = mDiskCache.edit(key);
                        if (editor == null) {
                            return;
                        }
                        // A failed compress aborts the edit so no partial entry is left behind.
                        if (!writeBitmapToFile(data, editor)) {
                            editor.abort();
                            return;
                        }
                        mDiskCache.flush();
                        editor.commit();

                    } catch (IOException e) {
                        // On an I/O error the edit is aborted; a failure of that abort is ignored.
                        try {
                            if (editor != null) {
                                editor.abort();
                            }
                        } catch (IOException abortException) {
                            // 放弃写入失败时忽略
                        }
                    } catch (IllegalStateException e) {
                        // The cache was closed by clearCache while this write was pending; the write is dropped.
                    }
                }
            });
        }

    }

    // getBitmap
    @Override
    public Bitmap getBitmap(String strUrl) {
        String key = hashKeyForDisk(strUrl);
        Bitmap bitmap = null;
        bitmap = memLruCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }

        // On a memory miss the disk entry is decoded; a failed decode returns null and nothing is
        // put in memory.
        if (mDiskCache != null) {
            DiskLruCache.Snapshot snapshot = null;
            try {
                snapshot = mDiskCache.get(key);
                if (snapshot == null) {
                    return null;
                }
                final InputStream in = snapshot.getInputStream(0);
                if (in != null) {
                    BufferedInputStream buffIn = new BufferedInputStream(in, IO_BUFFER_SIZE);
                    bitmap = BitmapFactory.decodeStream(buffIn);
                    if (bitmap != null) {
                        // Promoting the decoded bitmap serves later lookups of this URL from
                        // memory.
                        memLruCache.put(key, bitmap);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The snapshot is closed after decoding or after an I/O error, releasing its
                // stream.
                if (snapshot != null) {
                    snapshot.close();
                }
            }
            return bitmap;

        }
        return null;
    }


    // ContainsKey
    public boolean containsKey(String key) {
        boolean containsKey = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = mDiskCache.get(key);
            containsKey = snapshot != null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return containsKey;

    }

    // clearCache
    public void clearCache() {
        try {
            mDiskCache.delete();
            openCache();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // getCacheSize
    public long getCacheSize() {
        // Reports bytes used on disk only, and 0 when the disk cache failed to open.
        return mDiskCache == null ? 0 : mDiskCache.size();
    }

    // getCacheFolder
    public File getCacheFolder() {
        return mDiskCache.getDirectory();
    }

    // getAppVersion
    public int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    // hashKeyForDisk
    public String hashKeyForDisk(String url) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(url.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(url.hashCode());
        }
        return cacheKey;
    }

    // bytesToHexString
    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF avoids sign extension, and single digits get a leading zero: byte
            // -1 gives ff, byte 10 gives a, padded to 0a.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

}
