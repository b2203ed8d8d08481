/*
 * Runs a scan screen that collects waybill numbers against a chosen collection point and uploads
 * them as StageJoin records. Scanned codes go through next() and nextHandler(), which screen out
 * repeats and certain payment cases. Accepted codes are saved to the temp database and to
 * mBottomList, which also backs the bottom RecyclerView. The collection point is picked by typing,
 * by a chooser page or by a scan page, and is kept in the "business" SharedPreferences together
 * with the delivery switch state. On upload, getScanData() builds the records. A successful upload
 * optionally writes ExpressDispatch rows and then clears the temp rows and the list through
 * afterInsertDb().
 */
package cn.jaldavo.sxz.ui.business.scan.handover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.UploadCallBack;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.ExpressDispatchDbEngine;
import cn.jaldavo.scan.db.table.ExpressDispatch;
import cn.jaldavo.scan.db.table.StageJoin;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.scan.CheckScanResultActivity;
import cn.jaldavo.sxz.ui.business.scan.utils.CheckAmountUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.ScanUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route(path = "/stage/scan/home")
public class StageScanActivity extends CheckScanResultActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult routes each result by these
     * values, together with TypeConstant.DLIVERY_SELECT_PERSON for the employee chooser.
     */
    public static final int SCAN_REQ = 205;
    public static final int CHOOSE_STAGE_POINT_REQ = 206;
    public static final int SCAN_STAGE_POINT_REQ = 208;


    /**
     * Keys into the "business" SharedPreferences; STAGE_POINT_KEY is also the extra name under
     * which the chooser and scan pages return a StagePoint.
     */
    public static final String DELIVERY_KEY = "delivery_key";
    public static final String STAGE_POINT_KEY = "stage_point_key";

    @BindView(R.id.etCollectPoint)
    EditText etCollectPoint;
    @BindView(R.id.iv_chose_collect_point)
    ImageView ivChoseCollectPoint;
    @BindView(R.id.iv_scan_collect_point)
    ImageView ivScanCollectPoint;
    @BindView(R.id.rv_stage)
    RecyclerView rvStage;
    @BindView(R.id.etThreeCode)
    EditText etThreeCode;
    @BindView(R.id.iv_scan_receiver)
    ImageView ivScanReceiver;
    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.ll_deliveryPerson)
    LinearLayout llDeliveryPerson;
    @BindView(R.id.tvDeliveryPerson)
    TextView tvDeliveryPerson;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    @BindView(R.id.ll_rcv_top)
    LinearLayout llRcvTop;
    @BindView(R.id.scan_rcv)
    RecyclerView scanRcv;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_point_type)
    TextView tvPointType;
    @BindView(R.id.tv_customers_type)
    TextView tvCustomersType;
    @BindView(R.id.tv_waybillNo)
    TextView tvWaybillNo;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set in init from LoginUserManager; init dereferences it straight away, so the screen expects
     * a logged-in user.
     */
    private User mUser = null;
    /**
     * Delivery employee used for dispatch and StageJoin records; init defaults it to the logged-in
     * user, and setEmployee ignores null, so after init it only changes to another non-null
     * employee.
     */
    private Employee mEmployee = null;

    /**
     * Scanned items for the current batch, shared as the backing list of mBottomAdapter; every
     * change must be followed by notifyDataSetChanged to keep the rows in step.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;

    private BaseQuickAdapter<StagePoint, BaseViewHolder> stageAdapter;

    /**
     * Live search for the collection-point field; it is attached only while the field has focus,
     * and setStagePoint detaches it so setting the text in code does not start a new search.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text shows the suggestion list and queries the server with the typed
            // keyword on every change.
            if (!TextUtils.isEmpty(s)) {
                rvStage.setVisibility(View.VISIBLE);
                searchStage(s.toString());
            } else {
                // Clearing the field drops the current selection; setStagePoint(null) only nulls
                // the field, so the saved preference and the text are left as they are.
                rvStage.setVisibility(View.GONE);
                setStagePoint(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Backing list of stageAdapter, refilled by searchStage from the server results.
     */
    private List<StagePoint> stagePointList = new ArrayList<>();
    /**
     * Currently selected collection point, or null; upload is refused while it is null, and
     * getScanData reads its type and codes for every record.
     */
    private StagePoint stagePoint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_scan;
    }

    /**
     * Restores saved state before the lists are used: the delivery switch, the last collection
     * point and a default employee built from the logged-in user's code and real name. setRV must
     * run before any data loading, because loaded data is added to mBottomList and shown through
     * mBottomAdapter.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUser = LoginUserManager.getInstance().getUser();
        //初始化信息
        setRV();
        boolean isDelivery = SPUtils.getInstance("business").getBoolean(DELIVERY_KEY, false);
        switchButton.setChecked(isDelivery);
        llDelivery.setVisibility(isDelivery ? View.VISIBLE : View.GONE);

        // The point is stored as JSON by setStagePoint and read back here; setStagePoint does
        // nothing beyond storing the field when given null.
        String s = SPUtils.getInstance("business").getString(STAGE_POINT_KEY, "");
        StagePoint point = GsonUtils.fromJson(s, StagePoint.class);
        setStagePoint(point);
        Employee employee = new Employee();
        employee.setEmpCode(mUser.getCode());
        employee.setEmpName(mUser.getRealName());
        setEmployee(employee);

        loadNoHandlerData();

        initStageRcv();
    }

    @Override
    public void setListener() {
        super.setListener();
        btnUpload.setOnClickListener(this);
        ivScanReceiver.setOnClickListener(this);
        ivChoseCollectPoint.setOnClickListener(this);
        ivScanCollectPoint.setOnClickListener(this);
        llDeliveryPerson.setOnClickListener(this);

        // Persists the switch at once so init restores it next time, and shows or hides the
        // delivery section; turning it on shows a notice about the records created on submit.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                SPUtils.getInstance("business").put(DELIVERY_KEY, isChecked);

                llDelivery.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    showRepeatDialog("提示", "注：成功提交后，系统将自动产生派件记录，时间向前5分钟产生批次交接记录，和时间向前40分组产生到件记录（派件和到件自动过滤重复提交）", "我知道了");
                }
            }
        });

        // Removing before adding keeps the watcher from being attached twice when focus returns,
        // which would otherwise run each search twice.
        etCollectPoint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etCollectPoint.removeTextChangedListener(textWatcher);
                    etCollectPoint.addTextChangedListener(textWatcher);
                }
            }
        });
    }

    /**
     * The result comes back under SCAN_STAGE_POINT_REQ and is handled like a chooser result in
     * onActivityResult.
     */
    private void goScanStagePoint() {
        Intent intent = new Intent(getContext(), StagePointScanActivity.class);
        startActivityForResult(intent, SCAN_STAGE_POINT_REQ);
    }

    /**
     * Searches collection points for the user's company by keyword and flattens the agent-station
     * list of every returned StageResult into stagePointList.
     */
    private void searchStage(String keyword) {
        Call<HttpResult<List<StageResult>>> call = ApiFactory.getApiService(BusinessApi.class).getStageResult(mUser.getCompanyCode(), keyword);
        HttpManager.getInstance().execute(call, getRequestId(), new StoResultCallBack<HttpResult<List<StageResult>>>() {
            @Override
            public void onSuccess(HttpResult<List<StageResult>> result) {
                // Cleared before the result is checked, so a rejected result or null data leaves
                // an empty list, and the adapter's empty view shows instead of stale matches.
                stagePointList.clear();
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<StageResult> data = result.data;
                    if (data != null) {
                        for (StageResult stageResult : data) {
                            if (stageResult.getAgentStationList() != null) {
                                stagePointList.addAll(stageResult.getAgentStationList());
                            }
                        }
                    }
                }

                // Called on every success path, including the empty ones, so the list always
                // matches stagePointList.
                stageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Handles the upload button, the point chooser and scanner, the waybill scanner and the
     * employee chooser; each page opened here reports back through onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                // Upload checks run in order and stop at the first failure: scanned data exists, a
                // collection point is set, then, only in delivery mode, an employee is set and the
                // three-segment code passes checkThreeCode.
                if (!hasScanData()) {
                    MyToastUtils.showInfoToast("无上传数据");
                    break;
                }
                if (stagePoint == null) {
                    MyToastUtils.showErrorToast("请选择代收点");
                    break;
                }
                if (switchButton.isChecked()) {
                    if (mEmployee == null) {
                        MyToastUtils.showErrorToast("请选择派件员");
                        break;
                    }
                    String threeCode = etThreeCode.getText().toString().trim();
                    if (!checkThreeCode(threeCode)) {
                        MyToastUtils.showWarnToast("请输入正确的三段码");
                        break;
                    }
                }

                // getScanData dereferences stagePoint, which the checks above have already made
                // non-null.
                if (mUser != null) {
                    upload(getScanData());
                }

                break;
            case R.id.iv_chose_collect_point:
                // Passes whether items are already scanned as an extra for the chooser page.
                ARouter.getInstance().build("/stage/scan/point").withBoolean("is_has_data_key", hasScanData()).navigation(getContext(), CHOOSE_STAGE_POINT_REQ);
                break;
            case R.id.iv_scan_collect_point:
                // Changing the point while items exist needs confirmation, because getScanData
                // applies the current point to every item at upload time.
                if (hasScanData()) {
                    showScanDialog("提示", "本次修改将影响已扫数据，是否继续？", "确认", "取消", new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            goScanStagePoint();
                        }
                    });
                } else {
                    goScanStagePoint();
                }

                break;
            case R.id.iv_scan_receiver:
                goToScanCodeActivity();
                break;

            // The chosen employee comes back under TypeConstant.DLIVERY_SELECT_PERSON and goes
            // through setEmployee.
            case R.id.ll_deliveryPerson:
                ARouter.getInstance().build("/business/scan/ReceiverSelectNet").withString("title", "选择派件员").navigation(getContext(), TypeConstant.DLIVERY_SELECT_PERSON);
                break;
        }
    }

    /**
     * Uploads the given records in the background; on failure, a dialog offers to retry with the
     * same list by calling upload again.
     */
    private void upload(List scanData) {
        CommonScanDataUpload upload = new CommonScanDataUpload(getContext(), mUser, null, scanData);
        upload.uploadAsync(new UploadCallBack() {
            @Override
            public void finish() {

            }

            // After a successful upload in delivery mode, one ExpressDispatch row per scanned item
            // is written to the scan database. Each row takes its three-segment code from the
            // item, or from the input field when the item has none.
            @Override
            public void success(int totalCount, int errorCount) {

                MyToastUtils.showSuccessToast("建包成功");
                ExpressDispatchDbEngine engine = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class);
                //同步入库
                //4.派件
                if (switchButton.isChecked()) {
                    for (ScanDataTemp scanDataTemp : mBottomList) {
                        ExpressDispatch expressDispatch = ScanDataInsertHelper.getExpressDispatch(
                                getApplicationContext(),
                                scanDataTemp.getWaybillNo(),
                                scanDataTemp.getScanTime(),
                                mEmployee == null ? "" : SendUtils.checkIsEmpty(mEmployee.getEmpCode()),
                                mEmployee == null ? "" : SendUtils.checkIsEmpty(mEmployee.getEmpName()),
                                TextUtils.isEmpty(scanDataTemp.getThreeCode()) ? etThreeCode.getText().toString().trim() : scanDataTemp.getThreeCode(),
                                "0",
                                false);
                        // Each dispatch row is marked with send status "1" before it is inserted.
                        expressDispatch.setSendStatus("1");
                        engine.insert(expressDispatch);
                    }
                }

                // This must run after the dispatch loop, because it clears mBottomList, which the
                // loop iterates.
                afterInsertDb();
            }

            @Override
            public void failed(String msg) {

                showScanDialog("提示", "提交失败，是否重试？", "是", "否", new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        upload(scanData);
                    }
                });

            }

            @Override
            public void noData() {

            }

            @Override
            public void noNet() {

            }
        });
    }

    /**
     * 判断三段码是否合法
     */
    private boolean checkThreeCode(String threeCode) {
        // Accepts an empty code, any code exactly three characters long, or the literal "0000";
        // for example "" and "A12" pass, while "12" and "12345" fail.
        return TextUtils.isEmpty(threeCode) || threeCode.length() == 3 || TextUtils.equals(threeCode, "0000");
    }

    /**
     * Only RESULT_OK results are handled; a cancelled page leaves the current state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Under RESULT_OK, data is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.DLIVERY_SELECT_PERSON://选派送员
                    Employee employee = data.getParcelableExtra("Employee");
                    setEmployee(employee);
                    break;

                case SCAN_REQ:
                    ArrayList<ScanDataTemp> list = data.getParcelableArrayListExtra("scan_result_data");
                    loadOrCheck(list);
                    break;
                // Chooser and scan-page results share this handling; the toast tells the user that
                // existing items will use the new point, since getScanData reads it at upload
                // time.
                case CHOOSE_STAGE_POINT_REQ:
                case SCAN_STAGE_POINT_REQ:
                    StagePoint stagePoint = data.getParcelableExtra(STAGE_POINT_KEY);
                    setStagePoint(stagePoint);
                    if (stagePoint != null) {
                        if (hasScanData()) {
                            MyToastUtils.showInfoToast("列表数据已全部更新");
                        }
                    }
                default:
                    break;
            }
        }
    }

    /**
     * 进入扫描界面
     */
    private void goToScanCodeActivity() {
        // Uses the speed-scan path when ScanUtils allows it. Otherwise it opens the scan page with
        // this screen's op code and the delivery flag, and results return under SCAN_REQ to
        // loadOrCheck.
        if (ScanUtils.isCallAiScan()) {
            ScanUtils.toGoSpeedScan(this);
        } else {
            ARouter.getInstance()
                    .build("/business/scan/ScanCode")
                    .withString("scan_title", "批次交接")
                    .withString("opCode", getOpCode())
                    .withBoolean("is_check_delivery", switchButton.isChecked())
                    .navigation(this, SCAN_REQ);
        }
    }


    /**
     * 设置派件员信息
     */
    private void setEmployee(Employee employee) {
        // Null input is ignored, so a chooser result without an employee keeps the previous
        // selection.
        if (employee != null) {
            mEmployee = employee;
            tvDeliveryPerson.setText(SendUtils.checkIsEmpty(mEmployee.getEmpName()));
        }
    }

    /**
     * 设置代收点
     */
    public void setStagePoint(StagePoint stagePoint) {
        // The watcher is detached before setText so the programmatic text does not start a search
        // and reopen the suggestion list. The chosen point is also saved as JSON so init can
        // restore it.
        this.stagePoint = stagePoint;
        if (stagePoint != null) {
            etCollectPoint.removeTextChangedListener(textWatcher);
            rvStage.setVisibility(View.GONE);
            etCollectPoint.setText(stagePoint.getAgentStationName());
            etCollectPoint.setSelection(stagePoint.getAgentStationName().length());
            SPUtils.getInstance("business").put(STAGE_POINT_KEY, GsonUtils.toJson(stagePoint));
            // Clearing focus ends editing; the focus listener attaches the watcher again only when
            // the user focuses the field.
            etCollectPoint.clearFocus();
        }
    }


    // -------------------------- 运单号码扫描 ---------------------------------

    @Override
    public void next(final String code) {
        // Handles one scanned code: a code already in the temp table under this op code goes to
        // tempRepeat. Otherwise, codes flagged for cash on delivery or freight collect are checked
        // further, and everything else goes straight to nextHandler.
        boolean contains = getTempDbEngine().contains(getOpCode(), code);
        if (contains) {
            tempRepeat(code);
        } else {
            if (CheckAmountUtils.checkCOD(code)) {//代收货款
                checkCOD(code, new FBusinessActivity.CodeCallback() {
                    @Override
                    public void check(boolean isCurrent) {
                        // When the check reports isCurrent, the code is not added and a dialog
                        // tells the user to take the parcel out; otherwise it is accepted like any
                        // other code.
                        if (isCurrent) {
                            showRepeatDialog("注意取出", "【" + code + "】需代收货款，请上门派件", "知道了");
                        } else {
                            nextHandler(code);
                        }
                    }
                });
            } else if (CheckAmountUtils.checkFreightCollect(code)) {//到付运费
                checkFreightCollect(code, new FBusinessActivity.CodeCallback() {
                    @Override
                    public void check(boolean isCurrent) {
                        if (isCurrent) {
                            showRepeatDialog("注意取出", "【" + code + "】为到付运费，请上门派件", "知道了");
                        } else {
                            nextHandler(code);
                        }
                    }
                });
            } else {
                nextHandler(code);
            }
        }
    }

    /**
     * Accepts a code into the batch. The temp-table row is what makes next() treat a later scan of
     * the same code as a repeat, and it is also what afterInsertDb removes.
     */
    private void nextHandler(String code) {
        if (switchButton.isChecked()) {//勾选需要
            // In delivery mode, looks for an existing "710" dispatch record for this code after
            // the time from getBeforeTime(4); the warning text refers to four hours, and the code
            // is still added.
            long beforeTime = TimeSyncManager.getInstance(getContext()).getBeforeTime(4);
            boolean b = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class).contains("710", code, beforeTime);
            if (b) {
                MyToastUtils.showWarnToast("【" + code + "】不支持4小时内重复派件，本单将不提交派件");
            }
        }

        checkFresh(code);
        playSuccessSound();

        ScanDataTemp scanDataTemp = new ScanDataTemp();
        scanDataTemp.setWaybillNo(code);
        scanDataTemp.setOpCode(getOpCode());
        // Scan time comes from the server-synced clock rather than the device clock, and is later
        // copied into each StageJoin and dispatch record.
        scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
        getTempDbEngine().insert(scanDataTemp);


        // New scans are appended at the end, while loadOrCheck inserts returned scan results at
        // the front.
        mBottomList.add(scanDataTemp);
        mBottomAdapter.notifyDataSetChanged();

        // Clears the input and reopens the keyboard so the next code can be typed straight away.
        EditText waybillNoET = getWaybillNoET();
        if (waybillNoET != null) {
            waybillNoET.setText("");

            KeyboardUtils.open(getContext(), waybillNoET);
        }
    }

    /**
     * Besides the superclass handling, the returned items are placed at the front of the list.
     */
    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> temps) {
        super.loadOrCheck(temps);
        mBottomList.addAll(0, temps);
        mBottomAdapter.notifyDataSetChanged();
    }
    // -------------------------- 运单号码扫描 ---------------------------------

    /**
     * 设置列表
     */
    private void setRV() {
        // Nested scrolling is turned off here.
        scanRcv.setLayoutManager(new LinearLayoutManager(this));
        scanRcv.setNestedScrollingEnabled(false);
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv4, mBottomList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ScanDataTemp item) {

                // Row numbers count down from the top: with 5 items, position 0 shows 5 and the
                // last row shows 1.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());

                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Deletion removes both the temp row and the list entry, so the
                                // code can be scanned again and will not be uploaded.
                                getTempDbEngine().delete(getOpCode(), item.getWaybillNo());

                                mBottomList.remove(item);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });

                // The separator is hidden on the last row; with 3 items, positions 0 and 1 show it
                // and position 2 does not.
                if (helper.getLayoutPosition() < mBottomList.size() - 1) {
                    helper.setVisible(R.id.item_line, true);
                } else {
                    helper.setVisible(R.id.item_line, false);
                }
            }
        };
        scanRcv.setAdapter(mBottomAdapter);
    }

    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    /**
     * Builds one StageJoin per scanned item from the current collection point and employee. The
     * three-segment code is the item's own if set; otherwise it is the typed code in delivery
     * mode, or "" when not. The last argument is "1" when delivery mode is on and "0" when it is
     * off.
     */
    @Override
    protected List getScanData() {
        ArrayList<StageJoin> mSignInList = new ArrayList<>();

        if (hasScanData()) {
            for (ScanDataTemp scanDataTemp : mBottomList) {
                StageJoin stageJoin = ScanDataInsertHelper.getStageJoin(
                        getApplicationContext(),
                        scanDataTemp.getWaybillNo(),
                        scanDataTemp.getScanTime(),
                        mEmployee == null ? "" : SendUtils.checkIsEmpty(mEmployee.getEmpCode()),
                        mEmployee == null ? "" : SendUtils.checkIsEmpty(mEmployee.getEmpName()),
                        TextUtils.isEmpty(scanDataTemp.getThreeCode()) ? (switchButton.isChecked() ? etThreeCode.getText().toString().trim() : "") : scanDataTemp.getThreeCode(),
                        stagePoint.getAgentStationType(),
                        stagePoint.getAgentStationCode(),
                        stagePoint.getAgentStationBizCode(),
                        switchButton.isChecked() ? "1" : "0");
                mSignInList.add(stageJoin);
            }
        }

        return mSignInList;
    }

    @Override
    protected String getOpCode() {
        return "720";
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return null;
    }

    /**
     * Reads only the in-memory list, not the temp table, so rows that are not loaded into
     * mBottomList do not count.
     */
    @Override
    protected boolean hasScanData() {
        return mBottomList != null && !mBottomList.isEmpty();
    }

    /**
     * Clears the whole batch: every temp row for this op code, then the list and its view.
     */
    @Override
    protected void afterInsertDb() {
        getTempDbEngine().delete(getOpCode());

        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean beforeInsertDb() {
        return false;
    }

    /**
     * Sets up the suggestion list; the empty view shows whenever stagePointList is empty.
     */
    private void initStageRcv() {
        rvStage.setLayoutManager(new LinearLayoutManager(this));
        stageAdapter = new BaseQuickAdapter<StagePoint, BaseViewHolder>(R.layout.item_mh_stage, stagePointList) {
            @Override
            protected void convert(final BaseViewHolder helper, final StagePoint item) {
                TextView tvTip = helper.getView(R.id.tvTip);
                // The tip view shows only on the first suggestion.
                if (helper.getLayoutPosition() == 0) {
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    tvTip.setVisibility(View.GONE);
                }

                helper.setText(R.id.tvName, item.getAgentStationName() + "（" + item.getAgentStationCode() + "）");
                helper.setText(R.id.tvType, item.getAgentStationType());

                helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a suggestion while items are scanned asks for confirmation
                        // first, for the same reason as the scan button; in both cases the
                        // keyboard is closed after the point is set.
                        if (hasScanData()) {
                            showScanDialog("提示", "本次修改将影响已扫数据，是否继续？", "确认", "取消", new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    setStagePoint(item);
                                    KeyboardUtils.close(getContext(), etCollectPoint);
                                }
                            });
                        } else {
                            setStagePoint(item);
                            KeyboardUtils.close(getContext(), etCollectPoint);
                        }
                    }
                });
            }
        };
        stageAdapter.setEmptyView(View.inflate(getContext(), R.layout.stage_empty_view, null));
        rvStage.setAdapter(stageAdapter);
    }
}
