/*
 * Answers a fixed set of JavaScript bridge actions raised by pages in the H5 container. onPrepare
 * registers the action names with the event filter, and handleEvent dispatches on the action
 * string. Each branch reads its parameters from the event, calls CourierSDK services, pickers or
 * intents, and most reply through the bridge context. Two fields keep state across calls: the city
 * picker opened by the choose-city action and dismissed by the hide action, and a speech manager
 * created on the first voice request and released in onRelease. Returning true marks an event
 * consumed; onACCSData and unmatched actions return false.
 */
package com.milavan.sdk.common.webview.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.milavan.android.log.CNLog;
import com.milavan.login.service.EnterpriseLogin;
import com.milavan.one.hybrid.common.utils.TTSManager;
import com.milavan.phoenix.IntentReceiver;
import com.milavan.phoenix.Phoenix;
import com.milavan.pickview.CityPickerView;
import com.milavan.pickview.city.CityPicker;
import com.milavan.pickview.city.JsonSaveUtil;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.SDKEnv;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.model.PickerResult;
import com.milavan.sdk.common.util.Environment;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.PreferencesUtils;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.common.webview.model.H5BaseRequestParam;
import com.milavan.sdk.common.webview.model.UserModel;
import com.milavan.sdk.common.weex.model.CNPickModel;
import com.milavan.sdk.common.widget.DatePickerView;
import com.milavan.sdk.router.Otto;
import com.milavan.sdk.user.account.BaseAccountService;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.entity.UserInfo;
import com.milavan.sdk.user.push.ACCSPushManager;
import com.milavan.wireless.locus.SimpleLocation;
import com.ut.mini.UTPageHitHelper;

import java.util.HashMap;
import java.util.Map;

public class H5JsApiPlugin extends H5SimplePlugin {
    public static final String TAG = "H5JsApiPlugin";
    public static final String ON_ACCS_DATA = "onACCSData";
    /**
     * NAV_URL and NO_RE_RENDER are parameter and intent-extra keys used by the cnPopTo branch, not
     * action names; every other constant here is registered in onPrepare.
     */
    public static final String NAV_URL = "navurl";
    public static final String NO_RE_RENDER = "noRender";
    public static final String GET_VERSION = "CNCGetVersion";
    public static final String BIZ_CP_CODE = "getBizCpCode";
    public static final String GET_LOCATION = "CNCLocation";
    public static final String IS_COURIER_APP = "CNCIsCourierAPP";
    public static final String CN_POP_TO = "cnPopTo";
    public static final String CHOOSE_DATE = "CNCDatePicker";
    public static final String SET_STORAGE_BY_KEY = "CNCSetItem";
    public static final String GET_STORAGE_BY_KEY = "CNCGetItem";
    public static final String RESUME_FROM_NATIVE = "resumeFromNative";
    public static final String BASE_HYBRID = "getBaseInfo";
    public static final String SDKCPINFO = "sdkCpInfo";
    public static final String USER_TRACK = "userTrack";
    public static final String LOGOUT = "CNCLogout";
    public static final String SEND_SMS = "sendMessageSMS";
    public static final String GET_AD_CODE = "getAdCode";
    public static final String CHOOSE_CITY = "CNCChooseCity";
    public static final String HIDE_CHOOSE_CITY_PIKER = "CNCHideCityPicker";
    /**
     * Matched as one whole string, dot included, by equals in handleEvent.
     */
    public static final String TTS_VOICE = "CNCVoice.voice";

    @Override
    public void onInitialize(@NonNull H5CoreNode node) {
        super.onInitialize(node);
    }

    /**
     * Only the speech manager needs releasing here, and only if a voice request ever created it.
     */
    @Override
    public void onRelease() {
        if (ttsManager != null) {
            ttsManager.release();
        }
    }

