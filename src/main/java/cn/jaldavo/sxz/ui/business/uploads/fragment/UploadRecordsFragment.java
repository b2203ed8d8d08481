/*
 * Lists the scan records that were uploaded successfully for one operation code within a time
 * window, and lets the user select rows to re-upload or to pass on to a follow-up scan screen.
 * newInstance stores the opCode in the arguments. init uses that opCode to get a database engine
 * from UploadFactory, builds the list and loads it. setTime and search reload the list on an io
 * thread, and every load clears the selection and then calls setBottom, which lays out the bottom
 * buttons for the opCode and shows the selected count. The selection is held in upLoadSelectList
 * as adapter positions stored as strings; select-all, the row checkboxes, re-upload and
 * getSelectList all read or change it. Rows are untyped Objects, so every field is read by
 * reflection through getField.
 */
package cn.jaldavo.sxz.ui.business.uploads.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.upload.UploadCallBack;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.data.upload.engine.CustomsReceiveUpload;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.scan.handler.TempConstant;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.BranchControlCacheUtils;
import cn.jaldavo.sxz.utils.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.bugly.crashreport.BuglyLog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so other screens can open it by route; it overrides
 * getLayoutId, init and setListener from MineBusinessFragment.
 */
@Route(path = "/business/upload/UploadReceiver")
public class UploadRecordsFragment extends MineBusinessFragment {

    /**
     * These views are injected by ButterKnife from tab_fragment_uploads and stay null until
     * binding, which is why setTime checks ivSelectAll before it queries.
     */
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    /**
     * The single re-upload button is used by opCodes 790, 795, 210 and q_g_l_j; the
     * left/center/right bar below is used by 110, 410, 520 and 710.
     */
    @BindView(R.id.btn_upload)
    AppCompatButton btn_upload;
    @BindView(R.id.llSelectAll)
    LinearLayout llSelectAll;
    //底部左右扫描按钮
    @BindView(R.id.ll_bottom_operate)
    LinearLayout ll_bottom_operate;
    @BindView(R.id.tv_bottom_left)
    TextView tv_bottom_left;
    @BindView(R.id.tv_bottom_center)
    TextView tv_bottom_center;
    @BindView(R.id.tv_bottom_right)
    TextView tv_bottom_right;
    @BindView(R.id.view_left_line)
    View view_left_line;
    @BindView(R.id.view_right_line)
    View view_right_line;

    /**
     * Read once in init; its code filters the time query and it is handed to both upload engines.
     */
    private User loginUser;
    /**
     * Rows are plain Objects returned by the engine; stays null unless init finds a non-empty
     * opCode and calls initRv.
     */
    private BaseQuickAdapter<Object,BaseViewHolder> adapter;
    /**
     * Empty by default; decides the engine, the bottom-bar layout in setBottom, the badges drawn
     * in initViewHolder and which uploader upLoadSelectData uses.
     */
    private String opCode="";
    /**
     * Query window in milliseconds, read inside io-thread lambdas in getScanData and search; a
     * startTime of 0 means no window has been set yet, and getScanData then does nothing.
     */
    private volatile long startTime;
    private volatile long endTime;
    /**
     * Chosen by UploadFactory for the opCode and used for queries, per-row upload descriptions and
     * both re-upload engines.
     */
    private volatile BaseScanDbEngine scanDataEngine;

    @Override
    public int getLayoutId() {
        return R.layout.tab_fragment_uploads;
    }

