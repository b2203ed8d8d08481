/*
 * Looks up intercepted waybills in the local database by waybill number, entered on a custom
 * keyboard or filled in from a scan, and lets the user pick one row. Every text change and every
 * scan result runs getScanData, which replaces the adapter's data and resets the selection index
 * pos to -1. Tapping a row moves the check mark and records its position in pos. The bottom button
 * requires pos to be set before interceptFeedBack gathers the chosen waybill number and the user's
 * codes into a parameter map. The button hides while the search box is tapped and reappears when
 * the keyboard confirms or cancels.
 */
package cn.jaldavo.sxz.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.InterceptExpressDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 拦截件搜索
 */

@Route(path = "/home/InterceptSearch")
public class InterceptSearchActivity extends MineBusinessActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;

    /**
     * Request code for the scan screen; onActivityResult acts only on results returned under this
     * code.
     */
    private static final int WAYBILLNO = 100;
    private BaseQuickAdapter<InterceptExpress, BaseViewHolder> adapter;
    /**
     * -1 means no row is selected; any other value is an adapter position. Each new search resets
     * it, because an old position would point into a replaced list.
     */
    private int pos = -1;//选择扫描件item是在第几个位置

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercept_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Both pull gestures are off, so the refresh layout only hosts the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Runs before the listeners are attached, so adapter already exists when the first text
        // change reaches getScanData.
        initRecyclerView();

        KeyBoardHelper keyBoardHelper = new KeyBoardHelper(keyboardView, etSearch);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                // Confirm shows the bottom button again and hides the keyboard; cancel shows the
                // button after the parent listener's own handling.
                btn.setVisibility(View.VISIBLE);
                keyBoardHelper.hideKeyboard();
            }

            @Override
            protected void onCancelClick(String string) {
                super.onCancelClick(string);
                btn.setVisibility(View.VISIBLE);
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search box hides the bottom button until the keyboard's confirm or
                // cancel brings it back.
                btn.setVisibility(View.GONE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Searches on every change with the trimmed text, so clearing the box also runs a
                // search.
                getScanData(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void setListener() {

    }

    /**
     * 扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled scan, leave the box and list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case WAYBILLNO:
                    String waybillno = data.getStringExtra("scan_result_data");
                    // setText also fires the text watcher's search with the trimmed value, and
                    // getScanData is then called again directly with the untrimmed value.
                    etSearch.setText(waybillno);
                    getScanData(waybillno);
                    break;
                default:
                    break;
            }
        }
    }

    private void getScanData(String waybillNo) {
        // The engine is fetched on the calling thread when just is evaluated, and observeOn places
        // the subscriber, including the search itself, on the main thread. compose ties the chain
        // to the screen's lifecycle through RxLifecycleUtils.
        Observable.just(DbEngineUtils.getCommonDbEngine(InterceptExpressDbEngine.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(interceptExpressesDb -> {
                    List<InterceptExpress> interceptExpresses = interceptExpressesDb.search(waybillNo);
                    if (interceptExpresses != null && interceptExpresses.size() > 0) {
                        // Clears every check flag so no row in the new result looks selected,
                        // matching the reset of pos to -1.
                        for (InterceptExpress employee : interceptExpresses) {
                            employee.setCheck(false);
                        }
                        // tvSearchResult is visible only while there are matches.
                        tvSearchResult.setVisibility(View.VISIBLE);
                        pos = -1;
                        adapter.setNewData(interceptExpresses);
                    } else {
                        tvSearchResult.setVisibility(View.GONE);
                        pos = -1;
                        if (null != adapter) {
                            // With no matches the list is emptied, which brings up the empty view
                            // set in initRecyclerView.
                            adapter.setNewData(null);
                        }
                    }
                });
    }


    @OnClick({R.id.iv_scan, R.id.tv_cancel, R.id.btn})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Opens the scan screen for a result under WAYBILLNO, which onActivityResult reads
                // back into the search box.
                ARouter.getInstance().build("/home/ScanWayWillNo").navigation(getContext(), WAYBILLNO);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn:
                // Until a row has been tapped since the last search, the button only shows a
                // warning.
                if (pos == -1) {//没有选择
                    MyToastUtils.showWarnToast("请选择拦截件");
                    return;
                }
                interceptFeedBack();
                break;
        }
    }

    /**
     * 组装拦截反馈参数
     */
    private void interceptFeedBack() {
        // Puts into params the selected row's waybill number, wrapped in a one-element list,
        // together with the logged-in user's code and company code. pos must index the current
        // data, which the check in bindView and the resets in getScanData keep true.
        showLoadingProgress("");
        List<String> checkList = new ArrayList<>();
        checkList.add(adapter.getItem(pos).getWaybillNo());
        User loginUser = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", loginUser.getCode());// 操作人工号
        params.put("orgCode", loginUser.getCompanyCode());//网点编码
        params.put("waybillNo", checkList); //运单号
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 1dp of spacing between rows.
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(1f)));
        // Starts with no data; rows arrive only through getScanData.
        adapter = new BaseQuickAdapter<InterceptExpress, BaseViewHolder>(R.layout.item_intercept, null) {
            @Override
            protected void convert(BaseViewHolder helper, InterceptExpress item) {
                // The checkbox mirrors each item's check flag, which onItemClick flips; the text
                // fields pass through CommonUtils.checkIsEmpty first.
                helper.setChecked(R.id.checkbox, item.isCheck());
                helper.setText(R.id.tv_waybillNo, CommonUtils.checkIsEmpty(item.getWaybillNo()));
                helper.setText(R.id.tv_createOrgName, CommonUtils.checkIsEmpty(item.getCreateOrgName()));
                helper.setText(R.id.tv_remark, CommonUtils.checkIsEmpty(item.getRemark()));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with row 2 checked and pos 2, tapping row 5 flips row 2 off and row 5
                // on, and pos becomes 5. Tapping row 2 again while it is pos flips it off and then
                // on, so it stays checked.
                if (pos != -1) {
                    //把之前选择的件变为不选择
                    ((InterceptExpress) adapter.getItem(pos)).setCheck(!((InterceptExpress) adapter.getItem(pos)).isCheck());
                }
                pos = position;
                ((InterceptExpress) adapter.getItem(position)).setCheck(!((InterceptExpress) adapter.getItem(position)).isCheck());
                // Redraws the whole list because up to two rows may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

}