    /**
     * A new branch in handleEvent needs its action added here as well; ON_ACCS_DATA is registered
     * even though its branch returns false.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ON_ACCS_DATA);
        filter.addAction(RESUME_FROM_NATIVE);
        filter.addAction(BASE_HYBRID);
        filter.addAction(USER_TRACK);
        filter.addAction(CN_POP_TO);
        filter.addAction(SEND_SMS);
        filter.addAction(CHOOSE_CITY);
        filter.addAction(CHOOSE_DATE);
        filter.addAction(GET_STORAGE_BY_KEY);
        filter.addAction(SET_STORAGE_BY_KEY);
        filter.addAction(GET_VERSION);
        filter.addAction(GET_AD_CODE);
        filter.addAction(IS_COURIER_APP);
        filter.addAction(LOGOUT);
        filter.addAction(GET_LOCATION);
        filter.addAction(HIDE_CHOOSE_CITY_PIKER);
        filter.addAction(BIZ_CP_CODE);
        filter.addAction(SDKCPINFO);
        filter.addAction(TTS_VOICE);
    }

    /**
     * Set by CNCChooseCity and cleared by CNCHideCityPicker, so the hide action can reach the
     * picker a previous call opened.
     */
    private CityPickerView cityPicker;
    /**
     * Created lazily by the first CNCVoice.voice call and reused for later ones until onRelease.
     */
    private TTSManager ttsManager;

