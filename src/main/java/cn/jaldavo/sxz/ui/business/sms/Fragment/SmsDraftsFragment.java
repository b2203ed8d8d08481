/*
 * Shows the user's SMS drafts as a paged list, with date header rows above the drafts of each day,
 * fetched from the server with a shared query bean. Pull-to-refresh resets to page 1 and load-more
 * fetches the next page; both run getDraftMsg. Its callback passes the result to refreshData,
 * which replaces or appends rows, or to rollBackLoadMore on failure. pageNum, maxSize and mList
 * are shared by these paths, so pageNum must be set before getDraftMsg is called. A long press
 * deletes a draft after confirmation, a tap hands the draft on through events and closes the host,
 * and an incoming query event swaps the query bean and reloads.
 */
package cn.jaldavo.sxz.ui.business.sms.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqSmsQueryBean;
import cn.jaldavo.bean.resp.RespDraftMsgBean;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.sms.adapter.SmsDraftsAdapter;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmsDraftsFragment extends MineBusinessFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder unbinder;
    /**
     * 1-based page of the most recent request; load-more raises it before fetching and
     * rollBackLoadMore lowers it again when that fetch fails.
     */
    private int pageNum = 1;
    /**
     * Page count derived from the server's total in getDraftMsg; stays 0 until the first
     * successful response.
     */
    private int maxSize = 0;
    private int pageSize = 20;
    private SmsDraftsAdapter mAdapter;

    /**
     * Flat row list backing the adapter: each date header is followed by its draft rows, so
     * adapter positions index straight into it.
     */
    private List<MySection> mList = new ArrayList<>();
    private ReqSmsQueryBean mReqSmsQueryBean = new ReqSmsQueryBean();
    /**
     * Read from the arguments in init; when false, nothing is loaded at start and getDraftMsg only
     * sends a request once the query bean carries a keyword.
     */
    private boolean isRequestData = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_outbox;
    }

    public static SmsDraftsFragment newInstance(boolean isRequestData) {
        SmsDraftsFragment fragment = new SmsDraftsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRequestData", isRequestData);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so onReciverEvent only receives events
        // while the view exists.
        EventBusUtil.register(this);
        isRequestData = getArguments().getBoolean("isRequestData");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.px2dp(2.0F), SendUtils.getColor(R.color.color_D8D8D8)));
        mAdapter = new SmsDraftsAdapter(R.layout.item_sms_drafts_rcv, R.layout.item_group_sms_header_layout, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no draft fields, so long presses on them are ignored.
                if (!mList.get(position).isHeader) {
                    delSmsDrafts(position);
                }
                return true;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (mList.get(position).isHeader == false) {
                    // The OBJ field holds the DraftMsgBean stored by setGroupData, so the whole
                    // record is passed on rather than just the display fields.
                    RespDraftMsgBean.DraftMsgBean draftMsgBean = (RespDraftMsgBean.DraftMsgBean) mList.get(position).t.getField(MultipleFields.OBJ);
                    //未对短信发送内容做是否富文本内容的判断
                    EventBusUtil.sendEvent(new Event(68, draftMsgBean));
                    // Both events are sent before the host is closed with finish.
                    EventBusUtil.sendEvent(new Event(200));
                    getContext().finish();
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the next page only while pageNum has not passed the page count from the
                // last response; otherwise the footer switches to its no-more-data state without a
                // request.
                if (pageNum <= maxSize) {
                    pageNum++;
                    getDraftMsg();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes refreshData replace mList instead of appending, and clearing the
                // no-more-data flag lets load-more work again after an earlier last page.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                getDraftMsg();
            }
        });
        // With isRequestData false the list stays empty until a query event arrives.
        if (isRequestData) {
            getDraftMsg();
        }
    }

    /**
     * The row position is captured at long-press time, and the draft id is only read from that row
     * when the user confirms.
     */
    private void delSmsDrafts(int position) {
        //删除草稿箱短信
        ScanDialog scanDialog = new ScanDialog(getContext());
        scanDialog.builder()
                .setTitile("提示")
                .setContent("确认删除该条短信草稿")
                .setConfirmBtn("确定")
                .setCancelBtn("取消")
                .setOnFinishListener(new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        String id = (String) mList.get(position).t.getField(MultipleFields.ID);
                        deleteDraftMsg(position, id);
                    }
                })
                .create();
    }

    @Override
    public void setListener() {

    }

    /**
     * On success the row is dropped and page 1 is reloaded so headers and paging are rebuilt from
     * server data; on rejection or failure the list is untouched and only an error toast is shown.
     */
    private void deleteDraftMsg(int position, String id) {
        showLoading("");
        SmsAndCallRemoteRequest.deleteSmsDraftMsg(getRequestId(), id,
                new BaseResultCallBack<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        hideLoading();
                        if (HttpResultHandler.handler(getContext(), result)) {
                            MyToastUtils.showSuccessToast(result.resMessage);
                            // The row is removed locally at once, and the list is then fetched again from page 1.
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                            pageNum = 1;
                            refreshLayout.setNoMoreData(false);
                            getDraftMsg();
                        } else {
                            MyToastUtils.showErrorToast(result.resMessage);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoading();
                        MyToastUtils.showErrorToast(msg);
                    }
                });
    }

    /**
     * Fills the shared query bean with the current page, the page size and the draft filters, then
     * requests that page. The response feeds refreshData; a rejected or failed request goes to
     * rollBackLoadMore. Nothing happens when mReqSmsQueryBean is null.
     */
    private void getDraftMsg() {
        if (mReqSmsQueryBean != null) {
            mReqSmsQueryBean.setPageNum(pageNum);
            mReqSmsQueryBean.setPageSize(pageSize);
            mReqSmsQueryBean.setScheduled("0");//查询短信草稿箱
            // The bean is changed in place on every call, including one received through
            // onReciverEvent, so its status is always sent empty.
            mReqSmsQueryBean.setStatus("");
            String keyword = mReqSmsQueryBean.getKeyword();
            // With isRequestData false and no keyword, no request is made: refreshData(null)
            // empties the list on page 1, or ends load-more with no more data on later pages.
            if (!isRequestData && TextUtils.isEmpty(keyword)) {
                refreshData(null);
                return;
            }
            Logger.i("草稿箱req：" + GsonUtils.toJson(mReqSmsQueryBean));
            showLoadingProgress("");
            SmsAndCallRemoteRequest.getDraftMsg(getRequestId(), mReqSmsQueryBean,
                    new BaseResultCallBack<HttpResult<RespDraftMsgBean>>() {
                        @Override
                        public void onSuccess(HttpResult<RespDraftMsgBean> result) {
                            hideLoadingProgress();
                            if (HttpResultHandler.handler(getContext(), result)) {
                                RespDraftMsgBean respDraftMsgBean = result.data;
                                if (respDraftMsgBean != null) {
                                    int total = respDraftMsgBean.getTotal();
                                    // Ceiling division: with pageSize 20, a total of 45 gives 44 /
                                    // 20 + 1 = 3 pages and a total of 40 gives 39 / 20 + 1 = 2; a
                                    // total of 0 gives 1, because Java integer division truncates
                                    // -1 / 20 to 0.
                                    maxSize = (total - 1) / pageSize + 1;
                                    List<RespDraftMsgBean.DraftMsgBean> list = respDraftMsgBean.getList();
                                    // && binds tighter than ||, so the toast appears when the list
                                    // is null, or when it is empty and isRequestData is false.
                                    if (list == null || list.isEmpty() && !isRequestData) {
                                        MyToastUtils.showSuccessToast("暂无数据");
                                    }
                                    refreshData(list);
                                }
                            } else {
                                rollBackLoadMore();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            hideLoadingProgress();
                            MyToastUtils.showErrorToast(msg);
                            rollBackLoadMore();
                        }
                    });

        }
    }

    /**
     * Undoes the page step of a failed load-more so the next attempt asks for the same page again;
     * at page 1 the request came from a refresh, so that animation is ended instead.
     */
    private void rollBackLoadMore() {
        if (pageNum > 1) {
            pageNum--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * pageNum picks the mode: page 1 replaces all rows, any later page appends to them.
     */
    private void refreshData(List<RespDraftMsgBean.DraftMsgBean> list) {
        if (pageNum == 1) {
            refresh(list);
        } else {
            load(list);
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Rows are cleared even when the new list is empty, and a page shorter than pageSize marks the
     * end of data so load-more is not offered.
     */
    private void refresh(List<RespDraftMsgBean.DraftMsgBean> list) {
        mList.clear();
        if (list == null || list.isEmpty()) {
            refreshLayout.setNoMoreData(true);
        } else {
            if (list.size() < pageSize)
                refreshLayout.setNoMoreData(true);
            setGroupData(list);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * An empty page or one shorter than pageSize ends load-more with no more data; a full page
     * leaves load-more available.
     */
    private void load(List<RespDraftMsgBean.DraftMsgBean> list) {
        if (list == null || list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            setGroupData(list);
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * Turns one page of drafts into rows appended to mList. Records are bucketed by their
     * yyyy-MM-dd date in a LinkedHashMap, which keeps dates in the order the server returned them,
     * and each bucket's rows follow its header.
     */
    private void setGroupData(List<RespDraftMsgBean.DraftMsgBean> list) {

        LinkedHashMap<String, List<MySection>> groupMap = new LinkedHashMap<>();
        for (RespDraftMsgBean.DraftMsgBean record : list) {
            // 时间
            String createTime = record.getCreateTime();
            // A createTime shorter than 19 characters, such as a 16-character yyyy-MM-dd HH:mm
            // value, gets ":00" appended so it has the full yyyy-MM-dd HH:mm:ss form.
            if (!TextUtils.isEmpty(createTime) && createTime.length() < 19) {
                createTime = record.getCreateTime() + ":00";//补全秒
            }
            String date = DateUtils.getStringByFormat(createTime, "yyyy-MM-dd");
            String time = DateUtils.getStringByFormat(createTime, "HH:mm");

            MultipleItemEntity itemEntity
                    = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, record.getId())
                    .setField(MultipleFields.MOBILE, record.getMobiles())
                    .setField(MultipleFields.TITLE, record.getTitle())
                    .setField(MultipleFields.STATUS, record.getStatus())
                    .setField(MultipleFields.CONTENT, record.getContent())
                    .setField(MultipleFields.SCHEDULED, record.getScheduled())
                    .setField(MultipleFields.SCHEDULEDTIME, record.getScheduledTime())
                    .setField(MultipleFields.TIME, time)
                    .setField(MultipleFields.DATE, date)
                    .setField(MultipleFields.CREATETIME, createTime)
                    .setField(MultipleFields.OBJ, record)
                    .build();
            //按日期分组
            List<MySection> groupList = groupMap.get(date);
            if (groupList == null) {
                groupList = new ArrayList<>();
                groupList.add(new MySection(itemEntity));
                groupMap.put(itemEntity.getField(MultipleFields.DATE), groupList);
            } else {
                groupList.add(new MySection(itemEntity));
            }
        }
        for (Map.Entry<String, List<MySection>> entry : groupMap.entrySet()) {
            String title = entry.getKey();
            List<MySection> childList = entry.getValue();
            // Once mList holds more than pageSize rows, an appended page may begin with the date
            // that ended the previous page; the header is then skipped so that date keeps a single
            // header.
            if (mList.size() > pageSize) {
                MySection mySection = mList.get(mList.size() - 1);
                if (mySection != null && !TextUtils.equals((CharSequence) mySection.t.getField(MultipleFields.DATE), title)) {
                    mList.add(new MySection(true, title));
                }
            } else {
                // While mList holds at most pageSize rows, every bucket gets its own header.
                mList.add(new MySection(true, title));
            }
            mList.addAll(childList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the inflated root; the Unbinder is kept so onDestroyView
        // can release them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs on the main thread. A SMS_DRAFTS_CODE event with a query bean replaces the current
     * query and reloads from page 1; a keyword in that bean also lifts the isRequestData gate in
     * getDraftMsg. Other codes and null data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case TypeConstant.SMS_DRAFTS_CODE:
                    //刷新
                    ReqSmsQueryBean smsQueryBean = (ReqSmsQueryBean) event.getData();
                    if (smsQueryBean != null) {
                        mReqSmsQueryBean = smsQueryBean;
                        pageNum = 1;
                        refreshLayout.setNoMoreData(false);
                        getDraftMsg();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
