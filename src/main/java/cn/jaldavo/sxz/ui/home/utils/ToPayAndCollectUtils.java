/*
 * Decides which waybills in a batch of deliveries carry freight collect or cash-on-delivery
 * charges, shows them to the courier, then opens the batch sign screen. checkToPayAndCollect sorts
 * waybills locally on a background thread, then starts up to two server queries on the main
 * thread. Each query merges its results per waybill into mBottomList through findOrAdd. checkIsPay
 * counts completions in flag and acts only on the second, whether each branch ran a query or
 * skipped it, so both lookups finish before the courier confirms or goes straight to signing.
 * getList finally pairs every delivery with either its flagged record or a plain one.
 */
package cn.jaldavo.sxz.ui.home.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.req.ReqCodBean;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.bean.resp.RespFreightCollectBatchBean;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.engine.link.LinkRequest;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.business.helper.dialog.SignConfirmDialog;
import cn.jaldavo.sxz.ui.business.scan.utils.CheckAmountUtils;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 快递员到付/代收货款 签收及面单扫描判断操作类
 */
public class ToPayAndCollectUtils{
    /**
     * Cast to MineBusinessActivity for the loading indicator, so callers must pass that activity.
     */
    private Context mContext;
    /**
     * Bills the server confirmed as freight collect or COD, one record per waybill; cleared at the
     * start of each check.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    /**
     * Copy of the deliveries given to the latest checkToPayAndCollect, kept in their original
     * order.
     */
    private List<Delivery> mList = new ArrayList<>();
    /**
     * Read once when the object is built and stamped on the records created from the two queries.
     */
    final String opCode = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class).getOpCode();
    /**
     * Result of getList, handed to the sign screen.
     */
    private  ArrayList<ScanDataTemp> total = new ArrayList<>();
    /**
     * Counts finished query branches: -1 at rest, 0 after the first, and 1 after the second, at
     * which point checkIsPay acts and resets it.
     */
    private int flag = -1;
    /**
     * Lookup from waybill number to flagged record, rebuilt by getList.
     */
    Map<String,ScanDataTemp> godAndFreightCollect = new HashMap<>();

    private ToPayAndCollectUtils(Context mContext){
        this.mContext = mContext;
    }
    public static ToPayAndCollectUtils newInstance(Context mContext){
        return new ToPayAndCollectUtils(mContext);
    }

    @SuppressLint("CheckResult")
    public void checkToPayAndCollect(List<Delivery> list) {
        // The loop and request building run on an io thread; the network calls and their UI work
        // are posted to the main thread.
        Observable.just(list)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<Delivery>>() {
                    @Override
                    public void accept(List<Delivery> list) throws Exception {
                        mList.clear();
                        mList.addAll(list);

                        //保存所有到付/代收单号
                        final ReqCodBean reqCodBean = new ReqCodBean();
                        reqCodBean.setEccompanyid("sxz");
                        List<ReqCodBean.CodsBean> cods = new ArrayList<ReqCodBean.CodsBean>();
                        final StringBuilder stringBuilder = new StringBuilder();
                        // Classification here is local only, and a waybill may land in both
                        // groups. For deliveries A, B and C where only B is freight collect, the
                        // result is the string "B" and an empty COD list.
                        for(int i=0;i<list.size();i++){
                            String waybillNo = list.get(i).getWaybillNo();
                            //判断面单是否是到付单
                            if (CheckAmountUtils.checkFreightCollect(waybillNo)) {
                                if (stringBuilder.length() > 0){
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(waybillNo);//保存所有到付单号
                            }
                            //判断面单是否是代收货款单
                            if (CheckAmountUtils.checkCOD(waybillNo)) {
                                ReqCodBean.CodsBean codsBean = new ReqCodBean.CodsBean();
                                codsBean.setBillCode(waybillNo);
                                // Each COD entry carries the device's current time as its query
                                // time.
                                codsBean.setQueryTime(DateUtils.getStringByFormat(new Date(),"yyyy-MM-dd HH:mm:ss"));
                                cods.add(codsBean);
                            }
                        }
                        reqCodBean.setCods(cods);

                        // Emptied before any query starts so records from an earlier batch are not
                        // shown again.
                        mBottomList.clear();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Each of the two branches reports exactly once to checkIsPay:
                                // right here when it has nothing to query, or later from its
                                // request's success or failure callback. With no freight collect
                                // and no COD bills, both calls happen here and signing starts
                                // straight away.
                                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                    getByBillCodes(stringBuilder.toString());
                                } else{
                                    checkIsPay();
                                }

                                if (reqCodBean.getCods().size() > 0) {
                                    searchByBillCode(reqCodBean);
                                } else{
                                    checkIsPay();
                                }
                            }
                        });
                    }
                });
    }

    private void searchByBillCode(ReqCodBean reqCodBean) {
        ((MineBusinessActivity)mContext).showLoadingProgress(""); // 请求网络的时候进行页面阻塞
        // Only items whose success field is the string "true" are marked; the others are skipped
        // without an error.
        LinkRequest.checkCod(null, reqCodBean, new BaseResultCallBack<LinkHttpResult<List<RespCodBean.ResponseItemsBean>>>() {
            @Override
            public void onSuccess(LinkHttpResult<List<RespCodBean.ResponseItemsBean>> result) {
                ((MineBusinessActivity)mContext).hideLoadingProgress();

                if (result != null && result.success) {
                    List<RespCodBean.ResponseItemsBean> data = result.data;
                    if (data != null) {
                        for (RespCodBean.ResponseItemsBean responseItem : data) {
                            if ("true".equals(responseItem.getSuccess())) {
                                ScanDataTemp scanDataTemp = findOrAdd(responseItem.getBillCode());
                                scanDataTemp.setIsCod(true);
                                scanDataTemp.setCodAmount(CommonUtils.checkIsEmpty(responseItem.getCodAmount()));
                                scanDataTemp.setOpCode(opCode);
                                scanDataTemp.setScanTime(TimeSyncManager.getInstance(mContext).getServerTime());
                            }
                        }
                    }
                }
                // Called whether or not anything was marked, so an empty or unsuccessful lookup
                // still lets the batch go on to signing.
                checkIsPay();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ((MineBusinessActivity)mContext).hideLoadingProgress();
                // A failed COD lookup still counts as a finished branch; the affected bills are
                // simply not flagged.
                checkIsPay();
            }
        });

    }

    private void getByBillCodes(String billCode) {
        ((MineBusinessActivity)mContext).showLoadingProgress(""); // 请求网络的时候进行页面阻塞

        Call<HttpResult<RespFreightCollectBatchBean>> call = ApiFactory.getApiService(BusinessApi.class).getByBillCodes(billCode);
        HttpManager.getInstance().execute(call,mContext, new BaseResultCallBack<HttpResult<RespFreightCollectBatchBean>>() {
            @Override
            public void onSuccess(HttpResult<RespFreightCollectBatchBean> result) {
                ((MineBusinessActivity)mContext).hideLoadingProgress();
                // Flagged records are written only when HttpResultHandler accepts the response; in
                // every case checkIsPay is still called below.
                if (HttpResultHandler.handler(mContext,result, false)) {
                    if(result!=null&&result.data!=null){
                        List<RespFreightCollectBatchBean.DataBean> data = result.data.getData(); // 到付运单数据
                        if (data != null && data.size()>0) {
                            for (RespFreightCollectBatchBean.DataBean responseItem : data) {
                                ScanDataTemp scanDataTemp = findOrAdd(responseItem.getBillCode());
                                scanDataTemp.setIsFreightCollect(true);
                                // The amount goes through CommonUtils.checkIsEmpty before it is
                                // stored, and the scan time comes from TimeSyncManager's server
                                // time rather than the device clock.
                                scanDataTemp.setFreightCollectAmount(CommonUtils.checkIsEmpty(responseItem.getAmount()));
                                scanDataTemp.setOpCode(opCode);
                                scanDataTemp.setScanTime(TimeSyncManager.getInstance(mContext).getServerTime());
                            }
                        }
                    }
                }
                checkIsPay();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ((MineBusinessActivity)mContext).hideLoadingProgress();
                checkIsPay();
            }
        });

    }

    /**
     * Linear search by waybill number, so a bill returned by both queries shares one record
     * holding both flags and amounts, whichever response arrives first.
     */
    private ScanDataTemp findOrAdd(String waybillNo) {
        for (ScanDataTemp item : mBottomList) {
            if (TextUtils.equals(item.getWaybillNo(), waybillNo)) {
                return item;
            }
        }
        ScanDataTemp item = new ScanDataTemp();
        item.setWaybillNo(waybillNo);
        mBottomList.add(item);
        return item;
    }

    // 到付和代收两次查询都返回后再处理
    private void checkIsPay(){
        flag++;
        // Acts only on the second report. If any bill was flagged, the courier sees those bills
        // first; otherwise signing opens directly. For example, once both branches report and
        // mBottomList holds B, the dialog lists B.
        if(flag==1){
            if(mBottomList.size()>0){
                remindUser();
            }else {
                sign();
            }

            // Reset so the next checkToPayAndCollect starts counting from -1 again.
            flag =-1;
        }
    }
    /**
     * show signConfirmDialog to remind user
     */
    private void remindUser() {
        final SignConfirmDialog signConfirmDialog = new SignConfirmDialog(mContext, mBottomList);
        signConfirmDialog.setComfirmText("确定");
        signConfirmDialog.show();
        // Cancelling does nothing, so the batch is not signed; only confirming continues on to
        // sign.
        signConfirmDialog.setOnResultListener(new SignConfirmDialog.OnResultListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                sign();
            }
        });
    }

    /**
     * 批量签收
     */
    private void sign(){

        // total must be rebuilt before navigation because it is the list handed to the sign
        // screen.
        getList();
        // The sign screen receives sign status 110 and one record per delivery.
        ARouter.getInstance().build("/business/scan/SignSelectPerson")
                .withInt("sign_status", 110)
                .withParcelableArrayList("list_data",total)
                .navigation();
    }

    /**
     * 到付、及物流订单和到付、及物流面单号合并
     */
    private void getList() {
        // Read again here instead of using the field, so records created now carry the op code
        // current at signing time.
        final String opCode = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class).getOpCode();
        total = new ArrayList<>();
        godAndFreightCollect.clear();
        // Keyed by waybill number. A bill that is both COD and freight collect has a single
        // record holding both amounts.
        for (ScanDataTemp scanDataTemp : mBottomList) {
            godAndFreightCollect.put(scanDataTemp.getWaybillNo(),scanDataTemp);
        }
        // Keeps the delivery order. For deliveries A, B and C with only B flagged, total becomes a
        // new record for A, B's flagged record, and a new record for C. A flagged waybill listed
        // twice in mList adds the same record twice.
        for(Delivery d: mList){
            if(godAndFreightCollect.get(d.getWaybillNo())!=null){
                total.add(godAndFreightCollect.get(d.getWaybillNo()));
            }else {
                ScanDataTemp scanDataTemp = new ScanDataTemp();
                scanDataTemp.setWaybillNo(d.getWaybillNo());
                scanDataTemp.setOpCode(opCode);
                scanDataTemp.setScanTime(TimeSyncManager.getInstance(mContext).getServerTime());
                total.add(scanDataTemp);
            }
        }
    }
}
