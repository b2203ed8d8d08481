/*
 * Lets the user pick a registered customer from a server-side fuzzy search and returns the pick to
 * the calling activity. init requests page 1 with an empty condition. Every edit of the condition
 * box resets pageNum and requests page 1 again, and pull-to-refresh and load-more reuse the
 * current box text. Responses flow through refreshData into mList, which the adapter displays, and
 * tapping a row ends the activity with RESULT_OK and the chosen record as an extra.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.RespFuzzyQueryRealnameBean;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.createorder.handler.HandlerInputFilter;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择客户
 */
@Route(path = "/business/realauth/SelectCustomers")
public class SelectCustomersActivity extends FBusinessActivity {

    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.et_condition)
    EditText et_condition;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Shared with the adapter by reference; refresh and load change it in place before the adapter
     * is notified.
     */
    private List<RespFuzzyQueryRealnameBean.ListBean> mList = null;
    private BaseQuickAdapter<RespFuzzyQueryRealnameBean.ListBean, BaseViewHolder> mAdapter = null;
    /**
     * 1-based page number; reset to 1 by refresh and by each text change, and rolled back by
     * onLoadFailed after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_customers;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mToolbar.setBackgroundResource(R.color.transparent);
        toolbar_title.setTextColor(SendUtils.getColor(R.color.bg_color));

        toolbarIcon.setImageResource(R.drawable.left_arrow_white);

        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.px2dp(2), SendUtils.getColor(R.color.color_D8D8D8)));
        mAdapter = new BaseQuickAdapter<RespFuzzyQueryRealnameBean.ListBean, BaseViewHolder>(R.layout.item_select_customer_rcv, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RespFuzzyQueryRealnameBean.ListBean item) {
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvMobile, item.getMobile());
                // The listener is reattached on each bind so it refers to the row's current item.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The record goes back under the key RespFuzzyQueryRealnameBean, which
                        // requires the bean to be Parcelable or Serializable for this putExtra
                        // call.
                        intent.putExtra("RespFuzzyQueryRealnameBean", item);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };

        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches another page only when the list holds a whole number of pages: 40 items
                // request page 3, while 35 items mean the last page was short and nothing is sent.
                if (mList.size() % pageSize == 0) {
                    pageNum++;
                    fuzzyQueryRealAuthInfo();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                fuzzyQueryRealAuthInfo();
            }
        });

        // The initial load runs while the box is still empty, so it requests page 1 with an empty
        // condition.
        fuzzyQueryRealAuthInfo();

        HandlerInputFilter.setEtFilter(et_condition, "", 20);
        et_condition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke starts a new page-1 query; responses to older keystrokes are
                // discarded in onSuccess.
                pageNum = 1;
                fuzzyQueryRealAuthInfo();
            }
        });
    }

    //模糊实名登记信息
    private void fuzzyQueryRealAuthInfo() {
        // The condition is captured here so the response can be matched against the box text when
        // it arrives.
        String condition = et_condition.getText().toString();
        BusinessRemoteRequest.fuzzyQueryRealAuthInfo(pageNum, pageSize, condition, new BaseResultCallBack<HttpResult<RespFuzzyQueryRealnameBean>>() {
            @Override
            public void onSuccess(HttpResult<RespFuzzyQueryRealnameBean> result) {
                // A response whose query no longer matches the box is stale and is dropped without
                // touching the list or the indicators.
                if (!TextUtils.equals(condition, et_condition.getText().toString())) {
                    return;
                }
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespFuzzyQueryRealnameBean fuzzyQueryRealnameBean = result.data;

                    if (fuzzyQueryRealnameBean != null) {
                        List<RespFuzzyQueryRealnameBean.ListBean> list = fuzzyQueryRealnameBean.getList();
                        refreshData(list);
                    } else {
                        // A missing body is treated as an empty page.
                        List<RespFuzzyQueryRealnameBean.ListBean> list = new ArrayList<>();
                        refreshData(list);
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                onLoadFailed();
            }
        });
    }

    /**
     * A page above 1 means the failed call was a load-more, so the page is rolled back and
     * load-more is stopped; otherwise the refresh indicator is stopped.
     */
    private void onLoadFailed() {
        if (pageNum > 1) {
            pageNum--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Page 1 replaces mList and later pages append; the adapter is notified once afterwards.
     */
    private void refreshData(List<RespFuzzyQueryRealnameBean.ListBean> list) {
        if (pageNum == 1) {
            refresh(list);
        } else {
            load(list);
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    private void refresh(List<RespFuzzyQueryRealnameBean.ListBean> list) {
        if (refreshLayout != null) {
            try {
                mList.clear();
                mList.addAll(list);
                // A short or empty first page marks the end of data; a full page leaves the
                // no-more-data flag as it was.
                if (!list.isEmpty()) {
                    if (list.size() < pageSize) {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.finishRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void load(List<RespFuzzyQueryRealnameBean.ListBean> list) {
        // An empty page, or one shorter than pageSize, ends paging; a full page only stops the
        // load-more spinner.
        if (!list.isEmpty()) {
            mList.addAll(list);
            if (refreshLayout != null) {
                if (list.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
