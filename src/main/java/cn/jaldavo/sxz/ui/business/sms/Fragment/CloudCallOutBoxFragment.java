/*
 * Shows sent voice-call records as a paged list grouped under date headers, using a
 * SmartRefreshLayout and a CloudCallOutBoxAdapter that both work on mList. Pull-to-refresh,
 * load-more and an EventBus query event set pageNum and call getSentVoiceMsg. Its result goes
 * through refreshData, either to refresh (page 1, replaces rows) or to load (later pages, appends
 * rows), and both build rows with setGroupData. Tapping a record opens a detail route through
 * ARouter with the record as a Parcelable. The fragment is meant to be built with newInstance,
 * because init reads its argument.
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
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqSmsQueryBean;
import cn.jaldavo.bean.resp.CallMsgBean;
import cn.jaldavo.bean.resp.RespCallMsgBean;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.sms.adapter.CloudCallOutBoxAdapter;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TITLE：云呼发件箱·
 * <p>
 * PACKAGE PATH：cn.jaldavo.sxz.ui.business.sms.Fragment
 */

public class CloudCallOutBoxFragment extends MineBusinessFragment {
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
    private CloudCallOutBoxAdapter mAdapter = null;
    //list
    private List<MySection> mList = new ArrayList<>();
    //查询条件
    private ReqSmsQueryBean mReqSmsQueryBean = new ReqSmsQueryBean();

