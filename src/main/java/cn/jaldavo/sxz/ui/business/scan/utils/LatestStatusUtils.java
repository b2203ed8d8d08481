/*
 * Asks the server for a waybill's latest state, writes that state into the matching bean of the
 * caller's list, and hands the list to OnLatestStatusListener so the caller can refresh its
 * adapter. The list edit runs on an io thread and the listener call on the main thread, with the
 * subscription tied to a lifecycle by RxLifecycleUtils. onFailure and onFinish both give the
 * listener the list exactly as it was passed in, so the caller is notified even when no state
 * arrives.
 */
package cn.jaldavo.sxz.ui.business.scan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.RespScanStatusBean;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.uploads.list.ScanCodeBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LatestStatusUtils {


    /**
     * Called from the success, failure and finish paths of the request callback. Each call
     * receives the same list object the caller passed to checkLatestStatus.
     */
    public interface OnLatestStatusListener {
        void onNotifyAdapter(List<ScanCodeBean> mBottomList);
    }

    /**
     * The Disposable from subscribe is dropped; the subscription's lifetime is governed by
     * bindToLifecycle instead.
     */
    @SuppressLint("CheckResult")
    public static void checkLatestStatus(Context context, String userOpCode, ScanCodeBean bean, List<ScanCodeBean> mBottomList, OnLatestStatusListener onLatestStatusListener) {
        BusinessRemoteRequest.chkLatestStatus(userOpCode, bean.getWaybillNo(), new BaseResultCallBack<HttpResult<RespScanStatusBean>>() {
            @Override
            public void onSuccess(HttpResult<RespScanStatusBean> result) {
                // Data is read only when HttpResultHandler.handler accepts the result; otherwise
                // nothing is changed on this path.
                if (HttpResultHandler.handler(context, result, false)) {
                    final RespScanStatusBean data = result.data;
                    final String billCode = data.getBillCode();
                    final String latestBillState = data.getLatestBillState();

                    // fromArray with one argument emits the whole list as a single item, so map
                    // edits its beans in place and returns the same list object.
                    Observable.fromArray(mBottomList)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<List<ScanCodeBean>, List<ScanCodeBean>>() {

                                @Override
                                public List<ScanCodeBean> apply(List<ScanCodeBean> lists) throws Exception {

                                    // Only the first bean whose waybill number equals billCode is
                                    // updated; later duplicates keep their old state.
                                    // TextUtils.equals treats two nulls as equal, so a null
                                    // billCode matches a bean whose waybill number is also null.
                                    for (ScanCodeBean list : lists) {
                                        if (TextUtils.equals(billCode, list.getWaybillNo())) {
                                            list.setWaybillNoLatestStatus(latestBillState);
                                            break;
                                        }
                                    }
                                    return lists;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindToLifecycle())
                            .subscribe(new Consumer<List<ScanCodeBean>>() {
                                @Override
                                public void accept(List<ScanCodeBean> unSendCodeBeanList) throws Exception {
                                    // An empty list is not sent to the listener from this path.
                                    if (unSendCodeBeanList != null && unSendCodeBeanList.size() > 0) {
                                        Logger.i("运单最新状态：" + GsonUtils.toJson(unSendCodeBeanList));
                                        if (onLatestStatusListener != null) {
                                            onLatestStatusListener.onNotifyAdapter(unSendCodeBeanList);
                                        }
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the list is handed back untouched, so the caller can still refresh
                // with the states it already has.
                if (onLatestStatusListener != null) {
                    onLatestStatusListener.onNotifyAdapter(mBottomList);
                }
            }

            @Override
            public void onFinish() {
                if (onLatestStatusListener != null) {
                    onLatestStatusListener.onNotifyAdapter(mBottomList);
                }
            }
        });
    }
}
