/*
 * Collects customs-clearance pickup waybill numbers into a list that shows the newest entry first.
 * Typed input and device-scanner input are both checked for the "55" prefix before the base class
 * sees them. Numbers also arrive in batches from a separate scan screen opened through ARouter,
 * and loadOrCheck puts them at the front of the list. On upload, getScanData turns each listed
 * entry into a CustomsReceive record, and the list is emptied after uploadDatas and again in
 * afterInsertDb.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.CustomsReceiveDbEngine;
import cn.jaldavo.scan.db.table.CustomsReceive;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.scan.handler.WeightUtil;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/scan/ClearanceScan")
public class ClearanceScanActivity extends BaseScanBusinessActivity {
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;

    /**
     * Backs the adapter, and index 0 holds the newest entries because loadOrCheck inserts at the
     * front; it is emptied after uploading and after afterInsertDb.
     */
    protected ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clearance_scan;
    }

    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // setRV must run before anything reaches loadOrCheck or afterInsertDb, because both call
        // mBottomAdapter without a null check.
        setRV();
        loadNoHandlerData();
    }

    @Override
    protected void handInput(String id) {
        // Only numbers starting with "55" go on to the base class; for example "5501..." passes,
        // while "6601..." gets the failure sound and a warning and is dropped.
        if (!id.startsWith("55")) {
            playFailureSound();
            MyToastUtils.showWarnToast("清关揽件，只录入55开头的单号");
        } else {
            super.handInput(id);
        }
    }

    @Override
    protected void scanDeviceInput(TextView v, String waybillNo) {
        if (!waybillNo.startsWith("55")) {
            playFailureSound();
            MyToastUtils.showWarnToast("清关揽件，只录入55开头的单号");
            // Empties the scanner's text field so the rejected number does not stay in it.
            v.setText("");
        } else {
            super.scanDeviceInput(v, waybillNo);
        }
    }

    private void setRV() {
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setBackgroundResource(R.color.white);
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv1, mBottomList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ScanDataTemp item) {
                // Counts down from the top, so with 3 entries position 0 shows 3 and position 2
                // shows 1; the newest entry carries the highest number.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                helper.setVisible(R.id.et_weight, true);
                // A missing weight shows as an empty field rather than the text "null".
                helper.setText(R.id.et_weight, TextUtils.isEmpty(item.getInputWeight()) ? "" : item.getInputWeight());
                EditText etWeight = helper.getView(R.id.et_weight);
                // WeightUtil receives the whole list, this row's position and its weight field.
                WeightUtil.checkWeight(mBottomList, helper.getLayoutPosition(), etWeight);

                //点击删除显示删除确认框弹窗
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // A confirmed delete removes the entry from the list and also from
                                // the temp table, keyed by this screen's opCode and the waybill
                                // number, before the list is redrawn.
                                mBottomList.remove(item);
                                getTempDbEngine().delete(getOpCode(), item.getWaybillNo());
                                notifyDataSetChanged();
                            }
                        });

                    }
                });

                // Every row except the last draws a separator line below it.
                if (helper.getLayoutPosition() < mBottomList.size() - 1) {
                    helper.setVisible(R.id.item_line, true);
                } else {
                    helper.setVisible(R.id.item_line, false);
                }
            }


        };
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    @OnClick({R.id.btn_upload, R.id.iv_scan_receiver})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                // Stops with an info toast when the list is empty, so uploadDatas only runs when
                // there is something to send.
                if (!hasScanData()) {
                    MyToastUtils.showInfoToast("无上传数据");
                    return;
                }
                uploadDatas();
                // The list is cleared as soon as uploadDatas returns.
                mBottomList.clear();
                mBottomAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_scan_receiver: //扫描
                // The request code lets onActivityResult recognise this result, and the opCode and
                // title are passed on to the scan screen.
                ARouter.getInstance().build("/business/scan/ScanCode")
                        .withString("scan_title", "清关揽件扫描")
                        .withString("opCode", getOpCode())
                        .navigation(this, TypeConstant.SCAN_CLEARANCE_RECEIVER);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled scan adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SCAN_CLEARANCE_RECEIVER:
                    ArrayList<ScanDataTemp> list = data.getParcelableArrayListExtra("scan_result_data");
                    // The scanned entries arrive under the "scan_result_data" extra.
                    loadOrCheck(list);
                    break;
            }
        }
    }

    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> temps) {
        // A null or empty batch changes nothing; otherwise the whole batch goes in front of the
        // existing entries, in the order it was returned.
        if (temps != null && !temps.isEmpty()) {
            mBottomList.addAll(0, temps);
            mBottomAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected List getScanData() {
        ArrayList<CustomsReceive> mCustomsReceiveList = new ArrayList<CustomsReceive>();
        // An empty list gives an empty CustomsReceive list, not null.
        if (mBottomList == null || mBottomList.isEmpty()) {
            return mCustomsReceiveList;
        }
        for (ScanDataTemp bean : mBottomList) {
            // An entry whose scanTime is 0 takes the server time from TimeSyncManager, and its
            // input weight passes through SendUtils.checkIsEmpty before the record is built.
            CustomsReceive customsReceive = ScanDataInsertHelper.
                    getCustomsReceive(getContext(), bean.getScanTime() == 0 ? TimeSyncManager.getInstance(getApplicationContext()).getServerTime() : bean.getScanTime(),
                            bean.getWaybillNo(), SendUtils.checkIsEmpty(bean.getInputWeight()), false);
            mCustomsReceiveList.add(customsReceive);
        }
        return mCustomsReceiveList;
    }

    @Override
    protected String getOpCode() {
        // The opCode comes from the CustomsReceive engine, so getOpCode and getScanDataEngine
        // always refer to the same table.
        return getScanDataEngine().getOpCode();
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(CustomsReceiveDbEngine.class);
    }


    @Override
    protected boolean beforeInsertDb() {
        // Returns true with no checks.
        return true;
    }

    @Override
    protected void afterInsertDb() {
        // Clears the list after the base class stores the data, so the same entries are not shown
        // or sent twice.
        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean hasScanData() {
        // The upload button uses this to decide whether there is anything to send.
        return mBottomList != null && !mBottomList.isEmpty();
    }

}
