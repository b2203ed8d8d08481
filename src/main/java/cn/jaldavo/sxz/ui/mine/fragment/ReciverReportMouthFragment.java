/*
 * Shows collection-report rows for a date range as a list, with a total count and a total weight
 * above it. newInstance stores the start date, end date and an optional count in the arguments,
 * and handleArguments reads them back. init sets up the list and its adapter, then calls
 * getRecReportByMouth, which fetches the rows for the logged-in user's real name and company. When
 * the reply arrives, the rows are added to the shared mData list and the totals are worked out. A
 * tap on a row opens the detail report for that row's date.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.ReciverReportWInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 揽收报表
 */

public class ReciverReportMouthFragment extends MineBusinessFragment {
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_totalCost)
    TextView tvTotalCost;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dataView)
    RecyclerView dataView;
    /**
     * The same list is handed to the adapter, so adding to it and calling notifyDataSetChanged is
     * how rows reach the screen.
     */
    private List<ReciverReportWInfo> mData;
    BaseQuickAdapter<ReciverReportWInfo, BaseViewHolder> mAdapter;
    private User user;

    private String startDate,endDate;
    private String count ;

    public static ReciverReportMouthFragment newInstance(String startData,String endDate,String count){
        Bundle bundle = new Bundle();
        bundle.putString("startDate",startData);
        bundle.putString("endDate",endDate);
        bundle.putString("count",count);
        ReciverReportMouthFragment fragment = new ReciverReportMouthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        startDate = arguments.getString("startDate");
        endDate = arguments.getString("endDate");
        // An empty count tells the later steps to sum the counts from the server reply instead of
        // showing a passed-in total.
        count = arguments.getString("count","");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_mouth_express;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        tvTitle2.setText("揽收量/单");
        tvTitle3.setText("重量/kg");

        // Load-more, auto load-more and pull-to-refresh are all turned off, so the list is filled
        // only once, by the request made in init.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        mData = new ArrayList<>();
        dataView.setLayoutManager(new LinearLayoutManager(mContext));
        //数据适配器
        mAdapter = new BaseQuickAdapter<ReciverReportWInfo, BaseViewHolder>(R.layout.item_arrow_view_layout2, mData) {

            @Override
            protected void convert(final BaseViewHolder helper, final ReciverReportWInfo item) {
                // Counts and weights are joined with "" so that numbers are set as text and not
                // taken for resource ids.
                helper.setText(R.id.tv_date,item.getScandate());
                helper.setText(R.id.tv_count,item.getConsigncount()+"");
                helper.setText(R.id.tv_cost,item.getConsignweight()+"");
            }
        };
        dataView.setAdapter(mAdapter);

        // The position indexes mData directly, which works because the adapter displays that same
        // list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/user/report/ReciverReportDetail")
                    .withString("date",mData.get(position).getScandate())
                    .withString("count",mData.get(position).getConsigncount()+"")
                    .withString("weight",mData.get(position).getConsignweight()+"")
                    .navigation();

        });

        // The adapter is bound to the RecyclerView before setEmptyView so that the empty layout
        // can be inflated against it.
        mAdapter.bindToRecyclerView(dataView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);

        // Shows a given count right away; with no count the label stays blank until the reply
        // fills it in.
        tvTotalCount.setText(!"".equals(count) ?  "揽件：" + count + "单" : "");
        //本月数据
        getRecReportByMouth();
    }

    private void getRecReportByMouth() {
        showLoading("");
        // The user loaded in init must not be null here, because its real name and company are
        // passed as request parameters.
        UserRemoteRequest.getRecReportByTime(user.getRealName(), user.getCompanyName(), startDate,endDate, new BaseResultCallBack<HttpResult<List<ReciverReportWInfo>>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HttpResult<List<ReciverReportWInfo>> result) {
                // Rows and totals are applied only when HttpResultHandler.handler accepts the
                // result; in every case the loading view is hidden afterwards.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if(result.data != null){
                        // Rows are appended without clearing, which is fine because the request is
                        // made only once per fragment.
                        mData.addAll(result.data);
                        mAdapter.notifyDataSetChanged();

                        // Starts at 0.0 and adds each row's weight in turn through
                        // BigDecimalUtils.add.
                        Double totalWeight = 0.0;
                        for (ReciverReportWInfo data : result.data) {
                            totalWeight = BigDecimalUtils.add(totalWeight,data.getConsignweight());
                        }

                        // Shows 0.0 if the summed weight comes back null.
                        tvTotalCost.setText("重量："+ (totalWeight != null ? totalWeight : 0.0) + "kg");

                        // The counts are summed only when none was passed in; for example, rows
                        // with counts 3 and 5 give "揽件：8单".
                        if("".equals(count)){
                            int totalCount = 0;
                            for (ReciverReportWInfo data : result.data) {
                                totalCount += data.getConsigncount();
                            }
                            tvTotalCount.setText("揽件：" + totalCount + "单");
                        }
                    }
                }

                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the list is left empty and the error message is shown as a toast.
                MyToastUtils.showErrorToast(msg);
                hideLoading();
            }
        });
    }

}
