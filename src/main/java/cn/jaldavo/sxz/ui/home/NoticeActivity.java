/*
 * Shows the user's notification messages page by page with pull-to-refresh and load-more, and
 * opens the screen a message points to when it is tapped. pageNum is the shared paging state:
 * refresh resets it to 1, load-more raises it before the request, and a failed request lowers it
 * again. A tap parses the message's JSON extras. Type "4" fetches the order and routes by its
 * status, and other types treat the url as an ARouter route. Every tap then reports the message as
 * read, and a successful reply flips the row's unread marker off.
 */
package cn.jaldavo.sxz.ui.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.NoticeRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * ARouter opens this message list by this path.
 */
@Route(path = "/message/list")
public class NoticeActivity extends MineBusinessActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<NoticeRes.NoticeList, BaseViewHolder> adapter;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * 页码
     */
    private int pageNum = 1;
    /**
     * Rows requested per page. A reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 20;

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle mSavedInstanceState) {
        // The adapter is created before the first request, so the response callback has an adapter
        // to fill.
        initRefreshLayout();
        initRecyclerView();
        getNewsList();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before fetching. onFailure lowers it again so a retry
                // asks for the same page.
                pageNum++;
                getNewsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Re-enables load-more after an earlier reply marked the list as finished.
                refreshLayout.setNoMoreData(false);
                getNewsList();
            }
        });
    }

    private void getNewsList() {
        showLoadingProgress("");
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);

        HomeRemoteRequest.searchList(getRequestId(), paramsMap, new BaseResultCallBack<HttpResult<NoticeRes>>() {
            @Override
            public void onSuccess(HttpResult<NoticeRes> result) {
                hideLoadingProgress();
                refreshLayout.finishRefresh();
                // Rows are used only when HttpResultHandler.handler accepts the result.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        // Page 1 replaces the whole list, so a refresh drops old rows. Later pages
                        // append.
                        if (pageNum == 1) {
                            adapter.setNewData(result.data.getList());
                        } else {
                            adapter.addData(result.data.getList());
                        }
                        // A null list, or a short page, ends paging. For example, 13 rows against
                        // pageSize 20 calls finishLoadMoreWithNoMoreData, while 20 rows leaves
                        // load-more open.
                        if (result.data.getList() == null || result.data.getList().size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Only the load-more state is closed here. pageNum keeps its raised value,
                    // unlike in onFailure.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                // The page number is lowered only above 1, so it never drops below the first page.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4)));
        adapter = new BaseQuickAdapter<NoticeRes.NoticeList, BaseViewHolder>(R.layout.item_notice, null) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeRes.NoticeList item) {
                // createTime is split on a space into a date part and a time part. For the time
                // "14:35:09", today's rows show "14:35", yesterday's show "昨天14:35", and older
                // rows show only the date part.
                String[] dateArr = item.getCreateTime().split(" ");
                String date;
                if (CommonUtils.getToday("yyyy-MM-dd").equals(dateArr[0])){
                    date = dateArr[1].substring(0, 5);
                }else if (CommonUtils.isYesterday(dateArr[0])){
                    date = "昨天" + dateArr[1].substring(0, 5);
                }else {
                    date = dateArr[0];
                }
                helper.setText(R.id.tv_time, date);
                // readStatus 0 shows the unread marker. Any other value hides it.
                helper.getView(R.id.iv_read).setVisibility(item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);

                // extras is a JSON object parsed into a string-to-string map for each row as it is
                // bound.
                Map<String, String> extrasMap = GsonUtils.fromJson(item.getExtras(), new TypeToken<Map<String, String>>(){}.getType());
                helper.setText(R.id.tv_title, CommonUtils.checkIsEmpty(item.getTitle()));
                helper.setText(R.id.tv_content, CommonUtils.checkIsEmpty(item.getContent()));
                // A non-empty orderId shows the number row. Ids starting with "ST" are labelled as
                // an order number (订单号), all others as a waybill number (运单号).
                if (extrasMap.containsKey("orderId") && !TextUtils.isEmpty(extrasMap.get("orderId"))){
                    helper.setVisible(R.id.tv_waybillNo, true);
                    String waybillNo = extrasMap.get("orderId").startsWith("ST") ? "订单号：" + CommonUtils.checkIsEmpty(extrasMap.get("orderId")) : "运单号：" + CommonUtils.checkIsEmpty(extrasMap.get("orderId"));
                    helper.setText(R.id.tv_waybillNo, waybillNo);
                }else {
                    helper.getView(R.id.tv_waybillNo).setVisibility(View.GONE);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // Shown in place of the list whenever the adapter holds no rows.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeRes.NoticeList bean = (NoticeRes.NoticeList) adapter.getItem(position);
                Map<String, String> extrasMap = GsonUtils.fromJson(bean.getExtras(), new TypeToken<Map<String, String>>(){}.getType());
                // Navigation needs both "url" and "msgType". Without them nothing opens, but the
                // message is still reported as read below.
                if (extrasMap.containsKey("url") && extrasMap.containsKey("msgType")) {
                    if (TextUtils.equals("4", extrasMap.get("msgType"))){
                        //跳转订单
                        String[] oidArr = extrasMap.get("url").split("=");
                        if (oidArr.length >=2){
                            getOrderDetail(oidArr[1]);
                        }

                    }else {
                        //跳指定应用内页面
                        ARouter.getInstance().build(Uri.parse(extrasMap.get("url"))).navigation();
                    }
                }
                // Reported as read on every tap, whether or not navigation happened. The list is
                // redrawn now and again once read() succeeds.
                read(bean);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getOrderDetail(final String orderId) {
        // The logged-in user's code is sent as empCode together with the order id.
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("empCode", user.getCode());
        paramsMap.put("orderId", orderId);
        HomeRemoteRequest.getOrderDetail(getRequestId(), paramsMap, new BaseResultCallBack<HttpResult<OrderDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailRes> result) {
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    // An incomplete order (未完成) opens the order info page. A completed (已完成) or
                    // cancelled (已取消) order opens the finished/cancelled detail page. Any other
                    // status opens nothing.
                    if (TextUtils.equals(result.data.getStatus(), "未完成")){
                        ARouter.getInstance().build("/order/info").withString("orderId", orderId).navigation();
                    }else if (TextUtils.equals(result.data.getStatus(), "已完成") || TextUtils.equals(result.data.getStatus(), "已取消")){
                        ARouter.getInstance().build("/home/ReceiveOrdersDetailsFinishOrCancle").withString("orderId", orderId).navigation();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    private void read(final NoticeRes.NoticeList item) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("id", item.getId());
        HomeRemoteRequest.read(getRequestId(), paramsMap, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    // The row's status changes only after the server accepts the read, and the
                    // redraw then hides its unread marker.
                    item.setReadStatus(1);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields to this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }
}
