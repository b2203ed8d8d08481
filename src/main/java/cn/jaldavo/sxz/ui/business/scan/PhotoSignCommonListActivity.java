/*
 * Shows a list of scanned waybills passed in through the intent extra "data_list_key", and lets
 * the user attach, view, replace or remove a sign photo per row, delete rows, send SMS or upload
 * the list as sign-in records. The in-memory datas list backs the RecyclerView adapter, and each
 * row edit is also written to the temp scan table through tempDbEngine. Uploading first runs
 * filterDatas, then either shows a confirmation dialog or uploads directly. getScanData turns the
 * list into ExpressSignIn records stamped with the location read at start-up, and afterInsertDb
 * empties the list. Pressing back hands the current list back to the caller under the same key.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.bean.resp.RespFreightCollectBatchBean;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.db.engine.ScanDataTempDbEngine;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.dialog.ScanImageDialog;
import cn.jaldavo.sxz.ui.business.helper.dialog.SignConfirmDialog;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照签收-扫描
 */
public class PhotoSignCommonListActivity extends CheckScanResultActivity {

    @Override
    protected void handlerFreightCollect(List<RespFreightCollectBatchBean.DataBean> data) {

    }

    @Override
    protected void handlerCOD(List<RespCodBean.ResponseItemsBean> responseItems) {

    }

    private LinearLayout llRcvTop;
    private TextView tvNumber, tvCode, tvWeight, tvOperate;
    private RecyclerView scanRcv;

    private LinearLayout llBottom;
    private TextView tvSmsSend, tvUpload;

    /**
     * Both stay empty until a location detail with a non-empty latitude is read. getScanData joins
     * them as "longitude,latitude", so "121.4" and "31.2" give "121.4,31.2", and with no fix every
     * record carries just ",".
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Set in init, so no row callback that writes to the temp table can run before init has
     * finished.
     */
    private ScanDataTempDbEngine tempDbEngine;

    /**
     * The adapter is built over this same list instance, so adding, removing or clearing it and
     * then calling notifyDataSetChanged is what refreshes the screen. It is also the list that is
     * uploaded and the one returned on back.
     */
    private ArrayList<ScanDataTemp> datas = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;

    /**
     * Must run before setRV and the click listeners touch scanRcv, tvSmsSend and tvUpload, or
     * those fields are still null.
     */
    private void assignViews() {
        llRcvTop = (LinearLayout) findViewById(R.id.ll_rcv_top);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        tvCode = (TextView) findViewById(R.id.tvCode);
        tvWeight = (TextView) findViewById(R.id.tvWeight);
        tvOperate = (TextView) findViewById(R.id.tvOperate);
        scanRcv = (RecyclerView) findViewById(R.id.scan_rcv);

        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tvSmsSend = (TextView) findViewById(R.id.tvSmsSend);
        tvUpload = (TextView) findViewById(R.id.tvUpload);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_sign_common_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The order matters: views are bound before setRV uses scanRcv, and datas is filled before
        // the adapter is created, so the first layout already shows the passed-in entries.
        assignViews();
        located();
        tempDbEngine = ScanDataTempDbEngine.getInstance(getApplicationContext());

        // Null when the screen is opened without the extra; the list then starts empty, and both
        // buttons only show a warning.
        ArrayList<ScanDataTemp> scanDataTemps = getIntent().getParcelableArrayListExtra("data_list_key");
        if (scanDataTemps != null) {
            datas.addAll(scanDataTemps);
        }
        setRV();
    }

