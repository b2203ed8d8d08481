/*
 * Shows a paged list of real-name records grouped under date headers, with a summary of today's
 * count and failures at the top. init sets up the list, adapter and pull-to-refresh, then fetches
 * page 1. Each fetch uses the shared pageNum. On success, refreshData either replaces the rows
 * (page 1) or appends to them, through setGroupData, which writes into the list held by the
 * adapter. A failed fetch shows the error and undoes any load-more page step.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.RespRealnameRecordBean;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.business.uploads.list.adapter.RealnameRecordSectionAdapter;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/business/realauth/RealnameRecord")
public class RealnameRecordActivity extends FBusinessActivity {
    @BindView(R.id.iv_rightIcon)
    ImageView iv_rightIcon;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Adapter's backing list of date headers and record rows in display order; setGroupData
     * changes it and refreshData then notifies the adapter.
     */
    private List<MySection> mList = null;
    private RealnameRecordSectionAdapter sectionAdapter = null;
    /**
     * 1-based page being requested; onLoadMore raises it before the call, and onLoadFailed lowers
     * it again if the call fails.
     */
    private int pageNum = 1;//当前页
    /**
     * Page count from the last response that had records; while it is 0, no load-more request is
     * sent.
     */
    private int maxSize = 0;//最大页数
    /**
     * Page size sent with each request, also used as the threshold for deciding that a page was
     * the last one.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_record;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        iv_rightIcon.setVisibility(View.VISIBLE);
        iv_rightIcon.setImageResource(R.drawable.search_gray);

        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.color_D8D8D8)));
        sectionAdapter = new RealnameRecordSectionAdapter(R.layout.item_group_realname_record, R.layout.item_group_sms_header_layout, mList);
        mRecyclerView.setAdapter(sectionAdapter);
        sectionAdapter.bindToRecyclerView(mRecyclerView);
        sectionAdapter.setEmptyView(R.layout.no_view_data_layout);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page only while pageNum has not passed maxSize, and otherwise
                // just stops the load-more indicator. Example: before any response sets maxSize it
                // is 0, so 1 <= 0 fails and nothing is requested.
                if (pageNum <= maxSize) {
                    pageNum++;
                    getRealAuthRecord("");
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes refreshData replace the rows instead of appending.
                pageNum = 1;
                getRealAuthRecord("");
            }
        });

        // First load, with an empty mailNoAfterFour, the same value that paging and refresh use.
        getRealAuthRecord("");
    }

    @OnClick({R.id.toolbar_right})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                ARouter.getInstance().build("/business/realauth/RealnameRecordSearch").navigation();
                break;
        }
    }

    private void getRealAuthRecord(String mailNoAfterFour) {
        showLoadingProgress("");
        BusinessRemoteRequest.getRealAuthRecord(pageNum, pageSize, mailNoAfterFour, new BaseResultCallBack<HttpResult<RespRealnameRecordBean>>() {
            @Override
            public void onSuccess(HttpResult<RespRealnameRecordBean> result) {
                hideLoadingProgress();
                // When the handler rejects the result, the server message is shown and the page
                // step is rolled back as for a network failure.
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespRealnameRecordBean respRealnameRecordBean = result.data;
                    if (respRealnameRecordBean == null) {
                        // Missing data still goes through refreshData, so on page 1 the list is
                        // cleared and the refresh indicator stops.
                        refreshData(null);
                    } else {
                        int currentTotal = respRealnameRecordBean.getTotal();
                        int fail = respRealnameRecordBean.getFail();
                        // The summary uses the top-level total and fail counts, while paging
                        // relies on records.getTotal.
                        tvTotal.setText(String.format("今日实名：%d条（失败%d条）", currentTotal, fail));
                        RespRealnameRecordBean.RecordsBean records = respRealnameRecordBean.getRecords();
                        if (records == null) {
                            refreshData(null);
                        } else {
                            int total = records.getTotal();
                            // Ceiling division gives the page count: total 45 with pageSize 20
                            // gives 44 / 20 + 1 = 3, total 40 gives 2, and total 0 gives 1 because
                            // -1 / 20 truncates to 0.
                            maxSize = (total - 1) / pageSize + 1;
                            List<RespRealnameRecordBean.RecordsBean.ListBean> list = records.getList();
                            refreshData(list);
                        }
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {
        // A failed load-more undoes the increment from onLoadMore, so the next attempt asks for
        // the same page; a failed first page only stops the refresh indicator.
        if (pageNum > 1) {
            pageNum--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void refreshData(List<RespRealnameRecordBean.RecordsBean.ListBean> list) {
        if (pageNum == 1) {
            refresh(list);
        } else {
            load(list);
        }

        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新
     */
    private void refresh(List<RespRealnameRecordBean.RecordsBean.ListBean> list) {
        // Cleared even when the new page is empty, so a refresh that returns nothing leaves the
        // empty view showing.
        mList.clear();

        if (list == null || list.isEmpty()) {
            refreshLayout.setNoMoreData(true);
        } else {
            // A page shorter than pageSize is taken as the last one and turns off load-more, while
            // a full page leaves it on.
            if (list.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }

            setGroupData(list);

        }
        refreshLayout.finishRefresh();
    }

    /**
     * 加载更多
     */
    private void load(List<RespRealnameRecordBean.RecordsBean.ListBean> list) {
        if (list == null || list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            setGroupData(list);

            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void setGroupData(List<RespRealnameRecordBean.RecordsBean.ListBean> list) {
        // LinkedHashMap keeps date groups in the order their first record appears in the page, so
        // the server's order is kept.
        LinkedHashMap<String, List<MySection>> groupMap = new LinkedHashMap<>();

        for (RespRealnameRecordBean.RecordsBean.ListBean record : list) {//遍历所有数据
            String date = DateUtils.getStringByFormat(record.getSysCreatetime(), "yyyy-MM-dd");
            String time = DateUtils.getStringByFormat(record.getSysCreatetime(), "HH:mm");

            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.NAME, record.getName())
                    .setField(MultipleFields.WAYBILLNO, record.getMailNo())
                    .setField(MultipleFields.STATUS, record.getStatus())
                    .setField(MultipleFields.TIME, time)
                    .setField(MultipleFields.DATE, date)
                    .build();

            List<MySection> groupList = groupMap.get(date);
            if (groupList == null) {
                groupList = new ArrayList<>();
                groupList.add(new MySection(entity));
                // The stored key is the entity's DATE field, the same date string used in the
                // lookup above, so later records of that day join this list.
                groupMap.put(entity.getField(MultipleFields.DATE), groupList);
            } else {//已添加该组
                groupList.add(new MySection(entity));
            }
        }//最后结果是，groupMap的每一个key值就是：date，值就是groupList
        for (Map.Entry<String, List<MySection>> entry : groupMap.entrySet()) {
            String title = entry.getKey();
            List<MySection> childList = entry.getValue();

            // 与上一条日期相同时不重复添加分组头
            if (mList.size() > pageSize) {
                // Reached once mList holds more than pageSize entries, as after a full first page
                // of 20 rows plus its headers. Example: if page 2 starts on the date that page 1
                // ended with, its rows continue under the old header.
                MySection mySection = mList.get(mList.size() - 1);
                if (mySection != null && !TextUtils.equals(mySection.t.getField(MultipleFields.DATE), title)) {
                    mList.add(new MySection(true, title));
                }
            } else {
                mList.add(new MySection(true, title));
            }
            // Rows are appended whether or not a header was added, so same-day rows from
            // consecutive pages stay together.
            mList.addAll(childList);
        }

    }

}
