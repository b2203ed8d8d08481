/*
 * Lists the scanned intercepted waybills stored in the local database, page by page, and lets the
 * user pick some or all of them for feedback. getScanData queries a page on an IO thread and fills
 * the adapter on the main thread, and every load clears the current selection. The selection is
 * held in two places that must stay in step: each row's check flag and checkList. isAll and the
 * count label mirror them. Row taps, the select-all control and loads all update these together,
 * and the submit button passes checkList to interceptFeedBack.
 */
package cn.jaldavo.sxz.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.InterceptExpressDbEngine;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 拦截
 */
@Route(path = "/home/Intercept")
public class InterceptActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.tv_check_count)
    TextView tvCheckCount;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_recoder)
    TextView tvRecoder;
    @BindView(R.id.fl_more)
    FrameLayout flMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    private BaseQuickAdapter<InterceptExpress, BaseViewHolder> adapter;
    /**
     * True while every loaded row is selected; it drives the select-all checkbox and which label
     * is shown.
     */
    private boolean isAll;
    /**
     * Zero-based page number for the next query; it is reset on resume and raised before each
     * load-more.
     */
    private int page = 0;
    /**
     * Selected rows in the order they were chosen; every load empties it.
     */
    private List<InterceptExpress> checkList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercept;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRefreshLayout();
        initRecyclerView();
        // Records an analytics event each time the screen is set up.
        MobclickAgent.onEvent(getContext(), "c3-stop-record");
    }

    @Override
    public void setListener() {

    }

    /**
     * Reruns the query on every return to this screen, starting again from the first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Restarting at page 0 makes the load replace the list instead of appending to it.
        page = 0;
        getScanData();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so apart from onResume only load-more paging triggers queries.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the query, so the first load-more asks for page
                // 1.
                page++;
                getScanData();
            }
        });
    }

    /**
     * 分页获取扫描的拦截件数据
     */
    private void getScanData() {
        // Observable.just gets the database engine on the calling thread. The query in map then
        // runs on the IO scheduler, and the result is handled on the main thread.
        Observable.just(DbEngineUtils.getCommonDbEngine(InterceptExpressDbEngine.class))
                .map(interceptExpressesDb -> interceptExpressesDb.getScanInterceptData(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(interceptExpresses -> {
                    // Both spinners stop whatever the result; a null result changes nothing else.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (interceptExpresses != null) {

                        // Clearing the flags on the new rows and on the old selection, then
                        // emptying checkList, keeps flags and list in step after a load.
                        // Selections made on earlier pages are lost on load-more.
                        for (InterceptExpress interceptExpress : interceptExpresses) {
                            interceptExpress.setCheck(false);
                        }
                        for (InterceptExpress interceptExpress : checkList) {
                            interceptExpress.setCheck(false);
                        }
                        checkList.clear();
                        isAll = false;
                        checkbox.setChecked(isAll);
                        tvCheckCount.setText("全选(已选0)");
                        // Page 0 replaces the list and later pages are appended. An empty page
                        // marks the end, e.g. page 1 returning no rows shows the no-more-data
                        // state.
                        if (page == 0) {
                            adapter.setNewData(interceptExpresses);
                        } else {
                            if (interceptExpresses.size() <= 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            adapter.addData(interceptExpresses);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @OnClick({R.id.btn, R.id.fl_more, R.id.ll_all, R.id.tv_recoder})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Feedback needs at least one selected row.
                if (checkList.size() == 0) {
                    MyToastUtils.showWarnToast("请选择拦截件");
                } else {
                    interceptFeedBack();
                }
                break;
            case R.id.fl_more:
                ARouter.getInstance().build("/home/InterceptSearch")

                        .navigation();
                break;
            case R.id.ll_all:
                // checkList is emptied first, so after the loop it holds every loaded row or none.
                // E.g. with 5 loaded rows, turning select-all on checks all 5 and the label shows
                // 已选5.
                isAll = !isAll;
                checkbox.setChecked(isAll);
                List<InterceptExpress> data = adapter.getData();
                checkList.clear();
                for (InterceptExpress interceptExpress : data) {
                    interceptExpress.setCheck(isAll);
                    if (isAll) {
                        checkList.add(interceptExpress);
                    } else {
                        checkList.remove(interceptExpress);
                    }
                }
                tvCheckCount.setText(isAll ? "反选(已选" + data.size() + ")" : "全选(已选0)");
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_recoder:
                ARouter.getInstance().build("/home/InterceptHistory")
                        .navigation();
                break;
        }
    }

    /***
     * 拦截件反馈
     */
    private void interceptFeedBack() {
        showLoadingProgress("");
        // Employee and organisation codes come from the logged-in user record.
        User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode",user.getCode());
        params.put("orgCode",user.getCompanyCode());
        // Only the waybill numbers of the selected rows go into the parameters, as a list under
        // waybillNo.
        List<String> data = new ArrayList<>();
        for (InterceptExpress interceptExpress : checkList) {
            data.add(interceptExpress.getWaybillNo());
        }
        params.put("waybillNo",data);

        Log.e("data", GsonUtils.toJson(params));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(1)));
        // The adapter starts with no data; rows arrive through getScanData.
        adapter = new BaseQuickAdapter<InterceptExpress, BaseViewHolder>(R.layout.item_intercept, null) {
            @Override
            protected void convert(BaseViewHolder helper, InterceptExpress item) {
                // The row checkbox only reflects isCheck; taps are handled by the item click
                // listener below.
                helper.setChecked(R.id.checkbox, item.isCheck());
                helper.setText(R.id.tv_waybillNo, CommonUtils.checkIsEmpty(item.getWaybillNo()));
                helper.setText(R.id.tv_createOrgName, CommonUtils.checkIsEmpty(item.getCreateOrgName()));
                helper.setText(R.id.tv_remark, CommonUtils.checkIsEmpty(item.getRemark()));

            }
        };
        recyclerView.setAdapter(adapter);
        // Shown whenever the list has no rows.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling the row flag and adding it to or removing it from checkList keeps the
                // two in step; remove matches by equals().
                InterceptExpress interceptExpress = (InterceptExpress) adapter.getItem(position);
                interceptExpress.setCheck(!interceptExpress.isCheck());
                if (interceptExpress.isCheck()) {
                    checkList.add(interceptExpress);
                } else {
                    checkList.remove(interceptExpress);
                }
                // When the selection count equals the adapter's item count, select-all turns on,
                // e.g. 3 rows with all 3 tapped gives 反选(已选3). Any smaller count shows the
                // select-all label with that count.
                if (checkList.size() == adapter.getItemCount()) {
                    isAll = true;
                    checkbox.setChecked(isAll);
                    tvCheckCount.setText("反选(已选" + checkList.size() + ")");

                } else {
                    isAll = false;
                    checkbox.setChecked(isAll);
                    tvCheckCount.setText("全选(已选" + checkList.size() + ")");

                }
                // Redraws every row so the checkboxes match the flags.
                adapter.notifyDataSetChanged();
            }
        });
    }


}
