package com.chinaums.commondhjt.utils;

import android.content.ContentValues;
import android.os.Bundle;

import com.chinaums.commondhjt.model.ServerParams;
import com.chinaums.commondhjt.net.HttpAsyncConnection;
import com.chinaums.commondhjt.service.DHJTManager;

import org.json.JSONException;
import org.json.JSONObject;

/** 交易参数由服务端签名，签名值经 callBack 返回 */
public class SignUtil {
    private static final SignUtil UTIL = new SignUtil();

    public static SignUtil getUtil() {
        return UTIL;
    }

    public void sign(Bundle args, final HttpAsyncConnection.CallbackListener listener) {
        ContentValues params = ServerParams.getInstance().createUnCheckParams(DHJTManager.getInstance().getContext(), "sign");
        for (String key : args.keySet()) {
            Object value = args.get(key);
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
        }
        new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new HttpAsyncConnection.CallbackListener() {
            @Override
            public void callBack(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if ("0".equals(obj.optString("code").trim()) && obj.has("sign")) {
                        listener.callBack(obj.getString("sign"));
                    } else {
                        listener.onFail("签名失败：" + obj.optString("msg"), null);
                    }
                } catch (JSONException e) {
                    listener.onFail("签名数据解析失败", e);
                }
            }

            @Override
            public void onFail(String strMsg, Throwable t) {
                listener.onFail(strMsg, t);
            }
        });
    }
}
