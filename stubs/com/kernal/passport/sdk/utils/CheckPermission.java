// Stand-in for the Kernal passport OCR SDK (outside code, not served): tells whether any of the
// given permissions is still to be granted.
package com.kernal.passport.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class CheckPermission {
    private final Context context;

    public CheckPermission(Context context) {
        this.context = context;
    }

    public boolean permissionSet(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
