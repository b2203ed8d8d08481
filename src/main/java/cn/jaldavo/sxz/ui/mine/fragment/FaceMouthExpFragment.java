/*
 * Shows a paged list of rows with a date, a count and a gross value in a pull-to-refresh list, in
 * one of two modes set by the factory method used. Mode 0 queries by a single search date and
 * shows totals passed in as arguments. Mode 1 queries by type and date range, converts each row
 * into the same bean, and takes its totals from the response. init wires the adapter, the row
 * click and the refresh listeners, then requests page 1. Every response ends in getDataSucess or
 * onDataFailed, which share pageNum with the listeners to decide whether to replace or append rows
 * and which indicator to stop.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.ConvertUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressMInfo;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressQuickInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FaceMouthExpFragment extends MineBusinessFragment {

    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_totalCost)
    TextView tvTotalCost;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dataView)
    RecyclerView dataView;
    /**
     * The single list given to the adapter; it is cleared and appended to but never replaced, so
     * the adapter always renders this same instance.
     */
    private List<FaceExpressMInfo.ListBean> mData;
    BaseQuickAdapter<FaceExpressMInfo.ListBean, BaseViewHolder> mAdapter;
    /**
     * The page being requested: load-more raises it before the request and a failed later page
     * lowers it again.
     */
    private int pageNum = 1;
    /**
     * Also serves as the full-page threshold that decides whether another page may exist.
     */
    private int pageSize = 20;
    /**
     * Only 0 and 1 make getFaceExpressData issue a request.
     */
    private int searchType = -1;
    private String userId;
    private String startDate;
    private String endDate;
    private String searchDate;
    private String account;
    private String gross;
    private String type;

    /**
     * Mode 0 factory; type, startDate and endDate are not put, so they read back as null.
     */
    public static FaceMouthExpFragment newInstance(String userId, String searchDate, String account, String gross, String type) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("searchDate", searchDate);
        args.putString("account", account);
        args.putString("gross", gross);
        args.putInt("searchType", 0);
        FaceMouthExpFragment fragment = new FaceMouthExpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mode 1 factory; searchDate, account and gross are not put, so they read back as null.
     */
    public static FaceMouthExpFragment newInstance(String userId, String type, String startDate, String endDate) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("type", type);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putInt("searchType", 1);
        FaceMouthExpFragment fragment = new FaceMouthExpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);
        // Bundle.getInt returns 0 for a missing key, so arguments without this key fall into mode
        // 0.
        searchType = arguments.getInt("searchType");
        userId = arguments.getString("userId");
        type = arguments.getString("type");
        startDate = arguments.getString("startDate");
        endDate = arguments.getString("endDate");
        searchDate = arguments.getString("searchDate");
        account = arguments.getString("account");
        gross = arguments.getString("gross");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_mouth_express;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mData = new ArrayList<>();
        dataView.setLayoutManager(new LinearLayoutManager(mContext));
        dataView.setAdapter(mAdapter = new BaseQuickAdapter<FaceExpressMInfo.ListBean, BaseViewHolder>(R.layout.item_arrow_view_layout2, mData) {
            @Override
            protected void convert(BaseViewHolder helper, FaceExpressMInfo.ListBean item) {
                helper.setText(R.id.tv_date, item.getDate());
                helper.setText(R.id.tv_count, item.getCount());
                helper.setText(R.id.tv_cost, item.getGross());
            }
        });
        // Navigation runs only when isFastClick reports false, which drops rapid repeat taps; the
        // row's count is sent under the key "account".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ViewClickUtils.isFastClick()) {
                ARouter.getInstance().build("/user/report/FaceExpressDetail")
                        .withString("date", mData.get(position).getDate())
                        .withString("account", mData.get(position).getCount())
                        .withString("gross", mData.get(position).getGross())
                        .navigation();
            }
        });
        mAdapter.bindToRecyclerView(dataView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
        // In mode 1 these totals stay empty until a response carries statistics.
        if (searchType == 0) {
            tvTotalCount.setText("数量：" + account);
            tvTotalCost.setText("扣款：" + ConvertUtils.fmtMicrometer(gross));
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for more only when the list is non-empty and an exact multiple of pageSize:
                // with 40 rows it requests page 3, while 35 rows means the last page was short and
                // nothing is requested.
                if (mData.size() != 0 && mData.size() % pageSize == 0) {
                    pageNum++;
                    getFaceExpressData(pageNum, pageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getDataSucess replace the list instead of appending.
                pageNum = 1;
                getFaceExpressData(pageNum, pageSize);
            }
        });

        getFaceExpressData(pageNum, pageSize);
    }

    /**
     * The mode picks the endpoint; any other searchType sends nothing.
     */
    public void getFaceExpressData(int page, int size) {
        if (searchType == 0) {
            UserRemoteRequest.getFaceExpressMouth(page, size, userId, searchDate, new BaseResultCallBack<HttpResult<FaceExpressMInfo>>() {

                @Override
                public void onSuccess(HttpResult<FaceExpressMInfo> result) {
                    // A response the handler rejects, or one with null data, counts as a failure.
                    if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                        getDataSucess(result.data.getList());
                    } else {
                        onDataFailed();
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    MyToastUtils.showErrorToast(msg);
                    onDataFailed();
                }
            });
        } else if (searchType == 1) {
            UserRemoteRequest.getFaceExpressQuick(page, size, userId, type, startDate, endDate, new BaseResultCallBack<HttpResult<FaceExpressQuickInfo>>() {

                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(HttpResult<FaceExpressQuickInfo> result) {
                    if (HttpResultHandler.handler(getContext(), result)) {
                        if (result.data != null) {
                            // Rows are copied into FaceExpressMInfo.ListBean so both modes share
                            // one adapter; a null page list yields an empty list, which is treated
                            // as no more data.
                            List<FaceExpressMInfo.ListBean> listBeans = new ArrayList<>();
                            if (result.data.getPageInfo().getList() != null) {
                                for (FaceExpressQuickInfo.PageInfoBean.ListBean bean : result.data.getPageInfo().getList()) {
                                    FaceExpressMInfo.ListBean listBean = new FaceExpressMInfo.ListBean(bean.getDate(), bean.getCount(), bean.getGross());
                                    listBeans.add(listBean);
                                }
                            }
                            getDataSucess(listBeans);

                            // Totals are rewritten from every successful page that carries
                            // statistics.
                            if (result.data.getStatistics() != null) {
                                tvTotalCount.setText("数量：" + result.data.getStatistics().getCount());
                                tvTotalCost.setText("扣款：" + ConvertUtils.fmtMicrometer(result.data.getStatistics().getGross()));
                            }
                            // Returning here skips onDataFailed, which runs only when the handler
                            // rejects the result or data is null.
                            return;
                        }
                    }
                    onDataFailed();
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    MyToastUtils.showErrorToast(msg);
                    onDataFailed();
                }
            });
        }

    }

    private void onDataFailed() {
        // A later page that did not arrive is asked for again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
            // A page above 1 came from load-more, so that indicator is stopped; a failed first
            // page stops the refresh and keeps the rows already shown.
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * pageNum was set before the request, so it still names the page this result belongs to: page
     * 1 replaces the rows and later pages append.
     */
    public void getDataSucess(List<FaceExpressMInfo.ListBean> result) {
        if (pageNum == 1) {
            refresh(result);
        } else {
            load(result);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fewer than pageSize rows means no more pages: 12 rows sets the no-more-data flag, while a
     * full 20 leaves the flag as it is.
     */
    public void refresh(List<FaceExpressMInfo.ListBean> result) {
        mData.clear();
        if (result != null) {
            mData.addAll(result);
        }
        if (result == null || result.isEmpty()) {
            refreshLayout.setNoMoreData(true);
        } else {
            if (result.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
        }
        refreshLayout.finishRefresh();
    }

    /**
     * An empty or short page ends loading with no more data; a full page finishes normally so
     * another load-more can follow.
     */
    public void load(List<FaceExpressMInfo.ListBean> datas) {
        if (datas == null || datas.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mData.addAll(datas);
            if (datas.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

}
