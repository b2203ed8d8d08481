/*
 * Shows a yearly billing summary: it fetches the user's totals and per-month counts once in init,
 * flattens them into a list of year headers and month rows, and opens a monthly detail fragment on
 * row tap. A slide-in filter panel offers preset time chips or a custom start/end date chosen in a
 * shared date picker. The chips and the custom dates exclude each other, because choosing one
 * clears the other. The field choseTimePicker records which date field opened the picker, so the
 * change listener knows which stored bound to compare against.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.ConvertUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressMInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description 年报账单
 */
public class FaceYearExpFragment extends MineBusinessFragment {

    @BindView(R.id.iv_filter)
    ImageView ivFilter;//筛选箭头
    @BindView(R.id.tv_totalCost)
    TextView tvTotalCost;//总费用
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;//业务单量
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Looked up by hand in init rather than bound, and must be set before initAnimal runs, because
     * both animation listeners change its visibility.
     */
    View filterLayout;//删选面板
    @BindView(R.id.rv_type)
    RecyclerView rvType;//时间段类型
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;//开始时间
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;//结束时间


    /**
     * Chip models built from every FilterTimeEnum2 value; at most one has select set, and its code
     * is mirrored in selectType.
     */
    private List<LabelType> timeList;
    private BaseQuickAdapter mDataAdapter;
    private BaseQuickAdapter mTimeAdapter;
    /**
     * Mixed rows for mDataAdapter: String year headers interleaved with FaceExpressMInfo.ListBean
     * month rows, filled by analysisData.
     */
    private List<Object> mdata;
    private boolean mIsExpand = false;//是否展开了筛选面板
    private String selectType = "";//筛选第一面板选中的时间
    TimePickerView pvTime;
    /**
     * 1 when the picker was opened from the start field, 2 from the end field, -1 before any open.
     */
    private int choseTimePicker = -1;
    /**
     * Custom range bounds; both null means no custom range is set, and doFilterData then uses the
     * chip selection instead.
     */
    private Date sDate, eDate;

    private Animation mExpandAnimation, mCollapseAnimation;
    private User user;

    public static FaceYearExpFragment newInstance() {
        return new FaceYearExpFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_year_express;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Done before initAnimal, whose listeners use filterLayout, and before any click can reach
        // collapse or expand.
        filterLayout = contentView.findViewById(R.id.filterLayout);

        // Read before getExpressYear, which sends user.getId() with the request.
        user = LoginUserManager.getInstance().getUser();
        initAnimal();
        setFilterView();
        setPickerView();
        initDataView();

        getExpressYear();
    }

    @OnClick({R.id.filter_shade, R.id.tv_endTime, R.id.tv_startTime, R.id.resetAction, R.id.filterAction, R.id.confirmAction})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.filter_shade:
                // The shade only closes the panel; isFastClick guards against a second tap
                // starting another animation.
                if (!ViewClickUtils.isFastClick()) {
                    tvFilter.setTextColor(Color.parseColor("#999999"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                    mIsExpand = false;
                    collapse();
                }
                break;
            case R.id.tv_endTime:
                choseTimePicker = 2;
                pvTime.show(tvEndTime);
                break;
            case R.id.tv_startTime:
                choseTimePicker = 1;
                pvTime.show(tvStartTime);
                break;
            case R.id.resetAction:
                resetFilterDate();
                resetFilterTimeTag();
                break;
            // Confirm falls through into the filter toggle, so after filtering it also flips
            // mIsExpand, which closes the open panel.
            case R.id.confirmAction:
            case R.id.filterAction://筛选
                if (view.getId() == R.id.confirmAction) {//确定按钮
                    if (sDate != null && eDate != null) {
                        // Compares the two stored dates in whole days. For example, start and end
                        // 100 days apart give day = 100, which is above 92, so a warning shows and
                        // both the filter and the panel toggle are skipped.
                        int day = Math.abs(DateUtils.getOffectDay(eDate.getTime(), sDate.getTime()));
                        if (day > 92) {
                            MyToastUtils.showWarnToast("账单选择跨度最多为3个月");
                            return;
                        }
                    }
                    if (!ViewClickUtils.isFastClick()) doFilterData();
                }
                // Reached by both buttons: the filter button opens or closes the panel, and
                // confirm, pressed while it is open, closes it.
                if (mIsExpand) {
                    tvFilter.setTextColor(Color.parseColor("#999999"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                    mIsExpand = false;
                    collapse();

                } else {
                    tvFilter.setTextColor(Color.parseColor("#0077FF"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_up_blue);
                    mIsExpand = true;
                    expand();
                }
                break;

            default:
                break;
        }
    }

    private void doFilterData() {
        // No custom range, so the selected chip code is turned into a request type string; with no
        // chip selected, type stays empty.
        if (sDate == null && eDate == null) {
            String type = "";
            if (CommonEnum.FilterTimeEnum2.WEEK.getCode().equals(selectType)) {
                type = "yesterday";
            } else if (CommonEnum.FilterTimeEnum2.MONTH.getCode().equals(selectType)) {
                type = "last_week";
            } else if (CommonEnum.FilterTimeEnum2.CUSTOM.getCode().equals(selectType)) {
                type = "last_month";
            }

            showFragment(FaceMouthExpFragment.newInstance(user.getId(), type, "", ""));
        } else {
            // The custom range is passed as the yyyy-MM-dd text shown in the two fields, not as
            // the Date objects.
            showFragment(FaceMouthExpFragment.newInstance(user.getId(), "user_defined", tvStartTime.getText().toString(), tvEndTime.getText().toString()));
        }

    }

    private void initAnimal() {
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start so the expand animation is seen; the collapse listener
                // hides it only when its animation ends.
                filterLayout.setVisibility(View.VISIBLE);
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
                filterLayout.setVisibility(View.GONE);
            }
        });
    }

