/*
 * Stores the logged-in user with LoginUserManager, then enqueues the base data download work with
 * an empty Intent.
 */
package cn.jaldavo.sxz.utils;

import android.content.Context;
import android.content.Intent;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.db.table.User;

public class LoginUtil {

    public static void loginSuccess(Context c, User user) {
        LoginUserManager.getInstance().setUser(user);
        //数据下载
        BaseDataDownService.enqueueWork(c, new Intent());
    }
}
