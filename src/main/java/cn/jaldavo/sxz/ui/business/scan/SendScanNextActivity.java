/*
 * Lets the user pick a next-stop site from the locally stored site list, in one of two modes fixed
 * by whether the shared TempConstant.selectList is set when the screen opens. In upload mode a tap
 * marks a row, and the upload button writes an express-send scan record for each selected waybill
 * that is not already recorded. It then starts the background upload service. In the other mode a
 * tap hands the tapped site back to the caller as the activity result. The site list loads from
 * the database on an io thread and can be narrowed by a keyword search, and destroying the screen
 * clears selectList.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.CommonSearchDialog;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.ScanDataUploadService;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.NextOrgSiteDbEngine;
import cn.jaldavo.db.table.basedata.NextOrgSite;
import cn.jaldavo.scan.db.engine.ExpressSendDbEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.scan.handler.TempConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄件扫描 - 选择网点页面
 */
@Route(path = "/business/scan/SendScanNext")
public class SendScanNextActivity extends FBusinessActivity {

    @BindView(R.id.iv_rightIcon)
    ImageView        iv_rightIcon;
    @BindView(R.id.recyclerView)
    RecyclerView     mRecyclerView;
    @BindView(R.id.btn_upload)
    AppCompatButton  btn_upload;

    //data
    private List<NextOrgSite>                      mNextOrgList = null;
    /**
     * Starts out backed by mNextOrgList, but a keyword search replaces its data with a fresh list.
     */
    private BaseQuickAdapter<NextOrgSite, BaseViewHolder> mAdapter     = null;

