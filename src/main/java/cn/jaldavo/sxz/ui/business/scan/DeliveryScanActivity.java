/*
 * Collects waybill numbers for a dispatch batch, from typed input, a scanner screen or launch
 * extras, and uploads them as dispatch records for one chosen delivery person. Each new code is
 * checked against a temporary store keyed by the operation code, so a repeat scan is caught, and
 * then stored there and put at the top of an in-memory list that backs the on-screen list. A
 * header three-code field and a per-row field let the user attach a three-code to each record.
 * Server replies for cash-on-delivery and freight-collect mark matching rows. An upload first
 * requires a valid header three-code and a chosen person, then may ask for confirmation before the
 * list is cleared.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.bean.resp.RespFreightCollectBatchBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.ExpressDispatchDbEngine;
import cn.jaldavo.scan.db.table.ExpressDispatch;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.dialog.SignConfirmDialog;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.delivery.bean.RemindBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.ScanUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sto/scan/delivery")
public class DeliveryScanActivity extends CheckScanResultActivity {

    @BindView(R.id.tvDeliveryPerson)
    TextView tvDeliveryPerson;
    @BindView(R.id.tvWeight)
    TextView tvWeight;

    @BindView(R.id.btn_upload)
    Button btn_upload;

    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;

    @BindView(R.id.switchButton)
    SwitchButton mSwitchButton;
    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;
    @BindView(R.id.etThreeCode)
    EditText etThreeCode;
    @BindView(R.id.title_info)
    TextView tvInfo;
    /**
     * Preference key in the "business" store that holds the arrival-delivery switch; init reads it
     * with a default of false, and the switch listener writes it on every toggle.
     */
    public static final String ARRIVAL_DELIVERY_KEY = "arrival_delivery_key";

    /**
     * Scanned items shown on screen, newest first because new batches are inserted at index 0. The
     * adapter, the row watchers, the delete action, upload and both reply handlers all read or
     * change this same list.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;
    /**
     * Logged-in user, read once in init; it only supplies the default delivery person when the
     * activity starts without any data.
     */
    private User mUser = null;
    /**
     * Delivery person stamped onto every record built by getScanData; while it is null,
     * beforeInsertDb refuses the upload.
     */
    private Employee mEmployee = null;
    /**
     * Click target of the notice banner, filled by getRemind only when the notice is open and has
     * tips; it stays null otherwise, so a tap on the banner does nothing.
     */
    private RemindBean.TipsBean.ActionDataBean actionDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_scan;
    }

    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The header field is labelled here as the three-code entry, and the switch is restored
        // from preferences before the list and notice are set up.
        super.init(savedInstanceState);
        tvWeight.setText("三段码");
        mUser = LoginUserManager.getInstance().getUser();

        //初始化状态
        boolean open = SPUtils.getInstance("business").getBoolean(ARRIVAL_DELIVERY_KEY, false);
        mSwitchButton.setChecked(open);
        setRV();
        getRemind();
        // Launch data comes either as a ready list under "upload_record_data" or as a single
        // "waybillNo"; a lone number is wrapped into a one-item list that has only its waybill
        // set, and a present list takes priority over it.
        ArrayList<ScanDataTemp> datas = getIntent().getParcelableArrayListExtra("upload_record_data");

        String waybillNo = getIntent().getStringExtra("waybillNo");
        if (!TextUtils.isEmpty(waybillNo) && datas == null) {
            datas = new ArrayList<>();
            ScanDataTemp temp = new ScanDataTemp();
            temp.setWaybillNo(waybillNo);
            datas.add(temp);
        }

        // With launch data, earlier temp rows for this operation code are removed first, so the
        // temp store holds exactly the passed items before they are shown and their latest status
        // is queried. No default person is set in this branch, so the user must pick one before
        // upload.
        if (datas != null && datas.size() > 0) {
            getTempDbEngine().delete(getOpCode()); //清除之前的数据
            existDb(datas);
            getTempDbEngine().insertAll(datas);
            loadOrCheck(datas);
        } else {
            // Without launch data, the logged-in user becomes the delivery person by default,
            // filling only code and real name.
            Employee employee = new Employee();
            employee.setEmpCode(mUser.getCode());
            employee.setEmpName(mUser.getRealName());
            setEmployee(employee);
            loadNoHandlerData();
        }
    }

    /**
     * Loads the notice banner for this screen. An open notice with tips shows the text and, when
     * given, its colors and size in dp; empty colors fall back to white text on a #FF6868
     * background, and a size of zero or less keeps the layout size. A closed notice hides the
     * banner, while a null result or null data leaves it unchanged.
     */
    private void getRemind() {
        HomeRemoteRequest.getNoticeContent(getRequestId(), "pjsm", new BaseResultCallBack<HttpResult<RemindBean>>() {
            @Override
            public void onSuccess(HttpResult<RemindBean> result) {
                if (result != null && result.data != null) {
                    RemindBean remindBean = result.data;
                    if (remindBean != null && remindBean.isOpen()) {
                        RemindBean.TipsBean tipsBean = remindBean.getTips();
                        if (tipsBean != null) {
                            actionDataBean = remindBean.getTips().getActionData();
                            tvInfo.setVisibility(View.VISIBLE);
                            tvInfo.setText(CommonUtils.checkIsEmpty(tipsBean.getValue()));
                            tvInfo.setTextColor(Color.parseColor(CommonUtils.checkIsEmpty(tipsBean.getColor()) == null ? "#FFFFFF" : tipsBean.getColor()));
                            tvInfo.setBackgroundColor(Color.parseColor(CommonUtils.checkIsEmpty(tipsBean.getBgColor()) == null ? "#FF6868" : tipsBean.getBgColor()));
                            if (tipsBean.getSize() > 0) {
                                tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipsBean.getSize());
                            }
                        }
                    } else {
                        tvInfo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        // Each toggle is saved at once, so the choice survives restarts, and an analytics event is
        // sent; getScanData turns the state into "1" or "0" on each record.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //到件自动派件
                SPUtils.getInstance("business").put(ARRIVAL_DELIVERY_KEY, isChecked);
                MobclickAgent.onEvent(getContext(),"c1_ba_001_001");
            }
        });
    }

    /**
     * 处理
     */
    @Override
    public void next(String code) {
        // A code already in the temp store for this operation code is handed to tempRepeat and not
        // added again. New codes are inserted into the store before they reach the list, so
        // scanning the same code a second time hits this branch.
        boolean contains = getTempDbEngine().contains(getOpCode(), code);
        if (contains) {
            tempRepeat(code);
        } else {
            checkFresh(code);
            // Runs asynchronously and may pop a notice later; it does not stop the code from being
            // added.
            checkSpecialWaybill(code);
            ScanDataTemp scanDataTemp = new ScanDataTemp();
            scanDataTemp.setWaybillNo(code);
            scanDataTemp.setOpCode(getOpCode());
            // The scan time comes from the time-sync manager's server time, not the device clock,
            // and is carried into the uploaded record by getScanData.
            scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
            getTempDbEngine().insert(scanDataTemp);

            ArrayList<ScanDataTemp> list = new ArrayList<>();
            list.add(scanDataTemp);
            // The single-item list goes through the checking form, so its latest status is
            // queried, unlike results from the scanner screen.
            loadOrCheck(list);

            EditText etWaybillNo = getWaybillNoET();
            if (etWaybillNo != null) {
                // The input is cleared and the keyboard reopened so the next number can be typed
                // right away.
                etWaybillNo.setText("");
                KeyboardUtils.open(getContext(), etWaybillNo);
            }
        }
    }

    /**
     * 校验不是有特殊的快件标识
     *
     * @param code
     */
    private void checkSpecialWaybill(String code) {
        // Empty codes are skipped without a request. A reply whose data is exactly the string
        // "true" opens a dialog saying the waybill is a timed test item to be signed for directly;
        // any other data shows nothing, and failures are ignored.
        if (!TextUtils.isEmpty(code)) {
            BusinessRemoteRequest.querySpecialWaybill(getRequestId(), code, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    hideLoadingProgress();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        if ("true".equals(result.data)) {
                            RemindDialog mRemindDialog = new RemindDialog(getContext());
                            mRemindDialog.builder()
                                    .setTitile("提示")
                                    .setContent(String.format("【%s】是时效测试件，请直接签收", code))
                                    .setConfirmBtn("我知道了")
                                    .hideCancelBtn()
                                    .create();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {

                }
            });
        }
    }

    private void setRV() {
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setNestedScrollingEnabled(false);
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_delivery, mBottomList) {

            @Override
            protected void convert(BaseViewHolder helper, ScanDataTemp item) {
                // Rows count down from the top: with five items, position 0 shows 5 and position 4
                // shows 1, so the newest row carries the highest number.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                helper.setText(R.id.et_threeCode, TextUtils.isEmpty(item.getThreeCode()) ? "" : item.getThreeCode());
                TextView tv_status = helper.getView(R.id.tv_status);
                String s;
                // An empty status shows only the label, and the status text turns red when the
                // item is flagged as a status error, grey otherwise.
                if (TextUtils.isEmpty(item.getWaybillNoLatestStatus())) {
                    s = "";
                } else {
                    s = item.getWaybillNoLatestStatus();
                }
                tv_status.setText("最新状态："+s);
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

                // Rows are recycled, so the watcher left by a previous binding is taken from the
                // view's tag and removed before a new one is added; without this, typing in one
                // row would also write into items bound earlier to the same view.
                EditText et = helper.getView(R.id.et_threeCode);
                Object oldWatcher = et.getTag(R.id.et_threeCode);
                if (oldWatcher instanceof TextWatcher) {
                    et.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only valid values are written back, so partial input such as "12" is not
                        // stored and the item keeps its previous value until the text has three
                        // characters, is "0000" or is cleared to empty.
                        boolean b = checkThreeCode(s.toString());
                        if (b) {
                            mBottomList.get(helper.getLayoutPosition()).setThreeCode(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                et.addTextChangedListener(watcher);
                et.setTag(R.id.et_threeCode, watcher);

                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After confirmation the item is removed from both the list and the temp
                        // store, so the same number can be scanned again, and the full refresh
                        // renumbers all rows.
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                mBottomList.remove(item);
                                getTempDbEngine().delete(getOpCode(), item.getWaybillNo());
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        };
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    //校验三段码
    private boolean checkThreeCode(String s) {
        return TextUtils.isEmpty(s) || s.length() == 3 || TextUtils.equals(s, "0000");
    }

    @OnClick({R.id.iv_scan_receiver, R.id.btn_upload, R.id.ll_deliveryPerson, R.id.title_info})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.iv_scan_receiver://扫一扫收件人
                goToScanCodeActivity();
                break;
            case R.id.btn_upload://上传
                // Upload requires at least one row and then beforeInsertDb's checks; any failed
                // check only shows a toast and keeps the list.
                if (!hasScanData()) {
                    MyToastUtils.showInfoToast("无上传数据");
                } else {
                    if (beforeInsertDb()) {
                        // filterDatas decides the path: onNext uploads straight away, while
                        // onFilterResult shows the returned items in a sign-confirm dialog and
                        // uploads only on confirm. Cancel leaves the list untouched, and both
                        // upload paths clear it afterwards.
                        filterDatas(mBottomList, new OnFilterResultListener() {
                            @Override
                            public void onNext() {
                                uploadDatas();
                                mBottomList.clear();
                                mBottomAdapter.notifyDataSetChanged();
                            }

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
                                        mBottomList.clear();
                                        mBottomAdapter.notifyDataSetChanged();

                                    }
                                });
                            }
                        });
                    }
                }
                break;
            case R.id.title_info://打开链接

                // Action type "0" routes to the action as a path, and "2" opens the web screen
                // with the action as its URL; an empty action or any other type does nothing.
                if (actionDataBean != null) {

                    String type = actionDataBean.getActionType();
                    String action = actionDataBean.getAction();
                    if (!TextUtils.isEmpty(action)) {
                        if (TextUtils.equals("0", type)) {
                            //跳到别的界面
                            ARouter.getInstance().build(actionDataBean.getAction()).navigation(getContext());
                        } else if (TextUtils.equals("2", type)) {
                            //跳到web
                            ARouter.getInstance().build("/user/sys/LoadWeb").withString("loadUrl", actionDataBean.getAction()).navigation(getContext());
                        }
                    }
                }
                break;
            case R.id.ll_deliveryPerson://选择派件员
                // Once a person is chosen and rows exist, the person cannot change, because
                // getScanData stamps the current person on every row at upload time and a later
                // change would reassign earlier scans.
                if (hasScanData() && mEmployee != null) {
                    MyToastUtils.showErrorToast("已有数据，请先上传");
                    return;
                }
                ARouter.getInstance()
                        .build("/business/scan/ReceiverSelectNet")
                        .withString("title", "选择派件员")
                        .navigation(this, TypeConstant.DLIVERY_SELECT_PERSON);
                break;
        }
    }

    private void goToScanCodeActivity() {
        // When ScanUtils reports the fast scanner, it is launched instead of the scan screen; only
        // the scan screen path receives this operation code and the request code handled in
        // onActivityResult.
        if (ScanUtils.isCallAiScan()) {
            ScanUtils.toGoSpeedScan(this);
        } else {
            ARouter.getInstance().build("/business/scan/ScanCode")
                    .withString("scan_title", "派件扫描")
                    .withString("opCode", getOpCode())
                    .navigation(DeliveryScanActivity.this, TypeConstant.SCAN_DELIVERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; both branches read from the returned intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SCAN_DELIVERY: // 扫码
                    ArrayList<ScanDataTemp> list = data.getParcelableArrayListExtra("scan_result_data");
                    // Scanner results are added with check off, so no latest-status query is made
                    // for them, while COD and freight-collect checks still run.
                    loadOrCheck(list, false);
                    break;
                case TypeConstant.DLIVERY_SELECT_PERSON: //选择派件员
                    Employee employee = data.getParcelableExtra("Employee");
                    // A missing Employee extra is ignored by setEmployee, so the previous person
                    // stays.
                    setEmployee(employee);
                    break;
            }
        }
    }

    private void setEmployee(Employee employee) {
        // Null is ignored so a cancelled or empty pick never clears the current person.
        if (employee != null) {
            mEmployee = employee;
            tvDeliveryPerson.setText(SendUtils.checkIsEmpty(mEmployee.getEmpName()));
        }
    }

    private void loadOrCheck(ArrayList<ScanDataTemp> scanDataTemps, boolean check) {
        if (scanDataTemps != null && !scanDataTemps.isEmpty()) {
            // The header three-code is trimmed. It is stamped onto every new scan only when valid
            // and not empty. Otherwise, each item keeps whatever three-code it already carried.
            String threeCode = etThreeCode.getText().toString().trim();
            boolean b = checkThreeCode(threeCode);
            if (b && !TextUtils.isEmpty(threeCode)) {
                for (ScanDataTemp scanDataTemp : scanDataTemps) {
                    scanDataTemp.setThreeCode(threeCode);
                }
            }
            // New items go to the front as a block, keeping their own order among themselves, and
            // the whole list is redrawn.
            mBottomList.addAll(0, scanDataTemps);
            mBottomAdapter.notifyDataSetChanged();

            // Only the newly added items are passed on, not the whole list.
            checkCOD(scanDataTemps);
            checkFreightCollect(scanDataTemps);

            if (check) {
                for (ScanDataTemp scanDataTemp : scanDataTemps) {
                    // Each new item gets its own status query, which is handed the adapter along
                    // with the item.
                    queryLastStatus(getOpCode(), scanDataTemp, mBottomAdapter);
                }
            }
        }

    }

    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> scanDataTemps) {
        loadOrCheck(scanDataTemps, true);
    }

    @Override
    protected List getScanData() {
        // One dispatch record is built per row, in list order. A missing person gives empty code
        // and name, an empty three-code is sent as an empty string, and the switch state goes in
        // as "1" or "0".
        List<ExpressDispatch> mSignInList = new ArrayList<>();
        if (mBottomList != null && !mBottomList.isEmpty()) {
            for (ScanDataTemp scanDataTemp : mBottomList) {
                ExpressDispatch expressSignIn = ScanDataInsertHelper.getExpressDispatch(getApplicationContext(), scanDataTemp.getWaybillNo(),
                        scanDataTemp.getScanTime(), mEmployee == null ? "" : SendUtils.checkIsEmpty(mEmployee.getEmpCode()),
                        mEmployee == null ? "" : SendUtils.checkIsEmpty(mEmployee.getEmpName()), TextUtils.isEmpty(scanDataTemp.getThreeCode()) ? "" : scanDataTemp.getThreeCode(),
                        mSwitchButton.isChecked() ? "1" : "0", false);
                mSignInList.add(expressSignIn);
            }
        }
        return mSignInList;
    }

    @Override
    protected String getOpCode() {
        // The operation code comes from the dispatch database engine and is the key under which
        // this screen's temp rows are stored, checked and deleted.
        return getScanDataEngine().getOpCode();
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class);
    }

    @Override
    protected boolean beforeInsertDb() {
        boolean b = false;
        // The header text is checked as typed, without trimming, so " 12" counts as three
        // characters and passes while " 123" fails. The three-code is checked before the person,
        // so only the first failing rule is reported.
        String threeCode = etThreeCode.getText().toString();
        boolean threeCode1 = checkThreeCode(threeCode);

        if (!threeCode1) {
            MyToastUtils.showWarnToast("请输入正确的三段码");
        } else if (mEmployee == null) {
            MyToastUtils.showWarnToast("请选择派件员");
        } else {
            b = true;
        }

        return b;
    }

    @Override
    protected void afterInsertDb() {
        // Clears only the on-screen list; the adapter is told so the rows disappear.
        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean hasScanData() {
        return mBottomList != null && !mBottomList.isEmpty();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handlerFreightCollect(List<RespFreightCollectBatchBean.DataBean> data) {
        // Nothing happens while the list is empty.
        if (hasScanData()) {
            Observable.fromArray(data)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map(new Function<List<RespFreightCollectBatchBean.DataBean>, List<ScanDataTemp>>() {

                        @Override
                        public List<ScanDataTemp> apply(List<RespFreightCollectBatchBean.DataBean> dataBeans) throws Exception {
                            // Every row is compared with every reply item by waybill and bill
                            // code. A match sets the freight-collect flag and the amount formatted
                            // by SendUtils, where an empty amount counts as 0.0. The whole list is
                            // returned, not only matched rows.
                            for (int i = 0; i < mBottomList.size(); i++) {
                                ScanDataTemp scanDataTemp = mBottomList.get(i);
                                for (int j = 0; j < dataBeans.size(); j++) {
                                    RespFreightCollectBatchBean.DataBean responseItemsBean = dataBeans.get(j);
                                    double v = 0.00;
                                    if (!TextUtils.isEmpty(responseItemsBean.getAmount())) {
                                        v = Double.parseDouble(responseItemsBean.getAmount());
                                    }
                                    if (TextUtils.equals(responseItemsBean.getBillCode(), scanDataTemp.getWaybillNo())) {
                                        mBottomList.get(i).setIsFreightCollect(true);
                                        mBottomList.get(i).setFreightCollectAmount(SendUtils.getFormatterNum(v));
                                    }
                                }
                            }
                            return mBottomList;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle()).subscribe(new Consumer<List<ScanDataTemp>>() {
                @Override
                public void accept(List<ScanDataTemp> list) throws Exception {
                    // The mapping runs on the main thread, and the adapter is refreshed on the
                    // main thread. The subscription is bound to the activity lifecycle.
                    if (list != null && list.size() > 0) {
                        Logger.i("代收货款cod：" + GsonUtils.toJson(list));
                        mBottomAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handlerCOD(List<RespCodBean.ResponseItemsBean> responseItems) {
        // Nothing happens while the list is empty; the mapping and the refresh both run on the
        // main thread.
        if (hasScanData()) {
            Observable.fromArray(responseItems)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map(new Function<List<RespCodBean.ResponseItemsBean>, ArrayList<ScanDataTemp>>() {

                        @Override
                        public ArrayList<ScanDataTemp> apply(List<RespCodBean.ResponseItemsBean> responseItemsBeans) throws Exception {
                            // A row is marked as COD only when its waybill equals the bill code
                            // and the reply item's success field is exactly "true"; the amount is
                            // passed through SendUtils.checkIsEmpty. Rows without a match keep
                            // their earlier flags.
                            for (int i = 0; i < mBottomList.size(); i++) {
                                ScanDataTemp scanDataTemp = mBottomList.get(i);
                                for (int j = 0; j < responseItemsBeans.size(); j++) {
                                    RespCodBean.ResponseItemsBean responseItemsBean = responseItemsBeans.get(j);
                                    if (TextUtils.equals(scanDataTemp.getWaybillNo(), responseItemsBean.getBillCode()) && TextUtils.equals("true", responseItemsBean.getSuccess())) {
                                        mBottomList.get(i).setIsCod(true);
                                        mBottomList.get(i).setCodAmount(SendUtils.checkIsEmpty(responseItemsBean.getCodAmount()));
                                    }
                                }
                            }
                            return mBottomList;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle()).subscribe(new Consumer<ArrayList<ScanDataTemp>>() {
                @Override
                public void accept(ArrayList<ScanDataTemp> list) throws Exception {
                    // The list is logged and the adapter redrawn only when rows exist, so the new
                    // COD labels appear.
                    if (list != null && list.size() > 0) {
                        Logger.i("代收货款cod：" + GsonUtils.toJson(list));
                        mBottomAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
