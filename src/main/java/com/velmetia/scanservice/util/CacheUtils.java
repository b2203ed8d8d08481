/*
 * Empties the app's internal cache directory and, when external storage is mounted, its external
 * cache directory. Both use a depth-first delete that removes children before their parent,
 * including the cache directory itself.
 */
package com.velmetia.scanservice.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {
    /**
     * 清除app缓存
     */
    public static void clearAppCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除缓存文件
     */
    private static boolean deleteDir(File file) {

        boolean success = false;
        // Children go first because File.delete fails on a non-empty directory; the first child
        // that can't be deleted stops the walk with false.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    success = deleteDir(new File(file, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // A null directory counts as success, so a missing external cache doesn't report failure.
        if (file == null) {
            success = true;
        } else {
            success = file.delete();
        }
        return success;
    }

}
