/*
 * Lists the devices bound to the logged-in employee, places this phone's entry first, and lets the
 * user unbind other devices only when this phone is itself bound. getDeviceList fetches the list,
 * reorders it, sets isBindDev and hands the result to successDevice, which fills mData in place
 * for the adapter. A row tap goes to doDeleteDialog, then conFirmDialog, then unBindDevice, then
 * successDelete. The same adapter position indexes mData at every step, so the list must not
 * change while the dialogs are open.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.DeviceBindInfo;
import cn.jaldavo.sxz.utils.DeviceIdHelper;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Route(path = "/user/info/DeviceList")
public class DeviceListActivity extends MineBusinessActivity {

    @BindView(R.id.deviceList)
    RecyclerView deviceList;

    User user;
    /**
     * The id of this phone, compared with each entry's device code to find its own row.
     */
    String psuedoId;
    /**
     * The adapter's backing list; its contents are replaced in place and the list is never
     * reassigned, so the adapter always sees the same object.
     */
    List<DeviceBindInfo> mData;
    BaseQuickAdapter<DeviceBindInfo, BaseViewHolder> mAdapter;
    WeakHashMap<String, Object> param;
    /**
     * Stays false until a fetch finds this phone among the bound devices; both the row arrows and
     * the click handling depend on it.
     */
    private boolean isBindDev =false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        user = LoginUserManager.getInstance().getUser();
        psuedoId = DeviceIdHelper.getInstance().getDeviceId();
        mData = new ArrayList<>();
        deviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceList.addItemDecoration(new RecyclerSpace(1));
        deviceList.setAdapter(mAdapter = new BaseQuickAdapter<DeviceBindInfo, BaseViewHolder>(R.layout.item_device_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, DeviceBindInfo item) {
                // This phone's row shows the current-device label and no arrow; other rows show
                // the arrow only when this phone is bound.
                if (psuedoId.equals(item.getDeviceCode())) {
                    helper.setVisible(R.id.ivArrow, false);
                    helper.setVisible(R.id.tv_current, true);
                } else {
                    helper.setVisible(R.id.tv_current, false);
                    helper.setVisible(R.id.ivArrow, isBindDev);
                }
                helper.setText(R.id.tv_deviceName, item.getDeviceName());
                helper.setText(R.id.tv_imei, item.getDeviceCode());
                // Every row except the last shows a divider. With three rows, positions 0 and 1
                // show it and position 2 hides it.
                if(helper.getAdapterPosition()<mData.size()-1){
                    helper.setVisible(R.id.divider,true);
                }else {
                    helper.getView(R.id.divider).setVisibility(View.GONE);
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on another device's row opens the delete dialog only when this phone is bound.
            // A tap on this phone's own row does nothing, and when this phone is not bound, a tip
            // toast is shown instead.
            if (isBindDev && !psuedoId.equals(mData.get(position).getDeviceCode())) {
                doDeleteDialog(position);
            }else {
                if(!isBindDev){
                    MyToastUtils.showInfoToast("请使用常用设备进行删除");
                    return;
                }

            }

        });
        // The adapter is bound to deviceList before the empty-view layout is set, and the empty
        // view covers the time before the first fetch returns.
        mAdapter.bindToRecyclerView(deviceList);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        getDeviceList();
    }

    /**
     * 获取绑定设备
     */
    private void getDeviceList() {
        // With no logged-in user, no request is sent and the list stays empty.
        if (user != null) {
            UserRemoteRequest.getBindDeviceList("EMPLOYEE", user.getId(), new BaseResultCallBack<HttpResult<List<DeviceBindInfo>>>() {
                @Override
                public void onSuccess(HttpResult<List<DeviceBindInfo>> result) {
                    // A rejected result or null data leaves the list as it was.
                    if (!HttpResultHandler.handler(getContext(), result) || result.data == null) {
                        return;
                    }
                    // Index 0 is held by a placeholder that this phone's entry overwrites; if no
                    // entry matches, the placeholder is removed. For example, [A, B(this phone),
                    // C] becomes [B, A, C] with isBindDev true, and [A, C] becomes [A, C].
                    List<DeviceBindInfo> data =new ArrayList<>();
                    data.add(new DeviceBindInfo());
                    for (DeviceBindInfo datum : result.data) {
                        if (psuedoId.equals(datum.getDeviceCode())) {
                            data.set(0,datum);
                            isBindDev = true;
                        }else {
                            data.add(datum);
                        }
                    }
                    if(!isBindDev){
                        data.remove(0);
                    }
                    successDevice(data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    MyToastUtils.showErrorToast(msg);
                }
            });
        }
    }

    /**
     * 获取设备后刷新
     *
     * @param datas
     */
    private void successDevice(List<DeviceBindInfo> datas) {
        // An empty result does not clear the rows already shown.
        if (!datas.isEmpty()) {
            mData.clear();
            mData.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除设备弹出框
     */
    private void doDeleteDialog(int position) {
        new BottomDialog.Builder(this)
                .setItemHeight(49)
                .addOption("删除", () -> {
                    conFirmDialog(position);
                }).create().show();
    }

    /**
     * 确认弹框
     */
    private void conFirmDialog(int position) {
        new AlertTipDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("删除后，在" + mData.get(position).getDeviceName() + "上登录需要进行设备验证")
                .setAlertType("cancel_and_confirm")
                .setNegativeFontStyle(Color.parseColor("#666666"), 18)
                .setNegativeText("取消", () -> {
                })
                .setPositiveText("确定", () -> {
                    unBindDevice(position);
                })
                .create().show();
    }

    /**
     * 解绑设备
     */
    private void unBindDevice(int position) {
        // The loading indicator is hidden in both callbacks.
        showLoadingProgress("");
        param = new WeakHashMap<>();
        param.put("userType", "EMPLOYEE");
        param.put("userId", user.getId());
        // The device code is read from mData at the given position when the request is built.
        param.put("deviceCode", mData.get(position).getDeviceCode());
        UserRemoteRequest.unbindDevice(param, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    // The row is removed only when the server result is accepted.
                    successDelete(position);
                }
                hideLoadingProgress();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                hideLoadingProgress();
            }
        });
    }

    /**
     * 删除设备后刷新
     *
     * @param position
     */
    private void successDelete(int position) {
        mData.remove(position);
        // A full refresh redraws every row, so the divider rule is applied again and the new last
        // row loses its divider.
        mAdapter.notifyDataSetChanged();
    }

}
