/*
 * Searches registration records by a query confirmed on a custom in-app keyboard and shows them in
 * a paged, pull-to-refresh list grouped under date headers. Confirming on the keyboard stores the
 * query in searchCondition, resets pageNum to 1 and calls getRealAuthRecord. Pull-to-refresh and
 * load-more call the same method with the stored query. Each response flows through refreshData,
 * which replaces the list on page 1 or appends to it on later pages. setGroupData then turns the
 * raw records into header and item sections in mList, the list shared with the adapter, while
 * maxSize, computed from the server's total, gates load-more.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.android.view.keyboard.SoftKeyBoardHelper;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索实名登记
 */
@Route(path = "/business/realauth/RealnameRecordSearch")
public class RealnameRecordSearchActivity extends FBusinessActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    /**
     * Backing list handed to the adapter by reference; it is changed in place and the adapter is
     * notified afterwards, so it must not be reassigned after init.
     */
    private List<MySection> mList = null;
    private RealnameRecordSectionAdapter sectionAdapter = null;
    /**
     * 1-based page requested next; it is reset to 1 by refresh and confirm, raised by load-more
     * and lowered again when a request fails.
     */
    private int pageNum = 1;
    /**
     * Page count derived from the last response's total; stays 0 until a response with records
     * arrives.
     */
    private int maxSize = 0;//获取最大页数
    private int pageSize = 20;
    /**
     * Query confirmed from the search box, reused by refresh and load-more.
     */
    private String searchCondition = "";

    /**
     * Recreated on every showKeyBoard call, which also attaches a fresh confirm listener.
     */
    private SoftKeyBoardHelper keyBoardHelper = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_record_search;
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.tv_cancel, R.id.et_search})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.et_search:
                // Tapping the search box makes it focusable again and builds a new keyboard helper
                // that shows the keyboard.
                etSearch.setFocusable(true);
                showKeyBoard(true);
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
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
                // Requests the next page while pageNum has not passed maxSize; otherwise it only
                // ends the load-more animation. Before any search maxSize is 0, so a first
                // load-more just stops the spinner.
                if (pageNum <= maxSize) {
                    pageNum++;
                    getRealAuthRecord();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 with the last confirmed query, not the
                // current box text.
                pageNum = 1;
                getRealAuthRecord();
            }
        });

        showKeyBoard(true);
    }



    private void showKeyBoard(boolean isFocus) {
        keyBoardHelper = new SoftKeyBoardHelper(keyboardView, etSearch);
        keyBoardHelper.hideKeyboard();
        if (isFocus) keyBoardHelper.showKeyboard();
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String conValue) {
                keyBoardHelper.hideKeyboard();
                // The trimmed box text becomes the stored query; an all-space entry becomes empty
                // and takes the warning path in getRealAuthRecord.
                searchCondition = etSearch.getText().toString().trim();
                etSearch.clearFocus();
                pageNum = 1;
                getRealAuthRecord();
            }
        });
    }

    /**
     * 查询实名登记记录
     */
    private void getRealAuthRecord() {
        // Reads the stored query rather than the box text, because the box is emptied after each
        // successful search.
        String condition = searchCondition;
        // With no query, no request is sent: the list is cleared and the refresh and load-more
        // indicators are stopped, with load-more marked as exhausted.
        if (TextUtils.isEmpty(condition)) {
            MyToastUtils.showWarnToast("请输入运单号后4位");
            mList.clear();
            if (sectionAdapter != null) sectionAdapter.notifyDataSetChanged();

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            showLoadingProgress("");
            BusinessRemoteRequest.getRealAuthRecord(pageNum, pageSize, condition, new BaseResultCallBack<HttpResult<RespRealnameRecordBean>>() {
                @Override
                public void onSuccess(HttpResult<RespRealnameRecordBean> result) {
                    hideLoadingProgress();
                    // HttpResultHandler decides whether the response counts as a success; when it
                    // does not, the server message is shown and both indicators are stopped.
                    if (HttpResultHandler.handler(getContext(), result)) {
                        RespRealnameRecordBean respRealnameRecordBean = result.data;
                        if (respRealnameRecordBean != null) {
                            RespRealnameRecordBean.RecordsBean recordsBean = respRealnameRecordBean.getRecords();
                            if (recordsBean != null) {
                                int total = recordsBean.getTotal();
                                // Ceiling division: total 45 with pageSize 20 gives 44/20+1 = 3
                                // pages, total 40 gives 2, and total 0 gives 1 because -1/20
                                // truncates to 0.
                                maxSize = (total - 1) / pageSize + 1;//获取最大页数
                                List<RespRealnameRecordBean.RecordsBean.ListBean> list = recordsBean.getList();
                                refreshData(list);

                                // The search box is emptied after each successful search. A later
                                // refresh or load-more reuses the last confirmed query.
                                etSearch.setText("");
                                etSearch.clearFocus();
                            } else {
                                // A missing records block, or a missing body below, is treated as
                                // an empty page, which clears page 1 or ends load-more.
                                refreshData(null);
                            }
                        } else {
                            refreshData(null);
                        }
                    } else {
                        MyToastUtils.showErrorToast(result.resMessage);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(int errorCodeReal, String msg) {
                    hideLoadingProgress();
                    // A failed load-more rolls pageNum back so the next attempt asks for the same
                    // page again.
                    if (pageNum > 1) pageNum--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    MyToastUtils.showErrorToast(msg);
                }
            });
        }
    }


    /**
     * pageNum decides the mode: page 1 replaces mList, any later page appends; the adapter is
     * notified once afterwards in both cases.
     */
    private void refreshData(List<RespRealnameRecordBean.RecordsBean.ListBean> list) {
        if (pageNum == 1) {
            refresh(list);
        } else {
            load(list);
        }
        if (sectionAdapter != null) sectionAdapter.notifyDataSetChanged();
    }

    private void refresh(List<RespRealnameRecordBean.RecordsBean.ListBean> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            // A short first page means nothing more is expected, so load-more is disabled; a full
            // page of pageSize records re-enables it.
            if (list.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }

            setGroupData(list);
        } else {
            refreshLayout.setNoMoreData(true);
        }
        refreshLayout.finishRefresh();
    }

    private void load(List<RespRealnameRecordBean.RecordsBean.ListBean> list) {
        if (list != null && !list.isEmpty()) {

            setGroupData(list);

            // A page shorter than pageSize, or an empty one, ends paging; a full page leaves
            // load-more available.
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Groups records by creation date while keeping server order, since LinkedHashMap preserves
     * the order in which each date is first seen. Each record becomes a section carrying name,
     * waybill number, status, time and date fields; the groups are then appended to mList behind
     * date headers.
     */
    private void setGroupData(List<RespRealnameRecordBean.RecordsBean.ListBean> data) {
        String date_f = "";
        String timeF = "";
        LinkedHashMap<String, List<MySection>> groupMap = new LinkedHashMap<>();
        for (RespRealnameRecordBean.RecordsBean.ListBean bean : data) {
            date_f = DateUtils.getStringByFormat(bean.getSysCreatetime(), "yyyy-MM-dd");
            timeF = DateUtils.getStringByFormat(bean.getSysCreatetime(), "HH:mm");

            MultipleItemEntity entity = MultipleItemEntity.builder().
                    setField(MultipleFields.NAME, bean.getName()).
                    setField(MultipleFields.WAYBILLNO, bean.getMailNo()).
                    setField(MultipleFields.STATUS, bean.getStatus()).
                    setField(MultipleFields.TIME, timeF).
                    setField(MultipleFields.DATE, date_f).build();

            List<MySection> groupList = groupMap.get(date_f);
            if (groupList == null) {
                groupList = new ArrayList<>();
                groupList.add(new MySection(entity));
                // Keyed by the same yyyy-MM-dd string as date_f, so later records of that date
                // land in this list.
                groupMap.put(entity.getField(MultipleFields.DATE), groupList);
                continue;
            }
            groupList.add(new MySection(entity));
        }

        // adapter 设置数据
        for (Map.Entry<String, List<MySection>> entry : groupMap.entrySet()) {
            String date = entry.getKey();
            List<MySection> group = entry.getValue();
            //根据分页位置大小 判断当前数据是否是以前的date数据
            if (mList.size() > pageSize) {
                MySection lastSection = mList.get(mList.size() - 1);//查看最后一条数据所属 date
                if (lastSection != null) {
                    if (!TextUtils.equals(lastSection.t.getField(MultipleFields.DATE), date)) {
                        mList.add(new MySection(true, date));//新的时间分组 header数据
                    }
                }
            } else {
                mList.add(new MySection(true, date));//第一页 第一次加入数据
            }

            // Items follow their new header, or the earlier items of the same date, in server
            // order.
            mList.addAll(group);
        }
    }
}
