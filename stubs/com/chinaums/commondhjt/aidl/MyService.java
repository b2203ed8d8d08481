// Stand-in for the ChinaUMS payment SDK's link to the UMS payment app on the device (outside code,
// not served). That app (card reader, cashier, slip printer) is not on this device, so every call
// answers, on the main thread, that the service is unavailable: each status "fail" and resultInfo saying so.
package com.chinaums.commondhjt.aidl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class MyService {
    private static final String UNAVAILABLE = "银商支付服务不可用";

    public interface MyListener {
        void umsServiceResult(Bundle result);
    }

    private void answer(final MyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle result = new Bundle();
                result.putString("resultStatus", "fail");
                result.putString("payStatus", "fail");
                result.putString("printStatus", "fail");
                result.putString("cancelStatus", "fail");
                result.putString("refundStatus", "fail");
                result.putString("resultInfo", UNAVAILABLE);
                listener.umsServiceResult(result);
            }
        });
    }

    public void setDevice(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void pay(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void cancelTransaction(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void refund(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void queryOrderInfo(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void showTransactionInfoAndSign(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void balanceQuery(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void getDeviceId(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void printBill(Bundle args, MyListener listener) {
        answer(listener);
    }

    public void printUms(Bundle args, MyListener listener) {
        answer(listener);
    }
}
