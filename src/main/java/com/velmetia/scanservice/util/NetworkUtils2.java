/*
 * Queries ConnectivityManager for the mobile and Wi-Fi network types. Each check returns false
 * when the service or that type's NetworkInfo can't be obtained.
 */
package com.velmetia.scanservice.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {
    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context != null) {
            ConnectivityManager manager = getConnectivityManager(context);
            if (manager != null) {
                // Only the mobile type is consulted, and isAvailable reports whether it could be
                // used, not whether it is connected.
                NetworkInfo networkinfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkinfo != null) {
                    result = networkinfo.isAvailable();
                }
            }
        }
        return result;
    }

    /**
     * Reports the connected state of Wi-Fi, which is stricter than the availability used for
     * mobile.
     */
    public static boolean isWifiConnected(Context context) {
        final ConnectivityManager connectivityManager = getConnectivityManager(context);
        boolean result = false;
        if (connectivityManager != null) {
            final NetworkInfo networkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (null != networkInfo) {
                result = networkInfo.isConnected();
            }
        }
        return result;
    }

}
