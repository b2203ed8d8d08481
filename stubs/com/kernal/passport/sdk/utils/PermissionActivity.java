// Stand-in for the Kernal passport/ID-card OCR SDK (outside code, not served): asks for the missing permissions, then tells the caller's handler (what = crop type) when all are granted.
package com.kernal.passport.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

public class PermissionActivity extends Activity {

    private static Handler pendingHandler;

    public static void startActivityForResult(Activity activity, Handler handler, int requestCode, int nMainId,
                                              String devcode, int nSubId, int nCropType, int flag,
                                              String[] permissions) {
        pendingHandler = handler;
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("permissions", permissions);
        intent.putExtra("nCropType", nCropType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        if (permissions == null || permissions.length == 0) {
            finishWith(true);
        } else {
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        finishWith(granted);
    }

    private void finishWith(boolean granted) {
        Handler handler = pendingHandler;
        pendingHandler = null;
        if (granted && handler != null) {
            handler.sendEmptyMessage(getIntent().getIntExtra("nCropType", 0));
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