    //默认true
    private boolean isRequestData = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_outbox;
    }

    /**
     * Stores the flag under the key "isRequestData", which init reads back. With false, the server
     * is only queried once the query bean holds a non-empty keyword.
     */
    public static CloudCallOutBoxFragment newInstance(boolean isRequestData) {
        CloudCallOutBoxFragment fragment = new CloudCallOutBoxFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRequestData", isRequestData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registration pairs with the unregister in onDestroyView.
        EventBusUtil.register(this);
        // getArguments() is null when the fragment was not created through newInstance, and this
        // line would then throw.
        isRequestData = getArguments().getBoolean("isRequestData");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given mList itself. After this the fragment only changes mList in place
        // and then calls notifyDataSetChanged.
        mAdapter = new CloudCallOutBoxAdapter(R.layout.item_group_cloudcall_outbox,
                R.layout.item_group_sms_header_layout, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        //设置item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header rows ignore taps. For a record row, the record stored under OBJ is passed to
            // the detail route under the key "callMsgBean".
            if (!(mList.get(position).isHeader)) {
                CallMsgBean callMsgBean = (CallMsgBean) mList.get(position).t.getField(MultipleFields.OBJ);
                ARouter.getInstance().build("/business/sms/CloudCallDetails")
                        .withParcelable("callMsgBean", callMsgBean)
                        .navigation();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and clears the no-more-data flag, so
                // load-more works again.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                //请求接口
                getSentVoiceMsg();
            }

            //加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A request is made only while pageNum is at most maxSize; otherwise the callback
                // does nothing.
                if (pageNum <= maxSize) {
                    pageNum += 1;
                    //请求接口
                    getSentVoiceMsg();
                }

            }
        });
        //第一次加载数据
        if (isRequestData) {
            getSentVoiceMsg();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the register call in init.
        super.onDestroyView();
        //EventBus反注册
        EventBusUtil.unregister(this);
    }


    /**
     * 云呼发件箱数据
     */
    private void getSentVoiceMsg() {
        if (mReqSmsQueryBean == null) {
            return;
        }
        // The page fields are written into the shared query bean before each call, keeping the
        // filters from the last event.
        mReqSmsQueryBean.setPageNum(pageNum);
        mReqSmsQueryBean.setPageSize(pageSize);
        String keyword = mReqSmsQueryBean.getKeyword();
        // A fragment created with false and no keyword skips the server. Passing null clears the
        // list on page 1, or ends load-more with no more data on later pages.
        if (!isRequestData && TextUtils.isEmpty(keyword)) {
            //刷新列表数据
            refreshData(null);
            return;
        }
        Logger.i("----云呼发件箱req:" + GsonUtils.toJson(mReqSmsQueryBean));
        showLoadingProgress("");
        SmsAndCallRemoteRequest.getSentVoiceMsg(getRequestId(), mReqSmsQueryBean, new BaseResultCallBack<HttpResult<RespCallMsgBean>>() {
            @Override
            public void onSuccess(HttpResult<RespCallMsgBean> result) {
                hideLoadingProgress();
                //处理返回的数据
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespCallMsgBean respSmsSentBean = result.data;
                    if (respSmsSentBean != null) {
                        int total = respSmsSentBean.getTotal();
                        // Total pages, rounded up. For example, total 45 gives 44/20+1 = 3, and
                        // total 0 gives 0+1 = 1 because Java int division truncates toward zero.
                        maxSize = (total - 1) / pageSize + 1;
                        List<CallMsgBean> list = respSmsSentBean.getList();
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
                    // The page steps back unless it is already 1, and both gestures are finished
                    // because the code does not track which one was running. For example, a failed
                    // page 3 leaves pageNum at 2.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
                // Same rollback as for a rejected reply, so the next load-more asks for the failed
                // page again.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    private void refreshData(List<CallMsgBean> list) {
        // pageNum decides between replacing and appending, then the adapter is told that mList
        // changed.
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
    private void refresh(List<CallMsgBean> list) {
        // Rows are cleared first. Fewer than pageSize records, for example 12 against 20, marks
        // this as the only page.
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
    private void load(List<CallMsgBean> list) {
        // An empty page or a short page ends load-more with no more data. A full page of 20 leaves
        // load-more enabled.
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
     * LinkedHashMap keeps days in the order the server sent them.
     */
    private void setGroupData(List<CallMsgBean> list) {
        //对数据进行分组
        LinkedHashMap<String, List<MySection>> groupMap = new LinkedHashMap<>();
        for (CallMsgBean record : list) {
            String createTime = record.getCreateTime();
            // A time string shorter than 19 characters gets ":00" appended before parsing, so a
            // 16-character value becomes 19 characters.
            if (!TextUtils.isEmpty(createTime) && createTime.length() < 19) {
                createTime = record.getCreateTime() + ":00";
            }
            String date = DateUtils.getStringByFormat(createTime, "yyyy-MM-dd");
            //获取发送时间
            String time = DateUtils.getStringByFormat(createTime, "HH:mm");//第二个是返回格式
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.MOBILE, record.getMobile())
                    .setField(MultipleFields.TITLE, record.getTitle())
                    .setField(MultipleFields.STATUS, record.getStatus())
                    .setField(MultipleFields.TIME, time)
                    .setField(MultipleFields.DATE, date)
                    .setField(MultipleFields.OBJ, record)
                    .build();
            // The first record of a day creates that day's list. The put key equals date.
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
            // Once mList holds more than pageSize rows, a day's header is skipped when the last
            // row has the same date. The last row is always a record row here, because each header
            // is followed by at least one record. So a day that runs on from the previous page
            // keeps one header.
            if (mList.size() > pageSize) {
                MySection mySection = mList.get(mList.size() - 1);
                if (mySection != null && !TextUtils.equals((String) mySection.t.getField(MultipleFields.DATE), title)) {
                    //除了第一页之外，如果一组head重复，不添加，否则添加
                    mList.add(new MySection(true, title));
                }
            } else {
                mList.add(new MySection(true, title));
            }
            // Rows are appended after the new header, or directly after the previous day's rows
            // when the header was skipped.
            mList.addAll(childList);
        }
    }

    //所有事件在此接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        // Only CLOUD_CALL_OUTBOX_CODE is handled. Null events and events carrying a null bean
        // change nothing.
        if (event != null) {
            switch (event.getCode()) {
                case TypeConstant.CLOUD_CALL_OUTBOX_CODE:
                    ReqSmsQueryBean bean = (ReqSmsQueryBean) event.getData();
                    if (bean != null) {
                        // The event's bean replaces the whole query, keyword included. Paging then
                        // restarts at page 1 with more data allowed.
                        mReqSmsQueryBean = bean;
                        pageNum = 1;
                        refreshLayout.setNoMoreData(false);
                        Logger.i("云呼发件箱req：" + GsonUtils.toJson(bean));
                        getSentVoiceMsg();
                    }
                    break;
            }
        }
    }
}
