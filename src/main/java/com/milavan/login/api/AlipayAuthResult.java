package com.milavan.login.api;

import android.text.TextUtils;

/**
 * The result of an Alipay authorisation, read from the SDK's raw text
 * "resultStatus={..};memo={..};result={success=true&result_code=200&auth_code=..}".
 */
public class AlipayAuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AlipayAuthResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = braced(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = braced(part, "result");
            } else if (part.startsWith("memo")) {
                memo = braced(part, "memo");
            }
        }
        if (result != null) {
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1).replace("\"", "");
                if ("result_code".equals(key)) {
                    resultCode = value;
                } else if ("auth_code".equals(key)) {
                    authCode = value;
                } else if ("alipay_open_id".equals(key)) {
                    alipayOpenId = value;
                }
            }
        }
    }

    private static String braced(String part, String key) {
        String value = part.substring(key.length() + 1);
        if (value.startsWith("{") && value.endsWith("}")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    @Override
    public String toString() {
        return "AlipayAuthResult{resultStatus='" + resultStatus + "', memo='" + memo
                + "', resultCode='" + resultCode + "'}";
    }
}
