/*
 * Runs a four-page tabbed waybill screen. init builds the tab titles, a pager of four
 * DeliveryFragment pages and the filter view, then asks the server for per-tab counts and for a
 * notice banner. The arr codes sit in the same order as the fragments list, so page i is addressed
 * with arr[i] whenever a search, scan, filter query or date request is passed to it. A second
 * toolbar holds the search box, and hiding it clears the query on the current page. Refresh events
 * from the event bus make the shared handler refresh the visible page two seconds later.
 */
package cn.jaldavo.sxz.ui.home.delivery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.statusbar.StatusBarCompat;
import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.home.adpter.CommenFragmentPagerAdapter;
import cn.jaldavo.sxz.ui.home.delivery.bean.NewCountEntity;
import cn.jaldavo.sxz.ui.home.delivery.bean.RemindBean;
import cn.jaldavo.sxz.ui.home.view.deliveryfilter.FilterView;
import cn.jaldavo.sxz.ui.home.view.deliveryfilter.OnSearchListener;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单中心
 */
@Route(path = "/home/Delivery")
public class DeliveryActivity extends MineBusinessActivity implements OnSearchListener {
    /**
     * Index of the selected page. It starts from the "pos" intent extra (0 when absent) and
     * onPageSelected keeps it up to date.
     */
    private int pos = 0;
    /**
     * True until the first onResume, so the loading progress is shown only once per activity
     * instance.
     */
    public boolean first = true;