    /**
     * Requests coarse location only, and reads the current LocationDetail once when the permission
     * is granted. The position is never refreshed later, so every uploaded record uses whatever
     * was available at that moment.
     */
    private void located() {
        requestRuntimePermission(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                BaiduLocation.checkLocationPermission();
                BaiduLocation.checkGpsState();
                LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                // Longitude is copied only together with a non-empty latitude, so the two values
                // always come from the same detail.
                if (ld != null && !TextUtils.isEmpty(ld.getLatitude())) {
                    latitude = ld.getLatitude();
                    longitude = ld.getLongitude();
                }
            }

            @Override
            public void onDenied(List<String> denidePerssions) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });

    }

    @Override
    public void setListener() {
        tvSmsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "c1_sa_007");
                // Both buttons refuse an empty list with the same warning. SMS sending passes the
                // whole list to the route under "mBottomList".
                if (datas.isEmpty()) {
                    MyToastUtils.showWarnToast("无签收数据");
                } else {
                    ARouter.getInstance().build("/business/sms/SmsSend")
                            .withParcelableArrayList("mBottomList", datas).navigation();
                }
            }
        });

        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "c3-pho2-upload");
                if (datas.isEmpty()) {
                    MyToastUtils.showWarnToast("无签收数据");
                } else {
                    confirmUploadDatas();
                }
            }
        });
    }

    /**
     * filterDatas picks the path. onFilterResult receives a list, shows it in SignConfirmDialog
     * and uploads only on confirm, while onNext uploads at once. Inside onFilterResult the name
     * datas refers to that parameter, which shadows the field. Both paths call uploadDatas before
     * clearing and refreshing.
     */
    private void confirmUploadDatas() {
        filterDatas(datas, new OnFilterResultListener() {
            @Override
            public void onFilterResult(List<ScanDataTemp> datas) {
                SignConfirmDialog signConfirmDialog = new SignConfirmDialog(getContext(), datas);
                signConfirmDialog.show();
                signConfirmDialog.setOnResultListener(new SignConfirmDialog.OnResultListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        uploadDatas();
                        datas.clear();
                        mBottomAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onNext() {
                uploadDatas();
                datas.clear();
                mBottomAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns RESULT_OK with the same "data_list_key" that init reads, so the caller receives the
     * list with photo changes and deletions applied. This happens even when the list is empty.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data_list_key", datas);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setRV() {
        scanRcv.setLayoutManager(new LinearLayoutManager(this));
        scanRcv.setNestedScrollingEnabled(false);
        scanRcv.setBackgroundResource(R.color.white);
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_sign, datas) {

            @Override
            protected void convert(final BaseViewHolder helper, final ScanDataTemp item) {
                // Rows are numbered in reverse order: with 3 items, position 0 shows 3 and
                // position 2 shows 1.
                helper.setText(R.id.tv_number, String.valueOf((datas.size() - helper.getLayoutPosition())));

                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                TextView tv_status = (TextView) helper.getView(R.id.tv_status);
                String s;
                // A null or empty status still shows the label, with nothing after it.
                if (TextUtils.isEmpty(item.getWaybillNoLatestStatus())) {
                    s = "";
                } else {
                    s = item.getWaybillNoLatestStatus();
                }
                tv_status.setText("最新状态：" + s);

                // Rows with a status error get the red colour and all others the gray one. Colours
                // are set in both branches because row views are reused.
                if (item.getIsStatusError()) {
                    tv_status.setTextColor(getResources().getColor(R.color.color_FF6868));
                } else {
                    tv_status.setTextColor(getResources().getColor(R.color.color_999999));
                }
                if (item.getIsCod()) {
                    helper.getView(R.id.labelCOD).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.labelCOD).setVisibility(View.GONE);
                }

                if (item.getIsFreightCollect()) {
                    helper.getView(R.id.labelFreightCollect).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.labelFreightCollect).setVisibility(View.GONE);
                }

                TextView view = (TextView) helper.getView(R.id.tvAddPic);
                ImageView addPic = (ImageView) helper.getView(R.id.ivSignPic);
                // With no imgUrl the add-photo text is shown and the image hidden. Otherwise the
                // image is loaded from the URL built by StoSpUtils.getStoImageUrl.
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    helper.setVisible(R.id.tvAddPic, true);
                    helper.setVisible(R.id.ivSignPic, false);
                } else {
                    helper.setVisible(R.id.tvAddPic, false);
                    helper.setVisible(R.id.ivSignPic, true);
                    ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(item.getImgUrl()), addPic);
                }
                // Listeners are set again on every bind, so they capture the item and holder of
                // the current binding.
                helper.getView(R.id.tvAddPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handlerImage(item, helper);
                        MobclickAgent.onEvent(getContext(), "c1_ba_002_001");
                    }
                });
                helper.getView(R.id.ivSignPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imgUrl = item.getImgUrl();
                        // The dialog opens only when a photo path exists, and offers delete or
                        // take again.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            ScanImageDialog dialog = new ScanImageDialog(getContext(), item);
                            dialog.show();
                            dialog.setOnFunctionListener(new ScanImageDialog.OnFunctionListener() {
                                @Override
                                public void delete() {
                                    // Clearing the photo updates the temp-table record for this
                                    // entry, which stays in the list.
                                    datas.get(helper.getLayoutPosition()).setImgUrl("");
                                    // Looks up the entry by the holder's current layout position
                                    // rather than by the captured item.
                                    tempDbEngine.replace(datas.get(helper.getLayoutPosition()));
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void again() {
                                    handlerImage(item, helper);
                                }
                            });
                        }
                    }
                });
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After confirmation the entry is removed from the list by object, and its
                        // temp-table row is deleted by op code and waybill number.
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消",
                                new ScanDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        datas.remove(item);
                                        tempDbEngine.delete(item.getOpCode(), item.getWaybillNo());
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                });
            }

            // Opens the camera dialog keyed by the waybill number. On a result, besides the
            // refresh, it switches the holder's own views directly, so the row shows the new photo
            // straight away.
            private void handlerImage(ScanDataTemp item, BaseViewHolder helper) {
                showCameraDialog(item.getWaybillNo(), new FBusinessActivity.GetImageListener() {
                    @Override
                    public void getImage(String path) {
                        // The photo is set on the entry the dialog was opened for, and the list is
                        // refreshed as well.
                        item.setImgUrl(path);
                        tempDbEngine.replace(item);
                        notifyDataSetChanged();
                        TextView addText = (TextView) helper.getView(R.id.tvAddPic);
                        ImageView addPic = (ImageView) helper.getView(R.id.ivSignPic);
                        addText.setVisibility(View.GONE);
                        addPic.setVisibility(View.VISIBLE);
                        ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(path), addPic);
                    }
                });
            }
        };

        scanRcv.setAdapter(mBottomAdapter);
    }


    @Override
    protected EditText getWaybillNoET() {
        return null;
    }

    /**
     * Builds one ExpressSignIn per entry, passing its receiver sign-off, photo path, an empty
     * string, the joined location and false. A scan time of 0 is replaced by the server time from
     * TimeSyncManager, while a non-zero time is kept. An empty list yields an empty result.
     */
    @Override
    protected List getScanData() {

        ArrayList<ExpressSignIn> mSignInList = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (ScanDataTemp scanDataTemp : datas) {
                ExpressSignIn expressSignIn = ScanDataInsertHelper.getExpressSignIn(getContext(), scanDataTemp.getWaybillNo(), scanDataTemp.getScanTime() == 0 ? TimeSyncManager.getInstance(getApplicationContext()).getServerTime() : scanDataTemp.getScanTime(), scanDataTemp.getRecieverSignoff(), scanDataTemp.getImgUrl(), "", longitude + "," + latitude, false);
                mSignInList.add(expressSignIn);
            }
        }
        return mSignInList;
    }

    /**
     * getOpCode and getScanDataEngine both take the ExpressSignInDbEngine from DbEngineUtils, so
     * the op code and the engine always match.
     */
    @Override
    protected String getOpCode() {
        return DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class).getOpCode();
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class);
    }

    @Override
    protected boolean beforeInsertDb() {
        return true;
    }

    /**
     * Clears only the in-memory list and the screen; temp-table rows are not deleted here.
     */
    @Override
    protected void afterInsertDb() {
        datas.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    /**
     * Reflects only the in-memory list, so it becomes false after afterInsertDb or after every row
     * is deleted.
     */
    @Override
    protected boolean hasScanData() {
        return !datas.isEmpty();
    }
}
