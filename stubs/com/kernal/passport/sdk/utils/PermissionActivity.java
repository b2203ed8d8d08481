// Stand-in for the Kernal passport OCR SDK (outside code, not served): asks for the permissions the
// camera recogniser needs, then tells the caller's handler (message what = nCropType) if all were granted.
package com.kernal.passport.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

public class PermissionActivity extends Activity {
    private static Handler handler;

    public static void startActivityForResult(Activity activity, Handler callback, int requestCode, int nMainId, String devcode,
                                              int nSubID, int flag, int nCropType, String[] permissions) {
        handler = callback;
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("nMainId", nMainId);
        intent.putExtra("devcode", devcode);
        intent.putExtra("nSubID", nSubID);
        intent.putExtra("flag", flag);
        intent.putExtra("nCropType", nCropType);
        intent.putExtra("permissions", permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted && handler != null) {
            handler.sendEmptyMessage(getIntent().getIntExtra("nCropType", 0));
        }
        handler = null;
        finish();
    }
}
