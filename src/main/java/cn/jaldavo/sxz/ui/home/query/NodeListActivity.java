/*
 * Lists organizations in a paged, pull-to-refresh list and opens a results screen for the tapped
 * entry. init reads cityId and districtId from the Intent, wires the refresh listener and the
 * adapter, then requests page 1. Every request goes through getOrganize, which sends pageNum,
 * pageSize, the optional city and district, and a fixed distanceRange. onSuccess replaces the list
 * for page 1, appends for later pages, and decides whether more pages exist. pageNum is the shared
 * cursor: load-more raises it before the call, refresh resets it to 1, and a failure steps it
 * back.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.OrganizeRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.WeakHashMap;

/**
 * Desc 网点列表
 */

@Route(path = "/home/NodeList")
public class NodeListActivity extends MineBusinessActivity {
    /**
     * The views below are bound by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created empty in initRecyclerView. getOrganize's callback writes into it, so init builds it
     * before the first request.
     */
    private BaseQuickAdapter<OrganizeRes.OrganizeList, BaseViewHolder> adapter;
    /**
     * Page cursor starting at 1. onLoadMore raises it before requesting, and onFailure lowers it
     * again, never below 1, so a failed page can be retried.
     */
    private int pageNum = 1;
    /**
     * Also the full-page threshold: a page with fewer than 20 items ends paging.
     */
    private int pageSize = 20;
    /**
     * init overwrites this from the Intent, so it may become null. TextUtils.isEmpty treats null
     * and "" alike, and in either case the key is left out of the request.
     */
    private String cityId = "";
    private String districtId;
    /**
     * Sent unchanged with every request; nothing in this class changes it.
     */
    private int distanceRange = 3000;

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_node_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getOrganize();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clears an earlier no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                getOrganize();
            }
        });
    }

    private void getOrganize() {
        showLoadingProgress("");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(districtId)) {
            params.put("districtId", districtId);
        }
        params.put("distanceRange", distanceRange);
        HomeRemoteRequest.searchOrganize(getRequestId(), params, new BaseResultCallBack<HttpResult<OrganizeRes>>() {
            @Override
            public void onSuccess(HttpResult<OrganizeRes> result) {
                hideLoadingProgress();
                refreshLayout.finishRefresh();
                // HttpResultHandler.handler decides whether the response counts as a success. If
                // it does not, only load-more is finished and the list is left as it was.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        if (pageNum == 1) {
                            // Page 1 replaces the whole list, even when the list is null; later
                            // pages are appended only when the list is non-null.
                            adapter.setNewData(result.data.getList());
                        } else if (result.data.getList() != null) {
                            adapter.addData(result.data.getList());
                        }
                        // Example with pageSize 20: a page of 20 items keeps load-more enabled,
                        // while 19 items, 0 items or a null list marks no more data.
                        if (result.data.getList() != null && result.data.getList().size() >= pageSize) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // The refresh indicator was already finished at the top of onSuccess.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4.0F)));
        adapter = new BaseQuickAdapter<OrganizeRes.OrganizeList, BaseViewHolder>(R.layout.item_nodelist, null) {
            @Override
            protected void convert(BaseViewHolder helper, OrganizeRes.OrganizeList item) {
                helper.setText(R.id.tv_fullName, item.getFullName());
                helper.setText(R.id.tv_phone, item.getOuterPhone());
                helper.setText(R.id.tv_address, item.getAddress());
            }
        };
        recyclerView.setAdapter(adapter);
        // The adapter shows this view when it holds no items, for example after a first page with
        // no results.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the tapped position is cast back to OrganizeList and passed to
                // /home/QueryResults as the "data" Parcelable.
                ARouter.getInstance().build("/home/QueryResults").withParcelable("data", (OrganizeRes.OrganizeList) adapter.getItem(position)).navigation();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before the listeners are set and before the first getOrganize, so even the first
        // request carries these filters.
        cityId = getIntent().getStringExtra("cityId");
        districtId = getIntent().getStringExtra("districtId");

        initRefreshLayout();
        initRecyclerView();
        getOrganize();
    }
}
