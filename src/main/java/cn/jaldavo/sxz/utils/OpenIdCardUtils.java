/*
 * Starts the ID card camera scan. On Android 6 and later, when CheckPermission.permissionSet
 * reports true, it goes through PermissionActivity; otherwise it opens CameraActivity directly.
 * The handler passed to PermissionActivity does the launch when it gets a message. Depending on
 * sortOperaPermission, it opens the camera with msg.what as the crop type or opens a gallery
 * chooser, then clears the stored Activity.
 */
package cn.jaldavo.sxz.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.SxzApplication;

import com.kernal.passport.sdk.utils.CheckPermission;
import com.kernal.passport.sdk.utils.Devcode;
import com.kernal.passport.sdk.utils.PermissionActivity;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passport.sdk.view.CameraActivity;

/**
 * All state is static: the last Activity passed to openIdCard is kept until the camera or gallery
 * is launched, possibly later by the handler, so only one flow runs at a time.
 */
public class OpenIdCardUtils {

    /**
     * 0 selects the camera and 2 the gallery in the handler. openIdCard resets it to 0 on each
     * call.
     */
    private static int sortOperaPermission = 0;
    private static String devcode = Devcode.devcode;

    private static Activity context;

    private static final String PERMISSION[] = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE,
            Manifest.permission.INTERNET,
    };

    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so that thread
     * needs one.
     */
    private static Handler sortOperaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after the Activity was cleared does nothing.
            if (context == null) {
                return;
            }
            if (sortOperaPermission == 0) {
                Intent intent = new Intent(context, CameraActivity.class);
                // The crop type comes from msg.what here, and no nSubID extra is added.
                intent.putExtra("nMainId", SharedPreferencesHelper.getInt(SxzApplication.getAppInstance(), "nMainId", 2));

                intent.putExtra("devcode", devcode);
                intent.putExtra("flag", 0);
                intent.putExtra("nCropType", msg.what);
                context.startActivity(intent);
            } else if (sortOperaPermission == 2) {
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//打开图库
                try {
                    // Request code 9 marks the gallery pick in the Activity's onActivityResult. A
                    // failure to start is only printed.
                    context.startActivityForResult(Intent.createChooser(intent,
                            context.getString(R.string.choose_picture)), 9);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared after either launch so the Activity is not kept once the flow ends.
            context = null;
        }

        ;
    };

    public static void openIdCard(Activity activity) {
        context = activity;
        sortOperaPermission = 0;
        Intent intent = new Intent(context, CameraActivity.class);
        // Below Android 6 permissions are granted at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CheckPermission checkPermission = new CheckPermission(context);
            if (checkPermission.permissionSet(PERMISSION)) {
                // The Activity stays in the static field until the handler clears it after its
                // launch.
                PermissionActivity.startActivityForResult(context,
                        sortOperaHandler, 0,
                        SharedPreferencesHelper.getInt(SxzApplication.getAppInstance(), "nMainId", 2),
                        devcode,
                        0,
                        0,
                        0,
                        PERMISSION
                );
            } else {
                // nMainId defaults to 2 and nSubID defaults to 0 when they are not saved in
                // preferences.
                intent.putExtra("nMainId",
                        SharedPreferencesHelper.getInt(SxzApplication.getAppInstance(), "nMainId", 2));
                intent.putExtra("nSubID",
                        SharedPreferencesHelper.getInt(SxzApplication.getAppInstance(), "nSubID", 0));
                intent.putExtra("devcode", devcode);
                intent.putExtra("flag", 0);
                intent.putExtra("nCropType", 0);
                context.startActivity(intent);
                context = null;
            }
        } else {
            intent.putExtra("nMainId",
                    SharedPreferencesHelper.getInt(SxzApplication.getAppInstance(), "nMainId", 2));
            intent.putExtra("nSubID",
                    SharedPreferencesHelper.getInt(SxzApplication.getAppInstance(), "nSubID", 0));
            intent.putExtra("devcode", devcode);
            intent.putExtra("flag", 0);
            intent.putExtra("nCropType", 0);
            context.startActivity(intent);
            context = null;
        }
    }

}
