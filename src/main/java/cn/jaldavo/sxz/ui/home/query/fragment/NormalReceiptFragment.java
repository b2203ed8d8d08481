/*
 * Shows a paged list of receipt records for the logged-in user's site and employee within a date
 * range, which defaults to today. init looks up the views, sets the range to today, builds the
 * list and loads page 1. The date picker and the load-more listener change startDate, endDate and
 * pageNum and then call getData again. getData sends these fields with a page size of 20 and
 * merges the response into sheets, which the adapter shows directly. Tapping a row opens the form
 * detail route for its waybill number and picture path.
 */
package cn.jaldavo.sxz.ui.home.query.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.date.utils.TimeUtil;
import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.TimeUtils;
import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.BottomSheet;
import cn.jaldavo.bean.BottomSheetQuery;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.home.view.signingreceipt.BottomSheetSelectTimePop;
import cn.jaldavo.sxz.ui.home.view.signingreceipt.RangeTimeView;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class NormalReceiptFragment extends BaseFragment {
    private RecyclerView rv;
    private LinearLayout llEmpty;
    private TextView tvSelectTime;
    private LinearLayout llData;
    /**
     * Date-only strings: the part before the first space of the time string TimeUtils formats.
     */
    private String endDate, startDate;
    private BottomSheetSelectTimePop pop;
    private BaseQuickAdapter<BottomSheet, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Read once when the fragment is created. getData sends its company code as siteCode and its
     * code as employeeCode, so a logged-in user must exist by then.
     */
    private User user = LoginUserManager.getInstance().getUser();
    /**
     * Pages start at 1, load-more advances the page number and a new query starts again at 1.
     */
    private int pageNum = 1;
    /**
     * Backing list shared with the adapter; getData changes it in place rather than giving the
     * adapter a new list.
     */
    private List<BottomSheet> sheets = new ArrayList<>();

    public static NormalReceiptFragment newInstance() {
        NormalReceiptFragment fg = new NormalReceiptFragment();
        return fg;
    }

    private void assignViews() {
        llData = (LinearLayout) contentView.findViewById(R.id.ll_data);
        tvSelectTime = (TextView) contentView.findViewById(R.id.tv_select_time);
        rv = (RecyclerView) contentView.findViewById(R.id.rv);
        llEmpty = (LinearLayout) contentView.findViewById(R.id.ll_empty);
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_receipt;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Logs an analytics event each time this page becomes visible to the user.
            MobclickAgent.onEvent(getContext(),"c3-recb-keepList");
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        assignViews();
        initTime();
        initRv();
        getData();
    }

    private void initTime() {
        // Keeps only the date part of the current time and uses it as both ends, so the default
        // range is a single day.
        startDate = TimeUtils.getStringDate(System.currentTimeMillis()).split(" ")[0];
        endDate = startDate;
        tvSelectTime.setText("今天");
    }

    @Override
    public void setListener() {
        tvSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop is built on the first tap and reused afterwards, keeping the same
                // listener.
                if (pop == null) {
                    pop = new BottomSheetSelectTimePop(getContext(), new RangeTimeView.OnCheckedListener() {
                        @Override
                        public void onCheck(String des, long[] selectTime) {
                            tvSelectTime.setText(des);
                            // selectTime[0] and selectTime[1] are the range's start and end in
                            // milliseconds, and both are cut to dates. Resetting pageNum requests
                            // the new range from page 1.
                            startDate = TimeUtils.getStringDate(selectTime[0]).split(" ")[0];
                            endDate = TimeUtils.getStringDate(selectTime[1]).split(" ")[0];
                            pageNum = 1;
                            getData();
//                            统计埋点
                            HashMap<String,String> map = new HashMap<>();
                            map.put("type","2");
                            MobclickAgent.onEvent(getContext(),"c3_recb_select");
                        }

                        @Override
                        public void reset() {
                            // Goes back to today's single-day range and reloads from page 1.
                            initTime();
                            pageNum = 1;
                            getData();
                        }
                    });
                }
                pop.showAsDropDown(tvSelectTime);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page; because that response is not a first page, it is
                // appended.
                pageNum++;
                getData();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // For example, after two load-mores this sends pageNum 3 with pageSize 20, asking for rows
        // 41 to 60.
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        map.put("siteCode", user.getCompanyCode());
        map.put("employeeCode", user.getCode());
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        Call<HttpResult<BottomSheetQuery>> call = ApiFactory.getApiService(BusinessApi.class).getBottomSheet(map);
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<BottomSheetQuery>>() {
            @Override
            public void onSuccess(HttpResult<BottomSheetQuery> result) {
                // Load-more is finished first, so the footer stops even when the handler rejects
                // the result.
                refreshLayout.finishLoadMore();
                // Only a result the handler accepts changes the list. The adapter refresh and the
                // data/empty switch below run in every case.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        // The first page replaces the list; later pages are appended to it.
                        if (result.data.isFirstPage)
                            sheets.clear();
                        if (result.data.list != null)
                            sheets.addAll(result.data.list);
                        // When there is no next page, load-more is disabled so no further page is
                        // requested; a new query with more pages enables it again.
                        refreshLayout.setNoMoreData(!result.data.hasNextPage);
                        // The total replaces any earlier one after the label's text, so "今天" with a
                        // total of 5 becomes "今天(5)" and stays so on the next load.
                        tvSelectTime.setText(tvSelectTime.getText().toString().replaceFirst("\\(\\d+\\)$", "") + "(" + result.data.total + ")");
                    }
                }
                // Shows the data block when there are rows and the empty view otherwise.
                adapter.notifyDataSetChanged();
                llData.setVisibility(sheets.isEmpty() ? View.GONE : View.VISIBLE);
                llEmpty.setVisibility(sheets.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failure ends a load-more, takes back its page number and shows the message; the
                // list and label stay unchanged.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore(false);
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<BottomSheet, BaseViewHolder>(R.layout.item_signing_receipt_fragment, sheets) {
            @Override
            protected void convert(BaseViewHolder helper, BottomSheet item) {
                TextView textView = helper.getView(R.id.tvDay);
                // The day header is always hidden in this list.
                textView.setVisibility(View.GONE);
                HCommonLinearLayout HCLBillNoAndTime = helper.getView(R.id.HCLBillNoAndTime);
                HCLBillNoAndTime.setDesText(item.getWaybillNumber());
                // Each row shows the waybill number and the creation time formatted as month-day
                // hour:minute.
                HCLBillNoAndTime.setContentText(TimeUtil.getStringByFormat(item.getCreateTime(), "MM-dd HH:mm"));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail with the waybill number, the picture path and source
                        // "1".
                        ARouter.getInstance().build("/sto/form_management/detail")
                                .withString("waybillNo", item.getWaybillNumber())
                                .withString("picUrl", item.getPath())
                                .withString("source", "1")
                                .navigation();
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }
}
