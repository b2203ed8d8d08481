/*
 * Starts WeChat or Alipay payments and turns each SDK outcome into a BackData with a success flag
 * and either a message or an error message. Results reach the caller's OnPayBackListener on the
 * activity's UI thread through postPayResult. Each method sets its SDK listener before starting
 * the payment so the result of that payment is routed to the given listener. An Alipay pending
 * outcome only shows a toast and never reaches the listener.
 */
package com.velmetia.scanservice.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.ieclipse.pay.alipay.Alipay;
import cn.ieclipse.pay.alipay.PayResult;
import cn.ieclipse.pay.wxpay.Wxpay;

import com.velmetia.scanservice.bean.backdata.BackData;
import com.velmetia.scanservice.interfaces.OnPayBackListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayUtils {

    /**
     * 微信支付
     *
     * @param paramData 要支付的订单信息
     * @param activity  发起支付的activity
     * @param listener  回调监听
     */
    public static void payWechat(final Activity activity, PayReq paramData, final OnPayBackListener listener) {
        // DEBUG is a static field, so enabling it here applies to every Wxpay use in the process.
        Wxpay.DEBUG = true;
        Wxpay wxpay = Wxpay.getInstance(activity);
        wxpay.setPayListener(new Wxpay.PayListener() {

            @Override
            public void onPaySuccess(BaseResp response) {
                BackData backData = new BackData();
                // Success carries a fixed message; cancellation and failure carry only an error
                // message and a false flag.
                backData.setSuccess(true);
                backData.setMessage("支付成功");
                postPayResult(activity, listener, backData);
            }

            @Override
            public void onPayCanceled(BaseResp response) {
                BackData backData = new BackData();
                backData.setSuccess(false);
                backData.setErrorMessage("支付取消");
                postPayResult(activity, listener, backData);
            }

            @Override
            public void onPayFailure(BaseResp response) {
                BackData backData = new BackData();
                backData.setSuccess(false);
                backData.setErrorMessage("支付失败");
                postPayResult(activity, listener, backData);
            }
        });
        wxpay.pay(paramData);

    }

    /**
     * 支付宝支付
     *
     * @param signedOrderInfo 已签名的支付参数字符串
     * @param activity        支付宝activity
     * @param listener        回调监听
     */
    public static void payAlipay(final Activity activity, String signedOrderInfo, final OnPayBackListener listener) {
        Alipay alipay = new Alipay(activity);
        alipay.setPayListener(new Alipay.PayListener() {
            @Override
            public void onPaySuccess(PayResult payResult) {
                BackData backData = new BackData();
                // The SDK's memo goes into the message on success and into the error message on
                // failure.
                backData.setMessage(payResult.getMemo());
                backData.setSuccess(true);
                postPayResult(activity, listener, backData);
            }

            @Override
            public void onPayWaiting(PayResult payResult) {
                showToast(activity, "支付结果确认中...");
            }

            @Override
            public void onPayCancel(PayResult payResult) {
                BackData backData = new BackData();
                backData.setSuccess(false);
                backData.setErrorMessage("支付取消");
                postPayResult(activity, listener, backData);
            }

            @Override
            public void onPayFailure(PayResult payResult) {
                BackData backData = new BackData();
                backData.setErrorMessage(payResult.getMemo());
                backData.setSuccess(false);
                postPayResult(activity, listener, backData);
            }
        });
        // A null or empty order string skips payV2, so no callback fires and the listener is never
        // called.
        if (!TextUtils.isEmpty(signedOrderInfo))
            alipay.payV2(signedOrderInfo);
    }

    private static void postPayResult(final Activity activity, final OnPayBackListener listener, final BackData backData) {
        // runOnUiThread lets the listener touch views whichever thread the SDK calls back on, and
        // runs the task at once if already on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onBack(backData);
            }
        });
    }

    public static void showToast(Activity activity, String toastStr) {
        Toast.makeText(activity, toastStr, Toast.LENGTH_SHORT).show();
    }
}
