/*
 * Shows sent SMS records as a paged list grouped under date headers. getSentMsg writes the page
 * number and size into the query bean and calls SmsAndCallRemoteRequest.getSentMsg. Page one
 * replaces the rows and later pages are appended, all regrouped by creation date into mList, which
 * the adapter renders. Pull-to-refresh, load-more and an EventBus event carrying new criteria each
 * reset or advance pageNum and then call getSentMsg. The EventBus registration made in init is
 * undone in onDestroyView, together with the ButterKnife binding made in onCreateView.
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
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqSmsQueryBean;
import cn.jaldavo.bean.resp.RespSmsSentBean;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.sms.adapter.SmsOutBoxAdapter;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName SmsOutBoxFragment
 * @Description 短信发信箱界面
 */
public class SmsOutBoxFragment extends MineBusinessFragment {
    /**
     * Set in onCreateView and released in onDestroyView; the null check there covers the case
     * where binding never ran.
     */
    private Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Page counter starting at 1; onLoadMore raises it before a request and onFailure lowers it
     * back, so after a failed load-more it points at the last page that did load.
     */
    private int pageNum = 1;
    /**
     * Page count derived from the last response's total; it stays 0 until the first successful
     * response, so load-more sends no request before then.
     */
    private int maxSize = 0;
    private int pageSize = 20;
    /**
     * Replaced by the bean from an SMS_OUTBOX_CODE event; its page number, page size and scheduled
     * fields are overwritten on every request.
     */
    private ReqSmsQueryBean mReqSmsQueryBean = new ReqSmsQueryBean();
    private SmsOutBoxAdapter mAdapter = null;
    /**
     * The same list instance is handed to the adapter, so rows change in place and become visible
     * only after notifyDataSetChanged.
     */
    private List<MySection> mList = new ArrayList<>();
    /**
     * When false and the query keyword is empty, getSentMsg makes no network call and shows an
     * empty result.
     */
    private boolean isRequestData = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_outbox;
    }

    /**
     * 发件箱页面初始化
     *
     * @param isRequestData 是否在初始化时直接请求数据
     */
    public static SmsOutBoxFragment newInstance(boolean isRequestData) {
        // The flag travels in the arguments Bundle so that init can read it back, including after
        // the fragment is recreated.
        SmsOutBoxFragment fragment = new SmsOutBoxFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRequestData", isRequestData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        // Reads the flag stored by newInstance; a fragment created without arguments would get
        // null from getArguments here.
        isRequestData = getArguments().getBoolean("isRequestData");
        //设置RecycleView的LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //添加分隔线
        mRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.px2dp(2.0F), SendUtils.getColor(R.color.color_D8D8D8)));
        //创建adapter对象
        mAdapter = new SmsOutBoxAdapter(R.layout.item_sms_outbox_rcv, R.layout.item_group_sms_header_layout, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        //设置默认布局
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        //设置item监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, so header rows are included in the count,
                // and tapping a header opens nothing.
                if (!mList.get(position).isHeader) {
                    RespSmsSentBean.SmsSentBean smsSentBean = (RespSmsSentBean.SmsSentBean) mList.get(position).t.getField(MultipleFields.OBJ);
                    //跳转到短信详情的界面
                    ARouter.getInstance().build("/business/sms/SmsRecordDetails")
                            .withParcelable("smsSentBean", smsSentBean).navigation();
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with total 45 and pageSize 20, maxSize is 3, so requests continue while
                // pageNum is at most 3.
                if (pageNum <= maxSize) {
                    pageNum++;
                    //去加载数据
                    getSentMsg();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //设置页码
                pageNum = 1;
                //恢复没有更多数据的原始状态
                refreshLayout.setNoMoreData(false);
                //去加载数据
                getSentMsg();
            }
        });
        // Without this flag the list stays empty until a search event supplies a bean with a
        // keyword.
        if (isRequestData) {
            getSentMsg();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 分页查询短信记录
     */
    private void getSentMsg() {
        // Each call resends the whole bean, so criteria from the last event are kept across
        // refresh and load-more.
        if (mReqSmsQueryBean != null) {
            mReqSmsQueryBean.setPageNum(pageNum);
            mReqSmsQueryBean.setPageSize(pageSize);
            mReqSmsQueryBean.setScheduled("");
            String keyword = mReqSmsQueryBean.getKeyword();
            // With no keyword in this mode, refreshData(null) clears the list on page one or marks
            // no more data on later pages.
            if (!isRequestData && TextUtils.isEmpty(keyword)) {
                refreshData(null);
            } else {
                Logger.i("发件箱req：" + GsonUtils.toJson(mReqSmsQueryBean));
                showLoadingProgress("");
                SmsAndCallRemoteRequest.getSentMsg(getRequestId(), mReqSmsQueryBean, new BaseResultCallBack<HttpResult<RespSmsSentBean>>() {
                    @Override
                    public void onSuccess(HttpResult<RespSmsSentBean> resp) {
                        hideLoadingProgress();
                        if (HttpResultHandler.handler(getContext(), resp)) {
                            RespSmsSentBean respSmsSentBean = resp.data;
                            if (null != respSmsSentBean) {
                                int total = respSmsSentBean.getTotal();
                                // Ceiling division: total 45 gives 44/20 + 1 = 3; total 0 gives
                                // -1/20 = 0 in Java, so maxSize becomes 1.
                                maxSize = (total - 1) / pageSize + 1;
                                List<RespSmsSentBean.SmsSentBean> list = respSmsSentBean.getList();
                                // && binds tighter than ||, so a null list always shows the toast,
                                // while an empty list shows it only when isRequestData is false.
                                if (list == null || list.isEmpty() && !isRequestData) {
                                    MyToastUtils.showSuccessToast("暂无数据");
                                }
                                refreshData(list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast(msg);
                        // A failed load-more undoes the increment from onLoadMore, so the next
                        // attempt asks for the same page again.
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

    private void refreshData(List<RespSmsSentBean.SmsSentBean> list) {
        // Page one replaces the current rows and any later page appends to them; both then redraw
        // the whole adapter.
        if (pageNum == 1) {
            refresh(list);
        } else {
            load(list);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void refresh(List<RespSmsSentBean.SmsSentBean> list) {
        mList.clear();
        if (null != list && !list.isEmpty()) {
            // A short first page means the server has no further rows, so load-more is disabled
            // right away.
            if (list.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
            //设置分组数据
            setGroupData(list);
        } else {
            refreshLayout.setNoMoreData(true);
        }
        refreshLayout.finishRefresh();
    }

    private void load(List<RespSmsSentBean.SmsSentBean> list) {
        if (null != list && !list.isEmpty()) {
            //设置分组数据
            setGroupData(list);
            // Fewer than pageSize records marks the final page; a full page leaves load-more
            // enabled, even if it happens to be the last.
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
     * 设置创建日期相同的为一组
     *
     * @param list
     */
    private void setGroupData(List<RespSmsSentBean.SmsSentBean> list) {
        LinkedHashMap<String, List<MySection>> groupMap = new LinkedHashMap<>();
        for (RespSmsSentBean.SmsSentBean record : list) {
            String createTime = record.getCreateTime();
            // A creation time shorter than 19 characters, such as yyyy-MM-dd HH:mm with 16, gets
            // seconds appended so it matches the full pattern before the date and time are split
            // out.
            if (!TextUtils.isEmpty(createTime) && createTime.length() < 19) {
                createTime = record.getCreateTime() + ":00";
            }
            String date = DateUtils.getStringByFormat(createTime, "yyyy-MM-dd");
            String time = DateUtils.getStringByFormat(createTime, "HH:mm");
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.MOBILE, record.getMobile())
                    .setField(MultipleFields.STATUS, record.getStatus())
                    .setField(MultipleFields.CONTENT, record.getContent())
                    .setField(MultipleFields.NUMBER, record.getSequence())
                    .setField(MultipleFields.TIME, time)
                    .setField(MultipleFields.DATE, date)
                    .setField(MultipleFields.OBJ, record)//短信对象
                    .build();
            // Records are keyed by their date string in a LinkedHashMap, so groups keep the order
            // of first appearance and same-day records that are not adjacent still end up
            // together.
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
            // After a full earlier page mList holds more than pageSize items, because it has at
            // least one header as well. A group whose date equals the last row's date then
            // continues under the existing header, so no second header is added.
            if (mList.size() > pageSize) {
                MySection mySection = mList.get(mList.size() - 1);
                if (mySection != null && !TextUtils.equals(mySection.t.getField(MultipleFields.DATE), title)) {
                    mList.add(new MySection(true, title));
                }
            } else {
                mList.add(new MySection(true, title));
            }
            mList.addAll(childList);
        }
    }

    /**
     * Delivered on the main thread, so the list and refresh layout can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                //根据查询条件重新加载短信发送记录
                case TypeConstant.SMS_OUTBOX_CODE:
                    ReqSmsQueryBean smsQueryBean = (ReqSmsQueryBean) event.getData();
                    if (null != smsQueryBean) {
                        // New criteria restart paging at page one and clear the no-more-data state
                        // before reloading.
                        mReqSmsQueryBean = smsQueryBean;
                        pageNum = 1;
                        refreshLayout.setNoMoreData(false);
                        getSentMsg();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the inflated root and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
