/*
 * Lists waybill-number release records saved in the local database; each row shows the start and
 * end numbers, the count and the creation time. init sets up the list and adapter, then loads
 * every record once, and an empty result shows the shared no-data layout.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.WaybillRecordDbEngine;
import cn.jaldavo.db.table.basedata.WaybillRecord;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/user/report/BillRelese")
public class BillReleseActivity extends MineBusinessActivity {

    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;

    private BaseQuickAdapter<WaybillRecord, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_relese;
    }

    @Override
    public void init(@Nullable Bundle saveInstanceState) {
        super.init(saveInstanceState);

        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecord.addItemDecoration(new RecyclerSpace(1));
        adapter = new BaseQuickAdapter<WaybillRecord, BaseViewHolder>(R.layout.item_bill_release_record) {
            @Override
            protected void convert(BaseViewHolder helper, WaybillRecord item) {
                helper.setText(R.id.tvStartBill, item.getStartNo());
                helper.setText(R.id.tvEndBill, item.getEndNo());
                helper.setText(R.id.tvBillNum, item.getNumber());
                helper.setText(R.id.tvReleaseTime, item.getCreateOn());
            }
        };
        rvRecord.setAdapter(adapter);
        // Binding the adapter to the RecyclerView must come before setEmptyView, which inflates
        // the empty layout into that bound view.
        adapter.bindToRecyclerView(rvRecord);
        adapter.setEmptyView(R.layout.no_view_data_layout);
        getBillRecord();
    }

    @Override
    public String getRouterUrl() {
        return "/user/report/BillRelese";
    }

    private void getBillRecord() {

        // queryAll runs immediately on the calling thread when just is built; only delivery of the
        // list is moved to the main thread.
        Observable.just(DbEngineUtils.getCommonDbEngine(WaybillRecordDbEngine.class).queryAll())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(waybillRecords -> {
                    adapter.setNewData(waybillRecords);
                });
    }
}
