/*
 * Polls the payment-result endpoint for one order until it returns "SUC0000" or 60 s have passed
 * since this object was built, and reports to the caller's callback. query sends one request, and
 * every outcome other than success, network failures included, goes to doQuery, which either ends
 * with a timeout or starts the next query at least 5 s after the previous one began. The start
 * time is set only in the constructor, so the 60 s budget covers all polls on one instance.
 */
package cn.jaldavo.sxz.ui.business.receipt.handler;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.utils.HttpResultHandler;

public class HandlerCmbPayStatusQuery {
    private final Activity mActivity;
    private long time;
    private BaseResultCallBack baseResultCallBack = null;
    /**
     * Overall budget measured from construction; ONETIME is the minimum spacing between the start
     * of one poll and the next.
     */
    private static final long TOTALTIME = 60 * 1000;
    private static final long ONETIME = 5 * 1000;

    public HandlerCmbPayStatusQuery(Activity act, BaseResultCallBack baseResultCallBack) {
        this.mActivity = act;
        this.baseResultCallBack = baseResultCallBack;
        time = System.currentTimeMillis();
    }

    public void query(String requestId, String payOrderid) {
        // When the activity is finishing, no request is sent and the caller gets no callback, so
        // polling stops without notice.
        if (!mActivity.isFinishing()) {
            final long oneOldTime = System.currentTimeMillis();

            // onStart is called on every poll, not only on the first one.
            baseResultCallBack.onStart();
            PayRemoteRequest.cmbPayResult(requestId, payOrderid, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    if (HttpResultHandler.handler(mActivity, result, false)) {
                        // Only a result the handler accepts and whose data equals "SUC0000" counts
                        // as paid; any other reply keeps polling.
                        if (TextUtils.equals(result.data, "SUC0000")) {
                            baseResultCallBack.onSuccess(result);
                        } else {
                            doQuery(oneOldTime, requestId, payOrderid);
                        }
                    } else {
                        doQuery(oneOldTime, requestId, payOrderid);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // Network failures are retried in the same way until the deadline.
                    doQuery(oneOldTime, requestId, payOrderid);
                }
            });
        }
    }

    /**
     * After 60 s polling stops and the caller's onFailure is called. Otherwise the wait fills
     * up the 5 s: a reply after 2 s waits 3 s more, and a reply after 6 s polls at once.
     */
    private void doQuery(final long oneOldTime, final String requestId, final String payOrderid) {
        long newTime = System.currentTimeMillis();
        if (newTime - time > TOTALTIME) {
            baseResultCallBack.onFailure(-1, "Payment status query timed out");
            return;
        }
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
