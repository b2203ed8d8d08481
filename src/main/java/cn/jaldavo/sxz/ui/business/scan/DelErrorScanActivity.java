/*
 * Lets the operator look up scan records by waybill number, collect them in a list, and then
 * delete them while logging each deletion in its own table. Each typed or scanned number goes to
 * parseWrongBill. That method queries every ScanDataEnum engine on an io thread and passes the
 * matches to addData on the main thread, where they become ScanDataTemp rows of mBottomList,
 * skipping any uuid that is already listed. The delete label, or saving from the back dialog, runs
 * insertAndUpdateDB, which writes a DeleteErrorScan record for each row and removes the source
 * record by uuid. The history icon opens the DelErrorScanHistory route.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.DeleteErrorScanDbEngine;
import cn.jaldavo.scan.db.table.DeleteErrorScan;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.scan.BasePhoneScanAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 删错扫描界面
 */
@Route(path = "/business/scan/DelErrorScan")
public class DelErrorScanActivity extends BasePhoneScanAct {
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.ivHistory)
    ImageView ivHistory;
    @BindView(R.id.tvScanComplete)
    TextView tvScanComplete;
    //录单界面-底部
    @BindView(R.id.ll_bottom_rcv)
    LinearLayout ll_bottom_rcv;
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.tvOperate)
    TextView tvOperate;

    //适配器集合
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;
    /**
     * Rows are identified by uuid, so one waybill number can appear several times, once for each
     * matching record in a different table; the list is re-sorted after each add.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The fullscreen flag is set here, before the returned layout is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_delete_error;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The history icon is shown, and the complete label becomes the trigger that runs
        // insertAndUpdateDB.
        ivHistory.setVisibility(View.VISIBLE);
        tvScanComplete.setVisibility(View.VISIBLE);
        tvScanComplete.setText("删除");
        setTopTitle("删除错扫");
        setBottomRV();
    }

    @Override
    public void setInputResult(ArrayList<ScanDataTemp> result) {
        // A null or empty batch is ignored and blank numbers are skipped; each remaining number
        // starts its own lookup.
        if (result != null && !result.isEmpty()) {
            for (ScanDataTemp bean : result) {
                String waybillNo = bean.getWaybillNo();
                if (!TextUtils.isEmpty(waybillNo)) {
                    parseWrongBill(waybillNo);
                }
            }
        }
    }

    @Override
    public Intent getCurrentIntent() {
        Intent intent = new Intent();
        intent.putExtra("scan_title", "删除错扫");
        return intent;
    }

    @Override
    public void setScannerResult(List<String> result) {
        // Scanner results follow the same rule as typed input: each non-blank string starts its
        // own lookup.
        if (result != null && !result.isEmpty()) {
            for (String waybillNo : result) {
                if (!TextUtils.isEmpty(waybillNo)) {
                    parseWrongBill(waybillNo);
                }
            }
        }
    }

    @Override
    public void setListener() {

    }


    @OnClick({R.id.top_back, R.id.tvScanComplete, R.id.ivHistory})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                showBackDialog();
                break;
            case R.id.tvScanComplete:
                insertAndUpdateDB();
                break;
            case R.id.ivHistory:
                ARouter.getInstance().build("/business/scan/DelErrorScanHistory").navigation();
                break;
        }
    }

    /**
     * 当前的底部是否可见
     *
     * @param isVisibility
     */
    protected void isBottomVisibility(boolean isVisibility) {
        // Hides the whole bottom panel, header included, when there are no rows.
        if (isVisibility) {
            ll_bottom_rcv.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_rcv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置底部的recycleview
     */
    private void setBottomRV() {
        tvWeight.setText("状态");
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.addItemDecoration(new RecyclerSpace(1, SendUtils.getColor(R.color.color_D8D8D8)));
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv5, mBottomList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ScanDataTemp item) {
                setRcvTextColor(helper);
                // Numbers count down from the top; with 4 rows, position 0 shows 4 and position 3
                // shows 1.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                //点击删除显示删除确认框弹窗
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                //删除列表中的数据
                                mBottomList.remove(item);
                                // Removing a row here only changes the in-memory list; nothing is
                                // written to the database until insertAndUpdateDB runs.
                                if (mBottomList.size() > 0) {
                                    isBottomVisibility(true);
                                } else {
                                    isBottomVisibility(false);
                                }
                                notifyDataSetChanged();
                            }
                        });

                    }
                });
                // The status column shows the operation description copied from the engine the
                // record came from.
                helper.setText(R.id.tvStatus, item.getOpDescription());
            }


        };
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    private void setRcvTextColor(BaseViewHolder helper) {
        // isSpeedScan from the base class picks the colours: white text and a white close icon in
        // that mode, gray otherwise.
        if (isSpeedScan) {
            helper.setTextColor(R.id.tv_number, getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_waybillNo, getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tvStatus, getResources().getColor(R.color.white));
            helper.setImageResource(R.id.iv_del, R.drawable.close_white);
        } else {
            helper.setTextColor(R.id.tv_number, getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tv_waybillNo, getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tvStatus, getResources().getColor(R.color.color_666666));
            helper.setImageResource(R.id.iv_del, R.drawable.close_gray);
        }
    }

    /**
     * 查询单号的信息
     *
     * @param wayBillNo
     */
    @SuppressLint("CheckResult")
    private void parseWrongBill(String wayBillNo) {
        // Each ScanDataEnum value is taken in turn on the io thread, and each engine is queried
        // with that value's opCode and the scanned number.
        Observable.just(Arrays.asList(ScanDataEnum.values()))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .flatMap(Observable::fromIterable)
                .map(scanDataENum-> {
                    //获取并查询各个数据库，将对应的实体类封装为JSONObject
                    ScanDataEnum scanDataEnum = scanDataENum;
                    IScanDataEngine scanDataEngine = scanDataEnum.getScanDataEngine(getApplicationContext());
                    List<JSONObject> jsonObjectList = new ArrayList<JSONObject>();
                    List allDataListByOpCodeAndNo = scanDataEngine.getNoLoadEntityByOpCodeAndNo(scanDataEnum.getOpCode(), wayBillNo);

                    for (Object itemObject : allDataListByOpCodeAndNo) {
                        if (null != itemObject) {
                            String jsonStr = GsonUtils.toJson(itemObject);
                            JSONObject itemJSONObject = new JSONObject(jsonStr);
                            // opDescription is not part of the stored entity, so it is added to
                            // the JSON here for the status column and for the later
                            // DeleteErrorScan record.
                            itemJSONObject.put("opDescription", scanDataEngine.getOpDescription());
                            jsonObjectList.add(itemJSONObject);
                            Logger.json(itemJSONObject.toString());
                        }
                    }
                    return jsonObjectList;
                })
                .collect(ArrayList<JSONObject>::new, (newJsonObjectList, OldJsonObjectList) -> {//将满足条件的item组装为集合新的集合
                    // Merges the per-engine lists into one list and keeps only records with a
                    // non-empty waybillNo; for example, two records from one engine and none from
                    // the others give a list of two.
                    if (OldJsonObjectList != null && OldJsonObjectList.size() > 0) {
                        for (JSONObject jsonObjects : OldJsonObjectList) {
                            if (jsonObjects != null && !TextUtils.isEmpty(jsonObjects.optString("waybillNo"))) {
                                newJsonObjectList.add(jsonObjects);
                            }
                        }
                    }
                    Logger.d(newJsonObjectList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((jsonObjectList, throwable) -> { //返回JSONObject的实体类集合
                    // A failed lookup: failure sound and a "scan failed" warning.
                    // No record in any table: failure sound and a "no such waybill" warning.
                    if (throwable != null) {
                        playFailureSound();
                        MyToastUtils.showWarnToast("扫描失败");
                    } else if (jsonObjectList.isEmpty()) {
                        playFailureSound();
                        MyToastUtils.showWarnToast("暂无此运单");
                    } else {
                        addData(jsonObjectList);
                    }
                });
    }


    @SuppressLint("CheckResult")
    private void addData(List<JSONObject> jsonObjectList) {
        //判断单号是否已经录入，提示
        boolean scaned = false;
        //判断单号是否一致，播放成功/失败音效
        try {
            // This check only decides which sound plays: if any returned uuid is already listed,
            // the failure sound and warning appear, even when other records in the same batch are
            // new.
            for (ScanDataTemp itemTemp : mBottomList) {
                for (JSONObject item : jsonObjectList) {
                    if (item != null) {
                        // getString throws JSONException when uuid is absent; the catch below
                        // keeps the adding step after it running.
                        if (TextUtils.equals(item.getString("uuid"), itemTemp.getUuid())) {
                            scaned = true;
                            break;
                        }
                    }
                }
            }

            if (scaned) {
                playFailureSound();
                MyToastUtils.showWarnToast("单号重复，列表已经有该单号");
            } else {
                playSuccessSound();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records are then added one by one, so in the example above the new records are still
        // listed after the duplicate warning.
        Observable.fromIterable(jsonObjectList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(newestDataBean -> {
                    if (newestDataBean != null) {
                        String uniqueid = newestDataBean.optString("waybillNo");
                        if (!TextUtils.isEmpty(uniqueid)) {
                            boolean isDuplicate = false;
                            for (ScanDataTemp itemTemp : mBottomList) {
                                // The duplicate test runs again for each record against the list
                                // as it is now, which also keeps out the same uuid appearing twice
                                // in one batch.
                                if (TextUtils.equals(newestDataBean.getString("uuid"), itemTemp.getUuid())) {
                                    isDuplicate = true;
                                    break;
                                }
                            }
                            if (!isDuplicate) {
                                ScanDataTemp rawDataBean = new ScanDataTemp();
                                rawDataBean.setWaybillNo(newestDataBean.getString("waybillNo"));
                                rawDataBean.setOpCode(newestDataBean.getString("opCode"));
                                // scanTime is the server time when the record is added to the
                                // list, not the time stored in the original record.
                                rawDataBean.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
                                rawDataBean.setUuid(newestDataBean.getString("uuid"));
                                rawDataBean.setOpDescription(newestDataBean.getString("opDescription"));
                                mBottomList.add(rawDataBean);
                                // The list is sorted with ScanDataTemp's own ordering after every
                                // add, so row positions can shift as records arrive.
                                Collections.sort(mBottomList);
                                isBottomVisibility(true);
                                mBottomAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void insertAndUpdateDB() {
        // With an empty list, nothing is written and doFinally does not run.
        if (mBottomList.isEmpty()) return;
        Observable.just(mBottomList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on the main thread once every entry is handed to the io
                        // thread, so the list is emptied before the entries are written.
                        mBottomList.clear();
                        mBottomAdapter.notifyDataSetChanged();
                        isBottomVisibility(true);
                    }
                })
                .flatMap(Observable::fromIterable)
                .observeOn(Schedulers.io())
                .subscribe(scanCodeBean -> {
                    // The deletion record is written before the source record is removed, so each
                    // removed record has a matching DeleteErrorScan entry.
                    DeleteErrorScanDbEngine errorScanDao = DbEngineUtils.getScanDbEngine(DeleteErrorScanDbEngine.class);
                    DeleteErrorScan deleteErrorScan = ScanDataInsertHelper.getDeleteErrorScan(getApplicationContext(), scanCodeBean.getScanTime(), scanCodeBean.getWaybillNo(), scanCodeBean.getUuid(), scanCodeBean.getOpCode(), scanCodeBean.getOpDescription());
                    errorScanDao.insertOrReplace(deleteErrorScan);
                    // The engine is chosen by the row's own opCode through UploadFactory, not by
                    // the ScanDataEnum that found it.
                    IScanDataEngine scanDataEngine = UploadFactory.getScanDataEngine(getApplicationContext(), scanCodeBean.getOpCode());
                    List entityByOpCodeAndNo = scanDataEngine.getNoLoadEntityByOpCodeAndNo(scanCodeBean.getOpCode(), scanCodeBean.getWaybillNo());
                    if (null != entityByOpCodeAndNo) {
                        // The source record is removed by the uuid it was listed under.
                        scanDataEngine.deleteByKey(scanCodeBean.getUuid());
                    }
                }, throwable -> runOnUiThread(() -> {
                    // A database error stops the remaining entries; it is reported, not thrown.
                    playFailureSound();
                    MyToastUtils.showWarnToast("删除失败");
                }));
    }


    //监听手机返回按键
    @Override
    public void onBackPressed() {
        // The hardware back key takes the same path as the top back icon.
        showBackDialog();
    }

    private void showBackDialog() {
        // An empty list closes the screen at once. Otherwise the dialog asks first: saving runs
        // insertAndUpdateDB and keeps the screen open, while the other choice closes the screen
        // and drops the list.
        if (mBottomList == null  || mBottomList.isEmpty()) {
            finish();
        } else{
            showScanDialog("提示", "是否保存当前数据", "保存", "直接返回", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    insertAndUpdateDB();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }
}
