/*
 * Shows a paged list of news items in a pull-to-refresh RecyclerView. The first page loads the
 * first time the fragment becomes visible. Pulling down reloads page one, and pulling up asks for
 * the next page. Both gestures go through getNewsList, which shares the pageNum counter with the
 * refresh listener. The response callbacks use refreshLayout and adapter, so init must have set
 * them up before a response arrives.
 */
package cn.jaldavo.sxz.ui.home.messagecenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.NewsRes;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.WeakHashMap;

/**
 * 功   能：快报列表
 */
public class StoFlashFragment extends MineBusinessFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private BaseQuickAdapter<NewsRes.NewsList, BaseViewHolder> adapter;

    /**
     * One-based page index sent with each request. Load-more increments it, refresh resets it to
     * 1, and a failed request rolls it back.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Guards the one-time initial load. Once it is cleared, later visibility changes keep the
     * existing list instead of refetching.
     */
    public boolean first = true;

    public static StoFlashFragment newInstance() {
        return new StoFlashFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sto_flash;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views when the view
        // hierarchy is torn down.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first time the fragment becomes visible triggers a load, and it always starts
        // at page one.
        if (first && isVisibleToUser) {
            pageNum = 1;
            getNewsList();
            first = false;
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onFailure undoes the step if
                // the request fails.
                pageNum++;
                getNewsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clears a no-more-data state left by an earlier short page, so pulling up works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                getNewsList();
            }
        });
    }

    private void getNewsList() {
        showLoading("");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HomeRemoteRequest.getNewsList(
                getRequestId(),
                params,
                new BaseResultCallBack<HttpResult<NewsRes>>() {
                    @Override
                    public void onSuccess(HttpResult<NewsRes> result) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        // When the handler rejects the result, only the load-more indicator is
                        // stopped and the adapter's data stays as it was.
                        if (HttpResultHandler.handler(getContext(), result)) {
                            if (result.data != null) {
                                // Page one replaces the whole list, while any later page, for
                                // example page 3, is appended to the rows already shown.
                                if (pageNum == 1) {
                                    adapter.setNewData(result.data.getList());
                                } else {
                                    adapter.addData(result.data.getList());
                                }
                                // With pageSize 20, a page of 20 items means more may exist; a
                                // page of 7 items, or a null list, marks the end so load-more
                                // stops.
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
                        // If a load-more from page 2 to 3 fails, pageNum drops back to 2 so the
                        // next pull-up retries page 3. Page 1 is never decremented.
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
        adapter = new BaseQuickAdapter<NewsRes.NewsList, BaseViewHolder>(R.layout.item_sto_flash, null) {

            @Override
            protected void convert(BaseViewHolder helper, NewsRes.NewsList item) {
                if (!TextUtils.isEmpty(item.getCreateTime())) {
                    // The timestamp is split on a space into a date part and a time part, and the
                    // date part is compared with today's date.
                    String[] time = item.getCreateTime().split(" ");
                    if (CommonUtils.getToday().equals(time[0])) {
                        // The first five characters of the time part are shown, so an "hh:mm:ss"
                        // value becomes "hh:mm". Shorter or missing time parts leave the text
                        // unset.
                        if (time.length > 1 && time[1].length() >= 5) {
                            helper.setText(R.id.tv_time, time[1].substring(0, 5));
                        }
                    } else if (CommonUtils.isYesterday(time[0])) {
                        if (time.length > 1 && time[1].length() >= 5) {
                            // Entries from yesterday get the 昨天 ("yesterday") prefix in front of
                            // the hour and minute.
                            helper.setText(R.id.tv_time, "昨天" + time[1].substring(0, 5));
                        }
                    } else {
                        // Any other day shows the full original timestamp unchanged.
                        helper.setText(R.id.tv_time, item.getCreateTime());
                    }
                }
                helper.setText(R.id.tv_title, item.getTheme());
                if (!TextUtils.isEmpty(item.getNewsContent())) {
                    // Images are stripped from the HTML content before it is rendered as styled
                    // text.
                    helper.setText(R.id.tv_content, Html.fromHtml(CommonUtils.filterImages(item.getNewsContent())));
                }
                // The image load is skipped while the fragment has no activity.
                if (getActivity() != null) {
                    ImageLoadUtil.loadImage(getActivity(), StoSpUtils.getStoImageUrl(item.getImgUrl()), R.mipmap.photo_default3x, R.mipmap.photo_default3x, (ImageView) helper.getView(R.id.iv));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // The empty-state layout is shown whenever the adapter holds no items.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsRes.NewsList newsList = (NewsRes.NewsList) adapter.getItem(position);
                // Items without a link URL open the news detail route with newsId. Items with a
                // link go to the web route, passing only the item's id.
                if (TextUtils.isEmpty(newsList.getLinkUrl())) {
                    ARouter.getInstance()
                            .build("/news/info")
                            .withString("newsId", newsList.getId())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/common/web?url=")
                            .withString("id", newsList.getId())
                            .navigation();
                }
            }
        });

    }
}
