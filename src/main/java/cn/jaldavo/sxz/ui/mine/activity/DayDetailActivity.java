package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表某一天的运单明细（分页），揽件、派件、面单使用共用
 */
public abstract class DayDetailActivity<T> extends MineBusinessActivity {

    TextView tvTotalCount;
    TextView tvTotalCost;
    RecyclerView dataView;
    SmartRefreshLayout refreshLayout;

    protected User user;
    protected final int pageSize = 20;
    private int pageNum = 1;
    private final List<T> mData = new ArrayList<>();
    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_express_detail;
    }

    /**
     * 请求第 pageNum 页，结果交给 callBack
     */
    protected abstract void query(int pageNum, BaseResultCallBack<HttpResult<List<T>>> callBack);

    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        dataView.setLayoutManager(new LinearLayoutManager(this));
        dataView.setAdapter(mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_arrow_view_layout2, mData) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.getView(R.id.iv_arrow).setVisibility(android.view.View.GONE);
                DayDetailActivity.this.convert(helper, item);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mData.size() != 0 && mData.size() % pageSize == 0) {
                    load(pageNum + 1);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1);
            }
        });
        load(1);
    }

    private void load(int page) {
        if (user == null) {
            return;
        }
        query(page, new BaseResultCallBack<HttpResult<List<T>>>() {
            @Override
            public void onSuccess(HttpResult<List<T>> result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (HttpResultHandler.handler(getContext(), result)) {
                    pageNum = page;
                    if (page == 1) {
                        mData.clear();
                    }
                    if (result.data != null) {
                        mData.addAll(result.data);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 把返回 data 为 X 的回调转成 data 为列表的回调
     */
    protected static <X, Y> BaseResultCallBack<HttpResult<X>> mapped(BaseResultCallBack<HttpResult<List<Y>>> callBack,
                                                                     java.util.function.Function<X, List<Y>> list) {
        return new BaseResultCallBack<HttpResult<X>>() {
            @Override
            public void onSuccess(HttpResult<X> result) {
                HttpResult<List<Y>> out = new HttpResult<>();
                out.respCode = result.respCode;
                out.resMessage = result.resMessage;
                out.success = result.success;
                out.errorCode = result.errorCode;
                out.errorMsg = result.errorMsg;
                out.data = result.data == null ? null : list.apply(result.data);
                callBack.onSuccess(out);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callBack.onFailure(errorCode, msg);
            }
        };
    }
}
