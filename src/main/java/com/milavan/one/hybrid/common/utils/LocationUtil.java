package com.milavan.one.hybrid.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

/**
 * One-shot location from the device's location service, handed over as an AMapLocation.
 */
public class LocationUtil {

    private static final int ERROR_NO_LOCATION = 12;

    /**
     * Answers with the last known fix when there is one, else with the next fix of the first
     * enabled provider; an error code when location is off or not permitted.
     */
    @SuppressLint("MissingPermission")
    public static void getLocationAsync(Context context, final AMapLocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = manager.getProviders(true);
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    listener.onLocationChanged(toAMapLocation(last));
                    return;
                }
            }
            if (!providers.isEmpty()) {
                manager.requestSingleUpdate(providers.get(0), new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        listener.onLocationChanged(toAMapLocation(location));
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
                return;
            }
            listener.onLocationChanged(error("location is off"));
        } catch (SecurityException e) {
            listener.onLocationChanged(error("no location permission"));
        }
    }

    private static AMapLocation toAMapLocation(Location location) {
        AMapLocation aMapLocation = new AMapLocation(location.getProvider());
        aMapLocation.set(location);
        return aMapLocation;
    }

    private static AMapLocation error(String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(ERROR_NO_LOCATION);
        location.setErrorInfo(info);
        return location;
    }
}
