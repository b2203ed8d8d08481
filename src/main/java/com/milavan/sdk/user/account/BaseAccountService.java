/*
 * Keeps the signed-in accounts of the SDK in memory, keyed by role strings ("type_session_person",
 * "type_session_default", "type_session_group", "type_session_kuaidi"). login hands off to
 * LoginManager. On success, handleLoginData rebuilds _sessions from the multi-account session and
 * may push changed profile fields to the server. handleLoginSuccess then starts push login,
 * background fetches that fill shared preferences, and a route-map load, and only after that load
 * does it notify account listeners and the caller. Lookups without a key try the default
 * enterprise entry, then the person entry, then an empty object, so they never return null. logout
 * clears the map and notifies listeners.
 */
package com.milavan.sdk.user.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.android.log.CNLog;
import com.milavan.login.LoginManager;
import com.milavan.login.alipay.BindAlipayContract;
import com.milavan.login.api.AlipayAuthResult;
import com.milavan.login.api.UserInfoDO;
import com.milavan.login.api.response.PersonalLoginResponse;
import com.milavan.login.api.response.enterprise.EmployeeLoginResponse;
import com.milavan.login.data.EnterpriseSession;
import com.milavan.login.service.EnterpriseLogin;
import com.milavan.login.service.callback.ILogin;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.Environment;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.router.ResultCallback;
import com.milavan.sdk.top.TopException;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.ErrorEnum;
import com.milavan.sdk.user.LoginError;
import com.milavan.sdk.user.LoginListener;
import com.milavan.sdk.user.api.biz.BusinessDataRequest;
import com.milavan.sdk.user.api.biz.BusinessDataResponse;
import com.milavan.sdk.user.api.login.UpdateUserInfoRequest;
import com.milavan.sdk.user.api.login.UserInfoModel;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.entity.UserInfo;
import com.milavan.sdk.user.push.ACCSPushManager;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import workflow.Work;
import workflow.action.EndAction;

