package cn.jaldavo.sxz.ui.home.messagecenter;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.NoticeRes;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 功   能：消息列表
 */
public class NoticeFragment extends MineBusinessFragment {
    /**
     * Views are bound in onCreateView and released in onDestroyView, so they can be used only
     * between those two calls.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_all_read)
    Button btnAllRead;
    Unbinder unbinder;
    private BaseQuickAdapter<NoticeRes.NoticeList, BaseViewHolder> adapter;

    /**
     * Pages are 1-based. Page 1 replaces the list and any later page is appended to it.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Stays true until the fragment first becomes visible, so the first load happens only once, on
     * first display.
     */
    public boolean first = true;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
    }

    /**
     * The list and the unread state load the first time the page is shown. After that, only
     * pull-to-refresh or "read all" reloads them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (first && isVisibleToUser) {
            pageNum = 1;
            getNewsList();
            getUnRead();
            first = false;
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and onSuccess reads it to choose
                // between append and replace.
                pageNum++;
                getNewsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Clearing the no-more-data flag lets load-more work again after an earlier short page ended
     * paging.
     */
    private void refreshData() {
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        getNewsList();
        getUnRead();
    }

    private void getNewsList() {
        showLoading("");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HomeRemoteRequest.searchList(
                getRequestId(),
                params,
                new BaseResultCallBack<HttpResult<NoticeRes>>() {
                    @Override
                    public void onSuccess(HttpResult<NoticeRes> result) {
                        hideLoading();
                        // The refresh indicator is stopped before the result is checked, so it
                        // also stops when the handler rejects the result.
                        refreshLayout.finishRefresh();
                        if (HttpResultHandler.handler(getContext(), result)) {
                            if (result.data != null) {
                                if (pageNum == 1) {
                                    adapter.setNewData(result.data.getList());
                                } else {
                                    adapter.addData(result.data.getList());
                                }
                                // A full page (20 items) means more may follow. A shorter, null or
                                // empty list means this was the last page, e.g. 12 items ends
                                // paging.
                                if (result.data.getList() != null && result.data.getList().size() >= pageSize) {
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoading();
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4)));
        adapter = new BaseQuickAdapter<NoticeRes.NoticeList, BaseViewHolder>(R.layout.item_notice, null) {

            @Override
            protected void convert(BaseViewHolder helper, NoticeRes.NoticeList item) {
                // createTime must be "date time" separated by a space, e.g. "… 14:32:05". Today
                // shows "14:32", yesterday shows "昨天14:32", and older days show the date part
                // only.
                String[] time = item.getCreateTime().split(" ");
                if (CommonUtils.getToday("yyyy-MM-dd").equals(time[0])) {
                    helper.setText(R.id.tv_time, time[1].substring(0, 5));
                } else if (CommonUtils.isYesterday(time[0])) {
                    helper.setText(R.id.tv_time, "昨天" + time[1].substring(0, 5));
                } else {
                    helper.setText(R.id.tv_time, time[0]);
                }
                // The marker is shown only while readStatus is 0 (unread).
                helper.getView(R.id.iv_read).setVisibility(item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
                // extras is a JSON object of string values. orderId decides whether a number line
                // is shown at all.
                Map<String, String> map = GsonUtils.fromJson(item.getExtras(), new TypeToken<Map<String, String>>() {
                }.getType());
                helper.setText(R.id.tv_title, CommonUtils.checkIsEmpty(item.getTitle()));
                helper.setText(R.id.tv_content, CommonUtils.checkIsEmpty(item.getContent()));
                if (map.containsKey("orderId") && !TextUtils.isEmpty(map.get("orderId"))) {
                    helper.setVisible(R.id.tv_waybillNo, true);
                    // Ids starting with "ST" are labelled as order numbers, and all others as
                    // waybill numbers.
                    helper.setText(R.id.tv_waybillNo, map.get("orderId").startsWith("ST") ? "订单号：" + CommonUtils.checkIsEmpty(map.get("orderId")) : "运单号：" + CommonUtils.checkIsEmpty(map.get("orderId")));
                } else {
                    helper.getView(R.id.tv_waybillNo).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeRes.NoticeList item = (NoticeRes.NoticeList) adapter.getItem(position);
                Map<String, String> map = GsonUtils.fromJson(item.getExtras(), new TypeToken<Map<String, String>>() {
                }.getType());

                // The route opens only when extras holds both msgType and url. The item is marked
                // read whether or not it navigates.
                if (map.containsKey("msgType") && map.containsKey("url")) {
                    ARouter.getInstance()
                            .build(Uri.parse(map.get("url")))
                            .navigation();
                }
                read(item);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.btn_all_read})
    public void bindView(View v) {
        switch (v.getId()) {
            case R.id.btn_all_read:
                getOrderDetail();
                break;
            default:
                break;
        }
    }

    /**
     * The server answers "1" when unread messages exist. Only then is "全部已读" enabled. A null
     * answer leaves the button unchanged.
     */
    private void getUnRead() {
        HomeRemoteRequest.unRead(
                getRequestId(),
                new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (HttpResultHandler.handler(getContext(), result)) {
                            if (result.data != null) {
                                if (TextUtils.equals(result.data, "1")) {
                                    btnAllRead.setText("全部已读");
                                    btnAllRead.setEnabled(true);
                                } else {
                                    btnAllRead.setText("暂无可读");
                                    btnAllRead.setEnabled(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        MyToastUtils.showErrorToast(msg);
                    }
                });
    }

    /**
     * Calls readAll. On success it reloads page 1 and the unread state, so the markers and button
     * reflect the server.
     */
    private void getOrderDetail() {
        HomeRemoteRequest.readAll(
                getRequestId(),
                new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (HttpResultHandler.handler(getContext(), result)) {
                            refreshData();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        MyToastUtils.showErrorToast(msg);
                    }
                });
    }
    /**
     * readStatus is set to 1 locally only after the server confirms, so a failed call keeps the
     * unread marker.
     */
    private void read(NoticeRes.NoticeList item) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", item.getId());
        HomeRemoteRequest.read(
                getRequestId(),
                params,
                new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (HttpResultHandler.handler(getContext(), result)) {
                            item.setReadStatus(1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        MyToastUtils.showErrorToast(msg);
                    }
                });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which inflates the layout from getLayoutId.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
