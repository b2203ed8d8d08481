/*
 * Gates navigation on the signed-in user's account state and provides a confirm/cancel dialog
 * helper for those prompts. checkPermission runs its checks in a fixed order and acts only on the
 * first one that fails. It routes through Phoenix to a device check or phone binding, or shows an
 * Alipay binding prompt. changePhone runs the login module's mobile change flow, then asks
 * CourierSDK to resume the checked navigation.
 */
package com.milavan.sdk.checker;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.milavan.login.LoginManager;
import com.milavan.login.api.UserInfoDO;
import com.milavan.login.data.Session;
import com.milavan.login.service.callback.Action;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.user.entity.User;
import com.litesuits.common.assist.Check;

/**
 * 跳转权限检测，保障是否绑定支付宝，ID
 */

public class PermissionChecker {
    public static final int PERMISSION_ALL = 1;

    public static void showDialog(final Activity context, String title, String msg, boolean isCancle, DialogInterface.OnClickListener onConfirmListner) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context).setTitle(title);
        builder.setMessage(msg);
        String confirmStr = "确定";
        String cancleStr = "取消";
        // Without a listener no positive button is added.
        if (onConfirmListner != null) {
            builder.setPositiveButton(confirmStr, onConfirmListner);
        }
        // isCancle decides both whether a cancel button is added and the value passed to
        // setCancelable; setCanceledOnTouchOutside always gets false.
        if (isCancle)
            builder.setNegativeButton(cancleStr, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        builder.setCancelable(isCancle).setCanceledOnTouchOutside(false);
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    public static boolean checkPermission(final Activity activity) {
        // Stays false unless every check passes; a failing check shows a toast or dialog, or
        // navigates, instead.
        boolean isSuccess = false;
        User userInfo = CourierSDK.instance().accountService().userInfo();
        if (userInfo == null) {
            Toast.makeText(activity, "用户信息出错，请重新登录", Toast.LENGTH_SHORT).show();
        } else if (userInfo.isDeviceFrozen()) {
            // A frozen device is handled before the phone is examined, so this order decides which
            // screen the user sees first.
            Phoenix.navigation(activity, "device_check").start();
        }else if (Check.isEmpty(userInfo.getPhone())) {
            // The phone-binding page receives mobile_change both as the query value NO and as a
            // false boolean extra.
            Phoenix.navigation(activity, "mobile_bind").appendQueryParameter("mobile_change","NO").thenExtra().putBoolean("mobile_change",false).start();
        } else if (Check.isEmpty(userInfo.getAlipayId())) {
            showDialog(activity, "账号未实名认证", "为保障您正常工作,请先绑定支付宝账户完成实名认证", true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Phoenix.navigation(activity, "alipay_bind").start();
                }
            });
        } else if (Check.isEmpty(userInfo.getIdentityCard())) {
            // A missing identity card gets the same Alipay binding prompt as a missing Alipay id.
            showDialog(activity, "账号未实名认证", "为保障您正常工作,请先绑定支付宝账户完成实名认证", true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Phoenix.navigation(activity, "alipay_bind").start();
                }
            });
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    public static void changePhone(final Activity activity, boolean needThirdSystem) {
        LoginManager.instance().changeMobile(activity, needThirdSystem, new Action<Session>() {
            @Override
            public void onAction(Session session) {
                // The stored phone is updated only when the session carries a primary account with
                // user info; the resume call below runs either way.
                if (session != null && session.getPrimaryAccount() != null) {
                    UserInfoDO userInfoDO = session.getPrimaryAccount().userInfoDO;
                    if (userInfoDO != null) {
                        CourierSDK.instance().accountService().updatePhone(userInfoDO.cpMobile);
                    }
                }
                CourierSDK.instance().checkAndNavigateContinue(activity);//跳转需要权限检测
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }
}
