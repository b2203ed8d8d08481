/*
 * Manages locally stored users and which one counts as logged in, marked by IsCurrent = 1.
 * getLoginUser is the core: it picks the current user with the latest ExpireAt. When several users
 * are marked, it writes IsCurrent = 0 back onto the others. Because of that, isLogin, getToken and
 * updateLoginUser can all write to the table. updateLoginUser clears the old current user before
 * it marks and replaces the new one.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.UserDao;
import cn.jaldavo.db.table.User;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class UserDbEngine extends BaseCommonDbEngine<User> {

    public static final String key = "YOUR_KEY";
    public static final String keyOffest = "YOUR_IV_";

    public UserDbEngine(DaoSession session) {
        super(session);
    }

    public static UserDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(UserDbEngine.class);
    }

    /**
     * Left empty, so this cleanup removes no user rows.
     */
    @Override
    public void deleteInvalidData() {

    }

    @Override
    protected AbstractDao<User, String> getDao() {
        return session.getUserDao();
    }

    public boolean isLogin() {
        // Delegates to getLoginUser, so this check can also clear duplicate current flags.
        if (getLoginUser() != null) {
            return true;
        }
        return false;
    }

    public User getLoginUser() {
        //可能存在脏数据：多个用户同时标记为当前用户，只保留过期时间最新的一个
        List<User> list = getDao().queryBuilder().where(UserDao.Properties.IsCurrent.eq(1)).orderDesc(UserDao.Properties.ExpireAt).list();
        if (!list.isEmpty()) {
            if (list.size() > 1) {  //当多于一个loginuser是true的时候，需要去除多余的脏数据
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        continue;
                    }
                    User user = list.get(i);
                    user.setIsCurrent(0);
                    getDao().update(user);
                }
            }
            return list.get(0);
        } else {
            return null;
        }
    }

    public String getToken() {
        User user = getLoginUser();
        // Returns an empty string, not null, when nobody is logged in.
        return user != null ? user.getToken() : "";
    }


    public void updateLoginUser(User user) {
        // The old flag is cleared first. If the new user has the same key as the old one, the
        // later replace still writes IsCurrent = 1.
        User s = getLoginUser();
        if (s != null) {
            s.setIsCurrent(0);
            update(s);
        }
        user.setIsCurrent(1);
        replace(user);
    }

    @Override
    public boolean replace(User entity) {
        return super.replace(entity);
    }

    public User loadUserByKey(String id) {
        return getDao().load(id);
    }

    public List<User> loadGroupUser(String groupId) {
        // Returns users that share this Identification value. Sorting IsCurrent descending lists
        // the current user before the others.
        return getDao().queryBuilder().where(UserDao.Properties.Identification.eq(groupId)).orderDesc(UserDao.Properties.IsCurrent).list();
    }

    public User getUserByCode(String usercode) {
        // greenDAO's unique() returns null when no row has this code and throws when more than one
        // does.
        return getDao().queryBuilder().where(UserDao.Properties.Code.eq(usercode)).unique();
    }

    public void deleteByUser(String userId) {
        getDao().deleteByKey(userId);
    }

    public void update(User entity) {
        getDao().update(entity);
    }

    @Override
    public String getMaxVersion() {
        // Returns null rather than a version string.
        return null;
    }

    public List<User> getUserHistory() {
        // Lists every stored user with the newest ExpireAt first, whatever their IsCurrent value.
        return getDao().queryBuilder().orderDesc(UserDao.Properties.ExpireAt).list();
    }
}
