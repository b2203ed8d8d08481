/*
 * Shows upload records as a tabbed pager with one fragment per operation code, and filters the
 * page on screen by a single day range and an optional keyword. init builds the tabs from the
 * logged-in user's company code and applies today's range. It then refreshes error data in the
 * background. changeTime stores startTime and endTime but pushes them only to the current page
 * through currentFragmentUpdate, so every page switch must push them again. The search bar
 * replaces the toolbar while shown, and both typed and scanned text go to the current page's
 * search. The day panel llUploadSelectTime opens and closes by animation, and its visibility is
 * the state that expand, collapse and back handling read.
 */
package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RoundText;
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
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.data.upload.engine.ErrorDataEngine;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.util.DensityUtil;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.uploads.fragment.EbayUploadFragment;
import cn.jaldavo.sxz.ui.business.uploads.fragment.UploadRecordsFragment;
import cn.jaldavo.sxz.utils.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description:上传记录
 */
@Route(path = "/business/upload/UploadRecords")
public class UploadRecordsActivity extends FBusinessActivity {
    private List<Fragment> mFragments;
    /**
     * Tab keys in display order. All entries but the last go to UploadRecordsFragment.newInstance
     * and to UploadFactory for their titles. The last entry is shown as written and maps to
     * EbayUploadFragment.
     */
    public static final String[] OP_CODES = {"110", "795", "410", "790", "210", "520", "710", "k_a_l_j", "q_g_l_j", "eBay订单"};
    /**
     * Same list without "k_a_l_j", used for every company code other than "362260". getTitleView
     * treats the last index as the special tab, so that entry must stay last.
     */
    public static final String[] OP_CODES_NO_PORT = {"110", "795", "410", "790", "210", "520", "710", "q_g_l_j", "eBay订单"};
    /**
     * Chosen in initFrg. It stays null when no user is logged in, and in that case no adapter or
     * navigator is created.
     */
    String[] currents = null;
    private SimplePagerAdapter saveStatusPagerAdapter;

    //操作截止时间
    public long endTime;
    /**
     * Start of the selected day in milliseconds. endTime is 23:59:59 of the same day, so the range
     * includes its final second. setPickerView also reads this value to preset the picker.
     */
    public long startTime;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private User loginUser;
    @BindView(R.id.llUploadSelectTime)
    LinearLayout llUploadSelectTime;

