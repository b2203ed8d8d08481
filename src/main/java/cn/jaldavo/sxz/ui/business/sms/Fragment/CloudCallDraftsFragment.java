/*
 * Shows voice-call drafts as a paged list grouped under date headers, using a SmartRefreshLayout
 * and a CloudCallDraftsAdapter that both work on mList. Pull-to-refresh, load-more, an EventBus
 * query event and a successful delete each set pageNum and call getDraftVoiceMsg. Its result goes
 * through refreshData, either to refresh (page 1, replaces rows) or to load (later pages, appends
 * rows), and both build rows with setGroupData. Tapping a row posts the draft on the EventBus and
 * closes the host, and a long press asks whether to delete it. The fragment is meant to be built
 * with newInstance, because init reads its argument.
 */
package cn.jaldavo.sxz.ui.business.sms.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqSmsQueryBean;
import cn.jaldavo.bean.resp.RespDraftVoiceBean;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.sms.adapter.CloudCallDraftsAdapter;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TITLE：云呼草稿箱
 * <p>
 * PACKAGE PATH：cn.jaldavo.sxz.ui.business.sms.Fragment
 */

public class CloudCallDraftsFragment extends MineBusinessFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //页数
    private int pageNum = 1;
    //总页数
    private int maxSize = 0;
    //每页显示条数
    private int pageSize = 20;
    //adapter
    private CloudCallDraftsAdapter mAdapter = null;
    //list
    private List<MySection> mList = new ArrayList<>();
    //查询条件
    private ReqSmsQueryBean mReqSmsQueryBean = new ReqSmsQueryBean();
    //是否请求数据
    private boolean isRequestData = true;

    /**
     * Uses the same layout as the outbox fragment, which must contain the refreshLayout and
     * recyclerView ids bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_outbox;
    }

    /**
     * Stores the flag under the key "isRequestData", which init reads back. With false, the server
     * is only queried once the query bean holds a non-empty keyword.
     */
    public static CloudCallDraftsFragment newInstance(boolean isRequestData) {
        CloudCallDraftsFragment fragment = new CloudCallDraftsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRequestData", isRequestData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroyView, so each created view
        // registers once and releases once.
        EventBusUtil.register(this);
        // getArguments() is null when the fragment was not created through newInstance, and this
        // line would then throw.
        isRequestData = getArguments().getBoolean("isRequestData");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given mList itself. After this the fragment only changes mList in place
        // and then calls notifyDataSetChanged, so mList is never reassigned.
        mAdapter = new CloudCallDraftsAdapter(R.layout.item_group_cloudcall_drafts,
                R.layout.item_group_sms_header_layout, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        //item长按事件
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Header rows consume the long press (return true) without opening the delete dialog.
            if (mList.get(position).isHeader) {
                return true;
            }
            ScanDialog scanDialog = new ScanDialog(getContext());
            scanDialog.builder().setTitile("提示")
                    .setContent("确认删除该条语音草稿").setConfirmBtn("确定")
                    .setCancelBtn("取消")
                    .setOnFinishListener(new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            // The id is read when the user confirms, from the row index captured
                            // at the long press.
                            String id = (String) mList.get(position).t.getField(MultipleFields.ID);
                            deleteDraftVoiceMsg(position, id);
                        }
                    }).create();
            return true;
        });
        //设置item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on header rows are ignored.
            if (!(mList.get(position).isHeader)) {
                RespDraftVoiceBean.DraftVoiceBean draftVoiceBean = (RespDraftVoiceBean.DraftVoiceBean)
                        mList.get(position).t.getField(MultipleFields.OBJ);
                if (draftVoiceBean != null) {
                    // Posts the draft under event code 90 first and then code 1, and only then
                    // closes the host through getContext().finish().
                    EventBusUtil.sendEvent(new Event<>(90, draftVoiceBean));
                    EventBusUtil.sendEvent(new Event<>(1));
                    getContext().finish();
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and clears the no-more-data flag, so
                // load-more works again after an earlier last page.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                //请求接口
                getDraftVoiceMsg();
            }

            //加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A request is made only while pageNum is at most maxSize; otherwise the callback
                // does nothing.
                if (pageNum <= maxSize) {
                    pageNum += 1;
                    //请求接口
                    getDraftVoiceMsg();
                }
            }
        });
        // With false, no first load happens here, and the list stays empty until an event supplies
        // a query.
        if (isRequestData) {
            //请求接口
            getDraftVoiceMsg();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the register call in init, so events stop reaching a fragment
        // whose views are gone.
        super.onDestroyView();
        //EventBus反注册
        EventBusUtil.unregister(this);
    }

    /**
     * 删除草稿箱消息
     *
     * @param position
     * @param id
     */
    private void deleteDraftVoiceMsg(int position, String id) {
        // The loading dialog is hidden in both callbacks, on success and on failure.
        showLoading("");
        SmsAndCallRemoteRequest.deleteDraftVoiceMsg(getRequestId(), id, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoading();
                // HttpResultHandler.handler decides whether the reply counts as success. When it
                // does not, the server's message is shown and the list stays unchanged.
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                    // The row is removed locally at once, and the list is then fetched again from page 1.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    refreshLayout.setNoMoreData(false);
                    getDraftVoiceMsg();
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
     * 云呼草稿箱数据
     */
    private void getDraftVoiceMsg() {
        // The page fields are written into the shared query bean before each call, so filters from
        // the last event stay and only the page changes.
        mReqSmsQueryBean.setPageNum(pageNum);
        mReqSmsQueryBean.setPageSize(pageSize);
        String keyword = mReqSmsQueryBean.getKeyword();
        // A fragment created with false and no keyword skips the server. Passing null clears the
        // list on page 1 and marks no more data; on later pages it ends load-more with no more
        // data.
        if (!isRequestData && TextUtils.isEmpty(keyword)) {
            //刷新列表数据
            refreshData(null);
            return;
        }
        // The progress indicator is hidden at the start of both callbacks.
        showLoadingProgress("");
        SmsAndCallRemoteRequest.getDraftVoiceMsg(getRequestId(), mReqSmsQueryBean, new BaseResultCallBack<HttpResult<RespDraftVoiceBean>>() {
            @Override
            public void onSuccess(HttpResult<RespDraftVoiceBean> result) {
                hideLoadingProgress();
                //处理返回的数据
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespDraftVoiceBean respDraftVoiceBean = result.data;
                    if (respDraftVoiceBean != null) {
                        int total = respDraftVoiceBean.getTotal();
                        // Total pages, rounded up. For example, total 45 gives 44/20+1 = 3, and
                        // total 40 gives 39/20+1 = 2. Total 0 gives -1/20 = 0 in Java int
                        // division, so 1.
                        maxSize = (total - 1) / pageSize + 1;
                        List<RespDraftVoiceBean.DraftVoiceBean> list = respDraftVoiceBean.getList();
                        // && binds tighter than ||. The toast shows for a null list, or for an
                        // empty list only when isRequestData is false.
                        if (list == null || list.isEmpty() && !isRequestData) {
                            MyToastUtils.showSuccessToast("暂无数据");
                        }
                        //刷新列表数据
                        refreshData(list);
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                    // Undoes the page step and ends whichever gesture was running.
                    finishWithError();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
                finishWithError();
            }
        });
    }

    /**
     * After a failed load-more, the page counter steps back so the next attempt asks for the same
     * page again. For example, a failed page 3 leaves pageNum at 2. A failed page 1 just ends the
     * refresh.
     */
    private void finishWithError() {
        if (pageNum > 1) {
            pageNum -= 1;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    private void refreshData(List<RespDraftVoiceBean.DraftVoiceBean> list) {
        // pageNum decides between replacing and appending. notifyDataSetChanged follows either
        // path so the adapter sees the new mList.
        if (pageNum == 1) {
            refresh(list);
        } else {
            load(list);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新
     *
     * @param list
     */
    private void refresh(List<RespDraftVoiceBean.DraftVoiceBean> list) {
        // Rows are cleared first. Fewer than pageSize items marks this as the only page; for
        // example, 12 items against 20 blocks further load-more.
        mList.clear();
        if (list == null || list.isEmpty()) {
            refreshLayout.setNoMoreData(true);
        } else {
            if (list.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
            setGroupData(list);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * 加载
     *
     * @param list
     */
    private void load(List<RespDraftVoiceBean.DraftVoiceBean> list) {
        // An empty page or a short page (for example, 7 items against 20) ends load-more with no
        // more data. A full page leaves load-more enabled.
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

    /**
     * Groups the page's records by day and appends a header plus rows for each day to mList. The
     * LinkedHashMap keeps days in the order they are first seen, so groups follow the server's
     * order.
     */
    private void setGroupData(List<RespDraftVoiceBean.DraftVoiceBean> list) {
        //对数据进行分组
        LinkedHashMap<String, List<MySection>> groupMap = new LinkedHashMap<>();
        for (RespDraftVoiceBean.DraftVoiceBean record : list) {
            String createTime = record.getCreateTime();
            // A time string shorter than 19 characters gets ":00" appended before parsing, so a
            // 16-character value becomes 19 characters. Null or empty values are left as they are.
            if (!TextUtils.isEmpty(createTime) && createTime.length() < 19) {
                createTime = record.getCreateTime() + ":00";
            }
            // The day key and the HH:mm time are both formatted from the same adjusted string.
            String date = DateUtils.getStringByFormat(createTime, "yyyy-MM-dd");
            //获取发送时间
            String time = DateUtils.getStringByFormat(createTime, "HH:mm");
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, record.getId())
                    .setField(MultipleFields.MOBILE, record.getMobiles())
                    .setField(MultipleFields.TITLE, record.getTitle())
                    .setField(MultipleFields.TIME, time)
                    .setField(MultipleFields.DATE, date)
                    .setField(MultipleFields.OBJ, record)
                    .build();
            // The first record of a day creates that day's list. The put key is the entity's DATE
            // field, which equals date.
            List<MySection> groupList = groupMap.get(date);
            if (groupList == null) {
                groupList = new ArrayList<>();
                groupList.add(new MySection(entity));
                groupMap.put(entity.getField(MultipleFields.DATE), groupList);
            } else {
                groupList.add(new MySection(entity));
            }

        }
        for (Map.Entry<String, List<MySection>> entry : groupMap.entrySet()) {
            String title = entry.getKey();
            List<MySection> childList = entry.getValue();
            // Once the list holds more than pageSize rows, a header is skipped if the last row
            // already has the same date. This way a day that continues from the previous page
            // keeps a single header. The last row may be a header left behind by a deletion; then
            // its title is compared instead.
            if (mList.size() > pageSize) {
                MySection mySection = mList.get(mList.size() - 1);
                if (mySection != null && !TextUtils.equals(mySection.isHeader ? mySection.header
                        : (String) mySection.t.getField(MultipleFields.DATE), title)) {
                    //除了第一页之外，如果一组head重复，不添加，否则添加
                    mList.add(new MySection(true, title));
                }
            } else {
                // While mList holds at most pageSize rows, every group gets a header. Days within
                // one page are distinct map keys, so headers never repeat there.
                mList.add(new MySection(true, title));
            }
            // Rows are appended after the new header, or straight after the previous day's rows
            // when the header was skipped.
            mList.addAll(childList);
        }
    }

    //所有事件在此接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        // Only CLOUD_CALL_DRAFTS_CODE is handled. Other codes, null events and events carrying a
        // null bean change nothing.
        if (event != null) {
            switch (event.getCode()) {
                case TypeConstant.CLOUD_CALL_DRAFTS_CODE:
                    ReqSmsQueryBean bean = (ReqSmsQueryBean) event.getData();
                    if (bean != null) {
                        // The event's bean replaces the whole query, including the keyword that
                        // getDraftVoiceMsg checks. Paging then restarts at page 1 with more data
                        // allowed.
                        mReqSmsQueryBean = bean;
                        pageNum = 1;
                        refreshLayout.setNoMoreData(false);
                        Logger.i("云呼草稿箱req：" + GsonUtils.toJson(bean));
                        //请求接口
                        getDraftVoiceMsg();
                    }
                    break;
            }
        }
    }
}
