/*
 * Lists the individual waybills behind one day's delivery subsidy, 20 rows per page. The header
 * shows totalCount and totalCost from the route extras, and initDataView's autoRefresh loads the
 * first page. Each query sends cDate as both beginDate and endDate. getDataSucess then replaces
 * the list for page 1 or appends for later pages, and sets the no-more-data state from the size of
 * the returned page.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.DeliverySubsideDInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 配送补贴明细
 */
@Route(path = "/user/report/DeliverySubsideDetail")
public class DeliverySubsideDetailActivity extends MineBusinessActivity {

    /**
     * Route extras, filled under the same keys the summary screen puts. cDate is the date without
     * dashes and is used as both query bounds.
     */
    @Autowired
    String cDate, totalCount, totalCost, postmanCode;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    @BindView(R.id.tv_lable3)
    TextView tvLable3;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_totalCost)
    TextView tvTotalCost;
    @BindView(R.id.dataView)
    RecyclerView dataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BaseQuickAdapter<DeliverySubsideDInfo.ListBean, BaseViewHolder> mAdapter;
    /**
     * The page most recently requested. getDataSucess reads this field, not queryData's parameter,
     * to decide between replacing and appending, so callers set it before querying.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    List<DeliverySubsideDInfo.ListBean> mData;
    WeakHashMap<String, String> parms;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_express_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Relabels the shared layout's columns; the middle column shows the waybill number instead
        // of a count.
        tvLable1.setText("日期");
        tvLable2.setText("运单号");
        tvLable3.setText("直补金额/元");
        tvTotalCount.setText("直补数量：" + totalCount);
        tvTotalCost.setText("直补金额：" + totalCost);
        initDataView();
    }

    /**
     * 初始化展示列表
     */
    private void initDataView() {
        mData = new ArrayList<>();
        dataView.setLayoutManager(new LinearLayoutManager(this));
        dataView.setAdapter(mAdapter = new BaseQuickAdapter<DeliverySubsideDInfo.ListBean, BaseViewHolder>(R.layout.item_arrow_view_layout2, mData) {
            @Override
            protected void convert(BaseViewHolder helper, DeliverySubsideDInfo.ListBean item) {
                // Same trimming as the summary list: YYYY-MM-DD shows as MM/DD, and an empty date
                // shows as blank.
                helper.setText(R.id.tv_date, !TextUtils.isEmpty(item.getAccountDate()) ? item.getAccountDate().substring(item.getAccountDate().indexOf("-") + 1, item.getAccountDate().length()).replace("-", "/") : "");
                helper.setText(R.id.tv_count, item.getShipmentNo());
                helper.setText(R.id.tv_cost, item.getFee());
                // Detail rows have no click listener, so the row arrow is hidden.
                helper.getView(R.id.iv_arrow).setVisibility(View.GONE);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is derived from the row count: 40 rows with a pageSize of 20 gives
                // page 3. A count of zero, or one that is not a multiple of the page size, means
                // the last page was short, so loading just stops.
                if (mData.size() != 0 && mData.size() % pageSize == 0) {
                    pageNum = mData.size() / pageSize + 1;
                    queryData(pageNum, pageSize);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes getDataSucess replace the list instead of appending
                // to it.
                pageNum = 1;
                queryData(pageNum, pageSize);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
    }

    /**
     * page and rows are sent as decimal strings. A handler rejection or a failure stops both
     * spinners and leaves the list unchanged.
     */
    private void queryData(int pageNum, int pageSize) {
        parms = new WeakHashMap<>();
        parms.put("beginDate", cDate);
        parms.put("endDate", cDate);
        parms.put("postmanCode", postmanCode);
        parms.put("page", pageNum + "");
        parms.put("rows", pageSize + "");

        UserRemoteRequest.getDeliverySubsideDInfo(getRequestId(), parms, new BaseResultCallBack<HttpResult<DeliverySubsideDInfo>>() {
            @Override
            public void onSuccess(HttpResult<DeliverySubsideDInfo> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    getDataSucess(result.data.getList());
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void getDataSucess(List<DeliverySubsideDInfo.ListBean> result) {
        if (pageNum == 1) {
            refresh(result);
        } else {
            load(result);
        }
        // notifyDataSetChanged runs after both paths, because each one changes mData directly.
        mAdapter.notifyDataSetChanged();
    }

    public void refresh(List<DeliverySubsideDInfo.ListBean> result) {
        mData.clear();
        if (result != null) {
            mData.addAll(result);
        }
        // No rows, or fewer than pageSize, means the first page was also the last, so load-more is
        // disabled; a full page re-enables it.
        if (result == null || result.isEmpty()) {
            refreshLayout.setNoMoreData(true);
        } else if (result.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        refreshLayout.finishRefresh();
    }

    public void load(List<DeliverySubsideDInfo.ListBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            mData.addAll(datas);
            // A short page is the last one. An empty or null page also ends loading, and adds no
            // rows.
            if (datas.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
