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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 代办提醒
 */
public class AgentReminderFragment extends MineBusinessFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private BaseQuickAdapter<UnReadMessageBean.UnReadResponseEntityList, BaseViewHolder> adapter;
    /**
     * Zero means the first page: a successful response then replaces the list instead of appending
     * to it. pageSize is also the threshold for deciding whether more pages exist.
     */
    private int pageNum = 0;
    private int pageSize = 20;

    public static AgentReminderFragment newInstance() {
        Bundle args = new Bundle();
        AgentReminderFragment fragment = new AgentReminderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_reminder;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecyclewView();
        getData();
    }

    /**
     * Sends a request only when a user is logged in. It uses the current pageNum, so callers must
     * set pageNum before calling.
     */
    private void getData() {
        showLoading("");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        User user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            params.put("userCode", user.getCode());
            params.put("pageIndex", pageNum);
            params.put("categoryCode", "0");
            params.put("readStatus", "2");
            params.put("pageSize", pageSize);
            HomeRemoteRequest.getUnreadAppMessage(getRequestId(), params, new StoLinkResultCallBack<UnReadMessageBean>() {
                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoading();
                    MyToastUtils.showErrorToast(CommonUtils.checkIsEmpty(msg));
                }

                @Override
                public void success(UnReadMessageBean result) {
                    hideLoading();
                    if (result != null) {
                        // Page 0, from the initial load or a refresh, replaces the adapter data.
                        // Later pages are appended.
                        if (pageNum == 0) {
                            adapter.setNewData(result.getData());
                        } else {
                            adapter.addData(result.getData());
                        }

                        // A full page means more may follow. With pageSize 20, a reply of 20 rows
                        // keeps load-more enabled, while 13 rows or a null list marks the end.
                        if (result.getData() != null && result.getData().size() >= pageSize) {
                            // The bound views become null after onDestroyView unbinds them, and a
                            // response can arrive after that.
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMore();
                        } else {
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (refreshLayout != null)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                @Override
                public void onFinish() {
                    // Runs after success and after failure, so the refresh and load-more
                    // indicators are always stopped.
                    super.onFinish();
                    hideLoading();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before fetching, so getData requests the next page.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 0 makes the response replace the list rather than append to
                // it.
                pageNum = 0;
                getData();
            }
        });
    }

    private void initRecyclewView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(4.0F)));
        adapter = new BaseQuickAdapter<UnReadMessageBean.UnReadResponseEntityList, BaseViewHolder>(R.layout.item_notice, null) {
            @Override
            protected void convert(BaseViewHolder helper, UnReadMessageBean.UnReadResponseEntityList item) {

                // The unread marker is shown only when readStatus is exactly "0".
                helper.getView(R.id.iv_read).setVisibility(TextUtils.equals("0", item.getReadStatus()) ? View.VISIBLE : View.GONE);
                ((TextView) helper.getView(R.id.tv_title)).setText(CommonUtils.checkIsEmpty(item.getTitle()));
                ((TextView) helper.getView(R.id.tv_title)).setText(CommonUtils.checkIsEmpty(item.getTitle()));
                ((TextView) helper.getView(R.id.tv_time)).setText(CommonUtils.checkIsEmpty(item.getSendTime()));
                String content = item.getContent();
                if (!TextUtils.isEmpty(content)) {
                    String contentInfo = content.replaceAll("/\n/g", "\\\\n");
                    ((TextView) helper.getView(R.id.tv_content)).setText(contentInfo);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter parameter shadows the field. The data list holds
                // UnReadResponseEntityList items, so the cast holds.
                UnReadMessageBean.UnReadResponseEntityList item = (UnReadMessageBean.UnReadResponseEntityList) adapter.getData().get(position);
                if (item != null) {

                    Gson gson = new Gson();
                    Map<String, String> map = new HashMap<>();
                    Map<String, String> mapResult = gson.fromJson(item.getBizExtend(), map.getClass());
                    String url = item.getRouteUrl();
                    try {
                        // An empty route falls back to the fixed detail route. Parsing or
                        // navigation failures are caught so that a bad route cannot crash the
                        // click.
                        if (!TextUtils.isEmpty(url)) {
                            Uri path = Uri.parse(url);

                            ARouter.getInstance().build(path).navigation();
                        } else {
                            ARouter.getInstance().build("/message/workorder/remind/detail").navigation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the views come from its root. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the request callbacks check
        // refreshLayout before using it.
        unbinder.unbind();
    }

}
