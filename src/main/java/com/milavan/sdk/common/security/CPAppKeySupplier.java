package com.milavan.sdk.common.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * Reads the app key a CP host declares in its manifest meta-data (CN_COURIER_APPKEY); empty when
 * there is none.
 */
public class CPAppKeySupplier implements AppKeySupplier {
    private final Context context;

    public CPAppKeySupplier(Context context) {
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public String get() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("CN_COURIER_APPKEY");
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
