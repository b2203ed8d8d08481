/*
 * Shows a pull-to-refresh list of delivery lockers near the device's current location. Each
 * refresh, whether from init, a pull or a tap on the refresh bar, runs startLocation. It asks the
 * hosting DeliveryLockersActivity for the coarse location permission, reads the last location from
 * LocationUtil and, when a latitude is present, calls searchNearbyFcbox, whose callback fills the
 * adapter built in initRecyclerView. The refresh layout and the spinning icon animator are shared
 * state, and each path that ends a refresh stops both: success, failure, missing location or
 * denied permission.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.entity.res.NearbyFcboxRes;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.WeakHashMap;

public class DeliveryLockersListFragment extends MineBusinessFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.progress)
    ImageView progress;

    private BaseQuickAdapter<NearbyFcboxRes, BaseViewHolder> adapter;
    /**
     * Endless rotation of the progress icon, started by a tap on ll_refresh; it stays null until
     * the first tap and is cancelled on every path that ends a refresh.
     */
    private ObjectAnimator icon_anim;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Search radius sent as distanceRange with every query; nothing in this class changes it.
     */
    private int distanceRange = 3000;

    public static DeliveryLockersListFragment newInstance(){
        DeliveryLockersListFragment fragment = new DeliveryLockersListFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_lockers;
    }

    /**
     * 根据经纬度查询附近的快递柜
     *
     * @param longitude 经度
     * @param latitude 纬度
     */
    private void searchNearbyFcbox(double longitude, double latitude) {
        // The loading indicator shown here is hidden first thing in both onSuccess and onFailure.
        showLoading("");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("distanceRange", distanceRange);
        HomeRemoteRequest.fuzzySearchNearOrganizeAndFcbox(getRequestId(), params, new BaseResultCallBack<HttpResult<List<NearbyFcboxRes>>>() {
            @Override
            public void onSuccess(HttpResult<List<NearbyFcboxRes>> result) {
                hideLoading();
                if (icon_anim != null)
                    icon_anim.cancel();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
                // The list changes only when HttpResultHandler.handler accepts the result and data
                // is non-null; otherwise the previous rows stay on screen.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        // Clearing before adding makes each refresh replace the list instead of
                        // appending to it; results with an empty edCode are dropped, so three
                        // results where one lacks a code give two rows.
                        adapter.setNewData(null);
                        for (NearbyFcboxRes nearbyFcboxRes : result.data) {
                            if (!TextUtils.isEmpty(nearbyFcboxRes.getEdCode())) {
                                adapter.addData(nearbyFcboxRes);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                if (icon_anim != null)
                    icon_anim.cancel();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @OnClick({R.id.ll_refresh})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                // Starts a refresh on the layout; the listener set in initRefreshLayout runs
                // startLocation on refresh.
                refreshLayout.autoRefresh();
                // Cancelling the running animator before making a new one keeps repeated taps from
                // stacking several rotations.
                if (icon_anim != null)
                    icon_anim.cancel();
                // Turns the icon from 0 to 359 degrees every 1000 ms, repeating without end
                // (repeat count -1) at constant speed because of the linear interpolator.
                icon_anim = ObjectAnimator.ofFloat(progress, "rotation", 0f, 359f);
                icon_anim.setRepeatCount(-1);
                icon_anim.setDuration(1000);
                icon_anim.setInterpolator(new LinearInterpolator());
                icon_anim.start();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4)));

        // The adapter starts with no data and gets rows only from searchNearbyFcbox; each row
        // shows building name, locker code with its label, joined address and the small, middle
        // and big box counts.
        adapter = new BaseQuickAdapter<NearbyFcboxRes, BaseViewHolder>(R.layout.item_delivery_lockers, null) {
            @Override
            protected void convert(BaseViewHolder helper, NearbyFcboxRes item) {
                helper.setText(R.id.tv_bulidingName, CommonUtils.checkIsEmpty(item.getBulidingName()));
                helper.setText(R.id.tv_edCode, "机柜编号：" +CommonUtils.checkIsEmpty(item.getEdCode()));
                helper.setText(R.id.tv_address, CommonUtils.checkIsEmpty(getAddress(item)));
                // The counts are ints, so they are turned into strings before being set as text.
                helper.setText(R.id.tv_smallBoxCount, String.valueOf(item.getSmallBoxCount()));
                helper.setText(R.id.tv_middleBoxCount, String.valueOf(item.getMiddleBoxCount()));
                helper.setText(R.id.tv_bigBoxCount, String.valueOf(item.getBigBoxCount()));

            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Joins province, city, district and street address with no separator, each passed through
     * checkIsEmpty; parts A, B, C and D give "ABCD".
     */
    private String getAddress(NearbyFcboxRes item) {
        return CommonUtils.checkIsEmpty(item.getProvince()) + CommonUtils.checkIsEmpty(item.getCity())
                + CommonUtils.checkIsEmpty(item.getDistrict()) + CommonUtils.checkIsEmpty(item.getAddress());

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter has to exist before startLocation runs, because the search callback writes
        // into it.
        initRefreshLayout();
        initRecyclerView();
        startLocation();

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                startLocation();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setListener() {

    }

    /**
     * The host must be a DeliveryLockersActivity; under any other activity the cast throws
     * ClassCastException.
     */
    private void startLocation() {
        ((DeliveryLockersActivity) getActivity()).requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                // Only the latitude is checked for emptiness; both coordinate strings must parse
                // as doubles, or parseDouble throws NumberFormatException.
                if (ld != null && !TextUtils.isEmpty(ld.getLatitude())) { // 定位成功
                    // The label is set only when the formatted location text is non-empty, so an
                    // empty result keeps the previous label.
                    if (!TextUtils.isEmpty(SendUtils.stringBuilder(ld))) {
                        tvLocation.setText(SendUtils.stringBuilder(ld));
                    }
                    searchNearbyFcbox(Double.parseDouble(ld.getLongitude()), Double.parseDouble(ld.getLatitude()));
                } else {
                    // Without a location the spinner and refresh are stopped and a dialog is
                    // shown, and no query is sent.
                    if (icon_anim != null)
                        icon_anim.cancel();
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh();
                    new RemindDialog(getActivity()).builder().setContent("暂无法获取当前地址，请确认定位功能打开并重试！").setConfirmBtn("确定").create();
                }
            }

            @Override
            public void onDenied(List<String> denidePerssions) {
                // A denied permission ends the refresh the same way but only shows a toast.
                if (icon_anim != null)
                    icon_anim.cancel();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }


}
