/*
 * Requests a high-accuracy Baidu location in bd09ll coordinates, with address info, and passes it
 * to a callback. The constructor stores the callback, registers this object with a new
 * LocationClient, applies the options and starts the client, so the first request begins on
 * construction. Each delivery stops the client. startLocation starts it again for another fix, and
 * onStop detaches this listener.
 */
package cn.jaldavo.sxz.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;

public class BDLocationUtil extends BDAbstractLocationListener {
    public LocationClient mLocationClient = null;
    public BDLocationListener bdLocationListener = null;

    public interface BDLocationListener {
        void location(BDLocation location);
    }

    public BDLocationUtil(Context context, BDLocationListener bdLocationListener) {
        this.bdLocationListener = bdLocationListener;
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(this);
        // Options must be set before start so that the first request already uses them.
        initConfig();
        mLocationClient.start();

    }

    private void initConfig() {
        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        // Scan span 0 asks for a single fix per start, which fits the stop call in
        // onReceiveLocation.
        mOption.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms如果设置为0，则代表单次定位，即仅定位一次，默认为0如果设置非0，需设置1000ms以上才有效
        mOption.setOpenGps(true);//可选，设置是否使用gps，默认false使用高精度和仅用设备两种定位模式的，参数必须设置为true
        mOption.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        mOption.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        mOption.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false
        mOption.setWifiCacheTimeOut(5 * 60 * 1000);//可选，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        mOption.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mOption.setIsNeedAddress(true);  //设置是否需要地址信息
        mLocationClient.setLocOption(mOption);

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            // Location type 167 is treated as failure and only logged; any other type goes to the
            // callback.
            if (location.getLocType() != 167) {
                if (bdLocationListener != null) {
                    bdLocationListener.location(location);
                }
            } else {
                // 定位失败
                Logger.e("AmapError: %s", "location Error, ErrCode:"
                        + location.getLocType() + ", errInfo:"
                        + location.getLocTypeDescription());
            }
        }
        // Runs after every delivery, including null and failed ones, so each start yields at most
        // one callback.
        mLocationClient.stop();
    }

    public void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    /**
     * After this call, deliveries no longer reach this object, so a later startLocation produces
     * no callback here.
     */
    public void onStop() {
        // 注销定位监听
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
        }
    }


}
