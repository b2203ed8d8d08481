// Stand-in for the ieclipse pay library (outside code, not served): WeChat is not installed, so a payment is reported cancelled.
package cn.ieclipse.pay.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class Wxpay {
    public interface PayListener {
        void onPaySuccess(BaseResp response);

        void onPayCanceled(BaseResp response);

        void onPayFailure(BaseResp response);
    }

    public static boolean DEBUG = false;
    private static Wxpay instance;
    private PayListener payListener;

    public static synchronized Wxpay getInstance(Context context) {
        if (instance == null) {
            instance = new Wxpay();
        }
        return instance;
    }

    public void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public void pay(PayReq req) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payListener != null) {
                    BaseResp resp = new BaseResp();
                    resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                    payListener.onPayCanceled(resp);
                }
            }
        });
    }
}
