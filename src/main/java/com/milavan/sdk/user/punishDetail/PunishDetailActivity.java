/*
 * Shows a courier's deduction record as a pull-to-refresh list split into a current section and a
 * history section. On creation it reads the freeze status and date from the launching bundle. It
 * fetches the status from the server only when no freeze date came with it, then builds the views
 * and requests the deduction log. The log reply fills the shared mPunishInfoList through parseData
 * and splitList, and the adapter draws each row through the provider registered for its bean
 * class. The status and log replies can arrive in either order, so the status callback patches the
 * current-section header if the list is already built.
 */
package com.milavan.sdk.user.punishDetail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.base.MTSimpleAdapter.adapter.RecyclerAdapter;
import com.milavan.sdk.common.base.MTSimpleAdapter.bean.IItemBean;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.helper.PersonInfoCacheHelper;
import com.milavan.sdk.common.helper.WVNavhelper;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.CommonUtils;
import com.milavan.sdk.common.util.MessageUtils;
import com.milavan.sdk.router.Routers;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.PostMan;
import com.milavan.sdk.user.profile.fragment.UserWebUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 违规行为详情页面
 */
public class PunishDetailActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    /**
     * Rows are rebuilt in this list and then the adapter is notified; it is the list given to the
     * adapter in initViews.
     */
    private List<IItemBean> mPunishInfoList = new ArrayList<>();
    private RecyclerAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Total score from the last log reply; parseData sets it before splitList puts it in the
     * current header title, and it keeps its previous value (initially 0) when a reply has no
     * score.
     */
    private int mTotalScore = 0;
    /**
     * Keys for the extras read in onCreate from getBundleFromDialog.
     */
    public static final String INTENT_KEY_STATUS = "intent.action.freeze.status";
    public static final String INTENT_KEY_FREEZE_DATE = "intent.action.freeze.date";
    /**
     * Values compared against mPunishStatus; only STATUS_FREEZE and STATUS_BLACKLIST change the
     * header text in this class.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_WARNING = 1;         //警告
    public static final int STATUS_FREEZE = 2;          //已冻结
    public static final int STATUS_BLACKLIST = 3;       //永久冻结
    private String mFreezeDate;
    private int mPunishStatus;
    /**
     * Current-section header from the latest splitList, kept so the status callback can update its
     * description in place.
     */
    private PunishHeadInfo currentHeadBean;

    public PunishDetailActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status and freeze date may come with the launch; the status defaults to 0, the same as
        // STATUS_NORMAL, when absent.
        Bundle bundle = getBundleFromDialog();
        if (bundle != null) {
            mFreezeDate = bundle.getString(INTENT_KEY_FREEZE_DATE);
            mPunishStatus = bundle.getInt(INTENT_KEY_STATUS, 0);
        }
        // A missing freeze date triggers a server status fetch, whose reply may land before or
        // after the log reply.
        if (TextUtils.isEmpty(mFreezeDate)) {
            getHandleStatus();
        }
        // initViews creates mAdapter, so it must run before setLoading and before any callback
        // touches the adapter.
        initViews();
        mAdapter.setLoading(true);
        getPunishDetail();
    }

    private void getHandleStatus() {
        // Fetches the courier profile, caches it, and refreshes status and freeze date; a failure
        // only shows a toast.
        JsonObjectRequest jsonObjectRequest = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_guoguo_delivery_userinfo_response", getHandleStatusParams(), new CPJsonObjectRequest.RequestHandler() {
            @Override
            public void onResponseSuccess(JSONObject response) {
                if (response != null) {
                    PostMan postMan = JSON.parseObject(response.toString(), PostMan.class);
                    if (postMan != null) {
                        PersonInfoCacheHelper.instance().update(postMan);
                        mFreezeDate = postMan.getFrezeeDate();
                        mPunishStatus = postMan.getStatusDesc();
                        // Patches only a built list whose header is followed by real deductions,
                        // matching splitList, which sets a description only for a non-empty
                        // current section; splitList always puts a row after this header, so
                        // indexOf plus one stays in range.
                        if (currentHeadBean != null && mPunishInfoList.contains(currentHeadBean)
                                && !(mPunishInfoList.get(mPunishInfoList.indexOf(currentHeadBean) + 1) instanceof CurrentEmptyBean)) {
                            if (mPunishStatus == STATUS_BLACKLIST) {
                                currentHeadBean.setDesc("您的账户永久冻结中。若有疑义，请联系客服进行申诉");
                            } else if (mPunishStatus == STATUS_FREEZE && !TextUtils.isEmpty(mFreezeDate)) {
                                currentHeadBean.setDesc(mFreezeDate + "前无违规，扣分将清空！");
                            }
                            mPunishInfoList.set(mPunishInfoList.indexOf(currentHeadBean), currentHeadBean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onResponseFailed(SimpleMsg errorMsg) {
                MessageUtils.showToast(errorMsg.getMsg());
            }
        });
        // Volley does not store this reply in its cache, so each load goes to the network.
        jsonObjectRequest.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(jsonObjectRequest);
    }

    private void getPunishDetail() {
        JsonObjectRequest jsonObjectRequest = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_yima_postman_handlelog_response", getHandleLogParams(), new CPJsonObjectRequest.RequestHandler() {
            @Override
            public void onResponseSuccess(JSONObject response) {
                // Both callbacks clear the refresh spinner and the adapter's loading row, so
                // neither stays on screen after a reply.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mAdapter.isLoading()) {
                    mAdapter.setLoading(false);
                }
                List<PunishDetailInfo> dataList = parseData(response);
                // When parseData yields null or an empty list, splitList is skipped and rows from
                // an earlier load stay as they were.
                if (!CommonUtils.isEmpty(dataList)) {
                    splitList(dataList);
                }
            }

            @Override
            public void onResponseFailed(SimpleMsg errorMsg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mAdapter.isLoading()) {
                    mAdapter.setLoading(false);
                }
                MessageUtils.showToast(errorMsg.getMsg());
            }
        });
        jsonObjectRequest.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(jsonObjectRequest);
    }

    /**
     * Status 0 goes to current and 1 to history; any other status is dropped. For example,
     * statuses 0, 1, 1 give five rows: current header, one deduction, history header, two
     * deductions. With no status-0 entries, the current header is followed by a CurrentEmptyBean.
     */
    private void splitList(List<PunishDetailInfo> dataList) {
        mPunishInfoList.clear();
        List<PunishDetailInfo> currentList = new ArrayList<>();
        List<PunishDetailInfo> historyList = new ArrayList<>();
        for (PunishDetailInfo bean: dataList) {
            if (bean.getStatus() == 0) {
                currentList.add(bean);
            } else if (bean.getStatus() == 1) {
                historyList.add(bean);
            }
        }
        //形成三段式结构，再进行最后的加载
        PunishHeadInfo headInfo = new PunishHeadInfo();
        // Uses mTotalScore, which parseData has just set in the same success callback.
        headInfo.setTitle("当前：合计" + mTotalScore + "分");
        currentHeadBean = headInfo;
        // Only a non-empty current section gets a description: blacklist takes precedence, freeze
        // needs a date, and otherwise the header has none.
        if (!CommonUtils.isEmpty(currentList)) {
            if (mPunishStatus == STATUS_BLACKLIST) {
                headInfo.setDesc("您的账户永久冻结中。若有疑义，请联系客服进行申诉");
            } else if (mPunishStatus == STATUS_FREEZE && !TextUtils.isEmpty(mFreezeDate)) {
                headInfo.setDesc(mFreezeDate +"前无违规，扣分将清空！");
            }
        }
        mPunishInfoList.add(headInfo);
        if (!CommonUtils.isEmpty(currentList)) {
            mPunishInfoList.addAll(currentList);
        } else {
            CurrentEmptyBean bean = new CurrentEmptyBean();
            bean.setDesc("表现不错没有被扣分诶，继续保持哦~");
            mPunishInfoList.add(bean);
        }

        // The history header appears only when there are history entries.
        if (!CommonUtils.isEmpty(historyList)) {
            PunishHeadInfo historyHeadInfo = new PunishHeadInfo();
            historyHeadInfo.setTitle("历史");
            mPunishInfoList.add(historyHeadInfo);
            mPunishInfoList.addAll(historyList);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the score into mTotalScore, then returns the records from the array nested in
     * handlog_list. It returns null when the response, that object, or its array is missing. JSON
     * errors are printed and also yield null.
     */
    private List<PunishDetailInfo> parseData(JSONObject response) {
        if (response != null && response.has("score")) {
            try {
                mTotalScore = response.getInt("score");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (response != null && response.has("handlog_list")) {
            try {
                ResultList<PunishDetailInfo> result = JSON.parseObject(response.getJSONObject("handlog_list").toString(), new TypeReference<ResultList<PunishDetailInfo>>(){});
                if (response.has("handlog_list") && response.getJSONObject("handlog_list").has("post_man_handle_order_dto")) {
                    return JSON.parseArray(response.getJSONObject("handlog_list").getJSONArray("post_man_handle_order_dto").toString(), PunishDetailInfo.class);
                }
            } catch (JSONException jException) {
                jException.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only the method name is sent, in a TreeMap, so the keys are kept sorted.
     */
    private TreeMap<String, String> getHandleLogParams() {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("method", "milavan.yima.postman.handlelog");
        return paramsMap;
    }

    private TreeMap<String, String> getHandleStatusParams() {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("method", "milavan.guoguo.delivery.userinfo");
        return paramsMap;
    }

    /**
     * Registers one provider per row bean class, plus separate providers for the empty-list and
     * loading states, before attaching the adapter.
     */
    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new RecyclerAdapter(this, mPunishInfoList);
        mAdapter.addProvider(PunishDetailProvider.class);
        mAdapter.addProvider(PunishHeadProvider.class);
        mAdapter.addProvider(CurrentEmptyProvider.class);
        mAdapter.setEmptyProvider(EmptyProvider.class);
        mAdapter.setLoadingProvider(LoadingProvider.class);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                IItemBean bean = mPunishInfoList.get(position);
                // Only current (status 0) deduction rows open the order detail; headers,
                // placeholders and history rows ignore taps.
                if (bean instanceof PunishDetailInfo && bean != null) {
                    if (((PunishDetailInfo) bean).getStatus() == 0) {
                        Routers.startTakingOrderDetail(activity, ((PunishDetailInfo) bean).getOrderId(), "taking_order_list");
                    }
                }
            }
        });

        // The toolbar's rule button opens the penalty rules web page.
        getToolbar().findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WVNavhelper.gotoWVWebView(PunishDetailActivity.this, UserWebUrls.punish());
            }
        });
        getToolbar().setNavigationIcon(R.drawable.cn_icon_white_back);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.cn_activity_punish_detail;
    }

    @Override
    public void onRefresh() {
        // A refresh repeats both requests, so the status and the log reload and the header is
        // corrected whichever reply lands last.
        mSwipeRefreshLayout.setRefreshing(true);
        getHandleStatus();
        getPunishDetail();
    }

    @Override
    public String getPageName() {
        return super.getPageName();
    }
}
