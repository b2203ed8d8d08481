/*
 * Holds two separate helpers: one finds this process's name by matching its pid against the
 * running app processes, the other deletes a file or a whole directory tree by path.
 */
package com.velmetia.scanservice.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtils2 {
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns an empty string when no running process has the current pid.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    public static boolean deleteRecursively(String path) {
        boolean result = true;
        // A null or empty path, and a path that doesn't exist, both return true.
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        File file = new File(path);
        if (file.exists()) {
            if (file.isFile()) {
                result = file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                // A null listing is treated as empty. The results of deleting children are
                // ignored; only deleting this directory decides the result, and that fails if
                // anything is left inside.
                for (File childFile : files != null ? files : new File[0]) {
                    if (childFile.isFile()) {
                        childFile.delete();
                    } else if (childFile.isDirectory()) {
                        deleteRecursively(childFile.getAbsolutePath());
                    }
                }
                result = file.delete();
            } else {
                result = false;
            }
        }
        return result;
    }
}
