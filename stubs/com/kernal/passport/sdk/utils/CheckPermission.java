// Stand-in for the Kernal passport/ID-card OCR SDK (outside code, not served): tells whether any of the given permissions is still missing.
package com.kernal.passport.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckPermission {
    private final Context context;

    public CheckPermission(Context context) {
        this.context = context;
    }

    public boolean permissionSet(String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
