/*
 * Shows the logged-in employee's bill records as a paged list, with a collapsible filter panel for
 * date range, amount range and one category. Every query goes through doSearchBillRecord. It
 * builds the request from the panel's current views and the single tag in filters, then passes the
 * page to refresh or load depending on whether the field pageNum is 1. Pull-to-refresh and the
 * confirm button reset pageNum to 1. Load-more advances it, and onSearchFailed steps it back when
 * that page fails. In init, setFilterWin must run before the first search, because it seeds
 * filters, which the request reads.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.WrapLayout;
import cn.jaldavo.android.view.inputfilter.CashierInputFilter;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.BillRecordInfo;
import cn.jaldavo.sxz.ui.mine.tools.ConstUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

@Route(path = "/user/report/Bill")
public class BillActivity extends MineBusinessActivity{
    @BindView(R.id.filterAction)
    LinearLayout filterAction;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_maxDate)
    TextView tvMaxDate;
    @BindView(R.id.tv_minDate)
    TextView tvMinDate;
    @BindView(R.id.switchIncomelAction)
    LinearLayout switchIncomelAction;
    @BindView(R.id.switchPayAction)
    LinearLayout switchPayAction;
    @BindView(R.id.switchDispatchAction)
    LinearLayout switchDispatchAction;
    @BindView(R.id.switchElectronicAction)
    LinearLayout switchElectronicAction;
    @BindView(R.id.switchMessageAction)
    LinearLayout switchMessageAction;
    @BindView(R.id.billList)
    RecyclerView billList;
    @BindView(R.id.switchRechargeAction)
    LinearLayout switchRechargeAction;
    @BindView(R.id.switchExpressAction)
    LinearLayout switchExpressAction;
    @BindView(R.id.switchSubOtherAction)
    LinearLayout switchSubOtherAction;
    @BindView(R.id.switchAllAction)
    LinearLayout switchAllAction;
    @BindView(R.id.switchShopAction)
    LinearLayout switchShopAction;
    @BindView(R.id.switchSubsidyAction)
    LinearLayout switchSubsidyAction;
    @BindView(R.id.switchPostalAction)
    LinearLayout switchPostalAction;
    @BindView(R.id.switchCashAction)
    LinearLayout switchCashAction;
    @BindView(R.id.et_minMoney)
    EditText etMinMoney;
    @BindView(R.id.et_maxMoney)
    EditText etMaxMoney;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_billDate)
    TextView tvBillDate;
    @BindView(R.id.tv_payTypes)
    WrapLayout tvPayTypes;
    @BindView(R.id.redPacketAction)
    LinearLayout redPacketAction;
    /**
     * Clipboard service fetched in init; the list rows use it to copy a tapped waybill number.
     */
    ClipboardManager cm;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @OnClick({R.id.toolbar_right,R.id.maxDateAction, R.id.confirmAction, R.id.filterAction, R.id.minDateAction, R.id.searchAction, R.id.resetAction, R.id.switchIncomelAction, R.id.switchPayAction
            , R.id.switchDispatchAction,R.id.switchShopAction, R.id.switchSubsidyAction, R.id.switchExpressAction, R.id.switchElectronicAction, R.id.switchSubOtherAction
            , R.id.switchRechargeAction, R.id.switchMessageAction, R.id.switchPostalAction, R.id.redPacketAction,R.id.switchCashAction, R.id.switchAllAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm and the filter header share the panel toggle below, but confirm first checks
            // the range and searches. When both dates are set and the absolute day offset from
            // DateUtils.getOffectDay is over 92 (for example 104), the break leaves the whole
            // switch at once. No search runs, and the panel stays open so the user can correct the
            // dates.
            case R.id.confirmAction:
            case R.id.filterAction:
                if(view.getId() == R.id.confirmAction){
                    if(sDate != null && eDate != null) {
                        if (Math.abs(DateUtils.getOffectDay(eDate.getTime(), sDate.getTime())) > 92) {
                            MyToastUtils.showWarnToast("账单选择跨度最多为3个月");
                            break;
                        }
                    }
                    // Searches only when ViewClickUtils.isFastClick returns false. A confirmed
                    // query always restarts at page 1, so the response replaces the list instead
                    // of appending to it.
                    if(!ViewClickUtils.isFastClick()){

                        pageNum = 1;
                        doSearchBillRecord(pageNum, pageSize);
                    }
                }else{
                    MobclickAgent.onEvent(this,"c1_pe_015");
                }
                // mIsExpand tracks the panel. After a confirm the panel is normally open, so this
                // branch collapses it and restores the grey header and down arrow.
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

            case R.id.minDateAction:
                // choseTimePicker tells the picker's change listener which end is being edited: 1
                // for the start, 2 for the end. The view passed to show comes back to the select
                // callback, whose id decides whether sDate or eDate is set.
                choseTimePicker = 1;
                pvTime.show(tvMinDate);
                break;
            case R.id.maxDateAction:
                choseTimePicker = 2;
                pvTime.show(tvMaxDate);
                break;
            case R.id.resetAction:
                // Clears every field back to the All category without querying; the list only
                // changes on the next confirm or refresh.
                resetSwitchTag(false);
                break;
            case R.id.searchAction:
                ARouter.getInstance().build("/user/report/BillSearch").navigation();
                break;
            case R.id.switchIncomelAction:
            case R.id.switchPayAction:
            case R.id.switchDispatchAction:
            case R.id.switchShopAction:
            case R.id.switchSubsidyAction:
            case R.id.switchExpressAction:
            case R.id.switchElectronicAction:
            case R.id.switchSubOtherAction:
            case R.id.switchRechargeAction:
            case R.id.switchMessageAction:
            case R.id.switchPostalAction:
            case R.id.redPacketAction:
            case R.id.switchCashAction:
            case R.id.switchAllAction:
                // Category options are handled by filterClick, which keeps exactly one selected;
                // nothing is requested until confirm.
                filterClick(view);
                break;
            case R.id.toolbar_right:
                MobclickAgent.onEvent(this,"c1_pe_019");
                ARouter.getInstance().build("/user/report/BillTable").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Backing list of the adapter. refresh clears it and load appends to it, so its size is the
     * number of rows loaded across all pages.
     */
    private List<BillRecordInfo.BillInfoBean.ListBean> mData;
    private BaseQuickAdapter<BillRecordInfo.BillInfoBean.ListBean, BaseViewHolder> mAdapter;
    private Date sDate; //查询开始时间
    private Date eDate; //查询截至时间
    /**
     * 1-based index of the latest requested page. onLoadMore advances it before the request,
     * refresh paths set it to 1, and onSearchFailed steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private User user;//当前登录的人
    View filterLayout;
    /**
     * Filled by ARouter injection from the route extras. filterType preselects a category on first
     * load; filterDate prefills the end-date text.
     */
    @Autowired
    String filterType;

    @Autowired
    String filterDate;
    /**
     * Replaced with a new map on every search, so it only ever holds the latest request's
     * parameters.
     */
    WeakHashMap<String, Object> params;
    /**
     * Category tags, sent as consumerDetail for single categories. Index 0 is the All option, and
     * the loops over per-category options start at 1 to skip it. The order matches the setTag
     * calls in setFilterWin.
     */
    private String[] filterTag = {"all", "allIn", "bPrePaid", "bSendFee", "bReceiver", "bSubsidy", "bSitePrePaid", "bOthers", "allOut", "bElectronicOrder"
            , "bMessage", "bWithdraw","bRedEnvelope","bDirectGathering"};
    /**
     * Holds exactly one tag once resetSwitchTag or filterClick has run; doSearchBillRecord reads
     * only element 0.
     */
    private List<String> filters;
    TimePickerView pvTime;
    /**
     * Stays -1 until a date field is first opened.
     */
    private int choseTimePicker = -1;

    @SuppressLint("SetTextI18n")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mData = new ArrayList<>();
        filters = new ArrayList<>();
        // Must be found before setFilterWin and initAnimal, which look up tagged options inside
        // this panel and animate it.
        filterLayout = findViewById(R.id.filterLayout);
        ivRightIcon.setImageResource(R.drawable.pie_chart);
        ivRightIcon.setVisibility(View.VISIBLE);
        user = LoginUserManager.getInstance().getUser();
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Besides building the picker, these calls seed filters and the animations that the rest
        // of init and the first search rely on.
        setPickerView();
        setFilterWin();
        initAnimal();
        billList.setLayoutManager(new LinearLayoutManager(this));
        billList.setAdapter(mAdapter = new BaseQuickAdapter<BillRecordInfo.BillInfoBean.ListBean, BaseViewHolder>(R.layout.item_bill_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BillRecordInfo.BillInfoBean.ListBean item) {
                // The row icon comes from ConstUtils.getBillFilter for the title. A non-empty
                // subsidy type is mapped through ConstUtils.getPayType and appended in parentheses
                // after the title.
                helper.setImageResource(R.id.iv_type, ConstUtils.getBillFilter(item.getTitle()));
                String subsidyType = item.getSubsidyType();
                helper.setText(R.id.tv_payType, item.getTitle() + (!TextUtils.isEmpty(subsidyType)?"("+ConstUtils.getPayType(subsidyType)+")":""));
                helper.setText(R.id.tv_dealDate, item.getCreateTime());
                // Hidden first because row views are recycled. A row shows the waybill number only
                // when its item's number is not empty, and tapping the number copies it to the
                // clipboard with a toast.
                helper.getView(R.id.tv_dealNum).setVisibility(View.GONE);
                if (!"".equals(item.getMailNo())){
                    helper.setText(R.id.tv_dealNum, item.getMailNo());
                    helper.getView(R.id.tv_dealNum).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_dealNum).setOnClickListener(v -> {
                        cm.setPrimaryClip(ClipData.newPlainText("Label", item.getMailNo()));
                        MyToastUtils.showSuccessToast("已复制该运单号");
                    });
                }

                // Type "0" is income, shown with a plus sign in red. Any other value is an
                // expense, shown with a minus sign in dark grey. This lines up with consumerType
                // "0" sent for the allIn filter.
                if("0".equals(item.getType())){
                    helper.setText(R.id.tv_money,"+"+item.getTotalAmount());
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#FFFF6868"));
                }else{
                    helper.setText(R.id.tv_money,"-"+item.getTotalAmount());
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#FF333333"));
                }
                // The last row hides its divider. Other rows set it visible again, since a
                // recycled holder may have hidden it.
                if(helper.getAdapterPosition() == mData.size() -1){
                    helper.getView(R.id.divider).setVisibility(View.GONE);
                }else{
                    helper.setVisible(R.id.divider,true);
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) ->{
            // Rows with the withdrawal title open the detail screen with a type extra of withdraw.
            // Every row passes the item itself as detailBean.
            if("提现".equals(mData.get(position).getTitle())){
                ARouter.getInstance().build("/user/report/DealDetail")
                        .withString("type","withdraw").withParcelable("detailBean", mData.get(position)).navigation();
            }else {
                ARouter.getInstance().build("/user/report/DealDetail")
                        .withParcelable("detailBean", mData.get(position)).navigation();
            }
        });
        mAdapter.bindToRecyclerView(billList);
        // Shown by the adapter whenever mData is empty, including after an empty first page.
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests another page only when the loaded count is a non-zero multiple of
                // pageSize. With pageSize 20, 40 rows ask for page 3, while 35 rows mean the last
                // page was short, so no request is made.
                if(mData.size()!=0 && mData.size() % pageSize==0) {
                    pageNum++;
                    doSearchBillRecord(pageNum, pageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the panel's current filters and reloads from the first
                // page.
                pageNum = 1;
                doSearchBillRecord(pageNum, pageSize);
            }
        });
        // A routed filterDate only fills the end-date text, which is sent as maxTime. eDate stays
        // null, so the 92-day checks skip the range until the user picks a date.
        if(!TextUtils.isEmpty(filterDate)){
            tvMaxDate.setText(filterDate);
        }
        // First load, with the defaults or routed values set by setFilterWin.
        doSearchBillRecord(pageNum, pageSize);
    }

    @SuppressLint("SetTextI18n")
    private void setPickerView(){
        // The earliest pickable day is two years back, moved later to StoSpUtils.getAppPlayTime()
        // when that timestamp is later. The latest pickable day is today.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR,-2);
        if(startDate.getTime().getTime() < StoSpUtils.getAppPlayTime()){
            startDate.setTimeInMillis(StoSpUtils.getAppPlayTime());
        }

        Calendar endDate = Calendar.getInstance();

        // The wheels show year, month and day only, and the chosen date is written to its field as
        // yyyy-MM-dd, the same text later sent as minTime or maxTime.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            switch (v.getId()) {
                case R.id.tv_maxDate:
                    eDate = date;
                    tvMaxDate.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    break;
                case R.id.tv_minDate:
                    sDate = date;
                    tvMinDate.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd"));
                    break;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//年月日,时分秒
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .setTimeSelectChangeListener(date -> {
                    // Fires as the wheels move, before the user confirms. It compares the
                    // candidate with the other stored end and warns past 92 days but does not
                    // block the choice; the check on confirm is what stops the search.
                    if(choseTimePicker==1){
                        if(eDate != null){
                            if (Math.abs(DateUtils.getOffectDay(eDate.getTime(), date.getTime())) > 92) {
                                MyToastUtils.showWarnToast("账单选择跨度最多为3个月");
                            }
                        }
                    }else {
                        if(sDate != null){
                            if (Math.abs(DateUtils.getOffectDay(sDate.getTime(), date.getTime())) > 92) {
                                MyToastUtils.showWarnToast("账单选择跨度最多为3个月");
                            }
                        }

                    }
                })
                .build();
    }
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;
    /**
     * Panel state, flipped by the filter header, by confirm and by the back key, so the header
     * colour and arrow match the panel.
     */
    private boolean mIsExpand = false;

    private void initAnimal() {
        // Expand makes the panel visible as it starts so the animation can be seen; collapse hides
        // the panel only when its animation ends.
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                filterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //收起动画
    public void collapse() {
        // Clearing any running animation first lets a quick toggle replace a half-run expand with
        // the collapse.
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mCollapseAnimation);
    }

    //展开动画
    public void expand() {
        filterLayout.clearAnimation();
        filterLayout.startAnimation(mExpandAnimation);
    }

    private void setFilterWin() {
        // The tags link each option view to its filter value. filterClick, resetSwitchTag and the
        // request all work by tag rather than by view id.
        switchAllAction.setTag(filterTag[0]);
        switchIncomelAction.setTag(filterTag[1]);//全部入账
        switchRechargeAction.setTag(filterTag[2]);//充值
        switchDispatchAction.setTag(filterTag[3]);///派件金
        switchExpressAction.setTag(filterTag[4]);//收件金
        switchSubOtherAction.setTag(filterTag[5]); //其他补贴
        switchShopAction.setTag(filterTag[6]);//进货款
        switchSubsidyAction.setTag(filterTag[7]);//促销款
        switchPayAction.setTag(filterTag[8]);//全部支出
        switchElectronicAction.setTag(filterTag[9]);//电子面单
        switchMessageAction.setTag(filterTag[10]);//短信
        switchPostalAction.setTag(filterTag[11]);//提现
        redPacketAction.setTag(filterTag[12]);//红包
        switchCashAction.setTag(filterTag[13]);//直收款

        // Runs with the first-load flag set, so a routed filterType is honoured only here; the
        // reset button passes false.
        resetSwitchTag(true);
        // Closing the keyboard on focus loss keeps it from covering the panel when focus moves off
        // an amount field.
        etMinMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) // 失去焦点
                    KeyboardUtils.close(BillActivity.this, etMinMoney);
            }
        });

        etMaxMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){  // 失去焦点
                    KeyboardUtils.close(BillActivity.this, etMaxMoney);
                }
            }
        });
        // Amount input goes through CashierInputFilter. doSearchBillRecord parses any non-empty
        // text as a double.
        etMinMoney.setFilters(new InputFilter[]{new CashierInputFilter()});
        etMaxMoney.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    private void filterClick(View v) {
        // switchAllAction holds tag index 0, which the loop below skips. It is therefore
        // deselected here explicitly, and selected again below if it was the one tapped.
        switchAllAction.setSelected(false);
        switch (v.getId()) {
            case R.id.switchIncomelAction:
            case R.id.switchPayAction:
            case R.id.switchDispatchAction:
            case R.id.switchShopAction:
            case R.id.switchSubsidyAction:
            case R.id.switchExpressAction:
            case R.id.switchElectronicAction:
            case R.id.switchSubOtherAction:
            case R.id.switchRechargeAction:
            case R.id.switchMessageAction:
            case R.id.switchPostalAction:
            case R.id.redPacketAction:
            case R.id.switchCashAction:
            case R.id.switchAllAction:
                // Single choice: all other options are cleared, filters is replaced by the tapped
                // view's tag, and that option is selected.
                for (int i = 1; i < filterTag.length; i++) {
                    filterLayout.findViewWithTag(filterTag[i]).setSelected(false);
                }
                filters.clear();
                filters.add(v.getTag().toString());
                filterLayout.findViewWithTag(v.getTag()).setSelected(true);
                break;
        }
    }

    private void resetSwitchTag(boolean isFristLoad) {
        // Puts the header back to the current month before the fields are cleared.
        resetSwitchDate();
        sDate = null;
        eDate = null;
        tvMinDate.setText("");
        tvMaxDate.setText("");
        etMinMoney.setText("");
        etMaxMoney.setText("");

        for (int i = 1; i < filterTag.length; i++) {
            filterLayout.findViewWithTag(filterTag[i]).setSelected(false);
        }
        filters.clear();
        // filterType is expected to be one of the filterTag values, because the option view is
        // looked up by that tag.
        if (isFristLoad && !TextUtils.isEmpty(filterType)) {
            filters.add(filterType);
            filterLayout.findViewWithTag(filterType).setSelected(true);
        } else {
            filters.add(filterTag[0]);
            // Default when nothing is routed or on reset: the All option, tag index 0.
            findViewById(R.id.switchAllAction).setSelected(true);
        }

    }

    @SuppressLint("SetTextI18n")
    private void resetSwitchDate() {
        Date cdate = new Date();
        tvBillDate.setText(DateUtils.getStringByFormat(cdate, "yyyy-MM"));
    }
    /**
     * @param pageNum
     * 查询账单信息
     */
    private void doSearchBillRecord(int pageNum,int pageSize) {
        params = new WeakHashMap<>();
        params.put("pageNum", pageNum);//查询第几页
        params.put("pageSize",pageSize);
        params.put("userId", user.getId());
        params.put("userType", "EMPLOYEE");//员工
        // Amounts are sent as doubles when entered and as empty strings otherwise. Dates are sent
        // as the yyyy-MM-dd text shown in their fields, empty when unset.
        params.put("minSum", etMinMoney.getText().toString().length() > 0 ? Double.parseDouble(etMinMoney.getText().toString()): "");
        params.put("maxSum", etMaxMoney.getText().toString().length() > 0 ? Double.parseDouble(etMaxMoney.getText().toString()): "");
        params.put("minTime", tvMinDate.getText().toString());
        params.put("maxTime", tvMaxDate.getText().toString());
        // allIn and allOut map to consumerType "0" and "1" with no consumerDetail. All sends an
        // empty consumerType and no detail. Any other tag, for example bSendFee, sends an empty
        // consumerType with consumerDetail set to that tag. Each branch also logs its own
        // analytics event.
        if ("allIn".equals(filters.get(0))) {
            params.put("consumerType", "0");
            MobclickAgent.onEvent(this,"c1_pe_018");
        } else if ("allOut".equals(filters.get(0))) {
            params.put("consumerType", "1");
            MobclickAgent.onEvent(this,"c1_pe_017");
        } else {
            params.put("consumerType", "");
            if (!"all".equals(filters.get(0)) && !"allIn".equals(filters.get(0)) && !"allOut".equals(filters.get(0))) {
                params.put("consumerDetail", filters.get(0));
            }
            if("all".equals(filters.get(0))){
                MobclickAgent.onEvent(this,"c1_pe_016");
            }
        }

        params.put("billNumber", "");
        // Inside the callback, pageNum is this method's parameter, the page that was requested,
        // while getNewsDataSucess reads the field.
        UserRemoteRequest.searchBillRecord(getRequestId(), params, new BaseResultCallBack<HttpResult<BillRecordInfo>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HttpResult<BillRecordInfo> result) {
                // HttpResultHandler.handler decides whether the response counts as success; a
                // false result is handled like a failed request.
                if (HttpResultHandler.handler(getContext(), result)) {
                    getNewsDataSucess( result.data.getBillInfo().getList());
                    BillRecordInfo.StatisticsBean statisticsBean = result.data.getStatistics();
                    if(statisticsBean !=null){

                        // The expense and income chips are rebuilt from scratch for each response,
                        // so they never stack on earlier ones.
                        tvPayTypes.removeAllViews();
                        tvPayTypes.setData(new String[]{"支出￥"+statisticsBean.getExpend(),"收入￥"+statisticsBean.getIncome()},
                                BillActivity.this,10, Color.parseColor("#666666"),0,0,0,0,0,0,8,0);
                        // Header text: with both dates set it shows start and end joined by a
                        // separator, with only one set it shows that date, and with none it falls
                        // back to the current month.
                        if(!TextUtils.isEmpty(tvMinDate.getText().toString()) && !TextUtils.isEmpty(tvMaxDate.getText().toString())){
                            tvBillDate.setText(tvMinDate.getText().toString()+"一"+tvMaxDate.getText().toString());
                        }else{
                            if(TextUtils.isEmpty(tvMinDate.getText().toString()) && TextUtils.isEmpty(tvMaxDate.getText().toString())){
                                resetSwitchDate();
                            }else{
                                tvBillDate.setText(TextUtils.isEmpty(tvMinDate.getText().toString())?tvMaxDate.getText().toString():tvMinDate.getText().toString());
                            }
                        }
                    }
                } else {
                    onSearchFailed(pageNum);
                }
                hideLoadingProgress();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                onSearchFailed(pageNum);
                hideLoadingProgress();
                MyToastUtils.showShortToast(getContext(), msg);
            }
        });

    }

    private void onSearchFailed(int requestedPage) {
        // Rolls back only a failed load-more page that is still current. If page 3 fails while the
        // field is 3, the field becomes 2 and the next load-more asks for page 3 again. Page 1, or
        // a page overtaken by a newer refresh, is left alone. Both indicators are finished so
        // neither spinner keeps running.
        if (requestedPage > 1 && pageNum == requestedPage) {
            pageNum = requestedPage - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void getNewsDataSucess(List<BillRecordInfo.BillInfoBean.ListBean> result) {
        // Uses the field, not the requested page, to choose between replacing the list and
        // appending to it.
        if (pageNum == 1) {
            refresh(result);
        }else {
            load(result);
        }
        // One notify covers both paths, after mData has been replaced or extended.
        mAdapter.notifyDataSetChanged();
    }

    public void refresh(List<BillRecordInfo.BillInfoBean.ListBean> result) {
        mData.clear();
        if (result != null && !result.isEmpty()) {
            mData.addAll(result);
            // A first page shorter than pageSize (for example 12 of 20) marks the end of the data.
            // An empty first page also turns off load-more.
            if(result.size()<pageSize){
                refreshLayout.setNoMoreData(true);
            }else {
                refreshLayout.setNoMoreData(false);
            }
        }else {
            refreshLayout.setNoMoreData(true);
        }

        refreshLayout.finishRefresh();
    }

    public void load(List<BillRecordInfo.BillInfoBean.ListBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            mData.addAll(datas);
            // A short or empty later page ends load-more; a full page leaves it on, so onLoadMore
            // can ask for the next one.
            if(datas.size()<pageSize){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
            }
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open filter panel instead of leaving the screen. The method returns true
        // for back, and every other key code goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterLayout.getVisibility() == View.VISIBLE) {
                // Repeated back presses inside the fast-click window are still consumed but do not
                // toggle the panel. mIsExpand is cleared so the header toggle stays in step with
                // the panel.
                if(!ViewClickUtils.isFastClick()) {
                    tvFilter.setTextColor(Color.parseColor("#999999"));
                    ivFilter.setImageResource(R.drawable.arrow_point_to_down);
                    mIsExpand = false;
                    collapse();
                }
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
