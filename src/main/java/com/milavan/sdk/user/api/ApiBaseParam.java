/*
 * Adds the session and client fields shared by form-posted API requests, and sends the parameters
 * as a URL-encoded form body rather than on the URL. buildParams must run before createHttpBody.
 * It fills open_id, session_code and user_id from the account service, then stores the map built
 * by the superclass in allParamMap, which createHttpBody wraps. Parameters are serialized with a
 * JSON query builder.
 */
package com.milavan.sdk.user.api;

import android.text.TextUtils;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.top.ITopSign;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.user.entity.User;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.request.param.NonHttpParam;
import com.litesuits.http.request.query.JsonQueryBuilder;
import com.litesuits.http.request.query.ModelQueryBuilder;

import java.util.Map;
import java.util.TreeMap;

public abstract class ApiBaseParam<T> extends ApiAction<T> {

    /*注意：请不要轻易修改各个字段前面的 HttpParam 以及 JSONField 的 name 的值*/
    @HttpParam("open_id")
    public String open_id;

    @HttpParam("session_code")
    public String session_code;

    @HttpParam("user_id")
    public String user_id;

    /*---------------------------系统信息-------------------------------*/

    @HttpParam("sdk_version")
    public String sdk_version = CourierSDK.instance().getSdkVersion();

    @HttpParam("app_version")
    public String app_version = CourierSDK.instance().getAppVersion();

    /**
     * Only buildParams sets this field; it holds the built parameter map that becomes the form
     * body. NonHttpParam keeps the map itself from being sent as a parameter.
     */
    @NonHttpParam
    private TreeMap<String, String> allParamMap;


    // 在参数序列化成 string 时，form 格式，不需要加入在 url 里面
    @Override
    public boolean isFieldsAttachToUrl() {
        return false;
    }

    @Override
    protected HttpBody createHttpBody () {
        // Wraps whatever the last successful buildParams call left in allParamMap, so it is null
        // if no call has succeeded yet.
        return new UrlEncodedFormBody(allParamMap);
    }

    // Fills the session fields from the account service, then keeps the built params for the form body
    @Override
    public TreeMap<String, String> buildParams(String appKey, ITopSign iTopSign) {
          try {
            Map extraMap = this.getExtraMap();
            // A missing extra map and a missing bizSessionType key both lead to the default
            // session below. A non-String value under that key throws ClassCastException, which
            // the catch below handles.
            String bizSessionType = extraMap == null ? "" : (String) extraMap.get("bizSessionType");
            Session sessionInfo;
            User userInfo;
            if(TextUtils.isEmpty(bizSessionType)) {
                sessionInfo = CourierSDK.instance().accountService().session();
                userInfo = CourierSDK.instance().accountService().userInfo();
            } else {
                sessionInfo = CourierSDK.instance().accountService().session(bizSessionType);
                userInfo = CourierSDK.instance().accountService().userInfo(bizSessionType);
            }
            // The session fields are filled only when there is a valid session and a known user.
            // Otherwise open_id and session_code keep their earlier values.
            if (userInfo != null && sessionInfo != null && sessionInfo.isOK()) {
                open_id = userInfo.getUserId();
                session_code = sessionInfo.getSession();
                // A user_id set by the caller beforehand is kept. Only an empty one is taken from
                // the account, and then open_id and user_id hold the same id.
                if( TextUtils.isEmpty(user_id)) {
                    user_id = userInfo.getUserId();
                }
            }
            // The superclass builds the map from the field values, so the fields above must be set
            // first for their new values to be included.
            allParamMap = super.buildParams(appKey,iTopSign);
            return allParamMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception is printed and null is returned, and allParamMap keeps its earlier value.
        return null;


    }

    // 创建对应的 queryBuilder 构造对应的 toJsonString 方法， 是否为 form  或者 json_str
    @Override
    protected ModelQueryBuilder createQueryBuilder () {
        return new JsonQueryBuilder();
    }

    @Override
    public String toString () {
        return "ApiBaseParam{" +
                "open_id='" + open_id + '\'' +
                ", session_code='" + session_code + '\'' +
                ", user_id='" + user_id + '\'' +
                ", sdk_version='" + sdk_version + '\'' +
                ", app_version='" + app_version + '\'' +
                ", allParamMap=" + allParamMap +
                "} " + super.toString();
    }

}
