/*
 * Parses the string formats used by the navigator and the Weex bridge: a flat JSON-like object
 * string, a URL query string, and a request string that is either JSON or name?k=v&.... The
 * object-string parsers strip the outer characters and all double quotes, then split on ',' and on
 * the first ':', so they handle only one level of plain keys and values. The query parsers split
 * on '?', '&' and '='. parseRequestParam and parseNotifyRequestParam choose the JSON or query path
 * with JsonUtil.isJsonFormat and fill CNWXRequest or CNWXNotify. Arrays in JSON data are flattened
 * into comma-joined strings.
 */
package com.milavan.sdk.common.weex.jump;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.milavan.sdk.common.util.JsonUtil;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.weex.model.CNWXNotify;
import com.milavan.sdk.common.weex.model.CNWXRequest;

import java.util.HashMap;
import java.util.Map;

public class WXUrlParser {

    private final static String TAG = "WXUrlParamUtil";

    /**
     * 解析param参数
     *
     * @param paramStr {"size":"100","theme":"light"}
     * @return map形式的参数
     */
    public static Map<String, String> parseParams(String paramStr) {
        Map<String, String> mapRequest;
        // A null or empty input returns null, not an empty map, so callers must handle null.
        if (TextUtils.isEmpty(paramStr)) {
            mapRequest = null;
        } else {
            // The first and last characters are dropped as braces without being checked. For
            // example, {"size":"100","theme":"light"} becomes size:100,theme:light, which then
            // yields size→100 and theme→light. Commas inside values also act as separators.
            String contentString = paramStr.substring(1, paramStr.length() - 1).replace("\"", "");
            mapRequest = new HashMap<>();
            String[] arrSplit;
            arrSplit = contentString.split(",");
            for (String strSplit : arrSplit) {
                // split按照":"号截取，数组长度为1说明没有参数值
                String[] arrSplitEqual;

                // The limit of 2 makes only the first ':' a separator, so a:b:c yields a→b:c.
                arrSplitEqual = strSplit.split(":", 2);

                //解析出键值
                if (arrSplitEqual.length > 1) {
                    //正确解析
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                } else {
                    // A piece without ':' is kept as a key with an empty value. An empty piece,
                    // such as the one {} produces, is dropped.
                    if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                        //只有参数没有值，值记为空串
                        mapRequest.put(arrSplitEqual[0], "");
                    }
                }
            }
        }
        return mapRequest;
    }

    /**
     * 解析param参数
     *
     * @param paramStr {"size":"100","theme":"light"}
     * @return map形式的参数
     */
    public static Map<String, String> parseParams(String paramStr, Map<String, String> paramMap) {
        // Uses the same format as the one-argument form, but adds entries into the caller's map
        // and returns that map. paramStr must be non-empty and paramMap non-null. Later duplicate
        // keys overwrite earlier ones.
        String contentString = paramStr.substring(1, paramStr.length() - 1).replace("\"", "");

        String[] arrSplit;
        // The comma check only chooses between a loop and a single pair. Splitting a string with
        // no comma would give the same single piece.
        if (contentString.contains(",")) {
            arrSplit = contentString.split(",");
            for (String strSplit : arrSplit) {
                // split按照":"号截取，数组长度为1说明没有参数值
                String[] arrSplitEqual;

                arrSplitEqual = strSplit.split(":", 2);

                //解析出键值
                if (arrSplitEqual.length > 1) {
                    //正确解析
                    paramMap.put(arrSplitEqual[0], arrSplitEqual[1]);
                } else {
                    if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                        //只有参数没有值，值记为空串
                        paramMap.put(arrSplitEqual[0], "");
                    }
                }
            }
        } else {
            String[] arrSplitEqual = contentString.split(":", 2);
            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                paramMap.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    paramMap.put(arrSplitEqual[0], "");
                }
            }
        }
        return paramMap;

    }

    /**
     * 解析出url参数中的键值对
     * 如 "index.jsp?Action=del&id=123"，解析出Action:del,id:123存入map
     *
     * @param URL url地址
     * @return url请求参数部分
     */
    public static Map<String, String> parseURLRequest(String URL) {
        // Returns an empty map, never null, when there is no query. Values are taken as written,
        // without percent-decoding. a=1&b&c=x=y gives a→1, b→"" and c→x, because only the first
        // two '=' parts are used.
        Map<String, String> mapRequest = new HashMap<>();
        String strUrlParam = truncateUrlParam(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        String[] arrSplit;

        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual;

            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 解析出url参数中的键值对
     * 如 "index.jsp?Action=del&id=123"，解析出Action:del,id:123存入map
     *
     * @param URL url地址
     * @return url请求参数部分
     */
    public static Map<String, Object> parseObjURLRequest(String URL) {
        // Parses exactly like parseURLRequest but types the values as Object so the map can fill
        // CNWXNotify.data. Every value is still a String.
        Map<String, Object> mapRequest = new HashMap<>();
        String strUrlParam = truncateUrlParam(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        String[] arrSplit;

        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual;

            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 自定义API与参数，严格规定格式为：
     * api + "?" + 参数
     * api为自定义的方法名，如getCustomName
     * 参数为k=v 多个参数之前用"&"隔开，如s=abc&a=销通
     * 解析后存入request格式如下：
     * {api=getCustomName,data={s=abc,a=销通}}
     */
    public static CNWXRequest parseRequestParam(String url) {
        // url must be non-null because trim() runs first. A blank string returns a fresh
        // CNWXRequest with its fields left as constructed.
        CNWXRequest model = new CNWXRequest();
        String s = url.trim();
        if (!TextUtils.isEmpty(s)) {
            boolean isJsonFormat = JsonUtil.isJsonFormat(s);
            if (isJsonFormat) {
                model = parseJSONRequest(model, s);
            } else {
                model = parseStrRequest(model, s);
            }
        }
        return model;
    }

    public static CNWXNotify parseNotifyRequestParam(String url) {
        // Follows the same rules as parseRequestParam, but fills a CNWXNotify with an event name
        // instead of an api.
        CNWXNotify model = new CNWXNotify();
        String s = url.trim();
        if (!TextUtils.isEmpty(s)) {
            boolean isJsonFormat = JsonUtil.isJsonFormat(s);
            if (isJsonFormat) {
                model = parseNotifyJSONRequest(model, s);
            } else {
                model = parseNotifyStrRequest(model, s);
            }
        }
        return model;
    }

    private static CNWXNotify parseNotifyStrRequest(CNWXNotify model, String url) {
        // Text before the first '?' becomes the event name. The parameters are parsed again from
        // the full string. Without '?', data is left as constructed.
        String[] arrSplit = url.split("[?]");
        if (arrSplit.length > 1) {
            model.eventName = arrSplit[0];
            Map<String, Object> paramMap = parseObjURLRequest(url);
            model.data = paramMap;
        } else {
            model.eventName = arrSplit[0];
        }
        return model;
    }

    private static CNWXNotify parseNotifyJSONRequest(CNWXNotify model, String url) {
        try {
            // data is read as a string and parsed a second time, so it may be either a nested
            // object or a JSON-encoded string.
            JSONObject obj = JSON.parseObject(url);
            String method = obj.getString("eventName");
            Map<String, Object> paramMap = (Map) JSONObject.parse(obj.getString("data"));
            // A blank eventName keeps the model's existing value.
            if (!TextUtils.isEmpty(method)) {
                model.eventName = method;
            }
            model.data = paramMap;
            for (Map.Entry<String, Object> entry : model.data.entrySet()) {
                // JSON arrays are replaced in place by their items joined with commas. For
                // example, ["a","b"] becomes "a,b", and an empty array becomes "".
                if (entry.getValue() instanceof JSONArray) {
                    StringBuilder sb = new StringBuilder();
                    JSONArray array = (JSONArray) entry.getValue();
                    for (int i = 0; i < array.size(); i++) {
                        sb.append((",")).append(array.getString(i));
                    }
                    if (!TextUtils.isEmpty(sb.toString())) {
                        // Each item is preceded by a comma, so the leading comma is removed when
                        // at least one item was added.
                        sb.deleteCharAt(0);
                    }
                    model.data.put(entry.getKey(), sb.toString());
                }
            }
            System.out.println(model.data);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return model;
    }

    private static CNWXRequest parseStrRequest(CNWXRequest model, String url) {
        // For example, getCustomName?s=abc&a=1 sets api to getCustomName and data to s→abc, a→1.
        // Without '?', only api is set.
        String[] arrSplit = url.split("[?]");
        if (arrSplit.length > 1) {
            model.api = arrSplit[0];
            Map<String, String> paramMap = parseURLRequest(url);
            model.data = paramMap;
        } else {
            model.api = arrSplit[0];
        }
        return model;
    }

    private static CNWXRequest parseJSONRequest(CNWXRequest model, String url) {
        try {
            JSONObject obj = JSON.parseObject(url);
            String method = obj.getString("api");
            // Unlike the notify variant, the values are copied into a new String map: arrays are
            // comma-joined and other values are converted with toString(). With no data,
            // model.data is not assigned.
            Map<String, Object> paramMap = (Map) JSONObject.parse(obj.getString("data"));
            if (!TextUtils.isEmpty(method)) {
                model.api = method;
            }
            if (paramMap != null) {
                model.data = new HashMap<String, String>();
                for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                    if (entry.getValue() instanceof JSONArray) {
                        StringBuilder sb = new StringBuilder();
                        JSONArray array = (JSONArray) entry.getValue();
                        for (int i = 0; i < array.size(); i++) {
                            sb.append((",")).append(array.getString(i));
                        }
                        if (!TextUtils.isEmpty(sb.toString())) {
                            sb.deleteCharAt(0);
                        }
                        model.data.put(entry.getKey().toString(), sb.toString());
                    } else {
                        model.data.put(entry.getKey().toString(), entry.getValue().toString());
                    }
                }
            }
            System.out.println(model.data);
        } catch (Exception e) {
            // Any failure is only logged, and the model is returned as filled so far.
            Log.e(TAG, e.getMessage());
        }
        return model;
    }

    /**
     * 以"?"为分隔符,取url参数部分
     * 如 "index.jsp?projectId=XX"，取"projectId=XX"；
     *
     * @param strURL url地址
     * @return url请求参数部
     */
    private static String truncateUrlParam(String strURL) {
        // Returns null when there is no '?' or nothing follows it. For example, "a?" splits into
        // one piece because split drops trailing empty strings. Only the text up to a second '?'
        // is returned.
        String strAllParam = null;
        String s = strURL.trim();
        String[] arrSplit = s.split("[?]");
        if (s.length() > 1 && arrSplit.length > 1) {
            if (arrSplit[1] != null) {
                strAllParam = arrSplit[1];
            }
        }

        return strAllParam;
    }

    /**
     * 以"?"为分隔符,取参数之前的部分
     * 如 "index.jsp?projectId=XX"，取"index.jsp"；
     *
     * @param url url地址路由
     */
    private static String truncateUrl(String url) {
        // Returns the trimmed text before the first '?', or the whole trimmed string when there is
        // no query.
        String urlStr = url.trim();
        String[] arrSplit = urlStr.split("[?]");
        if (urlStr.length() > 1 && arrSplit.length > 1) {
            if (arrSplit[0] != null) {
                urlStr = arrSplit[0];
            }
        }
        return urlStr;
    }
    
    /**
     * 判断是否为weex跳转
     *
     * @param url 跳转url路由
     * @return boolean 是否为weex跳转
     */
    public static boolean isWeexUrl(String url) {
        // Both the full string and its part before '?' are tested, so a/b.js and a/b.js?x=1 both
        // match while a/b.jsx does not.
        boolean endWithJs = url.endsWith(".js");
        boolean endWithJsWithParam = truncateUrl(url).endsWith(".js");
        return endWithJs || endWithJsWithParam;
    }
}
