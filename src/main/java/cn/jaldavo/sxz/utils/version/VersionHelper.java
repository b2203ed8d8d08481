/*
 * Manages the local APK file for one target version: picks its folder, decides whether a download
 * is needed, downloads it and opens the installer. The constructor uses external storage when
 * mounted, else the app's internal files directory, and names the file from the version.
 * isNeedDownload compares a stored APK's versionName with that version, deleting a mismatch.
 * download writes to the same path through DownloadManager, and installApk opens it with an
 * ACTION_VIEW intent.
 */
package cn.jaldavo.sxz.utils.version;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.jaldavo.android.download.DownloadListener;
import cn.jaldavo.android.download.DownloadManager;

import java.io.File;

public class VersionHelper {
    private Context context;
    private File downloadFolderFile;
    private File apkFile;
    private String version;
    private static final String APK_FOLDER = "sxzDownload";

    public VersionHelper(Context context, String version) {
        this.context = context;
        this.version = version;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            downloadFolderFile = new File(Environment.getExternalStorageDirectory(), APK_FOLDER);
            // Version 2.1.0, for example, gives sxzApk_2.1.0.apk inside the sxzDownload folder.
            apkFile = new File(downloadFolderFile, "sxzApk_" + version + ".apk");
        } else {
            downloadFolderFile = new File(context.getFilesDir(), APK_FOLDER);
            apkFile = new File(downloadFolderFile, "sxzApk_" + version + ".apk");
        }
        // mkdir creates only the last folder level and its result is not checked.
        if (!downloadFolderFile.exists()) {
            downloadFolderFile.mkdir();
        }
    }

    public boolean isNeedDownload() {
        // An archive that cannot be parsed yields a null versionName, which differs from any
        // non-null version, so the file is deleted and downloaded again.
        if (apkFile.exists()) {
            String versionName = getApkVersionName(apkFile.getAbsolutePath());
            if (!TextUtils.equals(version, versionName)) {
                apkFile.delete();
            } else {
                return false;
            }
        }
        return true;
    }

    public void download(String url, DownloadListener downloadListener) {
        DownloadManager.getInstance().download(context, url, apkFile.getAbsolutePath(), downloadListener);
    }

    public void installApk() {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N the installer gets a FileProvider content URI with read permission
        // instead of a raw file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(install);
    }

    public File getApkFile() {
        return apkFile;
    }

    /**
     * Returns null when PackageManager cannot read the archive at the given path.
     */
    private String getApkVersionName(String apkPath) {
        String versionName = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }
}