    @BindView(R.id.rgSelectTime)
    RadioGroup rgSelectTime;
    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.rtCustomizeTime)
    RoundText rtCustomizeTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llUpLoadSearch)
    LinearLayout llUpLoadSearch;
    /**
     * Built lazily on the first open and reused afterwards. Later opens only reset its shown date,
     * so the selectable range stays the one computed at first build.
     */
    private TimePickerView pvTime;
    /**
     * Matched in onActivityResult to recognise the scan screen's answer.
     */
    public static final int REQUEST_CODE = 1000;

    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_records;
    }

    @Override
    public void setListener() {
        // Today, yesterday and the day before are derived from server time minus 0, 86,400,000 or
        // 172,800,000 ms. Each is formatted as yyyy-MM-dd and widened to that date's 00:00:00
        // through 23:59:59.
        rgSelectTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                CompoundButton childView = findViewById(checkedId);
                // RadioGroup also calls back with -1 when clearCheck runs, as in the picker
                // callback. findViewById then returns null, so a cleared group changes nothing
                // here.
                if (childView != null && childView.isChecked()) {
                    //服务器时间
                    long currentDate = 0;
                    switch (checkedId) {
                        case R.id.rbToday:
                            currentDate = TimeSyncManager.getInstance(getApplicationContext()).getServerTime();
                            break;
                        case R.id.rbYesterday:
                            currentDate = TimeSyncManager.getInstance(getApplicationContext()).getServerTime() - 24 * 60 * 60 * 1000;
                            break;
                        case R.id.rbBeforeYesterday:
                            currentDate = TimeSyncManager.getInstance(getApplicationContext()).getServerTime() - 2 * 24 * 60 * 60 * 1000;
                            break;
                    }
                    // currentDate stays 0 for any other id, so an unknown button leaves the range
                    // untouched.
                    if (currentDate != 0) {
                        String currentStr = DateUtils.getStringByFormat(currentDate, "yyyy-MM-dd");
                        // Both bounds come from the same date string, so end minus start is always
                        // 86,399,000 ms: one day less one second.
                        long startDate = DateUtils.getDateByFormat(currentStr + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
                        //截止时间最后一秒
                        long endDate = DateUtils.getDateByFormat(currentStr + " 23:59:59", "yyyy-MM-dd HH:mm:ss").getTime();
                        changeTime(startDate, endDate);
                        // The panel closes only after a valid range has been applied.
                        collapse();
                    }
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, including the clearing done by cancelSearch. Text of
                // only spaces trims to "", which searches the current page with an empty keyword.
                if (s != null) {
                    search(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // By now getCurrentItem() is the new page. The current range is pushed first
                // because the new page may still hold an older one; clearing the search then runs
                // an empty search there over that range.
                currentFragmentUpdate();
                cancelSearch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initFrg must run before resetTime, because changeTime reaches the current page through
        // the adapter it creates. initAnimal must also come first, because resetTime calls
        // collapse, which starts mCollapseAnimation.
        super.init(savedInstanceState);
        initViewControl();
        initAnimal();
        initFrg();
        resetTime();
        // Started last, so when the background work finishes it re-pushes whatever range is then
        // current.
        upDateErrorData();
    }

    private void initViewControl() {
        //上传记录自定义了toolbar，需要测量状态栏高度添加paddingTop
        int statusBarHeight = BarUtils.getStatusBarHeight();
        llUpLoadSearch.setPadding(0, statusBarHeight, 0, 0);
        llUpLoadSearch.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics()) + statusBarHeight;
    }

    /**
     * 更新异常数据
     */
    private void upDateErrorData() {
         // The engine is created on the main thread and updateErrorData runs on an io thread. The
         // result returns to the main thread. The Boolean it emits is ignored, and any emission
         // refreshes the current page.
         Observable.just(new ErrorDataEngine(getApplicationContext()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                 .map(ErrorDataEngine::updateErrorData)
                .observeOn(AndroidSchedulers.mainThread())
                 .compose(RxLifecycleUtils.bindToLifecycle(this))
                 .subscribe(aBoolean -> currentFragmentUpdate());
    }

    @OnClick({R.id.btnCancel, R.id.rtCustomizeTime, R.id.rlSearch, R.id.btnReset, R.id.llSelectTime, R.id.rlScan, R.id.btnConfirm, R.id.spaceSelectTime})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Clearing the text already triggers an empty search. The refresh below re-pushes
                // the stored range as well.
                cancelSearch();
                //取消的时候也需要更新列表
                currentFragmentUpdate();
                break;
            case R.id.btnConfirm:
                confirmTime();
                break;
            case R.id.rtCustomizeTime:
                setPickerView();
                break;
            case R.id.rlSearch:
                showSearchDialog();
                break;
            case R.id.btnReset:
                resetTime();
                break;
            case R.id.llSelectTime:
                selectTime();
                break;
            case R.id.rlScan:
                goScan();
                break;
            case R.id.spaceSelectTime:
                collapse();
                break;
        }
    }

    private void selectTime() {
        // Toggles the day panel. Mid-collapse the panel still reports VISIBLE, so a press at that
        // moment restarts the collapse.
        if (llUploadSelectTime.getVisibility() == View.GONE) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * The search bar takes the toolbar's place until cancelSearch reverses both visibilities.
     */
    private void showSearchDialog() {
        collapse();
        llUpLoadSearch.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
    }

    private void resetTime() {
        //默认选择当天
        rgSelectTime.check(R.id.rbToday);
        long[] dayTimes = ToolsUtil.getToday(getContext());
        changeTime(dayTimes[0], dayTimes[1]);
        collapse();
    }

    /**
     * Applies the date last chosen in the picker. Empty text, meaning nothing has been picked yet,
     * only closes the panel.
     */
    private void confirmTime() {
        collapse();
        String customizeTime = rtCustomizeTime.getText().toString().trim();
        if (!TextUtils.isEmpty(customizeTime)) {
            long startDate = DateUtils.getDateByFormat(customizeTime + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
            //截止时间最后一秒
            long endDate = DateUtils.getDateByFormat(customizeTime + " 23:59:59", "yyyy-MM-dd HH:mm:ss").getTime();
            changeTime(startDate, endDate);
        }
    }

    /**
     * The picker shows only year, month and day columns. Its range runs from one calendar month
     * before server time up to server time, and it opens on the day in startTime.
     */
    private void setPickerView() {
        //时间选择器
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startTime);
        if (pvTime == null) {
            Calendar endCalendar = Calendar.getInstance();
            //获取服务器时间
            endCalendar.setTimeInMillis(TimeSyncManager.getInstance(getApplication()).getServerTime());
            //可选范围：最近一个月
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(endCalendar.getTime());
            startDate.add(Calendar.MONTH, -1);
            // The callback only writes the date text and unchecks the radio buttons. The range
            // changes later, when btnConfirm calls confirmTime.
            pvTime = new TimePickerBuilder(getContext(), (date, v) -> {
                String customizeTimeStr = DateUtils.getStringByFormat(date, "yyyy-MM-dd");
                rtCustomizeTime.setText(customizeTimeStr);
                rgSelectTime.clearCheck();
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentTextSize(21)
                    .setRangDate(startDate, endCalendar)
                    .setBackgroundId(0xffffff) //设置外部遮罩颜色
                    .setDate(startCalendar)
                    .setDecorView(null)
                    .build();
        } else {
            // Reuse path: only the shown date follows startTime.
            pvTime.setDate(startCalendar);
        }
        pvTime.show();
    }

    private void goScan() {
        ARouter.getInstance()
                .build("/home/ScanWayWillNo").navigation(getContext(), REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting the scanned text fires the TextWatcher, which runs the search on the current
        // page.
        if (data != null && REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("scan_result_data");
            if (!TextUtils.isEmpty(result)) {
                etSearch.setText(result);
            }
        }
    }

    /**
     * Returns early when no user was logged in and the adapter is null. Only the two known
     * fragment types receive the keyword.
     */
    private void search(String keyword) {
        if (saveStatusPagerAdapter == null) {
            return;
        }
        Fragment item = saveStatusPagerAdapter.getItem(mViewPager.getCurrentItem());
        if (item instanceof UploadRecordsFragment) {
            ((UploadRecordsFragment) item).search(keyword);
        } else if (item instanceof EbayUploadFragment) {
            ((EbayUploadFragment) item).search(keyword);
        }
    }

    private void cancelSearch() {
        etSearch.setText("");
        llUpLoadSearch.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
    }

    private void initFrg() {
        //保存状态的ViewPager初始化
        mFragments = new ArrayList<>();
        //登录用户
        loginUser = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        if (loginUser != null) {
            // Users with this company code get the full OP_CODES list. All others get
            // OP_CODES_NO_PORT.
            if (TextUtils.equals(loginUser.getCompanyCode(), "362260")) {
                currents = OP_CODES;
            } else {
                currents = OP_CODES_NO_PORT;
            }
            for (String TITLE : currents) {
                //eBay上传
                if (TextUtils.equals(TITLE, "eBay订单")) {
                    mFragments.add(new EbayUploadFragment());
                } else {
                    mFragments.add(UploadRecordsFragment.newInstance(TITLE));
                }
            }
            saveStatusPagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments);
            mViewPager.setAdapter(saveStatusPagerAdapter);
            // The limit equals the page count (10 or 9), so every page stays alive and keeps its
            // state while the user swipes.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return currents.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    //最后一个eBay订单不需要查找opDescription值
                    if (index == currents.length - 1) {
                        simplePagerTitleView.setText(currents[index]);
                    } else {
                        // All other titles come from the scan data engine that UploadFactory
                        // returns for the code.
                        simplePagerTitleView.setText(UploadFactory.getScanDataEngine(getApplicationContext(), currents[index]).getOpDescription());
                    }
                    simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#FE7621"));
                    simplePagerTitleView.setmSelectedTextSize(16);
                    simplePagerTitleView.setmNormalTextSize(14);
                    simplePagerTitleView.setTextSize(16);
                    // Selecting the page here fires onPageSelected, which pushes the range and
                    // clears the search.
                    simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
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
            // Links indicator and pager so scrolling and tab selection stay in step.
            ViewPagerHelper.bind(magicIndicator, mViewPager);
        }
    }

    /**
     * The header label is derived from the start time only. The new range reaches only the current
     * page.
     */
    private void changeTime(long start, long end) {
        startTime = start;
        endTime = end;
        //刷新日期
        tvSelectTime.setText(ToolsUtil.formateOffsetDay(startTime));
        currentFragmentUpdate();
    }

    /**
     * Pages not on screen keep their older range until they are selected.
     */
    private void currentFragmentUpdate() {
        if (saveStatusPagerAdapter != null) {
            Fragment item = saveStatusPagerAdapter.getItem(mViewPager.getCurrentItem());
            if (item instanceof UploadRecordsFragment) {
                ((UploadRecordsFragment) item).setTime(startTime, endTime);
            } else if (item instanceof EbayUploadFragment) {
                ((EbayUploadFragment) item).setTime(startTime, endTime);
            }
        }
    }

    /**
     * Visibility changes at the start of the expand animation and at the end of the collapse
     * animation. While collapsing, the panel therefore still counts as VISIBLE.
     */
    private void initAnimal() {
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                llUploadSelectTime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llUploadSelectTime.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 收起
     */
    public void collapse() {
        // Does nothing when the panel is already gone. A running animation is cleared before the
        // new one starts.
        if (llUploadSelectTime.getVisibility() == View.VISIBLE) {
            llUploadSelectTime.clearAnimation();
            llUploadSelectTime.startAnimation(mCollapseAnimation);
        }
    }

    /***
     * 展开
     */
    public void expand() {
        // Does nothing while the panel is visible, including mid-collapse.
        if (llUploadSelectTime.getVisibility() == View.GONE) {
            llUploadSelectTime.clearAnimation();
            llUploadSelectTime.startAnimation(mExpandAnimation);
        }
    }

    @Override
    public void onBackPressed() {
        //点击返回键先收起时间选择
        if (llUploadSelectTime.getVisibility() == View.VISIBLE) {
            // Repeated back presses during a collapse restart the animation rather than leaving
            // the screen.
            collapse();
        } else {
            super.onBackPressed();
        }
    }
}
