/*
 * Turns a city plus address text into coordinates through the Baidu geocoder, then hands them to a
 * listener twice: once as returned and once converted to the Gaode system. The constructor creates
 * the GeoCoder and registers this object to receive its results. geocode starts a lookup and
 * returns this, so setLatLonListener can be chained after it. The result arrives later in
 * onGetGeoCodeResult, which stores it in latitude and longitude before notifying the listener.
 */
package cn.jaldavo.sxz.utils;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class AddressToLatLon implements OnGetGeoCoderResultListener {
    // 地址 转 经纬度
    private GeoCoder mSearch = null;
    private double latitude;
    private double longitude;
    /**
     * Read only when a result arrives, so it may be set after geocode as long as that happens
     * before the lookup returns.
     */
    private LatLonListener mLatLonListener;

    public interface LatLonListener {
        /**
         * 百度坐标系
         */
        void baiDuLatLon(double lat, double lon);

        /**
         * 高德坐标系
         */
        void gaoDeLatLon(double lat, double lon);
    }

    public AddressToLatLon() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    public static AddressToLatLon newInstance() {
        return new AddressToLatLon();
    }

    /**
     * @param city    城市
     * @param address 省市区+详细地址
     */
    public AddressToLatLon geocode(String city, String address) {
        // If either value is empty, no request is made, so no callback ever fires for that call.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
            return this;
        }
        mSearch.geocode(new GeoCodeOption()
                .city(city)
                .address(address));
        return this;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Failed or missing results are dropped silently, and the listener hears nothing.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        latitude = geoCodeResult.getLocation().latitude;
        longitude = geoCodeResult.getLocation().longitude;
        Log.e("地址转经纬度", "latitude：" + latitude + "====longitude:" + longitude);


        if (mLatLonListener != null) {
            mLatLonListener.baiDuLatLon(latitude, longitude);
            // bdToGaoDe takes the Baidu values, and its array holds latitude at index 0 and
            // longitude at index 1.
            mLatLonListener.gaoDeLatLon(bdToGaoDe(latitude, longitude)[0], bdToGaoDe(latitude, longitude)[1]);
        }
    }


    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    public AddressToLatLon setLatLonListener(LatLonListener listener) {
        this.mLatLonListener = listener;
        return this;
    }


    // 百度转化为高德坐标系
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        // This is the BD-09 to GCJ-02 conversion. It shifts longitude by 0.0065 and latitude by
        // 0.006, then applies small radial and angular corrections in polar form. For input
        // (39.915, 116.404) it gets x=116.3975 and y=39.909, and the corrections move the result
        // by well under 0.001 degrees, giving about (39.909, 116.398).
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.sin(theta);
        gd_lat_lon[1] = z * Math.cos(theta);
        return gd_lat_lon;
    }

}
