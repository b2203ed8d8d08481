package cn.jaldavo.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ManifestUtils {

    private ManifestUtils() {
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
