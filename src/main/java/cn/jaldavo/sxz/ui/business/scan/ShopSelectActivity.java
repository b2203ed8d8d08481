/*
 * Shows every store from the local store table in a list and hands the one the user taps back to
 * the caller as the "Store" extra with RESULT_OK. init builds the adapter over mData first, then
 * getShopData loads the rows on an IO thread and refills that same list on the main thread, so the
 * list rows and the count label change together.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.StoreDbEngine;
import cn.jaldavo.db.table.basedata.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * description ：选择网点
 **/
@Route(path = "/business/scan/ShopSelect")
public class ShopSelectActivity extends FBusinessActivity {

    /**
     * Assigned by ShopSelectActivity_ViewBinding from R.id.rcv_shop and R.id.tv_rightBtn.
     */
    @BindView(R.id.rcv_shop)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;

    /**
     * Backing list of the adapter. getShopData clears and refills this same instance rather than
     * replacing it, because the adapter keeps the reference it was given.
     */
    private List<Store> mData = null;
    private BaseQuickAdapter<Store, BaseViewHolder> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_select;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The right-hand title button is used as a read-only label showing how many stores were
        // loaded.
        tv_rightBtn.setVisibility(View.VISIBLE);
        tv_rightBtn.setTextColor(SendUtils.getColor(R.color.color_333333));
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerSpace(1, SendUtils.getColor(R.color.color_D8D8D8)));
        // Each row shows a store's code and name. Tapping a row returns that Store and closes the
        // screen, so at most one store is picked per launch.
        mAdapter = new BaseQuickAdapter<Store, BaseViewHolder>(R.layout.item_next_org_site_rcv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, final Store item) {
                helper.setText(R.id.ivNextCode, item.getStoreCode());
                helper.setText(R.id.ivNextName, item.getStoreName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Store has to be Serializable or Parcelable for this putExtra overload to
                        // apply; the caller reads it back under the key "Store".
                        intent.putExtra("Store",item);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        getShopData();
    }

    @SuppressLint("CheckResult")
    private void getShopData() {
        final StoreDbEngine engine = DbEngineUtils.getCommonDbEngine(StoreDbEngine.class);
        // subscribeOn(io) runs queryAll off the main thread wherever it sits in the chain, and
        // observeOn puts the subscriber back on the main thread so it can touch mData and the
        // views.
        Observable.fromCallable(new Callable<List<Store>>() {
            @Override
            public List<Store> call() throws Exception {
                return engine.queryAll();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingProgress("");
            }
        }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                hideLoadingProgress();
            }
        }).compose(RxLifecycleUtils.<List<Store>>bindToLifecycle()).subscribe(new Consumer<List<Store>>() {
            @Override
            public void accept(List<Store> nextOrgSites) throws Exception {
                // An empty table leaves the list empty and sets the label to "0家".
                mData.clear();
                mData.addAll(nextOrgSites);
                mAdapter.notifyDataSetChanged();
                // For example, 12 rows loaded gives the label "12家".
                tv_rightBtn.setText(String.format("%d家", mData.size()));
            }
        });
    }
}
