/*
 * Keeps a single listener that drives the Baidu location client and saves each location result in
 * shared preferences, so other code can read the latest fix at any time. initLocation builds the
 * client, registers this object as its listener, applies the options from initConfig and starts
 * it. The SDK then calls onReceiveLocation with each fix. A usable fix, or a failure with its
 * code, becomes a LocationDetail that setLocationDetail writes under fixed keys and
 * getLocationDetail reads back.
 */
package cn.jaldavo.sxz.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.bean.LocationDetail;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;

public class LocationUtil extends BDAbstractLocationListener {
    /**
     * Null until initLocation runs and null again after destroyLocation, so the stop methods do
     * nothing before a start.
     */
    private LocationClient mLocationClient = null;

    private LocationUtil() {
    }

    private static class Holder {
        /**
         * Built once, on the first getInstance call, when the JVM initializes this holder class.
         */
        private static final LocationUtil INSTANCE = new LocationUtil();
    }

    public static LocationUtil getInstance() {
        return LocationUtil.Holder.INSTANCE;
    }


    /**
     * Each call builds a new client and overwrites the field without stopping an earlier one, so
     * call stopLocation or destroyLocation first when restarting.
     */
    public void initLocation() {

        //百度定位
        mLocationClient = new LocationClient(Utils.getApp());
        //声明LocationClient类
        //注册监听函数

        mLocationClient.registerLocationListener(this);

        // Options are applied before start, so the first request already uses them.
        initConfig();
        mLocationClient.start();
    }

    private void initConfig() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度
        option.setCoorType("bd09ll");
        //设置返回的定位结果坐标系
        int span = 2000;
        // With a 2000 ms span the client repeats the request, so onReceiveLocation runs again and
        // again and each result overwrites the stored one.
        option.setScanSpan(span);
        //设置发起定位请求的间隔，单位ms
        option.setOpenGps(true);
        //设置是否使用gps
        option.setLocationNotify(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);
        //设置是否在stop的时候杀死定位SDK所在进程
        option.SetIgnoreCacheException(false);
        //设置是否收集Crash信息，参数为false即收集
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //设置wifi缓存超时时间，5分钟
        option.setEnableSimulateGps(false);
        //设置是否需要过滤GPS仿真结果，参数为false即过滤
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            StringBuffer sb = new StringBuffer();
            // Only a GPS, network or offline fix is stored as a result. Every other location type
            // takes the failure path.
            int locType = location.getLocType();
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation) {
                sb.append("定位成功\n");
                sb.append("定位类型: ").append(location.getLocTypeDescription()).append("\n");
                sb.append("经    度    : ").append(location.getLongitude()).append("\n");
                sb.append("纬    度    : ").append(location.getLatitude()).append("\n");
                sb.append("省            : ").append(location.getProvince()).append("\n");
                sb.append("市            : ").append(location.getCity()).append("\n");
                sb.append("区            : ").append(location.getDistrict()).append("\n");
                sb.append("县/城镇            : ").append(location.getStreet()).append("\n");
                sb.append("地    址    : ").append(location.getAddrStr()).append("\n");
                // Coordinates become strings through String.valueOf, so latitude 39.9 is stored as
                // "39.9". No error code is set on this bean.
                LocationDetail ld = new LocationDetail();
                ld.setLatitude(String.valueOf(location.getLatitude()));
                ld.setLongitude(String.valueOf(location.getLongitude()));
                ld.setProvince(location.getProvince());
                ld.setCity(location.getCity());
                ld.setDistrict(location.getDistrict());
                ld.setAddress(location.getAddrStr());
                ld.setStreet(location.getStreet());
                ld.setStreetNum(location.getStreetNumber());
                setLocationDetail(ld);
            } else {
                sb.append("定位失败\n");
                sb.append("错误码:").append(location.getLocType()).append("\n");
                sb.append("错误信息:").append(location.getLocTypeDescription()).append("\n");
                sb.append("错误描述:").append(location.getLocTypeDescription()).append("\n");
                Logger.i(sb.toString());
                // The rejected location type is stored as the error code, and every address field
                // is cleared.
                faild(String.valueOf(location.getLocType()));
            }
        } else {
            Logger.i("定位失败，location is null");
            // A null callback has no type to record, so the stored error code becomes empty.
            faild("");
        }
    }

    /**
     * Replaces the earlier coordinates and address with empty strings. The street number is not
     * set and is written from whatever the bean returns.
     */
    private void faild(String errorCode) {
        LocationDetail ld = new LocationDetail();
        ld.setLatitude("");
        ld.setLongitude("");
        ld.setProvince("");
        ld.setCity("");
        ld.setDistrict("");
        ld.setAddress("");
        ld.setStreet("");
        // A null code also becomes an empty string.
        ld.setErrorCode(TextUtils.isEmpty(errorCode) ? "" : errorCode);
        setLocationDetail(ld);
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            // The client object is kept, so destroyLocation can still stop it, but callbacks no
            // longer reach this listener.
            mLocationClient.unRegisterLocationListener(this);
        }
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }

    }

    /**
     * Reads only the keys that setLocationDetail writes and does not ask the SDK, so the result is
     * the last stored one.
     */
    public LocationDetail getLocationDetail() {
        LocationDetail ld = new LocationDetail();
        ld.setLatitude(SPUtils.getInstance().getString("latitude"));
        ld.setLongitude(SPUtils.getInstance().getString("longitude"));
        ld.setProvince(SPUtils.getInstance().getString("province"));
        ld.setCity(SPUtils.getInstance().getString("city"));
        ld.setDistrict(SPUtils.getInstance().getString("district"));
        ld.setAddress(SPUtils.getInstance().getString("address"));
        ld.setStreet(SPUtils.getInstance().getString("street"));
        ld.setStreetNum(SPUtils.getInstance().getString("streetNum"));
        ld.setErrorCode(SPUtils.getInstance().getString("errorCode"));
        return ld;
    }

    /**
     * A null bean is ignored. Otherwise all nine keys are written every time, with null or empty
     * values written as empty strings, so no value from an earlier result survives.
     */
    public void setLocationDetail(LocationDetail ld) {
        if (ld != null) {
            SPUtils.getInstance().put("latitude", TextUtils.isEmpty(ld.getLatitude()) ? "" : ld.getLatitude());

            SPUtils.getInstance().put("longitude", TextUtils.isEmpty(ld.getLongitude()) ? "" : ld.getLongitude());

            SPUtils.getInstance().put("province", TextUtils.isEmpty(ld.getProvince()) ? "" : ld.getProvince());

            SPUtils.getInstance().put("city", TextUtils.isEmpty(ld.getCity()) ? "" : ld.getCity());

            SPUtils.getInstance().put("district", TextUtils.isEmpty(ld.getDistrict()) ? "" : ld.getDistrict());

            SPUtils.getInstance().put("address", TextUtils.isEmpty(ld.getAddress()) ? "" : ld.getAddress());

            SPUtils.getInstance().put("street", TextUtils.isEmpty(ld.getStreet()) ? "" : ld.getStreet());

            SPUtils.getInstance().put("streetNum", TextUtils.isEmpty(ld.getStreetNum()) ? "" : ld.getStreetNum());

            SPUtils.getInstance().put("errorCode", TextUtils.isEmpty(ld.getErrorCode()) ? "" : ld.getErrorCode());
        }
    }
}