public class BaseAccountService
implements AccountService {
    private static final String TAG = BaseAccountService.class.getSimpleName();
    /**
     * Key in the enterprise-account map that is handled apart from the others. It is never picked
     * as the fallback default, and it is always stored under "type_session_group".
     */
    private static final String KEY_CPCODE_GROUP = "CN_FW";
    protected Context context;
    /**
     * Listeners are held through weak references, so a listener nobody else references can be
     * collected without calling removeListener.
     */
    private final ArrayList<WeakReference<AccountListener>> listeners = new ArrayList();
    /**
     * Rebuilt on each successful login by saveLoginInfoToAppOnly and emptied by clearSession. A
     * key may map to null when UserSession.parse got null input, which is why the keyed lookups
     * check the value as well as the key.
     */
    Map<String, UserSession> _sessions = new HashMap<String, UserSession>();
    /**
     * Emptied together with _sessions in clearSession.
     */
    Map<String, EmployeeLoginResponse.EnterpriseSessionWrap> _exceptions = new HashMap<String, EmployeeLoginResponse.EnterpriseSessionWrap>();
    /**
     * Holds the last non-null cpUser passed to login. clearSession does not reset it, so it
     * survives logout and is compared again on the next handleLoginData.
     */
    private UserInfo cpUserInfo;

    /**
     * The context is used only for the debug toast in saveLoginInfoToAppOnly.
     */
    public BaseAccountService(Context context) {
        this.context = context;
    }

    @Override
    public Session session() {
        Session session;
        // Order of lookup: the default enterprise session, then the person session. If both are
        // missing, a new empty Session is returned, so callers never get null.
        Session candidate = session("type_session_default");
        if (candidate == null) {
            candidate = session("type_session_person");
        }
        if ((session = candidate) == null) {
            Log.w(TAG, "session == null!!!");
            session = new Session();
        }
        return session;
    }

    @Override
    public Session session(String key) {
        // Returns null in two cases: the key is absent, or the key is mapped to null. It can also
        // return a UserSession whose session is null, when the login response had no session part.
        boolean found = this._sessions != null && this._sessions.containsKey(key);
        if (found) {
            UserSession userSession = this._sessions.get(key);
            if (userSession != null) {
                return userSession.session;
            }
            return null;
        }
        return null;
    }

    @Override
    public List<User> getAllUserInfos() {
        // A new list is built on each call and holds only non-null users. Its order follows
        // HashMap iteration, which is unspecified.
        ArrayList<User> users = new ArrayList<User>();
        for (UserSession us : this._sessions.values()) {
            if (us.user != null) {
                users.add(us.user);
            }
        }
        return users;
    }

    @Override
    public User userInfo() {
        User user;
        // Same fallback as session(). The empty User made when nothing is found is not stored in
        // _sessions, so changes made to it are not seen on the next call.
        User candidate = this.userInfo("type_session_default");
        if (candidate == null) {
            candidate = this.userInfo("type_session_person");
        }
        if ((user = candidate) == null) {
            user = new User();
            Log.w(TAG, "user == null!!!");
        }
        return user;
    }

    @Override
    public User userInfo(String key) {
        boolean found = this._sessions != null && this._sessions.containsKey(key);
        if (found) {
            UserSession userSession = this._sessions.get(key);
            if (userSession != null) {
                return userSession.user;
            }
            return null;
        }
        return null;
    }

    @Override
    public UserInfo cpUserInfo() {
        // Null until login is called with a non-null cpUser.
        return this.cpUserInfo;
    }

    @Override
    public void login(final Activity activity, final UserInfo cpUser, final boolean isOnlyLogin, final LoginListener listener) {
        // With no cpUser, a null account is passed and LoginManager runs its own flow. A non-null
        // cpUser is also kept in cpUserInfo for the profile comparison after login.
        EnterpriseLogin.Param account = null;
        if (cpUser != null) {
            this.cpUserInfo = cpUser;
            account = BaseAccountService.userInfo2EAP(cpUser);
        }
        LoginManager.instance().login(activity, account, isOnlyLogin, new ILogin.LoginCallback() {

            @Override
            public void onSuccess(com.milavan.login.data.Session mutiSession) {
                BaseAccountService.this.handleLoginData(mutiSession, listener);
            }

            @Override
            public void onFail(String code, final String msg) {
                // Falls back to -1 when code is null or not numeric, because parseInt throws and
                // the exception is caught. Example: code "abc" logs the code and reports -1.
                int errorCode = -1;
                try {
                    errorCode = Integer.parseInt(code);
                }
                catch (Exception e) {
                    Log.d(TAG, "error code is " + code);
                }
                final int finalErrorCode = errorCode;
                // Code "383" starts a cached-sign lookup, unless isOnlyLogin is set. The listener
                // still gets exactly one failure. An auth code gives -1 with an empty message and
                // then navigates to the account-quit route with the code as a query value. No auth
                // code gives the original code and message. A request error gives that request's
                // own code.
                if ("383".equals(code) && !isOnlyLogin) {
                    LoginManager.instance().getLoginService().loadSignWithCache(new BindAlipayContract.GetAuthCallback(activity){

                        @Override
                        public void onAuthSuccess(AlipayAuthResult result) {
                            if (result != null && !TextUtils.isEmpty(result.getAuthCode())) {
                                if (listener != null) {
                                    listener.onFailure(new LoginError(-1, "", null));
                                }
                                Phoenix.navigation(activity, "account-quit?auth_code=" + result.getAuthCode()).start();
                            } else if (listener != null) {
                                listener.onFailure(new LoginError(finalErrorCode, msg, null));
                            }
                        }

                        @Override
                        public void onRequestError(int errorCode, String message) {
                            if (listener != null) {
                                listener.onFailure(new LoginError(errorCode, message, null));
                            }
                        }
                    });
                    // Returning here stops the generic failure below from reaching the listener a
                    // second time.
                    return;
                }
                if (listener != null) {
                    listener.onFailure(new LoginError(errorCode, msg, null));
                }
            }

            @Override
            public void onCancel() {
                // Cancelling is reported to the caller as a failure, not through a separate
                // callback.
                BaseAccountService.this.handleCancelTask(listener);
            }
        });
    }

    /**
     * Uses the fixed code -9999 so callers can tell a cancel apart from server errors. A null
     * listener makes this a no-op.
     */
    private void handleCancelTask(LoginListener listener) {
        if (listener != null) {
            listener.onFailure(new LoginError(-9999, "\u7528\u6237\u5df2\u53d6\u6d88", null));
        }
    }

    /**
     * Null input gives null output. The SDK version and user agent come from the CourierSDK
     * singleton, so it must be set up before this runs. duty and channel are copied only here and
     * are not compared in handleUserInfoUpdate.
     */
    public static EnterpriseLogin.Param userInfo2EAP(UserInfo userInfo) {
        EnterpriseLogin.Param param = null;
        if (userInfo != null) {
            param = new EnterpriseLogin.Param();
            param.cp_user_id = userInfo.getUserId();
            param.sdk_version = CourierSDK.instance().getSdkVersion();
            param.avatarUrl = userInfo.getAvatarUrl();
            param.phone = userInfo.getPhone();
            param.duty = userInfo.getDuty();
            param.city = userInfo.getCity();
            param.company_type = userInfo.getCompanyType();
            param.work_station = userInfo.getWorkStation();
            param.user_agent = Environment.getUserAgent(CourierSDK.instance().getApplicationContext());
            param.employee_no = userInfo.getEmployeeNo();
            param.company = userInfo.getCompany();
            param.cp_code = userInfo.getCpCode();
            param.name = userInfo.getName();
            param.org_code = userInfo.getOrgCode();
            param.channel = userInfo.getChannel();
        }
        return param;
    }

    /**
     * The session is cleared first, so the userInfo() that gets the frozen flag is the fallback
     * empty User. A TopException with sub_code "203" is still reported as success. The listener is
     * used without a null check, so callers must pass one.
     */
    private void handleLoginException(Throwable e, LoginListener listener) {
        this.clearSession();
        if (e instanceof TopException && "203".equals(((TopException)e).topError.sub_code)) {
            this.userInfo().setDeviceFrozen(true);
            listener.onSuccess();
        } else {
            String erroMsg = ApiHandler.handleExceptionNoToast(e);
            listener.onFailure(new LoginError(erroMsg, e));
        }
    }

    /**
     * isSuccessful is unboxed, so it must not be null. userBean must be non-null when it is true.
     * On failure the session is cleared before ErrorEnum.UserUpdateFailure is reported.
     */
    private void handleLoginUpdate(Boolean isSuccessful, UserInfoDO userBean, LoginListener listener) {
        if (isSuccessful) {
            Log.d(TAG, "login (update) success user online : " + userBean.toString());
            this.handleLoginSuccess(listener);
        } else {
            this.clearSession();
            listener.onFailure(new LoginError(ErrorEnum.UserUpdateFailure));
        }
    }

    /**
     * Steps run in this order: push login (skipped in simple mode), background fetches, crash
     * nick, saved nick, route maps. The listener gets onSuccess only after loadMapsFromRemote
     * finishes, and only when at least one user is stored. With empty _sessions it gets
     * onFailure instead.
     */
    private void handleLoginSuccess(LoginListener listener) {
        // A fresh User stands in for a missing person account, so the crash-reporter and
        // preference steps below do not dereference null. Push login still gets the person
        // session, which may be null.
        User personUser = this.userInfo("type_session_person");
        if (personUser == null) {
            personUser = new User();
        }
        // Push login is skipped in simple mode. The other steps still run.
        if (!CourierSDK.instance().isSimpleMode()) {
            this.accsLogin(this.session("type_session_person"), personUser);
        }
        // These three calls run in the background and are not awaited. Their results reach the
        // user object or preferences at some later point, possibly after the listener has been
        // told of success.
        this.asyncBusinessData();
        this.getCpInfo();
        this.getTemplateList();
        // String concatenation turns a null user id into the text "null", so the crash reporter
        // always gets a non-null nick.
        MotuCrashReporter.getInstance().setUserNick(personUser.getUserId() + "");
        // Only a non-empty id is saved. commit writes synchronously, unlike the apply calls used
        // by the background fetches.
        if (!TextUtils.isEmpty(personUser.getUserId())) {
            String user_nick = personUser.getUserId();
            SharedPreferences COMMON_preference = CourierSDK.instance().preferences();
            SharedPreferences.Editor editor = COMMON_preference.edit();
            editor.putString("key_user_nick", user_nick);
            editor.commit();
        }
        // Users from every stored role count, so a login that produced only enterprise entries
        // still goes on to the map load.
        List<User> users = this.getAllUserInfos();
        if (users != null && !users.isEmpty()) {
            CourierSDK.instance().getRouterPresenter().loadMapsFromRemote(users, true, new ResultCallback(){

                @Override
                public void done() {
                    CNLog.v("handleLoginSuccess:loadMapsFromRemote success");
                    // Account listeners are notified before the caller's onSuccess, so they
                    // already see the new sessions when the caller continues.
                    BaseAccountService.this.dispatchAccountChanged();
                    if (listener != null) {
                        CNLog.v("handleLoginSuccess:loadMapsFromRemote  onSuccess");
                        listener.onSuccess();
                    }
                }
            });
        } else if (listener != null) {
            // When no users are stored, account listeners are not notified. Only the caller hears
            // of the failure.
            listener.onFailure(new LoginError(-1, "session == null", null));
        }
    }

    /**
     * Five string fields of the CP data are compared with the online user. Any difference sends an
     * UpdateUserInfoRequest built from cpUser. The local User is returned unchanged, and the
     * remote update is not awaited.
     */
    private User handleUserInfoUpdate(UserInfo cpUser, User online) {
        boolean needUpdateRemote = false;
        if (cpUser != null && online != null) {
            // The || chain stops at the first field that differs. One difference is enough to send
            // the whole CP record.
            needUpdateRemote = this.needUpdate(cpUser.getAvatarUrl(), online.getAvatarUrl()) || this.needUpdate(cpUser.getCompany(), online.getCompany()) || this.needUpdate(cpUser.getCity(), online.getCity()) || this.needUpdate(cpUser.getEmployeeNo(), online.getEmployeeNo()) || this.needUpdate(cpUser.getWorkStation(), online.getWorkStation());
            if (needUpdateRemote) {
                UserInfoModel newUser = new UserInfoModel();
                newUser.readOtherInfoFromCP(cpUser);
                Work.make().sub(new UpdateUserInfoRequest(newUser).startAction()).flow();
            }
        }
        return online;
    }

    /**
     * Null-aware comparison. (null, null) gives false. (null, "a") and ("a", null) give true.
     * ("a", "a") gives false. ("a", "b") gives true.
     */
    private boolean needUpdate(String cpValue, String onlineValue) {
        boolean update = true;
        if (cpValue == null) {
            update = onlineValue != null;
        } else if (cpValue.equals(onlineValue)) {
            update = false;
        }
        return update;
    }

    private boolean needUpdate(int cpValue, int onlineValue) {
        // Plain inequality for numeric fields.
        return cpValue != onlineValue;
    }

    private boolean isLegalPhone(String phone) {
        // Null or empty fails at once. Otherwise the whole string must be "1" followed by exactly
        // ten digits. For example "12345678901" matches, while a ten-digit or twelve-digit string
        // does not.
        boolean result = !TextUtils.isEmpty(phone);
        if (result) {
            Pattern pattern = Pattern.compile("^1\\d{10}");
            Matcher matcher = pattern.matcher(phone);
            result = matcher.matches();
        }
        return result;
    }

    private void getCpInfo() {
        // Sends the stored "cpinfoversion" and saves the returned version and company list. Both
        // values are read before apply, so a missing key throws first and neither value is stored.
        // A failed request changes nothing, so the next call sends the same version.
        JsonObjectRequest jsonObjectRequest = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_guoguo_graborder_getcplist_response", this.getCpInfoParams(), new CPJsonObjectRequest.RequestHandler(){

            @Override
            public void onResponseSuccess(JSONObject response) {
                try {
                    CourierSDK.instance().preferences().edit().putString("cpinfoversion", response.getString("version")).putString("cpinfo", response.getJSONObject("cp_list").getJSONArray("logistics_company_dto").toString()).apply();
                    Log.d(TAG, "cp info update: " + response.toString());
                }
                catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onResponseFailed(SimpleMsg errorMsg) {
            }
        });
        // Volley's cache is turned off, so each login asks the server again instead of reusing an
        // earlier response.
        jsonObjectRequest.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(jsonObjectRequest);
    }

    private void getTemplateList() {
        JsonObjectRequest jsonObjectRequest = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_yima_sms_template_get_response", this.getTemplateListParams(), new CPJsonObjectRequest.RequestHandler(){

            @Override
            public void onResponseSuccess(JSONObject response) {
                try {
                    // The list is stored only when template_list.sms_template exists. The version
                    // is written in a separate apply, so a response without "version" updates the
                    // list but keeps the old version, and that old version is sent next time.
                    if (response != null && response.has("template_list") && response.getJSONObject("template_list").has("sms_template")) {
                        CourierSDK.instance().preferences().edit().putString("template_list_info", response.getJSONObject("template_list").getJSONArray("sms_template").toString()).apply();
                        if (response.has("version")) {
                            CourierSDK.instance().preferences().edit().putString("template_version", response.getString("version")).apply();
                        }
                    }
                }
                catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onResponseFailed(SimpleMsg errorMsg) {
            }
        });
        jsonObjectRequest.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(jsonObjectRequest);
    }

    @Override
    public void logout() {
        // Local state is cleared first. Then push and LoginManager log out. The dispatch comes
        // last, so listeners see the empty state. cpUserInfo and the listeners are kept.
        this.clearSession();
        this.accsLogout();
        LoginManager.instance().logout();
        this.dispatchAccountChanged();
    }

    @Override
    public void saveUserInfo(User newUser) {
        // Copies newUser into the current user only when they are different objects. Passing the
        // object that userInfo() returned is a no-op, because its changes are already in place.
        // With no stored session, the copy lands on an unstored fallback User.
        if (newUser != null) {
            User user = this.userInfo();
            if (user != newUser && user != null) {
                user.setUser(newUser);
            }
        }
    }

    private void clearSession() {
        // Does not touch listeners, cpUserInfo or the saved preferences.
        this._sessions.clear();
        this._exceptions.clear();
    }

    /**
     * Cleared references are skipped but never removed. Dispatch runs over a copy, so a listener
     * may add or remove listeners during its callback.
     */
    protected void dispatchAccountChanged() {
        for (WeakReference<AccountListener> ref : new ArrayList<WeakReference<AccountListener>>(this.listeners)) {
            if (ref.get() == null) continue;
            ref.get().onAccountChanged(this);
        }
    }

    /**
     * Duplicates are not checked. A listener added twice is called twice on each dispatch.
     */
    @Override
    public void addListener(AccountListener listener) {
        if (listener != null) {
            this.listeners.add(new WeakReference<AccountListener>(listener));
        }
    }

    @Override
    public void removeListener(AccountListener listener) {
        if (listener != null) {
            // Only the first matching reference is removed. The break is required, because going
            // on iterating after remove would throw ConcurrentModificationException.
            for (WeakReference<AccountListener> ref : this.listeners) {
                if (ref.get() != listener) continue;
                this.listeners.remove(ref);
                break;
            }
        }
    }

    @Override
    public boolean isLogin() {
        Session session = this.session();
        // This needs the resolved session to report isOK and a person session to exist. A login
        // that produced only enterprise entries reads as logged out.
        boolean isLogin = session != null && this.session().isOK() && this.session("type_session_person") != null;
        return isLogin;
    }

    @Override
    public void accsLogin(Session session, User user) {
        // Push registration is handed to ACCSPushManager with the given session and user.
        ACCSPushManager.login(session, user);
    }

    @Override
    public void accsLogout() {
        ACCSPushManager.logout();
    }

    private TreeMap<String, String> getLoginParams(User user) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        // session_code is added only when the current resolved session has a code. A TreeMap makes
        // the keys iterate in sorted order.
        if (this.session().getSession() != null) {
            params.put("session_code", this.session().getSession());
        }
        params.put("method", "milavan.member.login.check");
        params.put("cp_code", user.getCpCode());
        params.put("cp_user_id", user.getUserId());
        params.put("client_type", "android");
        return params;
    }

    private TreeMap<String, String> getCpInfoParams() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("method", "milavan.guoguo.graborder.getcplist");
        // Sends "0" when no version has been stored yet, for example on the first login.
        params.put("version", CourierSDK.instance().preferences().getString("cpinfoversion", "0"));
        return params;
    }

    private TreeMap<String, String> getTemplateListParams() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("method", "milavan.yima.sms.template.get");
        params.put("version", CourierSDK.instance().preferences().getString("template_version", "0"));
        return params;
    }

    private void asyncBusinessData() {
        // The response is applied to the user read when it arrives, not when it was requested, so
        // it follows whatever sessions exist at that moment. Only resignStatus and resignTime are
        // copied. Errors go to the default error listener.
        Work.make().sub(new BusinessDataRequest().startAction()).next(new EndAction<TopDataWrap<BusinessDataResponse>>(){

            @Override
            public void end(TopDataWrap<BusinessDataResponse> bizData) {
                if (bizData.isDataOk() && bizData.data.user_info != null) {
                    User user = CourierSDK.instance().accountService().userInfo();
                    user.setResignStatus(bizData.data.user_info.resignStatus);
                    user.setResignTime(bizData.data.user_info.resignTime);
                    CourierSDK.instance().accountService().saveUserInfo(user);
                }
            }
        }).onError(ApiHandler.defaultErrorListener()).flow();
    }

    @Override
    public void handleLoginData(com.milavan.login.data.Session mutiSession, LoginListener loginListener) {
        // The map is rebuilt before anything is read. The profile comparison runs only when a
        // default enterprise session, its user and a CP record all exist, and its return value is
        // not used. handleLoginSuccess always runs afterward.
        this.saveLoginInfoToAppOnly(mutiSession);
        Session defaultSession = this.session("type_session_default");
        User defaultUser = this.userInfo("type_session_default");
        if (defaultSession != null && this.cpUserInfo != null && defaultUser != null) {
            this.handleUserInfoUpdate(this.cpUserInfo, defaultUser);
        }
        this.handleLoginSuccess(loginListener);
    }

    /**
     * Synchronized so two login results cannot interleave their rebuilds. Any exception is caught,
     * so entries put before the failure stay in the map and login still goes on to
     * handleLoginSuccess.
     */
    private synchronized void saveLoginInfoToAppOnly(com.milavan.login.data.Session mutiSession) {
        this._sessions.clear();
        try {
            EnterpriseSession firstEAccountNotGourp = null;
            Map<String, EnterpriseSession> enterpriseAccounts;
            // A null primary account gives a null parse result, and then no person entry is
            // stored.
            UserSession personUS = UserSession.parse(mutiSession.getPrimaryAccount());
            if (personUS != null) {
                this._sessions.put("type_session_person", personUS);
            }
            if ((enterpriseAccounts = mutiSession.getEnterpriseAccounts()) != null) {
                boolean defaultFinded = false;
                // The first non-group entry is kept as a fallback, and the loop stops at the first
                // entry whose cp code matches the aligned code. Example: entries CN_FW, A, B in
                // iteration order with aligned code B makes B the default. With an empty aligned
                // code, A becomes the default.
                for (Map.Entry<String, EnterpriseSession> eSessionKV : enterpriseAccounts.entrySet()) {
                    if (firstEAccountNotGourp == null && !KEY_CPCODE_GROUP.equals(eSessionKV.getKey())) {
                        firstEAccountNotGourp = eSessionKV.getValue();
                    }
                    if (!this.isDefaultEAccount(eSessionKV.getValue())) continue;
                    defaultFinded = true;
                    this._sessions.put("type_session_default", UserSession.parse(eSessionKV.getValue()));
                    break;
                }
                // fall back to the first enterprise account outside the group
                if (!defaultFinded && firstEAccountNotGourp != null) {
                    this._sessions.put("type_session_default", UserSession.parse(firstEAccountNotGourp));
                }
                // Stored whatever default was chosen, so the same enterprise session can sit under
                // both the default and group keys.
                if (enterpriseAccounts.containsKey(KEY_CPCODE_GROUP)) {
                    this._sessions.put("type_session_group", UserSession.parse(enterpriseAccounts.get(KEY_CPCODE_GROUP)));
                }
            }
            if (mutiSession.getKuaidiAccount() != null) {
                EmployeeLoginResponse.EnterpriseSessionWrap account = mutiSession.getKuaidiAccount();
                // The wrap is stored only when it reports success and carries data. Otherwise no
                // kuaidi entry exists.
                if (account.success && account.data != null) {
                    this._sessions.put("type_session_kuaidi", UserSession.parse(account.data));
                }
            }
        }
        catch (Exception e) {
            Log.e(TAG, "session save:" + android.util.Log.getStackTraceString(e));
            if (CourierSDK.instance().isDebug()) {
                Toast.makeText(this.context, "session \u8f6c\u6362\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean isDefaultEAccount(EnterpriseSession session) {
        String defaultCPCode = LoginManager.instance().alignedCPCode();
        // False when the aligned code is empty, the session is null or it has no user info. The
        // comparison is exact and case-sensitive.
        return !TextUtils.isEmpty(defaultCPCode) && session != null && session.userInfoDO != null && defaultCPCode.equals(session.userInfoDO.cpCode);
    }

    @Override
    public boolean isHasEnterpriseUser() {
        // True only after a login in which a matching or fallback enterprise account was found. It
        // stays true until clearSession.
        return this._sessions.containsKey("type_session_default");
    }

    /**
     * Both the open id and the user id are built from the same cnUserId through string
     * concatenation, so they are always equal. realName maps to name and cpMobile maps to phone.
     */
    private static User translateUserModel(UserInfoDO userOnline) {
        User user = new User();
        user.setAlipayId(userOnline.alipayId);
        user.setAlipayAccount(userOnline.alipayAccount);
        user.setAvatarUrl(userOnline.avatarUrl);
        user.setCity(userOnline.city);
        user.setCompany(userOnline.company);
        user.setCpCode(userOnline.cpCode);
        user.setEmployeeNo(userOnline.employeeNo);
        user.setIdentityCard(userOnline.identityCard);
        user.setName(userOnline.realName);
        user.setOpenID(userOnline.cnUserId + "");
        user.setPhone(userOnline.cpMobile);
        user.setUserId(userOnline.cnUserId + "");
        user.setWorkStation(userOnline.workStation);
        user.setMainAccountFlag(userOnline.mainAccountFlag);
        return user;
    }

    /**
     * Expects sessionDO to be non-null, which parse checks before calling. The user id is set only
     * when user info is present.
     */
    private static Session translateSession(PersonalLoginResponse response) {
        Session session = new Session();
        session.setRefreshToken(response.sessionDO.refresh_token);
        session.setSession(response.sessionDO.session_code);
        if (response.userInfoDO != null) {
            session.setCnUserID(response.userInfoDO.cnUserId + "");
        }
        return session;
    }

    @Override
    public void updatePhone(String phone) {
        if (this._sessions != null) {
            for (UserSession us : this._sessions.values()) {
                if (us.user != null) {
                    us.user.setPhone(phone);
                }
            }
        }
    }

    /**
     * Pairs a user with its session. Either one may be null, depending on which parts the login
     * response had.
     */
    public static class UserSession {
        private User user;
        private Session session;

        public static UserSession parse(PersonalLoginResponse response) {
            // Null input gives null. The session and the user are filled independently, so a
            // response with only one part yields a half-filled UserSession.
            UserSession result = null;
            if (response != null) {
                result = new UserSession();
                if (response.sessionDO != null) {
                    result.session = BaseAccountService.translateSession(response);
                }
                if (response.userInfoDO != null) {
                    result.user = BaseAccountService.translateUserModel(response.userInfoDO);
                }
            }
            return result;
        }
    }

}
