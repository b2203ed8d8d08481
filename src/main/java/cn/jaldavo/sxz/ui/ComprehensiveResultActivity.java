/*
 * Shows the result of scanning one waybill. The waybill number arrives as an intent extra, and one
 * request fetches a list of scan results. The first entry in that list fills the title, the tag
 * row, the recipient block, the latest trace and the action buttons. Every action button ends in
 * routerNext, which either opens another screen through ARouter or runs one of two in-page
 * requests: fetching the recipient phone, or confirming an interception. userInfoBean is the state
 * shared between the response handler and those later clicks, so actions that need recipient data
 * depend on the response having arrived.
 */
package cn.jaldavo.sxz.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.link.LinkApiFactory;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.resp.CommScanBean;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.dialog.CompreBottomDialog;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryHelper;
import cn.jaldavo.sxz.ui.home.orders.OrderHelper;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;

/**
 * desc :通用扫描结果页
 */
@Route(path = "/home/commScan")
public class ComprehensiveResultActivity extends FBusinessActivity {

    /**
     * Intent extra key for the waybill number. init reads it once, and every request and every
     * route extra on this page reuses that value.
     */
    public static final String WAY_BILL_NO = "way_bill_no";
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;
    @BindView(R.id.rcvTags)
    RecyclerView rcvTags;
    @BindView(R.id.tvWayCode)
    TextView tvWayCode;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNameAndPhone)
    TextView tvNameAndPhone;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwoTwo)
    TextView tvTwoTwo;
    @BindView(R.id.tvTwoOne)
    TextView tvTwoOne;
    @BindView(R.id.tvThreeThree)
    TextView tvThreeThree;
    @BindView(R.id.tvThreeTwo)
    TextView tvThreeTwo;
    @BindView(R.id.tvThreeOne)
    TextView tvThreeOne;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.rlThreeOne)
    RelativeLayout rlThreeOne;
    @BindView(R.id.llThree)
    LinearLayout llThree;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.llBottomBtn)
    LinearLayout llBottomBtn;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.rlWayBillStatus)
    LinearLayout rlWayBillStatus;

    /**
     * Logged-in user taken at init. It may be null, and then the scan request is sent without
     * empCode.
     */
    User user;
    private String wayBillNo;
    /**
     * Adapter for the horizontal tag row. It is created in initTagDatas and refilled by the scan
     * response.
     */
    private BaseQuickAdapter<CommScanBean.TitleBean.TagsBean, BaseViewHolder> tagAdapter;
    /**
     * Starts as an empty list so the adapter has data before the response. The response then
     * replaces it with the title's tag list.
     */
    private List<CommScanBean.TitleBean.TagsBean> tagsBeans = new ArrayList<>();
    /**
     * Recipient info from the scan response. It stays null until a response with user info
     * arrives. routerNext only adds the mobile, address and orderId extras while it is non-null.
     */
    private CommScanBean.UserInfoBean userInfoBean;
    /**
     * Set to "1" only when the response title value is "新订单". In the code shown it is written and
     * never read.
     */
    private String phoneType = "0";//1表示新订单

    @Override
    public int getLayoutId() {
        return R.layout.activity_comprehensive_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Records the page-view analytics event before any data is loaded.
        MobclickAgent.onEvent(getContext(), "c3-multiScan-Page");
        user = LoginUserManager.getInstance().getUser();
        wayBillNo = getIntent().getStringExtra(WAY_BILL_NO);
        // Must come before getCommScanData, because the response callback calls setNewData on the
        // adapter created here.
        initTagDatas();
        getCommScanData();
    }

    @Override
    public void setListener() {
    }

    /**
     * Handles the feedback title button, the phone icon, and the trace row that opens waybill
     * tracking for the current number. Each branch also logs its own analytics event.
     */
    @OnClick({R.id.title_info, R.id.ivPhone, R.id.rlWayBillStatus, R.id.rlThreeOne})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_info:
                ARouter.getInstance().build("/user/sys/NewFeedBack").navigation();
                break;
            case R.id.ivPhone:
                MobclickAgent.onEvent(getContext(), "c3-multiScan-Call");
                getSafeNoOrRealNo(wayBillNo);
                break;
            case R.id.rlWayBillStatus:
                MobclickAgent.onEvent(getContext(), "c3-multiScan-scanDetail");
                ARouter.getInstance().build("/sto/waybill/track")
                        .withString("waybillNo",wayBillNo)
                        .navigation();
                break;
        }
    }

    /**
     * Sends empCode (when a user is logged in) and waybillNo to the comm-scan endpoint under this
     * page's request id. The callback then fills every section of the page from the first result.
     */
    private void getCommScanData() {
        Map<String, Object> params = new HashMap<>();
        if (user != null) {
            params.put("empCode", user.getCode());
        }
        params.put("waybillNo", wayBillNo);
        ComRemoteRequest.getCommScanDatas(getRequestId(), params, new BaseResultCallBack<HttpResult<List<CommScanBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CommScanBean>> result) {
                // The page is filled only when HttpResultHandler accepts the result. Otherwise
                // nothing here changes.
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<CommScanBean> commScanBeans = result.data;
                    // A null or empty data list shows the server message as a warning and leaves
                    // the layout in its default state.
                    if (commScanBeans == null || commScanBeans.size() == 0) {
                        MyToastUtils.showWarnToast(result.resMessage);
                        return;
                    }
                    // Only the first scan result is used. Any further entries are ignored.
                    CommScanBean commScanBean = commScanBeans.get(0);
                    CommScanBean.TitleBean titleBean = commScanBean.getTitle();
                    if ("新订单".equals(titleBean.getValue())){
                        phoneType = "1";
                    }
                    // The title text color depends on the exact title value. "拦截件" and "问题件" each
                    // get their own color, and every other value gets a default color.
                    if ("拦截件".equals(titleBean.getValue())) {
                        tvTypeTitle.setTextColor(Color.parseColor("#FF4D4D"));
                    } else if ("问题件".equals(titleBean.getValue())) {
                        tvTypeTitle.setTextColor(Color.parseColor("#FF5E00"));
                    } else {
                        tvTypeTitle.setTextColor(Color.parseColor("#0E254D"));
                    }

                    tvTypeTitle.setText(titleBean.getValue());
                    // The field now points at the server's tag list, and setNewData makes the
                    // adapter show that same list.
                    tagsBeans = titleBean.getTags();
                    tagAdapter.setNewData(tagsBeans);

                    tvWayCode.setText("运单号 " + wayBillNo);
                    userInfoBean = commScanBean.getUserInfo();
                    // The recipient block needs a non-empty address. When isShow is null it is
                    // treated as true. For example, address "X" with isShow null shows the block,
                    // and address "X" with isShow false hides it.
                    if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getAddress())) {
                        if (userInfoBean.isShow() != null) {
                            if (userInfoBean.isShow()) {
                                llUserInfo.setVisibility(View.VISIBLE);
                                tvAddress.setText(userInfoBean.getAddress());
                                tvNameAndPhone.setText(userInfoBean.getUserName());
                            } else {
                                llUserInfo.setVisibility(View.GONE);
                            }
                        } else {
                            llUserInfo.setVisibility(View.VISIBLE);
                            tvAddress.setText(userInfoBean.getAddress());
                            tvNameAndPhone.setText(userInfoBean.getUserName());
                        }
                    } else {
                        llUserInfo.setVisibility(View.GONE);
                    }

                    // The trace row, which opens tracking when clicked, is shown only when the
                    // trace has a non-empty title.
                    CommScanBean.TracesBean tracesBean = commScanBean.getTraces();
                    if (tracesBean != null && !TextUtils.isEmpty(tracesBean.getTitle())) {
                        rlWayBillStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText(tracesBean.getTitle());
                        tvValue.setText(tracesBean.getValue());
                    } else {
                        rlWayBillStatus.setVisibility(View.GONE);
                    }

                    List<CommScanBean.ActionDataBean> actionDataBeans = commScanBean.getActionData();
                    // Only actions whose type is "1" become buttons. The size of this filtered
                    // list picks the button layout: 1 uses tvOne, 2 uses llTwo, and 3 or more use
                    // llThree.
                    List<CommScanBean.ActionDataBean> getActionDataBeans = getActionDataBeanByType(actionDataBeans);
                    if (getActionDataBeans.size() > 0) {
                        llBottomBtn.setVisibility(View.VISIBLE);
                        switch (getActionDataBeans.size()) {
                            case 1:
                                tvOne.setVisibility(View.VISIBLE);
                                // Captured in a local so the click listener can run this same
                                // action later.
                                CommScanBean.ActionDataBean actionDataBean = getActionDataBeans.get(0);
                                tvOne.setText(actionDataBean.getDisplay().getValue());
                                tvOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        routerNext(actionDataBean.getDisplay().getValue(), actionDataBean.getAction(), actionDataBean.getParams());
                                    }
                                });
                                break;
                            case 2:
                                llTwo.setVisibility(View.VISIBLE);
                                // Labels are placed by level. Level "1" goes to tvTwoTwo and any
                                // other level goes to tvTwoOne. If both actions share a slot, the
                                // later one's label stays.
                                for (CommScanBean.ActionDataBean dataBean : getActionDataBeans) {
                                    if ("1".equals(dataBean.getLevel())) {
                                        tvTwoTwo.setText(dataBean.getDisplay().getValue());
                                    } else {
                                        tvTwoOne.setText(dataBean.getDisplay().getValue());
                                    }
                                }
                                // The clicks follow the labels: tvTwoTwo runs the level "1" action
                                // when it is second in the list, otherwise action 0, and tvTwoOne
                                // runs the other action.
                                final int levelOneIndex = "1".equals(getActionDataBeans.get(1).getLevel()) ? 1 : 0;
                                // Example: for actions [A level "3", B level "1"], levelOneIndex
                                // is 1, so tvTwoOne runs index 0 (A) and tvTwoTwo runs index 1
                                // (B).
                                tvTwoOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        routerNext(getActionDataBeans.get(1 - levelOneIndex).getDisplay().getValue(), getActionDataBeans.get(1 - levelOneIndex).getAction(), getActionDataBeans.get(1 - levelOneIndex).getParams());
                                    }
                                });

                                tvTwoTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        routerNext(getActionDataBeans.get(levelOneIndex).getDisplay().getValue(), getActionDataBeans.get(levelOneIndex).getAction(), getActionDataBeans.get(levelOneIndex).getParams());
                                    }
                                });
                                break;
                            default:
                                // Reached for three or more filtered actions.
                                llThree.setVisibility(View.VISIBLE);
                                // Level "1" labels tvThreeThree and level "2" labels tvThreeTwo.
                                // Any other level goes to the third slot, which becomes a "more"
                                // icon when there are more than three actions.
                                for (CommScanBean.ActionDataBean dataBean : getActionDataBeans) {
                                    if ("1".equals(dataBean.getLevel())) {
                                        tvThreeThree.setText(dataBean.getDisplay().getValue());
                                    } else if ("2".equals(dataBean.getLevel())) {
                                        tvThreeTwo.setText(dataBean.getDisplay().getValue());
                                    } else {
                                        //第三个按钮位置：恰好3个时显示文字，超过3个时折叠为更多
                                        if (getActionDataBeans.size() == 3) {
                                            tvThreeOne.setVisibility(View.VISIBLE);
                                            ivMore.setVisibility(View.GONE);
                                            tvThreeOne.setText(dataBean.getDisplay().getValue());
                                        } else {
                                            tvThreeOne.setVisibility(View.GONE);
                                            ivMore.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                // tvThreeTwo runs list index 1 and tvThreeThree runs index 0,
                                // whatever level chose their labels.
                                tvThreeTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        routerNext(getActionDataBeans.get(1).getDisplay().getValue(), getActionDataBeans.get(1).getAction(), getActionDataBeans.get(1).getParams());
                                    }
                                });

                                tvThreeThree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        routerNext(getActionDataBeans.get(0).getDisplay().getValue(), getActionDataBeans.get(0).getAction(), getActionDataBeans.get(0).getParams());
                                    }
                                });

                                // The third slot opens either a chooser or a single action. With
                                // exactly three actions it runs index 2.
                                rlThreeOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (getActionDataBeans.size() > 3) {
                                            // With more than three actions, every action from
                                            // index 2 onward is offered in a bottom dialog. For
                                            // example, five actions give a dialog of three labels,
                                            // and picking position 1 runs list index 3.
                                            List<CommScanBean.ActionDataBean> subList = getActionDataBeans.subList(2, getActionDataBeans.size());
                                            List<String> dialogList = new ArrayList<>();
                                            for (CommScanBean.ActionDataBean actionDataBean1 : subList) {
                                                dialogList.add(actionDataBean1.getDisplay().getValue());
                                            }

                                            CompreBottomDialog compreBottomDialog = new CompreBottomDialog(getContext(),
                                                    dialogList, new CompreBottomDialog.OnClickFinishListener() {
                                                @Override
                                                public void onResult(int position) {
                                                    // The dialog position indexes subList, a view of the
                                                    // filtered list that starts at index 2. The list is
                                                    // not changed after the buttons are set up.
                                                    routerNext(subList.get(position).getDisplay().getValue(), subList.get(position).getAction(), subList.get(position).getParams());
                                                }

                                                @Override
                                                public void onDismiss() {

                                                }
                                            });
                                            compreBottomDialog.show();
                                        } else {
                                            routerNext(getActionDataBeans.get(2).getDisplay().getValue(), getActionDataBeans.get(2).getAction(), getActionDataBeans.get(2).getParams());
                                        }
                                    }
                                });
                                break;
                        }

                    } else {
                        // No type "1" actions hides the whole bottom button bar.
                        llBottomBtn.setVisibility(View.GONE);
                    }
                }
            }

            // A network failure leaves the page as it is and shows no message from this callback.
            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /**
     * Sets up a horizontal RecyclerView whose rows show each tag's value in tvTag. The adapter
     * initially holds the empty tagsBeans list.
     */
    private void initTagDatas() {
        rcvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new BaseQuickAdapter<CommScanBean.TitleBean.TagsBean, BaseViewHolder>(R.layout.layout_commscan_tag_item, tagsBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CommScanBean.TitleBean.TagsBean item) {
                TextView tvTag = (TextView) helper.getView(R.id.tvTag);
                tvTag.setText(item.getValue());
            }
        };
        rcvTags.setAdapter(tagAdapter);
    }

    /**
     * Returns a new list, never null, holding the actions whose type is exactly "1", in their
     * original order. Null or empty input gives an empty list.
     */
    private List<CommScanBean.ActionDataBean> getActionDataBeanByType(List<CommScanBean.ActionDataBean> actionDataBeans) {
        List<CommScanBean.ActionDataBean> list = new ArrayList<>();
        if (actionDataBeans == null || actionDataBeans.size() <= 0) {
            return list;
        }
        for (CommScanBean.ActionDataBean actionDataBean : actionDataBeans) {
            if ("1".equals(actionDataBean.getType())) {
                list.add(actionDataBean);
            }
        }
        return list;
    }

    /**
     * Dispatches on the action's display text, not on its route. Two texts open fixed behaviour in
     * this page, "打印面单" opens the order screen, and every other text routes to routeUrl with the
     * named extras.
     */
    private void routerNext(String typeValue, String routeUrl, List<String> params) {
        MobclickAgent.onEvent(getContext(), "c3-multiScan-Act");
        if ("查询签收底单".equals(typeValue)) {
            // The "查询签收底单" action needs a query part in its route. Without a "?" it only shows a
            // warning toast and navigates nowhere.
            if (!routeUrl.contains("?")) {
                MyToastUtils.showWarnToast("暂无底单");
            } else {
                // The route path is the URL before the first "?".
                Postcard postcard = ARouter.getInstance().build(getRouteRul(routeUrl));
                // Each recognised name in params adds one extra: waybillNo comes from this page,
                // and mobile, address and orderId come from userInfoBean. Unrecognised names add
                // nothing.
                if (params != null && params.size() > 0) {
                    for (String param : params) {
                        if ("waybillNo".equals(param)) {
                            postcard.withString("waybillNo", wayBillNo);
                        }
                        if ("mobile".equals(param) && userInfoBean != null) {
                            postcard.withString("mobile", userInfoBean.getMobile());
                        }
                        if ("address".equals(param) && userInfoBean != null) {
                            postcard.withString("address", userInfoBean.getAddress());
                        }
                        if ("orderId".equals(param) && userInfoBean != null) {
                            postcard.withString("orderId", userInfoBean.getOrderId());
                        }
                        try {
                            if (routeUrl.contains("?")) {
                                // picUrl gets the query part including the "?". For example,
                                // "/a/b?k=1" routes to "/a/b" with picUrl "?k=1". It is set only
                                // when params is non-empty.
                                postcard.withString("picUrl", routeUrl.substring(routeUrl.indexOf("?"), routeUrl.length()));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                postcard.navigation();
            }
        } else if ("打印面单".equals(typeValue)) {
            // Opens the order info screen with the recipient's orderId, or with null when no user
            // info was received.
            ARouter.getInstance().build("/order/info").withString("orderId", userInfoBean != null ? userInfoBean.getOrderId() : null).navigation();
        } else if ("查看手机号".equals(typeValue)) {
            getRecivePhone();
        } else if ("确认拦截".equals(typeValue)) {
            interceptFeedBack();
        } else {
            // Generic route. When routeUrl has no "?", getRouteRul returns it unchanged and no
            // picUrl extra is added.
            Postcard postcard = ARouter.getInstance().build(getRouteRul(routeUrl));
            if (params != null && params.size() > 0) {
                for (String param : params) {
                    if ("waybillNo".equals(param)) {
                        postcard.withString("waybillNo", wayBillNo);
                    }
                    if ("mobile".equals(param) && userInfoBean != null) {
                        postcard.withString("mobile", userInfoBean.getMobile());
                    }
                    if ("address".equals(param) && userInfoBean != null) {
                        postcard.withString("address", userInfoBean.getAddress());
                    }
                    if ("orderId".equals(param) && userInfoBean != null) {
                        postcard.withString("orderId", userInfoBean.getOrderId());
                    }
                    try {
                        if (routeUrl.contains("?")) {
                            postcard.withString("picUrl", routeUrl.substring(routeUrl.indexOf("?"), routeUrl.length()));
                        }
                    } catch (Exception e) {
                    }
                }
            }
            postcard.navigation();
        }
    }

    /**
     * Fetches the recipient's full phone for this waybill. The request runs on the io scheduler,
     * its result is handled on the main thread, and it is bound to the lifecycle. The loading
     * indicator shown here is hidden in both callbacks.
     */
    private void getRecivePhone() {
        showLoadingProgress("");
        ApiFactory.getApiService(HomeApi.class)
                .getFullNetWorkConsigneeInfo(wayBillNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        hideLoadingProgress();
                        // Four paths end in the same error toast: the handler rejects the result,
                        // the data is empty, the decrypted map has no non-empty "consigneePhone",
                        // or the request fails.
                        if (HttpResultHandler.handler(getContext(), result, false)) {
                            if (TextUtils.isEmpty(result.data)) {
                                MyToastUtils.showErrorToast("收件人号码获取失败");
                            } else {
                                // The data string is passed through DeliveryHelper.decrypt, and
                                // the output is parsed as a JSON object of string keys and values.
                                Map<String, String> map = GsonUtils.fromJson(DeliveryHelper.decrypt(result.data), new TypeToken<Map<String, String>>() {
                                }.getType());
                                if (map.containsKey("consigneePhone") && !TextUtils.isEmpty(map.get("consigneePhone"))) {
                                    // The dialog is attached to the current top activity. Its
                                    // cancel button copies the number to the clipboard, and its
                                    // confirm button dials it through OrderHelper.
                                    new RemindDialog(Utils.getTopActivity()).builder()
                                            .setTitile("收件人号码")
                                            .setContent(map.get("consigneePhone"))
                                            .setCancelBtn("复制")
                                            .setConfirmBtn("呼叫")
                                            .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                                @Override
                                                public void onClick() {
                                                    OrderHelper.dialPhone(map.get("consigneePhone"));
                                                }
                                            }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                                        @Override
                                        public void onClick() {
                                            ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboardManager.setText(map.get("consigneePhone"));
                                            MyToastUtils.showSuccessToast("已复制");
                                        }
                                    }).create();
                                } else {
                                    MyToastUtils.showErrorToast("收件人号码获取失败");
                                }
                            }
                        } else {
                            MyToastUtils.showErrorToast("收件人号码获取失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast("收件人号码获取失败");
                    }
                });
    }

    //确认拦截接口
    private void interceptFeedBack() {
        showLoadingProgress("");
        // Takes the user from the user database engine rather than from the user field. The code
        // calls methods on it directly, with no null check.
        User loginUser = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", loginUser.getCode());
        params.put("orgCode", loginUser.getCompanyCode());
        List<String> datas = new ArrayList<>();
        datas.add(wayBillNo);
        // waybillNo is sent as a one-element list holding the current waybill number.
        params.put("waybillNo", datas);
        Log.e("data", GsonUtils.toJson(params));

        DataHandleApi apiService = LinkApiFactory.getApiService(DataHandleApi.class);
        // The whole parameter map is serialised to one JSON string and passed as the
        // interceptFeedBack argument.
        Call<HttpResult<String>> call = apiService.interceptFeedBack(GsonUtils.toJson(params));
        // Executed under this page's request id. Success hides the loading indicator and shows a
        // success toast. Failure only hides the indicator.
        HttpManager.getInstance().execute(call, getRequestId(), new StoLinkResultCallBack<String>() {
            @Override
            public void success(String result) {
                hideLoadingProgress();
                MyToastUtils.showSuccessToast("拦截成功");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
            }
        });
    }

    /**
     * Returns the part of the URL before the first "?", so "/web/page?id=7" becomes "/web/page".
     * Null, empty or "?"-free input is returned as given.
     */
    private String getRouteRul(String routeUrl) {
        try {
            if (!TextUtils.isEmpty(routeUrl) && routeUrl.contains("?")) {
                routeUrl = routeUrl.substring(0, routeUrl.indexOf("?"));
            }
        } catch (Exception e) {
        }
        return routeUrl;
    }
}
