/*
 * Starts an Alipay payment off the main thread and routes its result back through mHandler. zfbPay
 * stores the activity, order string, finish flag and listener in fields, then pay copies them into
 * locals and runs PayTask.pay on a new thread. The raw result string and those values travel in
 * one message to the handler, which parses it with PayResult. Status 9000 calls success and may
 * finish the activity, 8000 only shows a pending toast, and any other status calls failed.
 */
package cn.jaldavo.sxz.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

public class PayUtil {
    private static final int SDK_PAY_FLAG = 1;
    private static PayUtil instance;

    public static PayUtil getInstance() {
        if (instance == null) {
            instance = new PayUtil();
        }
        return instance;
    }

    private String orderInfo;
    private SuccessListener listener;
    private Activity activity;
    private boolean finish;
    private String orderNo;

    public void zfbPay(Activity activity, String orderInfo, boolean finish, String orderNo, SuccessListener listener) {
        this.activity = activity;
        this.finish = finish;
        this.orderInfo = orderInfo;
        this.listener = listener;
        this.orderNo = orderNo;
        pay();
    }

    /**
     * Reads the fields set by zfbPay, so calling it alone replays the last stored order.
     */
    public void pay() {
        // Copies fields into finals so a later zfbPay call cannot change which activity or
        // listener this payment reports to.
        final Activity activity = this.activity;
        final String orderInfo = this.orderInfo;
        final boolean finish = this.finish;
        final SuccessListener listener = this.listener;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // Array order result, activity, finish, listener must match the indexes read in
                // handleMessage.
                msg.obj = new Object[]{result, activity, finish, listener};
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Object[] args = (Object[]) msg.obj;
                    Activity activity = (Activity) args[1];
                    // Unboxing the Boolean from the array; finish was autoboxed when the array was
                    // built.
                    boolean finish = (Boolean) args[2];
                    SuccessListener listener = (SuccessListener) args[3];
                    PayResult payResult = new PayResult((String) args[0]);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        listener.success();
                        // The activity is closed only after success and only when the caller asked
                        // for it.
                        if (finish) {
                            activity.finish();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // resultStatus 为8000则提示支付结果确认中
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为支付失败
                        listener.failed();
                    }
                    break;
                }
            }
        }
    };

    public interface SuccessListener {
        void success();

        void failed();
    }
}
