package com.milavan.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.login.api.response.enterprise.EmployeeLoginResponse;
import com.milavan.login.data.Session;
import com.milavan.login.service.EnterpriseLogin;
import com.milavan.login.service.LoginService;
import com.milavan.login.service.callback.ILogin;
import com.milavan.login.support.ISecurityStorage;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.top.HttpEngine;
import com.milavan.sdk.top.TopException;
import com.milavan.sdk.top.model.ApiParam;
import com.milavan.sdk.top.model.TopData;
import com.milavan.sdk.user.account.ui.AlipayBindActivity;
import com.milavan.sdk.user.account.ui.MobileBindActivity;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

/**
 * Signs the courier in at the login service through the SDK's gateway engine and keeps the
 * session of the last sign-in.
 */
public class LoginManager {

    private static final String KEY_SESSION_CODE = "login_session_code";
    private static final String KEY_REFRESH_TOKEN = "login_refresh_token";
    private static LoginManager instance;

    private Context context;
    private HttpEngine httpEngine;
    private String appVersion;
    private String alignedCPCode;
    private ISecurityStorage securityStorage;
    private boolean debug;
    private volatile Session session;
    private final LoginService loginService = new LoginService();

    public static synchronized LoginManager instance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void initSDK(Context context, HttpEngine httpEngine, String appVersion, String alignedCPCode,
                        ISecurityStorage securityStorage, boolean debug) {
        this.context = context;
        this.httpEngine = httpEngine;
        this.appVersion = appVersion;
        this.alignedCPCode = alignedCPCode;
        this.securityStorage = securityStorage;
        this.debug = debug;
    }

    /**
     * The company code whose account becomes the default one; empty when none was given.
     */
    public String alignedCPCode() {
        return alignedCPCode;
    }

    public Session getSession() {
        return session;
    }

    public LoginService getLoginService() {
        return loginService;
    }

