/*
 * Wraps the DHJTManager payment SDK so that callers only deal with UnionpayCallback. initSDK
 * checks whether the SDK login has timed out and, if it has, logs in again with the current user's
 * code. quickPay checks its arguments and then starts a quick payment. Every SDK outcome is
 * forwarded to one of the three callback methods, and each forward is skipped when the callback is
 * null, so callers may pass null to ignore results.
 */
package cn.jaldavo.sxz.ui.business.utils.unionpay;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;

import com.chinaums.commondhjt.model.ClientCallback;
import com.chinaums.commondhjt.model.LoggingTimeout;
import com.chinaums.commondhjt.model.PayOrderCallBack;
import com.chinaums.commondhjt.service.DHJTManager;
import com.orhanobut.logger.Logger;

public class UnionpayUtils {

    /**
     * 初始化并判断登录是否过期
     *
     * @param unionpayCallback
     */
    public static void initSDK(Context context, final UnionpayCallback unionpayCallback) {
        // With no logged-in user nothing is called, and the callback never fires.
        final User user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            // LoggingTimeout has three outcomes: inTime means the current login is still valid,
            // outTime starts a fresh login, and onError passes the SDK message straight on.
            DHJTManager.getInstance().init(context, new LoggingTimeout() {
                @Override
                public void inTime() {
                    Logger.i("登录未超时");
                    if (unionpayCallback != null) {
                        // Success here carries an empty message, while success after a re-login
                        // carries the SDK's string.
                        unionpayCallback.onSuccess("");
                    }
                }

                @Override
                public void outTime() {
                    Logger.i("登录超时，需要重新登陆");
                    // The re-login sends a fixed shop name and the user's code as the account, or
                    // an empty account when the code is empty.
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("shopname", "stkd");
                    contentValues.put("account", TextUtils.isEmpty(user.getCode()) ? "" : user.getCode());
                    DHJTManager.getInstance().loginSZ(contentValues, new ClientCallback() {
                        @Override
                        public void fail(String s) {
                            if (unionpayCallback != null) {
                                unionpayCallback.onFail(s);
                            }
                        }

                        @Override
                        public void success(String s) {
                            if (unionpayCallback != null) {
                                unionpayCallback.onSuccess(s);
                            }
                        }

                        @Override
                        public void onNetError() {
                            // Network errors report a fixed message instead of any SDK text.
                            if (unionpayCallback != null) {
                                unionpayCallback.onError("网络异常");
                            }
                        }
                    });
                }

                @Override
                public void onError(String s) {
                    Logger.e(s);
                    if (unionpayCallback != null) {
                        unionpayCallback.onError(s);
                    }
                }
            });
        }
    }


    /**
     * 快捷付款
     *
     * @param unionpayCallback
     */
    public static void quickPay(final String payType, final String waybillNo, String payMoney, ContentValues contentValues, final UnionpayCallback unionpayCallback) {
        // Fails fast without reaching the SDK when any required argument is null or empty.
        if (TextUtils.isEmpty(payType) || TextUtils.isEmpty(waybillNo) || TextUtils.isEmpty(payMoney)) {
            if (unionpayCallback != null) {
                unionpayCallback.onFail("必填参数为空");
            }
            return;
        }

        // payMoney must parse as a number, because Double.parseDouble throws on text such as
        // "abc". Values such as "0" or "-1" are reported through onFail and the method returns.
        if (Double.parseDouble(payMoney) <= 0) {
            if (unionpayCallback != null) {
                unionpayCallback.onFail("支付金额不能为0");
            }
            return;
        }


        // The SDK's four outcomes map onto three callback methods. The Bundle from onPaySuccess is
        // not forwarded; only a fixed message is passed on.
        DHJTManager.getInstance().payInQuick(payType, waybillNo, payMoney, contentValues, new PayOrderCallBack() {
            @Override
            public void onFail(String s) {
                if (unionpayCallback != null) {
                    unionpayCallback.onFail(s);
                }
            }

            @Override
            public void onNetError() {
                if (unionpayCallback != null) {
                    unionpayCallback.onError("网络异常");
                }
            }

            @Override
            public void onPaySuccess(Bundle bd) {
                if (unionpayCallback != null) {
                    unionpayCallback.onSuccess("支付成功");
                }
            }

            @Override
            public void onUploadSuccess(String s) {
                // Runs the base class handling first and then notifies the caller through onFail.
                super.onUploadSuccess(s);
                if (unionpayCallback != null) {
                    unionpayCallback.onFail("网络异常");
                }
            }
        });
    }
}
