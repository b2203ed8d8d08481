/*
 * Holds the common request fields and turns a model into a signed, key-sorted parameter map.
 * buildParams fills the app key, method, response key and timestamp, merges the model's fields
 * with any extra map, then signs the result and appends the signature. Subclasses supply
 * methodName and the response type argument T.
 */
package com.milavan.sdk.top.model;

import com.milavan.sdk.top.ITopSign;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.request.param.HttpRichParamModel;
import com.litesuits.http.request.param.NonHttpParam;
import com.litesuits.http.request.query.JsonQueryBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public abstract class ApiParam<T> extends HttpRichParamModel implements ApiModel {
    @NonHttpParam
    protected static final JsonQueryBuilder objToMap = new JsonQueryBuilder();
    @NonHttpParam
    public String responseKey;
    @NonHttpParam
    private Map extraMap;

    public boolean printDetail(){
        return false;
    }

    /**
     * Returns null when any step throws, so callers must check for it. The TreeMap keeps keys in
     * ascending order for the signer, and the sign is computed before the sign entry is added, so
     * it does not cover itself.
     */
    public TreeMap<String, String> buildParams(String appKey, ITopSign signManager) {
        TreeMap<String, String> map;
        try {
            app_key = appKey;
            method = methodName();
            // For example a method of a.b.c gives the response key a_b_c_response.
            responseKey = method.replace(".","_").concat("_response");
            timestamp = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            map = new TreeMap<String, String>();
            map.putAll(objToMap.buildPrimaryMap(this));
            if(extraMap!=null) {
                // Entries from the extra map replace model fields that have the same key.
                map.putAll(extraMap);
            }
            sign = signManager.sign(map);
            map.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    public Type getTopDataType(){
        Type superClass = getClass().getGenericSuperclass();

        // Expects the concrete class to extend this type directly with a concrete type argument;
        // otherwise this cast throws ClassCastException.
        ParameterizedType type = (ParameterizedType) superClass;
        return type.getActualTypeArguments()[0];
    }

    public void setExtraMap(Map extraMap){
        this.extraMap = extraMap;
    }

    public Map getExtraMap() {
        return extraMap;
    }

    @Override
    public String toString() {
        return ", responseKey='" + responseKey + '\'' +
                ", method='" + method + '\'' +
                ", client_type='" + client_type + '\'' +
                ", format='" + format + '\'' +
                ", sign_method='" + sign_method + '\'' +
                ", v='" + v + '\'' +
                ", app_key='" + app_key + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                super.toString();
    }

    @HttpParam("client_type")
    private String client_type = "android";
    @HttpParam("format")
    private String format = "json";

    @HttpParam("sign_method")
    private String sign_method = "md5";

    @HttpParam("v")
    private String v = "2.0";


    @HttpParam("app_key")
    private String app_key ;

    @HttpParam("method")
    public String method;

    @HttpParam("timestamp")
    private String timestamp;

    @HttpParam("sign")
    private String sign;

    public abstract String methodName();
}
