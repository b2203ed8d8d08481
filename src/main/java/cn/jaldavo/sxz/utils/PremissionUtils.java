/*
 * Wraps Android runtime permissions for activities. requestPermissions asks for one permission,
 * but only on API 23 and up and only when it is not already granted. onRequestPermissionsResult
 * reads the grant results an activity receives and asks again for the camera when nothing was
 * granted. checkPermission tests a permission against the application context from Utils.getApp().
 */
package cn.jaldavo.sxz.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;

import cn.jaldavo.android.utils.Utils;

/**
 * 权限申请工具类
 */

public class PremissionUtils {

    /**
     *  M 权限申请，在用户同意权限之前，不能进行某些操作，某些手机不是M
     * @param permissionCode 各个业务不同，权限申请的code不同，需要申请对应的权限，eg：相机
     * @param permission 6.0及以上需要动态申请权限
     * @param context
     */
    public static void requestPermissions(int permissionCode, String permission, Activity context) {

        // A null or empty permission does nothing.
        if (permission != null && permission.length() > 0) {
            try {
                // Below API 23 no request is made, since permissions there are granted at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasPer = context.checkSelfPermission(permission);
                    if (hasPer != PackageManager.PERMISSION_GRANTED) {
                        // Its return value is discarded, so the request below is made whether or
                        // not a rationale should be shown.
                        context.shouldShowRequestPermissionRationale(permission);
                        // The answer arrives in the activity's onRequestPermissionsResult with
                        // permissionCode as the request code.
                        context.requestPermissions(new String[]{permission}, permissionCode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接受是否同意，若没有任何权限被授予则重新申请相机权限
     * @return 是否有权限被授予
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean onRequestPermissionsResult(int requestCode,
                                                     String[] permissions, int[] grantResults, Activity activity) {
        boolean hasPermissionDismiss = false;//是否有权限被授予
        // grantResults is read at the same index as permissions, so the two arrays must have the
        // same length. Empty arrays leave the flag false and trigger the camera request below.
        for (int i = 0; i < permissions.length; i++) {

            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                hasPermissionDismiss = true;
            }
        }
        //如果没有任何权限被允许
        if (!hasPermissionDismiss) {
            // Uses the fixed code 99, whatever requestCode was received; requestPermissions skips
            // the request when the camera is already granted.
            requestPermissions(99, Manifest.permission.CAMERA, activity);
        }
        return hasPermissionDismiss;
    }
    public static boolean checkPermission(String permission) {
        return ActivityCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

}