    /**
     * Posts the employee login; the callback runs on the UI thread. A refused login reports the
     * service's sub code (or code) and message.
     */
    public void login(Activity activity, final EnterpriseLogin.Param param, boolean isOnlyLogin,
                      final ILogin.LoginCallback callback) {
        if (param == null || httpEngine == null) {
            callback.onFail("-1", "登录参数为空");
            return;
        }
        param.only_login = String.valueOf(isOnlyLogin);
        Work.make().sub(httpEngine.createAction(param))
                .next(new Action<TopData<EmployeeLoginResponse>, Session>() {
                    @Override
                    public Session call(TopData<EmployeeLoginResponse> data) {
                        if (data == null || data.modelData == null) {
                            throw new TopException("登录失败", null);
                        }
                        Session newSession = new Session(data.modelData);
                        keepTokens(newSession);
                        return newSession;
                    }
                })
                .ui(new EndAction<Session>() {
                    @Override
                    public void end(Session data) {
                        session = data;
                        callback.onSuccess(data);
                    }
                })
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable e) {
                        String code = "-1";
                        String msg = e.getMessage();
                        if (e instanceof TopException && ((TopException) e).topError != null) {
                            TopException te = (TopException) e;
                            code = !TextUtils.isEmpty(te.topError.sub_code) ? te.topError.sub_code
                                    : String.valueOf(te.topError.code);
                            msg = !TextUtils.isEmpty(te.topError.sub_msg) ? te.topError.sub_msg : te.topError.msg;
                        }
                        callback.onFail(code, msg);
                    }
                }).flow();
    }

    /**
     * Signs in again with a refresh token and session code that a page holds; same answer and
     * callbacks as {@link #login}.
     */
    public void loginByRefreshToken(String refreshToken, String sessionCode, final ILogin.LoginCallback callback) {
        if (httpEngine == null || TextUtils.isEmpty(refreshToken)) {
            callback.onFail("-1", "登录参数为空");
            return;
        }
        RefreshLoginParam param = new RefreshLoginParam();
        param.refresh_token = refreshToken;
        param.session_code = sessionCode;
        Work.make().sub(httpEngine.createAction(param))
                .next(new Action<TopData<EmployeeLoginResponse>, Session>() {
                    @Override
                    public Session call(TopData<EmployeeLoginResponse> data) {
                        if (data == null || data.modelData == null) {
                            throw new TopException("登录失败", null);
                        }
                        Session newSession = new Session(data.modelData);
                        keepTokens(newSession);
                        return newSession;
                    }
                })
                .ui(new EndAction<Session>() {
                    @Override
                    public void end(Session data) {
                        session = data;
                        callback.onSuccess(data);
                    }
                })
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable e) {
                        String code = "-1";
                        String msg = e.getMessage();
                        if (e instanceof TopException && ((TopException) e).topError != null) {
                            TopException te = (TopException) e;
                            code = !TextUtils.isEmpty(te.topError.sub_code) ? te.topError.sub_code
                                    : String.valueOf(te.topError.code);
                            msg = !TextUtils.isEmpty(te.topError.sub_msg) ? te.topError.sub_msg : te.topError.msg;
                        }
                        callback.onFail(code, msg);
                    }
                }).flow();
    }

    /**
     * Opens the SDK's phone binding page; once a number is bound the action gets the session with
     * that number, otherwise onFail.
     */
    public void changeMobile(Activity activity, boolean needThirdSystem,
                             final com.milavan.login.service.callback.Action<Session> action) {
        MobileBindActivity.setCallback(new MobileBindActivity.Callback() {
            @Override
            public void onSuccess() {
                if (session != null && session.getPrimaryAccount() != null
                        && session.getPrimaryAccount().userInfoDO != null) {
                    session.getPrimaryAccount().userInfoDO.cpMobile =
                            CourierSDK.instance().accountService().userInfo().getPhone();
                }
                action.onAction(session);
            }

            @Override
            public void onFail() {
                action.onFail("-1", "手机号未绑定");
            }
        });
        Phoenix.navigation(activity, "mobile_bind").start();
    }

    /**
     * Opens the Alipay bind screen; when it closes, answers whether an Alipay account is bound.
     */
    public void changeAliPay(Activity activity, final com.milavan.login.service.callback.Action<Boolean> action) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a instanceof AlipayBindActivity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    action.onAction(!TextUtils.isEmpty(CourierSDK.instance().accountService().userInfo().getAlipayId()));
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        Phoenix.navigation(activity, "alipay_bind").start();
    }

    public void logout() {
        session = null;
        if (securityStorage != null && context != null) {
            securityStorage.persistString(context, KEY_SESSION_CODE, "");
            securityStorage.persistString(context, KEY_REFRESH_TOKEN, "");
        }
    }

    /**
     * Confirms a sign-in on another device with the code scanned there.
     */
    public void scanAuth(Context context, String content) {
        if (httpEngine == null || session == null || session.getPrimaryAccount() == null
                || session.getPrimaryAccount().sessionDO == null || TextUtils.isEmpty(content)) {
            return;
        }
        final ScanAuthParam param = new ScanAuthParam();
        param.qr_code = content;
        param.session_code = session.getPrimaryAccount().sessionDO.session_code;
        Work.make().sub(httpEngine.createAction(param)).flow();
    }

    private void keepTokens(Session s) {
        if (securityStorage == null || context == null || s.getPrimaryAccount() == null
                || s.getPrimaryAccount().sessionDO == null) {
            return;
        }
        try {
            securityStorage.persistString(context, KEY_SESSION_CODE, s.getPrimaryAccount().sessionDO.session_code);
            securityStorage.persistString(context, KEY_REFRESH_TOKEN, s.getPrimaryAccount().sessionDO.refresh_token);
        } catch (Exception e) {
            // the tokens then live in memory only
        }
    }

    static class RefreshLoginParam extends ApiParam<EmployeeLoginResponse> {
        @HttpParam("refresh_token")
        public String refresh_token;
        @HttpParam("session_code")
        public String session_code;

        @Override
        public String methodName() {
            return "milavan.courier.login.refresh";
        }
    }

    static class ScanAuthParam extends ApiParam<Boolean> {
        @HttpParam("qr_code")
        public String qr_code;
        @HttpParam("session_code")
        public String session_code;

        @Override
        public String methodName() {
            return "milavan.courier.scan.auth";
        }
    }
}
