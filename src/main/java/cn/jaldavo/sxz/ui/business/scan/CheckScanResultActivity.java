/*
 * Adds payment checks to the scan base for cash-on-delivery and freight-collect waybills. Each
 * check picks numbers with CheckAmountUtils on an io thread, then switches to the main thread
 * under RxLifecycleUtils.bindToLifecycle. It then sends one batched request whose non-empty result
 * reaches handlerCOD or handlerFreightCollect, both no-ops here. filterDatas instead uses the
 * flags stored on each row and reports through OnFilterResultListener. Errors in the chains and
 * request failures produce no callback to subclasses.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqCodBean;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.bean.resp.RespFreightCollectBatchBean;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.engine.link.LinkRequest;
import cn.jaldavo.sxz.ui.business.scan.utils.CheckAmountUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 审核扫描结果，要处理代收货款和到付单号
 */
public abstract class CheckScanResultActivity extends BaseScanBusinessActivity {

    /**
     * 到付使用这个方法
     */
    @SuppressLint("CheckResult")
    protected void checkFreightCollect(final ArrayList<ScanDataTemp> first) {

        // fromArray with a single list emits that whole list as one item, so the map runs once
        // over every row.
        Observable.fromArray(first).subscribeOn(Schedulers.io()).map(new Function<ArrayList<ScanDataTemp>, String>() {
            @Override
            public String apply(ArrayList<ScanDataTemp> scanDataTemps) throws Exception {
                //筛选是到付的单号
                List<String> freigthCollect = new ArrayList<>();
                for (ScanDataTemp temp : scanDataTemps) {
                    String waybillNo = temp.getWaybillNo();
                    // Only numbers CheckAmountUtils marks as freight-collect are kept; the rest
                    // are dropped.
                    if (CheckAmountUtils.checkFreightCollect(waybillNo)) {
                        freigthCollect.add(temp.getWaybillNo());
                    }
                }
                //转换成string字符串
                StringBuffer codBuffer = new StringBuffer();
                // Joins without a trailing comma: A, B and C give "A,B,C", and no matches give an
                // empty string.
                for (int i = 0; i < freigthCollect.size(); i++) {
                    codBuffer.append(freigthCollect.get(i));
                    if (i < freigthCollect.size() - 1) {
                        codBuffer.append(",");
                    }
                }
                return codBuffer.toString();
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String codBillNo) throws Exception {
                // An empty string means no freight-collect numbers, and no request is sent.
                if (!TextUtils.isEmpty(codBillNo)) {
                    //统一请求，
                    getByBillCodes(codBillNo);
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are dropped without any callback.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 代收货款使用这个方法
     */
    @SuppressLint("CheckResult")
    protected void checkCOD(ArrayList<ScanDataTemp> first) {
        Observable.fromArray(first).subscribeOn(Schedulers.io()).map(new Function<ArrayList<ScanDataTemp>, ReqCodBean>() {
            @Override
            public ReqCodBean apply(ArrayList<ScanDataTemp> scanDataTemps) throws Exception {
                ReqCodBean reqCodBean = new ReqCodBean();
                // Every request carries the fixed company id literal.
                reqCodBean.setEccompanyid("sxz");
                List<ReqCodBean.CodsBean> cods = new ArrayList<>();
                for (ScanDataTemp temp : scanDataTemps) {
                    /*
                     * 筛选带有代收货款金额的单号，在组装代收货款列表请求bean
                     * */
                    String waybillNo = temp.getWaybillNo();
                    if (CheckAmountUtils.checkCOD(waybillNo)) {
                        ReqCodBean.CodsBean codsBean = new ReqCodBean.CodsBean();
                        codsBean.setBillCode(waybillNo);
                        // Query time is the device clock at build time, formatted yyyy-MM-dd
                        // HH:mm:ss, unlike the server time used for scan rows.
                        codsBean.setQueryTime(DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        cods.add(codsBean);
                    }
                }
                reqCodBean.setCods(cods);
                return reqCodBean;
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle()).subscribe(new Consumer<ReqCodBean>() {
            /*
             * 请求查看单号代收货款信息
             * */
            @Override
            public void accept(ReqCodBean reqCodBean) throws Exception {
                // Called even when no row qualified; searchByBillCode skips empty lists.
                searchByBillCode(reqCodBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    private void getByBillCodes(final String billCode) {
        // Sends the comma-joined numbers in one request; results are used only when
        // HttpResultHandler accepts them and the data list is non-empty.
        BusinessRemoteRequest.getByBillCodes(getRequestId(), billCode, new BaseResultCallBack<HttpResult<RespFreightCollectBatchBean>>() {

            @Override
            public void onSuccess(HttpResult<RespFreightCollectBatchBean> bean) {
                if (HttpResultHandler.handler(getContext(), bean, false)) {
                    RespFreightCollectBatchBean respFreightCollectBatchBean = bean.data;
                    if (respFreightCollectBatchBean != null) {
                        List<RespFreightCollectBatchBean.DataBean> datas = respFreightCollectBatchBean.getData();
                        if (datas != null && datas.size() > 0) {
                            handlerFreightCollect(datas);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * No-op hook for subclasses; called only with a non-empty list.
     */
    protected void handlerFreightCollect(List<RespFreightCollectBatchBean.DataBean> cods) {

    }

    /**
     * 请求代收货款信息
     */
    protected void searchByBillCode(ReqCodBean cods) {
        List<ReqCodBean.CodsBean> codsBean = cods.getCods();
        // With a null or empty list nothing is logged or requested.
        if (codsBean != null && !codsBean.isEmpty()) {
            Logger.i("代收货款req：" + GsonUtils.toJson(codsBean));
            LinkRequest.checkCod(getRequestId(), cods, new BaseResultCallBack<LinkHttpResult<List<RespCodBean.ResponseItemsBean>>>() {
                @Override
                public void onSuccess(LinkHttpResult<List<RespCodBean.ResponseItemsBean>> listLinkHttpResult) {
                    // Both the success flag and a non-empty data list are needed before handlerCOD
                    // runs.
                    if (listLinkHttpResult != null && listLinkHttpResult.success) {
                        List<RespCodBean.ResponseItemsBean> list = listLinkHttpResult.data;
                        if (list != null && !list.isEmpty()) {
                            handlerCOD(list);
                        }

                    }
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
        }
    }

    /**
     * 处理接口返回数据
     */
    protected void handlerCOD(List<RespCodBean.ResponseItemsBean> codData) {

    }

    @SuppressLint("CheckResult")
    protected void filterDatas(List<ScanDataTemp> datas, final OnFilterResultListener onFilterResultListener) {
        Observable.fromArray(datas).subscribeOn(Schedulers.io()).map(new Function<List<ScanDataTemp>, List<ScanDataTemp>>() {
            @Override
            public List<ScanDataTemp> apply(List<ScanDataTemp> scanDataTemps) throws Exception {
                List<ScanDataTemp> codAgentsFreightCollect = new ArrayList<>();
                for (ScanDataTemp codAgentsFreightCollectDbBean : scanDataTemps) {
                    if (codAgentsFreightCollectDbBean.getIsCod() || codAgentsFreightCollectDbBean.getIsFreightCollect()) {
                        codAgentsFreightCollect.add(codAgentsFreightCollectDbBean);
                    }
                }
                return codAgentsFreightCollect;
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle()).subscribe(new Consumer<List<ScanDataTemp>>() {
            @Override
            public void accept(List<ScanDataTemp> datas) throws Exception {
                // A non-empty selection goes to onFilterResult; an empty one calls onNext so the
                // caller can go on with its normal flow.
                if (datas != null && datas.size() > 0) {
                    Logger.i("代收和到付单号：" + GsonUtils.toJson(datas));
                    if (onFilterResultListener != null) {
                        onFilterResultListener.onFilterResult(datas);
                    }
                } else {
                    if (onFilterResultListener != null) {
                        onFilterResultListener.onNext();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Each filterDatas run that completes without error calls exactly one of these methods on the
     * main thread.
     */
    public interface OnFilterResultListener {
        void onFilterResult(List<ScanDataTemp> filterResult);

        void onNext();
    }

}
