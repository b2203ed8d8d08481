// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.nebula.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.service.H5Service;

public class H5Utils {
    public static Object findServiceByInterface(String name) {
        return H5Service.class.getName().equals(name) ? H5Service.instance() : null;
    }

    public static String getString(JSONObject param, String key) {
        return getString(param, key, "");
    }

    public static String getString(JSONObject param, String key, String df) {
        if (param == null || !param.containsKey(key)) {
            return df;
        }
        Object v = param.get(key);
        return v == null ? df : v.toString();
    }

    public static boolean getBoolean(JSONObject param, String key, boolean df) {
        if (param == null || param.get(key) == null) {
            return df;
        }
        Object v = param.get(key);
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(v.toString());
    }

    public static float getFloat(JSONObject param, String key, float df) {
        if (param == null || param.get(key) == null) {
            return df;
        }
        try {
            return Float.parseFloat(param.get(key).toString());
        } catch (NumberFormatException e) {
            return df;
        }
    }

    public static JSONObject getJSONObject(JSONObject param, String key, JSONObject df) {
        if (param == null || !(param.get(key) instanceof JSONObject)) {
            return df;
        }
        return param.getJSONObject(key);
    }

    public static JSONArray getJSONArray(JSONObject param, String key, JSONArray df) {
        if (param == null || !(param.get(key) instanceof JSONArray)) {
            return df;
        }
        return param.getJSONArray(key);
    }
}
