package cn.jaldavo.appbase;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests: the listener hears once, either granted or with the denied list.
 */
public abstract class BasePermissionActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_PERMISSION = 0x100;
    private PermissionListener mPermissionListener;

    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || mPermissionListener == null) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        PermissionListener listener = mPermissionListener;
        mPermissionListener = null;
        if (permissions.length > 0 && deniedPermissions.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(deniedPermissions);
        }
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);
    }
}
