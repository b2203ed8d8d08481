package com.milavan.sdk.user.account;

import android.app.Activity;

import com.milavan.sdk.user.LoginListener;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.entity.UserInfo;

import java.util.List;

/**
 * The signed-in accounts of the SDK, by session type.
 */
public interface AccountService {
    Session session();

    Session session(String key);

    List<User> getAllUserInfos();

    User userInfo();

    User userInfo(String key);

    UserInfo cpUserInfo();

    void login(Activity activity, UserInfo cpUser, boolean isOnlyLogin, LoginListener listener);

    void logout();

    void saveUserInfo(User newUser);

    void addListener(AccountListener listener);

    void removeListener(AccountListener listener);

    boolean isLogin();

    void accsLogin(Session session, User user);

    void accsLogout();

    void handleLoginData(com.milavan.login.data.Session mutiSession, LoginListener loginListener);

    boolean isHasEnterpriseUser();

    void updatePhone(String phone);
}
