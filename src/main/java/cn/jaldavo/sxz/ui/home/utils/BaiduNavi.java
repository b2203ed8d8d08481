/*
 * Geocodes a city and address, then plans a drive from the last stored location to that point,
 * reporting the outcome through an optional listener. Creating an instance runs the location
 * permission and GPS checks and starts navigation init, whose success sets a flag. startNavi
 * starts an asynchronous geocode, and its result arrives in onGetGeoCodeResult. That callback
 * fails early if the result, the init flag, the target point or the current coordinates are
 * missing. Otherwise it builds start and end nodes and passes them to the route planner, whose
 * main-thread handler shows toasts and reports to the listener.
 */
package cn.jaldavo.sxz.ui.home.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  百度导航的类
 */

public class BaiduNavi implements OnGetGeoCoderResultListener {
    /**
     * Created in init with this object as its result listener, so the geocode from startNavi calls
     * back into this class.
     */
    private GeoCoder mSearch;
    private BaiduNavi() {
        init();
    }

    public static BaiduNavi newInstance() {
        BaiduNavi b=new BaiduNavi();
        return b;
    }

    public void startNavi(String city, String address){
        mSearch.geocode(new GeoCodeOption().city(city).address(address));
    }

    private void init(){
        mSearch = GeoCoder.newInstance();
        // 定位检测
        mSearch.setOnGetGeoCodeResultListener(this);
        BaiduLocation.checkLocationPermission();
        BaiduLocation.checkGpsState();
        // Navigation init can finish after the constructor returns. Until its success callback
        // sets hasInitSuccess, geocode results are rejected.
        BaiduLocation.initBaiduNavi(new BaiduLocation.InitNaviListener() {
            @Override
            public void initSuccess() {
                hasInitSuccess=true;
            }
        });
    }

    /**
     * Stays false until the navigation SDK reports success; a failed or skipped init leaves it
     * false for this instance's lifetime.
     */
    private boolean hasInitSuccess=false;
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Each early exit shows the same toast and reports false with no start node.
        if (geoCodeResult == null ) {
            MyToastUtils.showErrorToast("导航失败");
            if(mOnBaiduNaviResult!=null){
                mOnBaiduNaviResult.onNaviStart(false, null);
            }
            return;
        }
        LatLng location = geoCodeResult.getLocation();
        String geoCodeResultAddress = geoCodeResult.getAddress();
        // Checked only once the geocode returns, so a startNavi call made before init finishes
        // fails instead of waiting.
        if(!hasInitSuccess){
            MyToastUtils.showErrorToast("导航失败");
            if(mOnBaiduNaviResult!=null){
                mOnBaiduNaviResult.onNaviStart(false, null);
            }
            return;

        }
        LocationDetail locationDetail = LocationUtil.getInstance().getLocationDetail();

        // Needs both the geocoded point and non-empty stored latitude and longitude strings, which
        // are parsed as doubles below.
        if (location==null || locationDetail == null || TextUtils.isEmpty(locationDetail.getLatitude()) || TextUtils.isEmpty(locationDetail.getLongitude())) {
            MyToastUtils.showErrorToast("导航失败");
            if(mOnBaiduNaviResult!=null){
                mOnBaiduNaviResult.onNaviStart(false, null);
            }
            return;
        }
        // Nodes take longitude before latitude. The stored address is both the start node's name
        // and its description, and the geocoded address fills both for the end node.
        BNRoutePlanNode sNode = new BNRoutePlanNode(Double.parseDouble(locationDetail.getLongitude()),
                Double.parseDouble(locationDetail.getLatitude()), locationDetail.getAddress(),
                locationDetail.getAddress() , 3);
        BNRoutePlanNode eNode = new BNRoutePlanNode(location.longitude, location.latitude,
                geoCodeResultAddress, geoCodeResultAddress, 3);
        // A final copy, so the handler can hand the start node to the listener.
        final BNRoutePlanNode mStartNode = sNode;
        List<BNRoutePlanNode> nodeList = new ArrayList<BNRoutePlanNode>();
        nodeList.add(sNode);
        nodeList.add(eNode);
        // 从当前位置算路到目的地，算路结果通过Handler回调

        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(
                nodeList,
                1,
                null, new Handler(Looper.getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        // Only a failed route plan (1003) reports false to the listener. 8000
                        // reports true along with the start node.
                        if(mOnBaiduNaviResult!=null && msg.what == IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED){
                            mOnBaiduNaviResult.onNaviStart(false, null);
                        }
                        // Each listed code shows a toast, including 1002, which does not reach the
                        // listener.
                        switch (msg.what) {
                            case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START:
                                MyToastUtils.showInfoToast("算路开始");
                                break;
                            case 1002:
                                MyToastUtils.showInfoToast("算路成功");
                                break;
                            case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED:
                                MyToastUtils.showInfoToast("算路失败");
                                break;
                            case 8000:
                                MyToastUtils.showInfoToast("算路成功准备进入导航");
                                if(mOnBaiduNaviResult!=null){
                                    mOnBaiduNaviResult.onNaviStart(true, mStartNode);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    /**
     * Optional; every reporting site checks it for null, so with no listener set there are simply
     * no callbacks.
     */
    private OnBaiduNaviResult mOnBaiduNaviResult;

    /**
     * Returns this, so it can be chained after newInstance and before startNavi.
     */
    public BaiduNavi setOnBaiduNaviResult(OnBaiduNaviResult onBaiduNaviResult) {
        mOnBaiduNaviResult = onBaiduNaviResult;
        return this;
    }

    public interface OnBaiduNaviResult {
        /**
         * @param success   true为导航成功
         * @param startNode 起点
         */
        void onNaviStart(boolean success, BNRoutePlanNode startNode);
    }
}