    /**
     * 返回是否处理完成
     * 相当于event消费的意思
     * @param event
     * @param bridgeContext
     * @return
     */
    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext bridgeContext) {
        // Branches compare the action with equals; the names are distinct, so at most one branch
        // runs.
        String action = event.getAction();
        if (BASE_HYBRID.equals(action)) {
            // An empty bizSessionType selects the default session and user; otherwise the
            // per-business overloads are queried with it.
            String bizSession = H5Utils.getString(event.getParam(), "bizSessionType");

            H5BaseRequestParam model = new H5BaseRequestParam();

            Session sessionInfo;
            User user;
            if (TextUtils.isEmpty(bizSession)) {
                sessionInfo = CourierSDK.instance().accountService().session();
                user =  CourierSDK.instance().accountService().userInfo();
            } else {
                sessionInfo = CourierSDK.instance().accountService().session(bizSession);
                user =  CourierSDK.instance().accountService().userInfo(bizSession);
            }

            // Credentials are filled only for an existing user with a session that reports OK;
            // otherwise the reply still says success true but carries only user_agent.
            if (sessionInfo != null && user != null && sessionInfo.isOK()) {
                model.user_id = user.getOpenID();
                model.session_code = sessionInfo.getSession();
                model.cp_code = user.getCpCode();
                model.userinfo = new UserModel(user);
            }

            String userAgent = Environment.getUserAgent(CourierSDK.instance().getApplicationContext());
            // The user agent string is parsed as JSON so it nests in the reply as an object rather
            // than a quoted string.
            model.user_agent = JSON.parseObject(userAgent);

            JSONObject responseData = new JSONObject();
            responseData.put("success",true);
            responseData.put("data",model);
            bridgeContext.sendBridgeResult(responseData);
            CNLog.d("js bridge userinfo:\n" + responseData.toJSONString());
            return true;
        } else if (SDKCPINFO.equals(action)) {
            //给js注入enterprise user info
            UserInfo cpUserInfo = CourierSDK.instance().accountService().cpUserInfo();
            // Converts the enterprise (cp) user info into an EnterpriseLogin.Param, which is sent
            // to the page as the data field.
            EnterpriseLogin.Param eap = BaseAccountService.userInfo2EAP(cpUserInfo);
            JSONObject responseData = new JSONObject();
            responseData.put("success",true);
            responseData.put("data", eap);
            bridgeContext.sendBridgeResult(responseData);

            return true;
        } else if (ON_ACCS_DATA.equals(action)) {

            // Registered but not consumed here: returning false leaves the event unhandled by this
            // plugin.
            return false;
        } else if (USER_TRACK.equals(action)) {
            String pageName = H5Utils.getString(event.getParam(), "pageName");
            String act = H5Utils.getString(event.getParam(), "action");
            // Every value of the optional param object is turned into a string, so {"count":3}
            // becomes the property "count" -> "3".
            JSONObject param = H5Utils.getJSONObject(event.getParam(), "param", null);
            Map<String, String> properties = new HashMap<String, String>();
            if (param != null) {
                for (String key : param.keySet()) {
                    properties.put(key, param.getString(key));
                }
            }
            // A blank pageName falls back to the page name currently tracked by the UT page
            // helper.
            if (StringUtil.isBlank(pageName)) {
                Log.w(TAG, "pageName is blank!");
                pageName = UTPageHitHelper.getInstance().getCurrentPageName();
            }
            // 更新页面名
            CNStatisticHelper.updatePageName(
                    (Activity) CourierSDK.instance().getH5Service().getTopH5Page().getContext().getContext(),
                    pageName);

            // The custom hit is sent only when an action name is supplied.
            if (StringUtil.isBlank(act)) {
                android.util.Log.e(TAG, "utAction is blank!");
            } else {
                CNStatisticHelper.customHit(pageName, act, properties);
            }

            return true;
        } else if (CN_POP_TO.equals(action)) {
            android.util.Log.d("cnPopTo", "action param: " + event.getParam().toJSONString());
            String url = H5Utils.getString(event.getParam(), NAV_URL);
            android.util.Log.d("cnPopTo", "url: " + url);
            final JSONObject data = event.getParam().getJSONObject("data");
            if (data != null) {
                if (StringUtil.isNotBlank(url)) {
                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    for (String key : data.keySet()) {
                        builder.appendQueryParameter(key, data.getString(key));
                    }
                    url = builder.build().toString();
                }
                // The pop result is stored whenever data is present, whether or not there is a
                // URL.
                Otto.setPopResult(data.toJSONString());
            }
            android.util.Log.d(TAG, "build url: " + url);
            // With no target URL the current activity simply finishes, returning to whatever is
            // beneath it.
            if (StringUtil.isBlank(url)) {
                event.getActivity().finish();
            } else {
                final String finalUrl = url;
                // The receiver runs only when navigation resolves the URL to a non-null intent.
                Phoenix.navigation(event.getActivity(), url).ifIntentNonNullSendTo(new IntentReceiver() {
                    @Override
                    public void onReceived(@NonNull Intent intent) {
                        // CLEAR_TOP removes the activities above an existing instance of the
                        // target instead of stacking a new copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (data != null) {
                            String jsonData = data.toJSONString();
                            intent.putExtra("data", jsonData);
                            // noRender true, or a URL starting with voice_input, adds SINGLE_TOP
                            // so, together with CLEAR_TOP, an existing target instance receives
                            // the intent instead of being recreated.
                            if (((data.containsKey(NO_RE_RENDER) && data.getBoolean(NO_RE_RENDER)) || finalUrl.startsWith("voice_input"))) {
                                intent.putExtra(NO_RE_RENDER, true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            }
                            android.util.Log.d("cnPopTo", "putExtra!!!: " + jsonData);
                        }
                        event.getActivity().startActivity(intent);
                    }
                });
                // The current activity finishes after the navigation call whenever the URL is
                // non-blank, whether or not an intent was delivered.
                event.getActivity().finish();
            }
            return true;
        } else if (SEND_SMS.equals(action)) {
            // A missing phoneNumbers defaults to an empty array, which yields the bare URI smsto:
            // with no recipients.
            JSONArray phoneNumbers = H5Utils.getJSONArray(event.getParam(), "phoneNumbers", new JSONArray());
            String content = H5Utils.getString(event.getParam(), "content");
            int size = phoneNumbers.size();
            String numbers = "";
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // Each number is followed by a semicolon, so ["123","456"] becomes
                    // smsto:123;456; with a trailing separator.
                    numbers += phoneNumbers.get(i) + ";";
                }
            }
            Intent in = new Intent(Intent.ACTION_VIEW);
            in.setData(Uri.parse("smsto:" + numbers));
            in.putExtra("sms_body", content);
            event.getActivity().startActivity(in);
            return true;
        } else if (CHOOSE_CITY.equals(action)) {//选择城市
            // The picker is built on the context of the top H5 page, not on the event's activity.
            Context pageContext = CourierSDK.instance().getH5Service().getTopH5Page().getContext().getContext();
            cityPicker = new CityPickerView(pageContext);
            cityPicker.setSelectListener(new CityPicker.CityPickerListener() {
                @Override
                public void selected(String province_name, String city_adcode, String province_adcode, String city_name, String district_name) {
                    JSONObject da = new JSONObject();
                    da.put("cityName", city_name);
                    da.put("adcode", city_adcode);
                    // A reply is sent for each selection the picker reports.
                    bridgeContext.sendBridgeResult(da);
                }

                @Override
                public void onDrawFinish() {

                }
            });
            // Region data comes from the JSON cache file read through JsonSaveUtil.
            cityPicker.setData(JsonSaveUtil.getInstance(pageContext).getJsonFromCacheFile());
            cityPicker.hideCountry();
            cityPicker.show();
            return true;
        } else if (CHOOSE_DATE.equals(action)) {

            Context pageContext = CourierSDK.instance().getH5Service().getTopH5Page().getContext().getContext();
            JSONObject param = event.getParam();
            // All string parameters default to the empty string, and autohide defaults to true.
            String date = H5Utils.getString(param, "selectedDate", "");
            String endDate = H5Utils.getString(param, "endDate", "");
            String startDate = H5Utils.getString(param, "startDate", "");
            String format = H5Utils.getString(param, "dateFormat", "");
            String des = H5Utils.getString(param, "title", "");
            boolean autoHide = H5Utils.getBoolean(param, "autohide", true);

            DatePickerView.pickDate(pageContext, des, date, endDate, startDate, format, autoHide, new DatePickerView.OnPickListener() {

                @Override
                public void onPick(boolean didFinish, @Nullable String dateStr) {
                    // Both outcomes report success true; didFinish tells the page whether a date
                    // was chosen, and only a finished pick carries data.
                    if (didFinish) {
                        PickerResult result = new PickerResult();
                        result.setSuccess(true);
                        result.setDidFinish(true);
                        result.setData(new CNPickModel(dateStr));
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(result);
                        bridgeContext.sendBridgeResult(jsonObject);
                    } else {
                        PickerResult result = new PickerResult();
                        result.setSuccess(true);
                        result.setDidFinish(false);
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(result);
                        bridgeContext.sendBridgeResult(jsonObject);
                    }
                }
            });

            return true;
        } else if (GET_STORAGE_BY_KEY.equals(action)) {
            JSONObject params = event.getParam();
            String key = params.getString("key");
            // Only boolean values are kept under a key; true is passed as the fallback argument,
            // and the value goes back under "value".
            boolean value = PreferencesUtils.getBoolean(key, true);
            JSONObject responseData = new JSONObject();
            responseData.put("value", value);
            bridgeContext.sendBridgeResult(responseData);
            return true;
        } else if (GET_VERSION.equals(action)) {
            // Builds "appVersion(sdkVersion)", e.g. 5.1.0 and 2.3 give 5.1.0(2.3); outside the
            // ONLINE environment "-" plus the environment name is appended.
            String buildInfo = CourierSDK.instance().getAppVersion() + "(" + CourierSDK.instance().getSdkVersion() + ")";

            if (CourierSDK.instance().getSdkEnv() != SDKEnv.ONLINE) {
                buildInfo += "-" + CourierSDK.instance().getSdkEnv();
            }

            JSONObject responseData = new JSONObject();
            responseData.put("version", buildInfo);
            bridgeContext.sendBridgeResult(responseData);
            return true;
        } else if (SET_STORAGE_BY_KEY.equals(action)) {
            JSONObject params = event.getParam();
            String key = params.getString("key");
            // getBooleanValue yields false when "value" is absent, so a call without it stores
            // false.
            boolean value = params.getBooleanValue("value");
            PreferencesUtils.putBoolean(key, value);
            // An empty object serves only as an acknowledgement.
            bridgeContext.sendBridgeResult(new JSONObject());
            return true;
        } else if (GET_AD_CODE.equals(action)) {
            SimpleLocation location = CourierSDK.instance().getLatestLocation();
            JSONObject responseData = new JSONObject();
            // Without a known location the reply is an empty object with no adCode.
            if (location != null) {
                responseData.put("adCode", location.getAdCode());
            }
            bridgeContext.sendBridgeResult(responseData);
            return true;
        } else if (IS_COURIER_APP.equals(action)) {
            JSONObject responseData = new JSONObject();
            responseData.put("isCourierApp", CourierSDK.instance().isCourierAPP());
            bridgeContext.sendBridgeResult(responseData);
            return true;
        } else if (LOGOUT.equals(action)) {
            // Logs out of the SDK and then notifies the app with argument 1; no bridge result is
            // sent for this action.
            CourierSDK.instance().logout();
            ACCSPushManager.logoutAndSendToApp(1);
            return true;
        } else if (GET_LOCATION.equals(action)) {
            JSONObject responseData = new JSONObject();
            // Without a known location both coordinates are reported as 0.0.
            double longitude = 0.0, latitude = 0.0;
            SimpleLocation location = CourierSDK.instance().getLatestLocation();
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
            responseData.put("latitude", latitude);
            responseData.put("longitude", longitude);

            bridgeContext.sendBridgeResult(responseData);
            return true;
        } else if (HIDE_CHOOSE_CITY_PIKER.equals(action)) {
            // Does nothing when no picker is open; clearing the field makes a repeated hide a
            // no-op.
            if (cityPicker != null) {
                cityPicker.dismiss();
                cityPicker = null;
            }
            return true;
        } else if (TTS_VOICE.equals(action)) {
            JSONObject param = event.getParam();
            String text = H5Utils.getString(param, "text", "");
            float tingJunXiishu = H5Utils.getFloat(param, "rate", 0.5f);
            float pitch = H5Utils.getFloat(param, "pitch", 1.0f);
            float volume = H5Utils.getFloat(param, "volume", 1.0f);

            // Rate 0.5 maps to 0, 1.0 to 500 and 0 to -500; volume 1.0 maps to 100; the int casts
            // truncate toward zero.
            int speechRate = (int) (1000 * (tingJunXiishu - 0.5));
            int speechVol = (int) (100 * volume);
            // Pitch 1.0 maps to 0, 1.75 to 500 and 0.25 to -500.
            int speechPitch = (int) (500 * ((pitch - 1.0f) / 0.75));

            if (ttsManager == null) {
                // The manager is bound to the top page's context at first use and then reused for
                // later requests.
                ttsManager = new TTSManager(CourierSDK.instance().getH5Service().getTopH5Page().getContext().getContext());
            }
            if (ttsManager != null) {
                // The text is spoken with the format argument "pcm" and the scaled volume, rate
                // and pitch.
                ttsManager.readText(text, "pcm", speechVol, speechRate, speechPitch);
            }

            return true;
        } else if (BIZ_CP_CODE.equals(action)) {
            // Uses the default-session user; a null cp code is sent as the empty string so the
            // field is always present.
            User userInfo = CourierSDK.instance().accountService().userInfo();
            if (userInfo != null){
                String cpCode = userInfo.getCpCode();
                if (cpCode == null) {
                    cpCode = "";
                }
                JSONObject responseData = new JSONObject();
                responseData.put("success",true);

                JSONObject bizCpCodeObj = new JSONObject();
                bizCpCodeObj.put("bizCpCode", cpCode);

                responseData.put("data",bizCpCodeObj);
                bridgeContext.sendBridgeResult(responseData);
            } else {
                // Without a user the reply has success false and no data.
                JSONObject responseData = new JSONObject();
                responseData.put("success", false);
                bridgeContext.sendBridgeResult(responseData);
            }

            return true;
        }

        // Actions outside the branches above are left unconsumed.
        return false;
    }
}
