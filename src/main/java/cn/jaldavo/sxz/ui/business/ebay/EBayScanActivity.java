/*
 * Scanning screen that collects eBay bag codes into one batch for one car. init reads the car
 * number, batch id, an optional existing record and the list of codes already in the batch from
 * the intent, and joins those codes into a comma-separated string. Each scanned or typed code must
 * pass ToolsUtil.isEBayBagBill, is cut to its first 13 characters, is rejected if already in the
 * batch, and is otherwise uploaded by processScanData. On success the code is added to the
 * in-memory lists, the batch record is created or updated with the new code string, and an event
 * is sent so the batch main screen reloads.
 */
package cn.jaldavo.sxz.ui.business.ebay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.bean.EBayEntity;
import cn.jaldavo.appbase.bean.EBayResultBean;
import cn.jaldavo.appbase.data.EBayRemoteRequest;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.scan.db.engine.BitchDispatchDbEngine;
import cn.jaldavo.scan.db.table.BitchDispatch;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.scan.BasePhoneScanAct;
import cn.jaldavo.sxz.utils.ToolsUtil;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * eBay 扫描页面
 */
@Route(path = "/business/scan/scan")
public class EBayScanActivity extends BasePhoneScanAct {

    @BindView(R.id.ll_bottom_write)
    LinearLayout ll_bottom_write;
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.ll_bottom_rcv)
    LinearLayout ll_bottom_rcv;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    private BaseQuickAdapter<String, BaseViewHolder> mBottomAdapter = null;
    /**
     * Codes accepted during this visit only; they back the bottom list.
     */
    private List<String> bagList = new ArrayList<>();
    private String carNo;
    private String pcCode;
    private BitchDispatch bitchDispatch;
    /**
     * All codes of the batch joined by commas, covering both the codes passed in and those scanned
     * here; this string is stored as the record's bag numbers.
     */
    private StringBuffer bags;
    /**
     * All codes of the batch, used for the duplicate check, and grown with each accepted scan.
     */
    private List<String> getList;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTopTitle("批次派件扫描");
        ll_bottom_write.setVisibility(View.GONE);
        tvWeight.setVisibility(View.GONE);
        tvOperate.setText("车牌号");
        carNo = getIntent().getStringExtra("batch_car_no");
        pcCode = getIntent().getStringExtra("batch_id");
        bitchDispatch = getIntent().getParcelableExtra("batch_detail");
        getList = getIntent().getStringArrayListExtra("batch_pc_list");
        // The intent must carry "batch_pc_list", since size is called on it directly. For example,
        // codes A and B build "A,B," and the last comma is then removed, giving "A,B".
        if (getList.size() > 0) {
            bags = new StringBuffer();
            for (String bag : getList) {
                bags.append(bag).append(",");
            }
            bags.deleteCharAt(bags.length() - 1);
        } else {
            bags = new StringBuffer();
        }
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        if (null == mBottomAdapter) {
            mBottomAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scan_ebay, bagList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    setRcvTextColor(helper);
                    // Rows are numbered in reverse: with 3 codes, positions 0, 1 and 2 show 3, 2
                    // and 1, so the newest code, appended last, shows 1.
                    helper.setText(R.id.tv_number, (bagList.size() - helper.getLayoutPosition()) + "");
                    helper.setText(R.id.tv_waybillNo, item);
                    helper.setText(R.id.tvCarNo, carNo);
                }
            };
            bottom_rcv.setAdapter(mBottomAdapter);
        }

        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setRcvTextColor(BaseViewHolder helper) {
        // While speed scanning is on, the row text is white; otherwise it is grey.
        if (isSpeedScan) {
            helper.setTextColor(R.id.tv_number, getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_waybillNo, getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tvCarNo, getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_number, getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tv_waybillNo, getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tvCarNo, getResources().getColor(R.color.color_666666));
        }
    }

    @Override
    public int getLayoutId() {
        // Switches the window to full screen before the layout id is returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_scan_code;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setScannerResult(List<String> result) {
        // Only the first result is used; any further results in the list are ignored.
        if (null == result || result.size() <= 0) {
            return;
        }
        if (ToolsUtil.isEBayBagBill(result.get(0))) {
            // The first 13 characters form the bag code, and this trimmed form is used both for
            // the duplicate check and for the upload.
            String bagCode = result.get(0).substring(0, 13);
            if (getList.contains(bagCode)) {
                MyToastUtils.showWarnToast("重复单号");
            } else {
                processScanData(bagCode);
            }
        } else {
            MyToastUtils.showWarnToast("请扫描正确的eBay单号");
        }
    }

    @Override
    public void setInputResult(ArrayList<ScanDataTemp> result) {
        if (null == result || result.size() <= 0) {
            return;
        }
        // Manually entered numbers pass the same validation, trimming and duplicate check as
        // camera scans.
        if (ToolsUtil.isEBayBagBill(result.get(0).getWaybillNo())) {
            String bagCode = result.get(0).getWaybillNo().substring(0, 13);
            if (getList.contains(bagCode)) {
                MyToastUtils.showWarnToast("重复单号");
            }else{
                processScanData(bagCode);
            }
        }else {
            MyToastUtils.showWarnToast("请扫描正确的eBay单号");
        }
    }

    private void processScanData(final String scanCode) {
        showLoadingProgress("");

        // The returned entity is filled with the batch id, the upper-cased code and the car
        // number, then sent as a one-element list.
        EBayEntity eBayEntity = ToolsUtil.getCommonEayEntity("710");
        eBayEntity.setBatchId(pcCode);
        // Only the request uses the upper-cased code; the lists and the stored string keep the
        // code as scanned, and the duplicate check compares case-sensitively.
        eBayEntity.setContainerNo(scanCode.toUpperCase());
        eBayEntity.setVehicleId(carNo);
        List<EBayEntity> myDatas = new ArrayList<>();
        myDatas.add(eBayEntity);

        EBayRemoteRequest.upLoadScanRecord("STO_OPRECORD_DELIVERING_BAG", myDatas, PhoneUtils.getDeviceId(),
                "Android", new BaseResultCallBack<EBayResultBean>() {
                    @Override
                    public void onSuccess(EBayResultBean result) {
                        hideLoadingProgress();
                        if (result.isRespStatus() && null != result.getRespBody() && result.getRespBody().size() > 0) {
                            if (result.getRespBody().get(0).isSuccess()) {
                                isBottomVisibility(true);
                                //保存到本地数据库
                                if (TextUtils.isEmpty(bags.toString()) || bitchDispatch == null) {
                                    // A comma is added only if codes already exist: an empty
                                    // string becomes "X", while "A,B" becomes "A,B,X".
                                    bags.append(bags.length() > 0 ? "," : "").append(scanCode);
                                    bagList.add(scanCode);
                                    getList.add(scanCode);
                                    // The record is built by ScanDataInsertHelper from the server
                                    // time, the full code string, the batch id and the car number,
                                    // and it replaces the field so later scans take the update
                                    // branch.
                                    bitchDispatch = ScanDataInsertHelper.getBitchDispatch(getApplicationContext(),
                                            TimeSyncManager.getInstance(getApplicationContext()).getServerTime(),
                                            bags.toString(), pcCode, carNo);
                                } else {
                                    // The existing record gets the longer code string and is
                                    // written back to the database.
                                    bags.append(",").append(scanCode);
                                    bagList.add(scanCode);
                                    getList.add(scanCode);
                                    bitchDispatch.setBagNos(bags.toString());
                                    DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class).update(bitchDispatch);
                                }
                                MyToastUtils.showSuccessToast("扫描成功");
                                //刷新界面
                                mBottomAdapter.setNewData(bagList);
                                //批次主页面更新item数据
                                EventBusUtil.sendEvent(new Event<>(1, bitchDispatch));
                            } else {
                                //显示错误 dialog
                                RemindDialog remindDialog = new RemindDialog(EBayScanActivity.this);
                                remindDialog.builder()
                                        .setTitile("提示")
                                        .setConfirmBtn("确定")
                                        .setCancelBtn("取消")
                                        .setContent(result.getRespBody().get(0).getReason())
                                        .create();
                            }
                        } else {
                            // A response with a false status or a null or empty body only shows a
                            // warning, and nothing is stored.
                            MyToastUtils.showWarnToast("扫描失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // A failed request shows its message in a reminder dialog, and the code is
                        // not added, so the same code can be scanned again.
                        hideLoadingProgress();
                        RemindDialog remindDialog = new RemindDialog(EBayScanActivity.this);
                        remindDialog.builder()
                                .setTitile("提示")
                                .setConfirmBtn("确定")
                                .setCancelBtn("取消")
                                .setContent(msg)
                                .create();
                    }
                });
    }

    /**
     * The bottom list is made visible after a successful scan, so it stays hidden until the first
     * code is accepted.
     */
    protected void isBottomVisibility(boolean isVisibility) {
        if (isVisibility) {
            ll_bottom_rcv.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_rcv.setVisibility(View.GONE);
        }
    }


}
