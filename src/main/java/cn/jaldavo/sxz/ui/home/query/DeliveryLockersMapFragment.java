/*
 * Shows the device's location and nearby delivery lockers on a Baidu map. init takes the map from
 * the view once, sets zoom 15 and turns on the location layer, then startLocation asks the hosting
 * DeliveryLockersActivity for coarse location permission. With a location it draws the location
 * dot, animates the camera there and calls searchNearbyFcbox, which adds a marker for each
 * returned locker that has a code. aMap is shared by these steps and cleared in onDestroy, and the
 * lifecycle overrides forward resume, pause, save and destroy to the map view.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.NearbyFcboxRes;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.WeakHashMap;

public class DeliveryLockersMapFragment extends BaseFragment {

    @BindView(R.id.map)
    TextureMapView mMapView;

    /**
     * Taken from mMapView in init and set to null in onDestroy.
     */
    private BaiduMap aMap;
    /**
     * Search radius sent as distanceRange with each query, the same value the list fragment uses.
     */
    private int distanceRange = 3000;

    public static DeliveryLockersMapFragment newInstance() {
        DeliveryLockersMapFragment fragment = new DeliveryLockersMapFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_lockers_map;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The map is fetched only while aMap is unset, so a repeated init reuses the existing
        // instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        aMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        //显示定位图层
        aMap.setMyLocationEnabled(true);
        startLocation();
    }

    @Override
    public void setListener() {

    }


    /**
     * Follows the list fragment's permission and location flow but has no loading, refresh or
     * spinner state to stop; the cast requires a DeliveryLockersActivity host.
     */
    private void startLocation() {
        ((DeliveryLockersActivity) getActivity()).requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                // Only the latitude is checked; both coordinate strings must parse as doubles, or
                // parseDouble throws NumberFormatException.
                if (ld != null && !TextUtils.isEmpty(ld.getLatitude())) { // 定位成功
                    //显示定位图层
                    aMap.setMyLocationEnabled(true);
                    // 设置定位数据
                    MyLocationData locData = new MyLocationData.Builder()
                            // 设置定位精度
                            .accuracy(3000)
                            // 设置方向信息，顺时针0-360
                            .direction(100)
                            .latitude(Double.parseDouble(ld.getLatitude()))
                            .longitude(Double.parseDouble(ld.getLongitude())).build();
                    // The accuracy of 3000 sizes the circle around the dot and the direction of
                    // 100 sets its heading; both are fixed values, not taken from the location.
                    aMap.setMyLocationData(locData);

                    // NORMAL mode leaves the camera alone when location data updates, true enables
                    // the direction arrow, and the two colors fill and outline the accuracy circle
                    // around the custom icon.
                    MyLocationConfiguration config = new MyLocationConfiguration(
                            MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.map_location3x),CommonUtils.getColor(R.color.color_F9B58B),CommonUtils.getColor(R.color.color_FD882C));

                    aMap.setMyLocationConfiguration(config);


                    // 构建MapStatusUpdate对象，用于改变地图状态
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(
                            new LatLng(Double.parseDouble(ld.getLatitude()), Double.parseDouble(ld.getLongitude())));
                    // 改变地图状态
                    aMap.animateMapStatus(update);
                    // The camera is moved first and the search then uses the same coordinates,
                    // passed longitude first as the method expects.
                    searchNearbyFcbox(Double.parseDouble(ld.getLongitude()), Double.parseDouble(ld.getLatitude()));

                } else {
                    // Without a location only a dialog appears and no search is sent.
                    new RemindDialog(getActivity()).builder().setContent("暂无法获取当前地址，请确认定位功能打开并重试！").setConfirmBtn("确定").create();
                }
            }

            @Override
            public void onDenied(List<String> denidePerssions) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }

    /**
     * 根据经纬度查询附近的快递柜
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    private void searchNearbyFcbox(double longitude, double latitude) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("distanceRange", distanceRange);
        HomeRemoteRequest.fuzzySearchNearOrganizeAndFcbox(getRequestId(), params, new BaseResultCallBack<HttpResult<List<NearbyFcboxRes>>>() {
            @Override
            public void onSuccess(HttpResult<List<NearbyFcboxRes>> result) {
                // Markers are added only when HttpResultHandler.handler accepts the result and
                // data is non-null; lockers with an empty edCode get no marker.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        for (NearbyFcboxRes nearbyFcboxRes : result.data) {
                            if (!TextUtils.isEmpty(nearbyFcboxRes.getEdCode())) {
                                // The locker's coordinate strings must parse as doubles; LatLng
                                // takes latitude first.
                                LatLng latLng = new LatLng(Double.parseDouble(nearbyFcboxRes.getLatitude()), Double.parseDouble(nearbyFcboxRes.getLongitude()));
                                MarkerOptions markerOption = new MarkerOptions();
                                markerOption.position(latLng);    //设置Marker位置
                                // Latitude and longitude are joined with a comma, for example
                                // "City:31.21,121.47".
                                markerOption.title(nearbyFcboxRes.getCity()+":"+nearbyFcboxRes.getLatitude() + "," + nearbyFcboxRes.getLongitude());
                                // The marker can be dragged, lies flat on the map plane and uses
                                // the red pin bitmap decoded from resources.
                                markerOption.draggable(true);     //设置Marker可拖动
                                markerOption.icon(BitmapDescriptorFactory
                                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_red3x)));
                                markerOption.flat(true);
                                //添加Maker显示
                                Marker marker = (Marker) aMap.addOverlay(markerOption);

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failure only shows the message and leaves the map unchanged.
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location layer is switched off before the reference is dropped, then the map view is
        // destroyed.
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            aMap = null;
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the fragment's resume and pause forwarded to it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state is saved into the same bundle as the fragment's own state.
        mMapView.onSaveInstanceState(outState);
    }
}