    /**
     * Code handed to each page, in the same order as the fragments created in switchContent. Entry
     * i must belong to fragment i, so adding or reordering pages means changing both places.
     */
    private String[] arr = {"710", "795", "410", "790"};

    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.filterView)
    FilterView filterView;

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.title_info)
    TextView tvInfo;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar2)
    Toolbar toolbar2;

    /**
     * Built from titleList and fragments. getDeliveryCount edits titleList in place and then calls
     * notifyDataSetChanged on this adapter so the tab titles update.
     */
    public CommenFragmentPagerAdapter mAdapter;
    private List<Fragment> fragments;
    public List<String> titleList;
    /**
     * Holds the delayed refresh posted by receiveEvent. onDestroy removes every pending callback
     * on it.
     */
    final Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            callResut();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        pos = getIntent().getIntExtra("pos", 0);
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.mipmap.search_gray3x);
        initTitle();
        initView();
        getDeliveryCount();
        getRemind();
        // Only the search toolbar gets the status-bar padding here.
        initToolBar(toolbar2);
        filterView.setOnQueryListener(this);
        // The keyboard's action key searches the current page with the trimmed text and refresh
        // set to true. Returning true consumes the action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                DeliveryFragment fragment = (DeliveryFragment) fragments.get(viewPager.getCurrentItem());
                fragment.search(arr[viewPager.getCurrentItem()], textView.getText().toString().trim(), true);
                return true;
            }
        });
    }

    /**
     * Fetches the notice for key "pjlb". When it is open and has tips, it shows tvInfo styled by
     * those tips and keeps the tips' action data for a later tap. When result or data is null,
     * nothing changes.
     */
    private void getRemind() {
        HomeRemoteRequest.getNoticeContent(getRequestId(), "pjlb", new BaseResultCallBack<HttpResult<RemindBean>>() {
            @Override
            public void onSuccess(HttpResult<RemindBean> result) {
                if (result != null && result.data != null) {
                    RemindBean remindBean = result.data;
                    // A closed notice hides the banner. An open notice without tips leaves the
                    // visibility as it was.
                    if (remindBean != null && remindBean.isOpen()) {
                        RemindBean.TipsBean tipsBean = remindBean.getTips();
                        if (tipsBean != null) {
                            actionDataBean = remindBean.getTips().getActionData();
                            tvInfo.setVisibility(View.VISIBLE);
                            tvInfo.setText(CommonUtils.checkIsEmpty(tipsBean.getValue()));
                            // The size is applied in sp only when it is positive. Otherwise the
                            // layout's size stays.
                            if (tipsBean.getSize() > 0)
                                tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, tipsBean.getSize());

                            // Defaults are white text on #FF6868 when the tips give no colour. A
                            // colour string that Color.parseColor cannot read makes it throw
                            // IllegalArgumentException.
                            String color = "#FFFFFF";
                            if (!TextUtils.isEmpty(tipsBean.getColor())) {
                                color = tipsBean.getColor();
                            }
                            tvInfo.setTextColor(Color.parseColor(color));

                            String bgColor = "#FF6868";
                            if (!TextUtils.isEmpty(tipsBean.getBgColor())) {
                                bgColor = tipsBean.getBgColor();
                            }
                            tvInfo.setBackgroundColor(Color.parseColor(bgColor));
                        }
                    } else {
                        tvInfo.setVisibility(View.GONE);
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
     * 获取各个tab的数量
     */
    private void getDeliveryCount() {
        // Replaces the four titles with live counts; for example, a delivery count of 12 gives
        // "待派(12)". set() needs the four entries from initTitle to exist already. On failure a
        // toast is shown and the titles keep "(0)".
        HomeRemoteRequest.getLinkDeliveryCount(getRequestId(), new StoLinkResultCallBack<NewCountEntity>() {
            @Override
            public void success(NewCountEntity result) {
                if (result != null) {
                    titleList.set(0, "待派(" + result.getDeliveryCount() + ")");
                    titleList.set(1, "签收(" + result.getSignedCount() + ")");
                    titleList.set(2, "问题件(" + result.getProblemCount() + ")");
                    titleList.set(3, "末端代收(" + result.getCollectCount() + ")");
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Makes the status bar transparent and draws the window under it, so on KitKat and above the
     * toolbar is padded down by the status bar height. Its height becomes 45dp plus that height:
     * at density 3 with a 72px status bar, 135 + 72 = 207px.
     */
    private void initToolBar(Toolbar toolbar) {
        StatusBarCompat.setStatusBarColor(DeliveryActivity.this, getResources().getColor(R.color.transparent), true);
        StatusBarCompat.setTranslucent(getWindow(), true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = BarUtils.getStatusBarHeight();
            toolbar.setPadding(0, height, 0, 0);
            int ex = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            params.height = ex + height;
        }
    }

    /**
     * Creates the fragments list before the adapter so switchContent can fill it. The offscreen
     * limit equals the page count (4), so pages stay created when scrolled away.
     */
    private void initView() {
        fragments = new ArrayList<>();
        mAdapter = new CommenFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragments);
        switchContent();
        viewPager.setAdapter(mAdapter);
        tab.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(pos);
        // Sets the first state for the starting page, the same way onPageSelected does: group
        // controls on page 0, filter and issue mode on page 2.
        filterView.setGroupVisiblity(pos == 0);
        filterView.setFilterVisiblity(pos == 2);
        filterView.setIssue(pos == 2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll closes an open search bar without a refresh. hideSearch does nothing
                // when the bar is already hidden.
                hideSearch(false);
            }

            @Override
            public void onPageSelected(int position) {
                // Logs one analytics event per page, switches the filter controls for that page
                // and closes any open filter panel. Page 0 colours the filter text blue when
                // checkedText entry 3 or 4 is set; page 2 does so for entry 10. Otherwise it is
                // grey.
                pos = position;
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getContext(), "c1_ho_007_001");
                        filterView.setGroupVisiblity(true);
                        filterView.setFilterVisiblity(false);
                        filterView.setIssue(false);
                        filterView.disMiss();
                        if (filterView.checkedText != null && (!TextUtils.isEmpty(filterView.checkedText.get(3)) || !TextUtils.isEmpty(filterView.checkedText.get(4)))) {
                            filterView.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
                        } else {
                            filterView.setTextColor(CommonUtils.getColor(R.color.color_999999));
                        }
                        break;
                    case 1:
                        MobclickAgent.onEvent(getContext(), "c1_ho_007_009");
                        filterView.setGroupVisiblity(false);
                        filterView.setFilterVisiblity(false);
                        filterView.setIssue(false);
                        filterView.disMiss();
                        break;
                    case 2:
                        MobclickAgent.onEvent(getContext(), "c1_ho_007_010");
                        filterView.setGroupVisiblity(false);
                        filterView.setFilterVisiblity(true);
                        filterView.setIssue(true);
                        filterView.disMiss();
                        if (filterView.checkedText != null && !TextUtils.isEmpty(filterView.checkedText.get(10))) {
                            filterView.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
                        } else {
                            filterView.setTextColor(CommonUtils.getColor(R.color.color_999999));
                        }
                        break;
                    case 3:
                        MobclickAgent.onEvent(getContext(), "c1_ho_007_011");
                        filterView.setGroupVisiblity(false);
                        filterView.setFilterVisiblity(false);
                        filterView.setIssue(false);
                        filterView.disMiss();
                        break;
                    case 4:
                        MobclickAgent.onEvent(getContext(), "c2_ho_pjrw_pjrg");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Placeholder titles with zero counts until getDeliveryCount answers. They must stay in the
     * same order as the pages in switchContent.
     */
    private void initTitle() {
        titleList = new ArrayList<>();
        titleList.add("待派(0)");
        titleList.add("签收(0)");
        titleList.add("问题件(0)");
        titleList.add("末端代收(0)");
    }

    /**
     * Looks up the current page when the delayed runnable runs, not when it was posted, so it
     * refreshes whichever page is visible at that moment.
     */
    private void callResut() {
        DeliveryFragment fragment = (DeliveryFragment) fragments.get(viewPager.getCurrentItem());
        fragment.refresh();
    }

    /**
     * The search icon swaps to the search toolbar and focuses the box. Scan opens the scanner and
     * waits for a WAYBILLNO result. Tapping the banner navigates only when the stored action type
     * is "0" and its path is non-empty. Cancel closes the search with a refresh.
     */
    @OnClick(value = {R.id.iv_rightIcon, R.id.tv_cancel, R.id.iv_scan, R.id.title_info})
    public void bindView(View v) {
        switch (v.getId()) {
            case R.id.iv_rightIcon:
                toolbar.setVisibility(View.GONE);
                toolbar2.setVisibility(View.VISIBLE);
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                // Opening the keyboard is posted so it runs after the current message, once the
                // focus request has been handled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.open(getContext(), etSearch);
                    }
                });
                break;
            case R.id.iv_scan:
                ARouter.getInstance()
                        .build("/home/ScanWayWillNo")
                        .navigation(getContext(), WAYBILLNO);
                break;
            case R.id.title_info:
                if (actionDataBean != null) {
                    String type = actionDataBean.getActionType();
                    if (TextUtils.equals("0", type) && !TextUtils.isEmpty(actionDataBean.getAction())) {
                        ARouter.getInstance()
                                .build(actionDataBean.getAction())
                                .navigation(getContext());
                    }
                }
                break;
            case R.id.tv_cancel:
                hideSearch(true);
                break;
        }
    }

    /**
     * Acts only while the search toolbar is shown. It restores the main toolbar, clears the text
     * and searches the current page with an empty query; the refresh flag is passed through
     * unchanged.
     */
    private void hideSearch(boolean refresh) {
        if (toolbar2.isShown()) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar2.setVisibility(View.GONE);
            etSearch.setText("");
            DeliveryFragment fragment = (DeliveryFragment) fragments.get(viewPager.getCurrentItem());
            fragment.search(arr[viewPager.getCurrentItem()], "", refresh);
        }
    }

    @Override
    public void setListener() {

    }



    /**
     * Creates the four pages in the same order as arr and titleList, then tells the adapter the
     * list changed.
     */
    private void switchContent() {
        fragments.clear();
        fragments.add(DeliveryFragment.newInstance("710"));
        fragments.add(DeliveryFragment.newInstance("795"));
        fragments.add(DeliveryFragment.newInstance("410"));
        fragments.add(DeliveryFragment.newInstance("790"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Request code used to match the scanner's result in onActivityResult.
     */
    public static final int WAYBILLNO = 100;
    /**
     * Only RESULT_OK results are handled. The scanned text from "scan_result_data" goes through
     * checkIsEmpty and is then searched on the current page with a refresh.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case WAYBILLNO:
                    String waybillno = data.getStringExtra("scan_result_data");
                    DeliveryFragment fragment = (DeliveryFragment) fragments.get(viewPager.getCurrentItem());
                    fragment.search(arr[viewPager.getCurrentItem()], CommonUtils.checkIsEmpty(waybillno), true);
                    break;
            }
        }
    }

    /**
     * Set by getRemind and read when the banner is tapped. It stays null until a notice with tips
     * arrives.
     */
    private RemindBean.TipsBean.ActionDataBean actionDataBean;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event != null) {
            switch (event.getCode()) {
                case TypeConstant.REFRESH_DELIVERY_FRAGMENT:
                case TypeConstant.REFRESH_SING_DATA:
                    handler.postDelayed(runnable, 2000);
                    break;
                default:
                    break;
            }
        }
    }


    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbarIcon)
     ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
     RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
     TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
     RelativeLayout toolbarRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSearch(boolean group, boolean isDL, String successFLag, boolean isCND) {
        DeliveryFragment fragment = (DeliveryFragment) fragments.get(0);
        fragment.onSearch(arr[0], group, isDL, successFLag, isCND, viewPager.getCurrentItem() == 0);
    }

    @Override
    public void onReqServer(String date) {
        for (int i = 0; i < fragments.size(); i ++) {
            DeliveryFragment fragment = (DeliveryFragment) fragments.get(i);
            fragment.onReqServer(arr[i], date, viewPager.getCurrentItem() == i);
        }
    }

    @Override
    public void onSearchIssue(String typeName) {
        DeliveryFragment fragment = (DeliveryFragment) fragments.get(2);
        fragment.onSearchIssue(arr[2], typeName, viewPager.getCurrentItem() == 2);
    }

    @Override
    public void onSearchIssue(String parentName, String typeName) {
        DeliveryFragment fragment = (DeliveryFragment) fragments.get(2);
        fragment.onSearchIssue(arr[2], parentName, typeName, viewPager.getCurrentItem() == 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(first){
            showLoadingProgress("");
            first = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingProgress();
        handler.removeCallbacksAndMessages(null);
    }
}
