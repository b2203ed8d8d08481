/*
 * Shows a paged list of news items with pull-to-refresh and load-more. init sets up the refresh
 * listeners and the adapter, then fetches page one. Every fetch sends the shared pageNum and
 * pageSize; the callback replaces the list for page one or appends for later pages, then decides
 * whether paging may continue. On failure the page counter is stepped back, so the next load-more
 * asks for the same page again. Tapping an item routes to a news detail screen or to the web
 * route, depending on whether the item has a link URL.
 */
package cn.jaldavo.sxz.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.WeakHashMap;

@Route(path = "/home/StoFlash")
public class StoFlashActivity extends MineBusinessActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<NewsRes.NewsList, BaseViewHolder> adapter;

    /**
     * A 1-based page index shared by the listeners and the request callback. The callback reads it
     * when the response arrives, so it must still name the page that was requested.
     */
    private int pageNum = 1;
    /**
     * A page that returns fewer items than this is treated as the last page.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sto_flash;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter must exist before getNewsList runs, because the response callback calls
        // setNewData or addData on it.
        initRefreshLayout();
        initRecyclerView();
        getNewsList();

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is advanced before the request is sent; onFailure undoes this, so a
                // failed page is requested again.
                pageNum++;
                getNewsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page one and re-enables load-more, which an earlier short
                // page may have switched off.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                getNewsList();
            }
        });
    }


    private void getNewsList() {
        showLoadingProgress("");

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        HomeRemoteRequest.getNewsList(getRequestId(), params, new BaseResultCallBack<HttpResult<NewsRes>>() {
            @Override
            public void onSuccess(HttpResult<NewsRes> result) {
                hideLoadingProgress();
                refreshLayout.finishRefresh();
                // When HttpResultHandler rejects the result, load-more is closed normally and the
                // list keeps its current items.
                if (!HttpResultHandler.handler(getContext(), result)) {
                    refreshLayout.finishLoadMore();
                    return;
                }

                if (result.data != null) {
                    // Page one replaces all data, so a refresh drops previously loaded pages; any
                    // later page is appended.
                    if (pageNum == 1) {
                        adapter.setNewData(result.data.getList());
                    } else {
                        adapter.addData(result.data.getList());
                    }
                    // With pageSize 20, a page of 20 items leaves load-more open, while a page of
                    // 7 items or a null list marks that no more data exists.
                    if (result.data.getList() != null && result.data.getList().size() >= pageSize) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A response with no data body ends paging.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoadingProgress();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The index never drops below 1, so a failed first page is retried as page one.
                if (pageNum > 1) {
                    pageNum--;
                }
                MyToastUtils.showErrorToast(errorMsg);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 4dp item spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4.0F)));

        // The adapter is built with null data, so the list is empty until the first response
        // arrives.
        adapter = new BaseQuickAdapter<NewsRes.NewsList, BaseViewHolder>(R.layout.item_sto_flash, null) {
            @Override
            protected void convert(BaseViewHolder helper, NewsRes.NewsList item) {
                if (!TextUtils.isEmpty(item.getCreateTime())) {
                    // createTime is split on spaces. time[0] is compared as the date part, and
                    // time[1] is the time part whose first five characters are shown.
                    String[] time = item.getCreateTime().split(" ");
                    // Items from today show only the first five characters of the time part. If
                    // there is no time part, or it is shorter than five characters, tv_time is not
                    // set.
                    if (CommonUtils.getToday().equals(time[0])) { //今天的
                        if (time.length > 1) {
                            if (time[1].length() >= 5) {
                                String text = time[1].substring(0, 5);
                                helper.setText(R.id.tv_time,text);
                            }
                        }
                    } else {
                        // Items from yesterday get the 昨天 prefix before the same five characters.
                        // Any other day shows the whole raw createTime.
                        if (CommonUtils.isYesterday(time[0])) {
                            if (time.length > 1) {
                                if (time[1].length() >= 5) {
                                    String text = "昨天" + time[1].substring(0, 5);
                                    helper.setText(R.id.tv_time,text);
                                }
                            }
                        } else {
                            String text = item.getCreateTime();
                            helper.setText(R.id.tv_time,text);
                        }
                    }
                }

                helper.setText(R.id.tv_title, item.getTheme());
                if (!TextUtils.isEmpty(item.getNewsContent())) {
                    // The content is rendered as HTML after CommonUtils.filterImages has processed
                    // it. Empty content leaves tv_content unset.
                    helper.setText(R.id.tv_content, Html.fromHtml(CommonUtils.filterImages(item.getNewsContent())));
                }
                // The item's imgUrl is passed through StoSpUtils.getStoImageUrl before loading.
                // The same default picture serves as both the placeholder and the error image.
                ImageLoadUtil.loadImage(StoFlashActivity.this, StoSpUtils.getStoImageUrl(item.getImgUrl()), R.mipmap.photo_default3x, R.mipmap.photo_default3x, (ImageView) helper.getView(R.id.iv));
            }
        };
        recyclerView.setAdapter(adapter);
        // The adapter shows this view whenever it holds no items, for example after page one
        // returns an empty list.
        View emptyView = View.inflate(getContext(),R.layout.no_view_data_layout,null);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsRes.NewsList item = (NewsRes.NewsList) adapter.getItem(position);
                // Items without a link URL open /news/info with newsId. All other items open the
                // web route, which receives only the item id.
                if (TextUtils.isEmpty(item.getLinkUrl())) {
                    ARouter.getInstance()
                            .build("/news/info")
                            .withString("newsId", item.getId())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/common/web?url=")
                            .withString("id", item.getId())
                            .navigation();
                }

            }
        });

    }

    /**
     * No further listeners are needed here, because the refresh and item-click listeners are
     * attached during init.
     */
    @Override
    public void setListener() {

    }
}
