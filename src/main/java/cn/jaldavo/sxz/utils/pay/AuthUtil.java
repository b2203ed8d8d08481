/*
 * Runs an Alipay authorization on a background thread and reports the outcome through a Handler.
 * auth stores its arguments, starts a thread that calls AuthTask.authV2, and posts the result map
 * with the listener to mHandler. The handler runs on the looper of the thread that created the
 * instance, builds an AuthResult, and calls success with the auth code or failed.
 */
package cn.jaldavo.sxz.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

public class AuthUtil {
    private static final int SDK_AUTH_FLAG = 1;
    private static AuthUtil instance;

    private Activity mActivity;
    private String mAuthInfo;
    private SuccessListener listener;

    /**
     * Creates the shared instance on first call; mHandler is created with it and binds to that
     * caller's thread looper.
     */
    public static AuthUtil getInstance() {
        if (instance == null) {
            instance = new AuthUtil();
        }
        return instance;
    }

    public void auth(final Activity activity, final String authInfo, final SuccessListener listener) {
        this.mActivity = activity;
        this.mAuthInfo = authInfo;
        this.listener = listener;
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                // The listener travels inside the message, so each result reaches the listener of
                // its own call even if a later auth call replaced the field.
                msg.obj = new Object[]{result, listener};
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) ((Object[]) msg.obj)[0];
                    SuccessListener callback = (SuccessListener) ((Object[]) msg.obj)[1];
                    AuthResult authResult = new AuthResult(resultMap, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        callback.success(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        callback.failed();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public interface SuccessListener {
        void success(String authCode);

        void failed();
    }
}
