package com.milavan.sdk.common.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.milavan.sdk.CourierSDK;

/**
 * Hands a route to the installed map app (AMap or Baidu Map).
 */
public class MapNavigateUtil {
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static boolean isAmapInstalled() {
        return isInstalled(AMAP_PACKAGE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            CourierSDK.instance().getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * GCJ-02 (AMap) to BD-09 (Baidu) coordinates: {lat, lon}.
     */
    public static double[] marsToBaidu(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static void baiduNavigate(Activity activity, double lat, double lon, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat + "," + lon + "|name:" + Uri.encode(name == null ? "" : name) + "&mode=driving"));
        intent.setPackage(BAIDU_PACKAGE);
        activity.startActivity(intent);
    }

    public static void aMapNavigate(Activity activity, double fromLat, double fromLon, double toLat, double toLon) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sourceApplication="
                + activity.getPackageName() + "&slat=" + fromLat + "&slon=" + fromLon
                + "&dlat=" + toLat + "&dlon=" + toLon + "&dev=0&t=0"));
        intent.setPackage(AMAP_PACKAGE);
        activity.startActivity(intent);
    }
}
