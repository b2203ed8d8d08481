/*
 * Gives Weex scripts location data and map navigation. getLocation and getCoordinate read the
 * latest location from CourierSDK and answer at once, the first with full address details and the
 * second with only latitude, longitude and city, and both answer with a failure response when
 * there is none. getLocationPermission instead requests a current fix and answers from its
 * listener, combining the fix's error code with the GPS provider state. The install checks report
 * through success, and the two active jump methods turn a title and coordinate strings into an
 * order whose sender holds the destination before handing it to TakingHelper.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.helper.TakingHelper;
import com.milavan.sdk.common.model.Custom;
import com.milavan.sdk.common.model.Order;
import com.milavan.sdk.common.util.MapNavigateUtil;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNLocation;
import com.milavan.sdk.common.weex.model.CNLocationPermission;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.wireless.locus.OnLocationListener;
import com.milavan.wireless.locus.SimpleLocation;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   :
 *       1. getLocation：获取当前定位信息。
 *       2. Get installation information of AutoNavi.
 *       3. Get installation information of DuMap.
 *       4. Jump of AutoNavi.
 *       5. Jump of DuMap.
 *       6. Jump of System Map.
 *       7. getCoordinate：获取定位信息中的经纬度。
 *       8. getLocationPermission：获取当前定位权限。
 * </pre>
 *
 */

public class CNWXLocationModule extends WXModule {

    /*
       1. getLocation：获取当前定位信息。
     */
    @JSMethod
    public void getLocation(JSCallback callback) {
        CNWXResponse<CNLocation> response = new CNWXResponse<>();
        // No new fix is requested here; the answer is whatever CourierSDK returns as latest, and
        // null becomes the failure response.
        SimpleLocation simpleLocation = CourierSDK.instance().getLatestLocation();

        if (simpleLocation == null) {
            response.success = false;
            response.error = "获取定位信息失败";
        } else {
            // The constructor takes latitude, longitude and city, and the remaining fields are
            // copied by setters.
            CNLocation cnLocation = new CNLocation(simpleLocation.getLatitude(), simpleLocation.getLongitude(), simpleLocation.getCity());
            cnLocation.setAltitude(simpleLocation.getAltitude());
            cnLocation.setBearing(simpleLocation.getBearing());
            cnLocation.setSpeed(simpleLocation.getSpeed());
            cnLocation.setAddress(simpleLocation.getAddress());
            cnLocation.setDistrict(simpleLocation.getDistrict());
            cnLocation.setProvince(simpleLocation.getProvince());
            cnLocation.setCountry(simpleLocation.getCountry());
            cnLocation.setStreet(simpleLocation.getStreet());

            response.success = true;
            response.data = cnLocation;
        }

        if (callback != null) {
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

    /**
     * 2. Get installation information of AutoNavi.
     */
    @JSMethod
    public void isInstallGaodeMap(JSCallback callback) {
        Map<String, Object> ret = new HashMap<>();
        // Installation state is carried in success itself, with an empty JSON object as data, so
        // false means not installed rather than an error.
        ret.put("success", MapNavigateUtil.isAmapInstalled());
        ret.put("data", new JSONObject());
        callback.invoke(ret);
    }

    /**
     * 3. Get installation information of DuMap.
     */
    @JSMethod
    public void isInstallBaiduMap(JSCallback callback) {
        Map<String, Object> ret = new HashMap<>();
        ret.put("success", MapNavigateUtil.isBaiduMapInstalled());
        ret.put("data", new JSONObject());
        callback.invoke(ret);
    }

    /**
     * 4. Jump of AutoNavi.
     */
    @JSMethod
    public void jumpToGaodeMap(String title, String latitude, String longitude) {
        /*
         *  Parameter description
         *  title: The title information of the destination.
         *  latitude: The latitude information of the destination.
         *  longitude: The longitude information of the destination.
         */
        Order orderInfo = getOrderDetail(title, latitude, longitude);
        // The cast requires the context to be an Activity, and the integer passed here is 2, while
        // jumpToBaiduMap passes 1 with an order built the same way.
        TakingHelper.navigationMapByType((Activity) mWXSDKInstance.getContext(), orderInfo,2);

    }

    /**
     * 5. Jump of DuMap.
     */
    @JSMethod
    public void jumpToBaiduMap(String title, String latitude, String longitude) {
        Order orderInfo = getOrderDetail(title, latitude, longitude);
        TakingHelper.navigationMapByType((Activity) mWXSDKInstance.getContext(), orderInfo,1);
    }

    /**
     * 6. Jump of System Map.
     */
    @JSMethod
    public void jumpToSystemMap(String title, String latitude, String longitude) {
        /*
         *  Parameter description
         *  title:The title information of the destination.
         *  latitude:The latitude information of the destination.
         *  longitude: The longitude information of the destination.
         */

        //System map navigation is currently disabled.
    }

    @NonNull
    private Order getOrderDetail(String title, String latitude, String longitude) {
        Custom sender = null;
        try {
            sender = new Custom();
            sender.setAddress(title);
            sender.setLatitude(Double.parseDouble(latitude));
            sender.setLongitude(Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            // Drops the partly filled sender so the order never carries an address with unset
            // coordinates.
            sender = null;
        }

        Order orderInfo = new Order();
        if (sender != null) {
            orderInfo.setSender(sender);
        }
        return orderInfo;
    }

    /**
     * 7. getCoordinate：获取定位信息中的经纬度。
     */
    @JSMethod
    public void getCoordinate(JSCallback callback) {
        CNWXResponse<CNLocation> response = new CNWXResponse<>();
        SimpleLocation simpleLocation = CourierSDK.instance().getLatestLocation();

        if (simpleLocation == null) {
            response.success = false;
            response.error = "获取定位信息失败";
        } else {
            CNLocation cnLocation = new CNLocation(simpleLocation.getLatitude(), simpleLocation.getLongitude(), simpleLocation.getCity());

            response.success = true;
            response.data = cnLocation;
        }

        if (callback != null) {
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

    /**
     * 8. getLocationPermission：获取当前定位权限。
     */
    @JSMethod
    public void getLocationPermission(final JSCallback callback) {
        final CNWXResponse<CNLocationPermission> response = new CNWXResponse<>();
        response.success = true;

        // The answer is sent from this listener, not from the enclosing method.
        CourierSDK.instance().getCurrentLocation(new OnLocationListener() {
            @Override
            public void onLocation(SimpleLocation simpleLocation) {
                CNWXResponse<CNLocationPermission> response = new CNWXResponse<>();
                response.success = true;
                // Permission is true only when the error code is not 12 and the GPS provider is
                // enabled, and it is false if either check fails, while success stays true in both
                // cases.
                if (simpleLocation.getErrorCode() != 12 && isGpsOpen()) {
                    response.data = new CNLocationPermission(true);
                } else {
                    response.data = new CNLocationPermission(false);
                }
                if (callback != null) {
                    callback.invoke(WeexManager.getResponseMap(response));
                }
            }
        });
    }

    /**
     * 判断GPS定位是否开启
     */
    private boolean isGpsOpen(){
        // Any exception while reading the provider state, including a missing system service, is
        // printed and treated as GPS off.
        try{
            LocationManager locationManager = (LocationManager) mWXSDKInstance.getContext().getSystemService(Context.LOCATION_SERVICE);
            if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
