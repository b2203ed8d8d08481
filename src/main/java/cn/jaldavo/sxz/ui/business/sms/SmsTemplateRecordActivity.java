/*
 * Shows SMS send records in three tabs (outbox, drafts, timed tasks), each a fragment in a
 * ViewPager with a line-indicator title bar. The user can filter a tab by status, by a preset time
 * span or by a custom start and end time, or open a keyword search screen. Each tab owns its own
 * ReqSmsQueryBean, and mReqSmsQueryBean is pointed at the bean of the visible tab, so every filter
 * edit changes that tab's bean in place. When a filter is chosen or confirmed, handlerFilterResult
 * posts the bean on the event bus under the tab's event code for whoever listens to that code.
 * Switching tabs goes through refreshTabLayout, which closes the filter panel, drops unconfirmed
 * picker times and restores labels and highlighted grid items from the new tab's bean.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.frame.SimplePagerAdapter;
import cn.jaldavo.android.view.indicator.LinePagerIndicator;
import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.android.view.indicator.ViewPagerHelper;
import cn.jaldavo.android.view.indicator.abs.CommonNavigatorAdapter;
import cn.jaldavo.android.view.indicator.abs.IPagerIndicator;
import cn.jaldavo.android.view.indicator.abs.IPagerTitleView;
import cn.jaldavo.android.view.indicator.navigator.CommonNavigator;
import cn.jaldavo.android.view.indicator.title.SimplePagerTitleView;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.bean.req.ReqSmsQueryBean;
import cn.jaldavo.refresh.util.DensityUtil;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.helper.popupwindow.SelectPopupWindow;
import cn.jaldavo.sxz.ui.business.sms.Fragment.SmsDraftsFragment;
import cn.jaldavo.sxz.ui.business.sms.Fragment.SmsOutBoxFragment;
import cn.jaldavo.sxz.ui.business.sms.Fragment.SmsTimedTaskFragment;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsFilterTimeUtils;
import cn.jaldavo.sxz.ui.business.uploads.list.ListBean;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Opened through ARouter by this path; the search screen it starts is also reached by route, with
 * REQUEST_CODE_SEARCH so its result comes back to onActivityResult.
 */
@Route(path = "/business/sms/records")
public class SmsTemplateRecordActivity extends FBusinessActivity {

    /**
     * Event code that makes this screen close itself when it arrives on the event bus;
     * onReciverEvent ignores every other code.
     */
    public static final int FINISH_RECORD_CODE = 200;
    @BindView(R.id.iv_rightIcon)
    ImageView iv_rightIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbar_right;

