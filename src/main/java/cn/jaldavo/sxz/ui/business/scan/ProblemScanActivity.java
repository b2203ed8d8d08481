/*
 * Runs the problem-parcel scan screen. Waybill numbers come from the launching intent, from the
 * scan screen's result or from flagged scans, and they are gathered in mBottomList through
 * loadOrCheck, which sorts the list and redraws the adapter. A cause held in mIssueExpress must be
 * set before input, scanning, flagged upload or the upload button is accepted; it is restored from
 * ScanChooseDataCacheUtils or picked on the cause screen. Rows flagged with setIsEbay are uploaded
 * at once through EBayRemoteRequest and then shown only as done rows, which hasScanData and
 * getScanData skip. Regular rows become ExpressIssue records in getScanData when the upload button
 * is pressed.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.bean.EBayEntity;
import cn.jaldavo.appbase.bean.EBayResultBean;
import cn.jaldavo.appbase.data.EBayRemoteRequest;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.db.table.basedata.IssueExpress;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.EbayExpressIssueDbEngine;
import cn.jaldavo.scan.db.engine.ExpressIssueDbEngine;
import cn.jaldavo.scan.db.table.ExpressIssue;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.db.engine.DeliveryDbEngine;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.dialog.ScanImageDialog;
import cn.jaldavo.sxz.ui.business.scan.handler.HandlerEbayOrder;
import cn.jaldavo.sxz.ui.business.utils.ScanChooseDataCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.PlaySoundPool;
import cn.jaldavo.sxz.utils.ScanUtils;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 问题件
 */
@Route(path = "/sto/scan/issue")
public class ProblemScanActivity extends BaseScanBusinessActivity {
    @BindView(R.id.tv_problem_cause)
    TextView           tv_problem_cause;
    @BindView(R.id.scan_rcv)
    RecyclerView       bottom_rcv;
    @BindView(R.id.tvWeight)
    TextView           tvWeight;
    @BindView(R.id.etWaybillNo)
    EditText           etWaybillNo;

