package com.milavan.sdk.common.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network type: "wifi", "mobile" or "none".
 */
public class NetworkInfoHelper {
    private final Context context;

    public NetworkInfoHelper(Context context) {
        this.context = context;
    }

    public String getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
