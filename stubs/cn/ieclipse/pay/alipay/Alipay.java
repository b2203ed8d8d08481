// Stand-in for the ieclipse pay library (outside code, not served): no Alipay app is present, so a payment is reported cancelled.
package cn.ieclipse.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    public interface PayListener {
        void onPaySuccess(PayResult payResult);

        void onPayWaiting(PayResult payResult);

        void onPayCancel(PayResult payResult);

        void onPayFailure(PayResult payResult);
    }

    private PayListener payListener;

    public Alipay(Activity activity) {
    }

    public void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public void payV2(String orderInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payListener != null) {
                    payListener.onPayCancel(new PayResult("6001", "用户中途取消"));
                }
            }
        });
    }
}
