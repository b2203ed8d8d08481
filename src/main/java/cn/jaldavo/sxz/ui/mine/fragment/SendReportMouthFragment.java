/*
 * Shows a list of daily sign-in counts for one date range, using the "按月签收量报表" layout. Loading and
 * paging are turned off, so it fetches once from init. Rows come from a single server query made
 * for the logged-in postman. The total label uses the count passed in the arguments, or, when that
 * is empty, the sum of the returned quantities. Tapping a row opens a detail route for that date.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.SendReportBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 按月签收量报表
 */
public class SendReportMouthFragment extends MineBusinessFragment {
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_totalCost)
    TextView tvTotalCost;
    @BindView(R.id.dataView)
    RecyclerView dataView;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Range bounds, passed through to the request without being read or checked here.
     */
    private String startDate;
    private String endDate;
    /**
     * Total passed in by the caller; "" means the total is computed from the response instead.
     */
    private String count;
    private User user;

    /**
     * All three values travel as strings in the arguments bundle and are read back in
     * handleArguments.
     */
    public static SendReportMouthFragment newInstance(String startDate, String endDate, String allCount) {
        Bundle bundle = new Bundle();
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("count", allCount);
        SendReportMouthFragment fragment = new SendReportMouthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        startDate = arguments.getString("startDate");
        endDate = arguments.getString("endDate");
        // The "" default lets init and the response handler treat a missing total the same as an
        // empty one.
        count = arguments.getString("count", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_mouth_express;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        user = LoginUserManager.getInstance().getUser();
        tvTitle3.setText("签收量/单");
        // The shared layout has a cost column and a cost total that this report does not use.
        tvTitle2.setVisibility(View.GONE);
        tvTotalCost.setVisibility(View.GONE);
        // Refresh and load-more are both off, so getRecReportByMouth runs only from init.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        mData = new ArrayList<>();
        dataView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the account date and its quantity; the third text view is hidden.
        dataView.setAdapter(mAdapter = new BaseQuickAdapter<SendReportBean.ListBean, BaseViewHolder>(R.layout.item_arrow_view_layout2, mData) {
            @Override
            protected void convert(BaseViewHolder helper, SendReportBean.ListBean item) {
                helper.setText(R.id.tv_date, item.getAccountDate());
                helper.setText(R.id.tv_cost, item.getQty() + "");
                helper.getView(R.id.tv_count).setVisibility(View.GONE);
            }
        });
        // The detail screen gets the date with dashes removed, and the quantity as a string.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/user/report/SendReportDetail")
                    .withString("date", mData.get(position).getAccountDate().replace("-", ""))
                    .withString("signCount", mData.get(position).getQty() + "")
                    .navigation();
        });
        // The adapter is bound before the empty view is set, so the no-data layout can attach to
        // this RecyclerView.
        mAdapter.bindToRecyclerView(dataView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        // With a caller total the label is final here; with "" it stays blank until the response
        // fills it in.
        tvTotalCount.setText("".equals(count) ? "" : "签收：" + count + "单");
        getRecReportByMouth();
    }

    BaseQuickAdapter<SendReportBean.ListBean, BaseViewHolder> mAdapter;
    private List<SendReportBean.ListBean> mData;

    private void getRecReportByMouth() {
        // With no logged-in user, nothing is requested and no loading indicator is shown.
        if (user != null) {
            showLoading("");
            // Query keys for querySendReportByTime; the fixed values are sent as they are.
            WeakHashMap<String, String> map = new WeakHashMap<>();
            map.put("beginDate", startDate);
            map.put("endDate", endDate);
            map.put("postmanCode", user.getCode());
            map.put("dateDms", "1");
            map.put("dataDms", "2");
            map.put("feeCodes", "030201");
            UserRemoteRequest.querySendReportByTime(getRequestId(), map, new BaseResultCallBack<HttpResult<SendReportBean>>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(HttpResult<SendReportBean> result) {
                    // Rows and the total are updated only for a handled result with a non-null
                    // list; otherwise the list stays empty and the empty view shows.
                    if (HttpResultHandler.handler(getContext(), result)) {
                        if (result.data != null && result.data.getList() != null) {
                            mData.addAll(result.data.getList());
                            mAdapter.notifyDataSetChanged();
                            // Sums getQty over the returned rows, e.g. quantities 3 and 5 give
                            // "签收：8单".
                            if ("".equals(count)) {
                                int totalCount = 0;
                                for (SendReportBean.ListBean datum : result.data.getList()) {
                                    totalCount += datum.getQty();
                                }
                                tvTotalCount.setText("签收：" + totalCount + "单");
                            }
                        }
                    }
                    // Loading is hidden on every success path, handled or not, as well as on
                    // failure.
                    hideLoading();
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    MyToastUtils.showErrorToast(msg);
                    hideLoading();
                }
            });
        }
    }
}