    /**
     * The opCode travels in the arguments bundle under the key "opCode", which init reads back.
     */
    public static UploadRecordsFragment newInstance(String opCode) {
        UploadRecordsFragment fragment = new UploadRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("opCode", opCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides every bottom control first so that only the ones setBottom later shows become visible;
     * the engine, the list and the first load are set up only when opCode is non-empty.
     * getScanData returns at once while startTime is 0, so the first real load usually comes from
     * setTime.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        loginUser = LoginUserManager.getInstance().getUser();
        isGoneStatus();
        Bundle bundle = getArguments();
        if (bundle != null) {
            opCode = bundle.getString("opCode");
            if(!TextUtils.isEmpty(opCode)) {
                // The cast requires the factory to return a BaseScanDbEngine subtype; anything
                // else throws ClassCastException here.
                scanDataEngine = (BaseScanDbEngine) UploadFactory.getScanDataEngine(getContext(), opCode);
                initRv();
                getScanData();
            }
        }
    }

    @Override
    public void setListener() {
        //全选按钮
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first and then rebuilds the selection from it: the list is
                // cleared and, when selecting, filled with every position as a string, so three
                // rows give "0", "1", "2". When the list is empty only the icon changes.
                setSelectAll(!isSelectAll);
                if(adapter!=null&&!adapter.getData().isEmpty()){
                    upLoadSelectList.clear();
                    List<Object> data = adapter.getData();
                    if(isSelectAll){
                        for (int i = 0; i < data.size(); i++) {
                            upLoadSelectList.add(String.valueOf(i));
                        }
                    }
                    // Redraws every row so each checkbox re-reads its membership, then setBottom
                    // refreshes the counts and rebinds the button listeners.
                    adapter.notifyDataSetChanged();
                    setBottom();
                }
            }
        });

        // Both the single re-upload button and the left bar button share this listener, so either
        // one opens the re-upload confirmation.
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadSelectData();
                MobclickAgent.onEvent(getContext(), "c1_sa_017");
            }
        };

        btn_upload.setOnClickListener(listener);
        tv_bottom_left.setOnClickListener(listener);
    }

    /**
     * Hides everything; setBottom shows only the controls its opCode case needs.
     */
    private void isGoneStatus(){
        ll_bottom_operate.setVisibility(View.GONE);
        btn_upload.setVisibility(View.GONE);
        tv_bottom_left.setVisibility(View.GONE);
        tv_bottom_right.setVisibility(View.GONE);
        tv_bottom_center.setVisibility(View.GONE);
        view_left_line.setVisibility(View.GONE);
        view_right_line.setVisibility(View.GONE);
    }
    /**
     * Reads the selection count once and bakes it into the labels and into new click listeners,
     * which replace the previous ones. It must therefore run after every selection change and
     * after every load, which is why it is called from the row and select-all handlers and from
     * doFinally. For example, opCode 410 with two rows selected shows three labels each ending in
     * 2; an unknown opCode leaves the bar hidden.
     */
    @SuppressLint("CheckResult")
    private void setBottom(){
        if(!TextUtils.isEmpty(opCode)) {
            // Captured by the listeners below, so their zero checks test the count as of the last
            // setBottom call rather than the current list.
            final int size = upLoadSelectList.size();

            switch (opCode){
                case "110":
                    ll_bottom_operate.setVisibility(View.VISIBLE);
                    btn_upload.setVisibility(View.GONE);
                    tv_bottom_left.setVisibility(View.VISIBLE);
                    tv_bottom_left.setText(String.format("重新上传（%d）",size));
                    tv_bottom_right.setVisibility(View.VISIBLE);
                    tv_bottom_right.setText(String.format("发件扫描（%d）",size));
                    view_left_line.setVisibility(View.VISIBLE);
                    tv_bottom_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Does nothing when nothing was selected or the list was never built.
                            if (size ==0 | adapter==null ) {
                                return;
                            } else {
                                MobclickAgent.onEvent(getContext(), "c1_sa_006");

                                // Copies the selected rows into ScanDataTemp objects on an io
                                // thread, then hands the list over and navigates on the main
                                // thread; the subscription is bound to the lifecycle.
                                showLoading("数据装载中...");
                                //查询选中的数据
                                Observable.just(adapter)
                                        .subscribeOn(Schedulers.io())
                                        .map(new Function<BaseQuickAdapter<Object,BaseViewHolder>, List<ScanDataTemp>>() {

                                            @Override
                                            public List<ScanDataTemp> apply(BaseQuickAdapter<Object, BaseViewHolder> adapter) throws Exception {
                                                ArrayList<ScanDataTemp> selectList = new ArrayList<>();
                                                List<Object> data = adapter.getData();
                                                // Each stored string is parsed back to an adapter
                                                // position; only waybillNo and inputWeight are
                                                // copied into the ScanDataTemp.
                                                for (String i : upLoadSelectList) {
                                                    Object o = data.get(Integer.parseInt(i));
                                                    ScanDataTemp scanDataTemp = new ScanDataTemp();
                                                    scanDataTemp.setWaybillNo(getField(o,"waybillNo"));
                                                    scanDataTemp.setInputWeight(getField(o,"inputWeight"));
                                                    selectList.add(scanDataTemp);
                                                }
                                                return selectList;
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(RxLifecycleUtils.bindToLifecycle())
                                        .subscribe(new Consumer<List<ScanDataTemp>>() {
                                            @Override
                                            public void accept(List<ScanDataTemp> scanDataTemps) throws Exception {
                                                // This path passes the list through a static field
                                                // rather than a route extra, so it must be assigned
                                                // before navigation starts.
                                                TempConstant.selectList=scanDataTemps;
                                                ARouter.getInstance()
                                                        .build("/business/scan/SendScanNext")
                                                        .navigation();
                                            }
                                        });
                            }
                        }
                    });
                    break;

                // Re-upload, sign and delivery buttons; both scan buttons pass the selection as a
                // parcelable list under "upload_record_data".
                case "410":
                    ll_bottom_operate.setVisibility(View.VISIBLE);
                    tv_bottom_left.setVisibility(View.VISIBLE);
                    tv_bottom_left.setText(String.format("重新上传（%d）",size));
                    tv_bottom_center.setVisibility(View.VISIBLE);
                    tv_bottom_center.setText(String.format("签收扫描（%d）",size));
                    tv_bottom_right.setVisibility(View.VISIBLE);
                    tv_bottom_right.setText(String.format("派件扫描（%d）",size));
                    view_left_line.setVisibility(View.VISIBLE);
                    view_right_line.setVisibility(View.VISIBLE);
                    tv_bottom_center.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (size == 0) {
                                return;
                            } else {
                                ArrayList<ScanDataTemp> selectList = getSelectList();
                                ARouter.getInstance()
                                        .build("/sto/scan/sign")
                                        .withParcelableArrayList("upload_record_data", selectList)
                                        .navigation();
                                MobclickAgent.onEvent(getContext(), "c1_sa_010");
                            }
                        }
                    });
                    tv_bottom_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (size == 0) {
                                return;
                            } else {
                                ArrayList<ScanDataTemp> selectList = getSelectList();
                                ARouter.getInstance()
                                        .build("/sto/scan/delivery")
                                        .withParcelableArrayList("upload_record_data", selectList)
                                        .navigation();
                                MobclickAgent.onEvent(getContext(), "c1_sa_011");
                            }
                        }
                    });
                    break;

                // Only the single button is shown; its click handler comes from setListener, so
                // this case just updates its label.
                case "790":
                    ll_bottom_operate.setVisibility(View.GONE);
                    btn_upload.setVisibility(View.VISIBLE);
                    btn_upload.setText(String.format("重新上传（%d）",size));
                    break;

                case "795":
                    ll_bottom_operate.setVisibility(View.GONE);
                    btn_upload.setVisibility(View.VISIBLE);
                    btn_upload.setText(String.format("重新上传（%d）",size));
                    break;

                case "210":
                    ll_bottom_operate.setVisibility(View.GONE);
                    btn_upload.setVisibility(View.VISIBLE);
                    btn_upload.setText(String.format("重新上传（%d）",size));
                    break;
                case "q_g_l_j":
                    ll_bottom_operate.setVisibility(View.GONE);
                    btn_upload.setVisibility(View.VISIBLE);
                    btn_upload.setText(String.format("重新上传（%d）",size));
                    break;
                // Left and right buttons only; the center one is hidden explicitly here in case it
                // was shown before.
                case "520":
                    view_left_line.setVisibility(View.VISIBLE);
                    ll_bottom_operate.setVisibility(View.VISIBLE);
                    btn_upload.setVisibility(View.GONE);
                    tv_bottom_left.setVisibility(View.VISIBLE);
                    tv_bottom_right.setVisibility(View.VISIBLE);
                    tv_bottom_center.setVisibility(View.GONE);
                    tv_bottom_left.setText(String.format("重新上传（%d）",size));
                    tv_bottom_right.setText(String.format("派件扫描（%d）",size));
                    tv_bottom_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (size == 0) {
                                return;
                            } else {
                                ArrayList<ScanDataTemp> selectList = getSelectList();
                                ARouter.getInstance()
                                        .build("/sto/scan/delivery")
                                        .withParcelableArrayList("upload_record_data", selectList)
                                        .navigation();
                                MobclickAgent.onEvent(getContext(), "c1_sa_007");
                            }
                        }
                    });
                    break;

                // Re-upload, sign and issue buttons, with the sign button controlled by the branch
                // setting below.
                case "710":
                    ll_bottom_operate.setVisibility(View.VISIBLE);
                    btn_upload.setVisibility(View.GONE);
                    tv_bottom_left.setVisibility(View.VISIBLE);
                    tv_bottom_left.setText(String.format("重新上传（%d）",size));
                    tv_bottom_center.setVisibility(View.VISIBLE);
                    tv_bottom_center.setText(String.format("签收扫描（%d）",size));
                    tv_bottom_right.setVisibility(View.VISIBLE);
                    tv_bottom_right.setText(String.format("问题件扫描（%d）",size));
                    view_left_line.setVisibility(View.VISIBLE);
                    view_right_line.setVisibility(View.VISIBLE);

                    tv_bottom_center.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (size == 0) {
                                return;
                            } else {
                                //控制签收按钮
                                if(BranchControlCacheUtils.getInstance().isCanSign()) {
                                    ArrayList<ScanDataTemp> selectList = getSelectList();
                                    ARouter.getInstance()
                                            .build("/sto/scan/sign")
                                            .withParcelableArrayList("upload_record_data", selectList)
                                            .navigation();
                                }else{
                                    // When signing is not allowed, a one-button notice replaces
                                    // navigation; the analytics event after this branch is still
                                    // recorded in both cases.
                                    ScanDialog scanDialog = new ScanDialog(getActivity());
                                    scanDialog.builder()
                                            .setTitile("提示")
                                            .setContent("由于当前网点虚假签收考核未达标，该功能已禁用")
                                            .setConfirmBtn("我知道了")
                                            .hideCancelBtn()
                                            .create();
                                }
                                MobclickAgent.onEvent(getContext(), "c1_sa_008");
                            }
                        }
                    });

                    tv_bottom_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (size == 0) {
                                return;
                            } else {
                                ArrayList<ScanDataTemp> selectList = getSelectList();
                                ARouter.getInstance()
                                        .build("/sto/scan/issue")
                                        .withParcelableArrayList("upload_record_data", selectList)
                                        .navigation();
                                MobclickAgent.onEvent(getContext(), "c1_sa_009");
                            }
                        }
                    });


                    break;

                default:
                    break;
            }

        }
    }


    /**
     * Each row is drawn by initViewHolder; bindToRecyclerView attaches the adapter so the empty
     * layout can be shown when there is no data.
     */
    private void initRv() {
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_pda_upload_record) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                initViewHolder(helper, item);
            }
        };
        adapter.bindToRecyclerView(rvRecord);
        adapter.setEmptyView(R.layout.no_view_data_layout);
        rvRecord.setAdapter(adapter);
    }

    //需要上传的数据（选中项的位置）
    private volatile List<String> upLoadSelectList=new ArrayList<>(100);
    /**
     * Mirrors the select-all icon and changes only through setSelectAll.
     */
    private boolean isSelectAll=false;//默认不全选

    /**
     * Sets every badge's visibility in both branches because row views are recycled and would
     * otherwise keep a previous row's state. Example: with opCode 110 and a waybillNo beginning
     * "77626", tvFresh shows even if effectiveType is not "8"; for other opCodes it is always
     * hidden.
     */
    private void initViewHolder(BaseViewHolder helper, Object item) {
        TextView tvUploadStatusTop = helper.getView(R.id.tvUploadStatusTop);
        if ((TextUtils.equals(opCode, "110") || TextUtils.equals(opCode, "120")) && ((TextUtils.equals(getField(item,"effectiveType"), "8") || getField(item,"waybillNo").startsWith("77626")))) {
            helper.getView(R.id.tvFresh).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvFresh).setVisibility(View.GONE);
        }
        if (TextUtils.equals(opCode, "710") && TextUtils.equals(getField(item,"refId"), "1")) {
            helper.getView(R.id.tvIsRefId).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvIsRefId).setVisibility(View.GONE);
        }

        if (TextUtils.equals(opCode, "795") && !TextUtils.isEmpty(getField(item,"signoffImg"))) {
            helper.getView(R.id.tvImageSign).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvImageSign).setVisibility(View.GONE);
        }
        LinearLayout llBottom = helper.getView(R.id.llBottom);
        helper.setText(R.id.tvOrderNum, "单号："+getField(item,"waybillNo"));
        // uploadTime is read as a string and formatted to hours and minutes by DateUtils.
        helper.setText(R.id.tvTime, DateUtils.getStringByFormat(getField(item,"uploadTime"), "HH:mm"));
        // Both status labels get the same text; which one is visible depends on the description
        // check below.
        helper.setText(R.id.tvUploadStatusTop, "上传成功");
        helper.setText(R.id.tvUploadStatusBottom, "上传成功");

        // Opens the details screen with the record's own opCode and uuid fields rather than the
        // fragment's opCode.
        helper.getView(R.id.llDetail).setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/business/upload/UploadRecordsDetails")
                    .withString("opCode", getField(item,"opCode"))
                    .withString("uuid", getField(item,"uuid"))
                    .navigation();
        });
        //选择
        ImageView cbSelect = helper.getView(R.id.cbSelect);
        // Membership is tested by layout position as a string and computed at bind time; the click
        // lambda captures it, so a tap toggles relative to the state at the last bind, and
        // notifyDataSetChanged rebinds so the next tap sees the new state.
        boolean contains = upLoadSelectList.contains(String.valueOf(helper.getLayoutPosition()));
        if(contains){
            cbSelect.setBackgroundResource(R.drawable.list_radio_sel);
        }else{
            cbSelect.setBackgroundResource(R.drawable.list_radio_nor);
        }
        // Removing a row also clears select-all; adding one never sets it, even when every row
        // ends up selected.
        cbSelect.setOnClickListener(v -> {
            if(contains){
                upLoadSelectList.remove(String.valueOf(helper.getLayoutPosition()));
                setSelectAll(false);
            }else{
                upLoadSelectList.add(String.valueOf(helper.getLayoutPosition()));
            }
            setBottom();
            adapter.notifyDataSetChanged();
        });

        //上传说明
        String description = scanDataEngine.getUploadDescription(opCode,item);
        // With no description the status shows at the top and the bottom area is hidden; otherwise
        // the bottom area shows the description and the top label is hidden.
        if (TextUtils.isEmpty(description)) { //没有提示 上传成功显示在上面
            goneBottom(llBottom, tvUploadStatusTop);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            tvUploadStatusTop.setVisibility(View.GONE);
            helper.setText(R.id.tvContent, description);
        }

        // Copies the waybill number to the clipboard; returning false leaves the long press
        // unconsumed.
        helper.getView(R.id.tvOrderNum).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //复制单号
                ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Utils.getApp().CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    ClipData clipData = ClipData.newPlainText("STOCopy", getField(item,"waybillNo"));
                    clipboardManager.setPrimaryClip(clipData);
                    MyToastUtils.showSuccessToast("单号复制成功");
                }
                return false;
            }
        });
    }

    /**
     * Shared by initViewHolder for rows that have no upload description.
     */
    private void goneBottom(LinearLayout llBottom, TextView tvUploadStatusTop) {
        llBottom.setVisibility(View.GONE);
        tvUploadStatusTop.setVisibility(View.VISIBLE);
    }


    /**
     * 上传勾选的记录
     */
    private void upLoadSelectData() {
        // Warns when nothing is selected; otherwise it asks for confirmation with the count. On
        // confirm, the positions are turned into rows and sent to CustomsReceiveUpload for q_g_l_j
        // or CommonScanDataUpload for every other opCode, and both callbacks are handled the same
        // way.
        if (upLoadSelectList.size() == 0) {
            MyToastUtils.showWarnToast("请选择需要重新上传的数据");
        } else {
            ScanDialog scanDialog = new ScanDialog(getContext());
            scanDialog.builder()
                    .setTitile("提示")
                    .setContent("确认重新上传" + upLoadSelectList.size() + "条记录")
                    .setConfirmBtn("确定")
                    .setCancelBtn("取消")
                    .setOnFinishListener(new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            List<Object> list = new ArrayList<>();

                            // Rows are collected in selection order, not list order.
                            List<Object> data = adapter.getData();

                            for (String i : upLoadSelectList) {
                                list.add(data.get(Integer.parseInt(i)));
                            }
                            // The loading view stays until the uploader's finish callback hides
                            // it.
                            showLoading("");

                            if(TextUtils.equals("q_g_l_j",opCode)) {
                                CustomsReceiveUpload customsReceiveUpload = new CustomsReceiveUpload(getContext(), loginUser, scanDataEngine, list);
                                customsReceiveUpload.uploadAsync(new UploadCallBack() {
                                    @Override
                                    public void finish() {
                                        hideLoading();
                                    }

                                    @Override
                                    public void success(int totalCount, int errorCount) {
                                        // Success shows a toast and reloads through upLoadSuccess;
                                        // failed and noNet only show toasts, and noData does
                                        // nothing.
                                        upLoadSuccess(errorCount);
                                    }

                                    @Override
                                    public void failed(String msg) {
                                        MyToastUtils.showErrorToast(msg);
                                    }

                                    @Override
                                    public void noNet() {
                                        MyToastUtils.showWarnToast("请打开网络，重新尝试");
                                    }

                                    @Override
                                    public void noData() {

                                    }

                                });
                            }else {
                                CommonScanDataUpload commonScanDataUpload = new CommonScanDataUpload(getContext(), loginUser, scanDataEngine, list);
                                commonScanDataUpload.uploadAsync(new UploadCallBack() {
                                    @Override
                                    public void finish() {
                                        hideLoading();
                                    }

                                    @Override
                                    public void success(int totalCount, int errorCount) {
                                        upLoadSuccess(errorCount);
                                    }

                                    @Override
                                    public void failed(String msg) {
                                        MyToastUtils.showErrorToast(msg);
                                    }

                                    @Override
                                    public void noNet() {
                                        MyToastUtils.showWarnToast("请打开网络，重新尝试");
                                    }

                                    @Override
                                    public void noData() {

                                    }

                                });
                            }
                        }
                    })

                    .create();
        }
    }


    /**
     * 获取选择的上传数据
     */
    private ArrayList<ScanDataTemp> getSelectList(){
        //查询选中的数据
        ArrayList<ScanDataTemp> selectList = new ArrayList<>();
        // Same mapping as the 110 path but run on the calling thread; every load clears the
        // selection, so stored positions always point into the current data.
        List<Object> data = adapter.getData();
        for (String i : upLoadSelectList) {
            Object o = data.get(Integer.parseInt(i));
            ScanDataTemp scanDataTemp = new ScanDataTemp();
            scanDataTemp.setWaybillNo(getField(o,"waybillNo"));
            scanDataTemp.setInputWeight(getField(o,"inputWeight"));
            selectList.add(scanDataTemp);
        }
        return selectList;
    }

    /**
     * 查询时间段内的数据
     */
    @SuppressLint("CheckResult")
    private void getScanData() {
        // Does nothing until a window is set. A span over 86,400,000 ms is thrown here on the
        // calling thread before any query runs; a span of exactly one day is accepted.
        if(startTime!=0) {
            //查询跨度不能超过一天
            long offsetCount=endTime-startTime;
            if(offsetCount>1000*60*60*24){
                throw new IllegalArgumentException("查询扫描数据错误：数据跨度超过一天"+(endTime-startTime));
            }

            // Queries by the login user's code, the constant "1" and the window on an io thread;
            // doFinally reruns setBottom after success or error.
            Observable.just(scanDataEngine)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<BaseScanDbEngine, List<Map<String, String>>>() {

                        @Override
                        public List apply(BaseScanDbEngine baseScanDbEngine) throws Exception {
                            List list = scanDataEngine.queryByTime(loginUser.getCode(), "1",startTime,endTime);
                            return list;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::setBottom)
                    .compose(RxLifecycleUtils.bindToLifecycle())
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List list) throws Exception {
                            // The check needs at least two rows: the first and last scanTime
                            // values are parsed as longs, and a gap over one day in either
                            // direction rejects the whole result. A scanTime that does not parse
                            // also ends in the error consumer.
                            if (list.size() >= 2) {
                                Object first = list.get(0);
                                String firstScanTime = getField(first, "scanTime");

                                Object last = list.get(list.size() - 1);
                                String lastScanTime = getField(last, "scanTime");


                                long offset = Long.parseLong(lastScanTime) - Long.parseLong(firstScanTime);
                                if (Math.abs(offset) > 1000 * 60 * 60 * 24) {
                                    BuglyLog.e("firstScanTime", firstScanTime);
                                    BuglyLog.e("lastScanTime", lastScanTime);

                                    // The error consumer below logs the exception and the list
                                    // is not replaced. doFinally still runs setBottom.
                                    throw new IllegalArgumentException("查询扫描数据错误：数据跨度超过一天" + offset);
                                }

                            }

                            //清空上一次的
                            upLoadSelectList.clear();
                            // The selection is cleared before the data is replaced so old
                            // positions never point into the new list; then the total count and
                            // the day label are updated and select-all is reset.
                            adapter.setNewData(list);
                            tvTotalNum.setText(MessageFormat.format("共 {0} 单", adapter.getData().size()));
                            tvSelectAll.setText(ToolsUtil.formateOffsetDay(startTime));
                            setSelectAll(false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are only logged to Bugly; the displayed list stays as it was.
                            BuglyLog.e("getScanData", String.valueOf(throwable));
                        }
                    });
        }
    }

    /**
     * 通过反射获取属性值，取不到时返回空串
     */
    private String getField(Object obj,String name){
        // Reads a field declared directly on the object's runtime class, not an inherited one; a
        // missing field, an inaccessible field or a null value all return "". The object must be
        // non-null, since only the two reflection exceptions are caught.
        try{
            Class<?> aClass = obj.getClass();
            Field field = aClass.getDeclaredField(name);
            field.setAccessible(true);
            Object o = field.get(obj);
            if(o!=null){
                return o.toString();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * A zero errorCount gives a success toast and any other value a warning with the count; both
     * reload the list, which also clears the selection.
     */
    private void upLoadSuccess(int errorCount) {
        if (errorCount == 0) {
            MyToastUtils.showSuccessToast("上传成功");
        } else {
            MyToastUtils.showWarnToast("有"+errorCount+"条记录上传失败");
        }
        //更新页面
        getScanData();
    }

    /**
     * 按单号查询
     */
    @SuppressLint("CheckResult")
    public void search(String waybillNo){
        // Filters the current window by waybill number on an io thread and returns an empty list
        // when there is no engine. Results are applied the same way getScanData applies them but
        // without the one-day check, and errors are ignored.
        Observable.just(waybillNo)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<Object>>() {

                    @Override
                    public List<Object> apply(String s) throws Exception {
                        if (scanDataEngine == null) {
                            return new ArrayList<>();
                        } else {
                            return scanDataEngine.searchByTimeAndWaybillNo("1", startTime, endTime, s);
                        }
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::setBottom)
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Consumer<List<Object>>() {
                               @Override
                               public void accept(List<Object> beans) throws Exception {
                                   //清空上一次的
                                   upLoadSelectList.clear();
                                   adapter.setNewData(beans);
                                   tvTotalNum.setText(MessageFormat.format("共 {0} 单", adapter.getData().size()));
                                   tvSelectAll.setText(ToolsUtil.formateOffsetDay(startTime));
                                   setSelectAll(false);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }

                );


    }

    /**
     * Always stores the window but reloads only once the views are bound; if it is called earlier,
     * the getScanData call in init uses the stored values.
     */
    public void setTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        if(ivSelectAll!=null){
            getScanData();
        }
    }

    /**
     * Only updates the flag and the icon; callers must change upLoadSelectList themselves.
     */
    public void setSelectAll(boolean selectAll){
        isSelectAll=selectAll;
        ivSelectAll.setImageResource(isSelectAll? R.drawable.list_radio_sel:R.drawable.list_radio_nor);
    }
}