    /**
     * Null means no cause is chosen yet. While it is null, handInput, scanDeviceInput,
     * handlerEbay, the scan icon and beforeInsertDb all refuse to go on, and getScanData sends an
     * empty code and name.
     */
    private IssueExpress     mIssueExpress = null;//问题件
    /**
     * Holds both regular rows and already-uploaded flagged rows; only getIsEbay tells them apart.
     */
    private ArrayList<ScanDataTemp> mBottomList   = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;
    /**
     * Deliveries passed in under "list_data". When this is non-null and non-empty, uploadSuccess
     * marks them, stores them and closes the screen with RESULT_OK.
     */
    private ArrayList<Delivery>        mDeliveryList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_scan;
    }

    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // tvWeight is relabelled here to head the picture column.
        tvWeight.setText("图片");

        //初始化RV
        setRV();

        //接收传递过来的数据
        ArrayList<ScanDataTemp> datas = getIntent().getParcelableArrayListExtra("upload_record_data");

        // A single waybill number extra is wrapped into a one-item list only when no record list
        // came with the intent, so the list wins if both are present.
        String waybillNo = getIntent().getStringExtra("waybillNo");
        if (!TextUtils.isEmpty(waybillNo) && datas == null) {
            datas = new ArrayList<>();
            ScanDataTemp ScanDataTemp = new ScanDataTemp();
            ScanDataTemp.setWaybillNo(waybillNo);
            datas.add(ScanDataTemp);
        }

        handlerData(datas);

        // Each handlerData call first deletes every temp row for this opCode, so rows stored by
        // the first call leave the temp store when this second call runs, while both sets stay in
        // mBottomList.
        mDeliveryList = getIntent().getParcelableArrayListExtra("list_data");
        if (mDeliveryList != null && !mDeliveryList.isEmpty()) {
            handlerData(handlerDeliveryList());
        }

        //没有扫描的数据时,加载本地数据
        if (!hasScanData()) {
            // Runs only when the intent supplied no regular rows. The boolean result is used once:
            // the cause screen opens by itself only if no cause is cached and b is false.
            boolean b = loadNoHandlerData();
            //查看是否有保存的问题件原因,如果没有,跳转到选择问题件原因页面
            mIssueExpress = ScanChooseDataCacheUtils.getInstance().jsonToObject("IssueExpress", IssueExpress.class);
            if (mIssueExpress != null) {//问题件
                tv_problem_cause.setText(SendUtils.checkIsEmpty(mIssueExpress.getName()));
            } else if (!b) {
                // The chosen cause comes back through onActivityResult under SIGN_PROBLEM_CAUSE.
                ARouter.getInstance().build("/business/scan/ProblemCauseSelect").navigation(this, TypeConstant.SIGN_PROBLEM_CAUSE);
            }
        }
    }

    /**
     * 处理数据
     *
     * @param ScanDataTemps 扫描数据
     */
    private void handlerData(ArrayList<ScanDataTemp> ScanDataTemps) {
        // Null or empty input is ignored and the temp store is left untouched. Otherwise the steps
        // run in order: clear this opCode's temp rows, filter, insert, show. This leaves the temp
        // store holding only this batch before the rows reach the screen.
        if (ScanDataTemps != null && ScanDataTemps.size() > 0) {
            //先清除之前的数据
            getTempDbEngine().delete(getOpCode());
            //将存在DB的数据过滤掉
            existDb(ScanDataTemps);
            //保存到临时数据库
            getTempDbEngine().insertAll(ScanDataTemps);
            //加载或校验
            loadOrCheck(ScanDataTemps);
        }
    }


    //处理传递过来的数据
    private ArrayList<ScanDataTemp> handlerDeliveryList() {
        // Builds one temp row per delivery, stamped with this screen's opCode and the current
        // server time; only the waybill number is taken from each delivery.
        ArrayList<ScanDataTemp> scanDataTemps = new ArrayList<>();

        for (Delivery delivery : mDeliveryList) {
            String         waybillNo      = delivery.getWaybillNo();
            ScanDataTemp ScanDataTemp = new ScanDataTemp();
            ScanDataTemp.setWaybillNo(waybillNo);
            ScanDataTemp.setOpCode(getOpCode());
            ScanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
            scanDataTemps.add(ScanDataTemp);
        }

        return scanDataTemps;
    }

    @Override
    protected void handInput(String waybillNo) {
        // Without a cause, typed input is dropped with a warning and never reaches the base
        // handling.
        if (mIssueExpress == null) {
            MyToastUtils.showWarnToast("请选择问题件原因");
        } else {
            super.handInput(waybillNo);
        }
    }

    @Override
    protected void scanDeviceInput(TextView tvInput, String waybillNo) {
        // Same guard as handInput, but the device's input view is also cleared so the rejected
        // number does not stay on screen.
        if (mIssueExpress == null) {
            MyToastUtils.showWarnToast("请选择问题件原因");
            tvInput.setText("");
        } else {
            super.scanDeviceInput(tvInput, waybillNo);
        }
    }

    @Override
    public void ebay(String waybillNo) {
        // The success sound plays before any check, so it also plays when handlerEbay then rejects
        // the number for a missing cause or a duplicate.
        playSuccessSound();

        ScanDataTemp scanDataTemp = new ScanDataTemp();
        scanDataTemp.setWaybillNo(waybillNo);
        scanDataTemp.setIsEbay(true);
        scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
        handlerEbay(scanDataTemp);
    }

    /**
     * Takes any number of flagged rows, so onActivityResult can pass a batch and ebay a single
     * one. An empty array, such as a scan result with no flagged rows, returns at once.
     */
    private void handlerEbay(ScanDataTemp... scanDataTemps) {
        if (scanDataTemps == null || scanDataTemps.length == 0) {
            return;
        }

        if (mIssueExpress == null) {
            MyToastUtils.showWarnToast("请选择问题件原因");
            return;
        }

        //判断是否重复扫码
        EbayExpressIssueDbEngine instance = DbEngineUtils.getScanDbEngine(EbayExpressIssueDbEngine.class);
        int                       count    = 0;
        //需要上传ebay的数据
        final List<EBayEntity> eBayEntities = new ArrayList<>();
        for (ScanDataTemp scanDataTemp : scanDataTemps) {
            // Only the first 15 characters are kept, so a number shorter than 15 throws
            // StringIndexOutOfBoundsException. A 20-character number is checked and sent as its
            // first 15. The duplicate lookup and the upload both use them upper-cased.
            String  substring = scanDataTemp.getWaybillNo().substring(0, 15).toUpperCase();
            // The duplicate check uses EbayExpressIssueDbEngine's own opCode with 0L as the last
            // argument; count tallies the rejected numbers.
            boolean contains  = instance.contains(instance.getOpCode(), substring, 0L);
            //非重复单号,加入集合
            if (contains) {
                count++;
            } else {
                // Each new number gets a common entity built for "410", plus this row's image and
                // the selected cause's code and name.
                EBayEntity eBayEntity = HandlerEbayOrder.getCommonEayEntity("410");
                eBayEntity.setWaybillNo(substring.toUpperCase());
                eBayEntity.setIssueImg(scanDataTemp.getImgUrl());
                eBayEntity.setIssueTypeCode(mIssueExpress.getCode());
                eBayEntity.setIssueTypeName(mIssueExpress.getName());
                eBayEntities.add(eBayEntity);
            }
        }
        //有重复数据
        if (count > 0) {
            // Duplicates produce one summary toast. For example, 3 flagged scans with 1 already
            // stored give a count of 1, and 2 entities are uploaded.
            MyToastUtils.showErrorToast("你有" + count + "个是重复单号,不允许录入");
        }
        //上传ebay
        EBayRemoteRequest.upLoadScanRecord("STO_OPRECORD_ISSUE", eBayEntities, PhoneUtils.getDeviceId(), "Android", new BaseResultCallBack<EBayResultBean>() {
            @Override
            public void onSuccess(EBayResultBean eBayResultBean) {
                // Response entries are matched to eBayEntities by index, so entry i stands for the
                // i-th uploaded entity. Only successful entries are written through
                // ScanDataInsertHelper and added as flagged rows; each failure shows the server's
                // reason.
                if (eBayResultBean.isRespStatus()) {
                    List<EBayResultBean.RespBody> respBody = eBayResultBean.getRespBody();
                    if (respBody != null && !respBody.isEmpty()) {
                        //定义接收上传成功的数据的集合,用于加载页面
                        ArrayList<ScanDataTemp> list = new ArrayList<>();

                        for (int i = 0; i < respBody.size(); i++) {
                            EBayResultBean.RespBody respBody1 = respBody.get(i);
                            //判断单据是否上传成功
                            if (respBody1.isSuccess()) {
                                EBayEntity bean = eBayEntities.get(i);//之前在上面组装eBay的数据,用于上传,这里获取我们所要的数据
                                //写入DB,插入数据
                                ScanDataInsertHelper.getEbayExpressIssue(getApplicationContext(), bean.getWaybillNo(),
                                        TimeSyncManager.getInstance(getApplicationContext()).getServerTime(),
                                        bean.getIssueTypeCode(),
                                        bean.getIssueTypeName());

                                ScanDataTemp scanDataTemp = new ScanDataTemp();
                                scanDataTemp.setIsEbay(true);
                                scanDataTemp.setWaybillNo(bean.getWaybillNo());
                                scanDataTemp.setImgUrl(bean.getIssueImg());

                                list.add(scanDataTemp);
                            } else {
                                String msg = respBody1.getReason();
                                MyToastUtils.showErrorToast(msg);
                            }
                            // Runs once per response entry, whether that entry succeeded or not.
                            etWaybillNo.setText("");
                        }

                        //加载页面
                        loadOrCheck(list);
                    }
                } else {
                    // A failed overall status shows one dialog and adds nothing to the list.
                    showRepeatDialog("提示", "eBay件上传失败", "我知道了");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Request errors show their message in the same dialog; no row is added and
                // nothing is written through ScanDataInsertHelper.
                showRepeatDialog("提示", msg, "我知道了");
            }
        });
    }

    @Override
    public void interceptRange(String waybillNo, InterceptExpress interceptExpress) {
        //播放声音
        PlaySoundPool.getInstance(this).playCirculation(5, 1);
        // The number still goes on through problemNext; the sound and the warning only report the
        // interception.
        problemNext(waybillNo);
        MyToastUtils.showWarnToast("【" + waybillNo + "】是拦截件");
    }

    @Override
    public void interceptWaybill(String waybillNo, InterceptExpress interceptExpress) {
        //播放声音
        PlaySoundPool.getInstance(this).playCirculation(5, 1);
        // Same handling as interceptRange.
        problemNext(waybillNo);
        MyToastUtils.showWarnToast("【" + waybillNo + "】是拦截件");
    }

    private void setRV() {
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setNestedScrollingEnabled(false);
        bottom_rcv.setBackgroundResource(R.color.white);
        // The adapter is given mBottomList itself, so any change to that list followed by
        // notifyDataSetChanged is what the screen shows.
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_problem, mBottomList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ScanDataTemp item) {
                // Rows are numbered in reverse: with 5 rows, position 0 shows 5 and position 4
                // shows 1.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                final TextView  addText = helper.getView(R.id.tvAddPic);
                final ImageView addPic  = helper.getView(R.id.ivSignPic);
                // An empty image URL shows the add-picture text. Otherwise the thumbnail is loaded
                // from the address built by StoSpUtils.getStoImageUrl.
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    helper.setVisible(R.id.tvAddPic, true);
                    helper.setVisible(R.id.ivSignPic, false);
                } else {
                    helper.setVisible(R.id.tvAddPic, false);
                    helper.setVisible(R.id.ivSignPic, true);
                    ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(item.getImgUrl()), addPic);
                }
                //增加图片
                helper.getView(R.id.tvAddPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handlerImage(item, helper);
                    }
                });
                //看大图
                helper.getView(R.id.ivSignPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imgUrl = item.getImgUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            ScanImageDialog scanImageDialog = new ScanImageDialog(getContext(), item);
                            scanImageDialog.show();
                            scanImageDialog.setOnFunctionListener(new ScanImageDialog.OnFunctionListener() {

                                @Override
                                public void delete() {
                                    // Clears the image of the row at the holder's current layout
                                    // position, then redraws the whole list.
                                    mBottomList.get(helper.getLayoutPosition()).setImgUrl("");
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
                //删除
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flagged rows are already uploaded and cannot be removed. Regular rows
                        // are removed only after the confirmation dialog.
                        if (item.getIsEbay()) {
                            MyToastUtils.showWarnToast("eBay件已经上传，不能删除");
                            return;
                        }

                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // The row leaves both the screen list and the temp store, where it
                                // is matched by its own opCode and waybill number.
                                mBottomList.remove(item);
                                getTempDbEngine().delete(item.getOpCode(), item.getWaybillNo());
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            // Shared by the add-picture text and the dialog's retake action. The picture is taken
            // through showCameraDialog, keyed by the row's waybill number.
            private void handlerImage(final ScanDataTemp item, final BaseViewHolder helper) {
                showCameraDialog(item.getWaybillNo(), new FBusinessActivity.GetImageListener() {
                    @Override
                    public void getImage(String imgName) {
                        // The image is set on the row the camera was opened for. The views are
                        // updated directly, and the list is refreshed as well.
                        item.setImgUrl(imgName);
                        mBottomAdapter.notifyDataSetChanged();
                        TextView  mTvSignPic  = helper.getView(R.id.tvAddPic);
                        ImageView mIvSignPic = helper.getView(R.id.ivSignPic);
                        mTvSignPic.setVisibility(View.GONE);
                        mIvSignPic.setVisibility(View.VISIBLE);
                        ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(imgName), mIvSignPic);
                    }
                });
            }
        };


        bottom_rcv.setAdapter(mBottomAdapter);
    }

    @OnClick({R.id.rl_problem_cause, R.id.iv_scan_receiver, R.id.btn_upload})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.rl_problem_cause:
                // Changing the cause is blocked only while regular rows wait for upload and a
                // cause is set; flagged rows do not block it.
                if (hasScanData() && mIssueExpress != null) {
                    MyToastUtils.showWarnToast("已有数据，请先上传");
                } else {
                    ARouter.getInstance().build("/business/scan/ProblemCauseSelect").navigation(this, TypeConstant.SIGN_PROBLEM_CAUSE);
                }
                break;
            case R.id.iv_scan_receiver://扫描运单
                if (mIssueExpress == null) {
                    MyToastUtils.showWarnToast("请选择问题件原因");
                } else {
                    goToScanCodeActivity();
                }
                break;
            case R.id.btn_upload://上传
                if (!hasScanData()) {
                    MyToastUtils.showInfoToast("无上传数据");
                    return;
                }
                // Uploads only when a cause is set. The list is cleared right after uploadDatas is
                // called.
                if (beforeInsertDb()) {
                    uploadDatas();
                    mBottomList.clear();
                    mBottomAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void goToScanCodeActivity() {
        // The scan screen is given this screen's opCode and answers under SCAN_PROBLEM.
        if (ScanUtils.isCallAiScan()) {
            //跳转AI扫描
            ScanUtils.toGoSpeedScan(this);
        } else {
            //跳转扫码界面
            ARouter.getInstance()
                    .build("/business/scan/ScanCode")
                    .withString("scan_title", "问题件扫描")
                    .withString("opCode", getOpCode())
                    .navigation(this, TypeConstant.SCAN_PROBLEM);
        }
    }

    /**
     * 上传成功,返回页面
     */
    @Override
    protected void uploadSuccess() {
        // Acts only when the screen was opened with deliveries. Each delivery is marked "410",
        // saved with insertOrReplace, and then RESULT_OK is set, event 37 is sent and the screen
        // closes. Without deliveries the screen stays open.
        if (mDeliveryList != null && !mDeliveryList.isEmpty()) {
            DeliveryDbEngine instance = DeliveryDbEngine.getInstance(getApplicationContext());
            for (Delivery delivery : mDeliveryList) {
                delivery.setScanType("410");
            }
            instance.insertOrReplace(mDeliveryList);
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);

            EventBusUtil.sendEvent(new Event<>(37));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SCAN_PROBLEM:
                    ArrayList<ScanDataTemp> scanDataTemps = data.getParcelableArrayListExtra("scan_result_data");
                    if (scanDataTemps != null && !scanDataTemps.isEmpty()) {
                        ArrayList<ScanDataTemp> ebay = new ArrayList<>();
                        // The iterator lets flagged rows be removed during the walk. For example,
                        // 4 results with 1 flagged give one handlerEbay upload and 3 regular rows
                        // for loadOrCheck.
                        Iterator<ScanDataTemp> iterator = scanDataTemps.iterator();
                        while (iterator.hasNext()) {
                            ScanDataTemp next = iterator.next();
                            if (next.getIsEbay()) {
                                ebay.add(next);
                                iterator.remove();
                            }
                        }
                        handlerEbay(ebay.toArray(new ScanDataTemp[0]));
                        // Regular rows are shown directly, not through handlerData, so they are
                        // not written to the temp store here.
                        loadOrCheck(scanDataTemps);
                    }
                    break;
                case TypeConstant.SIGN_PROBLEM_CAUSE:
                    // The cause is cached as JSON under "IssueExpress", the key init reads back.
                    // When no regular rows are pending, the scan screen opens straight away.
                    mIssueExpress = data.getParcelableExtra("IssueExpress");
                    if (mIssueExpress != null) {//问题件
                        tv_problem_cause.setText(SendUtils.checkIsEmpty(mIssueExpress.getName()));
                        //保存到缓存起来
                        ScanChooseDataCacheUtils.getInstance().beanToJsonString("IssueExpress", GsonUtils.toJson(mIssueExpress));
                        if (!hasScanData()) {
                            goToScanCodeActivity();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> scanDataTemps) {
        // Appends rather than replaces, then sorts by ScanDataTemp's own ordering; the reverse row
        // numbers follow that sorted order.
        mBottomList.addAll(scanDataTemps);
        Collections.sort(mBottomList);
        mBottomAdapter.notifyDataSetChanged();
    }

    //获得数据,当点击上传的时候
    @Override
    protected List getScanData() {
        // Builds one ExpressIssue per regular row, replacing a scan time of 0 with the current
        // server time. An absent or empty list gives an empty list, never null.
        ArrayList<ExpressIssue> mSignInList = new ArrayList<>();
        if (mBottomList == null || mBottomList.isEmpty()) return mSignInList;

        for (ScanDataTemp ScanDataTemp : mBottomList) {
            if (ScanDataTemp.getIsEbay()) continue;//eBay件已上传,跳过
            ExpressIssue expressIssue = ScanDataInsertHelper.getExpressIssue(
                    getContext(),
                    ScanDataTemp.getWaybillNo(),
                    ScanDataTemp.getScanTime() == 0 ? TimeSyncManager.getInstance(getApplicationContext()).getServerTime() : ScanDataTemp.getScanTime(),
                    mIssueExpress == null ? "" : SendUtils.checkIsEmpty(mIssueExpress.getCode()),
                    mIssueExpress == null ? "" : SendUtils.checkIsEmpty(mIssueExpress.getName()),
                    SendUtils.checkIsEmpty(ScanDataTemp.getImgUrl()),
                    null,
                    null,
                    false);

            mSignInList.add(expressIssue);
        }

        return mSignInList;
    }

    @Override
    protected String getOpCode() {
        // Both getOpCode and getScanDataEngine come from ExpressIssueDbEngine, so the temp rows
        // and the stored records share its opCode.
        return DbEngineUtils.getScanDbEngine(ExpressIssueDbEngine.class).getOpCode();
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(ExpressIssueDbEngine.class);
    }

    @Override
    protected boolean beforeInsertDb() {
        // Returning false stops the upload button's flow after the warning.
        if (mIssueExpress == null) {
            MyToastUtils.showWarnToast("请选择问题件原因");
            return false;
        }
        return true;
    }

    @Override
    protected void afterInsertDb() {
        // Clears the screen list once the rows are stored.
        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean hasScanData() {
        // Returns true as soon as one row is not flagged. A list holding only flagged rows counts
        // as empty, so the cause can be changed and upload reports no data.
        if (mBottomList != null && !mBottomList.isEmpty()) {
            for (ScanDataTemp ScanDataTemp : mBottomList) {
                if (!ScanDataTemp.getIsEbay()) {
                    return true;
                }
            }
        }
        return false;
    }

}
