/*
 * Shows a searchable, paged list of customers fetched through HomeRemoteRequest.searchCustomer and
 * bound into a BaseQuickAdapter. Typing in the search box sets either a phone or a name filter and
 * reloads from page 1. Pull-to-refresh also reloads from page 1, while load-more asks for the next
 * page. All three paths, plus the REFRESH_COMMONCUSTOMERACTIVITY event, share the pageNum, name
 * and phone fields through getCustomer, whose callback discards replies that no longer match those
 * fields. Tapping a row either returns the customer as this activity's result, when started with
 * "choose" true, or opens the detail route.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Random;
import java.util.WeakHashMap;

@Route(path = "/home/CommonCustomer")
public class CommonCustomerActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.et)
    ClearEditText et;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;

    //是否是选择 默认从主页进入
    private boolean choose;
    /**
     * Starts with no data; getCustomer replaces its contents for page 1 and appends for later
     * pages.
     */
    private BaseQuickAdapter<CommonCustomerRes.CommonCustomer, BaseViewHolder> adapter;
    /**
     * One-based page to request next; reset to 1 by search, refresh and events, raised by
     * load-more, and lowered back by onFailure.
     */
    private int pageNum = 1;
    /**
     * Also the "more pages" threshold: a reply with fewer than 20 rows ends load-more.
     */
    private int pageSize = 20;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    /**
     * Current filters sent on every request; after a text change at most one of phone and name is
     * non-empty, and both stay empty for blank input.
     */
    private String phone = "";
    private String name = "";
    /**
     * Badge backgrounds; convert picks one at random each time a row binds, so a row's color can
     * change when it is recycled.
     */
    private int[] res = {R.drawable.shape_circular_blue, R.drawable.shape_circular_green, R.drawable.shape_circular_orange, R.drawable.shape_circular_yellow};
    private final Random random = new Random();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_customer;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so onEventBusCome receives refresh events while
        // the screen exists.
        EventBusUtil.register(this);
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("新增客户");
        tvRightBtn.setTextColor(CommonUtils.getColor(R.color.bg_color));
        choose = getIntent().getBooleanExtra("choose", false);
        initRefreshLayout();
        initRecyclerView();
        // The first load runs with empty filters at page 1, before the text watcher is attached.
        getCustomer();
        bindView();
    }

    @Override
    public void setListener() {

    }

    /**
     * Runs through the debounced click listener set up in CommonCustomerActivity_ViewBinding; it
     * opens the add-customer route without extras.
     */
    @OnClick({R.id.tv_rightBtn})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.tv_rightBtn:
                ARouter.getInstance().build("/home/AddCustomerOrDetails").navigation();
                break;
        }
    }


    /**
     * Wires the search box so each text change rebuilds the filters and reloads.
     */
    private void bindView() {
        HomeUtils.removeSpecialCharacter(et);
        et.setTextWatcher(new ClearEditText.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: input " 138 " trims to "138"; if HomeUtils.isNumeric accepts it, phone
                // becomes "138" and name stays "", otherwise name becomes "138".
                String trim = s.toString().trim();
                //先将其设置为空
                name = "";
                phone = "";
                if (!TextUtils.isEmpty(trim)) {
                    if (HomeUtils.isNumeric(trim)) {
                        phone = trim;
                    } else {
                        name = trim;
                    }
                }
                // Each change restarts at page 1 and fires a request; replies to earlier
                // keystrokes are dropped by the staleness check in getCustomer.
                pageNum = 1;
                getCustomer();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; onFailure lowers it again if the load
                // fails.
                pageNum++;
                getCustomer();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                // Clears the no-more-data state left by a short last page so load-more works again
                // after a refresh.
                refreshlayout.setNoMoreData(false);
                getCustomer();
            }
        });
    }

    private void getCustomer() {
        // Every request carries all four keys, including empty phone or name strings.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phone", phone);
        params.put("name", name);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Snapshot of the request's page and filters, compared in the callback against the live
        // fields to detect a stale reply.
        final int requestPage = pageNum;
        final String requestName = name;
        final String requestPhone = phone;
        HomeRemoteRequest.searchCustomer(getRequestId(), params, new BaseResultCallBack<HttpResult<CommonCustomerRes>>() {
            @Override
            public void onSuccess(HttpResult<CommonCustomerRes> result) {
                // Runs before the staleness check, so the refresh indicator stops even when the
                // reply is discarded.
                refreshLayout.finishRefresh();
                // Example: page 2 is requested with name "", then the user types "a" (pageNum 1,
                // name "a"); when the page-2 reply arrives requestPage 2 != 1, so it is ignored.
                if (requestPage != pageNum || !requestName.equals(name) || !requestPhone.equals(phone)) {
                    return;
                }
                // The list is touched only when HttpResultHandler.handler returns true; otherwise
                // just the load-more indicator is stopped.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        if (result.data.getList() != null) {
                            // Page 1 replaces the list (search, refresh or event); later pages
                            // append.
                            if (requestPage == 1) {
                                adapter.setNewData(result.data.getList());
                            } else {
                                adapter.addData(result.data.getList());
                            }
                            // Example: with pageSize 20, a 20-row reply keeps load-more open, and
                            // a 7-row reply marks the end; a last page of exactly 20 costs one
                            // extra request that comes back short.
                            if (result.data.getList() != null && result.data.getList().size() >= pageSize) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A null list also ends paging.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Example: load-more moves pageNum from 2 to 3 and page 3 fails; pageNum goes back
                // to 2 so the next load-more asks for page 3 again. It is skipped for page 1, or
                // if a newer action has already changed pageNum.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum = requestPage - 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Sets up the list, row binding and tap handling; it must run before getCustomer, which uses
     * adapter.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(1)));
        adapter = new BaseQuickAdapter<CommonCustomerRes.CommonCustomer, BaseViewHolder>(R.layout.item_common_customer, null) {
            @Override
            protected void convert(BaseViewHolder helper, CommonCustomerRes.CommonCustomer item) {
                // The badge text is the first character of the name, and is cleared when the name
                // is empty.
                if (!TextUtils.isEmpty(item.getName()) && item.getName().length() >= 1) {
                    helper.setText(R.id.tv_flag, item.getName().substring(0, 1));
                } else {
                    helper.setText(R.id.tv_flag, "");
                }
                //设置随机图片
                helper.setBackgroundRes(R.id.tv_flag, res[random.nextInt(res.length)]);
                // Highlighting uses the current name and phone filters at bind time, not the
                // filters the row was fetched with.
                SpannableString cname = CommonUtils.matcherSearchText(R.color.color_0077FF, item.getName(), name);
                helper.setText(R.id.tv_name, cname);
                SpannableString spannableString = CommonUtils.matcherSearchText(R.color.color_0077FF, item.getPhone(), phone);
                helper.setText(R.id.tv_phone, spannableString);
                // The tv_shi marker shows only for customers with a non-empty card number.
                helper.getView(R.id.tv_shi).setVisibility(TextUtils.isEmpty(item.getCardNo()) ? View.GONE : View.VISIBLE);

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's customer is needed by both branches below.
                CommonCustomerRes.CommonCustomer item = (CommonCustomerRes.CommonCustomer) adapter.getItem(position);
                if (choose) {
                    //选择用户
                    Intent intent = new Intent();
                    intent.putExtra("data", item);
                    // The selected customer goes back to the caller under the key "data", and the
                    // screen closes.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    //查看详情
                    ARouter.getInstance().build("/home/AddCustomerOrDetails").withParcelable("data", item).navigation();
                }
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventBusCome(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                // Reloads from page 1 with the current search filters; other event codes are
                // ignored.
                case TypeConstant.REFRESH_COMMONCUSTOMERACTIVITY:
                    pageNum = 1;
                    getCustomer();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the tv_rightBtn click handler through
        // CommonCustomerActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
