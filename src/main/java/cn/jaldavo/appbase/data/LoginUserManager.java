package cn.jaldavo.appbase.data;

import android.content.Context;

import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;

/**
 * The logged-in user: the row of the common database marked current, kept in memory once read.
 */
public class LoginUserManager {

    private static LoginUserManager manager;

    private User user;

    private LoginUserManager() {
    }

    public static LoginUserManager getInstance() {
        if (manager == null) {
            synchronized (LoginUserManager.class) {
                if (manager == null) {
                    manager = new LoginUserManager();
                }
            }
        }
        return manager;
    }

    /**
     * The databases are opened with the application context, so the context here is not kept.
     */
    public static LoginUserManager getInstance(Context context) {
        return getInstance();
    }

    /**
     * The current user, read from the database on first use; null when nobody is logged in.
     */
    public synchronized User getUser() {
        if (user == null && BaseApplication.getAppInstance() != null) {
            user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        }
        return user;
    }

    /**
     * Stores the user as the current one; null forgets the user kept in memory.
     */
    public synchronized void setUser(User user) {
        if (user != null) {
            DbEngineUtils.getCommonDbEngine(UserDbEngine.class).updateLoginUser(user);
        }
        this.user = user;
    }

    /**
     * Reads the current user again, after it was changed or logged out in the database.
     */
    public synchronized void refreshFromDB() {
        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
    }
}