    /**
     * True when a selection list was present at init; it decides both the upload button's
     * visibility and what a row tap does.
     */
    private boolean isUpload = false;
    /**
     * Adapter position of the marked row, -1 when none is marked; every data reload resets it
     * because old positions no longer match the new rows.
     */
    private int     index    = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_scan_next;
    }

    @Override
    public void setListener() {
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void upload() {
        // A marked row is required first; with index still -1 the user only gets a warning.
        if (index == -1) {
            MyToastUtils.showWarnToast("请选择下一站");
            return;
        }
        // With no selected waybills there is nothing to write, so this returns quietly without
        // showing the loading dialog.
        if (TempConstant.selectList == null || TempConstant.selectList.isEmpty()) {
            return;
        }
        // Safe to index here because index is reset to -1 whenever the adapter's data is replaced.
        NextOrgSite nextOrgSite = mAdapter.getData().get(index);

        showLoadingProgress("数据处理中...");
        //数据处理
        Observable.just(nextOrgSite).subscribeOn(Schedulers.io()).map(new Function<NextOrgSite, Integer>() {
            @Override
            public Integer apply(NextOrgSite nextOrgSite) throws Exception {
                int repeatCount = 0;
                ExpressSendDbEngine dbEngine = DbEngineUtils.getScanDbEngine(ExpressSendDbEngine.class);
                TimeSyncManager instance = TimeSyncManager.getInstance(getApplicationContext());
                long before24Time = instance.getBefore24Time();
                for (ScanDataTemp sc : TempConstant.selectList) {
                    // A waybill counts as a duplicate when a record with this op code and waybill
                    // number exists since the time returned by getBefore24Time.
                    boolean contains = dbEngine.contains(dbEngine.getOpCode(), sc.getWaybillNo(), before24Time);
                    if (contains) {
                        repeatCount++;
                        //重复
                        continue;
                    }
                    // Each new record carries the current server time and the chosen site's code
                    // and name, and inputWeight fills both weight arguments.
                    ScanDataInsertHelper.getExpressSend(getApplicationContext(), sc.getWaybillNo(), instance.getServerTime(), sc.getInputWeight(), sc.getInputWeight(), nextOrgSite.getNextStopOrgCode(), nextOrgSite.getNextStopOrgName(), "", "");
                }
                return repeatCount;
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.<Integer>bindToLifecycle()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer repeatCount) throws Exception {
                hideLoadingProgress();
                //数据插入完毕,启动上传后台service
                ScanDataUploadService.enqueueWork(getApplicationContext(), new Intent());
                if (repeatCount != 0) {
                    MyToastUtils.showWarnToast("数据后台自动上传中，有"+ repeatCount+"条数据重复");
                }else{
                    MyToastUtils.showSuccessToast("数据后台自动上传中");
                }
                // Finishing leads to onDestroy, which clears the shared selection list.
                finish();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The mode is decided once here and is not re-checked later.
        isUpload = TempConstant.selectList != null;

        btn_upload.setVisibility((isUpload) ? View.VISIBLE : View.GONE);

        mNextOrgList = new ArrayList<>();
        iv_rightIcon.setImageResource(R.drawable.search_gray);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerSpace(1, SendUtils.getColor(R.color.color_D8D8D8)));
        mAdapter = new BaseQuickAdapter<NextOrgSite, BaseViewHolder>(R.layout.item_next_org_site_rcv, mNextOrgList) {
            @Override
            protected void convert(final BaseViewHolder helper, final NextOrgSite item) {
                helper.setText(R.id.ivNextCode, item.getNextStopOrgCode());
                helper.setText(R.id.ivNextName, item.getNextStopOrgName());
                // The highlight follows index, so rows show the current selection each time they
                // are rebound.
                helper.itemView.setBackgroundColor(getResources().getColor(index == helper.getLayoutPosition() ? R.color.bg_gray_color : R.color.bg_color));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isUpload) {
                            index = helper.getLayoutPosition();
                            // Rebinding every row also clears the highlight from the previously
                            // marked row.
                            notifyDataSetChanged();
                        } else {
                            Intent intent = new Intent();
                            // The caller reads the chosen site from the "NextOrgSite" extra.
                            intent.putExtra("NextOrgSite", item);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        getNextOrgSite();
        initClick();
    }

    private void initClick() {
        iv_rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonSearchDialog(getContext()).builder().setHint("请输入网点编号或网点名称").setSearchListener(new CommonSearchDialog.SearchListener() {
                    @Override
                    public void search(String searchContent) {
                        searchNextOrgSite(searchContent);
                    }
                }).show();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void searchNextOrgSite(String searchStr) {
        // An empty search term restores the full list instead of querying.
        if (TextUtils.isEmpty(searchStr)) {
            getNextOrgSite();
            return;
        }
        // Observable.fromCallable defers the keyword query, so it runs on the io thread set by
        // subscribeOn.
        Observable.fromCallable(() -> DbEngineUtils.getCommonDbEngine(NextOrgSiteDbEngine.class).getListByKeyword(searchStr)).compose(RxLifecycleUtils.<List<NextOrgSite>>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(nextOrgSites -> {
            // Positions from the previous data are meaningless after the swap, so the marked row
            // is dropped.
            index = -1;
            mAdapter.setNewData(nextOrgSites);
        });
    }

    /**
     * 获取下一站数据
     */
    @SuppressLint("CheckResult")
    private void getNextOrgSite() {
        NextOrgSiteDbEngine nextOrgSiteDbEngine = DbEngineUtils.getCommonDbEngine(NextOrgSiteDbEngine.class);
        // queryAll is also deferred, so it runs on the io thread set by subscribeOn.
        Observable.fromCallable(() -> nextOrgSiteDbEngine.queryAll()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingProgress("");
            }
        }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                hideLoadingProgress();
            }
        }).compose(RxLifecycleUtils.<List<NextOrgSite>>bindToLifecycle()).subscribe(new BaseResultCallBack<List<NextOrgSite>>() {
            @Override
            public void onSuccess(List<NextOrgSite> nextOrgSites) {
                // Refills the list instance the adapter was built with and hands it back to the
                // adapter, since a search may have replaced it.
                index = -1;
                mNextOrgList.clear();
                mNextOrgList.addAll(nextOrgSites);
                mAdapter.setNewData(mNextOrgList);
            }

            @Override
            public void onFailure(int status, String error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared selection means the next launch without a fresh selection opens in
        // pick-and-return mode.
        TempConstant.selectList = null;
        super.onDestroy();
    }
}