    public void collapse() {
        // clearAnimation stops an animation still in progress, so a quick toggle starts from the
        // current state.
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mCollapseAnimation);
    }

    public void expand() {
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mExpandAnimation);
    }

    private void setFilterView() {
        timeList = new ArrayList<>();
        // One chip per enum value, in declaration order, laid out three per row.
        for (CommonEnum.FilterTimeEnum2 typeEnum : CommonEnum.FilterTimeEnum2.values()) {
            timeList.add(new LabelType(typeEnum.getName(), typeEnum.getCode(), false));
        }

        rvType.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvType.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(11)));

        mTimeAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, timeList) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
                helper.setText(R.id.tv_item, item.getTypeName());
                if (item.isSelect()) {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_pick);
                } else {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_grey);
                }

                helper.getView(R.id.tv_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Clearing every chip and the custom dates before selecting this one keeps
                        // a single active filter.
                        for (LabelType l : timeList) {
                            l.setSelect(false);
                        }
                        // A chip selection cancels any custom range, so doFilterData sees both
                        // dates as null.
                        resetFilterDate();
                        selectType = item.getTypeCode();
                        item.setSelect(true);
                        notifyDataSetChanged();
                    }
                });

            }
        };
        rvType.setAdapter(mTimeAdapter);
    }

    //重置开始结束时间
    private void resetFilterDate() {
        sDate = null;
        eDate = null;
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    //重置时间分类字段，使自定义时间段可选
    private void resetFilterTimeTag() {
        // Also called after a date is picked, so choosing a custom date clears the preset chip.
        for (LabelType l : timeList) {
            l.setSelect(false);
        }
        selectType = "";
        mTimeAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void setPickerView() {

        Calendar startDate = Calendar.getInstance();
        // Earliest selectable day is two years back, moved later to StoSpUtils.getAppPlayTime()
        // when that time is later; the latest is yesterday.
        startDate.add(Calendar.YEAR, -2);
        if (startDate.getTime().getTime() < StoSpUtils.getAppPlayTime()){
            startDate.setTimeInMillis(StoSpUtils.getAppPlayTime());
        }
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, -1);
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            // The view passed to pvTime.show decides which field and which Date receive the pick.
            switch (v.getId()) {
                case R.id.tv_startTime:
                    tvStartTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    sDate = date;
                    break;
                case R.id.tv_endTime:
                    tvEndTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    eDate = date;
                    break;
            }
            resetFilterTimeTag();
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Warns when the date being scrolled is more than 30 days from the other
                        // stored bound; it only shows a toast and does not reject the date.
                        if (choseTimePicker == 1) {
                            if (eDate != null) {
                                int day = Math.abs(DateUtils.getOffectDay(eDate.getTime(), date.getTime()));
                                if (day > 30) {
                                    MyToastUtils.showWarnToast("最长间隔为30天");
                                }
                            }
                        } else {
                            if (sDate != null) {
                                int day = Math.abs(DateUtils.getOffectDay(sDate.getTime(), date.getTime()));
                                if (day > 30) {
                                    MyToastUtils.showWarnToast("最长间隔为30天");
                                }
                            }
                        }
                    }
                })
                .build();

    }

    private void initDataView() {
        mdata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mDataAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_arrow_view_layout, mdata) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {

                // Month rows show the month part of the date plus the order count; anything else
                // is a year header String.
                if (item instanceof FaceExpressMInfo.ListBean) {
                    FaceExpressMInfo.ListBean bean = (FaceExpressMInfo.ListBean) item;
                    helper.getView(R.id.childItem).setVisibility(View.VISIBLE);
                    helper.getView(R.id.groupItem).setVisibility(View.GONE);
                    ((ArrowCommonView) helper.getView(R.id.arrowItem)).setDesText(convertDate(bean.getDate()) + "月");
                    ((ArrowCommonView) helper.getView(R.id.arrowItem)).setNotesText(bean.getCount() + "单");
                } else {
                    String year = item.toString() + "年";
                    helper.getView(R.id.childItem).setVisibility(View.GONE);
                    helper.getView(R.id.groupItem).setVisibility(View.VISIBLE);
                    helper.setText(R.id.groupItem, year);
                }

            }
        });
        mDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on year headers are ignored; only month rows open the monthly detail.
            if (mdata.get(position) instanceof FaceExpressMInfo.ListBean) {
                FaceExpressMInfo.ListBean bean = (FaceExpressMInfo.ListBean) mdata.get(position);
                if (!ViewClickUtils.isFastClick())
                    showFragment(FaceMouthExpFragment.newInstance(user.getId(), bean.getDate(), bean.getCount(), bean.getGross(), ""));
            }
        });
        mDataAdapter.bindToRecyclerView(recyclerView);
        mDataAdapter.setEmptyView(R.layout.no_view_data_layout);
    }

    private String convertDate(String date) {

        String str = "";
        if (!TextUtils.isEmpty(date)) {
            // Keeps the text after the last '-'; for "yyyy-MM" this gives "MM". A date without '-'
            // is returned whole, and null or empty gives "".
            str = date.substring(date.lastIndexOf("-") + 1, date.length());
        }
        return str;

    }

    private void getExpressYear() {
        UserRemoteRequest.getFaceExpressYear(getRequestId(), user.getId(), new BaseResultCallBack<HttpResult<FaceExpressMInfo>>() {
            @Override
            public void onSuccess(HttpResult<FaceExpressMInfo> result) {

                // The totals and list are updated only when HttpResultHandler.handler accepts the
                // result.
                if (HttpResultHandler.handler(getContext(), result)) {

                    FaceExpressMInfo.StatisticsBean statisticsBean = result.data.getStatistics();
                    if (statisticsBean != null) {
                        tvTotalCount.setText(statisticsBean.getCount());
                        tvTotalCost.setText(ConvertUtils.fmtMicrometer(statisticsBean.getGross()));
                    }

                    analysisData(result.data);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    private void analysisData(FaceExpressMInfo data) {

        // A null list leaves the previous rows in place; mdata is cleared only when a new list
        // arrives.
        if (data.getList() != null) {

            String lastDate = "";
            mdata.clear();
            for (FaceExpressMInfo.ListBean it : data.getList()) {

                // The year key is everything before the last '-', so each date must contain '-'.
                // For items "yyyy-01" and "yyyy-02", one "yyyy" header is added before both rows,
                // since a header is added only when the key differs from the previous item's. This
                // relies on the server grouping each year's months together.
                String date = it.getDate().substring(0, it.getDate().lastIndexOf("-"));
                if (!date.equals(lastDate)) {
                    mdata.add(date);
                    lastDate = date;
                }

                mdata.add(it);

            }

            mDataAdapter.notifyDataSetChanged();

        }


    }

    /**
     * Meant to be called from the host on back: it closes an open filter panel first, and only
     * otherwise passes back to the activity.
     */
    public void onKeyDown() {

        if (filterLayout.getVisibility() == View.VISIBLE) {

            if (!ViewClickUtils.isFastClick()) {
                tvFilter.setTextColor(Color.parseColor("#999999"));
                ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                mIsExpand = false;
                collapse();
            }
        } else {
            mContext.onBackPressed();
        }

    }
}