    @BindView(R.id.shadeView)
    ImageView shadeView;
    @BindView(R.id.ll_custom_time)
    LinearLayout ll_custom_time;
    @BindView(R.id.rv_time)
    RecyclerView mTimeRecyclerView;
    @BindView(R.id.rv_type)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.et_startTime)
    EditText et_startTime;
    @BindView(R.id.et_endTime)
    EditText et_endTime;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_reset)
    Button btn_reset;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_filter_container)
    LinearLayout ll_filter_container;
    @BindView(R.id.btn_status_ll)
    LinearLayout btnStatusLl;
    @BindView(R.id.btn_time_ll)
    LinearLayout btnTimeLl;
    @BindView(R.id.tvScreenStatus)
    TextView tvScreenStatus;
    @BindView(R.id.tvScreenTime)
    TextView tvScreenTime;
    @BindView(R.id.iconScreenStatus)
    ImageView iconScreenStatus;
    @BindView(R.id.iconScreenTime)
    ImageView iconScreenTime;

    @BindView(R.id.screen_status_ll)
    LinearLayout screen_status_ll;
    @BindView(R.id.screen_time_ll)
    LinearLayout screen_time_ll;
    @BindView(R.id.btn_search_ll)
    LinearLayout btnSearchLl;

    /**
     * Pager pages in the same order as TITLES, so page index i shows the list titled TITLES[i].
     */
    private List<Fragment> mFragments;

    // 筛选条件数据源
    private SelectPopupWindow selectPopupWindow = null;
    /**
     * Option list behind the status grid; it is cleared and refilled in place when the tab
     * changes, so mStatusAdapter, which holds this same list, sees the new options after a notify.
     */
    private List<LabelType> statusList = null;
    /**
     * Preset time options only (today, week, month); the custom option is left out because custom
     * ranges come from the two picker fields instead.
     */
    private List<LabelType> timeList = null;
    private List<ListBean> mData = new ArrayList<>();

    // 筛选adapter
    private BaseQuickAdapter mStatusAdapter;
    private BaseQuickAdapter mTimeAdapter;

    // 筛选查询实体类
    private ReqSmsQueryBean mReqSmsQueryBean = new ReqSmsQueryBean();

    /**
     * One query bean per tab, so each tab keeps its own filter when the user switches away and
     * back.
     */
    private ReqSmsQueryBean mOutBoxBean = new ReqSmsQueryBean();
    private ReqSmsQueryBean mDraftsBean = new ReqSmsQueryBean();
    private ReqSmsQueryBean mTimedTaskBean = new ReqSmsQueryBean();

    // 当前选中的条件index
    private int mSelectStatusPostion = -1;
    /**
     * Grid positions of the highlighted status and time option; -1 means no option is highlighted,
     * as happens for a custom time range.
     */
    private int mSelectTimePostion = -1;

    /**
     * Tab titles, indexed by page; the same literal strings are switch labels in
     * setFilterMenuVisible and handlerFilterResult, so a change here must be made there too.
     */
    private static final String[] TITLES = new String[]{"发件箱", "草稿箱", "定时任务"};

    public interface ScreenType {
        String ST_SMS_DRAFT = "0";
        String ST_TIMED_TASK = "1";
    }

    /**
     * Title of the visible tab; it decides which bean mReqSmsQueryBean points at and which event
     * code a filter result is sent with.
     */
    private String curTitle = TITLES[0];

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swiping to a page takes the same reset path as tapping its title.
            curTitle = TITLES[position];
            refreshTabLayout();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_template_record;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReciverEvent(Event event) {
        // A null event is ignored rather than read, since getCode would fail on it.
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case FINISH_RECORD_CODE:
                finish();
                break;
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The base init is called first so the bound views used below are ready.
        super.init(savedInstanceState);

        // The three fragments are created in tab order; the flag passed to each is the same for
        // all tabs.
        mFragments = new ArrayList<>();
        mFragments.add(SmsOutBoxFragment.newInstance(true));
        mFragments.add(SmsDraftsFragment.newInstance(true));
        mFragments.add(SmsTimedTaskFragment.newInstance(true));

        SimplePagerAdapter simplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(simplePagerAdapter);
        // Registered before the filter lists exist, which is safe only because no page change can
        // be delivered until init has returned.
        mViewPager.addOnPageChangeListener(pageChangeListener);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Title bar built from TITLES, with grey normal and orange selected text at one fixed
        // size, so a selected title changes color but not size.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE7621"));
                simplePagerTitleView.setmSelectedTextSize(14);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setTextSize(14);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab is refreshed here directly; if the page really changes,
                        // onPageSelected runs refreshTabLayout again, which leaves the same state
                        // because every step in it only resets or rebuilds.
                        mViewPager.setCurrentItem(index);
                        curTitle = TITLES[index];
                        refreshTabLayout();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Orange rounded line under the selected title, sized to the title's width, 4dp
                // tall and lifted 3dp from the bottom.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DensityUtil.dp2px(4));
                indicator.setYOffset(DensityUtil.dp2px(3));
                indicator.setRoundRadius(4);
                indicator.setColors(Color.parseColor("#FE7621"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's position in step with pager scrolling in both directions.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // Order matters: initFilter creates statusList and both adapters, and initChooseMenu then
        // calls refreshTabLayout, which clears statusList and would fail on a null list.
        initFilterTime();
        initFilter();

        // init menu
        initChooseMenu();
    }

    /**
     * Brings the filter UI in line with the tab named by curTitle; it expects statusList to exist
     * already. Any custom times picked but not confirmed are dropped, while the times already
     * stored in the bean are kept.
     */
    private void refreshTabLayout() {
        hideScreenTimeAndStatus();
        showFilterVisible(false);
        isOpenTimePop = true;
        isOpenStatusPop = true;
        // Only the pending picker values are cleared; the bean's confirmed begin and end times
        // stay and are shown again below for a custom range.
        startTime = "";
        endTime = "";
        et_startTime.setText("");
        et_endTime.setText("");
        if (TextUtils.equals(curTitle, TITLES[0])) {
            // mReqSmsQueryBean now refers to the same object as the tab's bean, so later setters
            // on it change the tab's filter directly. The drafts tab leaves the status options as
            // they are because its status button is hidden.
            mReqSmsQueryBean = mOutBoxBean;
            updateOutBoxStatus();
        } else if (TextUtils.equals(curTitle, TITLES[1])) {
            mReqSmsQueryBean = mDraftsBean;
        } else if (TextUtils.equals(curTitle, TITLES[2])) {
            mReqSmsQueryBean = mTimedTaskBean;
            updateTimedTaskStatus();
        }
        // Labels are rebuilt after the bean swap so they describe the new tab's filter, in the
        // closed style.
        refreshFilterTime();
        refreshFilterStatus();
        // 时间
        String timeCondition = mReqSmsQueryBean.getTimeCondition();
        // Positions 0, 1 and 2 must match the order in which initFilter added the non-custom
        // FilterTimeEnum values to timeList; a code outside these, including an empty one, gives
        // -1 and no highlight.
        if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.THAT_ERY_DAY.getCode())) {
            mSelectTimePostion = 0;
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.WEEK.getCode())) {
            mSelectTimePostion = 1;
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.MONTH.getCode())) {
            mSelectTimePostion = 2;
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.CUSTOM.getCode())) {
            // A custom range highlights no preset; its stored times are shown in the picker fields
            // at minute precision instead.
            mSelectTimePostion = -1;

            String beginTime = mReqSmsQueryBean.getBeginTime();
            String endTime = mReqSmsQueryBean.getEndTime();
            if (!TextUtils.isEmpty(beginTime)) {
                et_startTime.setText(DateUtils.getStringByFormat(beginTime, "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(endTime)) {
                et_endTime.setText(DateUtils.getStringByFormat(endTime, "yyyy-MM-dd HH:mm"));
            }
        } else {
            mSelectTimePostion = -1;
        }
        if (mTimeAdapter != null) {
            mTimeAdapter.notifyDataSetChanged();
        }

        // 状态
        String status = mReqSmsQueryBean.getStatus();
        // The highlighted status is found by comparing against the FilterSmsTypeEnum codes ALL,
        // SUCCESS and FAILED, giving 0, 1 or 2; any other code highlights nothing.
        if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.ALL.getCode())) {
            mSelectStatusPostion = 0;
        } else if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.SUCCESS.getCode())) {
            mSelectStatusPostion = 1;
        } else if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.FAILED.getCode())) {
            mSelectStatusPostion = 2;
        } else {
            mSelectStatusPostion = -1;
        }
        if (mStatusAdapter != null) {
            mStatusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills the status options with every FilterSmsTypeEnum value, marking only ALL as the
     * default label; the caller notifies the adapter afterwards.
     */
    private void updateOutBoxStatus() {
        statusList.clear();
        for (CommonEnum.FilterSmsTypeEnum e :
                CommonEnum.FilterSmsTypeEnum.values()) {
            if (CommonEnum.FilterSmsTypeEnum.ALL.getCode().equals(e.getCode())) {
                statusList.add(new LabelType(e.getName(), e.getCode(), true));
            } else {
                statusList.add(new LabelType(e.getName(), e.getCode(), false));
            }
        }
    }

    /**
     * Timed-task status options: ALL is marked as default, and AWAIT and EXECUTEING are left out
     * of the grid, so grid positions count only the remaining values.
     */
    private void updateTimedTaskStatus() {
        statusList.clear();
        for (CommonEnum.FilterTimedTaskTypeEnum e :
                CommonEnum.FilterTimedTaskTypeEnum.values()) {
            if (CommonEnum.FilterTimedTaskTypeEnum.ALL == e) {
                statusList.add(new LabelType(e.getName(), e.getCode(), true));
            } else if (CommonEnum.FilterTimedTaskTypeEnum.AWAIT != e && CommonEnum.FilterTimedTaskTypeEnum.EXECUTEING != e) {
                statusList.add(new LabelType(e.getName(), e.getCode(), false));
            }
        }
    }

    /**
     * 筛选时间用
     */
    private long serverTime;

    /**
     * Reads the server time once, when the screen is created, from the shared time sync manager.
     */
    private void initFilterTime() {
        serverTime = TimeSyncManager.getInstance(getApplicationContext()).getServerTime();
    }

    /**
     * Opens the filter UI on whichever page the pager currently shows, then builds the toolbar
     * menu with a single entry: statistics, id 1.
     */
    private void initChooseMenu() {
        int index = mViewPager.getCurrentItem();

        curTitle = TITLES[index];
        refreshTabLayout();

        ListBean selectBean = new ListBean.Builder()
                .setId(1)
                .setItemType(23)
                .setLeftText("统计")
                .setResLeftIcon(R.drawable.icon_statistics_gray)
                .build();

        mData.clear();

        mData.add(selectBean);
    }

    /**
     * 设置筛选条件的筛选条件文字
     *
     * @param screenStatus
     */
    private void setShowFilterStatus(String screenStatus, boolean isOpen) {

        // Button visibility is reapplied on every label update, so it always follows the current
        // tab.
        setFilterMenuVisible();
        // An empty text keeps the current label; callers pass "" when they only want to switch
        // between the open and closed look.
        if (!TextUtils.isEmpty(screenStatus)) {
            tvScreenStatus.setText(screenStatus);
        }
        // Open look is blue text with an up arrow; closed look is grey text with a down arrow.
        if (isOpen) {
            tvScreenStatus.setTextColor(getResources().getColor(R.color.color_0077FF));
            iconScreenStatus.setImageResource(R.mipmap.sms_blue_arrow_up);
        } else {
            tvScreenStatus.setTextColor(getResources().getColor(R.color.color_999999));
            iconScreenStatus.setImageResource(R.mipmap.sms_gray_arrow_down);
        }
    }

    /**
     * Outbox shows the time and status buttons and the toolbar menu; drafts shows only the time
     * button; timed tasks shows both buttons but not the menu. Any other title changes nothing.
     */
    private void setFilterMenuVisible() {
        switch (curTitle) {
            case "发件箱":
                btnTimeLl.setVisibility(View.VISIBLE);
                btnStatusLl.setVisibility(View.VISIBLE);
                toolbar_right.setVisibility(View.VISIBLE);
                break;
            case "草稿箱":
                btnTimeLl.setVisibility(View.VISIBLE);
                btnStatusLl.setVisibility(View.GONE);
                toolbar_right.setVisibility(View.GONE);
                break;
            case "定时任务":
                btnTimeLl.setVisibility(View.VISIBLE);
                btnStatusLl.setVisibility(View.VISIBLE);
                toolbar_right.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置筛选条件的时间文字
     *
     * @param screenTime
     */
    private void setShowFilterTime(String screenTime, boolean isOpen) {
        setFilterMenuVisible();
        if (!TextUtils.isEmpty(screenTime)) {
            tvScreenTime.setText(screenTime);
        }
        if (isOpen) {
            tvScreenTime.setTextColor(getResources().getColor(R.color.color_0077FF));
            iconScreenTime.setImageResource(R.mipmap.sms_blue_arrow_up);
        } else {
            tvScreenTime.setTextColor(getResources().getColor(R.color.color_999999));
            iconScreenTime.setImageResource(R.mipmap.sms_gray_arrow_down);
        }
    }

    /**
     * Builds both option lists and their grids; it must run before any refreshTabLayout call,
     * which relies on statusList and the adapters.
     */
    private void initFilter() {
        // 筛选条件--短信状态
        statusList = new ArrayList<>();
        // 筛选条件--时间
        timeList = new ArrayList<>();

        for (CommonEnum.FilterSmsTypeEnum e :
                CommonEnum.FilterSmsTypeEnum.values()) {
            if (CommonEnum.FilterSmsTypeEnum.ALL.getCode().equals(e.getCode())) {
                statusList.add(new LabelType(e.getName(), e.getCode(), true));
            } else {
                statusList.add(new LabelType(e.getName(), e.getCode(), false));
            }
        }

        for (CommonEnum.FilterTimeEnum f :
                CommonEnum.FilterTimeEnum.values()) {
            // CUSTOM is the only time value left out, so timeList holds the remaining
            // FilterTimeEnum values in declaration order.
            if (!CommonEnum.FilterTimeEnum.CUSTOM.getCode().equals(f.getCode())) {
                timeList.add(new LabelType(f.getName(), f.getCode(), false));
            }
        }
        setTypeRCV();
        setTimeRCV();
    }

    /**
     * Three-column status grid with 10dp spacing. The outbox bean starts with status ALL and
     * position 0, so the first screen shows "all" highlighted.
     */
    private void setTypeRCV() {

        mSelectStatusPostion = 0;
        mOutBoxBean.setStatus(CommonEnum.FilterSmsTypeEnum.ALL.getCode());

        mTypeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mTypeRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(10)));
        mStatusAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, statusList) {
            @Override
            protected void convert(final BaseViewHolder helper, final LabelType item) {
                helper.setText(R.id.tv_item, item.getTypeName());
                // The highlight is worked out again on each bind from mSelectStatusPostion, so
                // changing it and calling notifyDataSetChanged is enough to move it.
                if (mSelectStatusPostion == helper.getLayoutPosition()) {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.message_triangle_o);
                    helper.setTextColor(R.id.tv_item, getResources().getColor(R.color.color_fe7621));
                } else {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_grey);
                    helper.setTextColor(R.id.tv_item, getResources().getColor(R.color.color_333333));
                }
                // The listener is set again on every bind so it captures this row's holder and
                // item.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectStatusPostion = helper.getLayoutPosition();
                        // A tap writes the code into the visible tab's bean, sets the label in its
                        // closed style, posts the result (which also closes the panel), then
                        // redraws the grid to move the highlight.
                        mReqSmsQueryBean.setStatus(item.getTypeCode().toString());
                        String screenStatus = item.getTypeName();
                        setShowFilterStatus(screenStatus, false);
                        handlerFilterResult();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mTypeRecyclerView.setAdapter(mStatusAdapter);
    }

    /**
     * Three-column time grid with 10dp spacing; unlike the status grid, no preset starts out
     * highlighted.
     */
    private void setTimeRCV() {
        mTimeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mTimeRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(10)));
        mTimeAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, timeList) {
            @Override
            protected void convert(final BaseViewHolder helper, final LabelType item) {
                helper.setText(R.id.tv_item, item.getTypeName());
                if (mSelectTimePostion == helper.getLayoutPosition()) {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.message_triangle_o);
                    helper.setTextColor(R.id.tv_item, getResources().getColor(R.color.color_fe7621));
                } else {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_grey);
                    helper.setTextColor(R.id.tv_item, getResources().getColor(R.color.color_333333));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectTimePostion = helper.getLayoutPosition();
                        // Picking a preset first clears any custom begin and end time in the bean
                        // and the picker fields, so a preset and a custom range never stay set
                        // together.
                        resetCustomTime();
                        mReqSmsQueryBean.setTimeCondition(item.getTypeCode().toString());
                        String screenTimeName = getScreenTimeName();
                        setShowFilterTime(screenTimeName, false);
                        handlerFilterResult();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mTimeRecyclerView.setAdapter(mTimeAdapter);
    }

    /**
     * True means the next tap on that button opens its panel, false means the panel is open and
     * the next tap closes it.
     */
    private boolean isOpenTimePop = true;
    private boolean isOpenStatusPop = true;

    /**
     * Closes the panel, resets both toggles and posts the current bean under the visible tab's
     * event code. The bean is also stored back into that tab's field, which is normally the same
     * object already.
     */
    private void handlerFilterResult() {

        isOpenTimePop = true;
        isOpenStatusPop = true;
        showFilterVisible(false);

        // The case labels repeat the TITLES strings; a title with no case posts nothing but is
        // still logged.
        switch (curTitle) {
            case "发件箱":
                mOutBoxBean = mReqSmsQueryBean;
                EventBusUtil.sendEvent(new Event<>(TypeConstant.SMS_OUTBOX_CODE, mOutBoxBean));
                break;
            case "草稿箱":
                mDraftsBean = mReqSmsQueryBean;
                EventBusUtil.sendEvent(new Event<>(TypeConstant.SMS_DRAFTS_CODE, mDraftsBean));
                break;
            case "定时任务":
                mTimedTaskBean = mReqSmsQueryBean;
                EventBusUtil.sendEvent(new Event<>(TypeConstant.SMS_TIMEDTASK_CODE, mTimedTaskBean));
                break;
        }
        Logger.i("筛选结果：" + GsonUtils.toJson(mReqSmsQueryBean));
    }

    /**
     * Custom range picked in this panel but not yet confirmed; the start always ends in ":00" and
     * the end in ":59". An empty value means that side was not picked.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * One handler for all clickable filter views; it dispatches on the view id.
     */
    @OnClick({R.id.btn_status_ll, R.id.btn_time_ll, R.id.et_endTime, R.id.et_startTime,
            R.id.btn_search_ll,
            R.id.btn_confirm,
            R.id.btn_reset,
            R.id.shadeView,
            R.id.toolbar_right,
            2131297513})
    public void clickListener(View view) {
        // Both time pickers allow only dates from two years before now up to now, and open on the
        // current moment.
        Date cdate = new Date();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(cdate);
        startDate.add(Calendar.YEAR, -2);  //设置为前两年

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(cdate);

        switch (view.getId()) {
            //关键字搜索
            case R.id.btn_search_ll:
                // The search screen gets the visible tab's title and its bean, so the search can
                // start from that tab's filter.
                ReqSmsQueryBean reqSmsQueryBean = new ReqSmsQueryBean();
                if (TextUtils.equals(curTitle, TITLES[0])) {
                    reqSmsQueryBean = mOutBoxBean;
                } else if (TextUtils.equals(curTitle, TITLES[1])) {
                    reqSmsQueryBean = mDraftsBean;
                } else if (TextUtils.equals(curTitle, TITLES[2])) {
                    reqSmsQueryBean = mTimedTaskBean;
                }
                ARouter.getInstance().build("/business/sms/SmsRecordSearch")
                        .withString("curTitle", curTitle)
                        .withParcelable("mReqSmsQueryBean", reqSmsQueryBean)
                        .navigation(SmsTemplateRecordActivity.this, REQUEST_CODE_SEARCH);
                break;
            //查询 状态
            case R.id.btn_status_ll:
                // Opening the status panel shows only the status grid; tapping again closes the
                // panel.
                if (isOpenStatusPop) {
                    showFilterVisible(true);
                    showScreenStatus();
                    setShowFilterStatus("", true);
                    isOpenStatusPop = false;
                } else {
                    showFilterVisible(false);
                    setShowFilterStatus("", false);
                    isOpenStatusPop = true;
                }
                // Opening or closing status always resets the time button to its closed look and
                // toggle, so the two panels never count as open together.
                refreshFilterTime();
                isOpenTimePop = true;

                MobclickAgent.onEvent(getContext(), "c1_sa_029");
                break;
            //查询 时间
            case R.id.btn_time_ll:
                // Time panel toggle, mirroring the status toggle; opening it also fills the picker
                // fields from the bean's stored range.
                if (isOpenTimePop) {
                    showFilterVisible(true);
                    showScreenTime();
                    setShowFilterTime("", true);
                    isOpenTimePop = false;
                } else {
                    showFilterVisible(false);
                    setShowFilterTime("", false);
                    isOpenTimePop = true;
                }
                // Resets the status button's look and toggle, as the status branch does for time.
                refreshFilterStatus();
                isOpenStatusPop = true;

                MobclickAgent.onEvent(getContext(), "c1_sa_029");
                break;
            //查询 时间 结束时间
            case R.id.et_endTime:

                // 时间选择器
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The field shows minutes, while endTime takes seconds 59 so the chosen
                        // minute is fully included; picking 18:45 stores an end of 18:45:59.
                        et_endTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm"));
                        endTime = DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm:59");

                    }
                });
                // Year, month, day, hour and minute columns are shown; the seconds column is
                // hidden.
                builder.setType(new boolean[]{true, true, true, true, true, false}).isCenterLabel(false) //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setContentTextSize(20)
                        .setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .setDecorView(null)
                        .build().show();

                break;
            //查询 时间 开始时间
            case R.id.et_startTime:
                // 时间选择器
                TimePickerBuilder builder1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The start keeps seconds 00, so together with the ":59" end a range
                        // picked from 10:00 to 10:05 covers 10:00:00 through 10:05:59.
                        et_startTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm"));
                        startTime = DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm:00");
                    }
                });
                builder1.setType(new boolean[]{true, true, true, true, true, false}).isCenterLabel(false) //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setContentTextSize(20)
                        .setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .setDecorView(null)
                        .build().show();

                break;
            // Tapping the dimmed shade closes the panel and puts both buttons back to their closed
            // look and toggle.
            case R.id.shadeView:
                isOpenTimePop = true;
                isOpenStatusPop = true;
                showFilterVisible(false);
                refreshFilterTime();
                refreshFilterStatus();
                break;

            // The panel is closed before the menu pops up so the two never show at once.
            case R.id.toolbar_right:
                showFilterVisible(false);
                setPopup();
                break;

            case R.id.btn_confirm: // 确定 查询
                // The old times are kept so a failed check can restore them; the new ones must go
                // into the bean first because validate reads them from there.
                String oldBegin = mReqSmsQueryBean.getBeginTime();
                String oldEnd = mReqSmsQueryBean.getEndTime();
                // Only sides picked in this panel overwrite the bean. If the panel was just opened
                // and confirmed, the bean's earlier range stays as it was.
                if (!TextUtils.isEmpty(startTime)) {
                    String sTime = DateUtils.getStringByFormat(startTime, "yyyy-MM-dd HH:mm:ss");
                    mReqSmsQueryBean.setBeginTime(sTime);
                }
                if (!TextUtils.isEmpty(endTime)) {
                    String eTime = DateUtils.getStringByFormat(endTime, "yyyy-MM-dd HH:mm:ss");
                    mReqSmsQueryBean.setEndTime(eTime);
                }
                if (validate()) {
                    // The condition becomes CUSTOM only when both sides were picked in this panel;
                    // the preset highlight is then cleared.
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        mReqSmsQueryBean.setTimeCondition(CommonEnum.FilterTimeEnum.CUSTOM.getCode());
                        resetTime();
                    }
                    // For CUSTOM, getScreenTimeName returns an empty string, so the time label
                    // falls back to "筛选".
                    refreshFilterTime();
                    handlerFilterResult();
                } else {
                    // On a failed check the bean goes back to its previous range and nothing is
                    // posted; the panel stays open so the user can fix the times.
                    mReqSmsQueryBean.setBeginTime(oldBegin);
                    mReqSmsQueryBean.setEndTime(oldEnd);
                }
                break;
            case R.id.btn_reset: // 重置
                // Reset only changes the bean and the highlights; it posts nothing, so the
                // fragments see the reset at the next posted filter result.
                reset();
                break;
            default:
                break;
        }
    }

    private void refreshFilterTime() {
        // Falls back to "筛选" when no preset name matches, which covers an empty condition and
        // CUSTOM.
        setShowFilterTime(TextUtils.isEmpty(getScreenTimeName()) ? "筛选" : getScreenTimeName(), false);
    }

    private void refreshFilterStatus() {
        // Falls back to "全部状态" when the status code is not ALL, SUCCESS or FAILED of
        // FilterSmsTypeEnum.
        setShowFilterStatus(TextUtils.isEmpty(getScreenStatusName()) ? "全部状态" : getScreenStatusName(), false);
    }

    /**
     * 获取筛选条件的筛选条件文字
     *
     * @return
     */
    private String getScreenStatusName() {
        // Only the three FilterSmsTypeEnum codes have names here; any other code, such as a
        // timed-task-only status, returns "".
        String screenStatus = "";
        String status = mReqSmsQueryBean.getStatus();
        if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.ALL.getCode())) {
            screenStatus = CommonEnum.FilterSmsTypeEnum.ALL.getName();
        } else if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.SUCCESS.getCode())) {
            screenStatus = CommonEnum.FilterSmsTypeEnum.SUCCESS.getName();
        } else if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.FAILED.getCode())) {
            screenStatus = CommonEnum.FilterSmsTypeEnum.FAILED.getName();
        }
        return screenStatus;
    }

    /**
     * 获取筛选条件的时间文字
     *
     * @return
     */
    private String getScreenTimeName() {
        // Only the three presets have names; CUSTOM, empty or unknown conditions return "".
        String screenTime = "";
        String timeCondition = mReqSmsQueryBean.getTimeCondition();
        if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.THAT_ERY_DAY.getCode())) {
            screenTime = CommonEnum.FilterTimeEnum.THAT_ERY_DAY.getName();
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.WEEK.getCode())) {
            screenTime = CommonEnum.FilterTimeEnum.WEEK.getName();
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.MONTH.getCode())) {
            screenTime = CommonEnum.FilterTimeEnum.MONTH.getName();
        }
        return screenTime;
    }

    private void setCurChooseTime() {
        String timeCondition = mReqSmsQueryBean.getTimeCondition();
        if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.THAT_ERY_DAY.getCode())) {
            endTime = DateUtils.getStringByFormat(serverTime, "yyyy-MM-dd HH:mm:ss");
            startTime = endTime;// 当天
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.WEEK.getCode())) {
            endTime = DateUtils.getStringByFormat(serverTime, "yyyy-MM-dd HH:mm:ss");
            startTime = SmsFilterTimeUtils.getFilterTime(serverTime, -7);// 一周内
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.MONTH.getCode())) {
            endTime = DateUtils.getStringByFormat(serverTime, "yyyy-MM-dd HH:mm:ss");
            startTime = SmsFilterTimeUtils.getFilterTime(serverTime, -30);// 一个月内
        }

        mReqSmsQueryBean.setBeginTime(startTime);
        mReqSmsQueryBean.setEndTime(endTime);
    }

    /**
     * Request code for the search screen; onActivityResult reacts only to this code with
     * RESULT_OK.
     */
    private final static int REQUEST_CODE_SEARCH = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful search the keyword is cleared from the visible tab's bean and the
        // filter is posted again, so the list goes back to the filter alone.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SEARCH) {
            mReqSmsQueryBean.setKeyword("");
            handlerFilterResult();
        }
    }

    /**
     * 显示筛选的状态列表
     */
    private void showScreenStatus() {
        // Only one of the two grids is shown at a time within the shared filter container.
        screen_status_ll.setVisibility(View.VISIBLE);
        screen_time_ll.setVisibility(View.GONE);
    }

    /**
     * 显示筛选的时间列表
     */
    private void showScreenTime() {
        screen_status_ll.setVisibility(View.GONE);
        screen_time_ll.setVisibility(View.VISIBLE);

        // The fields are filled only when both stored times exist, at minute precision. startTime
        // and endTime stay as they were, so confirming without picking keeps the stored range.
        String beginTime = mReqSmsQueryBean.getBeginTime();
        String endTime = mReqSmsQueryBean.getEndTime();
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            String bTime = DateUtils.getStringByFormat(beginTime, "yyyy-MM-dd HH:mm");
            String eTime = DateUtils.getStringByFormat(endTime, "yyyy-MM-dd HH:mm");
            et_startTime.setText(bTime);
            et_endTime.setText(eTime);
        }
    }

    /**
     * Hides both grids; the container itself is handled by showFilterVisible.
     */
    private void hideScreenTimeAndStatus() {
        screen_status_ll.setVisibility(View.GONE);
        screen_time_ll.setVisibility(View.GONE);
    }

    /**
     * 重置筛选条件
     */
    private void reset() {

        // 清除自定义时间
        resetCustomTime();

        // Status goes back to ALL with the first grid item highlighted; keyword and time condition
        // become empty, so no preset stays selected.
        mReqSmsQueryBean.setStatus(CommonEnum.FilterSmsTypeEnum.ALL.getCode());
        mSelectStatusPostion = 0;
        mStatusAdapter.notifyDataSetChanged();
        mReqSmsQueryBean.setKeyword("");
        mReqSmsQueryBean.setTimeCondition("");

        resetTime();
    }

    /**
     * Clears only the preset highlight; the bean's time condition is left to the caller.
     */
    private void resetTime() {
        mSelectTimePostion = -1;
        mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both the pending picker values and the bean's begin and end times, along with the
     * visible field text.
     */
    private void resetCustomTime() {
        startTime = "";
        endTime = "";
        et_startTime.setText("");
        et_endTime.setText("");
        mReqSmsQueryBean.setBeginTime("");
        mReqSmsQueryBean.setEndTime("");
    }

    /**
     * 校验筛选时间选择是否合格
     *
     * @return
     */
    private boolean validate() {
        // A range is valid when both sides are empty or both are present with begin not after end;
        // equal times pass. A single missing side, or a start one minute after the end, shows a
        // warning toast and returns false.
        boolean valid = false;
        if (mReqSmsQueryBean != null) {
            String beginTime = mReqSmsQueryBean.getBeginTime();
            String endTime = mReqSmsQueryBean.getEndTime();
            if (TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                MyToastUtils.showWarnToast("请选择开始时间");
            } else if (!TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) {
                MyToastUtils.showWarnToast("请选择结束时间");
            } else if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                // Both strings are parsed with seconds, matching the format the confirm step
                // writes into the bean.
                Date beginDate = DateUtils.getDateByFormat(beginTime, "yyyy-MM-dd HH:mm:ss");
                Date endDate = DateUtils.getDateByFormat(endTime, "yyyy-MM-dd HH:mm:ss");
                if (beginDate.getTime() > endDate.getTime()) {
                    MyToastUtils.showWarnToast("开始时间不能大于结束时间");
                } else {
                    valid = true;
                }
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * A new popup is built from mData on each tap; the background is dimmed to 40% while it shows
     * and set back to full opacity when it is dismissed.
     */
    private void setPopup() {

        selectPopupWindow = new SelectPopupWindow(mData);
        selectPopupWindow.setOnPupItemClickListener(new SelectPopupWindow.OnPupItemClickListener() {
            @Override
            public void onPupItemClick(final ListBean item) {
                if (null == item) {
                    return;
                }
                // Id 1 opens the statistics screen and logs an analytics event; ids without a case
                // are ignored.
                switch (item.getId()) {
                    case 1:
                        ARouter.getInstance().build("/business/sms/SmsStatistical").navigation();
                        MobclickAgent.onEvent(getContext(), "c1_sa_030");
                        break;
                    case 2:
                        showFilterVisible(true);
                        MobclickAgent.onEvent(getContext(), "c1_sa_029");
                        break;
                }
            }

            @Override
            public void onDismiss() {
                CommonUtils.setBackgroundAlpha(1f);
            }
        });
        CommonUtils.setBackgroundAlpha(0.4f);
        // Anchored to the toolbar's right icon, offset by 16dp and 66dp.
        selectPopupWindow.show(iv_rightIcon, Gravity.TOP | Gravity.RIGHT, SizeUtils.dp2px(16), SizeUtils.dp2px(66));
    }

    /**
     * 设置筛选弹窗是否可见
     *
     * @param visible
     */
    private void showFilterVisible(boolean visible) {
        // The shade is faded to half opacity behind an open panel, and made fully transparent and
        // gone when the panel closes, so a tap on it can close the panel.
        if (visible) {
            ll_filter_container.setVisibility(View.VISIBLE);
            shadeView.setAlpha(0.5f);
            shadeView.setVisibility(View.VISIBLE);
        } else {
            ll_filter_container.setVisibility(View.GONE);
            shadeView.setAlpha(0f);
            shadeView.setVisibility(View.GONE);
        }
    }
}
