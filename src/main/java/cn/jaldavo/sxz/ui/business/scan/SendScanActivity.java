/*
 * Collects waybill numbers for a send scan and uploads them as ExpressSend records addressed to
 * one chosen next station. Scans arrive from the base class via ebay, from the scan-code screen or
 * the speed-scan path as an activity result, or from the upload-record screen through the launch
 * intent; each batch is placed at the top of mBottomList. The next station comes from a picker
 * screen, is cached as JSON under "NextOrgSite" and is restored on the next launch. Upload needs
 * at least one scan and a station; getScanData then stamps every listed waybill with that station,
 * and the list is cleared.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.table.basedata.NextOrgSite;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.ExpressSendDbEngine;
import cn.jaldavo.scan.db.table.ExpressSend;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.ScanChooseDataCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.ScanUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发件扫描
 */

@Route(path = "/business/scan/SendScan")
public class SendScanActivity extends BaseScanBusinessActivity {

    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvNextOrg)
    TextView tvNextOrg;

    //UI
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    /**
     * Shows mBottomList newest first, because loadOrCheck inserts each incoming batch at index 0.
     */
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;

    /**
     * Single next station for the whole list; getScanData reads it at upload time, so every
     * pending record gets whichever station is set then.
     */
    private NextOrgSite mNextOrgSite = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_scan;
    }

    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The weight field is hidden here; weights come only from each record's input weight in
        // getScanData.
        tvWeight.setVisibility(View.GONE);
        setRV();

        // Records re-sent from the upload-record screen replace whatever was stored in the temp
        // table for this op code before being shown.
        ArrayList<ScanDataTemp> datas = getIntent().getParcelableArrayListExtra("upload_record_data");
        if (datas != null && datas.size() > 0) {
            //从上传记录传来的数据
            //清除原来的数据
            getTempDbEngine().delete(getOpCode());
            //清除重复数据
            existDb(datas);
            //插入改变过的补录的数据
            getTempDbEngine().insertAll(datas);
            loadOrCheck(datas);
        } else {
            // Its result only matters when no station is cached: false then opens the next-station
            // picker right away, with the chosen site coming back in onActivityResult.
            boolean b = loadNoHandlerData();
            // Reads the same cache key that onActivityResult writes after a station is picked.
            mNextOrgSite = ScanChooseDataCacheUtils.getInstance().jsonToObject("NextOrgSite", NextOrgSite.class);
            if (mNextOrgSite != null) {
                tvNextOrg.setText(SendUtils.checkIsEmpty(mNextOrgSite.getNextStopOrgName()));
            } else {
                if (!b) {
                    //如果没有下一站，先去添加下一站
                    ARouter.getInstance().build("/business/scan/SendScanNext").navigation(this, TypeConstant.SEND_NEXT_ORG);
                }
            }
        }
    }

    @Override
    public void ebay(String code) {
        // Codes received by the base class are passed to its next() handling.
        next(code);
    }

    private void setRV() {
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setNestedScrollingEnabled(false);
        bottom_rcv.setBackgroundResource(R.color.white);

        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv4, mBottomList) {
            @Override
            protected void convert(BaseViewHolder helper, final ScanDataTemp item) {
                // Rows are numbered in reverse: with three items the top row shows 3 - 0 = 3 and
                // the bottom row 3 - 2 = 1, so the newest scan carries the highest number.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                //删除操作
                                getTempDbEngine().delete(getOpCode(), item.getWaybillNo());
                                mBottomList.remove(item);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                // The divider line is hidden on the last row only.
                if (helper.getLayoutPosition() < mBottomList.size() - 1) {
                    helper.setVisible(R.id.item_line, true);
                } else {
                    helper.setVisible(R.id.item_line, false);
                }
            }
        };
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    @OnClick({R.id.ll_next, R.id.iv_scan_receiver, R.id.btn_upload})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                // With no scans a toast says there is nothing to upload; with scans but no
                // station, beforeInsertDb shows its own warning and nothing is uploaded.
                if (!hasScanData()) {
                    MyToastUtils.showInfoToast("无上传数据");
                } else if (beforeInsertDb()) {
                    uploadDatas();
                    // The list is emptied right after uploadDatas, so later uploads do not send
                    // these waybills again.
                    mBottomList.clear();
                    mBottomAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_scan_receiver:
                goToScanCodeActivity();
                break;
            case R.id.ll_next:
                // Changing the station is refused while scans are pending and a station is already
                // set, because getScanData would stamp every pending record with the new one.
                if (hasScanData() && mNextOrgSite != null) {
                    MyToastUtils.showWarnToast("已有数据，请先上传");
                    return;
                }
                ARouter.getInstance().build("/business/scan/SendScanNext").navigation(this, TypeConstant.SEND_NEXT_ORG);
                break;
        }
    }

    private void goToScanCodeActivity() {
        // Uses the speed-scan path when ScanUtils allows it; otherwise opens the scan-code screen
        // with this op code, and its results return under SCAN_SEND.
        if (ScanUtils.isCallAiScan()) {
            ScanUtils.toGoSpeedScan(this);
        } else {
            ARouter.getInstance().build("/business/scan/ScanCode")
                    .withString("scan_title", "发件扫描")
                    .withString("opCode", getOpCode())
                    .navigation(this, TypeConstant.SCAN_SEND);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SEND_NEXT_ORG:
                    mNextOrgSite = data.getParcelableExtra("NextOrgSite");
                    if (mNextOrgSite != null) {
                        tvNextOrg.setText(SendUtils.checkIsEmpty(mNextOrgSite.getNextStopOrgName()));
                        // The pick is cached so a later launch of this screen starts with the same
                        // station.
                        ScanChooseDataCacheUtils.getInstance().beanToJsonString("NextOrgSite", GsonUtils.toJson(mNextOrgSite));

                        // Right after the first station pick, with nothing scanned yet, the
                        // scanner opens directly.
                        if (!hasScanData()) {
                            goToScanCodeActivity();
                        }
                    }
                    break;
                case TypeConstant.SCAN_SEND:
                    // The scan-code screen returns a list, since one visit can yield several
                    // waybills.
                    ArrayList<ScanDataTemp> list = data.getParcelableArrayListExtra("scan_result_data");//返回的数据，内容判断
                    loadOrCheck(list);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> temps) {
        //可能有多个数据一起传过来，是个集合
        if (temps != null && !temps.isEmpty()) {
            // Null or empty batches leave the list untouched; otherwise the whole batch goes ahead
            // of older rows in its own order.
            mBottomList.addAll(0, temps);
            mBottomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected List getScanData() {
        // Returns a new, possibly empty list of ExpressSend records, one for each list row, in
        // display order.
        List<ExpressSend> mSendList = new ArrayList<>();
        if (mBottomList == null || mBottomList.isEmpty()) {
            return mSendList;
        }
        for (ScanDataTemp scanDataTemp : mBottomList) {
            // A scan time of 0 means none was recorded, so the synced server time is used instead;
            // the input weight goes into two weight arguments, and a missing station gives empty
            // code and name.
            ExpressSend expressSend = ScanDataInsertHelper.getExpressSend(getContext(), scanDataTemp.getWaybillNo(),
                    scanDataTemp.getScanTime() == 0 ? TimeSyncManager.getInstance(getApplicationContext()).getServerTime() : scanDataTemp.getScanTime(),
                    SendUtils.checkIsEmpty(scanDataTemp.getInputWeight()), SendUtils.checkIsEmpty(scanDataTemp.getInputWeight()),
                    mNextOrgSite == null ? "" : mNextOrgSite.getNextStopOrgCode(),
                    mNextOrgSite == null ? "" : mNextOrgSite.getNextStopOrgName(), "", "", false);
            mSendList.add(expressSend);
        }
        return mSendList;
    }

    @Override
    protected String getOpCode() {
        return DbEngineUtils.getScanDbEngine(ExpressSendDbEngine.class).getOpCode();
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(ExpressSendDbEngine.class);
    }

    @Override
    protected boolean beforeInsertDb() {
        // Blocks inserting records until a next station has been chosen, warning the user instead.
        if (mNextOrgSite == null) {
            MyToastUtils.showWarnToast("请选择下一站");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void afterInsertDb() {
        // Empties the list after the base class has stored the records, matching what the upload
        // button does.
        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean hasScanData() {
        // Null-safe, so it can be checked before init has run.
        return mBottomList != null && !mBottomList.isEmpty();
    }

}
