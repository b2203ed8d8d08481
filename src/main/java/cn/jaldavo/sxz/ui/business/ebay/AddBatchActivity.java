/*
 * Builds a vehicle loading batch from bag numbers, one scanned or typed bag at a time. It either
 * starts a new batch, with a fresh id and a car number from the intent, or continues a
 * BitchDispatch passed in. Each bag entered with the keyboard's Done action is checked for format
 * and duplicates, then uploaded as a scan record. On success it is appended to the comma-joined
 * bags string and to bagList, which are kept in step. The local BitchDispatch record is created on
 * the first bag and updated after that. Completing the batch asks for confirmation, reports
 * completion to the server, marks the local record and closes the screen.
 */
package cn.jaldavo.sxz.ui.business.ebay;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.ScanUtils;
import cn.jaldavo.sxz.utils.ToolsUtil;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Reached by this ARouter path, with either a "batch_car_no" string for a new batch or a
 * BitchDispatch under BATCH_ENTITY for an existing one.
 */
@Route(path = "/business/scan/add_batch")
public class AddBatchActivity extends FBusinessActivity implements TextView.OnEditorActionListener {

    /**
     * Intent extra key under which an existing batch record is passed in.
     */
    public static final String BATCH_ENTITY = "batch_entity";
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    @BindView(R.id.tvCarNo)
    TextView tvCarNo;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvCode)
    TextView tvCode;

    @BindView(R.id.scan_rcv)
    RecyclerView scan_rcv;

    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;
    @BindView(R.id.tvComplete)
    TextView tvComplete;

    /**
     * Each element is one bag number; the list backs the adapter and must stay in the same order
     * as the bags string.
     */
    private List<String> bagList;
    private String carNo;
    private String pcCode;
    private BaseQuickAdapter<String, BaseViewHolder> mBottomAdapter = null;
    /**
     * Stays null for a new batch until the first successful scan creates the local record.
     */
    private BitchDispatch bitchDispatch;
    /**
     * The same bag numbers as bagList, joined with commas; this is the form stored in
     * BitchDispatch.getBagNos.
     */
    private StringBuffer bags;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_batch;
    }

    @Override
    public void setListener() {
        // The shared list header is relabelled for this screen: the code column shows bag numbers,
        // the operate column shows the car number, and the weight column is hidden.
        tvCode.setText("包号");
        tvWeight.setVisibility(View.GONE);
        tvOperate.setText("车牌号");
        // A new 32-character batch id is made for a new batch; an existing batch passed in keeps
        // its own id.
        pcCode = UUID.randomUUID().toString().replaceAll("-", "");

        etWaybillNo.setOnEditorActionListener(this);

        bitchDispatch = getIntent().getParcelableExtra(BATCH_ENTITY);
        if (bitchDispatch == null) {
            bags = new StringBuffer();
            bagList = new ArrayList<>();
            carNo = getIntent().getStringExtra("batch_car_no");
        } else {
            bags = new StringBuffer(bitchDispatch.getBagNos());
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; later
            // scans need to add to it. An empty bag string splits into a single empty element.
            List<String> bagNos = Arrays.asList(bitchDispatch.getBagNos().split(","));
            bagList = new ArrayList<>(bagNos);
            carNo = bitchDispatch.getCarNo();
            pcCode = bitchDispatch.getBitchNo();
            // For an existing batch, the completion button shows the number of bags already
            // loaded.
            tvComplete.setText("完成装车（" + bagList.size() + "）");
        }
        tvCarNo.setText(carNo);


        scan_rcv.setLayoutManager(new LinearLayoutManager(this));
        if (mBottomAdapter == null) {
            mBottomAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scan_ebay, bagList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    // Numbers rows in reverse, so with 3 bags the first row shows 3 and the last
                    // shows 1.
                    helper.setText(R.id.tv_number, "" + (bagList.size() - helper.getLayoutPosition()));
                    helper.setText(R.id.tv_waybillNo, item);
                    helper.setText(R.id.tvCarNo, carNo);
                }
            };
            scan_rcv.setAdapter(mBottomAdapter);
        }
    }

    @OnClick({R.id.iv_scan_receiver, R.id.tvComplete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_receiver:
                // Either starts the quick scan or opens the scan page. The scan page receives the
                // car number, the batch id, the current bag list and the batch record, which may
                // still be null.
                if (ScanUtils.isCallAiScan()) {
                    ScanUtils.toGoSpeedScan(this);
                } else {
                    ARouter.getInstance().build("/business/scan/scan")
                            .withString("batch_car_no", carNo)
                            .withString("batch_id", pcCode)
                            .withStringArrayList("batch_pc_list", (ArrayList<String>) bagList)
                            .withParcelable("batch_detail", bitchDispatch).navigation();
                }

                break;
            case R.id.tvComplete:
                // Completion needs at least one bag. That also means a batch record exists by
                // then, because a new batch gets one on its first successful scan.
                if (bagList != null && bagList.size() != 0) {
                    //调取接口完成装车状态
                    RemindDialog remindDialog = new RemindDialog(this);
                    remindDialog.builder()
                            .setContent("完成装车后此批次不能继续添\n加，是否确认完成装车")
                            .setCancelBtn("取消").setConfirmBtn("确认").setOnFinishListener(new RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            toComplete(pcCode, carNo);
                        }
                    }).create();
                } else {
                    MyToastUtils.showWarnToast("请先扫入包号");
                }
                break;
            default:
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled. Returning true consumes every editor action, so the
        // keyboard's default handling does not run.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                String inputCode = etWaybillNo.getText().toString();
                if (validate(inputCode)) {
                    processScanData(inputCode);
                }
                break;
            default:
        }
        return true;
    }

    /**
     * Checks the bag format first, then an exact, case-sensitive match against bags already in
     * this batch.
     */
    private boolean validate(String inputCode) {
        boolean flag = true;
        if (!ToolsUtil.inputBagIsEBayBagBill(inputCode)) {
            flag = false;
            MyToastUtils.showWarnToast("请输入正确的包号");
        } else if (bagList.contains(inputCode)) {
            flag = false;
            MyToastUtils.showWarnToast("重复包号");
        }
        return flag;
    }

    //扫件操作
    private void processScanData(String sacnCode) {
        showLoadingProgress("");

        // The upload carries this batch's id, the car number, and the bag number in upper case.
        EBayEntity commonEayEntity = ToolsUtil.getCommonEayEntity("710");
        commonEayEntity.setBatchId(pcCode);
        commonEayEntity.setContainerNo(sacnCode.toUpperCase());
        commonEayEntity.setVehicleId(carNo);

        List<EBayEntity> myDatas = new ArrayList<>();
        myDatas.add(commonEayEntity);
        // One bag is sent per request, as a one-element list, tagged with the device id and the
        // platform name.
        EBayRemoteRequest.upLoadScanRecord("STO_OPRECORD_DELIVERING_BAG", myDatas, PhoneUtils.getDeviceId(), "Android", new BaseResultCallBack<EBayResultBean>() {
            @Override
            public void onSuccess(EBayResultBean o) {
                hideLoadingProgress();
                // Only the first result entry is looked at; if the status is false or the body is
                // empty, a warning says the scan failed.
                if (o.isRespStatus() && o.getRespBody() != null && o.getRespBody().size() > 0) {
                    if (o.getRespBody().get(0).isSuccess()) {
                        // An empty bags string marks the first bag of a new batch. In that case
                        // the local record is created with the server's time; later bags append ",
                        // bag" and update the existing record.
                        if (TextUtils.isEmpty(bags)) {
                            bags.append(sacnCode);
                            bagList.add(sacnCode);

                            //创建新记录且插入数据库
                            bitchDispatch = ScanDataInsertHelper.getBitchDispatch(getApplicationContext(),
                                    TimeSyncManager.getInstance(getApplicationContext()).getServerTime(),
                                    bags.toString(), pcCode, carNo);
                        } else {
                            bags.append(",").append(sacnCode);
                            bagList.add(sacnCode);
                            bitchDispatch.setBagNos(bags.toString());

                            //更新数据库
                            DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class).update(bitchDispatch);
                        }
                        // The input is cleared, the list and counter are refreshed, and an event
                        // is posted so other screens can reload.
                        etWaybillNo.setText("");
                        mBottomAdapter.setNewData(bagList);
                        tvComplete.setText("完成装车（" + bagList.size() + "）");
                        EventBusUtil.sendEvent(new Event<>(1));
                    } else {
                        // The server rejected this bag: the input is cleared and the reason from
                        // the first result entry is shown in a dialog.
                        etWaybillNo.setText("");
                        RemindDialog remindDialog = new RemindDialog(AddBatchActivity.this);
                        remindDialog.builder().setTitile("提示").setConfirmBtn("确定").setCancelBtn("取消")
                                .setContent(o.getRespBody().get(0).getReason())
                                .create();
                    }
                } else {
                    MyToastUtils.showWarnToast("扫描失败");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                hideLoadingProgress();
                // A failed request shows the error message in a dialog and leaves the bag list
                // unchanged.
                RemindDialog remindDialog = new RemindDialog(AddBatchActivity.this);
                remindDialog.builder().setTitile("提示").setConfirmBtn("确定").setCancelBtn("取消")
                        .setContent(msg)
                        .create();
            }
        });
    }

    //调接口完成装车
    private void toComplete(String pcCode, String carNo) {
        showLoadingProgress("");
        // This overload is called with the batch id and car number only, not with a list of
        // records.
        EBayRemoteRequest.upLoadScanRecord(pcCode, carNo, "Android", new BaseResultCallBack<EBayResultBean>() {
            @Override
            public void onSuccess(EBayResultBean result) {
                hideLoadingProgress();
                // The local record is changed only when the first result entry succeeds. If the
                // response status is false or the body is empty, the loading indicator is hidden
                // and nothing else happens.
                if (result.isRespStatus() && result.getRespBody() != null && result.getRespBody().size() > 0) {
                    if (result.getRespBody().get(0).isSuccess()) {
                        //更新数据库且列表页刷新
                        bitchDispatch.setBitchStatus(BitchDispatchDbEngine.BITCH_STATUS_NO_SIGN_IN);
                        DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class).update(bitchDispatch);
                        EventBusUtil.sendEvent(new Event<>(1));
                        MyToastUtils.showSuccessToast("完成装车成功");
                        finish();
                    } else {
                        RemindDialog remindDialog = new RemindDialog(AddBatchActivity.this);
                        remindDialog.builder().setTitile("提示").setConfirmBtn("确定").setCancelBtn("取消")
                                .setContent(result.getRespBody().get(0).getReason())
                                .create();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                hideLoadingProgress();
                RemindDialog remindDialog = new RemindDialog(AddBatchActivity.this);
                remindDialog.builder().setTitile("提示").setConfirmBtn("确定").setCancelBtn("取消")
                        .setContent(msg)
                        .create();
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReciverEvent(Event event) {
        super.onReciverEvent(event);
        // An event carrying a batch record replaces the record, the bags string and the list
        // together, so the three stay in step.
        if (event.getData() != null) {
            bitchDispatch = (BitchDispatch) event.getData();
            bags = new StringBuffer(bitchDispatch.getBagNos());
            bagList = new ArrayList<>(Arrays.asList(bitchDispatch.getBagNos().split(",")));
            if (bagList.size() > 0) {
                mBottomAdapter.setNewData(bagList);
                tvComplete.setText("完成装车（" + bagList.size() + "）");
            }
        }
    }
}
