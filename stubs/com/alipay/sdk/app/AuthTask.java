// Stand-in for the Alipay SDK (outside code, not served): no Alipay app or server is present, so every authorisation comes back cancelled by the user (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public String auth(String authInfo, boolean isShowLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
