package cn.jaldavo.sxz.utils.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus 与 result，result 中含 auth_code、result_code 等
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 去掉值两端的引号或花括号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    private static String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        if (removeBrackets && value.length() >= 2
                && ((value.startsWith("\"") && value.endsWith("\"")) || (value.startsWith("{") && value.endsWith("}")))) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

}
