/*
 * Shows a paged history of deleted wrong-order scans read from the local scan database, grouped by
 * day. setListener loads page 0 right away and loads the next page on each load-more, appending
 * the results to the quick adapter built in init. Queries run on the io thread. Results are
 * applied on the main thread, where they also decide whether load-more stays enabled. Each row
 * shows its day header only when its day differs from the row above.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.scan.db.engine.DeleteErrorScanDbEngine;
import cn.jaldavo.scan.db.table.DeleteErrorScan;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @描述 错单删除的历史
 */
@Route(path = "/business/scan/DelErrorScanHistory")
public class DelErrorScanHistoryActivity extends FBusinessActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<DeleteErrorScan, BaseViewHolder> adapter;
    private List<MySection> mList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_del_error_scan_history;
    }

    @Override
    public void setListener() {
        // Paging starts at index 0. Pull-to-refresh is turned off, so load-more is the only thing
        // that advances the page.
        loadData(page);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The field is incremented first, so each load-more asks for the next index, for
            // example 0, then 1, then 2.
            page++;
            loadData(page);
        });
    }

    /**
     * The current page index, shared by the initial load and the load-more listener.
     */
    private int page = 0;
    @SuppressLint("CheckResult")
    private void loadData(int page) {
        // queryByPage runs on subscription, on the io thread. Results are delivered on the main
        // thread while the lifecycle is active.
        Observable.defer(() -> Observable.just(DbEngineUtils.getScanDbEngine(DeleteErrorScanDbEngine.class).queryByPage(page)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle()).subscribe(deleteErrorScans -> {
                    // Fewer than 20 rows ends paging. With 20 rows, load-more stays enabled. With
                    // 7 rows, they are appended and no more data is marked. A null or empty page
                    // appends nothing and marks no more data.
                    if (deleteErrorScans != null && deleteErrorScans.size() > 0) {
                        refreshLayout.finishLoadMore();
                        if (deleteErrorScans.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.addData(deleteErrorScans);
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
        });
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Draws a 1-unit divider in the color_D8D8D8 color between rows.
        mRecyclerView.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.color_D8D8D8)));

        adapter = new BaseQuickAdapter<DeleteErrorScan, BaseViewHolder>(R.layout.item_group_del_error_scan_history) {
            @Override
            protected void convert(BaseViewHolder helper, DeleteErrorScan item) {

                // The layout position is used to find the previous row in the adapter's data for
                // day grouping.
                int position = helper.getLayoutPosition();
                helper.setText(R.id.tvDay, String.valueOf(item.getScanTime()));
                helper.setText(R.id.tvOrderNum, item.getOpDescription()+"："+item.getWaybillNo());
                // The time column shows only hours and minutes. The date part goes into the day
                // header.
                helper.setText(R.id.tvTime, DateUtils.getStringByFormat(item.getOpTime(), "HH:mm"));
                // An offset of 0 from now labels the row "今天". Otherwise the formatted scan date
                // is shown.
                int isToday = DateUtils.getOffectDay(item.getScanTime(),new Date().getTime());
                helper.setText(R.id.tvDay, isToday == 0 ? "今天" : DateUtils.getStringByFormat(item.getScanTime(), "yyyy-MM-dd"));
                // Rows with a day offset of 0 from the previous row hide their header. For
                // example, two scans on the same day at 09:00 and 08:00 show the date only on the
                // first of them. The first row always shows it.
                if (position > 0) {
                    int offectDay = DateUtils.getOffectDay(
                            item.getScanTime(),
                            adapter.getData().get(position - 1).getScanTime());
                    helper.getView(R.id.tvDay).setVisibility(offectDay == 0 ? View.GONE : View.VISIBLE);
                } else {
                    helper.getView(R.id.tvDay).setVisibility(View.VISIBLE);
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
    }
}
