/*
 * Lets the user look up a parcel by waybill number and opens the tracking screen with the results.
 * A number can be typed on the custom keyboard, scanned, passed in the launching intent, or tapped
 * in the history list. Every lookup goes through getTraceListByWaybillNo, then
 * getDeliveryListFromServer, then routes to "/sto/waybill/track". The isSave flag is set before
 * each lookup and read in the delivery callback, so only numbers not yet in history get a new
 * entry. History lives in queryRecord, newest first, is capped at SAVECOUNT, is stored as JSON
 * under QUERY_RECORD, and is reloaded on every resume.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.ExpressDetail;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.ExpressQueryEntity;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * desc   : 快件查询
 */
@Route(path = "/home/ExpressQuery")
public class ExpressQueryActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.ll_recode)
    LinearLayout llRecode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Request code for the scan screen; onActivityResult matches it to pick up the scanned number.
     */
    private static final int WAYBILLNO = 0x64;
    /**
     * Most history entries kept; saveQueryHistory drops the oldest once a new one pushes the list
     * past this.
     */
    private static final int SAVECOUNT = 20;
    /**
     * Cache key for the JSON-stored history, shared by load, save and clear.
     */
    public static final String QUERY_RECORD = "queryRecord";


    private BaseQuickAdapter<ExpressQueryEntity, BaseViewHolder> adapter;

    /**
     * In-memory history, newest first, and the list noSave checks for duplicates.
     */
    private List<ExpressQueryEntity> queryRecord = new ArrayList<>();
    private KeyBoardHelper keyBoardHelper;
    /**
     * Set just before each lookup and read later in the delivery success callback, so it must be
     * assigned before getTraceListByWaybillNo is called.
     */
    private boolean isSave = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_express_query;
    }

    @Override 
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String waybillno = getIntent().getStringExtra("waybillno");
        // The list only shows local history, so pull-to-refresh and load-more are both off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        initRecyclerView();
        // A number passed in the intent is checked and, if valid, looked up right away; history is
        // loaded first so noSave can see existing entries.
        if (!TextUtils.isEmpty(waybillno)) {
            if (ScanRuleManager.getInstance().isWaybillCode(waybillno)) {
                getHistory();
                request(waybillno.trim());
            } else {
                MyToastUtils.showWarnToast("请输入正确的运单号");
            }
        }
        keyBoardHelper = new KeyBoardHelper(keyboardView, etSearch);
        // Keyboard confirm sends the raw input, without trimming, into the same lookup path as a
        // scan.
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String waybillNo) {

                if (TextUtils.isEmpty(waybillNo)) {
                    MyToastUtils.showWarnToast("运单号不能为空");
                } else {
                    // noSave is true when the number is already in history, so isSave is true only
                    // for a new number.
                    if (noSave(waybillNo)) {
                        isSave = false;
                    } else {
                        isSave = true;
                    }
                    getTraceListByWaybillNo(waybillNo);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHistory();
    }

    /**
     * Linear scan of queryRecord with exact string equality; true means a matching record exists.
     */
    private boolean noSave(String waybillNo) {
        boolean found = false;
        for (ExpressQueryEntity record : queryRecord) {
            if (waybillNo.equals(record.getWaybillNo())) {
                found = true;
                break;
            }
        }
        return found;
    }

    private void getHistory() {
        // Cleared first so repeated calls, for example on every resume, don't stack duplicate
        // entries.
        queryRecord.clear();
        String cacheJson = CommonUtils.getCacheJson(queryRecord.getClass(), QUERY_RECORD);
        // No cached JSON hides the history section.
        if (TextUtils.isEmpty(cacheJson)) {
            llRecode.setVisibility(View.GONE);
        } else {
            llRecode.setVisibility(View.VISIBLE);
            // The adapter gets the parsed list while queryRecord gets its own copy of the entries.
            List<ExpressQueryEntity> history = GsonUtils.fromJson(cacheJson, new TypeToken<List<ExpressQueryEntity>>() {
            }.getType());
            queryRecord.addAll(history);
            adapter.setNewData(history);

        }
    }

    /**
     * Syncs the history section's visibility with queryRecord after a save or a clear.
     */
    private void showRecode() {
        if (queryRecord.size() > 0) {
            llRecode.setVisibility(View.VISIBLE);
        } else {
            llRecode.setVisibility(View.GONE);
        }
    }

    /**
     * Prepends the entry and trims at most one, e.g. 20 records plus 1 gives 21, the last is
     * removed and 20 are kept and written back to the cache.
     */
    private void saveQueryHistory(ExpressQueryEntity temp) {
        queryRecord.add(0, temp);
        if (queryRecord.size() > SAVECOUNT) {
            queryRecord.remove(queryRecord.size() - 1);
        }
        adapter.setNewData(queryRecord);
        //保存历史
        CommonUtils.saveCacheJson(queryRecord, QUERY_RECORD);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ExpressQueryEntity, BaseViewHolder>(R.layout.item_express_query, null) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressQueryEntity item) {
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                helper.setText(R.id.tv_date, item.getQueryDate());
                helper.setText(R.id.tv_state, CommonUtils.checkIsEmpty(item.getScanType()));
                // A remark row is shown only when the remark is non-empty; otherwise the view is
                // hidden so recycled rows drop stale text.
                if (!TextUtils.isEmpty(item.getRemark())) {
                    helper.setVisible(R.id.tv_remark, true);
                    helper.setText(R.id.tv_remark, "备注：" + item.getRemark());
                } else {
                    helper.getView(R.id.tv_remark).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpressQueryEntity item = (ExpressQueryEntity) adapter.getItem(position);
                // A tapped record is already in history, so no new entry is saved for it.
                isSave = false;
                getTraceListByWaybillNo(item.getWaybillNo());
            }
        });
    }

    /**
     * Second step of a lookup: fetches delivery details and hides the loading shown by
     * getTraceListByWaybillNo, whether the call succeeds or fails.
     */
    public void getDeliveryListFromServer(final String waybillNo, final List<ExpressDetail.TraceListBean> traceList) {

        HomeRemoteRequest.getDeliveryDetail(getRequestId(), waybillNo, new BaseResultCallBack<HttpResult<Delivery>>() {
            @Override
            public void onSuccess(HttpResult<Delivery> result) {
                hideLoadingProgress();
                // On a "000" code, a new history entry is saved if isSave is set, and the tracking
                // screen opens with the delivery and the trace list.
                if (TextUtils.equals("000", result.respCode)) {
                    //保存记录
                    if (isSave) {
                        // The entry is stamped with today's date as yyyy-MM-dd.
                        ExpressQueryEntity expressQueryEntity = new ExpressQueryEntity(waybillNo, CommonUtils.dateToString(new Date(), "yyyy-MM-dd"));
                        if (traceList != null && traceList.size() > 0) {
                            // The status text comes from the first trace in the list, prefixed
                            // with a fixed character.
                            expressQueryEntity.setScanType("已" + CommonUtils.checkIsEmpty(traceList.get(0).getScanType()));
                        }
                        saveQueryHistory(expressQueryEntity);
                        // The input is cleared only after a new entry is saved.
                        etSearch.setText("");
                        showRecode();
                    }
                    //查询详情数据
                    ARouter.getInstance().build("/sto/waybill/track").withString("waybillNo", waybillNo)
                            .withParcelable("delivery", result.data)
                            .withObject("traceList", traceList)
                            .navigation();

                } else {
                    // Any code other than "000" shows a single-button dialog and does not
                    // navigate.
                    new RemindDialog(getContext()).builder().hideCancelBtn().setConfirmBtn("确定").setContent("查询失败，请稍后重试").create();

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * desc   : 根据运单号返回物流轨迹数据
     */
    private void getTraceListByWaybillNo(final String waybillNo) {
        // Numbers that fail ScanRuleManager's waybill rule stop here with a warning, before any
        // request or loading indicator.
        if (!ScanRuleManager.getInstance().isWaybillCode(waybillNo)) {
            MyToastUtils.showWarnToast("请输入正确的运单号");
            return;
        }
        // Loading stays visible across both requests when traces exist; each exit path below hides
        // it.
        showLoadingProgress("");
        HomeRemoteRequest.getTraceListByWaybillNo(waybillNo, getRequestId(),
                new BaseResultCallBack<HttpResult<List<ExpressDetail.TraceListBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<ExpressDetail.TraceListBean>> result) {
                        if (TextUtils.equals("000", result.respCode)) {
                            // With no traces, the tracking screen opens with only the number; no
                            // delivery request is made and no history is saved.
                            if (result.data == null || result.data.isEmpty()) {
                                hideLoadingProgress();
                                ARouter.getInstance().build("/sto/waybill/track").withString("waybillNo", waybillNo).navigation();
                            } else {
                                // Non-empty traces go on to the delivery request, which handles
                                // saving and navigation.
                                getDeliveryListFromServer(waybillNo,result.data);
                            }
                        } else {
                            hideLoadingProgress();
                            new RemindDialog(getContext()).builder().hideCancelBtn().setConfirmBtn("确定").setContent("查询失败，请稍后重试").create();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast(msg);
                    }
                });
    }


    @OnClick({R.id.iv_scan, R.id.tv_delete})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Opens the scanner for a result; the scanned number returns through
                // onActivityResult with WAYBILLNO.
                ARouter.getInstance().build("/home/ScanWayWillNo").navigation(getContext(), WAYBILLNO);
                break;
            case R.id.tv_delete:
                // Clearing asks for confirmation first; only the confirm button runs the listener.
                new RemindDialog(getContext()).builder().setCancelBtn("取消").setConfirmBtn("确定").setContent("确认清空所有历史记录")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Clears the stored cache, the in-memory list and the adapter
                                // together, so a later getHistory finds nothing to reload.
                                CommonUtils.clearCache(QUERY_RECORD);
                                queryRecord.clear();
                                adapter.setNewData(null);
                                showRecode();
                            }
                        }).create();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case WAYBILLNO:
                    // The scanner returns the number under "scan_result_data"; empty values are
                    // skipped silently.
                    String waybillno = data.getStringExtra("scan_result_data");
                    if (!TextUtils.isEmpty(waybillno)) {
                        if (ScanRuleManager.getInstance().isWaybillCode(waybillno)) {
                            request(waybillno.trim());
                        } else {
                            MyToastUtils.showWarnToast("请输入正确的运单号");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shared by intent and scan input: shows the number in the search box, sets isSave from
     * history, then starts the lookup.
     */
    private void request(String waybillno) {
        etSearch.setText(waybillno);
        // Places the cursor after the last character of the filled-in number.
        etSearch.setSelection(waybillno.length());
        if (noSave(waybillno)) {
            isSave = false;
        } else {
            isSave = true;
        }
        getTraceListByWaybillNo(waybillno);
    }
}
