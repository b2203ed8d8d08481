/*
 * Shows two fragment pages under a tab strip and a drop-down filter panel with a status grid, a
 * preset time grid and a custom start/end time range. Each page has its own ReqSmsQueryBean, and
 * mReqSmsQueryBean points at the current page's bean, so every filter tap edits that page's bean
 * directly. handlerFilterResult then closes the panel and posts the bean in an event whose code
 * depends on the page. Switching pages runs refreshTabLayout, which rebuilds highlights, labels
 * and inputs from the newly active bean. init must build the lists and adapters in initFilter
 * before initChooseMenu triggers the first refresh.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.sms.Fragment.CloudCallDraftsFragment;
import cn.jaldavo.sxz.ui.business.sms.Fragment.CloudCallOutBoxFragment;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsFilterTimeUtils;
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

@Route(path = "/business/CloudCall/CloudCallRecord")
public class CloudCallRecordActivity extends FBusinessActivity {
    /**
     * Event code that closes this screen from anywhere that posts it; see onReciverEvent.
     */
    public static final int FINISH_RECORD_CODE = 1;
    /**
     * Page titles in pager order; curTitle always holds one of these, and the string switches in
     * setFilterMenuVisible and handlerFilterResult match on these exact literals, so a renamed
     * title must be changed there too.
     */
    private static final String[] TITLES = new String[]{"发件箱", "草稿箱"};
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.screen_status_ll)
    LinearLayout screen_status_ll;
    @BindView(R.id.rv_type)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.tvScreenStatus)
    TextView tvScreenStatus;
    @BindView(R.id.iconScreenStatus)
    ImageView iconScreenStatus;
    @BindView(R.id.btn_status_ll)
    LinearLayout btnStatusLl;
    LinearLayout btnSearchLl;
    @BindView(R.id.btn_time_ll)
    LinearLayout btnTimeLl;
    @BindView(R.id.tvScreenTime)
    TextView tvScreenTime;
    @BindView(R.id.iconScreenTime)
    ImageView iconScreenTime;
    @BindView(R.id.screen_time_ll)
    LinearLayout screen_time_ll;

    @BindView(R.id.rv_time)
    RecyclerView mTimeRecyclerView;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.ll_custom_time)
    LinearLayout ll_custom_time;
    @BindView(R.id.shadeView)
    ImageView shadeView;
    @BindView(R.id.ll_filter_container)
    LinearLayout ll_filter_container;
    @BindView(R.id.et_startTime)
    EditText et_startTime;
    @BindView(R.id.et_endTime)
    EditText et_endTime;

    @BindView(R.id.toolbar_right)
    RelativeLayout toolbar_right;
    /**
     * Grid data for the status and preset time filters, built once in initFilter and shared by the
     * adapters below.
     */
    private List<LabelType> statusList = null;
    private List<LabelType> timeList = null;
    /**
     * Always aliases mOutBoxBean or mDraftsBean after refreshTabLayout, so writes through it
     * change that page's saved filter with no copy-back step.
     */
    private ReqSmsQueryBean mReqSmsQueryBean = new ReqSmsQueryBean();
    private ReqSmsQueryBean mOutBoxBean = new ReqSmsQueryBean();
    private ReqSmsQueryBean mDraftsBean = new ReqSmsQueryBean();
    /**
     * Adapter positions to highlight in the two grids; -1 means no cell is highlighted, as for a
     * custom time range or an unmatched code.
     */
    private int mSelectStatusPostion = -1;
    private int mSelectTimePostion = -1;
    private BaseQuickAdapter mStatusAdapter;
    private BaseQuickAdapter mTimeAdapter;
    private String curTitle = TITLES[0];
    /**
     * Swiping to a page updates curTitle and reloads the filter UI for that page, the same work a
     * title tap does.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            curTitle = TITLES[position];
            refreshTabLayout();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Custom range picked in the time pickers, kept apart from the bean until confirm; start
     * seconds are fixed to 00 and end seconds to 59 so the chosen minutes are fully covered.
     */
    private String startTime = "";
    private String endTime = "";
    private long serverTime;
    /**
     * True means the next tap on the matching button opens its panel; each open or close flips it,
     * and closing paths reset both to true.
     */
    private boolean isOpenTimePop = true;
    private boolean isOpenStatusPop = true;
    /**
     * Page fragments in TITLES order, so pager index i shows TITLES[i].
     */
    private List<Fragment> mFragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_call_record;
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Only FINISH_RECORD_CODE is handled; a null event or any other code is ignored.
     */
    @Override
    public void onReciverEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case FINISH_RECORD_CODE:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the pager and tab strip, caches server time, then builds the filter grids and finally
     * syncs the UI to the first page; the last step relies on the grids built just before it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //初始化Fragment
        mFragments = new ArrayList<>();
        mFragments.add(CloudCallOutBoxFragment.newInstance(true));
        mFragments.add(CloudCallDraftsFragment.newInstance(true));

        mViewPager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.addOnPageChangeListener(pageChangeListener);

        //自定义标签
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Each tab title jumps the pager and refreshes the filter UI; the pager's listener may run
        // refreshTabLayout again for the same page, which just rebuilds the same state from the
        // bean.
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
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        curTitle = TITLES[index];
                        refreshTabLayout();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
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

        ViewPagerHelper.bind(magicIndicator, mViewPager);

        initFilterTime();

        initFilter();

        initChooseMenu();
    }

    /**
     * Resets the panel to closed with empty custom inputs, points mReqSmsQueryBean at the current
     * page's bean, and derives button labels and grid highlights from that bean's timeCondition
     * and status.
     */
    private void refreshTabLayout() {
        hideScreenTimeAndStatus();
        showFilterVisible(false);
        isOpenTimePop = true;
        isOpenStatusPop = true;
        startTime = "";
        endTime = "";
        et_startTime.setText("");
        et_endTime.setText("");
        if (TextUtils.equals(curTitle, TITLES[0])) {
            mReqSmsQueryBean = mOutBoxBean;
            // Relabels the status cells only on the outbox page; the labels are changed in the
            // shared list and are not restored on the drafts page, where the status button is
            // hidden anyway.
            updateOutBoxStatus();
        } else if (TextUtils.equals(curTitle, TITLES[1])) {
            mReqSmsQueryBean = mDraftsBean;
        }

        /**
         * 初始化时间选中状态
         */
        refreshFilterTime();
        /**
         * 初始化状态选中状态
         */
        refreshFilterStatus();

        // Maps the stored condition to a grid position; 0, 1 and 2 match timeList only while
        // FilterTimeEnum declares those three presets first and in that order, since initFilter
        // fills the list in enum order minus CUSTOM.
        String timeCondition = mReqSmsQueryBean.getTimeCondition();
        if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.THAT_ERY_DAY.getCode())) {
            mSelectTimePostion = 0;
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.WEEK.getCode())) {
            mSelectTimePostion = 1;
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.MONTH.getCode())) {
            mSelectTimePostion = 2;
        }else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.CUSTOM.getCode())) {
            mSelectTimePostion = -1;
            String beginTime = mReqSmsQueryBean.getBeginTime();
            // This local shadows the endTime field, so the field stays cleared by the earlier
            // reset and only the text boxes show the saved values.
            String endTime = mReqSmsQueryBean.getEndTime();
            if( !TextUtils.isEmpty(beginTime) ){
                et_startTime.setText(DateUtils.getStringByFormat(beginTime, "yyyy-MM-dd HH:mm"));
            }
            if(!TextUtils.isEmpty(endTime)){
                et_endTime.setText(DateUtils.getStringByFormat(endTime, "yyyy-MM-dd HH:mm"));
            }
        }else{
            mSelectTimePostion = -1;
        }
        if(mTimeAdapter != null){
            mTimeAdapter.notifyDataSetChanged();
        }

        // Same position mapping for status, assuming FilterSmsTypeEnum lists ALL, SUCCESS and
        // FAILED in that order; any other code leaves nothing highlighted.
        String status = mReqSmsQueryBean.getStatus();
        if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.ALL.getCode())) {
            mSelectStatusPostion = 0;
        } else if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.SUCCESS.getCode())) {
            mSelectStatusPostion = 1;
        } else if (TextUtils.equals(status, CommonEnum.FilterSmsTypeEnum.FAILED.getCode())) {
            mSelectStatusPostion = 2;
        } else {
            mSelectStatusPostion = -1;
        }
        if(mStatusAdapter != null){
            mStatusAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Renames the SUCCESS and FAILED entries in place; does nothing if initFilter has not built
     * statusList yet.
     */
    private void updateOutBoxStatus() {
        if(statusList != null && !statusList.isEmpty()){
            for(LabelType labelType : statusList){
                if(TextUtils.equals(labelType.getTypeCode(), CommonEnum.FilterSmsTypeEnum.SUCCESS.getCode())){
                    labelType.setTypeName("呼叫成功");
                }else if(TextUtils.equals(labelType.getTypeCode(), CommonEnum.FilterSmsTypeEnum.FAILED.getCode())){
                    labelType.setTypeName("呼叫失败");
                }
            }
        }
    }

    /**
     * Reads the synced server time once, at init.
     */
    private void initFilterTime() {
        serverTime = TimeSyncManager.getInstance(getApplicationContext()).getServerTime();
    }

    /**
     * 初始化筛选项
     */
    private void initChooseMenu() {
        // Uses the pager's current page, normally 0 at startup, so curTitle and the active bean
        // agree before the first refresh.
        int index = mViewPager.getCurrentItem();
        /**
         * 初始化tab标题
         */
        curTitle = TITLES[index];
        refreshTabLayout();
    }

    /**
     * 初始化筛选内容
     */
    private void initFilter() {
        // Builds one status cell per FilterSmsTypeEnum value and one time cell per FilterTimeEnum
        // value except CUSTOM, which is set through the start/end pickers instead of a cell.
        statusList = new ArrayList<>();
        timeList = new ArrayList<>();
        for (CommonEnum.FilterSmsTypeEnum typeEnum : CommonEnum.FilterSmsTypeEnum.values()) {
            if(CommonEnum.FilterSmsTypeEnum.ALL.getCode().equals(typeEnum.getCode())){
                statusList.add(new LabelType(typeEnum.getName(), typeEnum.getCode(), true));
            }else{
                statusList.add(new LabelType(typeEnum.getName(), typeEnum.getCode(), false));
            }
        }
        for (CommonEnum.FilterTimeEnum typeEnum : CommonEnum.FilterTimeEnum.values()) {
            if(!CommonEnum.FilterTimeEnum.CUSTOM.getCode().equals(typeEnum.getCode())){
                timeList.add(new LabelType(typeEnum.getName(), typeEnum.getCode(), false));
            }
        }
        setTypeRCV();
        setTimeRCV();
    }

    /**
     * 筛选状态
     */
    private void setTypeRCV() {
        // Both pages start with status ALL and the first cell highlighted; this must run before
        // refreshTabLayout reads the status back.
        mSelectStatusPostion = 0;
        mOutBoxBean.setStatus(CommonEnum.FilterSmsTypeEnum.ALL.getCode());
        mDraftsBean.setStatus(CommonEnum.FilterSmsTypeEnum.ALL.getCode());
        mTypeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));//// 添加分割线
        mTypeRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(10)));
        mStatusAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, statusList) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
                helper.setText(R.id.tv_item, item.getTypeName());
                if (mSelectStatusPostion == helper.getLayoutPosition()) {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.message_triangle_o);
                    helper.setTextColor(R.id.tv_item, getResources().getColor(R.color.color_fe7621));
                } else {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_grey);
                    helper.setTextColor(R.id.tv_item, getResources().getColor(R.color.color_333333));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the position at click time, not at bind time, so a recycled holder
                        // still reports the tapped cell.
                        mSelectStatusPostion = helper.getLayoutPosition();
                        // Applying the status at once posts the filter and closes the panel; no
                        // confirm tap is needed for status.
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
     * 设置筛选时间按钮
     */
    private void setTimeRCV() {
        // The time grid starts with no highlight; refreshTabLayout sets it from the bean.
        mTimeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));//// 添加分割线
        mTimeRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(10)));
        mTimeAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, timeList) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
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
                    public void onClick(View view) {
                        mSelectTimePostion = helper.getLayoutPosition();
                        // A preset and a custom range are exclusive: picking a preset clears
                        // begin, end and both inputs before storing the preset code, then posts
                        // the filter straight away.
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

    private void showScreenStatus() {
        screen_status_ll.setVisibility(View.VISIBLE);
        screen_time_ll.setVisibility(View.GONE);
    }

    /**
     * Shows the time panel and refills the inputs from the bean only when both ends are set, so a
     * half-set range leaves whatever the inputs already hold.
     */
    private void showScreenTime() {
        screen_status_ll.setVisibility(View.GONE);
        screen_time_ll.setVisibility(View.VISIBLE);
        String beginTime = mReqSmsQueryBean.getBeginTime();
        String endTime = mReqSmsQueryBean.getEndTime();
        if(!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)){
            String bTime = DateUtils.getStringByFormat(beginTime, "yyyy-MM-dd HH:mm");
            String eTime = DateUtils.getStringByFormat(endTime, "yyyy-MM-dd HH:mm");
            et_startTime.setText(bTime);
            et_endTime.setText(eTime);
        }
    }

    private void hideScreenTimeAndStatus() {
        screen_status_ll.setVisibility(View.GONE);
        screen_time_ll.setVisibility(View.GONE);
    }

    /**
     * An empty label keeps the current text, which lets the open/close paths change only color and
     * arrow; isOpen picks the highlighted or the plain look.
     */
    private void setShowFilterStatus(String screenStatus, boolean isOpen) {
        setFilterMenuVisible();
        if (!TextUtils.isEmpty(screenStatus)) {
            tvScreenStatus.setText(screenStatus);
        }
        if (isOpen) {
            tvScreenStatus.setTextColor(getResources().getColor(R.color.color_0077FF));
            iconScreenStatus.setImageResource(R.mipmap.sms_blue_arrow_up);
        } else {
            tvScreenStatus.setTextColor(getResources().getColor(R.color.color_999999));
            iconScreenStatus.setImageResource(R.mipmap.sms_gray_arrow_down);
        }
    }

    /**
     * The drafts page hides the status button and keeps only the time button.
     */
    private void setFilterMenuVisible() {
        switch (curTitle) {
            case "发件箱":
                btnTimeLl.setVisibility(View.VISIBLE);
                btnStatusLl.setVisibility(View.VISIBLE);
                break;
            case "草稿箱":
                btnTimeLl.setVisibility(View.VISIBLE);
                btnStatusLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same rules as setShowFilterStatus, applied to the time button.
     */
    private void setShowFilterTime(String screenTime, boolean isOpen) {
        setFilterMenuVisible();
        if (!TextUtils.isEmpty(screenTime)) tvScreenTime.setText(screenTime);
        if (isOpen) {
            tvScreenTime.setTextColor(getResources().getColor(R.color.color_0077FF));
            iconScreenTime.setImageResource(R.mipmap.sms_blue_arrow_up);
        } else {
            tvScreenTime.setTextColor(getResources().getColor(R.color.color_999999));
            iconScreenTime.setImageResource(R.mipmap.sms_gray_arrow_down);
        }
    }

    /**
     * 选择筛选时间
     */
    private void setCurChooseTime() {
        String timeCondition = mReqSmsQueryBean.getTimeCondition();
        if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.THAT_ERY_DAY.getCode())) {
            endTime = DateUtils.getStringByFormat(serverTime, "yyyy-MM-dd HH:mm:ss");
            startTime = endTime;
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.WEEK.getCode())) {
            endTime = DateUtils.getStringByFormat(serverTime, "yyyy-MM-dd HH:mm:ss");
            startTime = SmsFilterTimeUtils.getFilterTime(serverTime, -7);
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.MONTH.getCode())) {
            endTime = DateUtils.getStringByFormat(serverTime, "yyyy-MM-dd HH:mm:ss");
            startTime = SmsFilterTimeUtils.getFilterTime(serverTime, -30);
        }
        mReqSmsQueryBean.setBeginTime(startTime);
        mReqSmsQueryBean.setEndTime(endTime);
    }

    /**
     * After a successful return from the search screen, the keyword is cleared and the current
     * filter is posted again so the page reloads without it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEARCH) {
                mReqSmsQueryBean.setKeyword("");
                handlerFilterResult();
            }
        }
    }

    /**
     * Request code passed to the search screen and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 12;
    @OnClick({R.id.btn_search_ll, R.id.btn_status_ll, R.id.btn_time_ll, R.id.shadeView, R.id.btn_confirm, R.id.btn_reset, R.id.et_startTime, R.id.et_endTime,R.id.toolbar_right, 2131297513})
    public void clickListener(View view) {
        // Both time pickers limit choices to the last two years up to now and open at now.
        Date cdate = new Date();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(cdate);
        startDate.add(Calendar.YEAR, -2);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(cdate);

        switch (view.getId()) {
            case R.id.btn_search_ll://跳转搜索页
                // Hands the current page's bean to the search screen; if curTitle matched neither
                // title the fresh empty bean would be sent.
                ReqSmsQueryBean reqSmsQueryBean = new ReqSmsQueryBean();
                if(TextUtils.equals(curTitle, TITLES[0])){
                    reqSmsQueryBean = mOutBoxBean;
                }else if (TextUtils.equals(curTitle, TITLES[1])) {
                    reqSmsQueryBean = mDraftsBean;
                }
                ARouter.getInstance().build("/business/sms/CloudCallSearch")
                        .withString("curTitle", curTitle)
                        .withParcelable("mReqSmsQueryBean", reqSmsQueryBean)
                        .navigation(this, REQUEST_CODE_SEARCH);
                break;
            case R.id.btn_status_ll:
                // Toggles the status panel; opening it also returns the time button to its closed
                // look and marks the time panel closed so only one panel is open.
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
                refreshFilterTime();
                isOpenTimePop = true;

                MobclickAgent.onEvent(getContext(), "c1_sa_029");
                break;
            case R.id.btn_time_ll:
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
                refreshFilterStatus();
                isOpenStatusPop = true;

                MobclickAgent.onEvent(getContext(), "c1_sa_029");
                break;
            // Tapping the dim overlay closes the panel and restores both buttons' labels from the
            // bean without applying anything.
            case R.id.shadeView:
                isOpenTimePop = true;
                isOpenStatusPop = true;
                showFilterVisible(false);
                refreshFilterTime();
                refreshFilterStatus();

                break;
            case R.id.btn_confirm:
                // Saves the current range so it can be put back if the new one fails validate.
                String oldBegin = mReqSmsQueryBean.getBeginTime();
                String oldEnd = mReqSmsQueryBean.getEndTime();
                // Only picked values overwrite the bean, reformatted to full seconds; an untouched
                // side keeps its earlier bean value, which validate then checks.
                if(!TextUtils.isEmpty(startTime)){
                    String sTime = DateUtils.getStringByFormat(startTime, "yyyy-MM-dd HH:mm:ss");
                    mReqSmsQueryBean.setBeginTime(sTime);
                }
                if(!TextUtils.isEmpty(endTime)){
                    String eTime = DateUtils.getStringByFormat(endTime, "yyyy-MM-dd HH:mm:ss");
                    mReqSmsQueryBean.setEndTime(eTime);
                }
                // validate passes when both ends are empty or begin is not after end; picking the
                // same minute for both gives a 59-second window that passes.
                if(validate()){
                    // A complete range becomes the CUSTOM condition and clears the preset
                    // highlight; the time label then falls back to its default text because
                    // getScreenTimeName has no name for CUSTOM.
                    if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
                        mReqSmsQueryBean.setTimeCondition(CommonEnum.FilterTimeEnum.CUSTOM.getCode());
                        resetTime();
                    }
                    refreshFilterTime();
                    handlerFilterResult();
                } else {
                    // A failed check restores the old range so a rejected pick never reaches the
                    // bean.
                    mReqSmsQueryBean.setBeginTime(oldBegin);
                    mReqSmsQueryBean.setEndTime(oldEnd);
                }
                break;
            case R.id.btn_reset:
                reset();
                break;
            case R.id.et_startTime://开始时间
                // The picker shows year to minute with no seconds column; the input shows minutes
                // while startTime keeps seconds at 00.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        et_startTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm"));
                        startTime = DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm:00");
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).isCenterLabel(false)
                        .setContentTextSize(20).setRangDate(startDate, endDate).setDate(endDate)
                        .setDecorView(null).build().show();
                break;
            case R.id.et_endTime://结束时间
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        et_endTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm"));
                        // End seconds are fixed at 59, so the whole chosen minute falls inside the
                        // range.
                        endTime = DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm:59");
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).isCenterLabel(false)
                        .setContentTextSize(20).setRangDate(startDate, endDate).setDate(endDate)
                        .setDecorView(null).build().show();
                break;
            case R.id.toolbar_right:
                showFilterVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the preset's name when one is set, otherwise the default time label.
     */
    private void refreshFilterTime() {
        setShowFilterTime(TextUtils.isEmpty(getScreenTimeName()) ? "筛选" : getScreenTimeName(), false);
    }

    private void refreshFilterStatus() {
        setShowFilterStatus(TextUtils.isEmpty(getScreenStatusName()) ? "全部状态" : getScreenStatusName(), false);
    }


    /**
     * Returns an empty string for any status outside ALL, SUCCESS and FAILED, which
     * refreshFilterStatus turns into its default label.
     */
    private String getScreenStatusName(){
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
     * Only the three presets have names; CUSTOM and an empty condition both give an empty string.
     */
    private String getScreenTimeName(){
        String screenTime = "";
        String timeCondition = mReqSmsQueryBean.getTimeCondition();
        if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.THAT_ERY_DAY.getCode())) {
            screenTime = CommonEnum.FilterTimeEnum.THAT_ERY_DAY.getName();
        } else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.WEEK.getCode())) {
            screenTime = CommonEnum.FilterTimeEnum.WEEK.getName();
        }else if (TextUtils.equals(timeCondition, CommonEnum.FilterTimeEnum.MONTH.getCode())) {
            screenTime = CommonEnum.FilterTimeEnum.MONTH.getName();
        }
        return screenTime;
    }
    /**
     * Open shows the panel with a half-transparent overlay behind it; close hides both and zeroes
     * the overlay alpha.
     */
    private void showFilterVisible(boolean b) {
        if (b) {
            ll_filter_container.setVisibility(View.VISIBLE);
            shadeView.setAlpha(0.5f);
            shadeView.setVisibility(View.VISIBLE);
        } else {
            ll_filter_container.setVisibility(View.GONE);
            shadeView.setAlpha(0.f);
            shadeView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the active bean: closes panels, resets both toggles, stores the bean back for its
     * page and posts it with that page's event code so the page can reload.
     */
    private void handlerFilterResult() {
        isOpenTimePop = true;
        isOpenStatusPop = true;
        showFilterVisible(false);
        switch (curTitle){
            case "发件箱":
                // mReqSmsQueryBean already aliases this field after refreshTabLayout, so this
                // assignment keeps the two in step rather than copying.
                mOutBoxBean = mReqSmsQueryBean;
                EventBusUtil.sendEvent(new Event<>(TypeConstant.CLOUD_CALL_OUTBOX_CODE, mOutBoxBean));
                break;
            case "草稿箱":
                mDraftsBean = mReqSmsQueryBean;
                EventBusUtil.sendEvent(new Event<>(TypeConstant.CLOUD_CALL_DRAFTS_CODE, mDraftsBean));
                break;
        }
        Logger.i("筛选结果：" +  GsonUtils.toJson(mReqSmsQueryBean));
    }

    /**
     * Resets status to ALL, clears keyword, time condition and custom range, and clears the time
     * highlight; nothing is posted, so the list keeps its old filter until a later apply.
     */
    private void reset() {
        resetCustomTime();
        mReqSmsQueryBean.setStatus(CommonEnum.FilterSmsTypeEnum.ALL.getCode());
        mSelectStatusPostion = 0;
        mStatusAdapter.notifyDataSetChanged();
        mReqSmsQueryBean.setKeyword("");
        mReqSmsQueryBean.setTimeCondition("");
        resetTime();
    }

    /**
     * Requires setTimeRCV to have created mTimeAdapter.
     */
    private void resetTime() {
        mSelectTimePostion = -1;
        mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the custom range in the fields, the inputs and the bean together so none of them
     * keeps a stale value.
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
     * Returns false after showing a warning toast when only one end is set or begin is after end.
     */
    private boolean validate() {
        boolean result = false;
        if(mReqSmsQueryBean != null){
            String beginTime = mReqSmsQueryBean.getBeginTime();
            String endTime = mReqSmsQueryBean.getEndTime();
            if(TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)){
                MyToastUtils.showWarnToast("请选择开始时间");
            } else if(!TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)){
                MyToastUtils.showWarnToast("请选择结束时间");
            }  else if(TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)){
                result = true;
            } else if(!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)){
                // Both strings are parsed with the same full-seconds pattern that confirm wrote,
                // and compared as epoch milliseconds; a begin one minute after the end is
                // rejected.
                Date beginDate = DateUtils.getDateByFormat(beginTime, "yyyy-MM-dd HH:mm:ss");
                Date endDate = DateUtils.getDateByFormat(endTime, "yyyy-MM-dd HH:mm:ss");
                if(beginDate.getTime() > endDate.getTime()){
                    MyToastUtils.showWarnToast("开始时间不能大于结束时间");
                }else{
                    result = true;
                }
            }
        }
        return result;
    }
}
