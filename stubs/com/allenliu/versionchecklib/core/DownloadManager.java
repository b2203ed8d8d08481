// Stand-in for versionchecklib (outside code, not served): tells whether a downloaded APK is already there.
package com.allenliu.versionchecklib.core;

import android.content.Context;

import java.io.File;

public class DownloadManager {
    public static boolean checkAPKIsExists(Context context, String downloadPath) {
        File file = new File(downloadPath);
        return file.isFile() && file.length() > 0;
    }
}
