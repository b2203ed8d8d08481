/*
 * Runs the home tab: a draggable four-column grid of feature entries, today's income and expense,
 * order and delivery counts, a banner and a flipping news strip. init builds homeList from the
 * cached order, or on first run from CommonEnum.HomeTypeEnum. It then tags the entries that need
 * server time sync, creates the adapter and starts the data requests. Pull-to-refresh, onResume
 * and EventBus events send those requests again, and each callback fills only its own views. Grid
 * clicks go through jump; with prepayment on, receive and send scans first check the account
 * online (checkAccount) or from cached staff status (noNetCheck). homeList backs the adapter and
 * is written to cache after each drag, while noUploadCount and photoCount feed the badges drawn in
 * convert.
 */
package cn.jaldavo.sxz.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ScreenUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.utils.statusbar.StatusBarCompat;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.bean.AdvanceChargeBean;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.db.table.User;
import cn.jaldavo.floatingview.FloatingView;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshFooter;
import cn.jaldavo.refresh.api.RefreshHeader;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.constant.RefreshState;
import cn.jaldavo.refresh.listener.OnMultiPurposeListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.home.customer.ProtocolCustomerDetailsActivity;
import cn.jaldavo.sxz.ui.home.delivery.bean.NewCountEntity;
import cn.jaldavo.sxz.ui.home.delivery.bean.RemindBean;
import cn.jaldavo.sxz.ui.home.entity.CountEntity;
import cn.jaldavo.sxz.ui.home.entity.DragEntity;
import cn.jaldavo.sxz.ui.home.entity.res.HomeBannerRes;
import cn.jaldavo.sxz.ui.home.entity.res.NewsRes;
import cn.jaldavo.sxz.ui.home.utils.BannerImageLoader;
import cn.jaldavo.sxz.ui.home.view.HomeFloatingFragment;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.BusinessHomeCacheUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.common.logging.util.NetUtil;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MainHomeFragment extends MineBusinessFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search2)
    LinearLayout llSearch2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView; the bound view fields
     * are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar2)
    Toolbar toolbar2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filpper)
    ViewFlipper filpper;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.tv_start_order)
    TextView tvStartOrder;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_receive_finish)
    LinearLayout llReceiveFinish;
    @BindView(R.id.tv_delivery_count)
    TextView tvDeliveryCount;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.iv_dot2)
    ImageView ivDot2;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_expend)
    LinearLayout llExpend;
    @BindView(R.id.ll_qrCode)
    LinearLayout llQrCode;
    @BindView(R.id.ll_mes)
    LinearLayout llMes;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * 首页填充数据，定制功能
     */
    private List<DragEntity> homeList = null;
    /**
     * Kept in the same order as the flipper's children, so the displayed child index can be used
     * as an index into this list in bindView.
     */
    private List<NewsRes.NewsList> news = new ArrayList<>();
    /**
     * Null until initRecyclerView runs, which is why every notify call site checks it first.
     */
    private BaseItemDraggableAdapter<DragEntity, BaseViewHolder> mAdapter = null;
    /**
     * Logged-in user, set in getAll and lazily in refreshNoUploadCount. When it is null, getAll
     * and onRefresh send no data requests.
     */
    private User loginUser;
    /**
     * Count of records for the current user that are not yet uploaded plus those that failed to
     * upload; convert shows it on the drafts entry.
     */
    private long noUploadCount = 0;
    /**
     * Badge count for the agreement-customers entry. A cached value of -1 tells init to fetch it
     * from the server, and any other cached value is shown as is.
     */
    private int photoCount = 0;
    /**
     * Request code matched in onActivityResult to open the express query with the scanned number.
     */
    private static final int WAYBILLNO = 100;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The status bar and toolbar are set up and the refresh listener is attached before any
        // data loads, so the first pull already triggers getData.
        initToolBar(toolbar2);
        initRefreshLayout();
        // Paired with the unregister in onDestroyView; events are handled in onReciverEvent.
        EventBusUtil.register(this);

        //            远程提醒
        getRemind();

        homeList = new ArrayList<>();
        // After the first run, the grid order the user last saved is restored. A null cached list
        // gives an empty grid rather than falling back to the defaults.
        if (BusinessHomeCacheUtils.getInstance().isOnce()) {
            List<DragEntity> hlist = BusinessHomeCacheUtils.getInstance().getHomeList();
            homeList.clear();
            if(hlist == null){
                hlist = new ArrayList<>();
            }
            homeList.addAll(hlist);
        } else {
            // First run: one entry per HomeTypeEnum constant, in declaration order, each with
            // status 1. The list is saved and the once-flag is set, so later launches take the
            // cached branch.
            for (CommonEnum.HomeTypeEnum homeType : CommonEnum.HomeTypeEnum.values()) {
                DragEntity dragEntity = new DragEntity();
                dragEntity.setTitle(homeType.getName());
                dragEntity.setImgRes(homeType.getResName());
                dragEntity.setStatus(1);
                dragEntity.setRouteUri(SendUtils.checkIsEmpty(homeType.getRouteUri()));
                dragEntity.setEventId(SendUtils.checkIsEmpty(homeType.getEventId()));
                homeList.add(dragEntity);
            }
            BusinessHomeCacheUtils.getInstance().saveHome(homeList);
            BusinessHomeCacheUtils.getInstance().setIsOnce(true);
//            更新最新保存的版本号
            BusinessHomeCacheUtils.getInstance().saveVersionCode();
        }

        // Must run after homeList is filled, because it tags entries by title.
        checkTimeSync();

        // The adapter is built over homeList, so the list has to be complete before this call.
        initRecyclerView();
        userIsActive();
        userIsOnActive();

        getAll();

        // Example: a cached value of -1 triggers applyCount, while a cached 5 just redraws the
        // grid so the badge shows 5.
        photoCount = BusinessHomeCacheUtils.getInstance().getPhotoCount();

        if(photoCount == -1){
            applyCount();
        }else{
            notifyPhotoCount();
        }
    }

    /**
     * 用户是否活跃
     */
    private void userIsOnActive() {
        // Activity report whose result is ignored; success and failure both do nothing.
        HomeRemoteRequest.userIsOnActive(getRequestId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * 远程提醒
     */
    private void getRemind() {
        // Asks for the notice with key "syxfc". When the notice is open, the floating view is
        // attached to the activity.
        HomeRemoteRequest.getNoticeContent(getRequestId(), "syxfc", new BaseResultCallBack<HttpResult<RemindBean>>() {
            @Override
            public void onSuccess(HttpResult<RemindBean> result) {
                // A missing result or data shows nothing. Only onFailure shows a toast.
                if (result == null || result.data == null) return;
                RemindBean remindBean = result.data;
                if (remindBean != null && remindBean.isOpen()) {
                    String url = "";
                    String icon = "";

                    // url and icon are filled only when tips has action data and its type is "0".
                    // In every other case the floating view is shown with two empty strings.
                    if (remindBean.getTips() != null && (remindBean.getTips().getActionData() != null)) {
                        if (TextUtils.equals("0", remindBean.getTips().getType())) {
                            url = remindBean.getTips().getActionData().getAction();
                            icon = remindBean.getTips().getIcon();
                        }
                    }
                    HomeFloatingFragment.newInstance(true).bindActivity(getActivity(), url, icon);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 标记需要校验服务器时间同步的功能项
     */
    private void checkTimeSync() {
        // Entries whose title appears in DragEntity.SYNC_TIME_ARRAYS get type "0". A non-empty
        // type makes the item click require a synced server time before jump runs.
        if (!homeList.isEmpty()) {
            List<String> list = Arrays.asList(DragEntity.SYNC_TIME_ARRAYS);
            for (DragEntity dragEntity : homeList) {
                String title = dragEntity.getTitle();
                if (list.contains(title)) {
                    dragEntity.setType("0");
                }
            }
        }
    }


    /**
     * 刷新未上传数量
     */
    private void refreshNoUploadCount() {
        // The user is loaded on demand because onResume can run before getAll has set it.
        if (loginUser == null) {
            loginUser = LoginUserManager.getInstance().getUser();
        }
        // Nothing changes when there is no user or the user code is empty, so the badge keeps its
        // last value.
        if (loginUser != null && !TextUtils.isEmpty(loginUser.getCode())) {
            // Example: 3 records not uploaded plus 2 with upload errors gives 5 on the drafts
            // badge; 120 would be drawn as "99+".
            noUploadCount = UploadFactory.getNoLoadCount(getContext(), loginUser.getCode()) +
                    UploadFactory.getLoadErrorCount(getContext(), loginUser.getCode());
            if (mAdapter != null) {
                // The whole grid is redrawn because convert reads noUploadCount for whichever item
                // holds the drafts title.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 首页数据
     */
    private void getData() {
        // Five separate requests. None depends on another's result, and each writes only its own
        // views in its callback.
        getBanners();
        todayBill();
        getUnRead();
        getCount();
        getNews();
    }

    /**
     * 快报: one line (the item's title) per flipper child, in the order of news.
     */
    private void getNews() {
        // Only the first page of 20 items is requested.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        HomeRemoteRequest.getNewsList(getRequestId(), params, new BaseResultCallBack<HttpResult<NewsRes>>() {
            @Override
            public void onSuccess(HttpResult<NewsRes> result) {
                if (HttpResultHandler.handler(getContext(), result) && result.data != null && result.data.getList() != null) {
                    // The list is replaced rather than appended to, so repeated refreshes do not
                    // pile up duplicates.
                    news.clear();
                    news.addAll(result.data.getList());
                    // The children are rebuilt one TextView per item, so child i always shows
                    // news.get(i). bindView relies on this when it maps the displayed child back
                    // to an item.
                    filpper.removeAllViews();
                    for (NewsRes.NewsList item : news) {
                        TextView line = new TextView(getContext());
                        line.setSingleLine(true);
                        line.setText(item.getTheme());
                        filpper.addView(line);
                    }
                    // An empty result leaves no children, so flipping is stopped instead of
                    // cycling an empty flipper.
                    if (news.isEmpty()) {
                        filpper.stopFlipping();
                    } else {
                        filpper.startFlipping();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both counts are read again each time the fragment resumes, since uploads and deliveries
        // can change on other screens.
        refreshNoUploadCount();
        getDeliveryCount();
    }

    /**
     * Logs the page event first, then stops if no user is logged in, leaving the name and all data
     * views untouched.
     */
    public void getAll() {
        MobclickAgent.onEvent(getActivity(), "c1_pu_010");

        loginUser = LoginUserManager.getInstance().getUser();
        if (loginUser == null) {
            return;
        }
        tvName.setText(loginUser.getRealName());
        // getData is only reached with loginUser set, which todayBill and getCount rely on.
        getData();
    }

    /**
     * Image URLs built from each banner's src, at the same index as the banner in the response, so
     * a click position maps straight back to its HomeBannerRes.
     */
    List<String> bannerImages = new ArrayList<>();

    private void getBanners() {
        //计算控件高度
        CommonUtils.setHeight(bannerView, ScreenUtils.getScreenWidth() / 5);
        // The height is set before the request to one fifth of the screen width; for example, 1080
        // px wide gives a 216 px banner. Banners are requested with type "3".
        HomeRemoteRequest.getBanners(getRequestId(), "3", new BaseResultCallBack<HttpResult<List<HomeBannerRes>>>() {
            @Override
            public void onSuccess(HttpResult<List<HomeBannerRes>> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    // A null or empty list leaves the previous images and click handler in place.
                    if (result.data != null && result.data.size() > 0) {
                        bannerImages.clear();
                        for (HomeBannerRes homeBannerEntity : result.data) {
                            bannerImages.add(StoSpUtils.getStoImageUrl(homeBannerEntity.getSrc()));
                        }

                        bannerView.setImageLoader(new BannerImageLoader())
                                .setImages(bannerImages)
                                .setDelayTime(3000)
                                .setOnBannerListener(position -> {
                                    // The click position indexes result.data from this response,
                                    // matching the order of bannerImages.
                                    HomeBannerRes bannerRes = result.data.get(position);
                                    Map<String, String> map = new WeakHashMap<>();
                                    map.put("id", bannerRes.getUrl());
                                    MobclickAgent.onEvent(getContext(), "c2_ho_ad_001", map);

                                    // Jump type "2" opens the web page by banner id only, and type
                                    // "1" also passes the banner URL as loadUrl. Any other type
                                    // only logs the analytics event.
                                    if (TextUtils.equals(bannerRes.getJumpType(), "2")) {
                                        //站内跳转
                                        ARouter.getInstance().
                                                build("/user/sys/LoadWeb")
                                                .withString("title", bannerRes.getName())
                                                .withString("bid", bannerRes.getId())
                                                .navigation();
                                    } else if (TextUtils.equals(bannerRes.getJumpType(), "1")) {
                                        //外链跳转
                                        ARouter.getInstance().build("/user/sys/LoadWeb")
                                                .withString("title", bannerRes.getName())
                                                .withString("loadUrl", bannerRes.getUrl())
                                                .withString("bid", bannerRes.getId())
                                                .navigation();
                                    }

                                }).start().startAutoPlay();
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    private void getUnRead() {
        // The message dot is shown for "1" and hidden for any other non-null value. Null data
        // leaves the dot as it is.
        HomeRemoteRequest.unRead(getRequestId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        if (TextUtils.equals(result.data, "1")) {
                            ivDot2.setVisibility(View.VISIBLE);
                        } else {
                            ivDot2.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * 本日账单
     */
    private void todayBill() {
        // Uses loginUser without a null check, so it must only be called after getAll or onRefresh
        // has confirmed a user.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", loginUser.getId());
        UserRemoteRequest.billOfToday(getRequestId(), params,
                new BaseResultCallBack<HttpResult<Map<String, String>>>() {
                    @Override
                    public void onSuccess(HttpResult<Map<String, String>> result) {
                        if (HttpResultHandler.handler(getContext(), result)) {
                            if (result.data != null) {
                                // Values are shown exactly as returned; a missing "income" or
                                // "expend" key sets null text.
                                tvIncome.setText(result.data.get("income"));
                                tvExpend.setText(result.data.get("expend"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        //        nothing
                    }
                });
    }

    /**
     * 首页初始化 统计
     */
    private void getCount() {
        // Identifies the employee to the count service by code, real name and company name.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", loginUser.getCode());//员工编码
        params.put("empName", loginUser.getRealName());//员工名称
        params.put("companyName", loginUser.getCompanyName());//公司名称
        HomeRemoteRequest.getLinkCount(getRequestId(), params, new StoLinkResultCallBack<CountEntity>() {
            @Override
            public void success(CountEntity result) {
                if (result != null) {
                    // The unfinished count goes to tvOrderNum and the completed count to
                    // tvReceive, both turned into strings first.
                    tvOrderNum.setText(CommonUtils.checkIsEmpty(String.valueOf(result.getUnfinishedCount())));
                    tvReceive.setText(CommonUtils.checkIsEmpty(String.valueOf(result.getCompletedCount())));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 代派件数
     */
    private void getDeliveryCount() {
        // No parameters are sent. It is called from onResume and from the delivery refresh event.
        HomeRemoteRequest.getLinkDeliveryCount(getRequestId(), new StoLinkResultCallBack<NewCountEntity>() {
            @Override
            public void success(NewCountEntity result) {
                if (result != null) {
                    // The delivery count is set directly, while the signed count passes through
                    // CommonUtils.checkIsEmpty.
                    tvDeliveryCount.setText(result.getDeliveryCount());
                    tvSign.setText(CommonUtils.checkIsEmpty(result.getSignedCount()));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private void initRefreshLayout() {
        // Of all the callbacks, only onHeaderMoving and onRefresh do any work.
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDraging, float percent, int offset, int headerHeight, int extendHeight) {
                //随滑动变更透明度
                llSearch2.setAlpha(1 - percent);
            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader refreshHeader, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter refreshFooter, boolean isDraging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter refreshFooter, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter refreshFooter, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter refreshFooter, boolean success) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refetches only when a user is known; otherwise the pull does nothing.
                if (loginUser != null) {
                    getData();
                }
                // The header closes right away instead of waiting for the requests, whose
                // callbacks update the views later.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                                       @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });

    }

    /**
     * 状态栏
     */
    private void initToolBar(Toolbar toolbar) {
//        透明化状态栏
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.transparent), true);
        // The window is made translucent so content draws under the status bar, which the padding
        // below makes room for.
        StatusBarCompat.setTranslucent(getActivity().getWindow(), true);
//        判断是否是4.4以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The toolbar is pushed below the status bar and its height becomes status bar plus 45
            // dp. At density 3 with a 72 px status bar, that is 72 + 135 = 207 px.
            int statusBarHigh = BarUtils.getStatusBarHeight();
            toolbar.setPadding(0, statusBarHigh, 0, 0);
            toolbar.getLayoutParams().height = statusBarHigh + (int) TypedValue.
                    applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        }
    }

    /**
     * 初始化首页导航列表
     */
    private void initRecyclerView() {
        // Four entries per row, with a 2 dp spacing decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(2)));
        // The adapter is created over homeList, the same list that jump and the click handler
        // index by position.
        mAdapter = new BaseItemDraggableAdapter<DragEntity, BaseViewHolder>(R.layout.item_business_home, homeList) {
            @Override
            protected void convert(BaseViewHolder helper, DragEntity item) {
                helper.setText(R.id.tv, item.getTitle());
                helper.setImageResource(R.id.iv, CommonUtils.getDrawableId(item.getImgRes()));

                // The badge is reset for every bind because item views are recycled; without this,
                // a badge from another entry would carry over.
                helper.setVisible(R.id.tv_countBadge, false);
                helper.setText(R.id.tv_countBadge, "");
                // Only the drafts entry shows noUploadCount, and only when it is above 0; values
                // above 99 show as "99+".
                if (TextUtils.equals(item.getTitle(), CommonEnum.BusinessHanderTypeEnum.DRAFTS.getName())) {
                    if (noUploadCount > 0) {
                        helper.setVisible(R.id.tv_countBadge, true);
                        String numStr = noUploadCount > 99 ? "99+" : String.valueOf(noUploadCount);
                        helper.setText(R.id.tv_countBadge, numStr);
                    }
                }

                // Only the agreement-customers entry shows photoCount, under the same rules:
                // hidden at 0 or less, "99+" above 99.
                if (TextUtils.equals(item.getTitle(), CommonEnum.CustomersTypeEnum.AGREEMENT_CUSTOMERS.getName())) {
                    if (photoCount > 0) {
                        helper.setVisible(R.id.tv_countBadge, true);
                        String numStr = photoCount > 99 ? "99+" : String.valueOf(photoCount);
                        helper.setText(R.id.tv_countBadge, numStr);
                    }
                }
            }
        };

        recyclerView.setAdapter(mAdapter);
        // The library callback drives ItemTouchHelper, which performs the actual drag moves on the
        // grid.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // 拖动监听
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                //拖拽时禁止下拉刷新，防止移动未结束时手指离开屏幕，ItemTouchHelper自动移动到对应条目，引起闪动
                refreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Saves homeList as the order to restore on the next launch, then turns
                // pull-to-refresh back on, since onItemDragStart turned it off.
                BusinessHomeCacheUtils.getInstance().saveHome(homeList);
                refreshLayout.setEnableRefresh(true);
//        更新最新保存的版本号
                BusinessHomeCacheUtils.getInstance().saveVersionCode();

            }
        };

        // 开启拖动
        mAdapter.enableDragItem(itemTouchHelper, R.id.root, true);
        // R.id.root is the view that starts a drag; the true argument makes the drag start on long
        // press.
        mAdapter.setOnItemDragListener(onItemDragListener);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps in quick succession are dropped.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }

                // Entries with an empty type open at once. Tagged entries open only if
                // TimeSyncManager reports a synced time; otherwise a dialog offers to retry the
                // sync.
                DragEntity dragEntity = homeList.get(position);
                String type = dragEntity.getType();
                if (TextUtils.isEmpty(type)) {
                    jump(position);
                } else {
                    boolean timeSync = TimeSyncManager.getInstance(getContext()).isTimeSync();
                    if (timeSync) {
                        jump(position);
                    } else {
                        RemindDialog remindDialog = new RemindDialog(getContext());
                        remindDialog.builder().setTitile("提示")
                                .setContent("服务器时间同步异常，请确认手机网络通畅，并重新登录").setCancelBtn("取消").setConfirmBtn("确定")
                                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        // The retry shows msg.obj as a toast and opens the entry
                                        // only when arg1 is 1.
                                        TimeSyncManager.getInstance(getContext()).timeSync(new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                MyToastUtils.showInfoToast((String) msg.obj);
                                                if (msg.arg1 == 1) {
                                                    jump(position);
                                                }
                                                return false;
                                            }
                                        });
                                    }
                                }).create();
                    }
                }
            }
        });
    }

    /**
     * 首页功能项点击跳转，收件、发件扫描在开启预付款时需先校验账户
     */
    private void jump(int position) {
        // Routes by the entry's title. Receive and send scans use type codes 0 and 1, which
        // checkAccount and noNetCheck route on in turn.
        String title = homeList.get(position).getTitle();
        //        收件
        if (TextUtils.equals(CommonEnum.GunScanTypeEnum.RECEIVER.getName(), title)) {
            // With prepayment on: offline falls back to cached status in noNetCheck; online with
            // account validation on runs checkAccount; validation off shows the scan error message
            // and stays on this page.
            if (StoSpUtils.getYFKStatus()) {
                if (!NetUtil.isNetworkConnected(getContext())) {
                    noNetCheck(0);
                    // This early return also skips the analytics event logged at the end of jump.
                    return;
                }
                if (StoSpUtils.getWdIsAccValidate()) {
                    checkAccount(0);
                } else {
                    RemindDialog remindDialog = new RemindDialog(getContext());
                    remindDialog.builder().setTitile("提示")
                            .setContent(StoSpUtils.getWdScanErrorMessage()).setCancelBtn("取消").setConfirmBtn("确定")
                            .create();
                }
            } else {
                ARouter.getInstance().build("/sto/scan/collect").navigation();
            }
        }
//        发件
        else if (TextUtils.equals(CommonEnum.GunScanTypeEnum.SEND.getName(), title)) {
            if (StoSpUtils.getYFKStatus()) {
                if (!NetUtil.isNetworkConnected(getContext())) {
                    noNetCheck(1);
                    return;
                }
                if (StoSpUtils.getWdIsAccValidate()) {
                    checkAccount(1);
                } else {
                    RemindDialog remindDialog = new RemindDialog(getContext());
                    remindDialog.builder().setTitile("提示")
                            .setContent(StoSpUtils.getWdScanErrorMessage()).setCancelBtn("取消").setConfirmBtn("确定")
                            .create();
                }
            } else {
                ARouter.getInstance().build("/business/scan/SendScan").navigation();
            }
        }
//        更多页面
        else if (TextUtils.equals("更多", title)) {
            ((MainActivity) getActivity()).setBottomPosition(1);
            // Switches MainActivity's bottom tab to position 1, then posts HOME_BUSINESS_REFRESH,
            // which onReciverEvent handles by recounting unuploaded items.
            EventBusUtil.sendEvent(new Event<>(TypeConstant.HOME_BUSINESS_REFRESH));
        } else {
            String uri = homeList.get(position).getRouteUri();
            // An entry with no route does nothing. The agreement-customers route also passes the
            // current photoCount.
            if (!TextUtils.isEmpty(uri)) {
                if (TextUtils.equals(uri, CommonEnum.CustomersTypeEnum.AGREEMENT_CUSTOMERS.getRouteUri())) {
                    ARouter.getInstance().build(uri)
                            .withInt("photoCount", photoCount).navigation();
                } else {
                    ARouter.getInstance().build(uri).navigation();
                }
            }
        }

        // Logged for any entry that has an event id, including the cases that ended in a dialog
        // instead of a navigation.
        if (!TextUtils.isEmpty(homeList.get(position).getEventId())) {
            MobclickAgent.onEvent(getContext(), homeList.get(position).getEventId());
        }
    }

    @OnClick({R.id.tv_search2, R.id.ll_delivery, R.id.ll_qrCode, R.id.ll_receive, R.id.tv_start_order, R.id.iv_scan2, R.id.ll_mes2, R.id.filpper,
            R.id.tv_more, R.id.ll_income, R.id.ll_expend, R.id.ll_receive_finish, R.id.ll_sign})
    public void bindView(View view) {
        // Each case logs its own analytics event before navigating; some also pass a tab position,
        // such as pos 0 for receive and pos 2 with timeType "1" for completed receives.
        switch (view.getId()) {
//            查件
            case R.id.tv_search2:
                MobclickAgent.onEvent(mContext, "c1_ho_001");
                ARouter.getInstance().build("/home/ExpressQuery").navigation();
                break;
//                扫一扫
            case R.id.iv_scan2:
                Map<String, String> map = new HashMap<>();
                map.put("source", "1");
                MobclickAgent.onEvent(getActivity(), "c3-multiScan-Scan", map);
                ARouter.getInstance().build("/home/ScanWayWillNo")
                        .withBoolean("is_comm_scan", true).navigation();


                break;
//                首页消息
            case R.id.ll_mes2:
                MobclickAgent.onEvent(mContext, "c1_ho_002");
                ARouter.getInstance().build("/message/MessageCenter").navigation();
                break;
//        签收率
            case R.id.ll_sign:
                MobclickAgent.onEvent(mContext, "c1_ho_012");
                ARouter.getInstance().build("/home/Delivery").withInt("pos", 1).navigation();
                break;
//         揽件
            case R.id.ll_receive:
                MobclickAgent.onEvent(mContext, "c1_ho_006");
                ARouter.getInstance().build("/order/list").withInt("pos", 0).navigation();
                break;
//         揽件完成
            case R.id.ll_receive_finish:
                MobclickAgent.onEvent(mContext, "c1_ho_011");
                ARouter.getInstance().build("/order/list").withInt("pos", 2).withString("timeType", "1")
                        .navigation();
                break;
//         今日支出
            case R.id.ll_expend:
                // Income and expense bills open only when the real-name status is "1", filtered to
                // today's date as yyyy-MM-dd. Otherwise the real-name dialog is shown.
                if ("1".equals(loginUser.getRealNameStatus())) {
                    MobclickAgent.onEvent(mContext, "c1_ho_005");
                    ARouter.getInstance().build("/user/report/Bill")
                            .withString("filterType", "allOut")
                            .withString("filterDate", DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd"))
                            .navigation();
                } else {
                    showRealNameDialog();
                }
                break;
//         派件率
            case R.id.ll_delivery:
                MobclickAgent.onEvent(getContext(), "c1_ho_007");
                ARouter.getInstance().build("/home/Delivery").navigation();
                break;
//         今日收入
            case R.id.ll_income:
                if ("1".equals(loginUser.getRealNameStatus())) {
                    MobclickAgent.onEvent(mContext, "c1_ho_004");
                    ARouter.getInstance().build("/user/report/Bill")
                            .withString("filterType", "allIn")
                            .withString("filterDate", DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd"))
                            .navigation();
                } else {
                    showRealNameDialog();
                }
                break;
//                快报
            case R.id.filpper:
                MobclickAgent.onEvent(getContext(), "c1_ho_008");
                // Stops when the displayed child has no matching news item, for example while news
                // is empty.
                if (filpper.getDisplayedChild() >= news.size()) {
                    break;
                }
                // An item without a link URL opens the news detail by id; an item with one opens
                // the web route, passing the same id.
                if (TextUtils.isEmpty(news.get(filpper.getDisplayedChild()).getLinkUrl())) {
                    ARouter.getInstance().build("/news/info")
                            .withString("newsId", news.get(filpper.getDisplayedChild()).getId()).navigation();
                } else {
                    ARouter.getInstance().build("/common/web?url=")
                            .withString("id", news.get(filpper.getDisplayedChild()).getId()).navigation();
                }

                break;
            case R.id.tv_more:
                MobclickAgent.onEvent(getContext(), "c1_ho_008_001");
                ARouter.getInstance().build("/home/StoFlash").navigation();
                break;
//                二维码
            case R.id.ll_qrCode:
                MobclickAgent.onEvent(mContext, "c1_ho_003");
                ARouter.getInstance().build("/home/CommonMyQrCode").withInt("codeType", 0).navigation();
                break;
            default:

                break;
        }
    }

    /**
     * Built lazily on first use and then reused for every later call to showRealNameDialog.
     */
    AlertTipDialog realNameWarnDialog;

    private void showRealNameDialog() {
        if (realNameWarnDialog == null) {
            realNameWarnDialog = new AlertTipDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("未实名认证前，不能使用该功能\n请在实名认证后使用。")
                    .setAlertType("cancel_and_confirm")
                    .setPositiveText("实名认证", () -> {
                        // The confirm button opens real-name authentication; the cancel action is
                        // empty.
                        ARouter.getInstance().build("/user/info/RealNameAuth").navigation();
                    }).setNegativeFontStyle(Color.parseColor("#666666"), 18)
                    .setNegativeText("取消", () -> {
                    }).create();
        }
        realNameWarnDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The scanned waybill number opens the express query page.
            case WAYBILLNO:
                // The scanned number comes from the "scan_result_data" extra and is passed on as
                // waybillno.
                String waybillno = data.getStringExtra("scan_result_data");
                ARouter.getInstance().build("/home/ExpressQuery")
                        .withString("waybillno", waybillno).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscriber registered in init, then releases the ButterKnife bindings
        // made in onCreateView.
        EventBusUtil.unregister(this);
        unbinder.unbind();
    }

    /**
     * Events are delivered on the main thread, so the handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            // BUSINESS_HOME_REFRESH reloads the saved order, HOME_BUSINESS_REFRESH recounts
            // unuploaded items, REFRESH_RECEIVE_ORDERS_FRAGMENT and REFRESH_DELIVERY_FRAGMENT
            // refresh the counts, and 2001 refetches the agreement-customer count.
            case TypeConstant.SHOW_HOME_DOT:
                // Shows the message dot; getUnRead hides it again when the server reports
                // something other than "1".
                ivDot2.setVisibility(View.VISIBLE);
                break;
            case TypeConstant.BUSINESS_HOME_REFRESH:
                // Reloads the saved order into homeList in place; a null cached list empties the
                // grid.
                List<DragEntity> hlist = BusinessHomeCacheUtils.getInstance().getHomeList();
                homeList.clear();
                if (hlist != null) {
                    homeList.addAll(hlist);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case TypeConstant.HOME_BUSINESS_REFRESH:
                refreshNoUploadCount();
                break;
            case TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT://角标
                //        揽件完成
                getCount();
                break;
            case TypeConstant.REFRESH_DELIVERY_FRAGMENT://角标
                getDeliveryCount();
                break;
            case ProtocolCustomerDetailsActivity.EVENT_CODE://角标
                applyCount();
                break;
            default:
                break;

        }
    }


    /**
     * With no user, nothing happens: no loading indicator, no dialog and no navigation.
     */
    private void checkAccount(int type) {
        User user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            // Hidden again in onSuccess and onFailure.
            showLoadingProgress("");
            // Checks the prepayment account for the user's code with type "EMP".
            Call<HttpResult<AdvanceChargeBean>> call = ApiFactory
                    .getApiService(DataHandleApi.class)
                    .checkAcc(user.getCode(), "EMP");
            HttpManager.getInstance().execute(call, new StoResultCallBack<HttpResult<AdvanceChargeBean>>() {
                @Override
                public void onSuccess(HttpResult<AdvanceChargeBean> result) {
                    hideLoadingProgress();
                    // Whenever the result handler rejects the response, or the data is null, the
                    // scan still opens through goJump.
                    if (HttpResultHandler.handler(getContext(), result, false)) {
//                        正常返回
                        AdvanceChargeBean advanceChargeBean = result.data;
                        if (advanceChargeBean == null) {
                            Logger.d("预付款 data is null");
                            goJump();
                        } else {
                            boolean status = advanceChargeBean.isStatus();
                            // The status is cached per staff code so noNetCheck can decide the
                            // same way offline. A failing status also caches its message for that
                            // dialog.
                            StoSpUtils.setStaffStatus(loginUser.getCode(), status);
                            //                    status 为 true 表示账户校验未通过
                            if (!status) {
                                goJump();
                            } else {
                                StoSpUtils.setStaffErrorMsg(loginUser.getCode(), advanceChargeBean.getStatusMessage());
                                RemindDialog remindDialog = new RemindDialog(getContext());
                                remindDialog.builder().setTitile("提示")
                                        .setContent(advanceChargeBean.getStatusMessage()).setCancelBtn("取消").setConfirmBtn("确定")
                                        .create();
                            }
                        }
                    } else {
                        goJump();

                    }

                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoadingProgress();
                    // A failed request falls back to the cached staff status, just as the offline
                    // path in jump does.
                    noNetCheck(type);
                }

                // Opens the receive scan for type 0 and the send scan for type 1; any other type
                // does nothing.
                private void goJump() {
                    switch (type) {
                        case 0:
                            ARouter.getInstance().build("/sto/scan/collect").navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/business/scan/SendScan").navigation();
                            break;
                        default:
                            break;

                    }

                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and ButterKnife binds this fragment's fields to it.
        // The unbinder is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void userIsActive() {
        User user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            // Activity report keyed by user code; it is skipped when there is no user, and its
            // result is ignored.
            HomeRemoteRequest.userIsActive(getRequestId(), user.getCode(), new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    //        nothing
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    //        nothing
                }
            });
        }

    }

    //    申请资料数量
    private void applyCount() {
        // The count is reset to 0 before the request but not redrawn. The badge only changes when
        // a callback calls notifyPhotoCount.
        photoCount = 0;
        HomeRemoteRequest.applyCount(getRequestId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    if (!TextUtils.isEmpty(result.data)) {
                        // Example: data "12" sets photoCount to 12 and caches it, so the next init
                        // shows 12 without fetching. Empty data changes nothing further.
                        photoCount = Integer.parseInt(result.data);
                        BusinessHomeCacheUtils.getInstance().savePhotoCount(photoCount);
                        notifyPhotoCount();
                    }
                } else {
                    // Rejected results and network failures still redraw the grid, now with
                    // photoCount at 0.
                    notifyPhotoCount();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                notifyPhotoCount();
            }
        });
    }

    private void notifyPhotoCount() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void noNetCheck(int type) {
        // With account validation on, the cached staff status decides: false opens the scan for
        // the given type, and true shows the cached error message. With validation off, the scan
        // error message is shown.
        if (StoSpUtils.getWdIsAccValidate()) {
            // Reads loginUser.getCode() directly, so a user must already be set when this runs.
            boolean status = StoSpUtils.getStaffStatus(loginUser.getCode());
            if (!status) {
                switch (type) {
                    case 0:
                        ARouter.getInstance().build("/sto/scan/collect").navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/business/scan/SendScan").navigation();
                        break;
                    default:
                        break;

                }
            } else {
                RemindDialog remindDialog = new RemindDialog(getContext());
                remindDialog.builder().setTitile("提示")
                        .setContent(StoSpUtils.getStaffErrorMsg(loginUser.getCode())).setCancelBtn("取消").setConfirmBtn("确定")
                        .create();
            }
        } else {
            RemindDialog remindDialog = new RemindDialog(getContext());
            remindDialog.builder().setTitile("提示")
                    .setContent(StoSpUtils.getWdScanErrorMessage()).setCancelBtn("取消").setConfirmBtn("确定")
                    .create();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab removes any floating view. Showing it again runs getRemind, which may
        // attach the floating view once more.
        if (hidden) {
            if (FloatingView.get() != null) {
                FloatingView.get().remove();
            }
        } else {
            getRemind();

        }

    }
}
