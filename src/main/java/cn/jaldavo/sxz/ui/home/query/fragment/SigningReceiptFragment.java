/*
 * Shows the logged-in user's photo sign-off records from the local scan database for a time
 * window, which defaults to the thirty days ending at the server time. init sets the window once,
 * and the drop-down picker sets it again whenever it reports a range or a reset. Each time,
 * initData runs the query on an IO thread, hands the list to the adapter on the main thread, and
 * switches between the data layout and the empty layout. The adapter draws one row per record. It
 * shows a day header on the first row and wherever a row's upload day differs from the row above,
 * and it opens a detail screen when a row is tapped.
 */
package cn.jaldavo.sxz.ui.home.query.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.date.utils.TimeUtil;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.HCommonLinearLayout;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.signingreceipt.PhotoSignSelectTimePop;
import cn.jaldavo.sxz.ui.home.view.signingreceipt.SigningReceiptTimeView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 签单
 */
public class SigningReceiptFragment extends BaseFragment {

    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.rvSignData)
    RecyclerView rvSignData;
    @BindView(R.id.llHasData)
    LinearLayout llHasData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Created in initRv, which init calls before the first query, so the query result has an
     * adapter to land in.
     */
    private BaseQuickAdapter<ExpressSignIn, BaseViewHolder> adapter;

    /**
     * Read once in init; when it is null, initData does nothing, so neither the list nor the empty
     * layout changes.
     */
    private User user;
    /**
     * The query window in milliseconds. init and the picker's reset both set it to thirty days
     * back from the server time, and onCheck replaces both ends with the picked range.
     */
    private long startTime;
    private long endTime = TimeSyncManager.getInstance(getContext()).getServerTime();
    /**
     * Built on the first click and reused afterwards, so the same picker and listener serve every
     * later opening.
     */
    private PhotoSignSelectTimePop pop;
    /**
     * Fetched in init before initData, which reads it on the IO thread.
     */
    private ExpressSignInDbEngine scanDbEngine;

    public static SigningReceiptFragment newInstance() {
        return new SigningReceiptFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_signing_receipt;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        user = LoginUserManager.getInstance().getUser();
        // 默认查询最近30天
        startTime = TimeUtil.getDateByOffset(new Date(endTime), 5, -30).getTime();
        // The list and its adapter are set up before the engine is fetched and the first query
        // starts, so the result has somewhere to go.
        initRv();
        scanDbEngine = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class);
        initData(startTime, endTime);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs an analytics event each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "c3-recb-signList");
        }
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.tvSelectTime)
    public void onClick() {
        if (pop == null) {
            // onCheck receives a two-element array, start then end; both ends replace the window
            // and the list reloads with the new range.
            pop = new PhotoSignSelectTimePop(getContext(), new SigningReceiptTimeView.OnCheckedListener() {
                @Override
                public void onCheck(long[] selectTime) {
                    startTime = selectTime[0];
                    endTime = selectTime[1];
                    initData(startTime, endTime);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    MobclickAgent.onEvent(getContext(), "c3_recb_select");
                }

                @Override
                public void reset() {
                    // Reset recomputes the default window from the current server time instead of
                    // restoring older values, so the thirty-day range ends now.
                    endTime = TimeSyncManager.getInstance(getContext()).getServerTime();
                    startTime = TimeUtil.getDateByOffset(new Date(endTime), 5, -30).getTime();
                    initData(startTime, endTime);
                }
            });
        }
        // Anchors the picker below the time label on every click.
        pop.showAsDropDown(tvSelectTime);
    }

    private void initRv() {
        rvSignData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<ExpressSignIn, BaseViewHolder>(R.layout.item_signing_receipt_fragment) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressSignIn item) {
                // The row's index in the current data, used below to find the previous record.
                int position = helper.getLayoutPosition();
                TextView tvDay= helper.getView(R.id.tvDay);
                HCommonLinearLayout HCLBillNoAndTime = helper.getView(R.id.HCLBillNoAndTime);
                // The header starts hidden on every bind because rows are recycled; without this,
                // a reused row would keep a header shown for an earlier record.
                tvDay.setVisibility(View.GONE);
                //item的上传时间
                String uploadTime = item.getUploadTime();
                //转成date
                Date uploadDate = TimeUtil.getDateByFormat(uploadTime,"yyyy-MM-dd HH:mm:ss");
                //求时间差 查看具体在第几天 当前的时间戳
                int offsetDayByCurrent = TimeUtil.getOffectDay(uploadDate.getTime(),TimeUtil.getTimeStep());
                // Only the size of the day difference counts. 0 shows today and 1 shows yesterday;
                // an upload three days back shows its own yyyy-MM-dd date.
                int absCurrent = Math.abs(offsetDayByCurrent);
                if(absCurrent==0){
                    tvDay.setText("今天");
                }else if(absCurrent==1){
                    tvDay.setText("昨天");
                }else {
                    tvDay.setText(TimeUtil.getStringByFormat(uploadTime,"yyyy-MM-dd"));
                }
                // The first row always shows its header. A later row shows one only when its
                // upload day is at least one day from the previous record's, so consecutive
                // records from the same day share one header.
                if (position == 0) {
                    tvDay.setVisibility(View.VISIBLE);
                } else if (position > 0) {
                    ExpressSignIn lastItem = getData().get(position - 1);
                    Date lastUploadDate = TimeUtil.getDateByFormat(lastItem.getUploadTime(),"yyyy-MM-dd HH:mm:ss");
                    int offsetDayByLast = TimeUtil.getOffectDay(uploadDate.getTime(), lastUploadDate.getTime());
                    if (Math.abs(offsetDayByLast)>= 1) {
                        tvDay.setVisibility(View.VISIBLE);
                    }
                }
                // The waybill number is the row's label, and the upload time cut to hours and
                // minutes is its value.
                HCLBillNoAndTime.setDesText(item.getWaybillNo());
                HCLBillNoAndTime.setContentText(TimeUtil.getStringByFormat(uploadTime,"HH:mm"));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail route with the record's waybill, signer and image URL,
                        // plus source set to the string 1.
                        ARouter.getInstance().build("/sto/form_management/detail")
                            .withString("waybillNo", item.getWaybillNo())
                            .withString("signer",item.getRecieverSignoff())
                            .withString("picUrl", item.getSignoffImg())
                            .withString("source", "1")
                            .navigation();
                    }
                });
            }
        };
        rvSignData.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void initData(long startTime, long endTime) {
        // With no logged-in user, no query runs and the views keep their current state.
        if (user != null) {
            Observable.create(new ObservableOnSubscribe<List<ExpressSignIn>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<ExpressSignIn>> emitter) throws Exception {
                            // The parameters, not the fields, bound the query, together with the
                            // user's code; it runs on the IO scheduler.
                            List<ExpressSignIn> expressSignIns = scanDbEngine.queryImageSignByTime(user.getCode(), startTime, endTime);
                            emitter.onNext(expressSignIns);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle())
                    .subscribe(new Consumer<List<ExpressSignIn>>() {
                        @Override
                        public void accept(List<ExpressSignIn> expressSignIns) throws Exception {
                            // setNewData replaces the whole list. A null or empty result hides the
                            // list and shows the no-data layout instead.
                            adapter.setNewData(expressSignIns);
                            if(expressSignIns!=null&&!expressSignIns.isEmpty()){
                                llHasData.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }else {
                                llHasData.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Query errors are only printed, so the previous list and layout stay
                            // as they were.
                            throwable.printStackTrace();
                        }
                    });
        }
    }
}
