/*
 * Lets the user pick an address from a map. Once location permissions are granted, the first
 * location fix centres the map, places a pin at the map view's pixel centre and runs a nearby POI
 * search around that point. Each gesture-driven map move re-targets the search at the new map
 * centre and bounces the pin. Results fill a list in pages of pageSize through load-more: page 0
 * replaces the list and later pages append to it. Tapping a row selects it and pans the map there
 * without searching again, and the toolbar action returns the selected POI's fields as the
 * activity result; while resumed, an orientation sensor turns the my-location arrow.
 */
package cn.jaldavo.sxz.ui.business;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnLoadMoreListener;
import cn.jaldavo.refresh.util.DensityUtil;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.BDLocationUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MapLocalActivity extends BaseActivity implements BDLocationUtil.BDLocationListener, SensorEventListener {

    private static final String TAG = MapLocalActivity.class.getSimpleName();
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //位置精度范围圈颜色
    private static final int accuracyCircleFillColor = 0x33FE7621;
    private static final int accuracyCircleStrokeColor = 0x4DFE7621;
    //方向传感器x方向的值
    private Double lastX = 0.0;
    //传感器管理器
    private SensorManager mSensorManager;
    //百度地图相关
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Radius of the last fix, kept so the sensor callback can rebuild the location data without a
     * new fix.
     */
    private float mCurrentAccracy;
    private MyLocationData locData;
    BaiduMap mBaiduMap;
    /**
     * Guards the one-time setup in location(): centring the map, the first search and adding the
     * pin.
     */
    boolean isFirstLoc = true;
    private double mFocusLat = 0;
    private double mFocusLon = 0;
    /**
     * Centre point for poiSearch; it is set on the first fix and after each drag, and it must be
     * non-null before any search runs.
     */
    private LatLng mFocusLatng;
    /**
     * Page of the search in flight; the result callback reads it to choose between clearing and
     * appending, and rolls it back when a later page comes back empty.
     */
    private int pageNum = 0;
    private int pageSize = 20;
    /**
     * Stays null until the first fix adds it, so animalMark does nothing before then.
     */
    private ImageView markLocation;
    /**
     * Only a map move that ends with this set to true triggers a search; an item tap sets it to
     * false so that panning to the chosen POI keeps the current list.
     */
    private boolean isDrag = true;

    @BindView(R.id.locationAction)
    ImageView locationAction;

    private PoiSearch mPoiSearch;
    BaiduMap.OnMapStatusChangeListener maplistener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param status 地图状态改变开始时的地图状态
         */
        @Override
        public void onMapStatusChangeStart(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            // Only reason code 1 sets isDrag again and clears the locate button's selected state;
            // other codes leave both unchanged.
            if (i == 1) {
                isDrag = true;
                locationAction.setSelected(false);
            }
        }

        /**
         * 地图状态变化中
         * @param status 当前地图状态
         */
        @Override
        public void onMapStatusChange(MapStatus status) {
        }

        /**
         * 地图状态改变结束
         * @param status 地图状态改变结束后的地图状态
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // Because isDrag starts as true, the pan started by the first fix also ends here and
            // searches page 0 again at the resulting map centre.
            if (isDrag) {
                mFocusLatng = status.target;
                animalMark();
                poiSearch(0);
            }
        }
    };
    private LinearLayoutManager layoutManager;
    private List<PoiInfo> poiData = new ArrayList<>();
    private BaseQuickAdapter<PoiInfo, BaseViewHolder> mAdapter;
    BDLocationUtil bdLocationUtil;
    private int mSelectPos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_local;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Location starts only from onGranted, so a denial leaves the map without a fix, pin or
        // search.
        checkPermission();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page only when the list is non-empty and an exact multiple of
                // pageSize, meaning the last page was full; for example 40 items request page 2,
                // while 33 items finish loading.
                if (poiData.size() != 0 && poiData.size() % pageSize == 0) {
                    ++pageNum;
                    poiSearch(pageNum);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapStatusChangeListener(maplistener);
        mBaiduMap.setMyLocationEnabled(true);
        // Shows the custom arrow icon with direction enabled, so the sensor heading rotates it,
        // and draws the accuracy circle in the colours above.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory.fromResource(R.drawable.map_cur_local), accuracyCircleFillColor, accuracyCircleStrokeColor));
        initPoiSearch();
    }

    @Override
    public void setListener() {}

    @Override
    protected void onResume() {
        //为系统的方向传感器注册监听器
        mMapView.onResume();
        super.onResume();
        mSensorManager.registerListener(this,
                mSensorManager. getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        // The search and my-location layer are released before the view is destroyed; nulling
        // mMapView makes any later location() call return early.
        mPoiSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 检查权限
     */
    public void checkPermission() {
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                new BasePermissionActivity.PermissionListener() {
                    @Override
                    public void onGranted() { // 同意权限,开始定位
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        MyToastUtils.showErrorToast("没有相关权限，我什么也做不了");
                    }
                });
    }

    private void initLocation() {
        bdLocationUtil = new BDLocationUtil(this, this);
    }

    /**
     * Lifts the pin 30 px and drops it back; the set's 300 ms duration applies to each animator,
     * so the bounce lasts 600 ms.
     */
    private void animalMark() {
        if (markLocation != null) {
            Animator animUp = ObjectAnimator.ofFloat(markLocation, "translationY", 0, -30);
            Animator animDown = ObjectAnimator.ofFloat(markLocation, "translationY", -30, 0);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(300);
            animSet.playSequentially(animUp, animDown);
            animSet.start();
        }
    }

    /**
     * Pans and zooms to level 15; the resulting status-change callbacks reach maplistener, where
     * isDrag decides whether a search follows.
     */
    private void animalMovePoint(LatLng p1){
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(p1).zoom(15.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @OnClick({R.id.locationAction, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.locationAction:
                // Pans back to the last fix; before any fix these coordinates are still 0.0, 0.0.
                locationAction.setSelected(true);
                animalMovePoint(new LatLng(mCurrentLat, mCurrentLon));
                break;
            case R.id.toolbar_right:
                // -1 means nothing is selected; it is reset each time page 0 results arrive.
                if (mSelectPos == -1) {
                    MyToastUtils.showWarnToast("请选择地址");
                    return;
                }
                PoiInfo poiInfo = poiData.get(mSelectPos);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("prov", poiInfo.province);
                bundle.putString("city", poiInfo.city);
                bundle.putString("area", poiInfo.area);
                // Address and name are joined with no separator, so "1 Main Rd" and "Tower" give
                // "1 Main RdTower".
                bundle.putString("address", poiInfo.address + poiInfo.name);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void location(BDLocation bdLocation) {
        // mMapView is null after onDestroy, so fixes arriving late are dropped.
        if (bdLocation == null || mMapView == null) {
            return;
        }
        //获取纬度信息
        mCurrentLat = bdLocation.getLatitude();
        //获取经度信息
        mCurrentLon = bdLocation.getLongitude();
        //获取定位精度，默认值为0.0f
        mCurrentAccracy = bdLocation.getRadius();
        // Uses the latest sensor heading so that a new fix keeps the arrow's direction.
        locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            animalMovePoint(ll);
            mFocusLat = bdLocation.getLatitude();
            mFocusLon = bdLocation.getLongitude();
            mFocusLatng = new LatLng(mFocusLat, mFocusLon);
            poiSearch(0);

            // The pin is a plain view at the pixel centre measured now, so it stays fixed while
            // the map moves underneath; the drag search uses that moving map target.
            Point markerP = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
            markLocation = new ImageView(this);
            markLocation.setImageResource(R.drawable.marker_loca);
            // Absolute mode places the 16 by 30 dp pin, converted to pixels, at the given screen
            // point instead of at a map coordinate.
            MapViewLayoutParams p1 = new MapViewLayoutParams.Builder()
                    .layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode)
                    .height(DensityUtil.dp2px(30))//宽高
                    .width(DensityUtil.dp2px(16))
                    .point(markerP)
                    .build();
            mMapView.addView(markLocation, p1);//落点
            mMapView.refreshDrawableState();//刷新地图
            locationAction.setVisibility(View.VISIBLE);
            locationAction.setSelected(true);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Redraws only when the reading moves more than 1.0, but lastX updates on every event;
        // readings of 10.0, 10.6 and 11.2 differ by 0.6 each step and never redraw.
        double x = event.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            // The cast truncates, so a reading of 123.9 becomes 123.
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon)
                    .build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @SuppressLint("ClickableViewAccessibility")
    void initPoiSearch() {
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                //获取POI检索结果
                if (poiResult.getAllPoi() != null) {
                    // A page 0 result replaces the list and clears the selection, since the old
                    // row positions no longer apply.
                    if (pageNum == 0) {
                        mSelectPos = -1;
                        poiData.clear();
                        poiData.addAll(poiResult.getAllPoi());
                    } else {
                        poiData.addAll(poiResult.getAllPoi());
                    }
                    // A total that is not a multiple of pageSize marks the end, and the footer
                    // stops following; for example 20 plus 7 gives 27, and 27 % 20 = 7.
                    if (poiData.size() % pageSize != 0) {
                        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With no results, page 0 empties the list, while a later page undoes the
                    // increment from onLoadMore so the next load-more asks for the same page
                    // again.
                    if (pageNum == 0) {
                        mSelectPos = -1;
                        poiData.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        pageNum--;
                    }
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                //获取Place详情页检索结果
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        // The adapter is built over poiData itself, so changes to poiData followed by
        // notifyDataSetChanged refresh the rows.
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_map_poi_layout, poiData) {
            @Override
            protected void convert(BaseViewHolder helper, PoiInfo item) {
                helper.setText(R.id.tvNameShow, item.name);
                helper.setText(R.id.tvAddressShow, item.address);
                // INVISIBLE rather than GONE keeps the check mark's space, so rows keep the same
                // layout whether or not they are selected.
                if (mSelectPos == helper.getAdapterPosition()) {
                    helper.setVisible(R.id.chooseAction, true);
                } else {
                    helper.getView(R.id.chooseAction).setVisibility(View.INVISIBLE);
                }
            }
        });
        // Selecting a row clears the locate button, redraws every row to move the check mark, and
        // clears isDrag so the pan that follows does not replace the list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            locationAction.setSelected(false);
            mSelectPos = position;
            adapter.notifyDataSetChanged();
            isDrag = false;
            animalMovePoint(mAdapter.getData().get(position).location);
        });
    }

    private void poiSearch(int pageNum){
        // 记录当前页码，结果回调据此决定清空还是追加
        this.pageNum = pageNum;
        // The search runs asynchronously and its results arrive in the poiListener set in
        // initPoiSearch; keywords are joined with '$' and tags with commas, within a radius of 400
        // around mFocusLatng.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(mFocusLatng)
                .keyword("公司$园区$写字楼$住宅区$宿舍$高等院校$中学$小学$综合医院$各级政府")
                .tag("酒店,购物,生活服务,丽人,旅游景点,休闲娱乐,运动健身," +
                        "教育培训,文化传媒,医疗,汽车服务,交通设施,金融,政府机构")
                .radius(400)
                .pageNum(pageNum)
                .pageCapacity(pageSize));
    }
}
