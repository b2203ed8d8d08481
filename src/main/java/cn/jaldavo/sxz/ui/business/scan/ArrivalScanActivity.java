/*
 * Arrival scan screen that collects waybill numbers into an in-memory list shown newest-first and
 * uploads them as ExpressArrive records. The list is seeded at start from a parcelable list or a
 * single waybill number passed in the intent; without either, the base class's loadNoHandlerData
 * is called instead. Results from the routed scan screen come back through onActivityResult and
 * are prepended by loadOrCheck. At upload, getScanData turns each list entry into a record. The
 * list is emptied after upload and in afterInsertDb. When the screen was seeded from the intent,
 * uploadSuccess hands the seed list back to the caller and finishes.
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
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.ExpressArriveDbEngine;
import cn.jaldavo.scan.db.table.ExpressArrive;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.utils.ScanUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 到件扫描
 */
@Route(path = "/sto/scan/arrive")
public class ArrivalScanActivity extends BaseScanBusinessActivity {
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;

    /**
     * Backs the adapter. loadOrCheck inserts at index 0, so the newest entries sit on top.
     * getScanData and hasScanData both read from this list.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;

    /**
     * Seed list from the caller, or a one-item list built from a waybillNo extra. When it is
     * non-empty, a successful upload returns it with RESULT_OK and closes the screen.
     */
    private ArrayList<ScanDataTemp> signList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrival_scan;
    }

    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvWeight.setVisibility(View.GONE);

        // Must run before loadOrCheck below, which calls notifyDataSetChanged on mBottomAdapter;
        // that adapter is only created here.
        setRV();
        signList = getIntent().getParcelableArrayListExtra("ArrivalScan");
        String waybillNo = getIntent().getStringExtra("waybillNo");
        // A single waybillNo is wrapped into a list only when no list extra was passed, so the
        // list extra wins if both are present.
        if (!TextUtils.isEmpty(waybillNo) && signList == null) {
            signList = new ArrayList<>();
            ScanDataTemp data = new ScanDataTemp();
            data.setWaybillNo(waybillNo);
            signList.add(data);
        }
        if (signList != null && signList.size() > 0) {
            // The temp rows stored under this op code are deleted first, then existDb runs on the
            // seed list, which is then inserted, so the temp table and the screen both start from
            // this seed list.
            getTempDbEngine().delete(getOpCode());
            existDb(signList);
            getTempDbEngine().insertAll(signList);
            loadOrCheck(signList);
        } else {
            loadNoHandlerData();
        }


    }

    private void setRV() {
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setBackgroundResource(R.color.white);

        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv4, mBottomList) {
            @Override
            protected void convert(BaseViewHolder helper, final ScanDataTemp item) {
                // Rows count down from the top. With 3 items, position 0 (newest) shows 3 and
                // position 2 shows 1.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Removes both the temp-table row keyed by op code and waybill
                                // number and the in-memory item. A full refresh follows so the
                                // countdown numbers and divider lines are redrawn for every row.
                                getTempDbEngine().delete(getOpCode(), item.getWaybillNo());
                                mBottomList.remove(item);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });

                // The divider is shown on every row except the last.
                if (helper.getLayoutPosition() < mBottomList.size() - 1) {
                    helper.setVisible(R.id.item_line, true);
                } else {
                    helper.setVisible(R.id.item_line, false);
                }

            }
        };

        bottom_rcv.setAdapter(mBottomAdapter);

    }

    @OnClick({R.id.iv_scan_receiver,R.id.btn_upload})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                if (!hasScanData()) {
                    MyToastUtils.showInfoToast("无上传数据");
                    break;
                }
                // The list is cleared as soon as uploadDatas returns, whatever uploadSuccess later
                // does.
                uploadDatas();
                mBottomList.clear();
                mBottomAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_scan_receiver:
                // Either starts the speed scan, or opens the routed scan screen with this op code.
                // That screen's result comes back with request code SCAN_ARRIVAL.
                if (ScanUtils.isCallAiScan()) {
                    ScanUtils.toGoSpeedScan(this);
                } else {

                    ARouter.getInstance().build("/business/scan/ScanCode")
                            .withString("scan_title", "到件扫描")
                            .withString("opCode", getOpCode())
                            .navigation(this, TypeConstant.SCAN_ARRIVAL);

                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void uploadSuccess() {
        // Does nothing for screens opened without a seed list, so those stay open after upload.
        if (signList != null && signList.size() > 0) {
            Intent result = new Intent();
            result.putParcelableArrayListExtra("ArrivalScan", signList);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SCAN_ARRIVAL:
                    // The scan screen returns its items under "scan_result_data"; loadOrCheck
                    // ignores a null or empty list.
                    ArrayList<ScanDataTemp> list = data.getParcelableArrayListExtra("scan_result_data");
                    loadOrCheck(list);
                    break;
            }
        }
    }

    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> temps) {
        if (temps != null && !temps.isEmpty()) {
            // Prepends the batch in its own order. For example, list [A] plus scan [B, C] becomes
            // [B, C, A].
            mBottomList.addAll(0, temps);
            mBottomAdapter.notifyDataSetChanged();
        }
    }

    //获取上传数据
    @Override
    protected List getScanData() {
        List<ExpressArrive> mArriveList = new ArrayList<>();
        if (mBottomList != null && !mBottomList.isEmpty()) {
            for (ScanDataTemp info : mBottomList) {
                // Only the waybill number and scan time come from the entry; the other string
                // arguments are empty and the flag is false.
                ExpressArrive expressArrive = ScanDataInsertHelper.getExpressArrive(getContext(), info.getWaybillNo(), info.getScanTime(), "",
                        "", "", "","", false);
                mArriveList.add(expressArrive);
            }
        }
        return mArriveList;
    }

    @Override
    protected String getOpCode() {
        // Taken from the ExpressArriveDbEngine, so the temp-table deletes and inserts in this
        // class use the same op code as the upload engine.
        return getScanDataEngine().getOpCode();
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(ExpressArriveDbEngine.class);
    }

    @Override
    protected boolean beforeInsertDb() {
        // Returns true with no check of its own.
        return true;
    }

    @Override
    protected void afterInsertDb() {
        // Once records are inserted, the on-screen list is emptied to match.
        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean hasScanData() {
        return mBottomList != null && !mBottomList.isEmpty();
    }

}
