/*
 * Polls the payment-status endpoint for one order and tells the caller's callback once the payment
 * is confirmed, the status check fails or 5 minutes pass. Any result that HttpResultHandler
 * accepts counts as paid. A rejected result is polled again, spaced so each poll starts at least 5
 * s after the last. A network failure is passed to the caller at once and ends polling. The
 * deadline counts from construction, so it covers all polls on one instance.
 */
package cn.jaldavo.sxz.ui.business.receipt.handler;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.utils.HttpResultHandler;

public class HandlerPayStatusQuery {
    private final Activity mActivity;
    private long time;
    private BaseResultCallBack baseResultCallBack = null;
    /**
     * Five-minute overall budget; ONETIME is the minimum spacing between poll starts.
     */
    private static final long TOTALTIME = 5 * 60 * 1000;
    private static final long ONETIME = 5 * 1000;

    public HandlerPayStatusQuery(Activity act, BaseResultCallBack baseResultCallBack) {
        this.mActivity = act;
        this.baseResultCallBack = baseResultCallBack;
        time = System.currentTimeMillis();
    }

    public void query(String requestId, String payOrderid) {
        // An empty order id or a finishing activity returns without calling the caller's callback.
        if (TextUtils.isEmpty(payOrderid)) {
            return;
        }

        if (mActivity.isFinishing()) {
            return;
        }

        final long oneOldTime = System.currentTimeMillis();

        baseResultCallBack.onStart();
        PayRemoteRequest.queryPayStatus(requestId, payOrderid, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (HttpResultHandler.handler(mActivity, result, false)) {
                    /** 支付成功*/
                    baseResultCallBack.onSuccess(result);
                } else {
                    /** 轮询查询结果*/
                    long newTime = System.currentTimeMillis();
                    // Past the deadline, the last result's respCode is parsed as an int and passed
                    // to the caller's onFailure together with resMessage.
                    if (newTime - time > TOTALTIME) {
                        baseResultCallBack.onFailure(Integer.parseInt(result.respCode), result.resMessage);
                    } else {
                        // A reply after 1 s waits 4 s more; a reply after 5 s or later polls at
                        // once.
                        if (newTime - oneOldTime < ONETIME) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    query(requestId, payOrderid);
                                }
                            }, ONETIME - (newTime - oneOldTime));
                        } else {
                            query(requestId, payOrderid);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Unlike a rejected result, a transport failure is not retried.
                baseResultCallBack.onFailure(errorCode, msg);
            }
        });
    }
}
