/*
 * Decides whether a server response counts as success and, if not, handles it for the UI. There
 * are two parallel paths, one for HttpResult and one for LinkHttpResult. Both treat code "1000" as
 * an expired login: the current user is marked not current in the database, LoginUserManager
 * reloads from it, and the app routes to "/user/Login". The two-argument overloads always show the
 * error toast.
 */
package cn.jaldavo.sxz.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;

import com.alibaba.android.arouter.launcher.ARouter;

public class HttpResultHandler {

    /**
     * 处理用于请求返回数据
     */
    public static boolean handler(Context context, HttpResult httpResult) {
        return handler(context, httpResult, true);
    }


    /**
     * 处理用于请求返回数据
     */
    public static boolean linkHandler(Context context, LinkHttpResult httpResult) {
        return linkHandler(context, httpResult, true);
    }


    /**
     * 处理用于请求返回数据
     */
    public static boolean linkHandler(Context context, LinkHttpResult httpResult, boolean showTip) {
        // A null result returns false with no toast and no logout.
        if (httpResult != null) {
            // Success comes from the boolean flag here, whereas handler compares respCode.
            if (httpResult.success) {
                return true;
            }
            if (TextUtils.equals("1000", httpResult.errorCode)) {
                //登陆失活
                //清除用户信息
                User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
                if (user != null) {
                    user.setIsCurrent(0);
                    DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
                    // Reloading after the update keeps the in-memory login state in step with the
                    // database before the login screen opens.
                    LoginUserManager.getInstance().refreshFromDB();
                }
                ARouter.getInstance()
                        .build("/user/Login")
                        .navigation();
            }
            // The toast still appears after a "1000" logout when showTip is set.
            if (showTip) {
                MyToastUtils.showErrorToast(httpResult.errorMsg);
            }
        }
        return false;
    }


    /**
     * 处理用于请求返回数据
     */
    public static boolean handler(Context context, HttpResult httpResult, boolean showTip) {
        if (httpResult != null) {
            // "000" is the only success code; every other code, including null, returns false.
            if (TextUtils.equals("000", httpResult.respCode)) {
                return true;
            }
            if (TextUtils.equals("1000", httpResult.respCode)) {
                //登陆失活
                //清除用户信息
                User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
                if (user != null) {
                    user.setIsCurrent(0);
                    DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
                    LoginUserManager.getInstance().refreshFromDB();
                }
                ARouter.getInstance()
                        .build("/user/Login")
                        .navigation();
            }
            // Shows resMessage for every failure, including the "1000" case, whenever showTip is
            // true.
            if (showTip) {
                MyToastUtils.showErrorToast(httpResult.resMessage);
            }
        }
        return false;
    }

}
