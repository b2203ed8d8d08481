/*
 * Static helpers that check whether location is ready and that set up the navigation engine, all
 * acting on the current top activity. checkLocationPermission shows a dialog when the stored
 * location result carries error code 167. checkGpsState shows one when neither the GPS nor the
 * network provider is enabled. initBaiduNavi first makes an app folder on external storage. On
 * Android 6.0 and later it then requests storage and fine-location permission if either is
 * missing, and retries itself once they are granted. Finally it initializes the navigation SDK and
 * calls the listener only on success.
 */
package cn.jaldavo.sxz.ui.home.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.sxz.ui.business.helper.CustomDialogHelper;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

/**
 * 首页位置检测工具类
 */

public class BaiduLocation {

    /**
     * Both permissions must be granted before navigation init; hasBaseAuth checks them and
     * initNavi requests them together.
     */
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Set by initDirs and passed to the SDK init as its base directory, so initDirs has to run
     * before initNavi.
     */
    private static String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "sxz_navi";

    /**
     *  检测百度定位是否成功(gps权限，定位服务权限)
     */
    public static void checkLocationPermission() {
        LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
        // Only error code 167 in the last stored location result brings up the dialog; a null
        // result or any other code does nothing.
        if (ld != null && TextUtils.equals(ld.getErrorCode(), "167")) {
            onDeniedPermission();
        }
    }

    private static void onDeniedPermission() {
        final CustomDialogHelper mCustomDialogHelper = new CustomDialogHelper(Utils.getTopActivity());
        // The button's callback does nothing further.
        mCustomDialogHelper.showCustomDialog("提示", "缺少定位权限，请在设置中开启App的定位权限", "我知道了", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
            }
        });
    }

    /**
     * 检测GPS是否打开
     */
    public static void checkGpsState() {
        if (!isOPen(Utils.getTopActivity())) {
            openGPSSettings();
        }
    }

    /**
     * Either provider being enabled counts as on, so a device with network location on but GPS off
     * gets no prompt.
     */
    private static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //检查GPS或者网络是否开启
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {

            return true;
        }
        return false;
    }

    private static void openGPSSettings() {
        final CustomDialogHelper mCustomDialogHelper = new CustomDialogHelper(Utils.getTopActivity());
        mCustomDialogHelper.showCustomDialog("提示", "GPS定位未开启，是否前去开启", "确定", "取消", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                // Only the confirm button is handled; it opens the system location settings screen
                // from the top activity.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                Utils.getTopActivity().startActivity(intent);
            }
        });
    }

    private static InitNaviListener initNaviListener;

    public static void initBaiduNavi(InitNaviListener _initNaviListener) {
        // Navigation init is skipped when the storage directory is null or when making the folder
        // throws, and in that case the listener is never called.
        if (initDirs()) {
            initNavi(_initNaviListener);
        }
    }

    private static boolean initDirs() {
        boolean result = false;
        mSDCardPath = DeviceUtils.getSdcardDir();
        // Returns true when the folder already exists, or when mkdir returns without throwing,
        // whatever it returns.
        if (mSDCardPath != null) {
            File f = new File(mSDCardPath, APP_FOLDER_NAME);
            if (!f.exists()) {
                try {
                    f.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 百度导航
     */
    private static void initNavi(InitNaviListener _initNaviListener) {
        // 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasBaseAuth()) { // 低于23 不需要特殊处理
                // The top activity is cast to BaseActivity to use its permission request. Granting
                // calls initNavi again, which now passes the check and reaches SDK init.
                BaseActivity activity = (BaseActivity) Utils.getTopActivity();
                activity.requestRuntimePermission(authBaseArr, new BasePermissionActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        // 权限申请成功回调。
                        // 授予了基础权限

                        initNavi(_initNaviListener);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        // 权限申请失败回调。
                        MyToastUtils.showErrorToast("缺少导航基本的权限");
                    }
                });
                return; // 这里必须return，不去初始化
            }
        }
        // The SDK receives the top activity, the storage path from initDirs and the folder name.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(Utils.getTopActivity(), mSDCardPath, APP_FOLDER_NAME, new
                IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        String authinfo = null;
                        // Status 0 counts as a passed key check; either message is only logged, on
                        // the UI thread.
                        if (0 == status) {
                            authinfo = "key校验成功!";
                        } else {
                            authinfo = "key校验失败, " + msg;
                        }
                        final String s = authinfo;
                        Utils.getTopActivity().runOnUiThread(() -> {
                            Logger.d(s);
                        });
                    }

                    public void initStart() {
                    }

                    // Only success reaches the caller's listener. Start and failure are left
                    // empty, so a caller waiting on the listener hears nothing if init fails.
                    public void initSuccess() {
                        if (_initNaviListener != null) {
                            _initNaviListener.initSuccess();
                        }
                    }

                    public void initFailed() {
                    }
                });
    }

    /**
     * 检查基本权限是否获取
     */
    private static boolean hasBaseAuth() {
        // Returns false at the first permission not granted to the app's package, and true only
        // when every entry in authBaseArr is granted.
        boolean result = false;
        PackageManager pm = Utils.getTopActivity().getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, Utils.getTopActivityOrApp().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return result;
            }
        }
        result = true;
        return result;
    }

    public interface InitNaviListener {
        void initSuccess();
    }
}
