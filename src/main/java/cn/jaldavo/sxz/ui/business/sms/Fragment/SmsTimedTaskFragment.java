/*
 * Shows a paged, date-grouped list of scheduled SMS records in a pull-to-refresh RecyclerView,
 * fetched with the "scheduled" flag set to "1". Each request goes through getDraftMsg; its result
 * passes to refreshData, which either replaces the list (page 1) or appends to it, and then
 * setGroupData turns records into date headers and rows. The mutable query bean and the
 * pageNum/maxSize counters are shared by the refresh listener, the delete flow and the EventBus
 * handler, and each of them resets pageNum to 1 before reloading. Records with status "2" can be
 * neither edited nor deleted.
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

/**
 * @Description : 短信草稿
 * 2: "执行中"
 */
public class SmsTimedTaskFragment extends MineBusinessFragment {
    /**
     * One-based page index sent with each request; it is decremented again when a load-more
     * request fails, so a retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Page count derived from the server's total in getDraftMsg; the load-more listener compares
     * pageNum against it before requesting another page.
     */
    private int maxSize = 0;
    private int pageSize = 20;
    /**
     * Backing list shared with the adapter, holding header sections and record sections
     * interleaved; click positions index straight into it.
     */
    private List<MySection> mList = null;
    private SmsDraftsAdapter mAdapter;
    /**
     * Query sent with every fetch; the EventBus handler can replace it wholesale, and getDraftMsg
     * writes paging and the scheduled flag into whichever instance is current.
     */
    private ReqSmsQueryBean mReqSmsQueryBean = new ReqSmsQueryBean();
    /**
     * Read from the fragment arguments in init; when false, neither the initial load nor a
     * keyword-less refresh hits the network.
     */
    private boolean isRequestData = true;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_outbox;
    }

    /**
     * Passes the flag through arguments rather than a constructor, so init can read it back from
     * getArguments().
     */
    public static SmsTimedTaskFragment newInstance(boolean isRequestData) {
        SmsTimedTaskFragment fragment = new SmsTimedTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRequestData", isRequestData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; it must happen before any search event can
        // be delivered to onReciverEvent.
        EventBusUtil.register(this);
        isRequestData = getArguments().getBoolean("isRequestData");
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds the gap and colour drawn between rows of the vertical list.
        mRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.px2dp(2), SendUtils.getColor(R.color.color_D8D8D8)));
        // Takes the two layouts for record rows and date headers; the adapter is backed by mList
        // itself, so later edits to mList need a notifyDataSetChanged.
        mAdapter = new SmsDraftsAdapter(R.layout.item_sms_drafts_rcv, R.layout.item_group_sms_header_layout, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        // On a header row the listener returns false, so the long press is not consumed. On a
        // record row with status "2" it only shows a notice; any other status opens a delete
        // confirmation.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // 分组标题没有数据
                if (mList.get(position).isHeader) {
                    return false;
                }
                String status = mList.get(position).t.getField(MultipleFields.STATUS);
                if (TextUtils.equals("2", status)) {
                    showEditSmsRecordDialog("该短信任务已经在执行中，不能删除");
                } else {
                    delSmsDrafts(position);
                }
                return true;
            }
        });
        // For a record that is not in status "2", posts event 68 carrying the stored draft object,
        // then event 200, then calls finish() on the object returned by getContext(). Header rows
        // are ignored.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mList.get(position).isHeader) {
                    String status = mList.get(position).t.getField(MultipleFields.STATUS);
                    if (TextUtils.equals("2", status)) {
                        showEditSmsRecordDialog("该短信任务已经被执行，不能进行编辑");
                    } else {
                        RespDraftMsgBean.DraftMsgBean draftMsgBean = mList.get(position).t.getField(MultipleFields.OBJ);
                        EventBusUtil.sendEvent(new Event<>(68, draftMsgBean));
                        EventBusUtil.sendEvent(new Event<>(200));
                        getContext().finish();
                    }
                }
            }
        });

        // Refresh restarts at page 1 and clears the no-more-data flag. Load more advances pageNum
        // only while it does not exceed maxSize; past that it ends loading with no more data and
        // makes no request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (pageNum <= maxSize) {
                    pageNum = pageNum + 1;
                    getDraftMsg();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                getDraftMsg();
            }
        });
        // Without this flag the list stays empty until the user refreshes or a search event
        // arrives.
        if (isRequestData) getDraftMsg();
    }

    /**
     * Notice-only dialog: the cancel button is hidden and confirming does nothing beyond closing
     * it.
     */
    private void showEditSmsRecordDialog(String mContent) {
        ScanDialog scanDialog = new ScanDialog(getContext());
        scanDialog.builder()
                .setTitile("提示")
                .setContent(mContent)
                .setConfirmBtn("确定")
                .setCancelBtn("取消")
                .hideCancelBtn()
                .setOnFinishListener(new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                    }
                }).create();
    }

    /**
     * Reads the record id from mList only when the user confirms, so the position must still point
     * at the same row when the dialog closes.
     */
    private void delSmsDrafts(int position) {
        ScanDialog scanDialog = new ScanDialog(getContext());
        scanDialog.builder()
                .setTitile("提示")
                .setContent("确认删除该条短信草稿")
                .setConfirmBtn("确定")
                .setCancelBtn("取消")
                .setOnFinishListener(new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        String id = mList.get(position).t.getField(MultipleFields.ID);
                        deleteDraftMsg(position, id);
                    }
                }).create();
    }

    @Override
    public void setListener() {

    }

    /**
     * Shows a blocking loader for the delete call and hides it on both the success and the failure
     * path.
     */
    private void deleteDraftMsg(int position, String id) {
        showLoading("");
        SmsAndCallRemoteRequest.deleteSmsDraftMsg(getRequestId(), id, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoading();
                // When HttpResultHandler rejects the result, the list stays unchanged and only the
                // server message is shown.
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                    // Removes the row locally by index, then reloads from the first page so date
                    // headers and paging offsets match the server again.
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
     * Writes pageNum, pageSize and scheduled="1" into the current query bean before each request,
     * so the bean always carries the page being asked for.
     */
    private void getDraftMsg() {
        if (null != mReqSmsQueryBean) {
            mReqSmsQueryBean.setPageNum(pageNum);
            mReqSmsQueryBean.setPageSize(pageSize);
            mReqSmsQueryBean.setScheduled("1");
            String keyword = mReqSmsQueryBean.getKeyword();
            //第一次进来默认，搜索没有
            if (!isRequestData && TextUtils.isEmpty(keyword)) {
                // Skips the network and goes through refreshData with null, which on page 1
                // empties the list and marks no more data.
                refreshData(null);
            } else {
                Logger.i("定时任务req：" + GsonUtils.toJson(mReqSmsQueryBean));
                showLoadingProgress("");
                SmsAndCallRemoteRequest.getDraftMsg(getRequestId(), mReqSmsQueryBean, new BaseResultCallBack<HttpResult<RespDraftMsgBean>>() {
                    @Override
                    public void onSuccess(HttpResult<RespDraftMsgBean> result) {
                        hideLoadingProgress();
                        if (HttpResultHandler.handler(getContext(), result)) {
                            RespDraftMsgBean record = result.data;
                            if (null != record) {
                                int total = record.getTotal();
                                //最大页数 = 总条数除以每页条数，向上取整
                                maxSize = (total - 1) / pageSize + 1;
                                List<RespDraftMsgBean.DraftMsgBean> draftMsgBeans = record.getList();
                                // A null list always triggers the "no data" toast, while an empty
                                // list triggers it only in keyword-search mode. A null record
                                // skips refreshData, so the refresh or load-more animation is not
                                // finished on that path.
                                if (null == draftMsgBeans || (draftMsgBeans.isEmpty() && !isRequestData)) {
                                    MyToastUtils.showSuccessToast("暂无数据");
                                }
                                refreshData(draftMsgBeans);
                            }
                        } else {
                            MyToastUtils.showErrorToast(result.resMessage);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast(msg);
                        // Undoes the pageNum increment made by the load-more listener, then
                        // finishes whichever animation is running.
                        if (pageNum > 1) {
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                });

            }
        }
    }

    /**
     * Page 1 replaces the list contents and any later page appends to them; either way the whole
     * adapter is notified afterwards.
     */
    private void refreshData(List<RespDraftMsgBean.DraftMsgBean> targetList) {
        if (pageNum == 1) {
            refresh(targetList);
        } else {
            load(targetList);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears before grouping, so page 1 always starts from an empty list. A page shorter than
     * pageSize means the server has nothing further, so load more is disabled.
     */
    private void refresh(List<RespDraftMsgBean.DraftMsgBean> targetList) {
        mList.clear();
        //集合是否为空
        if (targetList == null || targetList.isEmpty()) {
            refreshLayout.setNoMoreData(true);
        } else {
            if (targetList.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
            setGroupData(targetList);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * An empty or short page ends paging; a full page leaves load more enabled for the next
     * request.
     */
    private void load(List<RespDraftMsgBean.DraftMsgBean> targetList) {
        if (targetList == null || targetList.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            setGroupData(targetList);
            if (targetList.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Buckets records by day in a LinkedHashMap, so groups keep the order in which their first
     * record arrived from the server.
     */
    private void setGroupData(List<RespDraftMsgBean.DraftMsgBean> targetList) {
        LinkedHashMap<String, List<MySection>> tempMap = new LinkedHashMap<>();
        for (RespDraftMsgBean.DraftMsgBean record : targetList) {
            String createTime = record.getCreateTime();
            // A non-empty creation time shorter than 19 characters gets ":00" appended; a
            // 16-character value becomes 19 characters before the date and time are formatted from
            // it.
            if (!TextUtils.isEmpty(createTime) && createTime.length() < 19) {
                createTime = record.getCreateTime() + ":00";
            }
            String mData = DateUtils.getStringByFormat(createTime, "yyyy-MM-dd");
            String mTime = DateUtils.getStringByFormat(createTime, "HH:mm");
            MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, record.getId())
                    .setField(MultipleFields.MOBILE, record.getMobiles())
                    .setField(MultipleFields.TITLE, record.getTitle())
                    .setField(MultipleFields.STATUS, record.getStatus())
                    .setField(MultipleFields.CONTENT, record.getContent())
                    .setField(MultipleFields.SCHEDULED, record.getScheduled())
                    .setField(MultipleFields.SCHEDULEDTIME, record.getScheduledTime())
                    .setField(MultipleFields.TIME, mTime)
                    .setField(MultipleFields.DATE, mData)
                    .setField(MultipleFields.CREATETIME, createTime)
                    .setField(MultipleFields.OBJ, record)
                    .build();
            List<MySection> subList = tempMap.get(mData);
            if (subList == null) {
                subList = new ArrayList<>();
                subList.add(new MySection(multipleItemEntity));
                // Keys the new bucket by the DATE field just stored, which is the same mData
                // string used for the lookup above.
                tempMap.put(multipleItemEntity.getField(MultipleFields.DATE), subList);
            } else {
                subList.add(new MySection(multipleItemEntity));
            }
        }
        for (Map.Entry<String, List<MySection>> entry : tempMap.entrySet()) {
            String key = entry.getKey();
            List<MySection> subList = entry.getValue();
            // Once mList holds more than pageSize rows, a header is added only when the last row's
            // date differs from the group's date, so a day whose records span two pages stays
            // under one header. Below that size every group gets its own header.
            if (mList.size() > pageSize) {
                MySection mAttendRecord = mList.get(mList.size() - 1);
                if (null != mAttendRecord && !TextUtils.equals(mAttendRecord.t.getField(MultipleFields.DATE), key)) {
                    mList.add(new MySection(true, key));
                }
            } else {
                mList.add(new MySection(true, key));
            }
            mList.addAll(subList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the view returned by the superclass; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because it touches the refresh layout and starts a fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        if (null != event) {
            switch (event.getCode()) {
                case TypeConstant.SMS_TIMEDTASK_CODE:
                    // The event payload replaces the query bean rather than being merged into it,
                    // so any keyword it carries switches getDraftMsg into search mode even when
                    // isRequestData is false.
                    ReqSmsQueryBean reqSmsQueryBean = (ReqSmsQueryBean) event.getData();
                    if (null != reqSmsQueryBean) {
                        mReqSmsQueryBean = reqSmsQueryBean;
                        pageNum = 1;
                        refreshLayout.setNoMoreData(false);
                        getDraftMsg();
                    }
                    break;
            }
        }
    }
}
