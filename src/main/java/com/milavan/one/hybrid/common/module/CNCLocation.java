/*
 * Looks up the device location through LocationUtil with an AMap listener and returns it to Weex
 * or H5 as a flattened Location object. Both paths register a listener asynchronously, and the
 * result is delivered later from onLocationChanged rather than when the method returns. toResponse
 * converts each AMapLocation and decides success from its error code.
 */
package com.milavan.one.hybrid.common.module;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.utils.LocationUtil;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供通过定位获取地址的功能
 */
@CNCHybridModule
public class CNCLocation extends BaseCNCHybridModule {

    //获取当前位置
    private static final String ACTION_GETLOCATION = "getLocation";

    @JSMethod
    public void getLocation(final JSCallback callback) {
        try {
            // This try only covers starting the lookup; an exception thrown later inside
            // onLocationChanged is not caught here.
            LocationUtil.getLocationAsync(getActivity(), new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    HybridResponse<Location> response = toResponse(aMapLocation);
                    sendResultToWeex(callback, response);
                }
            });
        } catch (Exception e) {
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    private HybridResponse<Location> toResponse(AMapLocation aMapLocation) {
        Location location = new Location(aMapLocation);
        // Success means an error code of 0 or below. The code, as text, and the error info are
        // always passed along. For example, code 0 gives success with code "0", while code 12
        // gives a failure with "12" and the info text. A Location is built and attached in both
        // cases.
        return new HybridResponse<>(aMapLocation.getErrorCode() <= 0, aMapLocation.getErrorCode() + "", aMapLocation.getErrorInfo(), location);
    }


    @Override
    public List<String> geH5PluginActions() {
        List<String> actionList = new ArrayList<>();
        actionList.add(ACTION_GETLOCATION);
        return actionList;
    }

    @Override
    protected boolean onH5Event(H5Event event, final H5BridgeContext bridgeContext) {
        // The action name is not checked, so any event routed here starts a lookup and returns
        // true. Unlike the Weex path, there is no try/catch around the call.
        boolean handle = true;
        LocationUtil.getLocationAsync(getActivity(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                HybridResponse<Location> response = toResponse(aMapLocation);
                sendResultToH5(bridgeContext, response);
            }
        });
        return handle;
    }

    /**
     * A plain holder whose public boxed fields are copied once from an AMapLocation in the
     * constructor.
     */
    public static class Location {
        public Long time;
        public Double latitude;
        public Double longitude;
        public Double altitude;
        public Float accuracy;
        public String province;
        public String city;
        public String district;
        public String street;
        public String address;
        public String poiName;

        public Location(AMapLocation aMapLocation) {
            this.time = aMapLocation.getTime();
            this.latitude = aMapLocation.getLatitude();
            this.longitude = aMapLocation.getLongitude();
            this.altitude = aMapLocation.getAltitude();
            this.accuracy = aMapLocation.getAccuracy();
            this.province = aMapLocation.getProvince();
            this.city = aMapLocation.getCity();
            this.district = aMapLocation.getDistrict();
            this.street = aMapLocation.getStreet();
            this.address = aMapLocation.getAddress();
            // poiName is filled from the AOI name getter.
            this.poiName = aMapLocation.getAoiName();
        }
    }
}
